/*
 * Runs an alphabet screen with four modes started from menu buttons: a tappable letter grid, a
 * phonics walkthrough, a sing-along song with moving letter balls, and a step-by-step song lesson.
 * onCreate builds the overlay views in code and hides them, wires the menu and the shared Next,
 * Back and Try Again buttons, then fills the letter and phonics lists and creates 26 letter views
 * and 26 ball views. isPlayPhonics, indexPhonic, step, countABC and countStep decide what each
 * button press and timed step does. Timed work, animalFadeInOut aside, is posted on the one
 * Handler hander, so clearing it cancels every pending step at once; mediaPlayer carries songs and
 * effects, phonicPlayer the phonic sounds.
 */
package com.brisalio.alphabetforkids

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.AdapterView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.squareup.picasso.Picasso
import java.io.IOException
import java.util.ArrayList
import java.util.Locale

@Suppress("DEPRECATION")
class AlphabetActivity : BaseActivity() {
    /**
     * Shared by playSoundStep and playSoundWithName. Each call stops and releases the previous
     * player before building a new one, so at most one song, letter or tap sound plays through
     * this field at a time, and a tap sound cuts off a song in progress.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Used only for phonic sounds in playPhonic. Tapping a phonics card plays through mediaPlayer
     * instead, so a tap does not cut off the sound held here; stopSong stops and releases it.
     */
    var phonicPlayer: MediaPlayer? = null
    private var adView: AdView? = null
    /**
     * True only between startLearnPhonics and stopSong. While true, Next and Back step through
     * phonics and Try Again replays the current sound; while false, Next advances step and Try
     * Again reruns playStep.
     */
    var isPlayPhonics = false
    /**
     * Index into phonics, from 0 to phonics.size - 1. Next wraps from the last entry to 0 and Back
     * from 0 to the last; stopSong leaves it unchanged, so reopening phonics resumes at the sound
     * last shown.
     */
    var indexPhonic = 0
    /**
     * These view fields are nullable, but onCreate assigns every one of them and the rest of the
     * class reaches them with !!, so no method that touches them may run before onCreate.
     */
    var btnNext: Button? = null
    var btnBack: Button? = null
    var btnPlaySong: Button? = null
    var btnTryAgain: Button? = null
    /**
     * Title image above the board: the singing lesson image in startLession, the phonics image in
     * startLearnPhonics.
     */
    var className: ImageView? = null
    /**
     * Welcome and lesson-title label on the board; nextStep writes each announcement here and
     * clears it just before calling playStep.
     */
    var lblWellcome: TextView? = null
    /**
     * Board image behind the lesson and phonics views: 300 dp tall in the lesson, 350 dp in
     * phonics.
     */
    var charlkboard: ImageView? = null
    /**
     * The two phonics cards, the letter image and the word image, are 100 dp squares; tapping
     * either replays its sound.
     */
    var phonicsLetter: Button? = null
    var phonicsWord: Button? = null
    var lblPhonicsNumber: TextView? = null

    /**
     * Filled by setupData with 42 entries. playPhonic reads type and icon with !!, and the card
     * click handlers read phonic and example with !!, so each entry needs those fields set.
     */
    var phonics = ArrayList<ImageModel>()
    /**
     * The 26 letter names a to z in order, from setupData. Index i matches childViews[i] and
     * childViewsBall[i], and readInStep plays alphalbets[i] as a raw sound name.
     */
    var alphalbets = ArrayList<String>()
    var currentLevel = 1
    /**
     * settingData sets this to 5 and uses it both as the grid's column count and as the divisor
     * for the cell width.
     */
    var numberOfRow = 4
    var numberOfColum = 4
    var count = 1
    /**
     * Starts as an empty list, which is what the grid adapter receives in onCreate; setupData then
     * makes it the same list object as alphalbets, and settingData hands that list to the adapter.
     */
    var currentList = ArrayList<String>()
    var widthItem = 0f
    var loaded = false
    /**
     * Cho hiệu ứng ABC song
     */
    var countABC = 0
    var listSelected = ArrayList<Int>()
    var first = ""
    var listCorrect = ArrayList<Int>()
    var indexAnimation = -1
    /**
     * One Handler for nearly all delayed work in this class, so removeCallbacksAndMessages(null)
     * on it cancels every pending step, song frame, spin and delayed button at once; only
     * animalFadeInOut posts on a Handler of its own. The no-argument constructor binds it to the
     * looper of the thread that creates the activity.
     */
    var hander = Handler()
    var totalSecond: Int = 50
    var stepIndex = 0
    /**
     * Pointer image, sized and hidden by addAllAlphabet. Its tag holds the string "0" or "1":
     * flash fades it out on "1" and in on anything else; readInStep sets "0" and the praise blocks
     * in playStep set "1".
     */
    var finger: ImageView? = null
    /**
     * The 26 letter views a to z in viewAnimationAlphabet, added by addAllAlphabet in that order.
     * Loops over 0..25 in stopSong, nextStep, playStep and animationABCSong index it directly, so
     * it must hold all 26 before any of them run.
     */
    var childViews = ArrayList<View>()
    /**
     * The 26 ball images a to z in viewSongBall, added by initBall in the same order; animationABC
     * moves them and stopSong hides all 26.
     */
    var childViewsBall = ArrayList<View>()
    /**
     * Instruction label in the lesson and counter label in phonics, sized and styled in
     * addAllAlphabet.
     */
    var lblStep_1: TextView? = null
    /**
     * Assigned in onCreate; a speak call made before that would throw, since lateinit has no
     * default. The US locale is set only when the engine's init status is not ERROR.
     */
    lateinit var mTTS: TextToSpeech

    /**
     * Lesson stage read by nextStep and playStep: 0 is the full song, 1 to 12 are four lessons of
     * three parts, 13 is the full song again and 14 ends in stopSong. Next adds one before calling
     * nextStep; startLession resets it to 0, while stopSong leaves it as it is.
     */
    var step = 0

    /**
     * Repeat counter for playStep3: the last part of each lesson sets it to 1, and playStep3
     * reruns itself while it is below 3, so its clip plays three times. playStep6, playStep9 and
     * playStep12 do not read it.
     */
    var countStep = 1
    // The screen height in dp; playStep6, playStep9 and playStep12 start their letters from it.
    val heightOfScreen_Create: Float get() = convertPixelsToDp(heightDevice.toFloat(), this)
    /**
     * Chosen by playStep for readInStep: true for steps 1, 4, 7 and 10, so each letter plays its
     * own sound; false for the other parts, which play the tap sound instead.
     */
    var onSoundABC = true


