/*
 * Blanks the welcome label, speaks and fades in the lesson 3 part 2 title on an AlphabetActivity,
 * then says "Starting" after 4500 ms.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStepTask23(val activity: AlphabetActivity) : Runnable {
    override fun run() {
        activity.lblWellcome!!.setText("")
        activity.speak("Lession 3 part 2: Read and pronounce letters without sound")
        activity.lblStep_1!!.setText("Lession 3 part 2: Read and pronounce letters without sound")
        activity.lblStep_1!!.visibility = View.VISIBLE
        activity.lblStep_1!!.animate().alpha(1f).duration = 300
        // The wait counts from this post, not from the end of the spoken title.
        activity.hander.postDelayed({ activity.speak("Starting") }, 4500)
    }
}
