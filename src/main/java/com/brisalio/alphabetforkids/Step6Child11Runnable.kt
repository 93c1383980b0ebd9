/*
 * Makes childViews[11] visible and fades it in over 300 ms, posted 2000 ms into Step6Runnable.
 */
package com.brisalio.alphabetforkids

import android.view.View

class Step6Child11Runnable(private val step: Step6Runnable) : Runnable {
    override fun run() {
        step.activity.childViews[11].visibility = View.VISIBLE
        step.activity.childViews[11].animate().alpha(1f).duration = 300
    }
}
