/*
 * Shows child view 20 and fades it fully in over 300 ms, 3050 ms into a Step9Runnable pass.
 */
package com.brisalio.alphabetforkids

import android.view.View

class Step9Child20Runnable(private val step: Step9Runnable) : Runnable {
    override fun run() {
        step.activity.childViews[20].visibility = View.VISIBLE
        step.activity.childViews[20].animate().alpha(1f).duration = 300
    }
}
