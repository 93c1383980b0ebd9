/*
 * Blanks the welcome label, then speaks and fades in the lesson 4 part 1 title on an
 * AlphabetSmallActivity.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep29(val activity: AlphabetSmallActivity): Runnable {
    override fun run() {
        activity.lblWellcome!!.text = ""
        activity.speak("Lession 4 part 1: Read and pronounce letters with sound")
        activity.lblStep_1!!.text = "Lession 4 part 1: Read and pronounce letters with sound"
        activity.lblStep_1!!.visibility = View.VISIBLE
        activity.lblStep_1!!.animate().alpha(1f).duration = 300
        // PlayStep29Starter is built from this step and posted to run 4500 ms later.
        activity.hander.postDelayed(PlayStep29Starter(this), 4500)
    }
}
