package com.brisalio.alphabetforkids

import android.graphics.Color
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import java.util.ArrayList
import java.util.Locale

/**
 * Alphabet screen. Overlay views are built in code on top of activity_alphabet, and the menu
 * buttons pick a mode: phonics, all letters, the ABC song, or the song lesson.
 */
class AlphabetActivity : BaseActivity() {

    private lateinit var finger: ImageView
    private lateinit var btnBack: Button
    private lateinit var btnNext: Button
    private lateinit var btnTryAgain: Button
    private lateinit var lblStep_1: TextView
    private lateinit var btnPlaySong: Button
    private var currentList: ArrayList<String> = ArrayList()
    private lateinit var lblWellcome: TextView
    private lateinit var className: ImageView
    private lateinit var charlkboard: ImageView
    private lateinit var phonicsLetter: Button
    private lateinit var phonicsWord: Button
    var isPlayPhonics = false
    lateinit var mTTS: TextToSpeech
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alphabet)
        finger = ImageView(this)
        lblStep_1 = TextView(this)
        btnPlaySong = Button(this)
        btnBack = Button(this)
        btnNext = Button(this)
        btnTryAgain = Button(this)
        lblWellcome = TextView(this)
        className = ImageView(this)
        charlkboard = ImageView(this)
        phonicsLetter = Button(this)
        phonicsWord = Button(this)

        var margin2 = dpsToPixels(this, 300)
        // Centers the 300dp-tall chalkboard vertically: half the screen height minus half its
        // height. For example, with a height of 1920 px and 300dp = 900 px, 960 - 450 = 510.
        charlkboard.translationY = getHeightDevice() / 2f - dpsToPixels(this, 300) / 2
        charlkboard.visibility = View.GONE
        // A zero-length fade to alpha 0 leaves the view invisible, so any later fade-in starts
        // from nothing.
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

        // Tablets get a fixed 500dp board centered horizontally. For example, with a width of 1600
        // px and 500dp = 1000 px, the offset is (1600 - 1000) / 2 = 300.
        if (isTablet(this)) {
            margin2 = dpsToPixels(this, 500)
            charlkboard.layoutParams =
                ViewGroup.LayoutParams(margin2, dpsToPixels(this, 300))
            charlkboard.translationX = (getWidthDevice() - margin2) / 2f
        } else {
            // Phones span the width less 30dp, and the 15dp offset leaves an equal margin on each
            // side.
            charlkboard.layoutParams =
                ViewGroup.LayoutParams(
                    getWidthDevice() - dpsToPixels(this, 30),
                    dpsToPixels(this, 300)
                )
            charlkboard.translationX =dpsToPixels(this, 15).toFloat()
        }
        charlkboard.setBackgroundResource(R.drawable.chalkboard)
        className.setBackgroundResource(R.drawable.ic_singing_lession)

        // Centers the 256dp-wide title image horizontally.
        className.translationX = (getWidthDevice() - dpsToPixels(this, 256)) / 2f
        className.translationY =
            getHeightDevice() / 2f - dpsToPixels(this, 270)

        lblWellcome.layoutParams = ViewGroup.LayoutParams(
            dpsToPixels(this, 300),
            0
        )
        // The width of 300 and height of 0 set above are replaced here, so the label ends up 250dp
        // wide and as tall as its text.
        lblWellcome.layoutParams.width = dpsToPixels(this, 250)
        lblWellcome.textAlignment = View.TEXT_ALIGNMENT_CENTER
        lblWellcome.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Centered using the 250dp width, which must match the width set above.
        lblWellcome.translationX = (getWidthDevice() - dpsToPixels(this, 250)) / 2f
        lblWellcome.translationY =
            getHeightDevice() / 2f - dpsToPixels(this, 45)
        lblWellcome.textSize = 20F
        lblWellcome.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
        lblWellcome.setTextColor(Color.WHITE)
        // The chalkboard is added before the label because a FrameLayout draws children in the
        // order they were added; the label stays on top.
        findViewById<FrameLayout>(R.id.parrentView).addView(charlkboard)
        findViewById<FrameLayout>(R.id.parrentView).addView(lblWellcome)

        // finger, lblStep_1 and btnPlaySong start at 0×0 at the origin, so they take no space
        // until given a size.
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

        // In phonics mode this moves to the next entry and wraps past the last. For example, with
        // 26 entries, index 25 goes to 0. Otherwise it advances the lesson step.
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
        // Wraps from the first entry back to the last. Outside phonics mode it does nothing.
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
        // Replays the current phonic or lesson step without moving.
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
        // Added last, so the finger is drawn above every other child of topLayout.
        findViewById<FrameLayout>(R.id.topLayout).addView(finger)
        mTTS = TextToSpeech(this.getApplicationContext(), object : TextToSpeech.OnInitListener {
            override fun onInit(status: Int) {
                // The language is set only when the engine did not report ERROR.
                if (status != TextToSpeech.ERROR) {
                    mTTS.language = Locale.US
                }
            }
        })

        findViewById<GridView>(R.id.mainCollection).setAdapter(
            ImageAdapter(
                this,
                currentList,
                ""
            )
        )
        findViewById<GridView>(R.id.mainCollection).setOnItemClickListener(object :
            AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, v: View, position: Int, id: Long) {
                didSelectedItemGridview(position)
            }
        })


        // Clears every pending handler callback and stops the song before leaving, so queued steps
        // cannot fire after the screen closes.
        findViewById<Button>(R.id.btnHome).setOnClickListener {
            hander.removeCallbacksAndMessages(null)
            stopSong()
            playSoundWithName("z_tap")
            super.onBackPressed()
        }

        settingData()
        findViewById<Button>(R.id.btnAutoStop).visibility = View.GONE;

        // Drops pending callbacks, shows the stop button, and locks the grid and song button while
        // auto play runs.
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

        findViewById<Button>(R.id.btnAutoStop).setOnClickListener {
            playSoundWithName("z_tap")
            stopSong()
        }



        addAllAlphabet()
        // The grid starts faded out and only the All Alphabet button fades it back in and enables
        // it.
        findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).duration = 300;
        findViewById<Button>(R.id.btnPhonic).setOnClickListener {
            findViewById<Button>(R.id.btnSong).visibility = View.GONE;
            playSoundWithName("z_tap")
            findViewById<FrameLayout>(R.id.viewMenu).animate().alpha(0f).duration = 300;
            findViewById<FrameLayout>(R.id.viewMenu).visibility = View.GONE
            findViewById<Button>(R.id.btnAutoStop).visibility = View.VISIBLE;
            findViewById<FrameLayout>(R.id.viewMenu).animate().alpha(0f).duration = 300;
            startLearnPhonics()
        }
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
        // countABC is reset before animationABC starts, and the grid, auto and song buttons are
        // disabled so nothing overlaps the song.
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
        // Plays the current entry's sound; a null phonic or example throws at the !!.
        phonicsLetter.setOnClickListener {
            playSoundStep(phonics[indexPhonic].phonic!!)
        }

        phonicsWord.setOnClickListener {
            playSoundStep(phonics[indexPhonic].example!!)
        }

        loadBanner()
    }
}
