/*
 * Makes child view 15 visible and fades it to full opacity over 300 ms; PlayStep6Task posts it at
 * 3000 ms.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep6Reveal15(private val step: PlayStep6Task):Runnable
{
    override fun run() {

        step.activity.childViews[15].visibility = View.VISIBLE;
        step.activity.childViews[15].animate().alpha(1.0f).setDuration(300);
    }
}
