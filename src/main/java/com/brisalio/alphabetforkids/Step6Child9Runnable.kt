/*
 * Makes childViews[9] visible and fades it in over 300 ms, posted 1000 ms into Step6Runnable.
 */
package com.brisalio.alphabetforkids

import android.view.View

class Step6Child9Runnable(private val step: Step6Runnable) : Runnable {
    override fun run() {
        step.activity.childViews[9].visibility = View.VISIBLE
        step.activity.childViews[9].animate().alpha(1f).duration = 300
    }
}