    /**
     * Order matters here: the overlay views are created and given layout params first, because
     * addAllAlphabet, called near the end, edits their params and positions in place through !!;
     * settingData fills the letter list before readInStep or the grid can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alphabet)
        // Each view is kept in a local as well as in its nullable field, so onCreate uses it without !!.
        val finger = ImageView(this).also { this.finger = it }
        val lblStep_1 = TextView(this).also { this.lblStep_1 = it }
        val btnPlaySong = Button(this).also { this.btnPlaySong = it }
        val btnBack = Button(this).also { this.btnBack = it }
        val btnNext = Button(this).also { this.btnNext = it }
        val btnTryAgain = Button(this).also { this.btnTryAgain = it }
        val lblWellcome = TextView(this).also { this.lblWellcome = it }
        val className = ImageView(this).also { this.className = it }
        val charlkboard = ImageView(this).also { this.charlkboard = it }
        val phonicsLetter = Button(this).also { this.phonicsLetter = it }
        val phonicsWord = Button(this).also { this.phonicsWord = it }

        // Only the tablet branch below reads margin2, after setting it to 500 dp, to size and
        // centre the board.
        var margin2 = dpsToPixels(this, 300)
        // Centres the 300 dp board vertically: half the screen height less half the board. At
        // density 3 on a 1920 px screen, 300 dp is 900 px, so translationY is 960 - 450 = 510 px.
        charlkboard.translationY = heightDevice / 2f - dpsToPixels(this, 300) / 2
        charlkboard.visibility = View.GONE
        // Alpha is set through the view animator with zero duration, so later animate().alpha(1f)
        // calls fade up from fully transparent; the same pattern hides each overlay below.
        charlkboard.animate().alpha(0F).duration = 0



        className.layoutParams =  ViewGroup.LayoutParams(
            dpsToPixels(
                this,
                256
            ), dpsToPixels(this, 64)
        )
        className.visibility = View.GONE
        className.animate().alpha(0F).duration = 0


        phonicsLetter.visibility = View.GONE
        phonicsLetter.animate().alpha(0F).duration = 0
        phonicsLetter.layoutParams =  ViewGroup.LayoutParams(
            dpsToPixels(
                this,
                100
            ), dpsToPixels(this, 100)
        )


        phonicsWord.visibility = View.GONE
        phonicsWord.animate().alpha(0F).duration = 0
        phonicsWord.layoutParams =  ViewGroup.LayoutParams(
            dpsToPixels(
                this,
                100
            ), dpsToPixels(this, 100)
        )

        // On a tablet the board is a fixed 500 dp, centred as (widthDevice - 500 dp) / 2; on a
        // phone it spans the screen less 15 dp on each side, so at density 3 on 1080 px it is 990
        // px wide and starts at x 45.
        if (isTablet(this)) {
            margin2 = dpsToPixels(this, 500)
            charlkboard.layoutParams =
                ViewGroup.LayoutParams(margin2, dpsToPixels(this, 300))
            charlkboard.translationX = (widthDevice - margin2) / 2f
        } else {
            charlkboard.layoutParams =
                ViewGroup.LayoutParams(
                    widthDevice - dpsToPixels(this, 30),
                    dpsToPixels(this, 300)
                )
            charlkboard.translationX =dpsToPixels(this, 15).toFloat()
        }
        charlkboard.setBackgroundResource(R.drawable.chalkboard)
        className.setBackgroundResource(R.drawable.ic_singing_lession)

        // Centres the 256 dp title horizontally and lifts it 270 dp above the middle of the
        // screen; startLession and startLearnPhonics later move it to 250 dp above.
        className.translationX = (widthDevice - dpsToPixels(this, 256)) / 2f
        className.translationY =
            heightDevice / 2f - dpsToPixels(this, 270)

        // The 300 by 0 params are only a holder: the next lines replace the width with 250 dp and
        // the height with wrap content, and translationX centres that 250 dp width.
        lblWellcome.layoutParams = ViewGroup.LayoutParams(
            dpsToPixels(this, 300),
            0
        )
        lblWellcome.layoutParams.width = dpsToPixels(this, 250)
        lblWellcome.textAlignment = View.TEXT_ALIGNMENT_CENTER
        lblWellcome.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lblWellcome.translationX = (widthDevice - dpsToPixels(this, 250)) / 2f
        lblWellcome.translationY =
            heightDevice / 2f - dpsToPixels(this, 45)
        lblWellcome.textSize = 20F
        lblWellcome.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
        lblWellcome.setTextColor(Color.WHITE)
        // Board, title and welcome label go into parrentView; the buttons, labels, cards and
        // finger go into topLayout below.
        findViewById<FrameLayout>(R.id.parrentView).addView(charlkboard)
        findViewById<FrameLayout>(R.id.parrentView).addView(className)
        findViewById<FrameLayout>(R.id.parrentView).addView(lblWellcome)

        // Finger, lblStep_1 and btnPlaySong start at 0 by 0; addAllAlphabet later gives the finger
        // a 50 dp square and lblStep_1 a width with wrap-content height.
        finger.layoutParams = ViewGroup.LayoutParams(
            0,
            0
        )
        finger.x = 0F
        finger.y = 0F
        lblStep_1.layoutParams = ViewGroup.LayoutParams(
            0,
            0
        )
        lblStep_1.x = 0F
        lblStep_1.y = 0F

        btnPlaySong.layoutParams = ViewGroup.LayoutParams(
            0,
            0
        )
        btnPlaySong.x = 0F
        btnPlaySong.y = 0F

        // Next, Back and Try Again are 35 dp squares at the origin; startLession,
        // startLearnPhonics and addAllAlphabet each set their translation for their own mode.
        btnNext.layoutParams = ViewGroup.LayoutParams(
            dpsToPixels(
                this,
                35
            ),
            dpsToPixels(
                this,
                35
            )
        )
        btnNext.x = 0F
        btnNext.y = 0F

        btnBack.layoutParams = ViewGroup.LayoutParams(
            dpsToPixels(
                this,
                35
            ),
            dpsToPixels(
                this,
                35
            )
        )
        btnBack.x = 0F
        btnBack.y = 0F


        btnTryAgain.layoutParams = ViewGroup.LayoutParams(
            dpsToPixels(
                this,
                35
            ),
            dpsToPixels(
                this,
                35
            )
        )
        btnTryAgain.x = 0F
        btnTryAgain.y = 0F


        btnNext.setVisibility(View.GONE);
        btnBack.setVisibility(View.GONE);
        btnTryAgain.setVisibility(View.GONE);
        btnNext.setBackgroundResource(
            R.drawable.ic_next_read
        )
        btnBack.setBackgroundResource(R.drawable.ic_back_read)
        btnTryAgain.setBackgroundResource(R.drawable.ic_try_again)

        // In phonics mode Next moves to the following sound, wrapping from index 41 back to 0 with
        // the 42 entries; otherwise it raises step by one and lets nextStep announce it, so
        // pressing Next at step 3 shows the lesson 2 title.
        btnNext.setOnClickListener(object : View.OnClickListener {


            override fun onClick(v: View) {
                if (isPlayPhonics) {
                    if (indexPhonic < phonics.size - 1) {
                        indexPhonic++
                    } else {
                        indexPhonic = 0
                    }
                    playPhonic(indexPhonic)
                } else {
                    step = step + 1
                    nextStep()
                }
            }
        })
        // Back acts only in phonics mode, where index 0 wraps to the last entry; startLession
        // hides this button, so the lesson never reaches it.
        btnBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (isPlayPhonics) {
                    if (indexPhonic > 0) {
                        indexPhonic--
                    } else {
                        indexPhonic = phonics.size - 1
                    }
                    playPhonic(indexPhonic)
                }
            }
        })
        // Try Again keeps the current position: the same phonic is replayed, or playStep reruns
        // the current step, which at step 0 plays the whole song.
        btnTryAgain.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (isPlayPhonics) {
                    playPhonic(indexPhonic)
                } else {
                    playStep()
                }
            }
        })
        findViewById<FrameLayout>(R.id.topLayout).addView(lblStep_1)
        findViewById<FrameLayout>(R.id.topLayout).addView(btnPlaySong)
        findViewById<FrameLayout>(R.id.topLayout).addView(phonicsLetter)
        findViewById<FrameLayout>(R.id.topLayout).addView(phonicsWord)
        findViewById<FrameLayout>(R.id.topLayout).addView(btnNext)
        findViewById<FrameLayout>(R.id.topLayout).addView(btnBack)
        findViewById<FrameLayout>(R.id.topLayout).addView(btnTryAgain)
        findViewById<FrameLayout>(R.id.pupImage).visibility = View.GONE
        findViewById<FrameLayout>(R.id.topLayout).addView(finger)
        mTTS = TextToSpeech(this.getApplicationContext(), object : TextToSpeech.OnInitListener {
            override fun onInit(status: Int) {
                if (status != TextToSpeech.ERROR) {
                    mTTS.language = Locale.US
                }
            }
        })

        // At this point currentList is still the empty list from the field initialiser;
        // settingData below replaces it with the letter list and sets that on the adapter.
        findViewById<GridView>(R.id.mainCollection).setAdapter(
            ImageAdapter(
                this,
                currentList,
                ""
            )
        )
        // Each grid tap goes to didSelectedItemGridview with the tapped position.
        findViewById<GridView>(R.id.mainCollection).setOnItemClickListener(object :
            AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, v: View, position: Int, id: Long) {
                didSelectedItemGridview(position)
            }
        })


        // Home clears hander first so no delayed step, frame or spin fires after leaving, then
        // stopSong releases both players; the tap sound that follows gets a fresh mediaPlayer.
        findViewById<Button>(R.id.btnHome).setOnClickListener {
            hander.removeCallbacksAndMessages(null)
            stopSong()
            playSoundWithName("z_tap")
            super.onBackPressed()
        }

        settingData()
        findViewById<Button>(R.id.btnAutoStop).visibility = View.GONE;

        // Auto clears pending work, shows the Stop button enabled, and disables both the grid and
        // the song button, greying the latter to 0.7 alpha.
        findViewById<Button>(R.id.btnAuto).setOnClickListener {
            hander.removeCallbacksAndMessages(null)
            playSoundWithName("z_tap")
            findViewById<Button>(R.id.btnAutoStop).alpha = 1F
            findViewById<Button>(R.id.btnAutoStop).isEnabled = true
            findViewById<GridView>(R.id.mainCollection).isEnabled = false
            findViewById<Button>(R.id.btnSong).isEnabled = false
            findViewById<Button>(R.id.btnSong).alpha = 0.7F
            findViewById<Button>(R.id.btnAutoStop).visibility = View.VISIBLE;
        }

        // Stop returns to the menu: stopSong cancels pending work, releases both players and
        // re-enables the buttons this screen disabled.
        findViewById<Button>(R.id.btnAutoStop).setOnClickListener {
            playSoundWithName("z_tap")
            stopSong()
        }



        // addAllAlphabet needs btnTryAgain, btnNext, lblStep_1 and finger, created above, and ends
        // by calling initBall, so both 26-view lists are full after this line.
        addAllAlphabet()
        // The grid starts faded out; the All Alphabet button is what fades it back in and enables
        // taps.
        findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).duration = 300;
        // Phonics hides the menu and shows Stop before startLearnPhonics sets up the cards and
        // plays the first sound after 500 ms.
        findViewById<Button>(R.id.btnPhonic).setOnClickListener {
            findViewById<Button>(R.id.btnSong).visibility = View.GONE;
            playSoundWithName("z_tap")
            findViewById<FrameLayout>(R.id.viewMenu).animate().alpha(0f).duration = 300;
            findViewById<FrameLayout>(R.id.viewMenu).visibility = View.GONE
            findViewById<Button>(R.id.btnAutoStop).visibility = View.VISIBLE;
            findViewById<FrameLayout>(R.id.viewMenu).animate().alpha(0f).duration = 300;
            startLearnPhonics()
        }
        // All Alphabet shows, fades in and enables the grid; taps then go to
        // didSelectedItemGridview.
        findViewById<Button>(R.id.btnAllAlphabet).setOnClickListener {
            findViewById<Button>(R.id.btnSong).visibility = View.GONE;
            playSoundWithName("z_tap")
            findViewById<FrameLayout>(R.id.viewMenu).animate().alpha(0f).duration = 300;
            findViewById<FrameLayout>(R.id.viewMenu).visibility = View.GONE
            findViewById<Button>(R.id.btnAutoStop).visibility = View.VISIBLE;
            findViewById<GridView>(R.id.mainCollection).visibility = View.VISIBLE
            findViewById<GridView>(R.id.mainCollection).animate().alpha(1f).duration = 300;
            findViewById<GridView>(R.id.mainCollection).isEnabled = true
            findViewById<TextView>(R.id.lblTitleABC).text = "All Alphabet"
        }
        // Sing Song resets countABC to 0 and clears hander before animationABC, so one
        // once-per-second ball timeline runs from zero beside the song. abcsong1 goes through
        // playSoundWithName, whose completion listener calls stopSong when that file ends,
        // returning to the menu.
        findViewById<Button>(R.id.btnSingSong).setOnClickListener {
            findViewById<Button>(R.id.btnSong).visibility = View.VISIBLE;
            playSoundWithName("z_tap")
            findViewById<Button>(R.id.btnAutoStop).visibility = View.VISIBLE;
            findViewById<FrameLayout>(R.id.viewMenu).animate().alpha(0f).duration = 300;
            findViewById<FrameLayout>(R.id.viewMenu).visibility = View.GONE
            countABC = 0
            playSoundWithName("z_tap")
            hander.removeCallbacksAndMessages(null)
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).duration = 500;
            findViewById<Button>(R.id.btnAutoStop).visibility = View.VISIBLE;
            findViewById<Button>(R.id.btnAutoStop).alpha = 1F
            findViewById<Button>(R.id.btnAutoStop).isEnabled = true
            findViewById<GridView>(R.id.mainCollection).isEnabled = false
            findViewById<Button>(R.id.btnAuto).isEnabled = false
            findViewById<Button>(R.id.btnAuto).alpha = 0.7F
            findViewById<Button>(R.id.btnSong).isEnabled = false
            playSoundWithName("abcsong1")
            animationABC()
            rotationCD()
            findViewById<TextView>(R.id.lblTitleABC).text = "Song ABC"
        }
        // Learn Song hands over to startLession, which shows the welcome and, 10.5 s later, Next
        // and Try Again; rotationCD spins the song button meanwhile.
        findViewById<Button>(R.id.btnLearnSong).setOnClickListener {
            findViewById<Button>(R.id.btnSong).visibility = View.GONE;
            playSoundWithName("z_tap")
            findViewById<FrameLayout>(R.id.viewMenu).animate().alpha(0f).duration = 300;
            findViewById<FrameLayout>(R.id.viewMenu).visibility = View.GONE
            findViewById<Button>(R.id.btnAutoStop).visibility = View.VISIBLE;
            findViewById<FrameLayout>(R.id.viewMenu).animate().alpha(0f).duration = 300;
            startLession()
            rotationCD()
        }

        findViewById<Button>(R.id.btnSong).visibility = View.GONE
        // Both cards play through mediaPlayer via playSoundStep and leave phonicPlayer alone: the
        // letter card plays the entry's phonic sound, the word card below plays its example.
        phonicsLetter.setOnClickListener {
            playSoundStep(phonics[indexPhonic].phonic!!)
        }

        phonicsWord.setOnClickListener {
            playSoundStep(phonics[indexPhonic].example!!)
        }

        // The banner is added and loaded last, after the rest of the screen is built.
        loadBanner()
    }


    /**
     * Sets up the song lesson. wd is the screen width, or 500 dp on a tablet to match the board.
     * Try Again sits 55 dp left of the middle and Next 20 dp right, both 80 dp below the centre:
     * at density 3 with wd 1080 px they land at x 375 and x 600. Try Again at that point runs
     * playStep with step 0, the whole song, which itself moves on to lesson 1 after 80 s.
     */
    fun startLession(){
        // A new lesson starts from its beginning: Next after the welcome leads to lesson 1.
        step = 0
        var wd = widthDevice
        if (isTablet(this)){
            wd = dpsToPixels(this,500)
        }

        val lblTitleABC = findViewById<TextView>(R.id.lblTitleABC)

        lblTitleABC.text = "Learn Song ABC"

        this.lblStep_1!!.layoutParams.width = wd - dpsToPixels(this,80)
        btnTryAgain!!.translationX = (wd/2).toFloat() - dpsToPixels(this,55)
        btnTryAgain!!.translationY = heightDevice.toFloat()/2 + dpsToPixels(this,80)

        btnNext!!.translationX = (wd/2).toFloat() + dpsToPixels(this,20)
        btnNext!!.translationY = heightDevice.toFloat()/2 + dpsToPixels(this,80)

        className!!.translationX = (widthDevice-dpsToPixels(this,256)).toFloat() / 2
        className!!.translationY = heightDevice.toFloat()/2 - dpsToPixels(this,250)
        className!!.setBackgroundResource(R.drawable.ic_singing_lession)

        this.lblStep_1!!.layoutParams.width = wd - dpsToPixels(this,80)
        this.lblStep_1!!.translationX = dpsToPixels(this,40).toFloat()
        this.lblStep_1!!.translationY = heightDevice.toFloat()/2 + dpsToPixels(this,40)

        this.btnBack!!.visibility = View.GONE
        className!!.visibility = View.VISIBLE

        this.className!!.animate().alpha(1f).setDuration(300)

        charlkboard!!.translationY = heightDevice.toFloat()/2 - dpsToPixels(this,300) / 2
        charlkboard!!.layoutParams.height = dpsToPixels(this,300)
        charlkboard!!.visibility = View.VISIBLE

        charlkboard!!.animate().alpha(1f).setDuration(300)

        // The welcome starts one second after the board fades in; animationWellcom speaks it and
        // clears the text 5 s later through hander.
        hander.postDelayed(object : Runnable{
            override fun run() {
                this@AlphabetActivity.animationWellcom()
            }

        },1000)

        // After the welcome animation, bring in the lesson buttons
        hander.postDelayed(object : Runnable{
            override fun run() {
                btnTryAgain!!.visibility = View.VISIBLE
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.animate().alpha(1f).setDuration(300)
                btnNext!!.animate().alpha(1f).setDuration(300)
            }

        },10500)

        // The grid is GONE in lesson mode; stopSong only fades and disables it, so it stays gone
        // until All Alphabet makes it visible again.
        val mainCollection = findViewById<GridView>(R.id.mainCollection)
        mainCollection.visibility = View.GONE
    }

