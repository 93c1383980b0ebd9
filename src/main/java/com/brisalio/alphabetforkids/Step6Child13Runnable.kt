/*
 * Makes childViews[13] visible and fades it in over 300 ms, posted 2500 ms into Step6Runnable.
 */
package com.brisalio.alphabetforkids

import android.view.View

class Step6Child13Runnable(private val step: Step6Runnable) : Runnable {
    override fun run() {
        step.activity.childViews[13].visibility = View.VISIBLE
        step.activity.childViews[13].animate().alpha(1f).duration = 300
    }
}
