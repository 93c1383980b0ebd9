/*
 * Starts part 2 by clearing the welcome label and speaking the part title while showing it in
 * lblStep_1.
 */
package com.brisalio.alphabetforkids

import android.view.View

class LessonPart2Runnable(val activity: AlphabetSmallActivity) : Runnable {
    override fun run() {
        activity.lblWellcome!!.text = ""
        activity.speak("Lession1 part 2: Read and pronounce letters without sound")
        activity.lblStep_1!!.text = "Lession 1 part 2: Read and pronounce letters without sound"
        activity.lblStep_1!!.visibility = View.VISIBLE
        activity.lblStep_1!!.animate().alpha(1f).duration = 300

        // The 4500 ms gap leaves the title speech time to finish before
        // LessonPart2StartingRunnable speaks its next cue.
        activity.hander.postDelayed(LessonPart2StartingRunnable(this), 4500)
    }
}
