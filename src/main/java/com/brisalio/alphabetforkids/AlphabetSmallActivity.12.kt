package com.brisalio.alphabetforkids

import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.TextView
import java.io.IOException

class AlphabetSmallActivity : BaseActivity() {

    // Phonic
    private var phonics = ArrayList<ImageModel>()
    private var alphalbets = ArrayList<String>()
    private var currentList = ArrayList<String>()

    // Music
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Handler() with no argument binds to the looper of the thread that creates it, so delayed
     * tasks run on that thread.
     */
    private val hander = Handler()

    private var lblWellcome: TextView? = null

    /**
     * Both lists are replaced with fresh ArrayLists on every call rather than appended to, so
     * calling this again does not duplicate entries.
     */
    fun setupData() {
        // There are 26 single lowercase letters, "a" to "z", in alphabetical order.
        alphalbets = ArrayList()
        alphalbets.add("a")
        alphalbets.add("b")
        alphalbets.add("c")
        alphalbets.add("d")
        alphalbets.add("e")
        alphalbets.add("f")
        alphalbets.add("g")
        alphalbets.add("h")
        alphalbets.add("i")
        alphalbets.add("j")
        alphalbets.add("k")
        alphalbets.add("l")
        alphalbets.add("m")
        alphalbets.add("n")
        alphalbets.add("o")
        alphalbets.add("p")
        alphalbets.add("q")
        alphalbets.add("r")
        alphalbets.add("s")
        alphalbets.add("t")
        alphalbets.add("u")
        alphalbets.add("v")
        alphalbets.add("w")
        alphalbets.add("x")
        alphalbets.add("y")
        alphalbets.add("z")

        // This makes currentList the same list object as alphalbets, not a copy, so a change made
        // through either name shows in both.
        currentList = alphalbets

        // The list ends with 42 entries: 17 of type "Vowel" (m1 to m17), then 25 of type
        // "Consonant" (m18 to m42), in that order.
        phonics = ArrayList()

        val m1 = ImageModel()
        m1.phonic = "i_sound"
        m1.icon = "i_icon"
        m1.example = "i_ink"
        m1.type = "Vowel"
        phonics.add(m1)

        val m2 = ImageModel()
        m2.phonic = "ee_sound"
        m2.icon = "ee_icon"
        m2.example = "ee_bee"
        m2.type = "Vowel"
        phonics.add(m2)

        val m3 = ImageModel()
        m3.phonic = "e_sound"
        m3.icon = "e_icon"
        m3.example = "e_egg"
        m3.type = "Vowel"
        phonics.add(m3)

        val m4 = ImageModel()
        m4.phonic = "a_sound"
        m4.icon = "a_icon"
        m4.example = "a_ant"
        m4.type = "Vowel"
        phonics.add(m4)

        val m5 = ImageModel()
        m5.phonic = "oo_sound"
        m5.icon = "oo_icon"
        m5.example = "oo_b00k"
        m5.type = "Vowel"
        phonics.add(m5)

        val m6 = ImageModel()
        m6.phonic = "o0_sound"
        m6.icon = "o0_icon"
        m6.example = "oo_moon"
        m6.type = "Vowel"
        phonics.add(m6)

        val m7 = ImageModel()
        m7.phonic = "u_sound"
        m7.icon = "u_icon"
        m7.example = "u_umbrella"
        m7.type = "Vowel"
        phonics.add(m7)

        val m8 = ImageModel()
        m8.phonic = "er_sound"
        m8.icon = "er_icon"
        m8.example = "er_mixer"
        m8.type = "Vowel"
        phonics.add(m8)

        val m9 = ImageModel()
        m9.phonic = "ou_sound"
        m9.icon = "ou_icon"
        m9.example = "ou_ouch"
        m9.type = "Vowel"
        phonics.add(m9)

        val m10 = ImageModel()
        m10.phonic = "o_sound"
        m10.icon = "o_icon"
        m10.example = "o_on"
        m10.type = "Vowel"
        phonics.add(m10)

        val m11 = ImageModel()
        m11.phonic = "ai_sound"
        m11.icon = "ai_icon"
        m11.example = "ai_pain"
        m11.type = "Vowel"
        phonics.add(m11)

        val m12 = ImageModel()
        m12.phonic = "oa_sound"
        m12.icon = "oa_icon"
        m12.example = "oa_goat"
        m12.type = "Vowel"
        phonics.add(m12)

        val m13 = ImageModel()
        m13.phonic = "ue_sound"
        m13.icon = "ue_icon"
        m13.example = "ue_cue"
        m13.type = "Vowel"
        phonics.add(m13)

        val m14 = ImageModel()
        m14.phonic = "oi_sound"
        m14.icon = "oi_icon"
        m14.example = "oi_oil"
        m14.type = "Vowel"
        phonics.add(m14)

        val m15 = ImageModel()
        m15.phonic = "or_sound"
        m15.icon = "or_icon"
        m15.example = "or_fork"
        m15.type = "Vowel"
        phonics.add(m15)

        val m16 = ImageModel()
        m16.phonic = "ar_sound"
        m16.icon = "ar_icon"
        m16.example = "ar_arm"
        m16.type = "Vowel"
        phonics.add(m16)

        val m17 = ImageModel()
        m17.phonic = "ie_sound"
        m17.icon = "ie_icon"
        m17.example = "ie_tie"
        m17.type = "Vowel"
        phonics.add(m17)

        val m18 = ImageModel()
        m18.phonic = "p_sound"
        m18.icon = "p_icon"
        m18.example = "p_puff"
        m18.type = "Consonant"
        phonics.add(m18)

        val m19 = ImageModel()
        m19.phonic = "b_sound"
        m19.icon = "b_icon"
        m19.example = "b_bat"
        m19.type = "Consonant"
        phonics.add(m19)

        val m20 = ImageModel()
        m20.phonic = "t_sound"
        m20.icon = "t_icon"
        m20.example = "t_tennis"
        m20.type = "Consonant"
        phonics.add(m20)

        val m21 = ImageModel()
        m21.phonic = "d_sound"
        m21.icon = "d_icon"
        m21.example = "d_drum"
        m21.type = "Consonant"
        phonics.add(m21)

        val m22 = ImageModel()
        m22.phonic = "ck_sound"
        m22.icon = "ck_icon"
        m22.example = "ck_cat"
        m22.type = "Consonant"
        phonics.add(m22)

        val m23 = ImageModel()
        m23.phonic = "g_sound"
        m23.icon = "g_icon"
        m23.example = "g_gurgle"
        m23.type = "Consonant"
        phonics.add(m23)

        val m24 = ImageModel()
        m24.phonic = "f_sound"
        m24.icon = "f_icon"
        m24.example = "f_fish"
        m24.type = "Consonant"
        phonics.add(m24)

        val m25 = ImageModel()
        m25.phonic = "v_sound"
        m25.icon = "v_icon"
        m25.example = "v_van"
        m25.type = "Consonant"
        phonics.add(m25)

        val m26 = ImageModel()
        // The two "th" entries are kept apart by their suffixes, "th_sound_three"/"th_icon_2" here
        // and "th_sound"/"th_icon" below.
        m26.phonic = "th_sound_three"
        m26.icon = "th_icon_2"
        m26.example = "th_three"
        m26.type = "Consonant"
        phonics.add(m26)

        val m27 = ImageModel()
        m27.phonic = "th_sound"
        m27.icon = "th_icon"
        m27.example = "th_this"
        m27.type = "Consonant"
        phonics.add(m27)

        val m28 = ImageModel()
        m28.phonic = "s_sound"
        m28.icon = "s_icon"
        m28.example = "s_snake"
        m28.type = "Consonant"
        phonics.add(m28)

        val m29 = ImageModel()
        m29.phonic = "z_sound"
        m29.icon = "z_icon"
        m29.example = "z_buzz"
        m29.type = "Consonant"
        phonics.add(m29)

        val m30 = ImageModel()
        m30.phonic = "m_sound"
        m30.icon = "m_icon"
        m30.example = "m_meal"
        m30.type = "Consonant"
        phonics.add(m30)

        val m31 = ImageModel()
        m31.phonic = "n_sound"
        m31.icon = "n_icon"
        m31.example = "n_net"
        m31.type = "Consonant"
        phonics.add(m31)

        val m32 = ImageModel()
        m32.phonic = "ng_sound"
        m32.icon = "ng_icon"
        m32.example = "ng_strong"
        m32.type = "Consonant"
        phonics.add(m32)

        val m33 = ImageModel()
        m33.phonic = "l_sound"
        m33.icon = "l_icon"
        m33.example = "l_lollipop"
        m33.type = "Consonant"
        phonics.add(m33)

        val m34 = ImageModel()
        m34.phonic = "r_sound"
        m34.icon = "r_icon"
        m34.example = "r_rang"
        m34.type = "Consonant"
        phonics.add(m34)

        val m35 = ImageModel()
        m35.phonic = "w_sound"
        m35.icon = "w_icon"
        m35.example = "w_win"
        m35.type = "Consonant"
        phonics.add(m35)

        val m36 = ImageModel()
        m36.phonic = "h_sound"
        m36.icon = "h_icon"
        m36.example = "h_hop"
        m36.type = "Consonant"
        phonics.add(m36)

        val m37 = ImageModel()
        m37.phonic = "y_sound"
        m37.icon = "y_icon"
        m37.example = "y_yogurt"
        m37.type = "Consonant"
        phonics.add(m37)

        val m38 = ImageModel()
        m38.phonic = "sh_sound"
        m38.icon = "sh_icon"
        m38.example = "sh_hush"
        m38.type = "Consonant"
        phonics.add(m38)

        val m39 = ImageModel()
        m39.phonic = "ch_sound"
        m39.icon = "ch_icon"
        m39.example = "ch_chicken"
        m39.type = "Consonant"
        phonics.add(m39)

        val m40 = ImageModel()
        m40.phonic = "j_sound"
        m40.icon = "j_icon"
        m40.example = "j_jam"
        m40.type = "Consonant"
        phonics.add(m40)

        val m41 = ImageModel()
        m41.phonic = "qu_sound"
        m41.icon = "qu_icon"
        m41.example = "qu_quack"
        m41.type = "Consonant"
        phonics.add(m41)

        val m42 = ImageModel()
        m42.phonic = "x_sound"
        m42.icon = "x_icon"
        m42.example = "x_fox"
        m42.type = "Consonant"
        phonics.add(m42)


    }

