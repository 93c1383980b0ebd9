package com.brisalio.alphabetforkids

import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.io.IOException

/**
 * Handler() with no looper and AdRequest.Builder.addTestDevice are deprecated; this covers both
 * uses in the class.
 */
@Suppress("DEPRECATION")
class AlphabetActivity : BaseActivity() {

    private var phonics: ArrayList<ImageModel> = ArrayList()
    private var alphalbets: ArrayList<String> = ArrayList()
    private var currentList: ArrayList<String> = ArrayList()
    private var mediaPlayer: MediaPlayer? = null

    private var lblWellcome: TextView? = null

    private val hander:Handler = Handler()


    fun setupData() {
        alphalbets = ArrayList()
        alphalbets.add("a"); alphalbets.add("b"); alphalbets.add("c"); alphalbets.add("d");
        alphalbets.add("e"); alphalbets.add("f"); alphalbets.add("g"); alphalbets.add("h");
        alphalbets.add("i"); alphalbets.add("j"); alphalbets.add("k"); alphalbets.add("l");
        alphalbets.add("m"); alphalbets.add("n"); alphalbets.add("o"); alphalbets.add("p");
        alphalbets.add("q"); alphalbets.add("r"); alphalbets.add("s"); alphalbets.add("t");
        alphalbets.add("u"); alphalbets.add("v"); alphalbets.add("w"); alphalbets.add("x"); alphalbets.add("y"); alphalbets.add("z");

        // This assigns the same list object, not a copy, so currentList sees anything later added
        // to alphalbets.
        currentList = alphalbets;

        // The add order fixes the list order: 17 vowel entries come first, then 25 consonants, 42
        // in all.
        phonics = ArrayList()
        // Each entry needs a fresh ImageModel because the list stores references; reusing one
        // instance would make every entry show the last values written.
        var image:ImageModel = ImageModel(); image.phonic ="i_sound"; image.icon="i_icon"; image.example="i_ink"; image.type="Vowel"; phonics.add(image)
        image = ImageModel(); image.phonic ="ee_sound"; image.icon="ee_icon"; image.example="ee_bee"; image.type="Vowel"; phonics.add(image)
        image = ImageModel(); image.phonic ="e_sound"; image.icon="e_icon"; image.example="e_egg"; image.type="Vowel"; phonics.add(image)
        image = ImageModel(); image.phonic ="a_sound"; image.icon="a_icon"; image.example="a_ant"; image.type="Vowel"; phonics.add(image)
        image = ImageModel(); image.phonic ="oo_sound"; image.icon="oo_icon"; image.example="oo_b00k"; image.type="Vowel"; phonics.add(image)
        image = ImageModel(); image.phonic ="o0_sound"; image.icon="o0_icon"; image.example="oo_moon"; image.type="Vowel"; phonics.add(image)
        image = ImageModel(); image.phonic ="u_sound"; image.icon="u_icon"; image.example="u_umbrella"; image.type="Vowel"; phonics.add(image)
        image = ImageModel(); image.phonic ="er_sound"; image.icon="er_icon"; image.example="er_mixer"; image.type="Vowel"; phonics.add(image)
        image = ImageModel(); image.phonic ="ou_sound"; image.icon="ou_icon"; image.example="ou_ouch"; image.type="Vowel"; phonics.add(image)
        image = ImageModel(); image.phonic ="o_sound"; image.icon="o_icon"; image.example="o_on"; image.type="Vowel"; phonics.add(image)
        image = ImageModel(); image.phonic ="ai_sound"; image.icon="ai_icon"; image.example="ai_pain"; image.type="Vowel"; phonics.add(image)
        image = ImageModel(); image.phonic ="oa_sound"; image.icon="oa_icon"; image.example="oa_goat"; image.type="Vowel"; phonics.add(image)
        image = ImageModel(); image.phonic ="ue_sound"; image.icon="ue_icon"; image.example="ue_cue"; image.type="Vowel"; phonics.add(image)
        image = ImageModel(); image.phonic ="oi_sound"; image.icon="oi_icon"; image.example="oi_oil"; image.type="Vowel"; phonics.add(image)
        image = ImageModel(); image.phonic ="or_sound"; image.icon="or_icon"; image.example="or_fork"; image.type="Vowel"; phonics.add(image)
        image = ImageModel(); image.phonic ="ar_sound"; image.icon="ar_icon"; image.example="ar_arm"; image.type="Vowel"; phonics.add(image)
        image = ImageModel(); image.phonic ="ie_sound"; image.icon="ie_icon"; image.example="ie_tie"; image.type="Vowel"; phonics.add(image)
        image = ImageModel(); image.phonic ="p_sound"; image.icon="p_icon"; image.example="p_puff"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="b_sound"; image.icon="b_icon"; image.example="b_bat"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="t_sound"; image.icon="t_icon"; image.example="t_tennis"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="d_sound"; image.icon="d_icon"; image.example="d_drum"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="ck_sound"; image.icon="ck_icon"; image.example="ck_cat"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="g_sound"; image.icon="g_icon"; image.example="g_gurgle"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="f_sound"; image.icon="f_icon"; image.example="f_fish"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="v_sound"; image.icon="v_icon"; image.example="v_van"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="th_sound_three"; image.icon="th_icon_2"; image.example="th_three"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="th_sound"; image.icon="th_icon"; image.example="th_this"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="s_sound"; image.icon="s_icon"; image.example="s_snake"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="z_sound"; image.icon="z_icon"; image.example="z_buzz"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="m_sound"; image.icon="m_icon"; image.example="m_meal"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="n_sound"; image.icon="n_icon"; image.example="n_net"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="ng_sound"; image.icon="ng_icon"; image.example="ng_strong"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="l_sound"; image.icon="l_icon"; image.example="l_lollipop"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="r_sound"; image.icon="r_icon"; image.example="r_rang"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="w_sound"; image.icon="w_icon"; image.example="w_win"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="h_sound"; image.icon="h_icon"; image.example="h_hop"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="y_sound"; image.icon="y_icon"; image.example="y_yogurt"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="sh_sound"; image.icon="sh_icon"; image.example="sh_hush"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="ch_sound"; image.icon="ch_icon"; image.example="ch_chicken"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="j_sound"; image.icon="j_icon"; image.example="j_jam"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="qu_sound"; image.icon="qu_icon"; image.example="qu_quack"; image.type="Consonant"; phonics.add(image)
        image = ImageModel(); image.phonic ="x_sound"; image.icon="x_icon"; image.example="x_fox"; image.type="Consonant"; phonics.add(image)

    }


