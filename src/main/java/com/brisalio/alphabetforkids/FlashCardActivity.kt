/*
 * Shows 26 alphabet flash cards, one phrase per letter, each with a letter image, a picture and
 * speech. count selects the card: next and back step it with wrap-around and a slide animation,
 * and updateData sets the phrase, loads both images from drawables named after it and speaks it.
 * Three tap areas replay the letter sound, the picture's word or the whole phrase. One MediaPlayer
 * serves both the tap click and the letter sounds, and onDestroy shuts down the speech engine and
 * releases the player.
 */
package com.brisalio.alphabetforkids

import android.app.Activity
import android.content.res.Resources
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.Log
import android.util.TypedValue
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlinx.android.synthetic.main.activity_flash_card.*
import java.io.IOException
import java.util.Locale

class FlashCardActivity : BaseActivity() {

    private lateinit var adView: AdView
    lateinit var mTTS: TextToSpeech

    var mediaPlayer: MediaPlayer? = null
    /**
     * One-based card index. next() and back() keep it within 1..26 and wrap at both ends.
     */
    var count = 1
    var number = arrayListOf<ImageModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flash_card)

        // Initialisation is asynchronous. Rate and language are set only when the status is not
        // ERROR; the first card, shown before the engine was ready, is spoken then.
        mTTS = TextToSpeech(applicationContext, TextToSpeech.OnInitListener { status ->
            if (status != TextToSpeech.ERROR) {
                mTTS?.setSpeechRate(0.8f)
                mTTS?.language = Locale.US
                mTTS?.speak(lblmessage.text?.toString(), TextToSpeech.QUEUE_FLUSH, null,null)
            }
        })

        setting()

        updateData(count)

        loadBanner()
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

        btnTapTop.setOnClickListener {
            playSoundTouch()
            YoYo.with(Techniques.RubberBand)
            .duration(500)
            .repeat(0)
            .playOn(findViewById(R.id.imgNumber))

            // Plays the raw sound named after the card's lowercase first letter, "a" for "A for
            // apple"; on the shared player this replaces the tap sound started just before.
            val num = lblmessage.text.toString().first().toLowerCase().toString()
            playSoundWithName(num)
        }

        btnTapCenter.setOnClickListener {
            playSoundTouch()
            YoYo.with(Techniques.RubberBand)
                .duration(500)
                .repeat(0)
                .playOn(findViewById(R.id.imgCenter))

            // speak only the word after "X for"
            val num = lblmessage.text?.toString()?.split(" ")
            // For "A for apple" the third word is "apple".
            mTTS?.speak(num?.get(2), TextToSpeech.QUEUE_FLUSH, null,null)
        }

        btnTapBottom.setOnClickListener {
            playSoundTouch()
            YoYo.with(Techniques.RubberBand)
                .duration(500)
                .repeat(0)
                .playOn(findViewById(R.id.lblmessage))

            mTTS?.speak(lblmessage.text?.toString(), TextToSpeech.QUEUE_FLUSH, null,null)
        }
    }

    /**
     * Steps forward, so 26 wraps to 1.
     */
    fun next(){
        if(count < 26){
            count++
        }
        else{
            count = 1
        }

        // The old card slides out for 300 ms, and only after that does the content change and
        // slide in, so the swap happens off-screen.
        YoYo.with(Techniques.SlideOutLeft)
            .duration(300)
            .repeat(0)
            .playOn(findViewById(R.id.viewAnswer))

        Handler().postDelayed({
            updateData(count)
            YoYo.with(Techniques.SlideInRight)
            .duration(300)
            .repeat(0)
            .playOn(findViewById(R.id.viewAnswer))
        }, 300)
    }

    /**
     * Steps backward, so 1 wraps to 26.
     */
    fun back(){
        if(count > 1){
            count--
        }
        else{
            count = 26
        }

        YoYo.with(Techniques.SlideOutRight)
            .duration(300)
            .repeat(0)
            .playOn(findViewById(R.id.viewAnswer))

        Handler().postDelayed({
            updateData(count)
            YoYo.with(Techniques.SlideInLeft)
            .duration(300)
            .repeat(0)
            .playOn(findViewById(R.id.viewAnswer))
        }, 300)
    }

    fun updateData(key : Int){
        // Keys outside 1..26 match no branch and leave the text as it was.
        when(key){
            1 ->  lblmessage.text = "A for apple"
            2 ->  lblmessage.text = "B for ball"
            3 ->  lblmessage.text = "C for car"
            4 ->  lblmessage.text = "D for dog"
            5 ->  lblmessage.text = "E for elephant"
            6 ->  lblmessage.text = "F for fox"
            7 ->  lblmessage.text = "G for goat"
            8 ->  lblmessage.text = "H for hat"
            9 ->  lblmessage.text = "I for igloo"
            10 ->  lblmessage.text = "J for joker"
            11 ->  lblmessage.text = "K for kangaroo"
            12 ->  lblmessage.text = "L for lion"
            13 ->  lblmessage.text = "M for mouse"
            14 ->  lblmessage.text = "N for nest"
            15 ->  lblmessage.text = "O for owl"
            16 ->  lblmessage.text = "P for pig"
            17 ->  lblmessage.text = "Q for queen"
            18 ->  lblmessage.text = "R for rabbit"
            19 ->  lblmessage.text = "S for sun"
            20 ->  lblmessage.text = "T for train"
            21 ->  lblmessage.text = "U for umbrella"
            22 ->  lblmessage.text = "V for violin"
            23 ->  lblmessage.text = "W for whale"
            24 ->  lblmessage.text = "X for xlyophone"
            25 ->  lblmessage.text = "Y for yak"
            26 ->  lblmessage.text = "Z for zebra"
        }

        // drawables are named after the letter and after the whole phrase without spaces
        var imageNameTop = lblmessage.text.toString().replace(" ", "", true).toLowerCase()?.first().toString()
        // Example: "A for apple" loads drawable "a" on top and "aforapple" in the centre through
        // Glide.
        var resourceIdTop = resources.getIdentifier(imageNameTop, "drawable", packageName)
        imgNumber?.setImageResource(resourceIdTop)

        var imageNameBottom = lblmessage.text.toString().replace(" ", "", true).toLowerCase()?.toString()
        var resourceIdBottom = resources?.getIdentifier(imageNameBottom, "drawable", packageName)
        Glide.with(this).load(resourceIdBottom).into(imgCenter)

        // Every card change speaks the phrase and flushes any speech still queued.
        mTTS?.speak(lblmessage.text?.toString(), TextToSpeech.QUEUE_FLUSH, null,null)
    }

    /**
     * Releases the previous sound and plays z_tap through MediaPlayer.create, which returns a
     * prepared player; it shares mediaPlayer with playSoundWithName.
     */
    fun playSoundTouch() {
        if (mediaPlayer != null) {
            mediaPlayer?.release()
            mediaPlayer = null
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.z_tap)
        mediaPlayer!!.isLooping = false
        mediaPlayer!!.start()
    }

    /**
     * Plays the named raw resource on the shared player after stopping and releasing any earlier
     * sound; only IOException is caught.
     */
    fun playSoundWithName(soundName: String){
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }

        mediaPlayer = MediaPlayer()

        val uri: Uri = Uri.parse("android.resource://" + packageName + "/raw/" + soundName)
        try {


            mediaPlayer?.setDataSource(this, uri)
            mediaPlayer?.setOnSeekCompleteListener { mp
                -> Log.e("mediaPlayer", mp.currentPosition.toString()); }
            mediaPlayer?.prepare()
            mediaPlayer?.start()

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun loadBanner() {
        adView = AdView(this)
        (findViewById<FrameLayout>(R.id.bannerParrent)).addView(adView)
        adView.adUnitId = banner_id
        val adSize = adSize((findViewById<FrameLayout>(R.id.bannerParrent)))
        adView.adSize = adSize
        val params = findViewById<FrameLayout>(R.id.bannerParrent).layoutParams
        if (adSize != null) {
            params.height = dpsToPixels(this, adSize.height)
        }
        val adRequest: AdRequest = AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build()
        adView.loadAd(adRequest)
    }

    private fun dpsToPixels(activity: Activity, dps: Int): Int {
        val r: Resources = activity.resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dps.toFloat(), r.displayMetrics
        ).toInt()
    }

    override fun onPause() {
        super.onPause()
        if(this.isFinishing){
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Shuts down the speech engine and releases the player before the base class finishes
     * destruction.
     */
    override fun onDestroy() {
        mTTS.shutdown()
        mediaPlayer?.release()
        super.onDestroy()
    }

}
