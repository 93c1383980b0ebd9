package com.brisalio.alphabetforkids

import android.graphics.Color
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import java.util.Locale
import kotlinx.android.synthetic.main.activity_alphabet.*

class AlphabetSmallActivity : BaseActivity() {

    lateinit var mTTS: TextToSpeech

    private var charlkboard: ImageView? = null
    private var lblWellcome: TextView? = null
    private var className: ImageView? = null
    private var phonicsLetter: Button? = null
    private var phonicsWord: Button? = null
    // Selects whether next, back and try-again act on the phonics list or on the lesson steps.
    var isPlayPhonics = false

    private var btnPlaySong: Button? = null
    private var lblStep_1: TextView? = null
    private var finger: ImageView? = null
    private var btnNext: Button? = null
    private var btnBack: Button? = null
    private var btnTryAgain: Button? = null


    private var currentList = arrayListOf<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alphabet)
        loadBanner()

        btnPlaySong = Button(this)
        lblStep_1 = TextView(this)
        finger = ImageView(this)
        btnNext = Button(this)
        btnBack = Button(this)
        btnTryAgain = Button(this)

        lblWellcome = TextView(this)
        className = ImageView(this)
        charlkboard = ImageView(this)
        phonicsLetter = Button(this)
        phonicsWord = Button(this)


        var height300 = dpsToPixels(this, 300)

        // Centers the 300dp chalkboard vertically: with heightDevice 1920 and 300dp = 900px,
        // translationY = 960 - 450 = 510.
        charlkboard!!.translationY = heightDevice / 2f -  dpsToPixels(this, 300) / 2
        charlkboard!!.visibility = View.GONE
        // A zero-length fade leaves the view fully transparent, so a later alpha animation fades
        // it in from 0.
        charlkboard!!.animate().alpha(0f).duration = 0

        className!!.layoutParams = ViewGroup.LayoutParams( dpsToPixels(this, 256),  dpsToPixels(this, 64) )
        className!!.visibility = View.GONE
        className!!.animate().alpha(0f).duration = 0

        phonicsLetter!!.visibility = View.GONE
        phonicsLetter!!.animate().alpha(0f).duration = 0
        phonicsLetter!!.layoutParams = ViewGroup.LayoutParams( dpsToPixels(this, 100),  dpsToPixels(this, 100) )


        phonicsWord!!.visibility = View.GONE
        phonicsWord!!.animate().alpha(0f).duration = 0
        phonicsWord!!.layoutParams = ViewGroup.LayoutParams( dpsToPixels(this, 100),  dpsToPixels(this, 100) )


        if (isTablet(this)) {
            val width = dpsToPixels(this, 500)
            charlkboard!!.layoutParams = ViewGroup.LayoutParams(width, height300 )
            // Centers horizontally on tablets: with widthDevice 1200 and 500dp = 1000px,
            // translationX = 100.
            charlkboard!!.translationX = (widthDevice - width) / 2f
        } else {
            // On phones the board spans the width minus 30dp, and the 15dp offset leaves equal
            // 15dp margins on both sides.
            charlkboard!!.layoutParams = ViewGroup.LayoutParams( widthDevice -  dpsToPixels(this, 30), height300 )
            charlkboard!!.translationX =  dpsToPixels(this, 15).toFloat()
        }


        charlkboard!!.setBackgroundResource(R.drawable.chalkboard)
        className!!.setBackgroundResource(R.drawable.ic_singing_lession)


        // The 256dp here must match the className width at line 65 for the image to stay centered.
        className!!.translationX = (widthDevice -  dpsToPixels(this, 256) ) / 2f
        className!!.translationY = heightDevice / 2f -  dpsToPixels(this, 270)


        lblWellcome!!.layoutParams = ViewGroup.LayoutParams( dpsToPixels(this, 300), 0 )
        // The initial 300dp width and 0 height are replaced at once; the 250dp width must match
        // the translationX below to keep the label centered.
        lblWellcome!!.layoutParams.width = dpsToPixels(this, 250)
        lblWellcome!!.textAlignment = View.TEXT_ALIGNMENT_CENTER
        lblWellcome!!.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        lblWellcome!!.translationX = (widthDevice -  dpsToPixels(this, 250)) / 2f
        lblWellcome!!.translationY = heightDevice / 2f -  dpsToPixels(this, 45)
        lblWellcome!!.textSize = 20f
        lblWellcome!!.gravity = Gravity.CENTER
        lblWellcome!!.setTextColor(Color.WHITE)

        parrentView.addView(charlkboard!!)
        parrentView.addView(lblWellcome)


        // finger, lblStep_1 and btnPlaySong get zero-size params, so they show nothing with these
        // params.
        finger!!.layoutParams = ViewGroup.LayoutParams(0, 0 )
        finger!!.x = 0f
        finger!!.y = 0f

        lblStep_1!!.layoutParams = ViewGroup.LayoutParams(0, 0 )
        lblStep_1!!.x = 0f
        lblStep_1!!.y = 0f

        btnPlaySong!!.layoutParams = ViewGroup.LayoutParams(0, 0 )
        btnPlaySong!!.x = 0f
        btnPlaySong!!.y = 0f

        btnNext!!.layoutParams = ViewGroup.LayoutParams(dpsToPixels(this, 35), dpsToPixels(this, 35) )
        btnNext!!.x = 0f
        btnNext!!.y = 0f

        btnBack!!.layoutParams = ViewGroup.LayoutParams(dpsToPixels(this, 35), dpsToPixels(this, 35) )
        btnBack!!.x = 0f
        btnBack!!.y = 0f

        btnTryAgain!!.layoutParams = ViewGroup.LayoutParams(dpsToPixels(this, 35), dpsToPixels(this, 35) )
        btnTryAgain!!.x = 0f
        btnTryAgain!!.y = 0f

        btnNext!!.visibility = View.GONE
        btnBack!!.visibility = View.GONE
        btnTryAgain!!.visibility = View.GONE

        btnNext!!.setBackgroundResource(R.drawable.ic_next_read)
        btnBack!!.setBackgroundResource(R.drawable.ic_back_read)
        btnTryAgain!!.setBackgroundResource(R.drawable.ic_try_again)


        // In phonics mode this wraps: from the last index it returns to 0. Otherwise it advances
        // the lesson step.
        btnNext!!.setOnClickListener {

            if (isPlayPhonics) {
                if (indexPhonic < phonics.size - 1  ) {
                    indexPhonic += 1
                } else {
                    indexPhonic = 0
                }

                playPhonic(indexPhonic)

            } else {
                step += 1
                nextStep()

            }

        }

        // Wraps backwards from index 0 to the last phonic. Outside phonics mode this button does
        // nothing.
        btnBack!!.setOnClickListener {
            if (isPlayPhonics) {
                if (indexPhonic > 0  ) {
                    indexPhonic -= 1
                } else {
                    indexPhonic = phonics.size - 1
                }

                playPhonic(indexPhonic)
            }
        }

        // Replays the current phonic or the current step without changing the index or step.
        btnTryAgain!!.setOnClickListener {
            if (isPlayPhonics) {
                playPhonic(indexPhonic)
            } else {
                playStep()

            }
        }


        topLayout.addView(lblStep_1)
        topLayout.addView(btnPlaySong)
        topLayout.addView(phonicsLetter)
        topLayout.addView(phonicsWord)
        topLayout.addView(btnNext)
        topLayout.addView(btnBack)
        topLayout.addView(btnTryAgain)

        pupImage.visibility = View.GONE
        topLayout.addView(finger)


        // The init callback runs asynchronously after the constructor returns, so mTTS is already
        // assigned when it reads it; US English is set only when the engine reports success.
        mTTS = TextToSpeech(
            applicationContext
        ) { status ->
            if (status != TextToSpeech.ERROR) {
                //if there is no error then set language
                mTTS.language = Locale.US
            }
        }

        val gridview = findViewById<GridView>(R.id.mainCollection)
        // The adapter receives currentList itself, which is still empty at this point.
        gridview.setAdapter(ImageAdapter(this, currentList, ""))
        mainCollection.setOnItemClickListener { _, _, position, _ ->
            didSelectedItemGridview(position)
        }

        findViewById<Button>(R.id.btnHome).setOnClickListener {
            // Clears every queued callback and message so pending steps do not run after leaving
            // the screen.
            hander.removeCallbacksAndMessages(null)
            stopSong()
            playSoundWithName("z_tap")

            super.onBackPressed()
        }

        settingData()

        //=================//
        //====== Song ======//
        //=================//
        findViewById<Button>(R.id.btnAutoStop).visibility = View.GONE


        findViewById<Button>(R.id.btnAuto).setOnClickListener {
            // Cancels queued work before switching to auto mode, so earlier callbacks cannot
            // interleave with it.
            hander.removeCallbacksAndMessages(null)
            playSoundWithName("z_tap")

            // Enable
            findViewById<Button>(R.id.btnAutoStop).alpha = 1.0f
            findViewById<Button>(R.id.btnAutoStop).isEnabled = true

            // Disable
            findViewById<GridView>(R.id.mainCollection).isEnabled = false

            findViewById<Button>(R.id.btnSong).isEnabled = false
            findViewById<Button>(R.id.btnSong).alpha = 0.7f

            findViewById<Button>(R.id.btnAutoStop).visibility = View.VISIBLE
        }

        findViewById<Button>(R.id.btnAutoStop).setOnClickListener {
            playSoundWithName("z_tap")
            stopSong()
        }

        addAllAlphabet()

        // The grid starts faded out; only the All Alphabet button fades it back to full alpha.
        findViewById<GridView>(R.id.mainCollection).animate()
            .alpha(0.0f).duration = 300

        //===========================//
        //==== Main action  =========//
        //===========================//
        findViewById<Button>(R.id.btnPhonic).setOnClickListener {
            findViewById<Button>(R.id.btnSong).visibility = View.GONE

            playSoundWithName("z_tap")
            findViewById<FrameLayout>(R.id.viewMenu).animate()
                .alpha(0.0f).duration = 300
            findViewById<FrameLayout>(R.id.viewMenu).visibility = View.GONE

            findViewById<Button>(R.id.btnAutoStop).visibility = View.VISIBLE

            findViewById<FrameLayout>(R.id.viewMenu).animate()
                .alpha(0.0f).duration = 300

            startLearnPhonics()
        }

        findViewById<Button>(R.id.btnAllAlphabet).setOnClickListener {
            findViewById<Button>(R.id.btnSong).visibility = View.GONE

            playSoundWithName("z_tap")
            findViewById<FrameLayout>(R.id.viewMenu).animate()
                .alpha(0.0f).duration = 300
            findViewById<FrameLayout>(R.id.viewMenu).visibility = View.GONE

            findViewById<Button>(R.id.btnAutoStop).visibility = View.VISIBLE
            findViewById<GridView>(R.id.mainCollection).visibility = View.VISIBLE
            findViewById<GridView>(R.id.mainCollection).animate()
                .alpha(1.0f).duration = 300
            findViewById<GridView>(R.id.mainCollection).isEnabled = true

            findViewById<TextView>(R.id.lblTitleABC).text = "All Alphabet"


        }

        findViewById<Button>(R.id.btnSingSong).setOnClickListener {

            findViewById<Button>(R.id.btnSong).visibility = View.VISIBLE


            playSoundWithName("z_tap")


            findViewById<Button>(R.id.btnAutoStop).visibility = View.VISIBLE

            findViewById<FrameLayout>(R.id.viewMenu).animate()
                .alpha(0.0f).duration = 300
            findViewById<FrameLayout>(R.id.viewMenu).visibility = View.GONE

            // Resets countABC to zero before the song animation starts.
            countABC = 0
            playSoundWithName("z_tap")
            // Drops callbacks left over from an earlier mode before the song starts.
            hander.removeCallbacksAndMessages(null)

            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).duration = 500

            // Enable
            findViewById<Button>(R.id.btnAutoStop).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnAutoStop).alpha = 1.0f
            findViewById<Button>(R.id.btnAutoStop).isEnabled = true

            // Disable
            findViewById<GridView>(R.id.mainCollection).isEnabled = false
            findViewById<Button>(R.id.btnAuto).isEnabled = false
            findViewById<Button>(R.id.btnAuto).alpha = 0.7f
            findViewById<Button>(R.id.btnSong).isEnabled = false

            playSoundWithName("abcsong1")
            animationABC()
            rotationCD()

            findViewById<TextView>(R.id.lblTitleABC).text = "Song ABC"

        }

        findViewById<Button>(R.id.btnLearnSong).setOnClickListener {
            findViewById<Button>(R.id.btnSong).visibility = View.GONE

            playSoundWithName("z_tap")

            findViewById<FrameLayout>(R.id.viewMenu).animate()
                .alpha(0.0f).duration = 300
            findViewById<FrameLayout>(R.id.viewMenu).visibility = View.GONE

            findViewById<Button>(R.id.btnAutoStop).visibility = View.VISIBLE


            findViewById<FrameLayout>(R.id.viewMenu).animate()
                .alpha(0.0f).duration = 300

            startLession()
            rotationCD()
        }

        // btnSong stays hidden at startup; only the Sing Song button makes it visible.
        findViewById<Button>(R.id.btnSong).visibility = View.GONE

        //===== Phonic Data ======
        phonicsLetter!!.setOnClickListener { playSoundStep(phonics[indexPhonic].phonic!!) }
        phonicsWord!!.setOnClickListener { playSoundStep(phonics[indexPhonic].example!!) }


    }


}
