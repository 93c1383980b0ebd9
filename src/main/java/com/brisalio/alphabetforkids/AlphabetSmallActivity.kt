/*
 * Runs an alphabet screen whose menu leads to four modes: phonics cards for 42 sounds that advance
 * by themselves, a letter grid that shows a picture and plays a sound on tap, the ABC song with
 * moving letter balls, and a step-by-step song lesson on a chalkboard. onCreate builds the extra
 * views in code, along with the 26 board letters and 26 balls that later methods index from 0 to
 * 25. Nearly all timing is done with delayed posts on hander, while mHandler carries the spinning
 * song button and the repeated letter passes. stopSong is the shared exit: it clears both
 * handlers, releases both players and restores the menu.
 */
package com.brisalio.alphabetforkids

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import kotlinx.android.synthetic.main.activity_alphabet.*

@Suppress("DEPRECATION")
class AlphabetSmallActivity: BaseActivity() {

    // These are the two 100 dp phonics cards. The letter card shows the current entry's icon and
    // plays its phonic clip on tap. The word card shows the icon name with "_w" appended and plays
    // the example clip on tap.
    var phonicsLetter: Button? = null
    var phonicsWord: Button? = null
    var btnPlaySong: Button? = null
    // This is the chalkboard behind the board letters. The lesson makes it 300 dp tall and phonics
    // makes it 350 dp tall, and both recentre it vertically each time they show it.
    var charlkboard: ImageView? = null
    var btnBack: Button? = null
    var lblPhonicsNumber: TextView? = null
    // This is the tick counter for animationABC and animationABCSong. Each tick adds 1 and posts
    // the next tick 1 s later, so countABC is about the number of seconds since the song started.
    // Every caller that starts a song timeline sets it to 0 first.
    var countABC: Int = 0

    lateinit var mTTS: TextToSpeech
    // This is the mode flag. It is true from startLearnPhonics until stopSong. While it is true,
    // Next, Back and Try again drive the phonics cards instead of the lesson steps. The
    // auto-advance callbacks check it again before moving on.
    var isPlayPhonics = false

    // This is the index into phonics. The Next and Back wrap-around keeps it in 0..size-1. Neither
    // startLearnPhonics nor stopSong resets it, so reopening phonics resumes at the card last
    // shown.
    var indexPhonic = 0

    var lblStep_1: TextView? = null


    // This is the lesson step. Step 0 is the song on the first screen. Steps 1 to 12 are four
    // letter groups of three parts each, and 13 plays the whole song. 14 ends the lesson through
    // stopSong. Next adds 1 and calls nextStep, while Try again replays the current value through
    // playStep.
    var step: Int = 0
    var stepIndex: Int = 0
    var btnNext: Button? = null
    private lateinit var adView: AdView
    // setupData fills this with 42 entries. The auto-advance in playPhonicCompletion treats index
    // 41 as the last one.
    var phonics: ArrayList<ImageModel> = ArrayList()

    // These are the letters a to z. Each string is also a raw sound name, and written twice it is
    // the drawable name that didSelectedItemGridview loads.
    var alphalbets = ArrayList<String>()


    // This player is separate from mediaPlayer. Because of that, a tap or letter sound played
    // through mediaPlayer does not stop the card clip or drop its completion listener, and that
    // listener drives the phonics auto-advance.
    var phonicPlayer: MediaPlayer? = null
    var currentLevel = 1
    var lblWellcome: TextView? = null
    var className: ImageView? = null

    var btnTryAgain: Button? = null

    // settingData sets these to 5 and 6. It passes numberOfRow to the grid as its column count, so
    // the grid shows 5 columns.
    var numberOfRow = 4
    var numberOfColum = 4
    var count = 1
    // This is the list the grid adapter shows. After setupData it is the same list object as
    // alphalbets, so a change made through either name shows in both.
    var currentList = ArrayList<String>()
    var widthItem: Float = 0f
    var listSelected = ArrayList<Int>()
    var first = ""
    var listCorrect = ArrayList<Int>()

    var indexAnimation = -1

    // This is the main-thread handler used for almost every delayed step in the lesson, song and
    // phonics flows. Calling removeCallbacksAndMessages(null) on it is how playStep, playPhonic
    // and stopSong cancel whatever is still pending. New timed work that must stop with them has
    // to be posted here.
    var hander = Handler()
    var totalSecond = 50
    var finger: ImageView? = null
    // This player is shared by tap sounds, letter sounds and songs. Both playSoundWithName and
    // playSoundStep stop and release it before each new clip, so only one of these sounds plays at
    // a time.
    var mediaPlayer: MediaPlayer? = null
    // These are the 26 square letter buttons on the chalkboard, in a to z order, built by
    // addAllAlphabet. The lesson code works on them in the slices 0..6, 7..15, 16..21 and 22..25.
    var childViews = ArrayList<View>()
    // These are the 26 taller letter balls used while the song is sung, in a to z order. initBall
    // builds them, and animationABC moves them through animator.
    var childViewsBall = ArrayList<View>()
    var loaded: Boolean = false


    // This is the pass counter for playStep3. The lesson sets it to 1 before the first pass, and
    // the letters keep replaying until it reaches 3.
    var countStep = 1
    // When this is true, readInStep plays each letter's own clip. When it is false, every letter
    // plays z_tap instead. The first part of each lesson group sets it to true, and the second and
    // third parts set it to false.
    var onSoundABC = true

