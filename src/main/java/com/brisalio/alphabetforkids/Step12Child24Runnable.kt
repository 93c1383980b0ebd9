package com.brisalio.alphabetforkids

import android.view.View

/**
 * Makes childViews[24] visible and fades it in over 300 ms, posted 2500 ms into Step12Runnable.
 */
class Step12Child24Runnable(private val step: Step12Runnable) : Runnable {
    override fun run() {
        step.activity.childViews[24].visibility = View.VISIBLE
        step.activity.childViews[24].animate().alpha(1f).duration = 300
    }
}
