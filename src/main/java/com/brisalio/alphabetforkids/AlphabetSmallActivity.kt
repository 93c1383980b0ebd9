package com.brisalio.alphabetforkids

import android.media.MediaPlayer
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class AlphabetSmallActivity: BaseActivity() {

    var phonicsLetter: Button? = null
    var phonicsWord: Button? = null
    var btnPlaySong: Button? = null
    var charlkboard: ImageView? = null
    var btnBack: Button? = null
    var lblPhonicsNumber: TextView? = null
    var countABC: Int = 0

    /**
     * Must be assigned before any speech call, or access throws.
     */
    lateinit var mTTS: TextToSpeech
    var isPlayPhonics = false

    var indexPhonic = 0

    var lblStep_1: TextView? = null


    var step: Int = 0
    var stepIndex: Int = 0
    var btnNext: Button? = null
    private lateinit var adView: AdView
    var phonics: ArrayList<ImageModel> = ArrayList()

    var alphalbets = ArrayList<String>()


    var phonicPlayer: MediaPlayer? = null
    var currentLevel = 1
    var lblWellcome: TextView? = null
    var className: ImageView? = null

    var btnTryAgain: Button? = null

    var numberOfRow = 4
    var numberOfColum = 4
    var count = 1
    var currentList = ArrayList<String>()
    var widthItem: Float = 0f
    var listSelected = ArrayList<Int>()
    var first = ""
    var listCorrect = ArrayList<Int>()

    var indexAnimation = -1

    /**
     * Handler() binds to the looper of the thread building this activity.
     */
    var hander = Handler()
    var totalSecond = 50
    var finger: ImageView? = null
    var mediaPlayer: MediaPlayer? = null
    var childViews = ArrayList<View>()
    var childViewsBall = ArrayList<View>()
    var loaded: Boolean = false


    var countStep = 1
    var onSoundABC = true

    private fun loadBanner() {
        // The ad unit and size are assigned before loadAd, as the request needs both.
        adView = AdView(this)
        findViewById<FrameLayout>(R.id.bannerParrent).addView(adView)
        adView.adUnitId = banner_id
        // The banner size is derived from the bannerParrent container, so it depends on that
        // container's current measurements.
        val size = adSize(findViewById<FrameLayout>(R.id.bannerParrent))
        adView.setAdSize(size)
        val layoutParams = findViewById<FrameLayout>(R.id.bannerParrent).layoutParams
        // adSize may return null; then the container keeps its existing height, otherwise it is
        // set to the ad height converted from dp to pixels.
        if (size != null) {
            layoutParams.height = dpsToPixels(this, size.height)
        }
        val adRequest = AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build()
        adView.loadAd(adRequest)
    }
}