    /**
     * Enters phonics mode: isPlayPhonics makes Next, Back and Try Again act on indexPhonic. The
     * three buttons sit in a row 110 dp below the middle, Back 95 dp left of centre, Try Again 17
     * dp left and Next 60 dp right; at density 3 with wd 1080 px that is x 255, 489 and 720.
     */
    fun startLearnPhonics(){
        isPlayPhonics = true

        val mainCollection = findViewById<GridView>(R.id.mainCollection)

        mainCollection.isEnabled = false

        var wd = widthDevice
        if (isTablet(this)){
            wd = dpsToPixels(this,500)
        }

        val lblTitleABC = findViewById<TextView>(R.id.lblTitleABC)

        lblTitleABC.text = "Phonic Sounds"

        btnBack!!.translationX = (wd/2) - dpsToPixels(this,95).toFloat()
        btnBack!!.translationY = heightDevice.toFloat()/2 + dpsToPixels(this,110)

        btnNext!!.translationX = (wd/2).toFloat() + dpsToPixels(this,60)
        btnNext!!.translationY = heightDevice.toFloat()/2 + dpsToPixels(this,110)

        btnTryAgain!!.translationX = (wd/2).toFloat() - dpsToPixels(this,17)
        btnTryAgain!!.translationY = heightDevice.toFloat()/2 + dpsToPixels(this,110)

        // The board grows to 350 dp here and is re-centred with the same half-height rule;
        // startLession sets it back to 300 dp.
        charlkboard!!.translationY = heightDevice.toFloat()/2 - dpsToPixels(this,350) / 2
        charlkboard!!.layoutParams.height = dpsToPixels(this,350)
        charlkboard!!.visibility = View.VISIBLE
        charlkboard!!.animate().alpha(1f).setDuration(300)

        className!!.translationX = (widthDevice-dpsToPixels(this,256)).toFloat() / 2
        className!!.translationY = heightDevice.toFloat()/2 - dpsToPixels(this,250)
        className!!.setBackgroundResource(R.drawable.ic_phonic_lession)

        lblStep_1!!.translationX = dpsToPixels(this,40).toFloat()
        lblStep_1!!.layoutParams.width = wd - dpsToPixels(this,80)
        // heightDevice/2.toFloat() binds toFloat to the 2, so this is heightDevice / 2f, a float
        // division.
        lblStep_1!!.translationY = heightDevice/2.toFloat() - dpsToPixels(this,160)!!

        // The two 100 dp cards sit side by side with a 20 dp gap: the letter card spans from 110
        // dp to 10 dp left of centre, the word card from 10 to 110 dp right. They start 100 dp
        // above the middle and are 100 dp tall, so their bottoms touch the middle line.
        phonicsLetter!!.translationX = (wd/2 - dpsToPixels(this,110)).toFloat()
        phonicsLetter!!.translationY = heightDevice/2.toFloat() - dpsToPixels(this,100)!!

        phonicsWord!!.translationX = (wd/2 + dpsToPixels(this,10)).toFloat()
        phonicsWord!!.translationY = heightDevice/2.toFloat() - dpsToPixels(this,100)!!


        this.phonicsLetter!!.visibility = View.VISIBLE
        // The cards are made visible but transparent; playPhonic fades the letter card in at once
        // and the word card only when the phonic sound completes.
        this.phonicsLetter!!.animate().alpha(0f).setDuration(0)

        phonicsWord!!.visibility = View.VISIBLE
        phonicsWord!!.animate().alpha(0f).setDuration(0)

        btnBack!!.visibility = View.VISIBLE
        btnNext!!.visibility = View.VISIBLE
        btnTryAgain!!.visibility = View.VISIBLE
        lblStep_1!!.visibility = View.VISIBLE

        btnBack!!.animate().alpha(1f).setDuration(300)
        btnNext!!.animate().alpha(1f).setDuration(300)
        btnTryAgain!!.animate().alpha(1f).setDuration(300)
        lblStep_1!!.animate().alpha(1f).setDuration(300)

        // Placeholder text; playPhonic replaces it 500 ms later with the type and position, for
        // example "(Vowel) - 1/42".
        lblStep_1!!.text = "1/42"

        // indexPhonic is not reset here, so after stopSong and a return the walkthrough resumes at
        // the sound last shown.
        hander.postDelayed(object : Runnable{
            override fun run() {
                this@AlphabetActivity.playPhonic(this@AlphabetActivity.indexPhonic)
            }

        },500)
    }

