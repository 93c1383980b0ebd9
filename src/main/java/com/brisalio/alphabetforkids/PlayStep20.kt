/*
 * Blanks the welcome label, then speaks and fades in the lesson 3 part 1 title on an
 * AlphabetSmallActivity.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep20(val activity: AlphabetSmallActivity): Runnable {
    override fun run() {
        activity.lblWellcome!!.text = ""
        activity.speak("Lession 3 part 1: Read and pronounce letters with sound")
        activity.lblStep_1!!.text = "Lession 3 part 1: Read and pronounce letters with sound"
        activity.lblStep_1!!.visibility = View.VISIBLE
        activity.lblStep_1!!.animate().alpha(1f).duration = 300
        // run returns at once, and PlayStep20Starter gets this step 4500 ms later on hander.
        activity.hander.postDelayed(PlayStep20Starter(this), 4500)
    }
}
