package com.brisalio.alphabetforkids

import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

/**
 * Runs a fixed sequence of steps 1..14: each of steps 1..13 shows and speaks a title, then calls
 * playStep() after a delay, and step 14 ends with stopSong().
 */
class AlphabetSmallActivity : BaseActivity() {

    private var step = 0
    private var lblWellcome: TextView? = null
    private var lblStep_1: TextView? = null
    private var charlkboard: ImageView? = null
    private var btnNext: Button? = null
    private var btnTryAgain: Button? = null
    /**
     * Handler() binds to the looper of the thread that creates the activity, so the delayed title
     * callbacks run on that thread.
     */
    private val hander = Handler()
    private val childViews = mutableListOf<View>()

    /**
     * Reads step but never changes it, so the caller must set step before each call. A step
     * outside 1..14, such as 0, only hides and resets views and schedules nothing.
     */
    fun nextStep() {
        // Duration 0 hides the grid at once, and disabling it stops taps on it while a step plays.
        findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(0)
        findViewById<GridView>(R.id.mainCollection).isEnabled = false
        // The chalkboard must be VISIBLE before its alpha animation can show it.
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
            1 -> {
                // Set VISIBLE first, or the 300 ms fade-in would not show.
                lblWellcome!!.visibility = View.VISIBLE
                lblWellcome!!.text = "Lession 1: Learn A, B, C, D, E, F, G"
                lblWellcome!!.animate().alpha(1f).setDuration(300)
                speak("Lession 1: Learn A, B, C, D, E, F, G")
                // The title is cleared before playStep() runs, so it does not stay on screen
                // during the step.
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
            // The last step shows no title and does not call playStep(), so the chain ends here.
            14 -> {
                stopSong()
            }
        }
    }
}
