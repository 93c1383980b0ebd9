/*
 * Makes childViews[8] visible and fades it in over 300 ms, posted 500 ms into Step6Runnable.
 */
package com.brisalio.alphabetforkids

import android.view.View

class Step6Child8Runnable(private val step: Step6Runnable) : Runnable {
    override fun run() {
        step.activity.childViews[8].visibility = View.VISIBLE
        step.activity.childViews[8].animate().alpha(1f).duration = 300
    }
}
