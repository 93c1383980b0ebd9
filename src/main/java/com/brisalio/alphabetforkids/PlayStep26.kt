/*
 * Speaks and shows the lesson 3 part 3 song title on an AlphabetSmallActivity once the welcome
 * label is blanked.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep26(val activity: AlphabetSmallActivity): Runnable {
    override fun run() {
        activity.lblWellcome!!.text = ""
        activity.speak("Lession 3 part 3: Sing along to the song")
        activity.lblStep_1!!.text = "Lession 3 part 3: Sing along to the song"
        activity.lblStep_1!!.visibility = View.VISIBLE
        activity.lblStep_1!!.animate().alpha(1f).duration = 300
        // Song steps use a 4000 ms delay before their starter.
        activity.hander.postDelayed(PlayStep26Starter(this), 4000)
    }
}
