/*
 * Makes childViews[17] visible, then fades it to full opacity over 300 ms, reaching the views
 * through Step9Runnable's activity.
 */
package com.brisalio.alphabetforkids

import android.view.View

class Step9Child17Runnable(private val step: Step9Runnable) : Runnable {
    override fun run() {
        val child = step.activity.childViews[17]
        child.visibility = View.VISIBLE
        child.animate().alpha(1f).duration = 300
    }
}
