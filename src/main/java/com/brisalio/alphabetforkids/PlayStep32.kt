/*
 * Blanks the welcome label, then speaks and fades in the lesson 4 part 2 title on an
 * AlphabetSmallActivity.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep32(val activity: AlphabetSmallActivity): Runnable {
    override fun run() {
        activity.lblWellcome!!.text = ""
        activity.speak("Lession 4 part 2 Read and pronounce letters without sound")
        activity.lblStep_1!!.text = "Lession 4 part 2: Read and pronounce letters without sound"
        activity.lblStep_1!!.visibility = View.VISIBLE
        activity.lblStep_1!!.animate().alpha(1f).duration = 300
        // The 4500 ms delay counts from this post, not from the end of speech.
        activity.hander.postDelayed(PlayStep32Starter(this), 4500)
    }
}
