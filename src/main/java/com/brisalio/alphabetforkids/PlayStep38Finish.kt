/*
 * Runnable that speaks "Click Next to finish", also sets it as the lblStep_1 text, then makes
 * btnNext and btnTryAgain visible.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep38Finish(private val activity: AlphabetSmallActivity): Runnable {
    override fun run() {
        activity.speak("Click Next to finish")
        // Each !! here throws if that view is still null.
        activity.lblStep_1!!.text = "Click Next to finish"
        activity.btnNext!!.visibility = View.VISIBLE
        activity.btnTryAgain!!.visibility = View.VISIBLE
    }
}
