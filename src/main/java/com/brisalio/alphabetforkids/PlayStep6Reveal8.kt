/*
 * Makes child view 8 visible and fades it to full opacity over 300 ms; PlayStep6Task posts it at
 * 500 ms.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep6Reveal8(private val step: PlayStep6Task) : Runnable
{
    override fun run()
    {
        step.activity.childViews[8].visibility = View.VISIBLE;

        step.activity.childViews[8].animate().alpha(1.0f).setDuration(300);
    }
}
