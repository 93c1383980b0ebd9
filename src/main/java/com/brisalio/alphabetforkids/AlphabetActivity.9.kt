package com.brisalio.alphabetforkids

import android.os.Handler
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import java.util.ArrayList

/**
 * Runs a lesson as numbered steps 0 to 13. Step 0 plays the song, steps 1 to 12 form four groups
 * of three steps, each over its own slice of childViews, and step 13 plays the song again.
 */
class AlphabetActivity : BaseActivity() {
    private var charlkboard: ImageView? = null
    private var lblWellcome: TextView? = null
    private var lblStep_1: TextView? = null
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so every
     * task posted here runs on that thread, one after another.
     */
    private val hander: Handler = Handler()
    private var btnNext: Button? = null
    private var btnTryAgain: Button? = null
    private var finger: ImageView? = null
    /**
     * Current step, expected in 0 to 13. The branches below read it but never assign it directly.
     */
    private var step:Int = 0
    private val childViews = ArrayList<View>()
    private var countABC:Int =0
    /**
     * Set true on the first step of each group (1, 4, 7, 10) and false on the other group steps.
     * Steps 0 and 13 leave it unchanged.
     */
    private var onSoundABC:Boolean = true

    // Resets the lesson views, then starts the sound, animation and delayed follow-ups for the current step.
    fun playStep() {
        // Runs first on every call, before the reset and before any step is matched.
        rotationCD()
        // Hides all 26 child views at once, so childViews must hold at least 26 entries (indices 0
        // to 25) or this loop throws. Duration 0 makes the fade to transparent immediate, while
        // the views stay VISIBLE for the fade-in that follows.
        for (i in 0..25) {
            childViews[i].visibility = View.VISIBLE
            childViews[i].animate().alpha(0.0f).setDuration(0)
        }
        // Both buttons are hidden on every call, including for steps that match no branch.
        this.btnNext!!.visibility =View.GONE
        this.btnTryAgain!!.visibility =View.GONE
        // Cancels every runnable still queued from the previous step, including its 8 s follow-up
        // and its completion message. This way, repeating or skipping a step never lets old timers
        // fire over the new one. It must run before the new postDelayed calls below, or those
        // would be wiped too.
        this.hander.removeCallbacksAndMessages(null)
        // A step outside 0 to 13 matches no branch. The call then only clears the views, hides
        // both buttons and cancels pending tasks, and schedules nothing.
        if (this.step == 0) {
            // Reset before animationABCSong starts, so every run of step 0 begins the count at
            // zero; step 13 does the same.
            countABC = 0
            this.lblWellcome!!.text = ""
            this.lblStep_1!!.text = "Listen to the song"
            this.lblStep_1!!.visibility = View.VISIBLE
            this.lblStep_1!!.animate().alpha(1.0f).setDuration(300)

            playSoundStep("abcsong1")
            animationABCSong()

            // Step 0 hands over to PlayStepTask1 after 80 s, while step 13 waits 86 s before
            // PlayStepTask38.
            this.hander.postDelayed(PlayStepTask1(this), 80000.toLong())

            return
        }
        if (this.step == 1) {
            this.onSoundABC = true
            // The grid fades out over 200 ms while the chalkboard fades in over 300 ms. Both
            // animations start together, since each animate() call runs independently.
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            // The first group shows indices 0 to 6 (7 views). Later groups use 7 to 15 (9), 16 to
            // 21 (6) and 22 to 25 (4), which together cover the 26 views reset above.
            for (i2 in 0..6) {
                childViews[i2].visibility = View.VISIBLE
                childViews[i2].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask2(this), 1000.toLong())

            // Timeline of a group step: the per-step task at 1 s, this call at 8 s and the
            // completion message at 34 s here. Other steps end at 32.5 s, 28 s, 40.5 s, 28.5 s or
            // 22 s.
            this.hander.postDelayed(Runnable {
                readInStep()
            }, 8000.toLong())
            // Only a completion task shows btnNext and btnTryAgain again, so both stay hidden
            // until this delay has elapsed. The finger fades out over 800 ms and its tag is set to
            // "1".
            this.hander.postDelayed(Runnable {
                val localAlphabetActivity = this@AlphabetActivity
                localAlphabetActivity.speak("Very good, Next to learn part 2")
                localAlphabetActivity.lblStep_1!!.text = "Very good, Next to learn part 2"
                localAlphabetActivity.finger!!.animate().alpha(0.0f).setDuration(800)
                localAlphabetActivity.finger!!.tag = "1"
                localAlphabetActivity.btnNext!!.visibility = View.VISIBLE
                localAlphabetActivity.btnTryAgain!!.visibility = View.VISIBLE
            }, 34000.toLong())

            return
        }
        if (this.step == 2) {
            this.onSoundABC = false
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i2 in 0..6) {
                childViews[i2].visibility = View.VISIBLE
                childViews[i2].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask5(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                readInStep()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                val localAlphabetActivity = this@AlphabetActivity
                localAlphabetActivity.speak("Very good, Next to learn part 3")
                localAlphabetActivity.lblStep_1!!.text = "Very good, Next to learn part 3"
                localAlphabetActivity.finger!!.animate().alpha(0.0f).setDuration(800)
                localAlphabetActivity.finger!!.tag = "1"
                localAlphabetActivity.btnNext!!.visibility = View.VISIBLE
                localAlphabetActivity.btnTryAgain!!.visibility = View.VISIBLE
            }, 32500.toLong())

            return;
        }
        if (this.step == 3) {
            this.onSoundABC = false
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i2 in 0..6) {
                childViews[i2].visibility = View.VISIBLE
                childViews[i2].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask8(this), 1000.toLong())