    // Creates the banner in code, adds it to bannerParrent, and sizes that container to the height
    // of the ad size returned by adSize. When adSize returns null, the container keeps the height
    // from its layout.
    private fun loadBanner() {
        adView = AdView(this)
        findViewById<FrameLayout>(R.id.bannerParrent).addView(adView)
        adView.adUnitId = banner_id
        val size = adSize(findViewById<FrameLayout>(R.id.bannerParrent))
        adView.setAdSize(size)
        val layoutParams = findViewById<FrameLayout>(R.id.bannerParrent).layoutParams
        if (size != null) {
            // The AdSize height is in dp, so it goes through dpsToPixels. For example, a 50 dp
            // banner at density 3 makes the container 150 px tall.
            layoutParams.height = dpsToPixels(this, size.height)
        }
        val adRequest = AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build()
        adView.loadAd(adRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before loadBanner runs and before parrentView, topLayout,
        // mainCollection or pupImage are used further down.
        setContentView(R.layout.activity_alphabet)
        loadBanner()

        // The lesson and phonics views are created here and positioned later by startLession,
        // startLearnPhonics and addAllAlphabet. All later code uses them with !!, so they must
        // exist before any listener or posted callback can run.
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

        // Centres the 300 dp board vertically by taking half the screen height minus half the
        // board height. With heightDevice 2000 px and 300 dp = 900 px at density 3, translationY =
        // 1000 - 450 = 550.
        charlkboard!!.translationY = heightDevice / 2f -  dpsToPixels(this, 300) / 2
        charlkboard!!.visibility = View.GONE
        // Each hidden view starts at alpha 0, so that a later animate().alpha(1f) fades it in
        // instead of making it appear at once.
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


        // On tablets the board is a fixed 500 dp wide and centred. On phones it spans the screen
        // width minus 15 dp on each side.
        if (isTablet(this)) {
            val width = dpsToPixels(this, 500)
            charlkboard!!.layoutParams = ViewGroup.LayoutParams(width, height300 )
            // For example, widthDevice 1600 px and 500 dp = 1000 px give translationX = (1600 -
            // 1000) / 2 = 300.
            charlkboard!!.translationX = (widthDevice - width) / 2f
        } else {
            charlkboard!!.layoutParams = ViewGroup.LayoutParams( widthDevice -  dpsToPixels(this, 30), height300 )
            charlkboard!!.translationX =  dpsToPixels(this, 15).toFloat()
        }


        charlkboard!!.setBackgroundResource(R.drawable.chalkboard)
        className!!.setBackgroundResource(R.drawable.ic_singing_lession)


        // The 256dp here must match the className width set above for the image to stay centered.
        className!!.translationX = (widthDevice -  dpsToPixels(this, 256) ) / 2f
        // The lesson image sits 270 dp above the middle here. startLession and startLearnPhonics
        // move it to 250 dp above the middle.
        className!!.translationY = heightDevice / 2f -  dpsToPixels(this, 270)


        // The 300 dp width and zero height set here are replaced on the next lines. The label ends
        // up 250 dp wide and as tall as its wrapped text.
        lblWellcome!!.layoutParams = ViewGroup.LayoutParams( dpsToPixels(this, 300), 0 )
        lblWellcome!!.layoutParams.width = dpsToPixels(this, 250)
        lblWellcome!!.textAlignment = View.TEXT_ALIGNMENT_CENTER
        lblWellcome!!.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Centres the 250 dp label horizontally and places it 45 dp above the vertical middle,
        // over the board.
        lblWellcome!!.translationX = (widthDevice -  dpsToPixels(this, 250)) / 2f
        lblWellcome!!.translationY = heightDevice / 2f -  dpsToPixels(this, 45)
        lblWellcome!!.textSize = 20f
        lblWellcome!!.gravity = Gravity.CENTER
        lblWellcome!!.setTextColor(Color.WHITE)

        // The board goes under the letters of viewAnimationAlphabet, so they show on it.
        parrentView.addView(charlkboard!!, 0)
        // These are added after the board, so the lesson image and the welcome text draw above it.
        parrentView.addView(className)
        parrentView.addView(lblWellcome)


        // The finger, the step label and the Next, Back and Try again buttons start at the
        // top-left corner. Each mode sets their translations before showing them, and the finger
        // and label get their real sizes in addAllAlphabet.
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

        // These stay hidden until a mode shows them. In the lesson, Next and Try again appear only
        // once a step's praise has been given.
        btnNext!!.visibility = View.GONE
        btnBack!!.visibility = View.GONE
        btnTryAgain!!.visibility = View.GONE

        btnNext!!.setBackgroundResource(R.drawable.ic_next_read)
        btnBack!!.setBackgroundResource(R.drawable.ic_back_read)
        btnTryAgain!!.setBackgroundResource(R.drawable.ic_try_again)


        // Next has two meanings. In phonics it steps to the following card and wraps from the last
        // back to 0, so with 42 cards index 41 goes to 0. In the lesson it advances step and lets
        // nextStep show the title before playStep runs.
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

        // Back is shown only in phonics. From card 0 it wraps to the last index, which is 41 with
        // 42 cards.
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

        // Try again replays the current card. In the lesson it replays the current step without
        // its title, because it calls playStep directly and skips nextStep.
        btnTryAgain!!.setOnClickListener {
            if (isPlayPhonics) {
                playPhonic(indexPhonic)
            } else {
                playStep()

            }
        }


        // These views go into topLayout, while the board and the welcome text go into parrentView.
        // The finger is added last, so it draws above every button in topLayout.
        topLayout.addView(lblStep_1)
        topLayout.addView(btnPlaySong)
        topLayout.addView(phonicsLetter)
        topLayout.addView(phonicsWord)
        topLayout.addView(btnNext)
        topLayout.addView(btnBack)
        topLayout.addView(btnTryAgain)

        // The picture frame stays hidden until a grid tap shows it through animalFadeInOut.
        pupImage.visibility = View.GONE
        topLayout.addView(finger)


        // The language is set only in the initialisation callback, and only when the engine
        // reports a status other than ERROR.
        mTTS = TextToSpeech(
            applicationContext
        ) { status ->
            if (status != TextToSpeech.ERROR) {
                //if there is no error then set language
                mTTS.language = Locale.US
            }
        }

        // The adapter is created here with currentList, which is still empty. settingData below
        // needs to find this adapter on the grid before it fills it with the letters.
        val gridview = findViewById<GridView>(R.id.mainCollection)
        gridview.setAdapter(ImageAdapter(this, currentList, ""))
        mainCollection.setOnItemClickListener { _, _, position, _ ->
            didSelectedItemGridview(position)
        }

        // Home drops everything pending on hander and mHandler and releases both players through
        // stopSong before the activity goes back.
        findViewById<Button>(R.id.btnHome).setOnClickListener {
            hander.removeCallbacksAndMessages(null)
            stopSong()
            playSoundWithName("z_tap")

            super.onBackPressed()
        }

        // This has to come after the adapter is attached above, because settingData reads the
        // adapter from the grid.
        settingData()

        //=================//
        //====== Song ======//
        //=================//
        findViewById<Button>(R.id.btnAutoStop).visibility = View.GONE


        // Auto only switches controls: it shows and enables the stop button and disables the grid
        // and the song button. No sound starts here apart from the tap.
        findViewById<Button>(R.id.btnAuto).setOnClickListener {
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

        // Stop returns to the menu from any mode through stopSong.
        findViewById<Button>(R.id.btnAutoStop).setOnClickListener {
            playSoundWithName("z_tap")
            stopSong()
        }

        // Builds the 26 board letters and, through initBall, the 26 balls. stopSong and playStep
        // index both lists from 0 to 25, so this must run before either can be called.
        addAllAlphabet()

        // The grid starts transparent. Only the All Alphabet button fades it in and enables it.
        findViewById<GridView>(R.id.mainCollection).animate()
            .alpha(0.0f).duration = 300

        //===========================//
        //==== Main action  =========//
        //===========================//
        findViewById<Button>(R.id.btnPhonic).setOnClickListener {
            // Each menu button hides the menu, shows the stop button and starts one mode. Only the
            // song mode leaves btnSong visible.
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

        // Shows the grid and enables it. Tapping a letter after this is handled by
        // didSelectedItemGridview.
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

        // z_tap is played twice, and the second call stops the first. abcsong1 then replaces it on
        // the same player. Its completion listener in playSoundWithName calls stopSong, so this
        // mode returns to the menu by itself when the song ends.
        findViewById<Button>(R.id.btnSingSong).setOnClickListener {

            findViewById<Button>(R.id.btnSong).visibility = View.VISIBLE


            playSoundWithName("z_tap")


            findViewById<Button>(R.id.btnAutoStop).visibility = View.VISIBLE

            findViewById<FrameLayout>(R.id.viewMenu).animate()
                .alpha(0.0f).duration = 300
            findViewById<FrameLayout>(R.id.viewMenu).visibility = View.GONE

            // countABC must be 0 before animationABC starts, so that the ball groups appear at
            // their ticks: a to g after 5 s, h to p after 10 s, and so on.
            countABC = 0
            playSoundWithName("z_tap")
            // Clears anything pending from another mode before the song timeline starts.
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
            // rotationCD turns btnSong by 1 degree per post until stopSong clears mHandler.
            rotationCD()

            findViewById<TextView>(R.id.lblTitleABC).text = "Song ABC"

        }

        // step is not reset here, so the lesson continues from whatever value step already holds.
        // The welcome and the Next and Try again buttons follow on timers set in startLession.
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

        findViewById<Button>(R.id.btnSong).visibility = View.GONE

        //===== Phonic Data ======
        phonicsLetter!!.setOnClickListener { playSoundStep(phonics[indexPhonic].phonic!!) }
        // Tapping the letter card or the word card replays the current entry's phonic or example
        // clip through mediaPlayer. phonicPlayer and its auto-advance are left untouched.
        phonicsWord!!.setOnClickListener { playSoundStep(phonics[indexPhonic].example!!) }


    }


 //=============================Start Lession========================================
      fun startLession(){

        // The layout width is the full screen on phones and 500 dp on tablets, matching the board
        // width set in onCreate.
        var currentWidth=widthDevice

        if(isTablet(this))
            currentWidth= dpsToPixels(this,500)
        findViewById<TextView>(R.id.lblTitleABC).text = "Learn Song ABC"
        lblStep_1!!.layoutParams.width = currentWidth - dpsToPixels(this,80)
        // Try again and Next sit side by side 80 dp below the middle. Try again starts 55 dp left
        // of centre and Next starts 20 dp right of it. With currentWidth 1000 px at density 2,
        // that puts Try again at 500 - 110 = 390 and Next at 540, so the two 70 px buttons leave
        // an 80 px gap.
        btnTryAgain!!.translationX = (currentWidth / 2 ).toFloat() - dpsToPixels(this,55)
        btnTryAgain!!.translationY = (heightDevice / 2f ) + dpsToPixels(this,80)
        btnNext!!.translationX = ((currentWidth/2)).toFloat() +dpsToPixels(this,20)
        btnNext!!.translationY = (heightDevice / 2f )+ dpsToPixels(this,80)
        //Class room image
        className!!.translationX = ((widthDevice- dpsToPixels(this,256)) / 2f )
        className!!.translationY = (heightDevice / 2f - dpsToPixels(this,250).toFloat())
        className!!.setBackgroundResource(R.drawable.ic_singing_lession)

        lblStep_1!!.layoutParams.width = currentWidth - dpsToPixels(this,80)
        lblStep_1!!.translationX = dpsToPixels(this,40).toFloat()
        lblStep_1!!.translationY = (heightDevice / 2f ) + dpsToPixels(this,40)
        //Back
        btnBack!!.visibility= View.GONE
        className!!.visibility= View.VISIBLE
        className!!.animate().alpha(1.0f).duration=300
        // Restores the 300 dp board height and its centring, in case phonics left the board at 350
        // dp.
        charlkboard!!.translationY = (heightDevice / 2f ) - dpsToPixels(this, 300) / 2
        charlkboard!!.layoutParams.height = dpsToPixels(this, 300)
        charlkboard!!.visibility=View.VISIBLE
        charlkboard!!.animate().alpha(1.0f).duration=300
        // The spoken welcome starts 1 s after the lesson opens.
        hander.postDelayed({

            animationWellcom()
        }, 1000)
        // startLession2() is called now, but only to build the Runnable. Its body runs at 10.5 s,
        // when it removes the lesson image and shows Try again and Next. Both posts are on hander,
        // so calling stopSong before then cancels them.
        hander.postDelayed(startLession2(), 10500)
        findViewById<GridView>(R.id.mainCollection).visibility = View.GONE
    }

    // Each call returns a new Runnable. Nothing runs until that Runnable is posted and its delay
    // has passed.
    private fun startLession2(): Runnable = Runnable {
        className!!.visibility = View.GONE
        className!!.setBackgroundResource(0)
        btnTryAgain!!.visibility = View.VISIBLE
        btnNext!!.visibility = View.VISIBLE
    }
//============================Start phonics=================================
     fun startLearnPhonics() {

        // Switches Next, Back and Try again over to phonics and enables the checks in
        // playPhonicCompletion that let cards advance.
        isPlayPhonics=true

         // The grid stays disabled until the last card has finished. The index 41 branch in
         // playPhonicCompletion is what enables it again.
         findViewById<GridView>(R.id.mainCollection).isEnabled=false
         var currentWidth=widthDevice
         if(isTablet(this))
             currentWidth= dpsToPixels(this,500)
        findViewById<TextView>(R.id.lblTitleABC).text = "Phonic Sounds"

        // The three buttons sit 110 dp below the middle: Back 95 dp left of centre, Try again 17
        // dp left of it, and Next 60 dp right of it. Try again's 35 dp width then spans from -17
        // dp to +18 dp, which centres it.
        btnBack!!.translationX = ((currentWidth/2)).toFloat() - dpsToPixels(this,95)
        btnBack!!.translationY = (heightDevice / 2f ) + dpsToPixels(this,110)
        btnNext!!.translationX = ((currentWidth/2)).toFloat() + dpsToPixels(this,60)
        btnNext!!.translationY = (heightDevice / 2f ) + dpsToPixels(this,110)
        btnTryAgain!!.translationX = ((currentWidth/2)).toFloat() - dpsToPixels(this,17)
        btnTryAgain!!.translationY = (heightDevice / 2f ) + dpsToPixels(this,110)
        // The board grows to 350 dp for the cards and is recentred, so translationY = heightDevice
        // / 2 - 175 dp.
        charlkboard!!.translationY = (heightDevice / 2f ) - dpsToPixels(this, 350) / 2
        charlkboard!!.layoutParams.height = dpsToPixels(this, 350)
        charlkboard!!.visibility=View.VISIBLE
        charlkboard!!.animate().alpha(1.0f).duration=300
        //Class room image
        className!!.translationX = ((widthDevice- dpsToPixels(this,256)) / 2f )
        className!!.translationY = (heightDevice / 2f - dpsToPixels(this,250).toFloat())
        className!!.setBackgroundResource(R.drawable.ic_phonic_lession)

        lblStep_1!!.translationX = dpsToPixels(this,40).toFloat()
        lblStep_1!!.layoutParams.width = currentWidth - dpsToPixels(this,80)
        lblStep_1!!.translationY = (heightDevice / 2f ) - dpsToPixels(this,160)

        // The two 100 dp cards sit 100 dp above the middle. The letter card runs from 110 dp to 10
        // dp left of centre and the word card from 10 dp to 110 dp right of it, which leaves a 20
        // dp gap between them.
        phonicsLetter!!.translationX =  ((currentWidth/2)  - dpsToPixels(this,110)).toFloat()
        phonicsLetter!!.translationY = (heightDevice / 2f ) - dpsToPixels(this,100)
        phonicsWord!!.translationX = ((currentWidth/2)   + dpsToPixels(this,10)).toFloat()
        phonicsWord!!.translationY = (heightDevice / 2f ) - dpsToPixels(this,100)

        // The cards are made visible but stay transparent. playPhonic fades the letter card in at
        // once, and the word card fades in only after the clip ends.
        phonicsLetter!!.visibility=View.VISIBLE
        phonicsLetter!!.animate().alpha(0f).duration=0
        phonicsWord!!.visibility=View.VISIBLE
        phonicsWord!!.animate().alpha(0f).duration=0

        btnBack!!.visibility=View.VISIBLE
        btnNext!!.visibility=View.VISIBLE
        btnTryAgain!!.visibility=View.VISIBLE
        lblStep_1!!.visibility=View.VISIBLE
        btnBack!!.animate().alpha(1f).duration=300
        btnNext!!.animate().alpha(1f).duration=300
        btnTryAgain!!.animate().alpha(1f).duration=300
        lblStep_1!!.animate().alpha(1f).duration=300
         // playPhonic replaces this text 500 ms later with the entry's type and its position.
         lblStep_1!!.text="1/"+ "42"

        // The first card plays after 500 ms. The post is on hander, so calling stopSong within
        // that time cancels it.
        hander.postDelayed({

            playPhonic(indexPhonic)

        },500)
    }
    //=========================Play phonic=================================
    fun playPhonic(index: Int) {

        // Builds the label from the entry. For index 0, whose type is Vowel, it reads "(Vowel) -
        // 1/42".
        val max = phonics.size
        // index must be in 0..phonics.size-1. Next, Back and the auto-advance keep it in that
        // range.
        var letter = phonics[index].type!!
        lblStep_1!!.text = "("+letter+") - " + (index +1) + "/" + max
        // Cancels any auto-advance still pending from the previous card, so pressing Next or Back
        // during that delay does not move two cards.
        hander.removeCallbacksAndMessages(null)

        var currentWidth=  widthDevice

        if(isTablet(this))
              currentWidth= dpsToPixels(this,500)

        phonicsWord!!.animate().alpha(0f).duration=0
        phonicsLetter!!.animate().alpha(0f).duration=0
        finger!!.visibility=View.VISIBLE
        finger!!.animate().alpha(1f).duration=300
        // Starts the finger left of centre, under the letter card, at half the width minus a
        // quarter of 250 dp. With currentWidth 1000 px at density 2, that is 500 - 125 = 375 px.
        finger!!.translationX = (currentWidth / 2.0).toFloat() -dpsToPixels(this,250)/4
        finger!!.translationY =  heightDevice.toFloat() /2

        phonicsLetter!!.setBackgroundResource(getIDImage(phonics.get(index).icon!!))
        // The word image uses the icon name with "_w" appended, for example i_icon_w for the first
        // entry.
        phonicsWord!!.setBackgroundResource(getIDImage((phonics.get(index).icon!!)+"_w"))
        phonicsLetter!!.animate().alpha(1f).duration=300

        // The previous player is stopped and released before a new one is created, so pressing
        // Next quickly does not leave two clips playing.
        if(phonicPlayer!=null){
            phonicPlayer!!.stop()
            phonicPlayer!!.release()
            phonicPlayer = null
        }
        phonicPlayer = MediaPlayer()
        var resourceName = phonics[index].phonic
        // The raw clip is addressed by name through an android.resource URI built from the package
        // name.
        var video = "android.resource://$packageName/raw/$resourceName"

        try {
            phonicPlayer!!.setDataSource(this, Uri.parse(video))
            // The completion listener captures this call's width and index. The card that follows
            // is read from indexPhonic when the listener fires.
            phonicPlayer!!.setOnCompletionListener(playPhonicCompletion(currentWidth,index))
            // prepare() is synchronous here, so start() can follow at once. Only IOException is
            // caught and logged. In that case no clip plays and no completion fires, so the
            // auto-advance stops at this card.
            phonicPlayer!!.prepare()
            phonicPlayer!!.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    //=======================Play phonic completion========================
    private fun playPhonicCompletion(currentWidth:Int,index: Int): MediaPlayer.OnCompletionListener = MediaPlayer.OnCompletionListener {


        // This runs when the card's clip has finished playing.
        finger!!.visibility=View.VISIBLE

        var widthDef= (phonicsWord!!.layoutParams.width- phonicsWord!!.layoutParams.width)

        // After items 0, 7, 14, 21, 28, 35 and the last the finger slides right of centre, to the
        // word; after all others it slides left, offset by widthDef. The word fades in in place.
        if( index %7==0 || index==41){

            // With currentWidth 1000 px at density 2, the finger ends at 500 + 140 = 640 px, under
            // the word card. The word fades in over the same 1.5 s after a 0.5 s delay.
            finger!!.animate().translationX(currentWidth/2 +dpsToPixels(this,70).toFloat()).setInterpolator(AccelerateDecelerateInterpolator()).setDuration(1500).setStartDelay(500)

            phonicsWord!!.animate().alpha(1f).setInterpolator(AccelerateDecelerateInterpolator()).setDuration(1500).setStartDelay(500)


            // Cards advance only while phonics is still active. Each posted callback checks the
            // flag again, because stopSong may run during the delay.
            if(isPlayPhonics){
                // After the last card the chain ends: 1 s later the finger hides and the grid is
                // enabled, and no further card plays.
                if(index==41){
                    hander.postDelayed({

                        if(!isPlayPhonics) return@postDelayed
                        finger!!.visibility=View.GONE
                        findViewById<GridView>(R.id.mainCollection).isEnabled=true

                    },1000)
                }else {
                    hander.postDelayed({
                        if(!isPlayPhonics) return@postDelayed
                        // The pre-increment moves indexPhonic to the next card before playPhonic
                        // reads it. This keeps the shared index in step with the label and with
                        // the Next and Back buttons.
                        playPhonic(++indexPhonic)
                    }, 700)
                }

            }

        }else{

            finger!!.animate().translationX(currentWidth/2- dpsToPixels(this,100).toFloat() -widthDef).setInterpolator(AccelerateDecelerateInterpolator()).setDuration(1500).setStartDelay(500)

            phonicsWord!!.animate().alpha(1f).setInterpolator(AccelerateDecelerateInterpolator()).setDuration(1500).setStartDelay(500)

            if(isPlayPhonics){
                // In this branch the next card follows after 1000 ms. In the branch above, cards
                // whose index is a multiple of 7 are followed after 700 ms.
                hander.postDelayed({
                    if(!isPlayPhonics) return@postDelayed
                    playPhonic(++indexPhonic)
                },1000)
            }
        }
    }

    // Returns the screen to the menu from any mode. It cancels pending posts on both handlers,
    // releases both players, hides the lesson, phonics and ball views, and re-enables the menu
    // buttons. step and indexPhonic keep their values.
    fun stopSong(){
        // This is set first, so any auto-advance callback that still runs sees phonics as stopped.
        isPlayPhonics = false
        finger!!.visibility = View.GONE

        phonicsWord!!.visibility = View.GONE
        phonicsLetter!!.visibility = View.GONE
        phonicsWord!!.animate().alpha(0f).setDuration(300)

        var lblTitleABC = findViewById<TextView>(R.id.lblTitleABC)
        // Puts the screen back in its menu state: the "Menu" title, the menu visible and enabled,
        // and the grid disabled and faded out.
        lblTitleABC.setText("Menu")

        findViewById<FrameLayout>(R.id.viewMenu).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.viewMenu).animate().alpha(1f).setDuration(300)
        findViewById<FrameLayout>(R.id.viewMenu).isEnabled = true


        findViewById<GridView>(R.id.mainCollection).isEnabled = false
        findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(300)

        // Clears every pending post on this handler and on mHandler. Callbacks posted through the
        // separate Handler in animalFadeInOut are not removed here.
        hander.removeCallbacksAndMessages(null)
        mHandler.removeCallbacksAndMessages(null)
        // Both players are stopped, released and set to null. The next play creates a fresh
        // player.
        if (mediaPlayer != null) {
            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
            }
            if (mediaPlayer != null) {
                mediaPlayer!!.release()
            }
            mediaPlayer = null
        }
        if (phonicPlayer != null) {
            if (phonicPlayer != null) {
                phonicPlayer!!.stop()
            }
            if (phonicPlayer != null) {
                phonicPlayer!!.release()
            }
            phonicPlayer = null
        }
        // Hides the stop button, enables the song and auto buttons again, and resets btnSong's
        // spin angle to 0.
        findViewById<Button>(R.id.btnAutoStop).visibility = View.GONE
        findViewById<Button>(R.id.btnSong).alpha = 1f

        findViewById<Button>(R.id.btnAuto).alpha = 1f
        findViewById<Button>(R.id.btnAuto).isEnabled = true
        findViewById<Button>(R.id.btnSong).isEnabled = true
        findViewById<Button>(R.id.btnSong).rotation = 0f
        findViewById<Button>(R.id.btnSong).visibility = View.GONE

        for(v in childViewsBall){
            v.visibility = View.GONE
        }



        // Clears the lesson and welcome texts and hides the lesson controls.
        className!!.visibility = View.GONE
        btnBack!!.animate().alpha(0f).setDuration(0)


        lblStep_1!!.text = ""
        lblWellcome!!.text = ""
        btnBack!!.visibility = View.GONE
        btnNext!!.visibility = View.GONE
        btnTryAgain!!.visibility = View.GONE


        charlkboard!!.animate().alpha(0f).setDuration(300)
        className!!.animate().alpha(0f).setDuration(300)



        // The loop indexes 0..25 in both lists, so addAllAlphabet and initBall must have filled
        // them first.
        hander.removeCallbacksAndMessages(null)
        for (index in 0..25) {
            childViewsBall[index].animate().alpha(0f).setDuration(0)
            childViews[index].animate().alpha(0f).setDuration(0)
        }
    }
    override fun onPause() {
        super.onPause()
        isFinishing
    }

    override fun onResume() {
        super.onResume()
    }

    // Handles a tap on a grid cell: it shows the letter's picture in imgCenter, plays the letter's
    // sound, and rebuilds the grid so the tapped cell is marked.
    fun didSelectedItemGridview(select: Int) {
        // The drawable name is the letter written twice, so tapping "a" loads drawable aa.
        // getIdentifier returns 0 when no drawable has that name.
        val itemName = currentList[select] + currentList[select]
        val resID = resources.getIdentifier(itemName, "drawable", packageName)

        val imageView = findViewById<ImageView>(R.id.imgCenter)
        imageView.setImageResource(resID)

        currentList[select].replace("n", "", true)
        // The sound is the single letter, so the first cell plays raw resource a.
        playSoundWithName(currentList[select])
        // Shows pupImage for about a second and blocks further grid taps during that time.
        animalFadeInOut()

        val gridView = findViewById<GridView>(R.id.mainCollection)
        // The adapter is set again with indexAnimation pointing at the tapped cell, which makes
        // the grid rebuild its cells.
        val adapter = gridView.adapter as? ImageAdapter
        adapter?.isLowercase = true
        adapter?.imagelist = currentList
        adapter?.indexAnimation = select
        findViewById<GridView>(R.id.mainCollection).invalidate()
        findViewById<GridView>(R.id.mainCollection).adapter = adapter
    }


    // Plays a one-second fade from opaque to transparent on pupImage.
    fun fadeIn() {
        val fadeIn = AlphaAnimation(1f, 0f)
        fadeIn.duration = 1000
        fadeIn.repeatCount = Animation.ABSOLUTE
        fadeIn.repeatMode = Animation.REVERSE
        findViewById<FrameLayout>(R.id.pupImage).startAnimation(fadeIn)
    }

    fun animalFadeInOut() {
        findViewById<FrameLayout>(R.id.pupImage).animate().alpha(0f).setDuration(400)
        findViewById<FrameLayout>(R.id.pupImage).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.pupImage).animate().alpha(1f).setDuration(400)
        findViewById<GridView>(R.id.mainCollection).isEnabled = false
        // A new Handler is used here. After 1 s it fades the picture out and enables the grid
        // again.
        Handler().postDelayed({
            findViewById<FrameLayout>(R.id.pupImage).animate().alpha(0f).setDuration(400)
            findViewById<GridView>(R.id.mainCollection).isEnabled = true
        }, 1000)
    }


    // Sizes the grid for 5 columns and gives the adapter the letter list and a cell width derived
    // from the screen.
    fun settingData() {
        // setupData runs first, so currentList holds the 26 letters before it is handed to the
        // adapter.
        setupData()
        var wishSize: Float
        // Phones use the screen width minus 80 dp, and tablets use a fixed 500 dp. The ball layer
        // is given the full width or 500 dp to match.
        if (!isTablet(this)) {
            numberOfColum = 6
            numberOfRow = 5
            wishSize = (widthDevice - dpsToPixels(this, 80)).toFloat()
            findViewById<FrameLayout>(R.id.viewSongBall).layoutParams.width = widthDevice

        } else {
            numberOfColum = 6
            numberOfRow = 5
            wishSize = dpsToPixels(this, 500).toFloat()
            findViewById<FrameLayout>(R.id.viewSongBall).layoutParams.width = dpsToPixels(this, 500)
        }

        widthItem = (0f - (numberOfRow - 1) * 2 - 6) / numberOfRow
        findViewById<GridView>(R.id.mainCollection).numColumns = numberOfRow
        val layParam = findViewById<GridView>(R.id.mainCollection).layoutParams
        // The grid is made 10 px wider than the content width.
        layParam.width = wishSize.toInt() + 10
        findViewById<GridView>(R.id.mainCollection).layoutParams = layParam
        findViewById<GridView>(R.id.mainCollection).isVerticalScrollBarEnabled = false
        findViewById<GridView>(R.id.mainCollection).isHorizontalScrollBarEnabled = false
        val gridView = findViewById<GridView>(R.id.mainCollection)
        val adapter = gridView.adapter as? ImageAdapter
        adapter?.isLowercase = true
        adapter?.imagelist = currentList
        // The cell width subtracts 2 px for each of the 4 gaps between the 5 columns plus 6 px,
        // then divides by 5. For wishSize 1000 px, (1000 - 8 - 6) / 5 = 197.2, truncated to 197.
        adapter?.widthItem = ((wishSize - (numberOfRow - 1) * 2 - 6) / numberOfRow).toInt()
        findViewById<GridView>(R.id.mainCollection).invalidate()
        // Setting the adapter again makes the grid redraw with the new list and cell width.
        findViewById<GridView>(R.id.mainCollection).adapter = adapter
    }

    // Divides by densityDpi / 160. For example, 300 px at 480 dpi gives 300 / 3 = 100 dp, without
    // rounding.
    fun convertPixelsToDp(px: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        val dp = px / (metrics.densityDpi / 160f)
        return dp
    }

    // This is the same conversion, rounded to the nearest integer. For example, 100 px at 240 dpi
    // gives 66.7, which is returned as 67.
    private fun pixelsToDps(context: Context, pixels: Int): Int {
        val r = context.resources
        val dps = Math.round(pixels / (r.displayMetrics.densityDpi / 160f))
        return dps
    }

    // applyDimension multiplies by the display density, and toInt truncates the result. For
    // example, 35 dp at density 2.625 gives 91.875 and returns 91. A value built from several
    // calls can therefore differ by a pixel from one computed in a single call.
    internal fun dpsToPixels(activity: Activity, dps: Int): Int {
        val r = activity.resources
        val pixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dps.toFloat(),
            r.displayMetrics
        ).toInt()
        return pixels
    }

    // Restarts the ball timeline from tick 0.
    fun startPlayAnimation(){
        countABC = 0
        animationABC()
    }

    // Runs one tick of the sung-song timeline for the balls. It shows and moves the group that
    // belongs to the current countABC and then posts the next tick.
    fun animationABC() {
        // These are the ball row heights: line1y is 250 dp above the middle, line2y is 125 dp
        // above it, and endLine is 90 dp above the bottom. With heightDevice 2000 px at density 2,
        // they are 500, 750 and 1820.
        val line1y = (heightDevice / 2) - dpsToPixels(this, 250)
        val line2y = (heightDevice / 2) - dpsToPixels(this, 125)
        val endLine = heightDevice - dpsToPixels(this, 90)

        // Groups appear at ticks 5, 10, 14, 17 and 19, and again 28 ticks later at 33, 38, 42, 45
        // and 47. Tick 56 sends the first 16 balls across once more. Any other tick only schedules
        // the next one.
        when (countABC) {

            // line 1
            5, 33 -> {
                // a to d show at line1y and e to g at line2y over 3.6 s. At 6 s all seven start a
                // 5 s move from their row past the top edge. These delays count from this tick,
                // while later ticks keep firing every second.
                childViewsBall[0].apply {
                    translationY = line1y.toFloat()
                    visibility = View.VISIBLE
                    animate().alpha(1f).setDuration(300)
                }
                hander.postDelayed({
                    childViewsBall[1].apply {
                        translationY = line1y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 800)
                hander.postDelayed({
                    childViewsBall[2].apply {
                        translationY = line1y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 1350)
                hander.postDelayed({
                    childViewsBall[3].apply {
                        translationY = line1y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 1800)

                // line 2
                hander.postDelayed({
                    childViewsBall[4].apply {
                        translationY = line2y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 2600)
                hander.postDelayed({
                    childViewsBall[5].apply {
                        translationY = line2y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 3200)
                hander.postDelayed({
                    childViewsBall[6].apply {
                        translationY = line2y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 3600)

                hander.postDelayed({
                    // animator negates its target, so in the example each of these balls runs from
                    // 500 px to -1820 px.
                    animator(childViewsBall[0], line1y.toFloat(), endLine.toFloat(), 5000)
                    animator(childViewsBall[1], line1y.toFloat(), endLine.toFloat(), 5000)
                    animator(childViewsBall[2], line1y.toFloat(), endLine.toFloat(), 5000)
                    animator(childViewsBall[3], line1y.toFloat(), endLine.toFloat(), 5000)

                    animator(childViewsBall[4], line2y.toFloat(), endLine.toFloat(), 5000)
                    animator(childViewsBall[5], line2y.toFloat(), endLine.toFloat(), 5000)
                    animator(childViewsBall[6], line2y.toFloat(), endLine.toFloat(), 5000)
                }, 6000)
            }

            // h to k show at col2y, 20 dp below the middle, and l to p at col3y, 150 dp below it.
            // At 4 s all nine move down to +heightDevice, below the bottom edge, because animator
            // negates the -heightDevice it is given.
            10, 38 -> {
                val col2y = (heightDevice / 2) + dpsToPixels(this, 20)
                val col3y = (heightDevice / 2) + dpsToPixels(this, 150)

                childViewsBall[7].apply {
                    translationY = col2y.toFloat()
                    visibility = View.VISIBLE
                    animate().alpha(1f).setDuration(300)
                }
                hander.postDelayed({
                    childViewsBall[8].apply {
                        translationY = col2y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 500)
                hander.postDelayed({
                    childViewsBall[9].apply {
                        translationY = col2y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 1000)
                hander.postDelayed({
                    childViewsBall[10].apply {
                        translationY = col2y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 1500)
                hander.postDelayed({
                    childViewsBall[11].apply {
                        translationY = col3y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 2000)
                hander.postDelayed({
                    childViewsBall[12].apply {
                        translationY = col3y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 2250)
                hander.postDelayed({
                    childViewsBall[13].apply {
                        translationY = col3y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 2500)
                hander.postDelayed({
                    childViewsBall[14].apply {
                        translationY = col3y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 2750)
                hander.postDelayed({
                    childViewsBall[15].apply {
                        translationY = col3y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 3000)


                hander.postDelayed({
                    animator(childViewsBall[7], col2y.toFloat(), -heightDevice.toFloat(), 5000)
                    animator(childViewsBall[8], col2y.toFloat(), -heightDevice.toFloat(), 5000)
                    animator(childViewsBall[9], col2y.toFloat(), -heightDevice.toFloat(), 5000)
                    animator(childViewsBall[10], col2y.toFloat(), -heightDevice.toFloat(), 5000)
                    animator(childViewsBall[11], col3y.toFloat(), -heightDevice.toFloat(), 5000)
                    animator(childViewsBall[12], col3y.toFloat(), -heightDevice.toFloat(), 5000)

                    animator(childViewsBall[13], col3y.toFloat(), -heightDevice.toFloat(), 5000)
                    animator(childViewsBall[14], col3y.toFloat(), -heightDevice.toFloat(), 5000)
                    animator(childViewsBall[15], col3y.toFloat(), -heightDevice.toFloat(), 5000)

                }, 4000)
            }

            // q, r and s show at line1y within 1.7 s and start their 5 s climb at 5 s.
            14, 42 -> {
                childViewsBall[16].apply {
                    translationY = line1y.toFloat()
                    visibility = View.VISIBLE
                    animate().alpha(1f).setDuration(300)
                }
                hander.postDelayed({
                    childViewsBall[17].apply {
                        translationY = line1y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 700)
                hander.postDelayed({
                    childViewsBall[18].apply {
                        translationY = line1y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 1700)
                hander.postDelayed({
                    animator(childViewsBall[16], line1y.toFloat(), endLine.toFloat(), 5000)
                    animator(childViewsBall[17], line1y.toFloat(), endLine.toFloat(), 5000)
                    animator(childViewsBall[18], line1y.toFloat(), endLine.toFloat(), 5000)
                }, 5000)
            }

            // t, u and v show at line2y. Their 6 s climb starts at 8 s, by which time tick 19 (or
            // 47) has already begun the next group.
            17, 45 -> {
                childViewsBall[19].apply {
                    translationY = line2y.toFloat()
                    visibility = View.VISIBLE
                    animate().alpha(1f).setDuration(300)
                }

                hander.postDelayed({
                    childViewsBall[20].apply {
                        translationY = line2y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 650)

                hander.postDelayed({
                    childViewsBall[21].apply {
                        translationY = line2y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 1150)

                hander.postDelayed({
                    animator(childViewsBall[19], line2y.toFloat(), endLine.toFloat(), 6000)
                    animator(childViewsBall[20], line2y.toFloat(), endLine.toFloat(), 6000)
                    animator(childViewsBall[21], line2y.toFloat(), endLine.toFloat(), 6000)
                }, 8000)
            }

            // w to z appear 25 dp below the middle, about 1.2 s apart, and sink off the bottom
            // over 6 s starting at 7 s.
            19, 47 -> {
                val y23 = (heightDevice / 2) + dpsToPixels(this, 25)
                val end23 = heightDevice - dpsToPixels(this, 90)

                childViewsBall[22].apply {
                    translationY = y23.toFloat()
                    visibility = View.VISIBLE
                    animate().alpha(1f).setDuration(300)
                }

                hander.postDelayed({
                    childViewsBall[23].apply {
                        translationY = y23.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 1300)
                hander.postDelayed({
                    childViewsBall[24].apply {
                        translationY = y23.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 2500)
                hander.postDelayed({
                    childViewsBall[25].apply {
                        translationY = y23.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 3700)

                hander.postDelayed({
                    animator(childViewsBall[22], y23.toFloat(), -heightDevice.toFloat(), 6000)
                    animator(childViewsBall[23], y23.toFloat(), -heightDevice.toFloat(), 6000)
                    animator(childViewsBall[24], y23.toFloat(), -heightDevice.toFloat(), 6000)
                    animator(childViewsBall[25], y23.toFloat(), -heightDevice.toFloat(), 6000)
                }, 7000)
            }

            // Tick 56 sends the first 16 balls on a 20 s run from heightDevice to -endLine, that
            // is from the bottom edge up past the top. They go in four waves 2 s apart.
            56 -> {
                animator(childViewsBall[0], heightDevice.toFloat(), endLine.toFloat(), 20000)
                animator(childViewsBall[1], heightDevice.toFloat(), endLine.toFloat(), 20000)
                animator(childViewsBall[2], heightDevice.toFloat(), endLine.toFloat(), 20000)
                animator(childViewsBall[3], heightDevice.toFloat(), endLine.toFloat(), 20000)

                hander.postDelayed({
                    animator(childViewsBall[4], heightDevice.toFloat(), endLine.toFloat(), 20000)
                    animator(childViewsBall[5], heightDevice.toFloat(), endLine.toFloat(), 20000)
                    animator(childViewsBall[6], heightDevice.toFloat(), endLine.toFloat(), 20000)
                }, 2000)

                hander.postDelayed({
                    animator(childViewsBall[7], heightDevice.toFloat(), endLine.toFloat(), 20000)
                    animator(childViewsBall[8], heightDevice.toFloat(), endLine.toFloat(), 20000)
                    animator(childViewsBall[9], heightDevice.toFloat(), endLine.toFloat(), 20000)
                    animator(childViewsBall[10], heightDevice.toFloat(), endLine.toFloat(), 20000)
                }, 4000)


                hander.postDelayed({
                    animator(childViewsBall[11], heightDevice.toFloat(), endLine.toFloat(), 20000)
                    animator(childViewsBall[12], heightDevice.toFloat(), endLine.toFloat(), 20000)
                    animator(childViewsBall[13], heightDevice.toFloat(), endLine.toFloat(), 20000)
                    animator(childViewsBall[14], heightDevice.toFloat(), endLine.toFloat(), 20000)
                    animator(childViewsBall[15], heightDevice.toFloat(), endLine.toFloat(), 20000)
                }, 6000)
            }
        }

        // move next
        hander.postDelayed({
            // The timeline does not stop by itself. Each tick posts the next one on hander, and
            // only clearing hander ends it, as stopSong does.
            countABC += 1
            animationABC()
        }, 1000)
    }

    // Lays out the ball-shaped letter buttons and the alphabet letter buttons on the screen, and
    // positions and styles the try-again and next buttons, the step label and the finger image.
    fun initBall() {

        var height = heightDevice
        var activity = this
        var margin = dpsToPixels(activity,90)
        var width = dpsToPixels(activity, 50)
        // The layout width is the full screen on phones and 500 dp on tablets.
        var width_main = widthDevice
        if (isTablet(this)){
            width_main = dpsToPixels(activity,500)
        }
        var height_main = heightDevice / 2
        var marginBetwen = dpsToPixels(activity, 160)

        // row1, row2 and row3 divide the width into 5, 4 and 6 parts, and a row of 4, 3 or 5 balls
        // sits on the inner division points. With width_main 1000 px, row1 is 200, row2 is 250 and
        // row3 is 166.
        var row1 = width_main / 5
        var row2 = width_main / 4
        var row3 = width_main / 6
        // These are three row heights: 250 dp and 125 dp above the middle, and 50 dp below it.
        var padding = heightDevice/2 - (dpsToPixels(activity, 250))
        var padding2 = heightDevice/2 - (dpsToPixels(activity, 125))
        var padding3 = heightDevice/2 + (dpsToPixels(activity, 50))


        // Subtracting width/2 centres the 50 dp ball on its division point. With row1 200 px and
        // width 100 px, a sits at x 150.
        var btn = createAlphabet((row1 - width/2 ).toFloat(), (padding).toFloat())
        btn.setBackgroundResource(getIDImage("aa_ball"))
        // The balls are added in a to z order, so childViewsBall[i] is the i-th letter, which the
        // indices in animationABC rely on.
        childViewsBall.add(btn)

        var btn2 = createAlphabet((row1 * 2 - width/2).toFloat(), (padding).toFloat())
        btn2.setBackgroundResource(getIDImage("bb_ball"))
        childViewsBall.add(btn2)

        var btn3 = createAlphabet((row1 * 3 - width/2).toFloat(), (padding).toFloat())
        btn3.setBackgroundResource(getIDImage("cc_ball"))
        childViewsBall.add(btn3)

        var btn4 = createAlphabet((row1 * 4 - width/2).toFloat(), (padding).toFloat())
        btn4.setBackgroundResource(getIDImage("dd_ball"))
        childViewsBall.add(btn4)

        var btn5 = createAlphabet((row2 - width/2).toFloat(), (padding2).toFloat())
        btn5.setBackgroundResource(getIDImage("ee_ball"))
        childViewsBall.add(btn5)

        var btn6 = createAlphabet((row2 * 2 - width/2).toFloat(), (padding2).toFloat())
        btn6.setBackgroundResource(getIDImage("ff_ball"))
        childViewsBall.add(btn6)

        var btn7 = createAlphabet((row2 * 3 - width/2).toFloat(), (padding2).toFloat())
        btn7.setBackgroundResource(getIDImage("gg_ball"))
        childViewsBall.add(btn7)



        // Groups reuse the same x positions. animationABC sets each ball's translationY again
        // before showing it.
        var btn8 = createAlphabet((row1 - width/2 ).toFloat(), (padding).toFloat())
        btn8.setBackgroundResource(getIDImage("hh_ball"))
        childViewsBall.add(btn8)

        var btn9 = createAlphabet((row1 * 2 - width/2).toFloat(), (padding).toFloat())
        btn9.setBackgroundResource(getIDImage("ii_ball"))
        childViewsBall.add(btn9)

        var btn10 = createAlphabet((row1 * 3 - width/2).toFloat(), (padding).toFloat())
        btn10.setBackgroundResource(getIDImage("jj_ball"))
        childViewsBall.add(btn10)


        var btn11 = createAlphabet((row1 * 4 - width/2).toFloat(), (padding).toFloat())
        btn11.setBackgroundResource(getIDImage("kk_ball"))
        childViewsBall.add(btn11)



        var btn12 = createAlphabet((row3 - width/2).toFloat(), (padding2).toFloat())
        btn12.setBackgroundResource(getIDImage("ll_ball"))
        childViewsBall.add(btn12)


        var btn13 = createAlphabet((row3 * 2 - width/2).toFloat(), (padding2).toFloat())
        btn13.setBackgroundResource(getIDImage("mm_ball"))
        childViewsBall.add(btn13)


        var btn14 = createAlphabet((row3 * 3 - width/2).toFloat(), (padding2).toFloat())
        btn14.setBackgroundResource(getIDImage("nn_ball"))
        childViewsBall.add(btn14)



        var btn15 = createAlphabet((row3 * 4 - width/2).toFloat(), (padding2).toFloat())
        btn15.setBackgroundResource(getIDImage("oo_ball"))
        childViewsBall.add(btn15)



        var btn16 = createAlphabet((row3 * 5 - width/2).toFloat(), (padding2).toFloat())
        btn16.setBackgroundResource(getIDImage("pp_ball"))
        childViewsBall.add(btn16)

        // q, r and s use the 4-part row, and t, u and v use the same x positions one line lower.
        var btn17 = createAlphabet((row2 - width/2).toFloat(), (padding).toFloat())
        btn17.setBackgroundResource(getIDImage("qq_ball"))
        childViewsBall.add(btn17)


        var btn18 = createAlphabet((row2 * 2 - width/2).toFloat(), (padding).toFloat())
        btn18.setBackgroundResource(getIDImage("rr_ball"))
        childViewsBall.add(btn18)


        var btn19 = createAlphabet((row2 * 3 - width/2).toFloat(), (padding).toFloat())
        btn19.setBackgroundResource(getIDImage("ss_ball"))
        childViewsBall.add(btn19)


        var btn20 = createAlphabet((row2 - width/2).toFloat(), (padding2).toFloat())
        btn20.setBackgroundResource(getIDImage("tt_ball"))
        childViewsBall.add(btn20)


        var btn21 = createAlphabet((row2 * 2 - width/2).toFloat(), (padding2).toFloat())
        btn21.setBackgroundResource(getIDImage("uu_ball"))
        childViewsBall.add(btn21)



        var btn22 = createAlphabet((row2 * 3 - width/2).toFloat(), (padding2).toFloat())
        btn22.setBackgroundResource(getIDImage("vv_ball"))
        childViewsBall.add(btn22)


        // w to z use the 5-part row on the lowest line, 50 dp below the middle.
        var btn23= createAlphabet((row1 - width/2).toFloat(), (padding3).toFloat())
        btn23.setBackgroundResource(getIDImage("ww_ball"))
        childViewsBall.add(btn23)


        var btn24= createAlphabet((row1 * 2- width/2F).toFloat(), (padding3).toFloat())
        btn24.setBackgroundResource(getIDImage("xx_ball"))
        childViewsBall.add(btn24)


        var btn25= createAlphabet((row1 * 3- width/2).toFloat(), (padding3).toFloat())
        btn25.setBackgroundResource(getIDImage("yy_ball"))
        childViewsBall.add(btn25)


        var btn26= createAlphabet((row1 * 4- width/2F).toFloat(), (padding3).toFloat())
        btn26.setBackgroundResource(getIDImage("zz_ball"))
        childViewsBall.add(btn26)
    }

    // Builds the 26 board letters in a to z order, then sizes and places the lesson controls, then
    // calls initBall for the balls. The lesson code and stopSong rely on both lists holding 26
    // entries.
    fun addAllAlphabet() {

        var activity = this
        var width = dpsToPixels(activity, 50)
        var width_main = widthDevice
        if (isTablet(this)){
            width_main = dpsToPixels(activity,500)
        }

        var row1 = width_main / 5
        var row2 = width_main / 4
        var row3 = width_main / 6
        // These are the board rows: the top row is 110 dp above the middle, the second 40 dp above
        // it, and w to z 50 dp above it. With heightDevice 2000 px at density 2, they are 780, 920
        // and 900.
        var padding = heightDevice/2 - (dpsToPixels(activity, 110))
        var padding2 = heightDevice/2 - (dpsToPixels(activity, 50))
        var padding3 = heightDevice/2 - (dpsToPixels(activity, 40))






        // The letter groups share the same spots on the board. playStep shows only one slice at a
        // time and keeps the others transparent.
        var btn = createAlphabet_2((row1 - width/2 ).toFloat(), (padding).toFloat())
        btn.setBackgroundResource(getIDImage("aa"))
        childViews.add(btn)

        var btn2 = createAlphabet_2((row1 * 2 - width/2).toFloat(), (padding).toFloat())
        btn2.setBackgroundResource(getIDImage("bb"))
        childViews.add(btn2)

        var btn3 = createAlphabet_2((row1 * 3 - width/2).toFloat(), (padding).toFloat())
        btn3.setBackgroundResource(getIDImage("cc"))
        childViews.add(btn3)

        var btn4 = createAlphabet_2((row1 * 4 - width/2).toFloat(), (padding).toFloat())
        btn4.setBackgroundResource(getIDImage("dd"))
        childViews.add(btn4)

        var btn5 = createAlphabet_2((row2 - width/2).toFloat(), (padding3).toFloat())
        btn5.setBackgroundResource(getIDImage("ee"))
        childViews.add(btn5)

        var btn6 = createAlphabet_2((row2 * 2 - width/2).toFloat(), (padding3).toFloat())
        btn6.setBackgroundResource(getIDImage("ff"))
        childViews.add(btn6)

        var btn7 = createAlphabet_2((row2 * 3 - width/2).toFloat(), (padding3).toFloat())
        btn7.setBackgroundResource(getIDImage("gg"))
        childViews.add(btn7)



        var btn8 = createAlphabet_2((row1 - width/2 ).toFloat(), (padding).toFloat())
        btn8.setBackgroundResource(getIDImage("hh"))
        childViews.add(btn8)

        var btn9 = createAlphabet_2((row1 * 2 - width/2).toFloat(), (padding).toFloat())
        btn9.setBackgroundResource(getIDImage("ii"))
        childViews.add(btn9)

        var btn10 = createAlphabet_2((row1 * 3 - width/2).toFloat(), (padding).toFloat())
        btn10.setBackgroundResource(getIDImage("jj"))
        childViews.add(btn10)


        var btn11 = createAlphabet_2((row1 * 4 - width/2).toFloat(), (padding).toFloat())
        btn11.setBackgroundResource(getIDImage("kk"))
        childViews.add(btn11)



        var btn12 = createAlphabet_2((row3 - width/2).toFloat(), (padding3).toFloat())
        btn12.setBackgroundResource(getIDImage("ll"))
        childViews.add(btn12)


        var btn13 = createAlphabet_2((row3 * 2 - width/2).toFloat(), (padding3).toFloat())
        btn13.setBackgroundResource(getIDImage("mm"))
        childViews.add(btn13)


        var btn14 = createAlphabet_2((row3 * 3 - width/2).toFloat(), (padding3).toFloat())
        btn14.setBackgroundResource(getIDImage("nn"))
        childViews.add(btn14)



        var btn15 = createAlphabet_2((row3 * 4 - width/2).toFloat(), (padding3).toFloat())
        btn15.setBackgroundResource(getIDImage("oo"))
        childViews.add(btn15)



        var btn16 = createAlphabet_2((row3 * 5 - width/2).toFloat(), (padding3).toFloat())
        btn16.setBackgroundResource(getIDImage("pp"))
        childViews.add(btn16)

        var btn17 = createAlphabet_2((row2 - width/2).toFloat(), (padding).toFloat())
        btn17.setBackgroundResource(getIDImage("qq"))
        childViews.add(btn17)


        var btn18 = createAlphabet_2((row2 * 2 - width/2).toFloat(), (padding).toFloat())
        btn18.setBackgroundResource(getIDImage("rr"))
        childViews.add(btn18)


        var btn19 = createAlphabet_2((row2 * 3 - width/2).toFloat(), (padding).toFloat())
        btn19.setBackgroundResource(getIDImage("ss"))
        childViews.add(btn19)


        var btn20 = createAlphabet_2((row2 - width/2).toFloat(), (padding3).toFloat())
        btn20.setBackgroundResource(getIDImage("tt"))
        childViews.add(btn20)


        var btn21 = createAlphabet_2((row2 * 2 - width/2).toFloat(), (padding3).toFloat())
        btn21.setBackgroundResource(getIDImage("uu"))
        childViews.add(btn21)



        var btn22 = createAlphabet_2((row2 * 3 - width/2).toFloat(), (padding3).toFloat())
        btn22.setBackgroundResource(getIDImage("vv"))
        childViews.add(btn22)


        var btn23= createAlphabet_2((row1 - width/2).toFloat(), (padding2).toFloat())
        btn23.setBackgroundResource(getIDImage("ww"))
        childViews.add(btn23)


        var btn24= createAlphabet_2((row1 * 2- width/2F).toFloat(), (padding2).toFloat())
        btn24.setBackgroundResource(getIDImage("xx"))
        childViews.add(btn24)


        var btn25= createAlphabet_2((row1 * 3- width/2).toFloat(), (padding2).toFloat())
        btn25.setBackgroundResource(getIDImage("yy"))
        childViews.add(btn25)


        var btn26= createAlphabet_2((row1 * 4- width/2F).toFloat(), (padding2).toFloat())
        btn26.setBackgroundResource(getIDImage("zz"))
        childViews.add(btn26)

        // These are the lesson's Try again and Next positions. startLession sets the same values
        // again.
        btnTryAgain!!.setTranslationX(((width_main / 2).toFloat()  - dpsToPixels(activity, 55)))
        btnTryAgain!!.setTranslationY(heightDevice / 2F + dpsToPixels(activity, 80) )

        btnNext!!.setTranslationX(((width_main / 2) .toFloat()  + dpsToPixels(activity, 20)))
        btnNext!!.setTranslationY(heightDevice / 2F + dpsToPixels(activity, 80) )

        // The step label holds up to three white centred lines. It sits 40 dp in from each side
        // and 40 dp below the middle, under the board letters.
        lblStep_1!!.setText("")
        lblStep_1!!.getLayoutParams().width = width_main - dpsToPixels(activity, 80)
        lblStep_1!!.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
        lblStep_1!!.setTextSize(15F)
        lblStep_1!!.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        lblStep_1!!.setGravity(Gravity.CENTER)


        lblStep_1!!.setTextColor(Color.WHITE)
        lblStep_1!!.setMaxLines(3)
        lblStep_1!!.setMinLines(1)
        lblStep_1!!.setTranslationX(dpsToPixels(activity, 40).toFloat())
        lblStep_1!!.setTranslationY(heightDevice / 2.toFloat() + dpsToPixels(activity, 40))
        lblStep_1!!.setVisibility(View.VISIBLE)
        lblStep_1!!.animate().alpha(0f).setDuration(0)

        // The 50 dp finger starts hidden with tag "0". flash reads that tag to decide whether to
        // fade the finger in or out.
        finger!!.getLayoutParams().width = dpsToPixels(activity, 50)
        finger!!.getLayoutParams().height = dpsToPixels(activity, 50)
        finger!!.setImageResource(R.drawable.ic_finger)
        finger!!.setTranslationX((width_main / 2F))
        finger!!.setTranslationY(heightDevice / 2F + dpsToPixels(activity, 97) )
        finger!!.setVisibility(View.GONE)
        finger!!.animate().alpha(0f).setDuration(0)
        finger!!.setTag("0")

        // initBall runs last. It uses only the screen size values and this activity.
        initBall()



    }






  // Reads text aloud through mTTS at a slower rate, replacing anything already queued.
  fun speak(text: String) {
    mTTS.setSpeechRate(0.80f)
    // QUEUE_FLUSH drops anything still queued or being spoken, so each title or praise replaces
    // the one before it.
    mTTS.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
  }

  // Called once a second; countABC is the tick that decides which letter group of the song lights up.
  fun animationABCSong(){
    // Uses the same tick schedule as animationABC, but for the board letters. Each group fades in
    // letter by letter and later fades out, and only the alpha of childViews changes.
    when (countABC) {
      5, 33 -> {
        childViews[0].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)})
        hander.postDelayed({ childViews[1].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },800L)
        hander.postDelayed({ childViews[2].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },1350L)
        hander.postDelayed({ childViews[3].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },1800L)
        hander.postDelayed({ childViews[4].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },2600L)
        hander.postDelayed({ childViews[5].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },3100L)
        hander.postDelayed({ childViews[6].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },3600L)
        // At 4 s, a to g fade out together.
        hander.postDelayed({ for (i in 0..6) childViews[i].animate().alpha(0f).setDuration(300) },4000L)
      }
      10, 38 -> {
        childViews[7].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)})
        hander.postDelayed({ childViews[8].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },500L)
        hander.postDelayed({ childViews[9].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },1000L)
        hander.postDelayed({ childViews[10].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },1500L)
        hander.postDelayed({ childViews[11].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },2000L)
        hander.postDelayed({ childViews[12].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },2250L)
        hander.postDelayed({ childViews[13].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },2500L)
        hander.postDelayed({ childViews[14].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },2750L)
        hander.postDelayed({ childViews[15].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },3000L)
        // The fade at 3.5 s covers 0..15, which also clears any of a to g still shown.
        hander.postDelayed({ for (i in 0..15) childViews[i].animate().alpha(0f).setDuration(300) },3500L)
      }
      // q, r and s have no fade of their own. The fade at 1.7 s after tick 17 clears them together
      // with t, u and v.
      14, 42 -> {
        childViews[16].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)})
        hander.postDelayed({ childViews[17].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },700L)
        hander.postDelayed({ childViews[18].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },1700L)
      }
      17, 45 -> {
        childViews[19].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)})
        hander.postDelayed({ childViews[20].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },650L)
        hander.postDelayed({ childViews[21].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },1150L)
        hander.postDelayed({ for (i in 0..21) childViews[i].animate().alpha(0f).setDuration(300) },1700L)
      }
      19, 47 -> {
        childViews[22].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)})
        hander.postDelayed({ childViews[23].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },1300L)
        hander.postDelayed({ childViews[24].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },2500L)
        hander.postDelayed({ childViews[25].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },3700L)
        // w to z stay lit for 7 s before everything fades.
        hander.postDelayed({ for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300) },7000L)
      }
      // Ticks 27 and 55 replay all four groups 1.5 s apart. At 55, a second cycle follows every 2
      // s from 6.5 s to 14.5 s and ends with a to g lit. At tick 27, everything is cleared at 6 s
      // instead.
      27, 55 -> {
        // This branch changes only alpha, so the letters must already be VISIBLE. playStep makes
        // them visible before it starts the song.
        for (i in 0..6) childViews[i].animate().alpha(1f).setDuration(300)
        hander.postDelayed({
          for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300)
          for (i in 7..15) childViews[i].animate().alpha(1f).setDuration(300)
        },1500L)
        hander.postDelayed({
          for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300)
          for (i in 16..21) childViews[i].animate().alpha(1f).setDuration(300)
        },3000L)
        hander.postDelayed({
          for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300)
          for (i in 22..25) childViews[i].animate().alpha(1f).setDuration(300)
        },4500L)
        if (countABC == 55) {
          hander.postDelayed({
            for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300)
            for (i in 0..6) childViews[i].animate().alpha(1f).setDuration(300)
          }, 6500L)
          hander.postDelayed({
            for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300)
            for (i in 7..15) childViews[i].animate().alpha(1f).setDuration(300)
          },8500L)
          hander.postDelayed({
            for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300)
            for (i in 16..21) childViews[i].animate().alpha(1f).setDuration(300)
          },10500L)
          hander.postDelayed({
            for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300)
            for (i in 22..25) childViews[i].animate().alpha(1f).setDuration(300)
          },12500L)
          hander.postDelayed({
            for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300)
            for (i in 0..6) childViews[i].animate().alpha(1f).setDuration(300)
          },14500L)
        } else hander.postDelayed({ for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300) },6000L)
      }
    }
    // Ticks continue every second until hander is cleared, which playStep does whenever the step
    // changes.
    hander.postDelayed({
      countABC++
      animationABCSong()
      }, 1000L)
  }

  // Reads the tag as the current state. "1" means the view is shown, so it fades out in 300 ms,
  // and any other tag fades it in over 800 ms. Callers set the tag before calling.
  fun flash(v: View) {
    // A null tag becomes "null" here and counts as hidden.
    if (v.tag.toString() == "1"){
      v.animate().alpha(0f).setDuration(300)
    } else {
      v.animate().alpha(1f).setDuration(800)
    }
  }

  // Blinks a letter once any speech has ended. The view fades in; 400 ms later the runnable
  // toggles its alpha three times, 400 ms apart, and on the fourth run fades it out. Starting from
  // tag "0" or no tag, the sequence is in, out, in, out.
  fun flash3Repeat(v: View){
    v.animate().alpha(1f).setDuration(400L)
    hander.postDelayed(object : Runnable {

      override fun run() {
        // While speech plays, the blink is held back and checked again every 200 ms, so the hold
        // can last as long as the speech.
        if (mTTS.isSpeaking){
          hander.postDelayed(this,200)
        } else {
          if (count == 0) {
            v.animate().alpha(0f).setDuration(time)
          } else {
            // The tag records the state the view is fading to, in the same "0"/"1" convention that
            // flash reads.
            v.animate().alpha(if (even) 0f else 1f).setDuration(time)
            v.tag = if (even) "0" else "1"
            even = !even
            count--
            hander.postDelayed(this,time)
            Log.d("runable", count.toString())
          }
        }
      }

      // A view whose tag is not "1" starts with even set to true, so the first toggle fades it
      // out.
      var even = v.tag!="1"
      val time = 400L
      var count = 3
    }, 400L)
  }

    // Reads one group of letters for the current lesson step. It lights each letter, moves the
    // finger onto it and plays its sound, one letter every 4 s.
    fun readInStep() {
        // Only steps 1, 2, 4, 5, 7, 8, 10 and 11 read letters here. Steps 3, 6, 9 and 12 use
        // playStep3, playStep6, playStep9 and playStep12, and any other step does nothing.
        when (step) {
            1, 2 -> {
                // When onSoundABC is true, each letter plays its own raw clip named after the
                // letter. Otherwise every letter plays z_tap.
                if (onSoundABC) playSoundStep("a") else playSoundStep("z_tap")

                flash3Repeat(childViews[0])
                // Places the finger at the letter's centre: its translation plus half of the 50 dp
                // size. The width is used for both axes, which works because the board letters are
                // square.
                finger!!.translationX = childViews[0].translationX + childViews[0].layoutParams.width / 2
                finger!!.translationY = childViews[0].translationY + childViews[0].layoutParams.width / 2

                finger!!.tag = "0"
                finger!!.visibility = View.VISIBLE
                // The finger fades in only at the first letter. Later letters just move it.
                finger!!.animate().alpha(1f).setDuration(800)
                flash(finger!!)
                // add B
                hander.postDelayed({
                    // Letters follow 4 s apart, counted from this call: b at 4 s and g at 24 s.
                    // Since readInStep starts 8 s into playStep, g comes 32 s after playStep,
                    // before the praise at 34 s.
                    if (onSoundABC) playSoundStep("b") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[1].translationX + childViews[1].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[1].translationY + childViews[1].layoutParams.width / 2
                    flash3Repeat(childViews[1])
                }, 1 * 4000L)
                // add C
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("c") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[2].translationX + childViews[2].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[2].translationY + childViews[2].layoutParams.width / 2
                    flash3Repeat(childViews[2])
                }, 2 * 4000L)
                // add D
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("d") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[3].translationX + childViews[3].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[3].translationY + childViews[3].layoutParams.width / 2
                    flash3Repeat(childViews[3])
                }, 3 * 4000L)
                // add E
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("e") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[4].translationX + childViews[4].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[4].translationY + childViews[4].layoutParams.width / 2
                    flash3Repeat(childViews[4])
                }, 4 * 4000L)
                // add F
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("f") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[5].translationX + childViews[5].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[5].translationY + childViews[5].layoutParams.width / 2
                    flash3Repeat(childViews[5])
                }, 5 * 4000L)
                //add G
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("g") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[6].translationX + childViews[6].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[6].translationY + childViews[6].layoutParams.width / 2
                    flash3Repeat(childViews[6])
                }, 6 * 4000L)
            }
            // h to p are nine letters, so the last comes at 32 s, which is 40 s after playStep and
            // just before the praise at 40.5 s.
            4, 5 -> {

                if (onSoundABC) playSoundStep("h") else playSoundStep("z_tap")

                flash3Repeat(childViews[7])
                finger!!.translationX = childViews[7].translationX + childViews[7].layoutParams.width / 2
                finger!!.translationY = childViews[7].translationY + childViews[7].layoutParams.width / 2
                finger!!.tag = "0"
                finger!!.visibility = View.VISIBLE
                finger!!.animate().alpha(1f).setDuration(800)
                flash(finger!!)
                // add I
                hander.postDelayed({
                    if (onSoundABC) playSoundStep("i") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[8].translationX + childViews[8].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[8].translationY + childViews[8].layoutParams.width / 2
                    flash3Repeat(childViews[8])
                }, 1 * 4000L)
                // add J
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("j") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[9].translationX + childViews[9].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[9].translationY + childViews[9].layoutParams.width / 2
                    flash3Repeat(childViews[9])
                }, 2 * 4000L)
                // add K
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("k") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[10].translationX + childViews[10].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[10].translationY + childViews[10].layoutParams.width / 2
                    flash3Repeat(childViews[10])
                }, 3 * 4000L)
                // add L
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("l") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[11].translationX + childViews[11].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[11].translationY + childViews[11].layoutParams.width / 2
                    flash3Repeat(childViews[11])
                }, 4 * 4000L)
                // add M
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("m") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[12].translationX + childViews[12].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[12].translationY + childViews[12].layoutParams.width / 2
                    flash3Repeat(childViews[12])
                }, 5 * 4000L)
                // add N
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("n") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[13].translationX + childViews[13].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[13].translationY + childViews[13].layoutParams.width / 2
                    flash3Repeat(childViews[13])
                }, 6 * 4000L)
                // add O
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("o") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[14].translationX + childViews[14].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[14].translationY + childViews[14].layoutParams.width / 2
                    flash3Repeat(childViews[14])
                }, 7 * 4000L)
                // add P
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("p") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[15].translationX + childViews[15].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[15].translationY + childViews[15].layoutParams.width / 2
                    flash3Repeat(childViews[15])
                }, 8 * 4000L)

            }
            // For q to v the last letter comes at 20 s, which is 28 s after playStep and before
            // the praise at 28.5 s.
            7, 8 -> {

                if (onSoundABC) playSoundStep("q") else playSoundStep("z_tap")

                flash3Repeat(childViews[16])
                finger!!.translationX =
                    childViews[16].translationX + childViews[16].layoutParams.width / 2
                finger!!.translationY =
                    childViews[16].translationY + childViews[16].layoutParams.width / 2
                finger!!.tag = "0"
                finger!!.visibility = View.VISIBLE
                finger!!.animate().alpha(1f).setDuration(800)
                flash(finger!!)
                // add R
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("r") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[17].translationX + childViews[17].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[17].translationY + childViews[17].layoutParams.width / 2
                    flash3Repeat(childViews[17])
                }, 1 * 4000L)
                // add S
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("s") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[18].translationX + childViews[18].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[18].translationY + childViews[18].layoutParams.width / 2
                    flash3Repeat(childViews[18])
                }, 2 * 4000L)
                // add T
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("t") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[19].translationX + childViews[19].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[19].translationY + childViews[19].layoutParams.width / 2
                    flash3Repeat(childViews[19])
                }, 3 * 4000L)
                // add U
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("u") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[20].translationX + childViews[20].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[20].translationY + childViews[20].layoutParams.width / 2
                    flash3Repeat(childViews[20])
                }, 4 * 4000L)
                // add V
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("v") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[21].translationX + childViews[21].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[21].translationY + childViews[21].layoutParams.width / 2
                    flash3Repeat(childViews[21])
                }, 5 * 4000L)
            }
            // For w to z the last letter comes at 12 s, which is 20 s after playStep and before
            // the praise at 22 s.
            10, 11 -> {
                if (onSoundABC) playSoundStep("w") else playSoundStep("z_tap")
                flash3Repeat(childViews[22])
                finger!!.translationX =
                    childViews[22].translationX + childViews[22].layoutParams.width / 2
                finger!!.translationY =
                    childViews[22].translationY + childViews[22].layoutParams.width / 2
                finger!!.tag = "0"
                finger!!.visibility = View.VISIBLE
                finger!!.animate().alpha(1f).setDuration(800)
                flash(finger!!)
                hander.postDelayed({
                    if (onSoundABC) playSoundStep("x") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[23].translationX + childViews[23].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[23].translationY + childViews[23].layoutParams.width / 2
                    flash3Repeat(childViews[23])
                }, 1 * 4000L)

                hander.postDelayed({
                    if (onSoundABC) playSoundStep("y") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[24].translationX + childViews[24].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[24].translationY + childViews[24].layoutParams.width / 2
                    flash3Repeat(childViews[24])
                }, 2 * 4000L)

                hander.postDelayed({
                    if (onSoundABC) playSoundStep("z") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[25].translationX + childViews[25].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[25].translationY + childViews[25].layoutParams.width / 2
                    flash3Repeat(childViews[25])
                }, 3 * 4000L)

            }
            else -> {
            }

        }
    }

    // Shows the title for the new step, speaks it, and starts playStep after a delay.
    fun nextStep() {
        // Clears the board for the new step: the grid is hidden and disabled, the board shown, the
        // buttons hidden and every board letter made transparent.
        findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(0)
        findViewById<GridView>(R.id.mainCollection).isEnabled = false
        charlkboard!!.visibility = View.VISIBLE
        charlkboard!!.animate().alpha(1f).setDuration(10)
        btnNext!!.visibility = View.GONE
        btnTryAgain!!.visibility = View.GONE
        lblStep_1!!.text = ""
        // Reset all views to invisible
        for (i in 0..25) {
            childViews[i].animate().alpha(0f).setDuration(0)
        }

        // Show the lesson title for the current step
        when (step) {
            // The first part of each lesson (steps 1, 4, 7 and 10) speaks a longer title and waits
            // 6 s before playStep. The other parts wait 2 s. The title is cleared just before
            // playStep starts.
            1 -> {
                lblWellcome!!.visibility = View.VISIBLE
                lblWellcome!!.text = "Lession 1: Learn A, B, C, D, E, F, G"
                lblWellcome!!.animate().alpha(1f).setDuration(300)
                speak("Lession 1: Learn A, B, C, D, E, F, G")
                hander.postDelayed({
                    lblWellcome!!.text = ""
                    playStep()
                }, 6000)
            }
            2 -> {
                    lblWellcome!!.visibility = View.VISIBLE
                    lblWellcome!!.text = "Lession 1: Part 2"
                    lblWellcome!!.animate().alpha(1f).setDuration(300)
                    speak("Lession 1: Part 2")
                    hander.postDelayed({
                        lblWellcome!!.text = ""
                        playStep()
                    }, 2000)


            }
            3 -> {

                lblWellcome!!.visibility = View.VISIBLE
                lblWellcome!!.text = "Lession 1: Part 3"
                lblWellcome!!.animate().alpha(1f).setDuration(300)
                speak("Lession 1: Part 3")
                hander.postDelayed({
                    lblWellcome!!.text = ""
                    playStep()
                }, 2000)



            }

            4 -> {

                lblWellcome!!.visibility = View.VISIBLE
                lblWellcome!!.text = "Lession 2: Learn H, I, J, K, L, M, N, O, P"
                lblWellcome!!.animate().alpha(1f).setDuration(300)
                speak("Lession 2: Learn H, I, J, K, L, M, N, O, P")
                hander.postDelayed({
                    lblWellcome!!.text = ""
                    playStep()
                }, 6000)
            }
            5 -> {
                lblWellcome!!.visibility = View.VISIBLE
                lblWellcome!!.text = "Lession 2: Part 2"
                lblWellcome!!.animate().alpha(1f).setDuration(300)
                speak("Lession 2: Part 2")
                hander.postDelayed({
                    lblWellcome!!.text = ""
                    playStep()
                }, 2000)
            }
            6 -> {

                lblWellcome!!.visibility = View.VISIBLE
                lblWellcome!!.text = "Lession 2: Part 3"
                lblWellcome!!.animate().alpha(1f).setDuration(300)
                speak("Lession 2: Part 3")
                hander.postDelayed({
                    lblWellcome!!.text = ""
                    playStep()
                }, 2000)



              }
            7 -> {
                lblWellcome!!.visibility = View.VISIBLE
                lblWellcome!!.text = "Lession 3: Learn Q, R, S, T, U, V"
                lblWellcome!!.animate().alpha(1f).setDuration(300)
                speak("Lession 3: Learn Q, R, S, T, U, V")
                hander.postDelayed({
                    lblWellcome!!.text = ""
                    playStep()
                }, 6000)
            }
            8 -> {
                    lblWellcome!!.visibility = View.VISIBLE
                    lblWellcome!!.text = "Lession 3: Part 2"
                    lblWellcome!!.animate().alpha(1f).setDuration(300)
                    speak("Lession 3: Part 2")
                    hander.postDelayed({
                        lblWellcome!!.text = ""
                        playStep()
                    }, 2000)
                  }
            9 -> {

                lblWellcome!!.visibility = View.VISIBLE
                lblWellcome!!.text = "Lession 3: Part 3"
                lblWellcome!!.animate().alpha(1f).setDuration(300)
                speak("Lession 3: Part 3")
                hander.postDelayed({
                    lblWellcome!!.text = ""
                    playStep()
                }, 2000)



              }
            10 ->{
                lblWellcome!!.visibility = View.VISIBLE
                lblWellcome!!.text = "Lession 4: Learn W, X, Y, Z"
                lblWellcome!!.animate().alpha(1f).setDuration(300)
                speak("Lession 4: Learn W, X, Y, Z")
                hander.postDelayed({
                    lblWellcome!!.text = ""
                    playStep()
                }, 6000)
            }
            11 -> {

                lblWellcome!!.visibility = View.VISIBLE
                lblWellcome!!.text = "Lession 4: Part 2"
                lblWellcome!!.animate().alpha(1f).setDuration(300)
                speak("Lession 4: Part 2")
                hander.postDelayed({
                    lblWellcome!!.text = ""
                    playStep()
                }, 2000)



                  }
            12 -> {
                lblWellcome!!.visibility = View.VISIBLE
                lblWellcome!!.text = "Lession 4: Part 3"
                lblWellcome!!.animate().alpha(1f).setDuration(300)
                speak("Lession 4: Part 3")
                hander.postDelayed({
                    lblWellcome!!.text = ""
                    playStep()
                }, 2000)
            }
            13 -> {
                lblWellcome!!.visibility = View.VISIBLE
                lblWellcome!!.text = "Play all lession of song"
                lblWellcome!!.animate().alpha(1f).setDuration(300)
                speak("Play all lession of song")
                hander.postDelayed({
                    lblWellcome!!.text = ""
                    playStep()
                }, 2000)
            }
            // Step 14 comes after the whole song. It ends the lesson and returns to the menu, and
            // step stays at 14.
            14 -> {
                stopSong()
            }
        }
    }

    /**
     * Drives the lesson as a step state machine. Step 0 and step 13 play the song. Steps 1 to 12 come
     * in four groups of three, and each group reveals one slice of childViews: 0..6, 7..15, 16..21 and
     * 22..25.
     */
    // Resets the letter views and schedules the delayed callbacks for the current lesson step.
    fun playStep() {
        // Each call starts another rotation chain on mHandler, next to any chain already running.
        // Only stopSong clears them.
        rotationCD()
        // Every board letter is made VISIBLE but transparent, so later alpha fades alone are
        // enough to show them.
        for (i in 0..25) {
            childViews[i].visibility = View.VISIBLE
            childViews[i].animate().alpha(0.0f).setDuration(0)
        }
        btnNext!!.setVisibility(View.GONE)
        btnTryAgain!!.setVisibility(View.GONE)
        // Cancels everything pending on hander from the previous step or from an earlier run of
        // this one, including the 80 s auto-advance. Posts on mHandler, such as playStep3 passes,
        // are not cancelled.
        hander.removeCallbacksAndMessages(null)
        if (step == 0) {
            countABC = 0
            // Play the song for the first screen.
            lblWellcome!!.text = ""
            lblStep_1!!.text = "Listen to the song"
            lblStep_1!!.visibility = View.VISIBLE
            lblStep_1!!.animate().alpha(1.0f).setDuration(300)
            playSoundStep("abcsong1") //song1
            animationABCSong()
            //Play the second screen.
            class PlayStepTask : Runnable {
                override fun run() {
                    step = 1
                    nextStep()
                }
            }
            // The first song screen moves on by itself. After 80 s it moves the lesson on to step 1,
            // as Next does.
            hander.postDelayed(PlayStepTask(), 80000)
        } else if (step == 1) {
            //-Alpha 1
            onSoundABC = true
            // Part 1 of the first lesson shows a to g with each letter's own sound.
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            for (i in 0..6) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }
            // All delays count from this playStep call, not from one another. For step 1:
            // the title at 1 s, readInStep at 8 s, praise and buttons at 34 s. That leaves a 26 s
            // reading window.
            hander.postDelayed(PlayStep2(this), 1000)
            hander.postDelayed(Runnable { readInStep() }, 8000)
            // This is the only place in the step that gives the praise and shows Next / Try
            // again. Lowering the delay below the reading time would offer the buttons
            // mid-reading.
            hander.postDelayed(Runnable {
                speak("Very good, Next to learn part 2")
                lblStep_1!!.text = "Very good, Next to learn part 2"
                finger!!.animate().alpha(0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 34000)
        } else if (step == 2) {
            //-Alpha 2
            onSoundABC = false
            // Part 2 uses the same letters and timing, but each letter plays z_tap instead of its
            // own sound. The praise comes at 32.5 s.
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            for (i in 0..6) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }

            //PLAY ANIM
            hander.postDelayed(LessonPart2Runnable(this), 1000)
            hander.postDelayed(Runnable { readInStep() }, 8000)
            hander.postDelayed(Runnable {
                speak("Very good, Next to learn part 3")
                lblStep_1!!.text = "Very good, Next to learn part 3"
                finger!!.animate().alpha(0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 32500)
        } else if (step == 3) {
            //-Alpha 3
            onSoundABC = false
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            for (i in 0..6) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }
            hander.postDelayed(LessonPart3Runnable(this), 1000)
            // The third step of each group (3, 6, 9, 12) resets countStep to 1 and calls its own
            // playStepN at 8 s instead of readInStep. Its praise comes at 28 s.
            hander.postDelayed(Runnable {
                countStep = 1
                playStep3()
            }, 8000)
            hander.postDelayed(Runnable {
                speak("Very good, Lession 1 completed, next to lession 2")
                lblStep_1!!.text = "Very good, Lession 1 completed, next to lession 2"
                finger!!.animate().alpha(0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 28000)
        } else if (step == 4) {
            // Lesson 2 shows h to p. With nine letters its reading runs until 40 s, so the praise
            // waits until 40.5 s.
            onSoundABC = true
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            for (i in 7..15) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }
            hander.postDelayed(PlayStep11(this), 1000)
            hander.postDelayed(Runnable { readInStep() }, 8000)
            hander.postDelayed(Runnable {
                speak("Very good, Next to learn part 2")
                lblStep_1!!.text = "Very good, Next to learn part 2 "
                finger!!.animate().alpha(0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 40500)
        } else if (step == 5) {
            //-Alpha 5
            onSoundABC = false
            // This is the same as step 4, except that each letter plays z_tap.
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            for (i in 7..15) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }
            hander.postDelayed(PlayStep14(this), 1000)
            hander.postDelayed(Runnable { readInStep() }, 8000)
            hander.postDelayed(Runnable {
                speak("Very good, Next to learn part 3")
                lblStep_1!!.text = "Very good, Next to learn part 3"
                finger!!.animate().alpha(0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 40500)
        } else if (step == 6) {
            //-Alpha 6
            onSoundABC = false
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            for (i in 7..15) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }
            hander.postDelayed(PlayStep17(this), 1000)
            hander.postDelayed(Runnable {
                countStep = 1
                playStep6()
            }, 8000)
            hander.postDelayed(Runnable {
                speak("Very good, Lession 2 completed, next to lession 3")
                lblStep_1!!.text = "Very good, Lession 2 completed, next to lession 3"
                finger!!.animate().alpha(0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 28000)
        } else if (step == 7) {
            //-Alpha 7
            onSoundABC = true
            // Lesson 3 shows q to v. Its six letters end at 28 s, and the praise comes at 28.5 s.
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            for (i in 16..21) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }
            hander.postDelayed(PlayStep20(this), 1000)
            hander.postDelayed(Runnable { readInStep() }, 8000)
            hander.postDelayed(Runnable {
                speak("Very good, Next to learn part 2")
                lblStep_1!!.text = "Very good, Next to learn part 2"
                finger!!.animate().alpha(0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 28500)
        } else if (step == 8) {
            //-Alpha 8
            onSoundABC = false
            // This is the same timing as step 7, with z_tap for each letter.
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            for (i in 16..21) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }
            hander.postDelayed(PlayStep23(this), 1000)
            hander.postDelayed(Runnable { readInStep() }, 8000)
            hander.postDelayed(Runnable {
                speak("Very good, Next to learn part 3")
                lblStep_1!!.text = "Very good, Next to learn part 3"
                finger!!.animate().alpha(0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 28500)
        } else if (step == 9) {
            //-Alpha 9
            onSoundABC = false
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            for (i in 16..21) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }
            hander.postDelayed(PlayStep26(this), 1000)
            hander.postDelayed(Runnable {
                countStep = 1
                playStep9()
            }, 8000)
            hander.postDelayed(Runnable {
                speak("Very good, Lession 3 completed, next to lession 4")
                lblStep_1!!.text = "Very good, Lession 3 completed, next to lession 4"
                finger!!.animate().alpha(0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 28000)
        } else if (step == 10) {
            //-Alpha 10
            onSoundABC = true
            // Lesson 4 shows w to z. Its four letters end at 20 s, and the praise comes at 22 s.
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            for (i in 22..25) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }
            hander.postDelayed(PlayStep29(this), 1000)
            hander.postDelayed(Runnable { readInStep() }, 8000)
            hander.postDelayed(Runnable {
                speak("Very good, Next to learn part 2 ")
                lblStep_1!!.text = "Very good, Next to learn part 2"
                finger!!.animate().alpha(0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 22000)
        } else if (step == 11) {
            //-Alpha 11
            onSoundABC = false
            // This is the same timing as step 10, with z_tap for each letter.
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            for (i in 22..25) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }
            hander.postDelayed(PlayStep32(this), 1000)
            hander.postDelayed(Runnable { readInStep() }, 8000)
            hander.postDelayed(Runnable {
                speak("Very good, Next to learn part 3")
                lblStep_1!!.text = "Very good, Next to learn part 3"
                finger!!.animate().alpha(0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 22000)
        } else if (step == 12) {
            //-Alpha 12
            onSoundABC = false
            // This is the last part of lesson 4. Its praise leads to step 13, where the whole song
            // plays.
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            for (i in 22..25) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }
            hander.postDelayed(PlayStep35(this), 1000)
            hander.postDelayed(Runnable {
                countStep = 1
                playStep12()
            }, 8000)
            hander.postDelayed(Runnable {
                speak("Very good, You are completed 4 lession, click next to play all song")
                lblStep_1!!.text =
                    "Very good, You are completed 4 lession, click next to play all song"
                finger!!.animate().alpha(0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 28000)
        } else if (step == 13) {
            // Step 13 replays the song, and animationABCSong lights all four groups in turn.
            countABC = 0
            // Play the whole song.
            lblWellcome!!.text = ""
            lblStep_1!!.text = "Listen all lession of the song"
            lblStep_1!!.visibility = View.VISIBLE
            lblStep_1!!.animate().alpha(1.0f).setDuration(300)
            // abcsong1 is played through playSoundStep, whose completion listener does nothing.
            // The end of the song therefore does not call stopSong here, and the lesson moves on
            // only through the 86 s callback and Next.
            playSoundStep("abcsong1") //song1
            animationABCSong()
            // After the song, at 86 s, the congratulations show Next and Try again.
            hander.postDelayed(CongratulationsRunnable(this), 86000)
        }
    }

    // Step-by-step letter animations, the sound playback for each step, the rotating song
    // button, and helpers that create animated alphabet buttons and run a fade-in animator.
    private val mHandler = Handler()

    // Fades a to g out. playStep3 posts it 4 s into each pass except the last.
    private val mAnimatorStep3 = Runnable {
        for ( i in 0..6) {
            childViews[i].animate()
                .alpha(0f)
                .duration = 300
        }
    }

    // Runs up to three passes of a to g with the abcdefj clip. Each pass fades the letters, starts
    // the clip and shows the letters on the same staggered times as the song, then runs again
    // after 7 s. Starting from countStep 1, passes begin at 0 s, 7 s and 14 s. The third pass,
    // with countStep 3, posts nothing more, so a to g stay lit.
    fun playStep3() {
        for ( i in 0..6) {
            childViews[i].animate()
                .alpha(0f)
                .duration = 300
        }
        // Each pass replaces whatever mediaPlayer was playing.
        playSoundStep("abcdefj")

        childViews[0].visibility = View.VISIBLE
        childViews[0].animate()
            .alpha(1f)
            .duration = 300
        mHandler.postDelayed( {
            childViews[1].visibility = View.VISIBLE
            childViews[1].animate()
                .alpha(1f)
                .duration = 300
        }, 800)
        mHandler.postDelayed( {
            childViews[2].visibility = View.VISIBLE
            childViews[2].animate()
                .alpha(1f)
                .duration = 300
        }, 1350)
        mHandler.postDelayed( {
            childViews[3].visibility = View.VISIBLE
            childViews[3].animate()
                .alpha(1f)
                .duration = 300
        }, 1800)

        mHandler.postDelayed( {
            childViews[4].visibility = View.VISIBLE
            childViews[4].animate()
                .alpha(1f)
                .duration = 300
        }, 2600)
        mHandler.postDelayed( {
            childViews[5].visibility = View.VISIBLE
            childViews[5].animate()
                .alpha(1f)
                .duration = 300
        }, 3100)
        mHandler.postDelayed( {
            childViews[6].visibility = View.VISIBLE
            childViews[6].animate()
                .alpha(1f)
                .duration = 300
        }, 3600)

        // Both posts use mHandler, so clearing hander in playStep leaves them running. stopSong
        // clears mHandler.
        if (countStep < 3)  mHandler.postDelayed(mAnimatorStep3, 4000)

        if (countStep < 3)  mHandler.postDelayed({
            countStep ++
            playStep3()
        }, 7000)
    }

    // Fades out everything up to p, plays hijklmnop, and after 300 ms hands the reveal to
    // Step6Runnable on mHandler.
    fun playStep6() {
        for ( i in 0..15) {
            childViews[i].animate()
                .alpha(0f)
                .duration = 300
        }
        playSoundStep("hijklmnop")
        mHandler.postDelayed(Step6Runnable(this), 300)
    }

    // Fades out everything up to v, plays qrstuv, and after 100 ms hands the reveal to
    // Step9Runnable on mHandler.
    fun playStep9() {
        for ( i in 0..21) {
            childViews[i].animate()
                .alpha(0f)
                .duration = 300
        }
        playSoundStep("qrstuv")
        mHandler.postDelayed(Step9Runnable(this), 100)
    }

    // Fades all 26 letters, plays wxyz and posts Step12Runnable with no delay. That Runnable still
    // runs only after this method has returned.
    fun playStep12() {
        for ( i in 0..25) {
            childViews[i].animate()
                .alpha(0f)
                .duration = 300
        }
        playSoundStep("wxyz")
        mHandler.postDelayed(Step12Runnable(this), 0)
    }

    fun playSoundStep(filename: String) {
        // This shares mediaPlayer with playSoundWithName. The current clip is stopped and released
        // first, so every call cuts off the previous sound.
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }

        mediaPlayer = MediaPlayer()
        // filename is looked up by name among the raw resources through an android.resource URI.
        val resID =  "android.resource://" + packageName + "/raw/" + filename
        try {
            mediaPlayer?.setDataSource(this, Uri.parse(resID))
            // Both listeners are empty, so unlike playSoundWithName, the end of a clip triggers
            // nothing here, not even for abcsong1.
            mediaPlayer?.setOnSeekCompleteListener(playSoundSeekListener)
            mediaPlayer?.setOnCompletionListener(playSoundCompletionListener)
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private val playSoundSeekListener = MediaPlayer.OnSeekCompleteListener { }
    private val playSoundCompletionListener = MediaPlayer.OnCompletionListener { }

    // Turns btnSong by 1 degree per post. The post delay is 1 ms, so the actual speed depends on
    // how often the main looper reaches it. Each call starts its own chain, and clearing mHandler
    // ends them all.
    fun rotationCD() {
        findViewById<Button>(R.id.btnSong).rotation = findViewById<Button>(R.id.btnSong).rotation + 1
        mHandler.postDelayed({
            rotationCD()
        }, 1)
    }

    // Creates one 50x100 dp ball at the given translation, hidden with alpha 0 and GONE, and adds
    // it to viewSongBall. It returns the button so the caller can set its image.
    fun createAlphabet(x: Float, y: Float): Button {
        val mButton = Button(this)
        return mButton.apply {
            layoutParams = ViewGroup.LayoutParams(dpsToPixels(this@AlphabetSmallActivity,50), dpsToPixels(this@AlphabetSmallActivity,100))
            translationX = x
            translationY = y
            animate()
                .alpha(0f)
                .duration = 0
            visibility = View.GONE
            this@AlphabetSmallActivity.findViewById<FrameLayout>(R.id.viewSongBall).addView(mButton)
        }
    }

    // Works like createAlphabet, but the button is 50x50 dp and is added to viewAnimationAlphabet.
    fun createAlphabet_2(x: Float, y: Float): Button {
        val mButton = Button(this)
        return mButton.apply {
            layoutParams = ViewGroup.LayoutParams(dpsToPixels(this@AlphabetSmallActivity,50), dpsToPixels(this@AlphabetSmallActivity,50))
            translationX = x
            translationY = y
            animate()
                .alpha(0f)
                .duration = 0
            visibility = View.GONE
            this@AlphabetSmallActivity.findViewById<FrameLayout>(R.id.viewAnimationAlphabet).addView(mButton)
        }
    }

    // Fades v in and moves its translationY from fromY to -toY over duration ms, then hides it
    // with GONE.
    fun animator(v: View, fromY: Float, toY: Float, duration: Long) {
        v.visibility = View.VISIBLE
        v.animate()
            .alpha(1f)
            .duration = 300
        // The target is negated. animator(v, 500f, 1820f, 5000) moves from 500 to -1820, above the
        // top. Passing -heightDevice instead moves the view down to +heightDevice, below the
        // bottom.
        val mValueAnimatorY = ValueAnimator.ofFloat(fromY, -toY)
        mValueAnimatorY.addUpdateListener(animatorUpdateListener(v))
        mValueAnimatorY.addListener(animatorListener(v))
        mValueAnimatorY.duration = duration
        mValueAnimatorY.start()
    }

    // Moves the view by the animated value.
    private fun animatorUpdateListener(v: View) = ValueAnimator.AnimatorUpdateListener { animation ->
        v.translationY = animation.animatedValue as Float
    }

    // Hides the view when the movement ends.
    private fun animatorListener(v: View) = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            v.visibility = View.GONE
        }
    }

    fun setupData() {
        // Builds a fresh list on each call. currentList then points to this same object.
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

        currentList = alphalbets

        // These are 42 phonics entries, indexes 0 to 41: 17 with type Vowel first, then 25 with
        // type Consonant. Each phonic and example is a raw clip name and each icon is a drawable
        // name. playPhonic also loads the icon name with _w appended.
        phonics = ArrayList()

        // Entry 0 gets the label "(Vowel) - 1/42", the letter card image i_icon, the word card
        // image i_icon_w and the clip i_sound.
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

        // From here on the type is Consonant. The label for this entry, index 17, reads
        // "(Consonant) - 18/42".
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

        // This is entry 41, the last one. playPhonicCompletion ends the auto-advance after it.
        val m42 = ImageModel()
        m42.phonic = "x_sound"
        m42.icon = "x_icon"
        m42.example = "x_fox"
        m42.type = "Consonant"
        phonics.add(m42)


    }

    // Sound

    fun playSoundWithName(filename: String) {
        // This is the same stop, release and create cycle that playSoundStep runs on the shared
        // mediaPlayer.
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
            mediaPlayer?.setOnCompletionListener{
                // Only abcsong1 does anything on completion: the song mode returns to the menu
                // through stopSong when the song ends. Tap sounds end without any effect.
                if(filename.equals("abcsong1")) {
                    stopSong()
                }
            }
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun animationSwing(v: View) {

    }

    // Speaks and shows the welcome, then clears the text 5 s later through animationWellcomTask on
    // hander.
    fun animationWellcom() {
        val wellcome = "Welcome to the singing class. Today we will learn alphabet songs."
        speak(wellcome)
        lblWellcome!!.text = wellcome
        hander.postDelayed(animationWellcomTask(this), 5 * 1000L)
    }
}

/**
 * Clears the welcome label when animationWellcom's post runs. If stopSong clears hander within
 * those 5 s, this never runs.
 */
internal class animationWellcomTask(val activity: AlphabetSmallActivity): Runnable {
    override fun run() {
        activity.lblWellcome!!.text = ""
    }
}
