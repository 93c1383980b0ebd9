package com.brisalio.alphabetforkids

import android.view.View

/**
 * Makes childViews[25] visible and fades it in over 300 ms, posted 3700 ms into Step12Runnable.
 */
class Step12Child25Runnable(private val step: Step12Runnable) : Runnable {
    override fun run() {
        step.activity.childViews[25].visibility = View.VISIBLE
        step.activity.childViews[25].animate().alpha(1f).duration = 300
    }
}
