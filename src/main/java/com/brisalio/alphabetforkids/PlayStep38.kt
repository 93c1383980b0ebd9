/*
 * Ends the song on an AlphabetActivity by hiding the letter views and speaking a congratulation,
 * then after 4000 ms it prompts for Next and reveals the Next and Try Again buttons.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep38(val activity: AlphabetActivity) : Runnable {
    override fun run() {

        // Hide all 26 letter views at once
        for (i in 0..25) {
            val child = activity.childViews[i]
            // A zero duration makes each view vanish without a visible fade, and indexes 0 to 25
            // must exist in childViews.
            child.animate().alpha(0f).setDuration(0)
        }
        activity.speak("congratulations you have completed song")
        activity.lblWellcome!!.setText("Congratulations you have completed song")
        activity.hander.postDelayed({
            activity.speak("Click Next to finish")
            activity.lblStep_1!!.setText("Click Next to finish")
            activity.btnNext!!.visibility = View.VISIBLE
            activity.btnTryAgain!!.visibility = View.VISIBLE
        }, 4000)
    }
}
