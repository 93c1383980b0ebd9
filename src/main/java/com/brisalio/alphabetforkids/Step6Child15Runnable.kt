/*
 * Makes childViews[15] visible and fades it in over 300 ms, posted 3000 ms into Step6Runnable.
 */
package com.brisalio.alphabetforkids

import android.view.View

class Step6Child15Runnable(private val step: Step6Runnable) : Runnable {
    override fun run() {
        step.activity.childViews[15].visibility = View.VISIBLE
        step.activity.childViews[15].animate().alpha(1f).duration = 300
    }
}
