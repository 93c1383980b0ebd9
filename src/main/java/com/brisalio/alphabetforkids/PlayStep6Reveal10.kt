/*
 * Makes child view 10 visible and fades it to full opacity over 300 ms; PlayStep6Task posts it at
 * 1500 ms.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep6Reveal10(private val step: PlayStep6Task) : Runnable
{
    override fun run() {
        step.activity.childViews[10].visibility = View.VISIBLE;
        step.activity.childViews[10].animate().alpha(1.0f).setDuration(300);
    }
}
