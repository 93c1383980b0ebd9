package com.brisalio.alphabetforkids

import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import java.util.ArrayList

/**
 * Drives the lesson as a step state machine. Step 0 and step 13 play the song. Steps 1 to 12 come
 * in four groups of three, and each group reveals one slice of childViews: 0..6, 7..15, 16..21 and
 * 22..25.
 */
class AlphabetSmallActivity : BaseActivity() {
    private var countABC = 0
    private var step = 0
    private var charlkboard: ImageView? = null
    private var finger: ImageView? = null
    /**
     * Handler() binds to the looper of the thread that builds the activity, so the posted
     * runnables run on that thread and may touch views directly.
     */
    private val hander = Handler()
    private var lblWellcome: TextView? = null
    private var lblStep_1: TextView? = null
    private var btnNext: Button? = null
    private var btnTryAgain: Button? = null
    private var onSoundABC = true
    /**
     * Indexed 0..25, one entry per letter. playStep reads every index up to 25, so fewer than 26
     * entries throws IndexOutOfBoundsException.
     */
    private val childViews = ArrayList<View>()

    // Resets the letter views and schedules the delayed callbacks for the current lesson step.
    fun playStep() {
        // Every step starts from the same state: all letters present but fully transparent, both
        // buttons hidden, and no earlier timers pending.
        rotationCD()
        // Duration 0 makes the alpha change effectively immediate, so each step begins from a
        // blank board. Views stay VISIBLE so that the step can fade its own slice back in.
        for (i in 0..25) {
            childViews[i].visibility = View.VISIBLE
            childViews[i].animate().alpha(0.0f).setDuration(0)
        }
        // The buttons come back only in the last delayed callback of a lesson step. This keeps the
        // child from skipping ahead before the reading ends.
        btnNext!!.setVisibility(View.GONE)
        btnTryAgain!!.setVisibility(View.GONE)
        // This must run before any postDelayed below. Otherwise the timers of the step being left
        // would still fire, and its praise text, buttons or step change would land on the new
        // step. Passing null removes every callback and message on this handler.
        hander.removeCallbacksAndMessages(null)
        if (step == 0) {
            // Reset at the start of both song screens, step 0 and step 13, before animationABCSong
            // runs.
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
                    setCountStep(1)
                    playStep()
                }
            }
            // The first song screen moves on by itself. After 80 s it calls setCountStep(1) and
            // then re-enters playStep.
            hander.postDelayed(PlayStepTask(), 80000)
        } else if (step == 1) {
            //-Alpha 1
            onSoundABC = true
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            // The first group shows 7 views (0..6). The three groups that follow show 9, 6 and 4,
            // which covers all 26.
            for (i in 0..6) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }
            class PlayStepTask : Runnable {
                override fun run() {
                    rotationCD()
                }
            }
            // All delays count from this playStep call, not from one another. For step 1:
            // rotationCD at 1 s, readInStep at 8 s, praise and buttons at 34 s. That leaves a 26 s
            // reading window.
            hander.postDelayed(PlayStepTask(), 1000)
            hander.postDelayed(Runnable { readInStep() }, 8000)
            // This is the only place in the step that changes the label and shows Next / Try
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
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            for (i in 0..6) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }

            //PLAY ANIM
            class PlayStepTask : Runnable {
                override fun run() {
                    rotationCD()
                }
            }
            hander.postDelayed(PlayStepTask(), 1000)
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
            class PlayStepTask : Runnable {
                override fun run() {
                    rotationCD()
                }
            }
            hander.postDelayed(PlayStepTask(), 1000)
            // The third step of each group (3, 6, 9, 12) calls setCountStep(1) and its own
            // playStepN at 8 s instead of readInStep. Its praise comes at 28 s.
            hander.postDelayed(Runnable {
                setCountStep(1)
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
            // onSoundABC is true only on the first step of each group (1, 4, 7, 10). It is false
            // on the other two.
            onSoundABC = true
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            // The second group has 9 views (7..15), so its steps wait 40.5 s before the praise,
            // the longest window of any group.
            for (i in 7..15) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }
            class PlayStepTask : Runnable {
                override fun run() {
                    rotationCD()
                }
            }
            hander.postDelayed(PlayStepTask(), 1000)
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
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            for (i in 7..15) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }
            class PlayStepTask : Runnable {
                override fun run() {
                    rotationCD()
                }
            }
            hander.postDelayed(PlayStepTask(), 1000)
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
            class PlayStepTask : Runnable {
                override fun run() {
                    rotationCD()
                }
            }
            hander.postDelayed(PlayStepTask(), 1000)
            hander.postDelayed(Runnable {
                setCountStep(1)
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
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            // The third group has 6 views (16..21). Steps 7 and 8 praise at 28.5 s.
            for (i in 16..21) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }
            class PlayStepTask : Runnable {
                override fun run() {
                    rotationCD()
                }
            }
            hander.postDelayed(PlayStepTask(), 1000)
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
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            for (i in 16..21) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }
            class PlayStepTask : Runnable {
                override fun run() {
                    rotationCD()
                }
            }
            hander.postDelayed(PlayStepTask(), 1000)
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
            class PlayStepTask : Runnable {
                override fun run() {
                    rotationCD()
                }
            }
            hander.postDelayed(PlayStepTask(), 1000)
            hander.postDelayed(Runnable {
                setCountStep(1)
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
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            // The last group has 4 views (22..25). Steps 10 and 11 praise at 22 s, the shortest
            // window.
            for (i in 22..25) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }
            class PlayStepTask : Runnable {
                override fun run() {
                    rotationCD()
                }
            }
            hander.postDelayed(PlayStepTask(), 1000)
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
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            for (i in 22..25) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }
            class PlayStepTask : Runnable {
                override fun run() {
                    rotationCD()
                }
            }
            hander.postDelayed(PlayStepTask(), 1000)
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
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(200)
            charlkboard!!.visibility = View.VISIBLE
            charlkboard!!.animate().alpha(1f).setDuration(300)
            for (i in 22..25) {
                childViews[i].visibility = View.VISIBLE
                childViews[i].animate().alpha(1f).setDuration(300)
            }
            class PlayStepTask : Runnable {
                override fun run() {
                    rotationCD()
                }
            }
            hander.postDelayed(PlayStepTask(), 1000)
            hander.postDelayed(Runnable {
                setCountStep(1)
                playStep12()
            }, 8000)
            hander.postDelayed(Runnable {
                // The last lesson step. Its praise tells the child that Next leads to the full
                // song screen.
                speak("Very good, You are completed 4 lession, click next to play all song")
                lblStep_1!!.text =
                    "Very good, You are completed 4 lession, click next to play all song"
                finger!!.animate().alpha(0f).setDuration(800)
                finger!!.tag = "1"
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.visibility = View.VISIBLE
            }, 28000)
        } else if (step == 13) {
            // The final screen replays the song from the start. Like step 0, it does not fade in
            // the chalkboard or any letter slice.
            countABC = 0
            // Play the whole song.
            lblWellcome!!.text = ""
            lblStep_1!!.text = "Listen all lession of the song"
            lblStep_1!!.visibility = View.VISIBLE
            lblStep_1!!.animate().alpha(1.0f).setDuration(300)
            playSoundStep("abcsong1") //song1
            animationABCSong()
            class PlayStepTask : Runnable {
                override fun run() {
                    rotationCD()
                }
            }
            // Step 13 posts no step change and never shows the buttons. After the song, only
            // rotationCD runs, at 86 s.
            hander.postDelayed(PlayStepTask(), 86000)
        }
    }

}
