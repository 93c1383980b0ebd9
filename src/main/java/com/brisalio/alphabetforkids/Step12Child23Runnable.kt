package com.brisalio.alphabetforkids

import android.view.View

/**
 * Makes childViews[23] visible and fades it in over 300 ms, posted 1300 ms into Step12Runnable.
 */
class Step12Child23Runnable(private val step: Step12Runnable) : Runnable {
    override fun run() {
        step.activity.childViews[23].visibility = View.VISIBLE
        step.activity.childViews[23].animate().alpha(1f).duration = 300
    }
}
