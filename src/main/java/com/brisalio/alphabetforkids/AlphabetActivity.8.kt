package com.brisalio.alphabetforkids

import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import java.util.ArrayList

class AlphabetActivity : BaseActivity() {

    private var charlkboard:ImageView ? = null
    private var btnNext: Button? = null
    private var btnTryAgain:Button ? = null
    /**
     * Chooses the branch in nextStep. Steps 1 to 14 have their own branch. Any other value,
     * including the starting 0, only runs the reset at the top of nextStep.
     */
    private var step = 0
    private var lblStep_1: TextView? = null
    var lblWellcome:TextView? = null
    /**
     * Built on the thread that creates the activity, normally the main thread, so the delayed
     * callbacks below run there and may touch views.
     */
    private val hander = Handler()
    private var childViews = ArrayList<View>()

    /**
     * Each call first puts the screen in a blank state, then acts on step. Steps 1, 4, 7 and 10
     * announce a lesson and, after 6000 ms, move to 2, 5, 8 and 11 on their own. Every other step
     * from 2 to 13 hands off to playStep after 2000 ms without changing step. Step 14 calls
     * stopSong.
     */
    fun nextStep() {

        // A duration of 0 hides the grid at once, and disabling it keeps hidden cells from taking
        // touches.
        findViewById<GridView>(R.id.mainCollection).animate()!!.alpha(0f).setDuration(0)
        findViewById<GridView>(R.id.mainCollection).isEnabled = false
        charlkboard!!.setVisibility(View.VISIBLE)
        charlkboard!!.animate()!!.alpha(1f).setDuration(10)
        btnNext!!.visibility = View.GONE
        btnTryAgain!!.visibility = View.GONE
        lblStep_1!!.text = ""

        // hide all 26 letter views
        for (i in 0..25) {
            // childViews must hold at least 26 entries, or this get throws
            // IndexOutOfBoundsException.
            childViews!!.get(i)!!.animate().alpha(0f).duration = 0
        }

        // Each call posts a new callback and none are removed here. Calling again before a delay
        // ends leaves the earlier callback still due.
        if (step == 1) {
            lblWellcome!!.setVisibility(View.VISIBLE)
            lblWellcome!!.text = "Lession 1: Learn A, B, C, D, E, F, G"
            lblWellcome!!.animate().alpha(1f).setDuration(300)
            speak("Lession 1: Learn A, B, C, D, E, F, G")
            hander.postDelayed(object : Runnable {
                override fun run() {
                    // Step must change before nextStep is called again. Otherwise the same
                    // announcement would repeat every 6000 ms.
                    step = 2
                    nextStep()
                }
            }, 6000)
        } else if (step == 2) {
            lblWellcome!!.setVisibility(View.VISIBLE)
            lblWellcome!!.text = "Lession 1: Part 2"
            lblWellcome!!.animate().alpha(1f).setDuration(300)
            speak("Lession 1: Part 2")
            hander.postDelayed(object : Runnable {
                override fun run() {
                    // The label stays visible with empty text while playStep runs.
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
                    step = 5
                    nextStep()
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
                    step = 8
                    nextStep()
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
                    step = 11
                    nextStep()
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
            // The reset above has already hidden the grid, the letters and both buttons before
            // stopSong is called.
            stopSong()
        }
    }


}
