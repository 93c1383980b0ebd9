/*
 * Blanks the welcome label, speaks and fades in the lesson 4 part 3 song title on an
 * AlphabetActivity, then says "Starting".
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStepTask35(val activity: AlphabetActivity) : Runnable {

    override fun run() {
        activity.lblWellcome!!.setText("")
        activity.speak("Lession 4 part 3: Sing along to the song")
        activity.lblStep_1!!.setText("Lession 4 part 3: Sing along to the song")
        activity.lblStep_1!!.visibility = View.VISIBLE
        activity.lblStep_1!!.animate().alpha(1f).duration = 300
        // Song steps wait 4000 ms here instead of the 4500 ms that reading steps use.
        activity.hander.postDelayed({ activity.speak("Starting") }, 4000)
    }
}
