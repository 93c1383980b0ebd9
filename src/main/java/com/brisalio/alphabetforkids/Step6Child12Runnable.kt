/*
 * Makes childViews[12] visible and fades it in over 300 ms, posted 2250 ms into Step6Runnable.
 */
package com.brisalio.alphabetforkids

import android.view.View

class Step6Child12Runnable(private val step: Step6Runnable) : Runnable {
    override fun run() {
        step.activity.childViews[12].visibility = View.VISIBLE
        step.activity.childViews[12].animate().alpha(1f).duration = 300
    }
}