    /**
     * Shows and plays phonics[index]. The label reads type, position and total, so index 17 gives
     * "(Consonant) - 18/42". hander is cleared first, cancelling the delayed start and anything
     * else pending. index must lie in 0 until phonics.size, and the entry's type and icon must be
     * non-null.
     */
    fun playPhonic(index: Int){
        val totalPhonic = phonics.size
        val currentPhonic = index+1
        val phonicType = phonics[index].type!!
        lblStep_1!!.text = "("+phonicType+") - "+currentPhonic+"/"+totalPhonic

        hander.removeCallbacksAndMessages(null)

        var wd = widthDevice
        if (isTablet(this)){
            wd = dpsToPixels(this,500)
        }

        // Both cards go transparent at once, so the word card of the new sound stays hidden until
        // its letter sound has finished.
        this.phonicsWord!!.animate().alpha(0f).setDuration(0)
        this.phonicsLetter!!.animate().alpha(0f).setDuration(0)

        this.finger!!.visibility = View.VISIBLE
        this.finger!!.animate().alpha(1f).setDuration(300)
        // The finger sits a quarter of 250 dp left of centre, below the letter card; 250 dp / 4
        // uses integer division, so at density 3 it is 750 / 4 = 187 px and the finger's x is 540
        // - 187 = 353 with wd 1080. On completion it moves the same distance right of centre, to
        // 727, below the word card.
        this.finger!!.translationX = wd/2.0f-(dpsToPixels(this,250)/4)
        this.finger!!.translationY = heightDevice/2.toFloat()

        this.phonicsLetter!!.setBackgroundResource(this.getIDImage(phonics[index].icon!!))
        this.phonicsWord!!.setBackgroundResource(this.getIDImage(phonics[index].icon!!+"_w"))

        this.phonicsLetter!!.animate().alpha(1f).setDuration(300)

        // The previous phonic player is stopped and released before a new one is built, so quick
        // Next or Back presses never leave two phonic sounds playing.
        if (this.phonicPlayer != null){
            this.phonicPlayer!!.stop()
            this.phonicPlayer!!.release()
            this.phonicPlayer = null
        }
        this.phonicPlayer = MediaPlayer()

        val song = this.phonics[index]!!.phonic
        // Builds an android.resource URI for raw/<phonic>, for example raw/i_sound for the first
        // entry.
        val resourceName = "android.resource://"+getPackageName()+"/raw/"+song
        try {
            this.phonicPlayer!!.setDataSource(this,Uri.parse(resourceName))
            // When the letter sound ends, point at the word and show it
            this.phonicPlayer!!.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(mp: MediaPlayer?) {
                    // The listener captures this call's index and wd, so it shows the word image
                    // of the sound that actually finished.
                    this@AlphabetActivity.finger!!.translationX = wd/2.0f + dpsToPixels(this@AlphabetActivity,250)/4
                    this@AlphabetActivity.phonicsWord!!.setBackgroundResource(this@AlphabetActivity.getIDImage(phonics[index].icon!!+"_w"))
                    this@AlphabetActivity.phonicsWord!!.animate().alpha(1f).setDuration(300)
                }
            })
            // prepare loads synchronously on the calling thread before start; only IOException is
            // caught, and then the player is left created but not started.
            this.phonicPlayer!!.prepare()
            this.phonicPlayer!!.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }



    /**
     * Returns to the menu from any mode: leaves phonics mode, hides the cards, finger, lesson
     * buttons, balls and title, fades viewMenu in, fades and disables the grid, cancels everything
     * on hander and releases both players. It does not reset step or indexPhonic. Home, Stop,
     * nextStep at step 14 and the end of abcsong1 played through playSoundWithName all call it.
     */
    fun stopSong() {
        isPlayPhonics = false
        finger!!.visibility = View.GONE
        phonicsWord!!.visibility = View.GONE
        phonicsLetter!!.visibility = View.GONE
        phonicsWord!!.animate().alpha(0f).setDuration(300)
        val lblTitle = findViewById<TextView>(R.id.lblTitleABC)
        lblTitle.text = "Menu"

        val viewMain = findViewById<FrameLayout>(R.id.viewMenu)
        viewMain.visibility = View.VISIBLE

        findViewById<FrameLayout>(R.id.viewMenu).apply { animate().alpha(1f).setDuration(300) }
        findViewById<FrameLayout>(R.id.viewMenu).isEnabled = true
        findViewById<GridView>(R.id.mainCollection).isEnabled = false
        findViewById<GridView>(R.id.mainCollection).apply { animate().alpha(0f).setDuration(300) }


        // Clearing hander stops the self-reposting chains of animationABC, animationABCSong and
        // rotationCD; ValueAnimator runs already started by animator keep going and hide their
        // views when they end.
        hander.removeCallbacksAndMessages(null)
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
        if (phonicPlayer != null) {
            phonicPlayer?.stop()
            phonicPlayer?.release()
            phonicPlayer = null
        }

        val btnAutoStop = findViewById<Button>(R.id.btnAutoStop)
        btnAutoStop.visibility = View.GONE

        findViewById<Button>(R.id.btnSong).alpha = 1f

        val btnAuto = findViewById<Button>(R.id.btnAuto)
        btnAuto.alpha = 1f

        findViewById<Button>(R.id.btnAuto).isEnabled = true

        findViewById<Button>(R.id.btnSong).isEnabled = true
        // The song button's rotation goes back to 0 once rotationCD's chain is gone.
        findViewById<Button>(R.id.btnSong).rotation =  0.0f
        findViewById<Button>(R.id.btnSong).visibility = View.GONE
        childViewsBall.forEach { it.visibility = View.GONE }
        className!!.visibility = View.GONE
        btnBack!!.animate().alpha(0f).setDuration(0)
        lblStep_1!!.text = ""
        lblWellcome!!.text = ""
        btnBack!!.visibility = View.GONE
        btnNext!!.visibility = View.GONE
        btnTryAgain!!.visibility = View.GONE
        charlkboard!!.animate().alpha(0f).setDuration(300)
        className!!.animate().alpha(0f).setDuration(300)


        hander.removeCallbacksAndMessages(null)
        // Indexes 0..25 of both lists are reached directly; addAllAlphabet and initBall in
        // onCreate fill each with 26 views.
        for (i in 0..25) {
            childViewsBall[i].animate().alpha(0f).setDuration(0)
            childViews[i].animate().alpha(0f).setDuration(0)
        }

    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {

        }
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Handles a grid tap. The letter name at select, for example "c", names both a drawable shown
     * in imgCenter and a raw sound; getIdentifier returns 0 when no drawable has that name. The
     * adapter gets indexAnimation = select and is set on the grid again, which makes the grid
     * rebuild its cells from it.
     */
    fun didSelectedItemGridview(select :Int) {
        var bgResID = resources.getIdentifier(currentList[select], "drawable", packageName)
        findViewById<ImageView>(R.id.imgCenter).setImageResource(bgResID)
        var itemtext = currentList[select]
        itemtext = itemtext.replace("n", "", ignoreCase = true)
        
        playSoundWithName(currentList[select])
        // animalFadeInOut disables the grid for one second while pupImage is shown.
        animalFadeInOut()

        var adapter = findViewById<GridView>(R.id.mainCollection).adapter as? ImageAdapter
        adapter?.imagelist = currentList
        adapter?.indexAnimation = select
        findViewById<GridView>(R.id.mainCollection).invalidate()
        findViewById<GridView>(R.id.mainCollection).adapter = adapter

    }


    /**
     * Fades pupImage from opaque to transparent over 1000 ms with a view Animation; with
     * repeatCount 0, the REVERSE mode never takes effect.
     */
    fun fadeIn() {
        val fadeInOutAnimation = AlphaAnimation(1f, 0f)
        fadeInOutAnimation.duration = 1000 // Animation duration
        fadeInOutAnimation.repeatCount = 0 // Repeat 0 time
        fadeInOutAnimation.repeatMode = Animation.REVERSE // Reverse direction on repeat
        findViewById<FrameLayout>(R.id.pupImage).startAnimation(fadeInOutAnimation)
    }

    /**
     * Shows pupImage, fades it toward opaque over 400 ms and disables the grid; after 1000 ms it
     * fades pupImage out and re-enables the grid. The delay uses a new Handler rather than hander,
     * so stopSong and playPhonic do not cancel it.
     */
    fun animalFadeInOut() {
        findViewById<FrameLayout>(R.id.pupImage).apply { animate().alpha(0f).setDuration(400) }
        findViewById<FrameLayout>(R.id.pupImage).visibility = View.VISIBLE

        findViewById<FrameLayout>(R.id.pupImage).apply { animate().alpha(1f).setDuration(400) }
        findViewById<GridView>(R.id.mainCollection).isEnabled = false

        Handler().postDelayed({
            findViewById<FrameLayout>(R.id.pupImage).apply { animate().alpha(0f).setDuration(400) }
            findViewById<GridView>(R.id.mainCollection).isEnabled = true
        }, 1000)

    }

    /**
     * Fills the letter and phonics lists, then sizes the grid. Both device types get 5 columns,
     * taken from numberOfRow. The table is the screen width less 80 dp on a phone or 500 dp on a
     * tablet; the grid is 10 px wider, and each cell is (tableSize - 14) / 5, truncated. At
     * density 3 on a 1080 px phone, tableSize is 840, the grid 850 and each cell (840 - 14) / 5 =
     * 165 px.
     */
    fun  settingData() {
        setupData()

        var tableSize = 0
        if (!isTablet(this)) {
            numberOfColum = 6
            numberOfRow = 5
            tableSize = (widthDevice - dpsToPixels(this,80))
            // viewSongBall gets the same width that initBall divides into fifths, quarters and
            // sixths, so the balls line up inside it.
            findViewById<FrameLayout>(R.id.viewSongBall).layoutParams.width = widthDevice
        }else{
            numberOfColum = 6
            numberOfRow = 5
            tableSize = (dpsToPixels(this,500))
            findViewById<FrameLayout>(R.id.viewSongBall).layoutParams.width = dpsToPixels(this,500)
        }
        widthItem = (0f - (2f * ((numberOfRow)-1) + 6f)) / numberOfRow
        findViewById<GridView>(R.id.mainCollection).numColumns = numberOfRow
        var myParam = findViewById<GridView>(R.id.mainCollection).layoutParams
        myParam.width = (tableSize + 10)
        findViewById<GridView>(R.id.mainCollection).layoutParams = myParam
        findViewById<GridView>(R.id.mainCollection).isVerticalScrollBarEnabled = false
        findViewById<GridView>(R.id.mainCollection).isHorizontalScrollBarEnabled = false
        // as? yields null, and the ?. calls then do nothing, if the grid's adapter is not an
        // ImageAdapter; otherwise the adapter is set again so the grid picks up the new list and
        // width.
        var adapter = findViewById<GridView>(R.id.mainCollection).adapter as? ImageAdapter
        adapter?.imagelist = currentList
        adapter?.widthItem = ((tableSize.toFloat() - (2f * ((numberOfRow)-1) + 6f)) / numberOfRow).toInt()
        findViewById<GridView>(R.id.mainCollection).invalidate()
        findViewById<GridView>(R.id.mainCollection).adapter = adapter

    }

    /**
     * densityDpi / 160 is the dp-to-px scale, so at 480 dpi 1920 px gives 640 dp.
     */
    fun convertPixelsToDp(px: Float, context: Context): Float {
        return px / (context.resources.displayMetrics.densityDpi / 160f)
    }

    /**
     * Same scale as convertPixelsToDp, rounded to the nearest whole dp: 100 px at 480 dpi gives
     * 33.
     */
    private fun pixelsToDps(context: Context, pixels: Int): Int {
        val r = context.resources
        return Math.round(pixels / (r.displayMetrics.densityDpi / 160f))
    }

    /**
     * Multiplies dps by the display density through TypedValue and truncates: at density 3, 35 dp
     * is 105 px; at 2.625 it is 91.875, which becomes 91.
     */
    internal fun dpsToPixels(activity: Activity, dps: Int): Int {
        val r = activity.resources
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps.toFloat(), r.displayMetrics).toInt()
    }

    /**
     * Restarts the ball timeline from zero; unlike the Sing Song button it does not clear hander,
     * so a chain already running keeps going alongside the new one.
     */
    fun startPlayAnimation() {
        countABC = 0
        animationABC()
    }




    // Stages the ball animations for the current alphabet step, then advances the step
    // and runs again one second later.
    fun animationABC() {
        // Row heights are recomputed on each call: line1 is 250 dp and line2 125 dp above the
        // middle, and positionY is 90 dp above the bottom. animator negates its target, so passing
        // positionY ends a ball at -(heightDevice - 90 dp), past the top: at density 3 on 1920 px,
        // a ball on line1 runs from 210 px to -1650 px.
        var line1: Int = heightDevice / 2 - dpsToPixels(this, 250)
        val line2: Int = heightDevice / 2 - dpsToPixels(this, 125)
        val positionY: Int = heightDevice - dpsToPixels(this, 90)
        // countABC rises by one per repost, roughly once a second, so each case fires about that
        // many seconds after the timeline starts; the paired values fire once on the first pass
        // and again 28 counts later, while 56 fires once.
        when (countABC) {
            // Balls a to d appear on line1 and e to g on line2 at staggered times; six seconds in,
            // all seven start a 5 s run off the top.
            5, 33 -> {
                childViewsBall[0].translationY = line1.toFloat()
                childViewsBall[0].visibility = View.VISIBLE
                childViewsBall[0].animate().alpha(1f).setDuration(300)

                hander.postDelayed({
                    childViewsBall[1].translationY = line1.toFloat()
                    childViewsBall[1].visibility = View.VISIBLE
                    childViewsBall[1].animate().alpha(1f).setDuration(300)
                }, 800)

                hander.postDelayed({
                    childViewsBall[2].translationY = line1.toFloat()
                    childViewsBall[2].visibility = View.VISIBLE
                    childViewsBall[2].animate().alpha(1f).setDuration(300)
                }, 1350)

                hander.postDelayed({
                    childViewsBall[3].translationY = line1.toFloat()
                    childViewsBall[3].visibility = View.VISIBLE
                    childViewsBall[3].animate().alpha(1f).setDuration(300)
                }, 1800)

                hander.postDelayed({
                    childViewsBall[4].translationY = line2.toFloat()
                    childViewsBall[4].visibility = View.VISIBLE
                    childViewsBall[4].animate().alpha(1f).setDuration(300)
                }, 2600)

                hander.postDelayed({
                    childViewsBall[5].translationY = line2.toFloat()
                    childViewsBall[5].visibility = View.VISIBLE
                    childViewsBall[5].animate().alpha(1f).setDuration(300)
                }, 3200)

                hander.postDelayed({
                    childViewsBall[6].translationY = line2.toFloat()
                    childViewsBall[6].visibility = View.VISIBLE
                    childViewsBall[6].animate().alpha(1f).setDuration(300)
                }, 3600)

                hander.postDelayed({
                    animator(childViewsBall[0], line1.toFloat(), positionY.toFloat(), 5000)
                    animator(childViewsBall[1], line1.toFloat(), positionY.toFloat(), 5000)
                    animator(childViewsBall[2], line1.toFloat(), positionY.toFloat(), 5000)
                    animator(childViewsBall[3], line1.toFloat(), positionY.toFloat(), 5000)
                    animator(childViewsBall[4], line2.toFloat(), positionY.toFloat(), 5000)
                    animator(childViewsBall[5], line2.toFloat(), positionY.toFloat(), 5000)
                    animator(childViewsBall[6], line2.toFloat(), positionY.toFloat(), 5000)
                }, 6000
                )
            }
            // This case moves line1 to 20 dp below the middle and adds line5 at 150 dp below; h to
            // k appear on line1 and l to p on line5 between 0 and 3000 ms.
            10, 38 -> {
                line1 = heightDevice / 2 + dpsToPixels(this, 20)
                val line5 = heightDevice / 2 + dpsToPixels(this, 150)
                childViewsBall[7].translationY = line1.toFloat()
                childViewsBall[7].visibility = View.VISIBLE
                childViewsBall[7].animate().alpha(1f).setDuration(300)
                hander.postDelayed({
                    childViewsBall[8].translationY = line1.toFloat()
                    childViewsBall[8].visibility = View.VISIBLE
                    childViewsBall[8].animate().alpha(1f).setDuration(300)
                }, 500)
                hander.postDelayed({
                    childViewsBall[9].translationY = line1.toFloat()
                    childViewsBall[9].visibility = View.VISIBLE
                    childViewsBall[9].animate().alpha(1f).setDuration(300)
                }, 1000)
                hander.postDelayed({
                    childViewsBall[10].translationY = line1.toFloat()
                    childViewsBall[10].visibility = View.VISIBLE
                    childViewsBall[10].animate().alpha(1f).setDuration(300)
                }, 1500)

                hander.postDelayed({
                    childViewsBall[11].translationY = line5.toFloat()
                    childViewsBall[11].visibility = View.VISIBLE
                    childViewsBall[11].animate().alpha(1f).setDuration(300)
                }, 2000)
                hander.postDelayed({
                    childViewsBall[12].translationY = line5.toFloat()
                    childViewsBall[12].visibility = View.VISIBLE
                    childViewsBall[12].animate().alpha(1f).setDuration(300)
                }, 2250)
                hander.postDelayed({
                    childViewsBall[13].translationY = line5.toFloat()
                    childViewsBall[13].visibility = View.VISIBLE
                    childViewsBall[13].animate().alpha(1f).setDuration(300)
                }, 2500)
                hander.postDelayed({
                    childViewsBall[14].translationY = line5.toFloat()
                    childViewsBall[14].visibility = View.VISIBLE
                    childViewsBall[14].animate().alpha(1f).setDuration(300)
                }, 2750)
                hander.postDelayed({
                    childViewsBall[15].translationY = line5.toFloat()
                    childViewsBall[15].visibility = View.VISIBLE
                    childViewsBall[15].animate().alpha(1f).setDuration(300)
                }, 3000)

                // Four seconds in, balls h to p each move for 5000 ms. Because animator negates
                // toY, the -heightDevice passed here ends each ball at +heightDevice, the bottom
                // edge, where it is hidden.
                hander.postDelayed({

                    // The target -heightDevice is one full screen height above the origin, so
                    // these balls rise out through the top instead of dropping.
                    animator(
                        childViewsBall[7],
                        line1.toFloat(),
                        -heightDevice.toFloat(),
                        5000
                    )
                    animator(
                        childViewsBall[8],
                        line1.toFloat(),
                        -heightDevice.toFloat(),
                        5000
                    )
                    animator(
                        childViewsBall[9],
                        line1.toFloat(),
                        -heightDevice.toFloat(),
                        5000
                    )
                    animator(
                        childViewsBall[10],
                        line1.toFloat(),
                        -heightDevice.toFloat(),
                        5000
                    )

                    animator(
                        childViewsBall[11],
                        line5.toFloat(),
                        -heightDevice.toFloat(),
                        5000
                    )
                    animator(
                        childViewsBall[12],
                        line5.toFloat(),
                        -heightDevice.toFloat(),
                        5000
                    )
                    animator(
                        childViewsBall[13],
                        line5.toFloat(),
                        -heightDevice.toFloat(),
                        5000
                    )
                    animator(
                        childViewsBall[14],
                        line5.toFloat(),
                        -heightDevice.toFloat(),
                        5000
                    )
                    animator(
                        childViewsBall[15],
                        line5.toFloat(),
                        -heightDevice.toFloat(),
                        5000
                    )
                }, 4000
                )
            }
            // q to s use the default line1, 250 dp above the middle, since each call recomputes
            // it; after 5 s they run off the top.
            14, 42 -> {
                childViewsBall[16].translationY = line1.toFloat()
                childViewsBall[16].visibility = View.VISIBLE
                childViewsBall[16].animate().alpha(1f).setDuration(300)
                hander.postDelayed({
                    childViewsBall[17].translationY = line1.toFloat()
                    childViewsBall[17].visibility = View.VISIBLE
                    childViewsBall[17].animate().alpha(1f).setDuration(300)
                }, 700)
                hander.postDelayed({
                    childViewsBall[18].translationY = line1.toFloat()
                    childViewsBall[18].visibility = View.VISIBLE
                    childViewsBall[18].animate().alpha(1f).setDuration(300)
                }, 1700)


                hander.postDelayed({
                    animator(childViewsBall[16], line1.toFloat(), positionY.toFloat(), 5000)
                    animator(childViewsBall[17], line1.toFloat(), positionY.toFloat(), 5000)
                    animator(childViewsBall[18], line1.toFloat(), positionY.toFloat(), 5000)

                }, 5000
                )
            }
            // t to v appear on line2 and after 8 s start a slower 6 s run off the top.
            17, 45 -> {
                childViewsBall[19].translationY = line2.toFloat()
                childViewsBall[19].visibility = View.VISIBLE
                childViewsBall[19].animate().alpha(1f).setDuration(300)
                hander.postDelayed({
                    childViewsBall[20].translationY = line2.toFloat()
                    childViewsBall[20].visibility = View.VISIBLE
                    childViewsBall[20].animate().alpha(1f).setDuration(300)
                }, 650)
                hander.postDelayed({
                    childViewsBall[21].translationY = line2.toFloat()
                    childViewsBall[21].visibility = View.VISIBLE
                    childViewsBall[21].animate().alpha(1f).setDuration(300)
                }, 1150)


                hander.postDelayed({
                    animator(childViewsBall[19], line2.toFloat(), positionY.toFloat(), 6000)
                    animator(childViewsBall[20], line2.toFloat(), positionY.toFloat(), 6000)
                    animator(childViewsBall[21], line2.toFloat(), positionY.toFloat(), 6000)

                }, 8000
                )
            }
            // w to z appear on a row 25 dp below the middle about 1.2 s apart; after 7 s each gets
            // -heightDevice, which animator turns into +heightDevice, so they travel down to the
            // bottom edge over 6 s.
            19, 47 -> {
                line1 = heightDevice / 2 + dpsToPixels(this, 25)
                heightDevice
                dpsToPixels(this, 90)
                childViewsBall[22].translationY = line1.toFloat()
                childViewsBall[22].visibility = View.VISIBLE
                childViewsBall[22].animate().alpha(1f).setDuration(300)
                hander.postDelayed({
                    childViewsBall[23].translationY = line1.toFloat()
                    childViewsBall[23].visibility = View.VISIBLE
                    childViewsBall[23].animate().alpha(1f).setDuration(300)
                }, 1300)
                hander.postDelayed({
                    childViewsBall[24].translationY = line1.toFloat()
                    childViewsBall[24].visibility = View.VISIBLE
                    childViewsBall[24].animate().alpha(1f).setDuration(300)
                }, 2500)
                hander.postDelayed({
                    childViewsBall[25].translationY = line1.toFloat()
                    childViewsBall[25].visibility = View.VISIBLE
                    childViewsBall[25].animate().alpha(1f).setDuration(300)
                }, 3700)

                hander.postDelayed({
                    animator(childViewsBall[22], line1.toFloat(),
                        -heightDevice.toFloat(), 6000)
                    animator(childViewsBall[23], line1.toFloat(), -heightDevice.toFloat(), 6000)
                    animator(childViewsBall[24], line1.toFloat(), -heightDevice.toFloat(), 6000)
                    animator(childViewsBall[25], line1.toFloat(), -heightDevice.toFloat(), 6000)

                }, 7000
                )
            }
            // Balls a to p run from the bottom edge, heightDevice, to -(heightDevice - 90 dp) over
            // 20 s, released in groups 2 s apart; q to z are not moved in this case.
            56 -> {
                animator(childViewsBall[0], heightDevice.toFloat(), positionY.toFloat(), 20000)
                animator(childViewsBall[1], heightDevice.toFloat(), positionY.toFloat(), 20000)
                animator(childViewsBall[2], heightDevice.toFloat(), positionY.toFloat(), 20000)
                animator(childViewsBall[3], heightDevice.toFloat(), positionY.toFloat(), 20000)

                hander.postDelayed({
                    animator(childViewsBall[4], heightDevice.toFloat(), positionY.toFloat(), 20000)
                    animator(childViewsBall[5], heightDevice.toFloat(), positionY.toFloat(), 20000)
                    animator(childViewsBall[6], heightDevice.toFloat(), positionY.toFloat(), 20000)
                }, 2000)
                hander.postDelayed({
                    animator(childViewsBall[7], heightDevice.toFloat(), positionY.toFloat(), 20000)
                    animator(childViewsBall[8], heightDevice.toFloat(), positionY.toFloat(), 20000)
                    animator(childViewsBall[9], heightDevice.toFloat(), positionY.toFloat(), 20000)
                    animator(childViewsBall[10], heightDevice.toFloat(), positionY.toFloat(), 20000)
                }, 4000)
                hander.postDelayed({
                    animator(childViewsBall[11],
                        heightDevice.toFloat(), positionY.toFloat(), 20000)
                    animator(childViewsBall[12], heightDevice.toFloat(), positionY.toFloat(), 20000)
                    animator(childViewsBall[13], heightDevice.toFloat(), positionY.toFloat(), 20000)
                    animator(childViewsBall[14], heightDevice.toFloat(), positionY.toFloat(), 20000)
                    animator(childViewsBall[15], heightDevice.toFloat(), positionY.toFloat(), 20000)
                     }, 6000)
            }
        }
        // The timeline reposts itself every second without end; it stops only when something
        // clears hander, such as stopSong, playPhonic, playStep or the Home button.
        hander.postDelayed({
            countABC += 1
            animationABC()
        }, 1000)
    }



    /**
     * Creates the 26 ball views a to z in viewSongBall through createAlphabet and loads
     * "<letter>_ball" into each with Picasso. A point is placed at a fifth, quarter or sixth of
     * width, and the ball's x is that point less 25 dp (height / 2), which centres the 50 dp wide
     * ball on it: at density 3 with width 1080, a sits at 216 - 75 = 141 px. animationABC sets
     * each ball's translationY before showing it.
     */
    fun initBall() {
        val heightDevice = this.heightDevice
        val sizeBall = dpsToPixels(this, 90)

        val height = dpsToPixels(this, 50)

        var width = widthDevice
        if (isTablet(this)) {
            width = dpsToPixels(this, 500)
        }


        var marginY = heightDevice / 2
        var startY_2 = dpsToPixels(this, 160)
        var intervalX_2 = width / 5
        var intervalY_2 = width / 4


        var line1_Y = heightDevice / 2 - dpsToPixels(this, 250)
        var line2_Y = heightDevice / 2 - dpsToPixels(this, 125)


        // Line 1
        var imgBall = createAlphabet(
            (intervalX_2 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("a_ball")).into(imgBall)
        childViewsBall.add(imgBall)

        var imgBall2 = createAlphabet(
            (intervalX_2 * 2 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("b_ball")).into(imgBall2)
        childViewsBall.add(imgBall2)


        var imgBall3 = createAlphabet(
            (intervalX_2 * 3 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("c_ball")).into(imgBall3)
        childViewsBall.add(imgBall3)


        var imgBall4 = createAlphabet(
            (intervalX_2 * 4 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("d_ball")).into(imgBall4)
        childViewsBall.add(imgBall4)

        // Line 2
        var imgBall5 = createAlphabet(
            (intervalY_2 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("e_ball")).into(imgBall5)
        childViewsBall.add(imgBall5)

        var imgBall6 = createAlphabet(
            (intervalY_2 * 2 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("f_ball")).into(imgBall6)
        childViewsBall.add(imgBall6)

        var imgBall7 = createAlphabet(
            (intervalY_2 * 3 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("g_ball")).into(imgBall7)
        childViewsBall.add(imgBall7)


        // Line 3
        var line3_Y = heightDevice / 2 + dpsToPixels(this, 50)
        var intervalX_3 = width / 6
        var imgBall8 = createAlphabet(
            (intervalX_2 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("h_ball")).into(imgBall8)
        childViewsBall.add(imgBall8)

        var imgBall9 = createAlphabet(
            (intervalX_2 * 2 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("i_ball")).into(imgBall9)
        childViewsBall.add(imgBall9)

        var imgBall10 = createAlphabet(
            (intervalX_2 * 3 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("j_ball")).into(imgBall10)
        childViewsBall.add(imgBall10)

        var imgBall11 = createAlphabet(
            (intervalX_2 * 4 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("k_ball")).into(imgBall11)
        childViewsBall.add(imgBall11)

        var imgBall12 = createAlphabet(
            (intervalX_3 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("l_ball")).into(imgBall12)
        childViewsBall.add(imgBall12)

        var imgBall13 = createAlphabet(
            (intervalX_3 * 2 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("m_ball")).into(imgBall13)
        childViewsBall.add(imgBall13)

        var imgBall14 = createAlphabet(
            (intervalX_3 * 3 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("n_ball")).into(imgBall14)
        childViewsBall.add(imgBall14)

        var imgBall15 = createAlphabet(
            (intervalX_3 * 4 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("o_ball")).into(imgBall15)
        childViewsBall.add(imgBall15)

        var imgBall16 = createAlphabet(
            (intervalX_3 * 5 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("p_ball")).into(imgBall16)
        childViewsBall.add(imgBall16)

        var imgBall17 = createAlphabet(
            (intervalY_2 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("q_ball")).into(imgBall17)
        childViewsBall.add(imgBall17)

        var imgBall18 = createAlphabet(
            (intervalY_2 * 2 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("r_ball")).into(imgBall18)
        childViewsBall.add(imgBall18)

        var imgBall19 = createAlphabet(
            (intervalY_2 * 3 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("s_ball")).into(imgBall19)
        childViewsBall.add(imgBall19)


        var imgBall20 = createAlphabet(
            (intervalY_2 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("t_ball")).into(imgBall20)
        childViewsBall.add(imgBall20)

        var imgBall21 = createAlphabet(
            (intervalY_2 * 2 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("u_ball")).into(imgBall21)
        childViewsBall.add(imgBall21)

        var imgBall22 = createAlphabet(
            (intervalY_2 * 3 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("v_ball")).into(imgBall22)
        childViewsBall.add(imgBall22)


        var imgBall23 = createAlphabet(
            (intervalX_2 - height / 2).toFloat(),
            line3_Y.toFloat()
        )
        Picasso.get().load(getIDImage("w_ball")).into(imgBall23)
        childViewsBall.add(imgBall23)

        // x and z divide by 2f, so their offset keeps the half pixel that integer division drops
        // for the other balls when 50 dp is an odd number of pixels.
        var imgBall24 = createAlphabet(
            (intervalX_2 * 2 - height / 2f).toFloat(),
            line3_Y.toFloat()
        )
        Picasso.get().load(getIDImage("x_ball")).into(imgBall24)
        childViewsBall.add(imgBall24)

        var imgBall25 = createAlphabet(
            (intervalX_2 * 3 - height / 2).toFloat(),
            line3_Y.toFloat()
        )
        Picasso.get().load(getIDImage("y_ball")).into(imgBall25)
        childViewsBall.add(imgBall25)

        var imgBall26 = createAlphabet(
            (intervalX_2 * 4 - height / 2f).toFloat(),
            line3_Y.toFloat()
        )
        Picasso.get().load(getIDImage("z_ball")).into(imgBall26)
        childViewsBall.add(imgBall26)

    }


    /**
     * Loads the drawable whose id getIDImage returns for name into v, through Picasso.
     */
    fun setBg(name: String, v: ImageView) {
        Picasso.get().load(getIDImage(name)).into(v)
    }

    /**
     * Creates the 26 letter views a to z in viewAnimationAlphabet through createAlphabet_2 and
     * loads their images. Groups never shown together reuse the same spots: a to d, h to k and w
     * to z sit at fifths of width, e to g, q to s and t to v at quarters, l to p at sixths. Rows
     * lie 110 dp (line1), 50 dp (line2) and 40 dp (line3) above the middle; each x is its point
     * less 25 dp, so at density 3 and width 1080, a is at 141 px.
     */
    fun addAllAlphabet() {
        val sizeBall = dpsToPixels(this, 50)


        var width = widthDevice
        if (isTablet(this)) {
            width = dpsToPixels(this, 500)
        }

        var intervalX_2 = width / 5
        var intervalY_2 = width / 4


        var line1_Y = heightDevice / 2 - dpsToPixels(this, 110)
        var line2_Y = heightDevice / 2 - dpsToPixels(this, 50)


        var line3_Y = heightDevice / 2 - dpsToPixels(this, 40)

        // Line 1
        var imgBall = createAlphabet_2(
            (intervalX_2 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("a", imgBall)
        childViews.add(imgBall)

        var imgBall2 = createAlphabet_2(
            (intervalX_2 * 2 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("b", imgBall2)
        childViews.add(imgBall2)


        var imgBall3 = createAlphabet_2(
            (intervalX_2 * 3 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("c", imgBall3)
        childViews.add(imgBall3)


        var imgBall4 = createAlphabet_2(
            (intervalX_2 * 4 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("d", imgBall4)
        childViews.add(imgBall4)

        // Line 2
        var imgBall5 = createAlphabet_2(
            (intervalY_2 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("e", imgBall5)
        childViews.add(imgBall5)

        var imgBall6 = createAlphabet_2(
            (intervalY_2 * 2 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("f", imgBall6)
        childViews.add(imgBall6)

        var imgBall7 = createAlphabet_2(
            (intervalY_2 * 3 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("g", imgBall7)
        childViews.add(imgBall7)


        var intervalX_3 = width / 6
        var imgBall8 = createAlphabet_2(
            (intervalX_2 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("h", imgBall8)
        childViews.add(imgBall8)

        var imgBall9 = createAlphabet_2(
            (intervalX_2 * 2 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("i", imgBall9)
        childViews.add(imgBall9)

        var imgBall10 = createAlphabet_2(
            (intervalX_2 * 3 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("j", imgBall10)
        childViews.add(imgBall10)

        var imgBall11 = createAlphabet_2(
            (intervalX_2 * 4 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("k", imgBall11)
        childViews.add(imgBall11)

        var imgBall12 = createAlphabet_2(
            (intervalX_3 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("l", imgBall12)
        childViews.add(imgBall12)

        var imgBall13 = createAlphabet_2(
            (intervalX_3 * 2 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("m", imgBall13)
        childViews.add(imgBall13)

        var imgBall14 = createAlphabet_2(
            (intervalX_3 * 3 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("n", imgBall14)
        childViews.add(imgBall14)

        var imgBall15 = createAlphabet_2(
            (intervalX_3 * 4 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("o", imgBall15)
        childViews.add(imgBall15)

        var imgBall16 = createAlphabet_2(
            (intervalX_3 * 5 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("p", imgBall16)
        childViews.add(imgBall16)

        var imgBall17 = createAlphabet_2(
            (intervalY_2 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("q", imgBall17)
        childViews.add(imgBall17)

        var imgBall18 = createAlphabet_2(
            (intervalY_2 * 2 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("r", imgBall18)
        childViews.add(imgBall18)

        var imgBall19 = createAlphabet_2(
            (intervalY_2 * 3 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("s", imgBall19)
        childViews.add(imgBall19)


        var imgBall20 = createAlphabet_2(
            (intervalY_2 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("t", imgBall20)
        childViews.add(imgBall20)

        var imgBall21 = createAlphabet_2(
            (intervalY_2 * 2 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("u", imgBall21)
        childViews.add(imgBall21)

        var imgBall22 = createAlphabet_2(
            (intervalY_2 * 3 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("v", imgBall22)
        childViews.add(imgBall22)


        var imgBall23 = createAlphabet_2(
            (intervalX_2 - sizeBall / 2).toFloat(),
            line2_Y.toFloat()
        )
        setBg("w", imgBall23)
        childViews.add(imgBall23)

        var imgBall24 = createAlphabet_2(
            (intervalX_2 * 2 - sizeBall / 2f).toFloat(),
            line2_Y.toFloat()
        )
        setBg("x", imgBall24)
        childViews.add(imgBall24)

        var imgBall25 = createAlphabet_2(
            (intervalX_2 * 3 - sizeBall / 2).toFloat(),
            line2_Y.toFloat()
        )
        setBg("y", imgBall25)
        childViews.add(imgBall25)

        var imgBall26 = createAlphabet_2(
            (intervalX_2 * 4 - sizeBall / 2f).toFloat(),
            line2_Y.toFloat()
        )
        setBg("z", imgBall26)
        childViews.add(imgBall26)



        /** Try again button on the bottom **/

        btnTryAgain!!.translationX = (width / 2 - dpsToPixels(this, 55)).toFloat()
        // Try Again and Next get the same spots as in startLession: 55 dp left and 20 dp right of
        // the middle, 80 dp below it.
        btnTryAgain!!.translationY = heightDevice / 2f + dpsToPixels(this, 80)

        btnNext!!.translationX = (width / 2 + dpsToPixels(this, 20)).toFloat()
        btnNext!!.translationY = heightDevice / 2f + dpsToPixels(this, 80)

        // Step label
        lblStep_1!!.text = ""
        // Editing layoutParams fields in place works because onCreate gave lblStep_1 params; the
        // label is then made visible at alpha 0, so later alpha animations alone reveal it.
        lblStep_1!!.layoutParams.width = width - dpsToPixels(this, 80)
        lblStep_1!!.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        lblStep_1!!.textSize = 15f
        lblStep_1!!.textAlignment = View.TEXT_ALIGNMENT_CENTER
        lblStep_1!!.setTextColor(Color.WHITE)
        lblStep_1!!.maxLines = 3
        lblStep_1!!.minLines = 1
        lblStep_1!!.translationX = dpsToPixels(this, 40).toFloat()
        lblStep_1!!.translationY = heightDevice / 2f + dpsToPixels(this, 40)

        lblStep_1!!.visibility = View.VISIBLE

        lblStep_1!!.animate().alpha(0f).setDuration(0)

        // Finger pointer, hidden for now
        finger!!.layoutParams.width = dpsToPixels(this, 50)
        finger!!.layoutParams.height = dpsToPixels(this, 50)
        // The finger starts hidden with tag "0", the value flash reads as fade in.
        finger!!.setImageResource(R.drawable.ic_finger)
        finger!!.translationX = width / 2f
        finger!!.translationY = heightDevice / 2f + dpsToPixels(this, 97)
        finger!!.visibility = View.GONE

        finger!!.animate().alpha(0f).setDuration(0)
        finger!!.tag = "0"



        // initBall runs last, so childViewsBall is filled after childViews.
        initBall()

    }




    /**
     * Letter-view counterpart of animationABC, run by playStep for steps 0 and 13 with countABC
     * starting at 0. At counts 5 and 33, a to g appear at 0, 800, 1350, 1800, 2600, 3100 and 3600
     * ms and fade at 4000; at 10 and 38, h to p appear 250 to 500 ms apart and fade at 3500.
     */
    fun animationABCSong() {
        when (countABC) {
            5, 33 -> {
                val ab_a = childViews[0]
                ab_a.visibility = View.VISIBLE
                childViews[0].animate().alpha(1f).setDuration(300)
                hander.postDelayed({
                    val ab_b = this.childViews[1]
                    ab_b.visibility = View.VISIBLE
                    this.childViews[1].animate().alpha(1f).setDuration(300)
                }, 800)
                hander.postDelayed({
                    val ab_c = this.childViews[2]
                    ab_c.visibility = View.VISIBLE
                    this.childViews[2].animate().alpha(1f).setDuration(300)
                }, 1350)
                hander.postDelayed({
                    val ab_d = this.childViews[3]
                    ab_d.visibility = View.VISIBLE
                    this.childViews[3].animate().alpha(1f).setDuration(300)
                }, 1800)
                hander.postDelayed({
                    val ab_e = this.childViews[4]
                    ab_e.visibility = View.VISIBLE
                    this.childViews[4].animate().alpha(1f).setDuration(300)
                }, 2600)
                hander.postDelayed({
                    val ab_f = this.childViews[5]
                    ab_f.visibility = View.VISIBLE
                    this.childViews[5].animate().alpha(1f).setDuration(300)
                }, 3100)
                hander.postDelayed({
                    val ab_g = this.childViews[6]
                    ab_g.visibility = View.VISIBLE
                    this.childViews[6].animate().alpha(1f).setDuration(300)
                }, 3600)
                hander.postDelayed({
                    for (j in 0..6) {
                        childViews[j].animate().alpha(0f).setDuration(300)
                    }
                }, 4000)
            }
            10, 38 -> {
                val ab_h = childViews[7]
                ab_h.visibility = View.VISIBLE
                childViews[7].animate().alpha(1f).setDuration(300)
                hander.postDelayed({
                    val ab_i = this.childViews[8]
                    ab_i.visibility = View.VISIBLE
                    this.childViews[8].animate().alpha(1f).setDuration(300)
                }, 500)
                hander.postDelayed({
                    val ab_j = this.childViews[9]
                    ab_j.visibility = View.VISIBLE
                    this.childViews[9].animate().alpha(1f).setDuration(300)
                }, 1000)
                hander.postDelayed({
                    val ab_k = this.childViews[10]
                    ab_k.visibility = View.VISIBLE
                    this.childViews[10].animate().alpha(1f).setDuration(300)
                }, 1500)
                hander.postDelayed({
                    val ab_l = this.childViews[11]
                    ab_l.visibility = View.VISIBLE
                    this.childViews[11].animate().alpha(1f).setDuration(300)
                }, 2000)
                hander.postDelayed({
                    val ab_m = this.childViews[12]
                    ab_m.visibility = View.VISIBLE
                    this.childViews[12].animate().alpha(1f).setDuration(300)
                }, 2250)
                hander.postDelayed({
                    val ab_n = this.childViews[13]
                    ab_n.visibility = View.VISIBLE
                    this.childViews[13].animate().alpha(1f).setDuration(300)
                }, 2500)
                hander.postDelayed({
                    val ab_o = this.childViews[14]
                    ab_o.visibility = View.VISIBLE
                    this.childViews[14].animate().alpha(1f).setDuration(300)
                }, 2750)
                hander.postDelayed({
                    val ab_p = this.childViews[15]
                    ab_p.visibility = View.VISIBLE
                    this.childViews[15].animate().alpha(1f).setDuration(300)
                }, 3000)
                hander.postDelayed({
                    for (j in 0..15) {
                        childViews[j].animate().alpha(0f).setDuration(300)
                    }
                }, 3500)
            }
            // q to s stay up after this case; the next case, at 17 or 45, fades indexes 0..21 at
            // 1700 ms and takes them down together with t to v.
            14, 42 -> {
                val ab_q = childViews[16]
                ab_q.visibility = View.VISIBLE
                childViews[16].animate().alpha(1f).setDuration(300)
                hander.postDelayed({
                    val ab_r = this.childViews[17]
                    ab_r.visibility = View.VISIBLE
                    this.childViews[17].animate().alpha(1f).setDuration(300)
                }, 700)
                hander.postDelayed({
                    val ab_s = this.childViews[18]
                    ab_s.visibility = View.VISIBLE
                    this.childViews[18].animate().alpha(1f).setDuration(300)
                }, 1700)
            }
            17, 45 -> {
                val ab_t = childViews[19]
                ab_t.visibility = View.VISIBLE
                childViews[19].animate().alpha(1f).setDuration(300)
                hander.postDelayed({
                    val ab_u = this.childViews[20]
                    ab_u.visibility = View.VISIBLE
                    this.childViews[20].animate().alpha(1f).setDuration(300)
                }, 650)
                hander.postDelayed({
                    val ab_v = this.childViews[21]
                    ab_v.visibility = View.VISIBLE
                    this.childViews[21].animate().alpha(1f).setDuration(300)
                }, 1150)
                hander.postDelayed({
                    for (j in 0..21) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                    }
                }, 1700)
            }
            // w to z appear 1.2 to 1.3 s apart, and all 26 letters fade after 7 s.
            19, 47 -> {
                val ab_w = childViews[22]
                ab_w.visibility = View.VISIBLE
                childViews[22].animate().alpha(1f).setDuration(300)
                hander.postDelayed({
                    val ab_x = this.childViews[23]
                    ab_x.visibility = View.VISIBLE
                    this.childViews[23].animate().alpha(1f).setDuration(300)
                }, 1300)
                hander.postDelayed({
                    val ab_y = this.childViews[24]
                    ab_y.visibility = View.VISIBLE
                    this.childViews[24].animate().alpha(1f).setDuration(300)
                }, 2500)
                hander.postDelayed({
                    val ab_z = this.childViews[25]
                    ab_z.visibility = View.VISIBLE
                    this.childViews[25].animate().alpha(1f).setDuration(300)
                }, 3700)
                hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                }, 7000)
            }
            // Counts 27 and 55 show the four groups in turn, a to g, h to p, q to v and w to z,
            // 1.5 s apart, fading all 26 before each group. 55 adds a second round at 2 s spacing
            // that ends with a to g shown at 14.5 s, while 27 fades everything at 6 s.
            27, 55 -> {
                for (k in 0..6) {
                    childViews[k].animate().alpha(1f).setDuration(300)
                }
                hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                    for (k in 7..15) {
                        childViews[k].animate().alpha(1f).setDuration(300)
                    }
                }, 1500)
                hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                    for (k in 16..21) {
                        childViews[k].animate().alpha(1f).setDuration(300)
                    }
                }, 3000)
                hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                    for (k in 22..25) {
                        childViews[k].animate().alpha(1f).setDuration(300)
                    }
                }, 4500)
                if (countABC == 55) {
                    hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                        for (k in 0..6) {
                            childViews[k].animate().alpha(1f).setDuration(300)
                        }
                    }, 6500)
                    hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                        for (k in 7..15) {
                            childViews[k].animate().alpha(1f).setDuration(300)
                        }
                    }, 8500)
                    hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                        for (k in 16..21) {
                            childViews[k].animate().alpha(1f).setDuration(300)
                        }
                    }, 10500)
                    hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                        for (k in 22..25) {
                            childViews[k].animate().alpha(1f).setDuration(300)
                        }
                    }, 12500)
                    hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                        for (k in 0..6) {
                            childViews[k].animate().alpha(1f).setDuration(300)
                        }
                    }, 14500)
                } else {
                    hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                    }, 6000)
            }
        }
    }
    // Reposts every second, raising countABC by one, until hander is cleared; nextStep does not
    // clear it, so a chain started at step 0 keeps running through the lesson 1 announcement until
    // playStep clears hander.
    hander.postDelayed({
        countABC = ++countABC
        animationABCSong()
    }, 1000)

}

    /**
     * Speaks at 0.8 times the normal rate; QUEUE_FLUSH drops anything still being spoken, so each
     * call interrupts the previous one.
     */
    fun speak(text: String) {
        mTTS.setSpeechRate(0.8f)
        mTTS.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
    }

/**
 * Only the string tag "1" fades v out, over 300 ms; any other tag fades it in over 800 ms,
 * including a null one, which prints as "null".
 */
fun flash(v: View) {
    if (v.tag.toString() == "1") v.animate().alpha(0f).setDuration(300)
    else v.animate().alpha(1f).setDuration(800)
}

    /**
     * One blink: fade in over 400 ms, then, 400 ms later through hander, fade out over 400 ms.
     * Clearing hander in between leaves the view shown.
     */
    fun flash3Repeat(v: View) {
        v.animate().alpha(1f).setDuration(400)
        hander.postDelayed({
            v.animate().alpha(0f).setDuration(400)
        }, 400)
    }


    /**
     * Each call first puts the screen in a blank state, then acts on step. Steps 1, 4, 7 and 10
     * announce a lesson and hand off to playStep after 6000 ms. Every other step
     * from 2 to 13 hands off to playStep after 2000 ms. No step is changed here. Step 14 calls
     * stopSong.
     */
    fun nextStep() {

        // This reset runs for every step before the branch: grid hidden and disabled, board shown,
        // buttons hidden and all 26 letters transparent. hander is not cleared here, so work
        // posted by the previous step keeps running until the delayed playStep clears it.
        findViewById<GridView>(R.id.mainCollection).animate()!!.alpha(0f).setDuration(0)
        findViewById<GridView>(R.id.mainCollection).isEnabled = false
        charlkboard!!.setVisibility(View.VISIBLE)
        charlkboard!!.animate()!!.alpha(1f).setDuration(10)
        btnNext!!.visibility = View.GONE
        btnTryAgain!!.visibility = View.GONE
        lblStep_1!!.text = ""

        // hide all 26 letter views
        for (i in 0..25) {
            childViews!!.get(i)!!.animate().alpha(0f).duration = 0
        }

        // Each branch shows and speaks the same text, then clears the label and calls playStep
        // after its delay; playStep reads the step value that Next set before calling here.
        if (step == 1) {
            lblWellcome!!.setVisibility(View.VISIBLE)
            lblWellcome!!.text = "Lession 1: Learn A, B, C, D, E, F, G"
            lblWellcome!!.animate().alpha(1f).setDuration(300)
            speak("Lession 1: Learn A, B, C, D, E, F, G")
            hander.postDelayed(object : Runnable {
                override fun run() {
                    lblWellcome!!.text = ""
                    playStep()
                }
            }, 6000)
        } else if (step == 2) {
            lblWellcome!!.setVisibility(View.VISIBLE)
            lblWellcome!!.text = "Lession 1: Part 2"
            lblWellcome!!.animate().alpha(1f).setDuration(300)
            speak("Lession 1: Part 2")
            hander.postDelayed(object : Runnable {
                override fun run() {
                    lblWellcome!!.text = ""
                    playStep()
                }
            }, 2000)
        } else if (step == 3) {
            lblWellcome!!.setVisibility(View.VISIBLE)
            lblWellcome!!.text = "Lession 1: Part 3"
            lblWellcome!!.animate().alpha(1f).setDuration(300)
            speak("Lession 1: Part 3")
            hander.postDelayed(object : Runnable {
                override fun run() {
                    lblWellcome!!.text = ""
                    playStep()
                }
            }, 2000)
        } else if (step == 4) {
            lblWellcome!!.setVisibility(View.VISIBLE)
            lblWellcome!!.text = "Lession 2: Learn H, I, J, K, L, M, N, O, P"
            lblWellcome!!.animate().alpha(1f).setDuration(300)
            speak("Lession 2: Learn H, I, J, K, L, M, N, O, P")
            hander.postDelayed(object : Runnable {
                override fun run() {
                    lblWellcome!!.text = ""
                    playStep()
                }
            }, 6000)
        } else if (step == 5) {
            lblWellcome!!.setVisibility(View.VISIBLE)
            lblWellcome!!.text = "Lession 2: Part 2"
            lblWellcome!!.animate().alpha(1f).setDuration(300)
            speak("Lession 2: Part 2")
            hander.postDelayed(object : Runnable {
                override fun run() {
                    lblWellcome!!.text = ""
                    playStep()
                }
            }, 2000)
        } else if (step == 6) {
            lblWellcome!!.setVisibility(View.VISIBLE)
            lblWellcome!!.text = "Lession 2: Part 3"
            lblWellcome!!.animate().alpha(1f).setDuration(300)
            speak("Lession 2: Part 3")
            hander.postDelayed(object : Runnable {
                override fun run() {
                    lblWellcome!!.text = ""
                    playStep()
                }
            }, 2000)
        } else if (step == 7) {
            lblWellcome!!.setVisibility(View.VISIBLE)
            lblWellcome!!.text = "Lession 3: Learn Q, R, S, T, U, V"
            lblWellcome!!.animate().alpha(1f).setDuration(300)
            speak("Lession 3: Learn Q, R, S, T, U, V")
            hander.postDelayed(object : Runnable {
                override fun run() {
                    lblWellcome!!.text = ""
                    playStep()
                }
            }, 6000)
        } else if (step == 8) {
            lblWellcome!!.setVisibility(View.VISIBLE)
            lblWellcome!!.text = "Lession 3: Part 2"
            lblWellcome!!.animate().alpha(1f).setDuration(300)
            speak("Lession 3: Part 2")
            hander.postDelayed(object : Runnable {
                override fun run() {
                    lblWellcome!!.text = ""
                    playStep()
                }
            }, 2000)
        } else if (step == 9) {
            lblWellcome!!.setVisibility(View.VISIBLE)
            lblWellcome!!.text = "Lession 3: Part 3"
            lblWellcome!!.animate().alpha(1f).setDuration(300)
            speak("Lession 3: Part 3")
            hander.postDelayed(object : Runnable {
                override fun run() {
                    lblWellcome!!.text = ""
                    playStep()
                }
            }, 2000)
        } else if (step == 10) {
            lblWellcome!!.setVisibility(View.VISIBLE)
            lblWellcome!!.text = "Lession 4: Learn W, X, Y, Z"
            lblWellcome!!.animate().alpha(1f).setDuration(300)
            speak("Lession 4: Learn W, X, Y, Z")
            hander.postDelayed(object : Runnable {
                override fun run() {
                    lblWellcome!!.text = ""
                    playStep()
                }
            }, 6000)
        } else if (step == 11) {
            lblWellcome!!.setVisibility(View.VISIBLE)
            lblWellcome!!.text = "Lession 4: Part 2"
            lblWellcome!!.animate().alpha(1f).setDuration(300)
            speak("Lession 4: Part 2")
            hander.postDelayed(object : Runnable {
                override fun run() {
                    lblWellcome!!.text = ""
                    playStep()
                }
            }, 2000)
        } else if (step == 12) {
            lblWellcome!!.setVisibility(View.VISIBLE)
            lblWellcome!!.text = "Lession 4: Part 3"
            lblWellcome!!.animate().alpha(1f).setDuration(300)
            speak("Lession 4: Part 3")
            hander.postDelayed(object : Runnable {
                override fun run() {
                    lblWellcome!!.text = ""
                    playStep()
                }
            }, 2000)
        } else if (step == 13) {
            // Any step outside 1 to 14, such as 0, gets only the reset above and schedules
            // nothing.
            lblWellcome!!.setVisibility(View.VISIBLE)
            lblWellcome!!.text = "Play all lession of song"
            lblWellcome!!.animate().alpha(1f).setDuration(300)
            speak("Play all lession of song")
            hander.postDelayed(object : Runnable {
                override fun run() {
                    lblWellcome!!.text = ""
                    playStep()
                }
            }, 2000)
        } else if (step == 14) {
            stopSong()
        }
    }




    // Resets the lesson views, then starts the sound, animation and delayed follow-ups for the current step.
    fun playStep() {
        rotationCD()
        // Every letter is made visible but transparent, so each branch below reveals its group
        // with alpha alone.
        for (i in 0..25) {
            childViews[i].visibility = View.VISIBLE
            childViews[i].animate().alpha(0.0f).setDuration(0)
        }
        this.btnNext!!.visibility =View.GONE
        this.btnTryAgain!!.visibility =View.GONE
        // Cleared after the reset and before any branch posts, so nothing from the previous step,
        // its announcement or a running song timeline fires into this one.
        this.hander.removeCallbacksAndMessages(null)
        // countABC restarts at 0 so animationABCSong's schedule starts together with abcsong1. The
        // song goes through playSoundStep, whose completion listener does nothing, so the end of
        // the song does not call stopSong here.
        if (this.step == 0) {
            countABC = 0
            this.lblWellcome!!.text = ""
            this.lblStep_1!!.text = "Listen to the song"
            this.lblStep_1!!.visibility = View.VISIBLE
            this.lblStep_1!!.animate().alpha(1.0f).setDuration(300)

            playSoundStep("abcsong1")
            animationABCSong()

            // Step 0 moves on to lesson 1 after 80 s, while step 13 waits 86 s before
            // PlayStep38.
            this.hander.postDelayed(Runnable {
                step = 1
                nextStep()
            }, 80000.toLong())

            return
        }
        // Lesson 1, part 1: a to g fade in, and readInStep at 8 s reads them with their own sounds
        // one every 4 s, the last at 8000 + 6 x 4000 = 32000 ms; the praise, Next and Try Again
        // follow at 34000 ms.
        if (this.step == 1) {
            this.onSoundABC = true
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i in 0..6) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask2(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                readInStep()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                speak("Very good, Next to learn part 2")
                lblStep_1!!.text = "Very good, Next to learn part 2"
                finger!!.animate().alpha(0.0f).setDuration(800)
                // Tag "1" makes a later flash fade the finger out; readInStep sets it back to "0".
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 34000.toLong())

            return
        }
        // Part 2 reads the same seven letters with the tap sound, since onSoundABC is false; the
        // last read is again at 32000 ms and the praise at 32500.
        if (this.step == 2) {
            this.onSoundABC = false
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i in 0..6) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStep5Task(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                readInStep()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                speak("Very good, Next to learn part 3")
                lblStep_1!!.text = "Very good, Next to learn part 3"
                finger!!.animate().alpha(0.0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 32500.toLong())

            return;
        }
        // Part 3 hands over to playStep3 at 8 s, which plays its clip three times, at about 8, 15
        // and 22 s; the praise comes at 28 s.
        if (this.step == 3) {
            this.onSoundABC = false
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i in 0..6) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStep8Task(this), 1000.toLong())

            // The last step of each group sets countStep to 1 and calls its own playStepN instead of
            // readInStep. Steps 6, 9 and 12 follow the same pattern with playStep6, playStep9 and
            // playStep12.
            this.hander.postDelayed(Runnable {
                countStep = 1
                playStep3()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                speak("Very good, Lession 1 completed, next to lession 2")
                lblStep_1!!.text = "Very good, Lession 1 completed, next to lession 2"
                finger!!.animate().alpha(0.0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 28000.toLong())

            return;
        }
        // Lesson 2 has nine letters, h to p, so the last read lands at 8000 + 8 x 4000 = 40000 ms
        // and the praise waits until 40500.
        if (this.step == 4) {
            this.onSoundABC = true
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i in 7..15) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask11(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                readInStep()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                speak("Very good, Next to learn part 2")
                lblStep_1!!.text = "Very good, Next to learn part 2 "
                finger!!.animate().alpha(0.0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 40500.toLong())

            return;
        }
        if (this.step == 5) {
            this.onSoundABC = false
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i in 7..15) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask14(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                readInStep()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                speak("Very good, Next to learn part 3")
                lblStep_1!!.text = "Very good, Next to learn part 3"
                finger!!.animate().alpha(0.0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 40500.toLong())

            return;
        }
        // Part 3 of lesson 2 hands over to playStep6 at 8 s; praise at 28 s.
        if (this.step == 6) {
            this.onSoundABC = false
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i in 7..15) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask17(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                countStep = 1
                playStep6()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                speak("Very good, Lession 2 completed, next to lession 3")
                lblStep_1!!.text = "Very good, Lession 2 completed, next to lession 3"
                finger!!.animate().alpha(0.0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 28000.toLong())

            return;
        }
        // Lesson 3 has six letters, q to v: last read at 8000 + 5 x 4000 = 28000 ms, praise at
        // 28500.
        if (this.step == 7) {
            this.onSoundABC = true
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i in 16..21) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask20(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                readInStep()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                speak("Very good, Next to learn part 2")
                lblStep_1!!.text = "Very good, Next to learn part 2"
                finger!!.animate().alpha(0.0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 28500.toLong())

            return;
        }
        if (this.step == 8) {
            this.onSoundABC = false
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i in 16..21) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask23(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                readInStep()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                speak("Very good, Next to learn part 3")
                lblStep_1!!.text = "Very good, Next to learn part 3"
                finger!!.animate().alpha(0.0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 28500.toLong())

            return;
        }
        // Part 3 of lesson 3 hands over to playStep9 at 8 s; praise at 28 s.
        if (this.step == 9) {
            this.onSoundABC = false
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i in 16..21) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask26(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                countStep = 1
                playStep9()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                speak("Very good, Lession 3 completed, next to lession 4")
                lblStep_1!!.text = "Very good, Lession 3 completed, next to lession 4"
                finger!!.animate().alpha(0.0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 28000.toLong())

            return;
        }
        // Lesson 4 has four letters, w to z: last read at 8000 + 3 x 4000 = 20000 ms, praise at
        // 22000.
        if (this.step == 10) {
            this.onSoundABC = true
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i in 22..25) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask29(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                readInStep()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                speak("Very good, Next to learn part 2 ")
                lblStep_1!!.text = "Very good, Next to learn part 2"
                finger!!.animate().alpha(0.0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 22000.toLong())

            return;
        }
        if (this.step == 11) {
            this.onSoundABC = false
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i in 22..25) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask32(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                readInStep()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                speak("Very good, Next to learn part 3")
                lblStep_1!!.text = "Very good, Next to learn part 3"
                finger!!.animate().alpha(0.0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 22000.toLong())

            return;
        }
        // playStep12 runs at 8 s; the praise at 28 s points to Next, which moves to step 13.
        if (this.step == 12) {
            this.onSoundABC = false
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i in 22..25) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask35(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                countStep = 1
                playStep12()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                speak("Very good, You are completed 4 lession, click next to play all song")
                lblStep_1!!.text = "Very good, You are completed 4 lession, click next to play all song"
                finger!!.animate().alpha(0.0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 28000.toLong())

            return;
        }
        // Step 13 is the whole song again with the letter timeline, like step 0, but its follow-up
        // is the task posted at 86 s instead of a move to lesson 1.
        if (this.step == 13) {
            countABC = 0
            this.lblWellcome!!.text = ""
            this.lblStep_1!!.text = "Listen all lession of the song"
            this.lblStep_1!!.visibility =View.VISIBLE
            this.lblStep_1!!.animate().alpha(1.0f).setDuration(300)

            playSoundStep("abcsong1")
            animationABCSong()

            this.hander.postDelayed(PlayStep38(this), 86000.toLong())
        }
    }

    /**
     * The finger walks over the step's group of letters, one letter every 4000 ms: each plays its
     * own sound, or the tap sound when onSoundABC is false, and blinks. Only steps 1, 2, 4, 5, 7,
     * 8, 10 and 11 read; any other step does nothing here.
     */
    fun readInStep() {
        // Steps 1 and 2 read a to g (0..6), 4 and 5 h to p, 7 and 8 q to v, 10 and 11 w to z; any
        // other step returns before touching the finger.
        val group = when (step) { 1, 2 -> 0..6; 4, 5 -> 7..15; 7, 8 -> 16..21; 10, 11 -> 22..25; else -> return }
        for (i in group) {
            val read = Runnable {
                if (onSoundABC) playSoundStep(alphalbets[i]) else playSoundStep("z_tap")
                // The finger goes to the letter's centre, its translation plus half the 50 dp
                // width, used for y as well since the letter views are square. At density 3, a at
                // x 141 puts the finger at 141 + 75 = 216.
                finger!!.translationX = childViews[i].translationX + childViews[i].layoutParams.width / 2
                finger!!.translationY = childViews[i].translationY + childViews[i].layoutParams.width / 2
                flash3Repeat(childViews[i])
            }
            // The first letter reads at once and letter i after (i - first) x 4000 ms, so in 7..15
            // the last, p, reads at 32000 ms. The reads sit on hander, so playStep or stopSong
            // cancels any still pending.
            if (i == group.first) read.run() else hander.postDelayed(read, (i - group.first) * 4000L)
        }
        // Tag "0" makes flash fade the finger in over 800 ms.
        finger!!.tag = "0"
        finger!!.visibility = View.VISIBLE
        finger!!.animate().alpha(1f).setDuration(800)
        flash(finger!!)
    }



    // Shows the first seven letters one after another in time with the sound and repeats the step until countStep reaches 3.
    fun playStep3(){
        // Each run fades a to g out first, so every repeat starts from an empty board.
        for (i in 0..6){
            val animationSet = childViews[i].animate().alpha(0f)
            animationSet.duration = 300
        }

        // Plays raw abcdefj through mediaPlayer, cutting off any other sound, then reveals a at
        // once and b to g at the same offsets animationABCSong uses at count 5.
        playSoundStep("abcdefj")

        childViews[0].visibility = View.VISIBLE
        val animationSet = childViews[0].animate().alpha(1f)
        animationSet.duration = 300

        hander.postDelayed({
            childViews[1].visibility = View.VISIBLE
            val animationSet = childViews[1].animate().alpha(1f)
            animationSet.duration = 300
        }, 800)

        hander.postDelayed({
            childViews[2].visibility = View.VISIBLE
            val animationSet = childViews[2].animate().alpha(1f)
            animationSet.duration = 300
        }, 1350)

        hander.postDelayed({
            childViews[3].visibility = View.VISIBLE
            val animationSet = childViews[3].animate().alpha(1f)
            animationSet.duration = 300
        }, 1800)

        hander.postDelayed({
            childViews[4].visibility = View.VISIBLE
            val animationSet = childViews[4].animate().alpha(1f)
            animationSet.duration = 300
        }, 2600)

        hander.postDelayed({
            childViews[5].visibility = View.VISIBLE
            val animationSet = childViews[5].animate().alpha(1f)
            animationSet.duration = 300
        }, 3100)

        hander.postDelayed({
            childViews[6].visibility = View.VISIBLE
            val animationSet = childViews[6].animate().alpha(1f)
            animationSet.duration = 300
        }, 3600)

        // With countStep 1 and 2 the letters fade at 4 s and the method reruns at 7 s with the
        // count raised; on the run with countStep 3 neither is posted, so the last run leaves a to
        // g on screen.
        if (countStep < 3) {
            hander.postDelayed({
                for (i in 0..6){
                    val animationSet = childViews[i].animate().alpha(0f)
                    animationSet.duration = 300
                }
            }, 4000)
        }

        if (countStep < 3) {
            hander.postDelayed({
                countStep++
                playStep3()
            }, 7000)
        }
    }

    // Fades the view in and moves it vertically from fromY to -toY, hiding it when the movement ends.
    fun animator(v: View, fromY: Float,
                                              toY: Float, duration: Long) {

        // The view is shown and faded in over 300 ms while it starts moving.
        v.visibility = View.VISIBLE
        val animationSet = v.animate().alpha(1f)
        animationSet.duration = 300


        // Runs from fromY to the negated toY, so callers pass the negation of the position they
        // want: toY 1f ends at -1 px and -heightDevice ends at +heightDevice. No interpolator is
        // set, so ValueAnimator's default easing applies.
        val animator = ValueAnimator.ofFloat(fromY, -toY)
        animator.addUpdateListener { animation ->
            v.translationY = animation.animatedValue as Float
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // On end the view is hidden and keeps its last translationY; nothing here puts it back
            // on its row. The animator is not stored anywhere or tied to hander, so clearing
            // hander does not stop a run in progress.
            override fun onAnimationEnd(animation: Animator) {
                v.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        animator.duration = duration
        animator.start()

    }


    fun playStep6(){
        // This fades indexes 0..15, so childViews must hold at least 16 views; 7..15 move.
        for (i in 0..15){
            val animationSet = childViews[i].animate().alpha(0f)
            animationSet.duration = 300
        }

        // Plays raw hijklmnop, then after 300 ms moves h to p down to -1 px, each from its own
        // start height and over 7 or 7.5 s, so they arrive at different moments.
        playSoundStep("hijklmnop")

        hander.postDelayed(Runnable {

            for (y in 7..15) {
                // Any view in 7..15 that is not an ImageView, or is null, throws here.
                val v = childViews[y] as ImageView
                // heightOfScreen_Create is the screen height in dp, so this turns it back into
                // pixels, close to heightDevice after two truncations. At density 3 on 1920 px it
                // is 1920, so h starts at -1920 / 2.7 = -711 px and p at -1920 / 1.15 = -1670 px.
                val heightOfScreen_Create_2 = dpsToPixels(
                    this,
                    heightOfScreen_Create.toInt()
                )

                if (y == 7) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 2.7f)),
                        1f,

                        7000
                    )
                }

                if (y == 8) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 1.35f)),
                        1f,

                        7000
                    )
                }

                if (y == 9) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 16.7f)),
                        1f,

                        7500
                    )
                }

                if (y == 10) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 2.4f)),
                        1f,

                        7000
                    )
                }

                if (y == 11) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 1.28f)),
                        1f,

                        7500
                    )
                }
                if (y == 12) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 2.9f)),
                        1f,

                        7000
                    )
                }
                if (y == 13) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 1.22f)),
                        1f,

                        7500
                    )
                }
                if (y == 14) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 2.08f)),
                        1f,

                        7500
                    )
                }
                if (y == 15) {
                    animator(v, (-(heightOfScreen_Create_2 / 1.15f)), 1f, 7500)
                }
            }

        }, 300)


    }
    fun playStep9(){
        // This fades indexes 0..21, so childViews needs at least 22 views. Only 16..21 move.
        for (i in 0..21){
            val animationSet = childViews[i].animate().alpha(0f)
            animationSet.duration = 300
        }

        // Plays raw qrstuv and after 100 ms moves q to v down to -1 px over 6.5 or 7 s; u, with
        // divisor 1, starts a full screen height above.
        playSoundStep("qrstuv")

        hander.postDelayed({


            for (y in 16..21) {
                val v = childViews[y] as ImageView
                val heightOfScreen_Create_2 = dpsToPixels(
                    this@AlphabetActivity,
                    heightOfScreen_Create.toInt()
                )

                if (y == 16) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 1.28f)),
                        1f,

                        6500
                    )
                }

                if (y == 17) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 2.7f)),
                        1f,

                        6500
                    )
                }

                if (y == 18) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 1.08f)),
                        1f,

                        7000
                    )
                }

                if (y == 19) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 2.4f)),
                        1f,

                        6500
                    )
                }

                if (y == 20) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 1f)),
                        1f,

                        7000
                    )
                }
                if (y == 21) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 2.2f)),
                        1f,

                        6500
                    )
                }

            }

        }, 100)


    }
    fun playStep12(){
        // This fades indexes 0..25, so childViews needs all 26 views. Only 22..25 move.
        for (i in 0..25){
            val animationSet = childViews[i].animate().alpha(0f)
            animationSet.duration = 300
        }

        // Plays raw wxyz; the 0 ms post still runs only after this method returns, and is
        // cancelled if hander is cleared first. w to z move down to -1 px over 5.8 to 6.5 s.
        playSoundStep("wxyz")

        hander.postDelayed({


            for (y in 22..25) {
                val v = childViews[y] as ImageView
                val heightOfScreen_Create_2 = dpsToPixels(
                    this@AlphabetActivity,
                    heightOfScreen_Create.toInt()
                )

                if (y == 22) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 1.35f)),
                        1f,

                        5800
                    )
                }

                if (y == 23) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 2.3f)),
                        1f,

                        5800
                    )
                }

                if (y == 24) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 1.14f)),
                        1f,

                        6000
                    )
                }

                if (y == 25) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 2.1f)).toFloat(),
                        1f,

                        6500
                    )
                }


            }

        }, 0)

    }


    // Stops any sound still playing and plays the raw resource with the given name.
    fun playSoundStep(filename: String) {
        // Releasing the old player first keeps one sound at a time on mediaPlayer; a lesson sound
        // therefore cuts off a tap, a song or a card sound, and the reverse.
        if (this.mediaPlayer != null) {
            this.mediaPlayer!!.stop()
            this.mediaPlayer!!.release()
            this.mediaPlayer = null
        }
        this.mediaPlayer = MediaPlayer()
        val path = "android.resource://" + getPackageName() + "/raw/" + filename
        try {
            this.mediaPlayer!!.setDataSource(this, Uri.parse(path))
            // Both listeners are empty, so, unlike playSoundWithName, the end of abcsong1 played
            // here does not call stopSong.
            this.mediaPlayer!!.setOnSeekCompleteListener { }
            this.mediaPlayer!!.setOnCompletionListener { }
            // prepare loads synchronously on the calling thread; on IOException the player is left
            // created but not started.
            this.mediaPlayer!!.prepare()
            this.mediaPlayer!!.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
    // Keeps turning the song button by one degree.
    fun rotationCD() {
        var r = findViewById<Button>(R.id.btnSong).rotation
        findViewById<Button>(R.id.btnSong).rotation = r + 1
        // A 1 ms delay reposts this method, so the button keeps turning until hander is cleared;
        // each call starts its own chain, and stopSong puts the rotation back to 0.
        hander.postDelayed({
            rotationCD()
        }, 1)
    }

    /**
     * Makes one ball view 50 dp wide and 100 dp tall at (x, y) by translation, transparent and
     * GONE, and adds it to viewSongBall; the caller loads its image and stores it.
     */
    fun createAlphabet(x: Float, y: Float): ImageView {
        var alphabet = ImageView(this)

        alphabet.layoutParams = ViewGroup.LayoutParams(
            dpsToPixels(
                this,
                50
            ),
            dpsToPixels(this, 100)
        )


        alphabet.translationX = x
        alphabet.translationY = y
        val animationSet = alphabet.animate().alpha(0f)
        animationSet.duration = 0
        alphabet.visibility = View.GONE
        findViewById<FrameLayout>(R.id.viewSongBall).addView(alphabet)
        return alphabet
    }
    /**
     * Same as createAlphabet but 50 dp square and added to viewAnimationAlphabet, for the letter
     * views kept in childViews.
     */
    fun createAlphabet_2(x: Float, y: Float): ImageView{
        var alphabet = ImageView(this)

        alphabet.layoutParams = ViewGroup.LayoutParams(
            dpsToPixels(
                this,
                50
            ),
            dpsToPixels(
                this,
                50
            )
        )


        alphabet.translationX = x
        alphabet.translationY = y
        val animationSet = alphabet.animate().alpha(0f)
        animationSet.duration = 0
        alphabet.visibility = View.GONE
        findViewById<FrameLayout>(R.id.viewAnimationAlphabet).addView(alphabet)
        return alphabet
    }




    /**
     * Order matters: index 0 is a and 25 is z, matching the order in which addAllAlphabet and
     * initBall fill childViews and childViewsBall.
     */
    fun setupData() {
        alphalbets = ArrayList()
        alphalbets.add("a"); alphalbets.add("b"); alphalbets.add("c"); alphalbets.add("d");
        alphalbets.add("e"); alphalbets.add("f"); alphalbets.add("g"); alphalbets.add("h");
        alphalbets.add("i"); alphalbets.add("j"); alphalbets.add("k"); alphalbets.add("l");
        alphalbets.add("m"); alphalbets.add("n"); alphalbets.add("o"); alphalbets.add("p");
        alphalbets.add("q"); alphalbets.add("r"); alphalbets.add("s"); alphalbets.add("t");
        alphalbets.add("u"); alphalbets.add("v"); alphalbets.add("w"); alphalbets.add("x"); alphalbets.add("y"); alphalbets.add("z");

        // currentList now refers to the same list object as alphalbets, not a copy, so a change to
        // one shows in the other.
        currentList = alphalbets;

        // 42 entries, 17 typed Vowel followed by 25 Consonant, in the order Next and Back walk.
        // phonic and example are raw sound names and icon is a drawable name, with "_w" added for
        // the word image, so each must match a resource name exactly.
        phonics = ArrayList()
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


    /**
     * Same one-player rule as playSoundStep, on the same mediaPlayer field, but the completion
     * listener calls stopSong when the file was abcsong1. A song cut off by another sound is
     * stopped and released before it completes, so it does not trigger that call.
     */
    fun playSoundWithName(filename: String) {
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
            mediaPlayer?.setOnCompletionListener {
                if (filename == "abcsong1") {
                    stopSong()
                }
            }

            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }


    /**
     * Speaks and shows the welcome; WellcomRunnable clears the text 5 s later through hander, so
     * clearing hander cancels that step.
     */
    @Suppress("DEPRECATION")
    fun animationWellcom() {
        speak(text = "Welcome to the singing class. Today we will learn alphabet songs.")
        lblWellcome!!.text = "Welcome to the singing class. Today we will learn alphabet songs."

        hander.postDelayed(WellcomRunnable(this@AlphabetActivity),5000)

    }
    /**
     * As an inner class it reaches the outer activity's lblWellcome directly.
     */
    private inner class WellcomRunnable internal constructor(var activity: AlphabetActivity) : Runnable {
        override fun run() {
            lblWellcome!!.text = ""
        }
    }

    @Suppress("DEPRECATION")
    fun animationSwing(v: View) {
    }

    //============================ Google Ads
    private fun loadBanner() {

        // The AdView goes into bannerParrent first, then gets its unit id and the size adSize
        // picks for that container; both must be set before loadAd.
        adView = AdView(this)
        var parent_:FrameLayout = findViewById(R.id.bannerParrent)
        parent_.addView(adView)

        //Banner Ads
        adView?.adUnitId = banner_id

        parent_ = findViewById(R.id.bannerParrent)
        var adSize = adSize(parent_)
        adView?.adSize = adSize
        parent_ = findViewById(R.id.bannerParrent)
        var params: ViewGroup.LayoutParams = parent_.layoutParams
        // AdSize height is in dp, so it is converted with dpsToPixels before it becomes the
        // container's height; with a null size the height stays as the layout set it.
        if (adSize != null) {
            params.height = dpsToPixels(this, adSize.height)
        }
        // The request registers one test device id through addTestDevice before loadAd sends it.
        var adRequest = AdRequest.Builder()
            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
            .build()

        adView?.loadAd(adRequest)

    }




}