    // Sound

    fun playSoundWithName(filename: String) {
        // The old player is stopped and released before a new one is made, so at most one clip
        // plays at a time and each call frees the previous native player.
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
        mediaPlayer = MediaPlayer()
        val path = "android.resource://" + packageName + "/raw/" + filename
        try {
            mediaPlayer?.setDataSource(this, Uri.parse(path))
            mediaPlayer?.setOnSeekCompleteListener { }
            // Only "abcsong1" calls stopSong when it finishes; other clips stay in mediaPlayer
            // until the next call replaces them.
            mediaPlayer?.setOnCompletionListener{
                if(filename.equals("abcsong1")) {
                    stopSong()
                }
            }
            // prepare() is synchronous and blocks the calling thread until the clip is loaded.
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun animationSwing(v: View) {

    }

    fun animationWellcom() {
        val wellcome = "Welcome to the singing class. Today we will learn alphabet songs."
        speak(wellcome)
        // lblWellcome must be assigned before this runs, because the !! throws
        // NullPointerException while it is still null.
        lblWellcome!!.text = wellcome
        // The task is posted 5 * 1000 = 5000 ms later. It runs on the looper of the thread that
        // built hander, which was the thread that created this activity.
        hander.postDelayed(animationWellcomTask(this), 5 * 1000L)
    }
}

internal class animationWellcomTask(val activity: AlphabetSmallActivity): Runnable {
    override fun run() {
    }
}
