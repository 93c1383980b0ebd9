package com.brisalio.alphabetforkids

import android.view.View

/**
 * Clears the welcome text, shows and speaks the title of lesson 1 part 1, then says "Starting".
 */
class PlayStepTask2(val activity: AlphabetActivity) : Runnable {
    override fun run() {
        activity.lblWellcome!!.setText("")
        activity.speak("Lession 1 part 1: Read and pronounce letters with sound.")
        activity.lblStep_1!!.setText("Lession 1 part 1: Read and pronounce letters with sound")
        activity.lblStep_1!!.visibility = View.VISIBLE
        activity.lblStep_1!!.animate().alpha(1f).duration = 300
        // "Starting" follows 4.5 s later on a fixed timer, not when the title speech ends.
        activity.hander.postDelayed({ activity.speak("Starting") }, 4500)
    }
}