            // The last step of each group calls setCountStep(1) and its own playStepN instead of
            // readInStep. Steps 6, 9 and 12 follow the same pattern with playStep6, playStep9 and
            // playStep12.
            this.hander.postDelayed(Runnable {
                setCountStep(1)
                playStep3()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                val localAlphabetActivity = this@AlphabetActivity
                localAlphabetActivity.speak("Very good, Lession 1 completed, next to lession 2")
                localAlphabetActivity.lblStep_1!!.text = "Very good, Lession 1 completed, next to lession 2"
                localAlphabetActivity.finger!!.animate().alpha(0.0f).setDuration(800)
                localAlphabetActivity.finger!!.tag = "1"
                localAlphabetActivity.btnNext!!.visibility = View.VISIBLE
                localAlphabetActivity.btnTryAgain!!.visibility = View.VISIBLE
            }, 28000.toLong())

            return;
        }
        if (this.step == 4) {
            this.onSoundABC = true
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i2 in 7..15) {
                childViews[i2].visibility = View.VISIBLE
                childViews[i2].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask11(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                readInStep()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                val localAlphabetActivity = this@AlphabetActivity
                localAlphabetActivity.speak("Very good, Next to learn part 2")
                localAlphabetActivity.lblStep_1!!.text = "Very good, Next to learn part 2 "
                localAlphabetActivity.finger!!.animate().alpha(0.0f).setDuration(800)
                localAlphabetActivity.finger!!.tag = "1"
                localAlphabetActivity.btnNext!!.visibility = View.VISIBLE
                localAlphabetActivity.btnTryAgain!!.visibility = View.VISIBLE
            }, 40500.toLong())

            return;
        }
        if (this.step == 5) {
            this.onSoundABC = false
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i2 in 7..15) {
                childViews[i2].visibility = View.VISIBLE
                childViews[i2].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask14(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                readInStep()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                val localAlphabetActivity = this@AlphabetActivity
                localAlphabetActivity.speak("Very good, Next to learn part 3")
                localAlphabetActivity.lblStep_1!!.text = "Very good, Next to learn part 3"
                localAlphabetActivity.finger!!.animate().alpha(0.0f).setDuration(800)
                localAlphabetActivity.finger!!.tag = "1"
                localAlphabetActivity.btnNext!!.visibility = View.VISIBLE
                localAlphabetActivity.btnTryAgain!!.visibility = View.VISIBLE
            }, 40500.toLong())

            return;
        }
        if (this.step == 6) {
            this.onSoundABC = false
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i2 in 7..15) {
                childViews[i2].visibility = View.VISIBLE
                childViews[i2].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask17(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                setCountStep(1)
                playStep6()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                val localAlphabetActivity = this@AlphabetActivity
                localAlphabetActivity.speak("Very good, Lession 2 completed, next to lession 3")
                localAlphabetActivity.lblStep_1!!.text = "Very good, Lession 2 completed, next to lession 3"
                localAlphabetActivity.finger!!.animate().alpha(0.0f).setDuration(800)
                localAlphabetActivity.finger!!.tag = "1"
                localAlphabetActivity.btnNext!!.visibility = View.VISIBLE
                localAlphabetActivity.btnTryAgain!!.visibility = View.VISIBLE
            }, 28000.toLong())

            return;
        }
        if (this.step == 7) {
            this.onSoundABC = true
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i2 in 16..21) {
                childViews[i2].visibility = View.VISIBLE
                childViews[i2].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask20(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                readInStep()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                val localAlphabetActivity = this@AlphabetActivity
                localAlphabetActivity.speak("Very good, Next to learn part 2")
                localAlphabetActivity.lblStep_1!!.text = "Very good, Next to learn part 2"
                localAlphabetActivity.finger!!.animate().alpha(0.0f).setDuration(800)
                localAlphabetActivity.finger!!.tag = "1"
                localAlphabetActivity.btnNext!!.visibility = View.VISIBLE
                localAlphabetActivity.btnTryAgain!!.visibility = View.VISIBLE
            }, 28500.toLong())

            return;
        }
        if (this.step == 8) {
            this.onSoundABC = false
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i2 in 16..21) {
                childViews[i2].visibility = View.VISIBLE
                childViews[i2].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask23(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                readInStep()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                val localAlphabetActivity = this@AlphabetActivity
                localAlphabetActivity.speak("Very good, Next to learn part 3")
                localAlphabetActivity.lblStep_1!!.text = "Very good, Next to learn part 3"
                localAlphabetActivity.finger!!.animate().alpha(0.0f).setDuration(800)
                localAlphabetActivity.finger!!.tag = "1"
                localAlphabetActivity.btnNext!!.visibility = View.VISIBLE
                localAlphabetActivity.btnTryAgain!!.visibility = View.VISIBLE
            }, 28500.toLong())

            return;
        }
        if (this.step == 9) {
            this.onSoundABC = false
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i2 in 16..21) {
                childViews[i2].visibility = View.VISIBLE
                childViews[i2].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask26(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                setCountStep(1)
                playStep9()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                val localAlphabetActivity = this@AlphabetActivity
                localAlphabetActivity.speak("Very good, Lession 3 completed, next to lession 4")
                localAlphabetActivity.lblStep_1!!.text = "Very good, Lession 3 completed, next to lession 4"
                localAlphabetActivity.finger!!.animate().alpha(0.0f).setDuration(800)
                localAlphabetActivity.finger!!.tag = "1"
                localAlphabetActivity.btnNext!!.visibility = View.VISIBLE
                localAlphabetActivity.btnTryAgain!!.visibility = View.VISIBLE
            }, 28000.toLong())

            return;
        }
        if (this.step == 10) {
            this.onSoundABC = true
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i2 in 22..25) {
                childViews[i2].visibility = View.VISIBLE
                childViews[i2].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask29(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                readInStep()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                val localAlphabetActivity = this@AlphabetActivity
                localAlphabetActivity.speak("Very good, Next to learn part 2 ")
                localAlphabetActivity.lblStep_1!!.text = "Very good, Next to learn part 2"
                localAlphabetActivity.finger!!.animate().alpha(0.0f).setDuration(800)
                localAlphabetActivity.finger!!.tag = "1"
                localAlphabetActivity.btnNext!!.visibility = View.VISIBLE
                localAlphabetActivity.btnTryAgain!!.visibility = View.VISIBLE
            }, 22000.toLong())

            return;
        }
        if (this.step == 11) {
            this.onSoundABC = false
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i2 in 22..25) {
                childViews[i2].visibility = View.VISIBLE
                childViews[i2].animate().alpha(1.0f).setDuration(300)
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
        if (this.step == 12) {
            this.onSoundABC = false
            findViewById<GridView>(R.id.mainCollection).animate().alpha(0.0f).setDuration(200)
            this.charlkboard!!.visibility = View.VISIBLE
            this.charlkboard!!.animate().alpha(1.0f).setDuration(300)
            for (i2 in 22..25) {
                childViews[i2].visibility = View.VISIBLE
                childViews[i2].animate().alpha(1.0f).setDuration(300)
            }
            this.hander.postDelayed(PlayStepTask35(this), 1000.toLong())

            this.hander.postDelayed(Runnable {
                setCountStep(1)
                playStep12()
            }, 8000.toLong())
            this.hander.postDelayed(Runnable {
                val localAlphabetActivity = this@AlphabetActivity
                localAlphabetActivity.speak("Very good, You are completed 4 lession, click next to play all song")
                localAlphabetActivity.lblStep_1!!.text = "Very good, You are completed 4 lession, click next to play all song"
                localAlphabetActivity.finger!!.animate().alpha(0.0f).setDuration(800)
                localAlphabetActivity.finger!!.tag = "1"
                localAlphabetActivity.btnNext!!.visibility = View.VISIBLE
                localAlphabetActivity.btnTryAgain!!.visibility = View.VISIBLE
            }, 28000.toLong())

            return;
        }
        if (this.step == 13) {
            countABC = 0
            this.lblWellcome!!.text = ""
            this.lblStep_1!!.text = "Listen all lession of the song"
            this.lblStep_1!!.visibility =View.VISIBLE
            this.lblStep_1!!.animate().alpha(1.0f).setDuration(300)

            playSoundStep("abcsong1")
            animationABCSong()

            this.hander.postDelayed(PlayStepTask38(this), 86000.toLong())
        }
    }
}
