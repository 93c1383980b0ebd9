/*
 * Makes childViews[14] visible and fades it in over 300 ms, posted 2750 ms into Step6Runnable.
 */
package com.brisalio.alphabetforkids

import android.view.View

class Step6Child14Runnable(private val step: Step6Runnable) : Runnable {
    override fun run() {
        step.activity.childViews[14].visibility = View.VISIBLE
        step.activity.childViews[14].animate().alpha(1f).duration = 300
    }
}