    fun playSoundWithName(filename: String) {
        // The previous player is stopped and released first, so only one sound plays at a time and
        // its native resources are freed before a new one is made.
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }

        mediaPlayer = MediaPlayer()
        val uri = "android.resource://" + packageName + "/raw/" + filename
        try {
            mediaPlayer?.setDataSource(this, Uri.parse(uri))
            mediaPlayer?.setOnSeekCompleteListener {
            }
            // Only the "abcsong1" file calls stopSong when it finishes; other sounds just end.
            mediaPlayer?.setOnCompletionListener {
                if (filename == "abcsong1") {
                    stopSong()
                }
            }

            // prepare() is synchronous and blocks the calling thread until the resource is ready.
            // An IOException is only printed, so no sound plays and the new player stays assigned.
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }


    @Suppress("DEPRECATION")
    fun animationWellcom() {
        speak(text = "Welcome to the singing class. Today we will learn alphabet songs.")
        // lblWellcome must be bound before this call, or the !! throws.
        lblWellcome!!.text = "Welcome to the singing class. Today we will learn alphabet songs."

        // The label is cleared 5000 ms later on this thread's looper. The inner runnable holds the
        // activity until it runs.
        hander.postDelayed(WellcomRunnable(this@AlphabetActivity),5000)

    }
    private inner class WellcomRunnable internal constructor(var activity: AlphabetActivity) : Runnable {
        override fun run() {
            lblWellcome!!.text = ""
        }
    }

    @Suppress("DEPRECATION")
    fun animationSwing(v: View) {
    }

    //============================ Google Ads
    private var adView: AdView? = null
    private fun loadBanner() {

        // The AdView is added to bannerParrent before its size is known, because adSize(parent_)
        // measures that same container.
        adView = AdView(this)
        var parent_:FrameLayout = findViewById(R.id.bannerParrent)
        parent_.addView(adView)

        //Banner Ads
        adView?.adUnitId = banner_id

        parent_ = findViewById(R.id.bannerParrent)
        var adSize = adSize(parent_)
        // adUnitId and adSize must both be set before loadAd, and the size can be set only once
        // per AdView.
        adView?.adSize = adSize
        parent_ = findViewById(R.id.bannerParrent)
        var params: ViewGroup.LayoutParams = parent_.layoutParams
        // The container is resized in place to the banner height, converted from dp to pixels. A
        // null size leaves its height unchanged.
        if (adSize != null) {
            params.height = dpsToPixels(this, adSize.height)
        }
        // Requests from the listed device are served test ads instead of live ones.
        var adRequest = AdRequest.Builder()
            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
            .build()

        adView?.loadAd(adRequest)

    }




}
