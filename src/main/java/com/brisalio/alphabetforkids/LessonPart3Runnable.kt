/*
 * Clears the welcome label, speaks the part 3 title and shows the same text in lblStep_1 by fading
 * it in.
 */
package com.brisalio.alphabetforkids

import android.view.View

class LessonPart3Runnable(val activity: AlphabetSmallActivity) : Runnable {
    override fun run() {
        val text = "Lession 1 part 3: Sing along to the song"
        activity.lblWellcome!!.text = ""
        activity.speak(text)
        activity.lblStep_1!!.text = text
        activity.lblStep_1!!.visibility = View.VISIBLE
        activity.lblStep_1!!.animate().alpha(1f).duration = 300

        // After 4000 ms the follow-up speaks "Starting", giving the title speech time to finish.
        activity.hander.postDelayed(LessonPart3StartingRunnable(this), 4000)
    }
}
