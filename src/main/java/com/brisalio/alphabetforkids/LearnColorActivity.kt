/*
 * Shows one colour at a time and speaks its name: the label, a swatch filled from the matching hex
 * code, and three pictures. colorLearnName and colorLearnCode are parallel arrays, both read at
 * the same index count. next and back step count with wrap-around and slide the card out. After
 * 300 ms they call updateData and slide the card back in. Every button tap first plays a tap
 * sound, and a banner ad is loaded once in onCreate.
 */
package com.brisalio.alphabetforkids

import android.app.Activity
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.TypedValue
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlinx.android.synthetic.main.activity_learn_color.*
import java.util.Locale

class LearnColorActivity : BaseActivity() {
    private lateinit var adView : AdView
    /**
     * Built in onCreate. The engine is not ready until its callback runs, so updateData's first
     * speak call comes too early.
     */
    lateinit var mTTS: TextToSpeech
    var mediaPlayer: MediaPlayer? = null
    /**
     * Index into both colour arrays. next() and back() keep it within 0..size-1, which is 0..16
     * for 17 entries.
     */
    var count  = 0
    var number = ArrayList<ImageModel>()
    // Holds the delayed card swaps, so onDestroy can drop one still due.
    val handler = Handler()
    private fun loadBanner() {

        // Create a banner ad. The ad size and ad unit ID must be set before calling loadAd.

        adView = AdView(this)
        bannerParrent!!.addView(adView)

        adView!!.adUnitId = banner_id
        // The ad size must be set on adView before loadAd runs further down.
        val adSize = adSize(bannerParrent)
        adView.adSize = adSize

        val layoutParams = bannerParrent.layoutParams
        // Sets the container's height to the ad's height, converted from dp to pixels, so the
        // layout reserves room for the banner.
        adSize?.let { layoutParams.height = dpsToPixels(this, it.height) }

        // Create an ad request. Check logcat output for the hashed device ID to
        // get test ads on a physical device.
        val adRequest = AdRequest.Builder()
            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
            .build()

        // Start loading the ad in the background.
        adView.loadAd(adRequest)
    }
    /**
     * Converts dp to pixels with the screen density, truncating the fraction. For example, 50 dp
     * at density 2.0 gives 100 px.
     */
    private fun dpsToPixels(activity: Activity, dps: Int): Int {
        val r = activity.resources
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps.toFloat(),
            r.displayMetrics).toInt()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_learn_color)

        // The callback runs later, once the engine is bound. Any status other than ERROR is
        // treated as ready.
        mTTS = TextToSpeech(applicationContext) { status ->
            if (status != TextToSpeech.ERROR) {
                // A rate of 0.8 is slower than the normal 1.0, so names are spoken more slowly.
                mTTS!!.setSpeechRate(0.8f)
                mTTS!!.setLanguage(Locale.US)
                // The first colour was shown before the engine was ready.
                mTTS.speak(lblmessage.text?.toString(),TextToSpeech.QUEUE_FLUSH, null, null)
            }
        }

        // Buttons are wired first, then colour 0 is shown before the ad starts loading.
        setting()
        updateData(count)
        loadBanner()

    }





    override fun onPause() {
        super.onPause()
        val isFinishing = isFinishing
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Drops any card swap still queued, so updateData never runs after the speech engine is
        // shut down.
        handler.removeCallbacksAndMessages(null)
        mTTS.shutdown()
        mediaPlayer?.release()
        super.onDestroy()
    }


    fun setting(){
        btnHome.setOnClickListener {
            playSoundTouch()
            super.onBackPressed()
        }
        btnNext.setOnClickListener {
            playSoundTouch()
            next()

        }
        btnBack.setOnClickListener {
            playSoundTouch()
            back()

        }
    }

    fun next(){
        // After the last index (16) it wraps back to 0.
        if (count < colorLearnName().size-1){
            count++
        }
        else {
            count = 0
        }
        YoYo.with(Techniques.SlideOutLeft)
            .duration(300)
            .repeat(0)
            .playOn(viewAnswer)

        // The delay matches the 300 ms slide-out, so the content changes while the card is off
        // screen. The lambda reads count when it runs, so two quick taps both show the latest
        // index.
        handler.postDelayed({
            updateData(count)
            YoYo.with(Techniques.SlideInRight)
                .duration(300)
                .repeat(0)
                .playOn(viewAnswer)
        },300)


    }
    fun back(){
        if (count > 0){
            count--
        }
        else {
            // From 0 it wraps to the last index.
            count = colorLearnName().size-1
        }
        YoYo.with(Techniques.SlideOutRight)
            .duration(300)
            .repeat(0)
            .playOn(viewAnswer)

        handler.postDelayed({
            updateData(count)
            YoYo.with(Techniques.SlideInLeft)
                .duration(300)
                .repeat(0)
                .playOn(viewAnswer)
        },300)


    }
    fun updateData(index: Int){

        // The index must lie within 0..16. It picks the name and the hex code from the same
        // position.
        val ans = colorLearnName()[index].toString()
        lblmessage.text = ans
        // parseColor takes the "#RRGGBB" form. For example, index 13 gives "Red" with "#FF0000".
        imgNumber.setBackgroundColor(Color.parseColor(colorLearnCode()[index]))

        // Drawables are named after the lower-cased color with a 1..3 suffix
        val res = resources.getIdentifier(ans.toLowerCase()+"1", "drawable", packageName)
        // For example, "Grey" looks up grey1, grey2 and grey3. getIdentifier returns 0 when a name
        // has no drawable.
        Glide.with(this).load(res).into(imgCenter)

        val res2 = resources.getIdentifier(ans.toLowerCase()+"2", "drawable", packageName)
        Glide.with(this).load(res2).into(imgLeft)

        val res3 = resources.getIdentifier(ans.toLowerCase()+"3", "drawable", packageName)
        Glide.with(this).load(res3).into(imgRight)

        // QUEUE_FLUSH cuts off any name still being spoken, so only the current colour is heard.
        mTTS.speak(lblmessage.text?.toString(),TextToSpeech.QUEUE_FLUSH, null, null);

    }



    fun playSoundTouch() {
        // The previous player is released before a new one is created, so at most one tap sound
        // holds a player at a time.
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.z_tap)
        mediaPlayer!!.isLooping = false
        mediaPlayer!!.start()
    }

    /**
     * The order must match colorLearnName entry for entry. Both arrays hold 17 items, and item i
     * of each describes the same colour.
     */
    fun colorLearnCode(): Array<String> {
        return arrayOf(
            "#e1cdb5",
            "#000000",
            "#000080",
            "#724024",
            "#b7733a",
            "#DC143C",
            "#dcc375",
            "#00FF00",
            "#808080",
            "#c021a8",
            "#FF8000",
            "#FFC0CB",
            "#800080",
            "#FF0000",
            "#7F00FF",
            "#FFFFFF",
            "#FFFF00"

        )
    }

    fun colorLearnName(): Array<String> {
        return arrayOf(
            "Beige", "Black",
            "Blue",
            "Brown",
            "Copper",
            "Crimpson",
            "Gold",
            "Green",
            "Grey",
            "Magenta",
            "Orange",
            "Pink",
            "Purple",
            "Red",
            "Violet",
            "White",
            "Yellow"
        )
    }
}
