/*
 * Clears the welcome label, then speaks the lesson 1 part 3 title and shows it in lblStep_1 with a
 * 300 ms fade-in.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep8Task(val activity: AlphabetActivity):Runnable
{
    override fun run() {
        // show step info
        activity.lblWellcome!!.text = ""
        activity.speak("Lession 1 part 3: Sing along to the song");
        activity.lblStep_1!!.text = "Lession 1 part 3: Sing along to the song";
        activity.lblStep_1!!.visibility = (View.VISIBLE)
        activity.lblStep_1!!.animate().alpha(1.0f).setDuration(300);
        // The spoken and shown title stands alone for 4000 ms before "Starting" is spoken.
        activity.hander.postDelayed(PlayStep8Delayed(this), 4000);
    }
}
