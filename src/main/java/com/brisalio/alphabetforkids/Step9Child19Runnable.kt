/*
 * Shows child view 19 and fades it fully in over 300 ms, 2400 ms into a Step9Runnable pass.
 */
package com.brisalio.alphabetforkids

import android.view.View

class Step9Child19Runnable(private val step: Step9Runnable) : Runnable {
    override fun run() {
        step.activity.childViews[19].visibility = View.VISIBLE
        step.activity.childViews[19].animate().alpha(1f).duration = 300
    }
}
