/*
 * Makes childViews[10] visible and fades it in over 300 ms, posted 1500 ms into Step6Runnable.
 */
package com.brisalio.alphabetforkids

import android.view.View

class Step6Child10Runnable(private val step: Step6Runnable) : Runnable {
    override fun run() {
        step.activity.childViews[10].visibility = View.VISIBLE
        step.activity.childViews[10].animate().alpha(1f).duration = 300
    }
}
