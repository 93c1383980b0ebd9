/*
 * Makes child view 12 visible and fades it to full opacity over 300 ms; PlayStep6Task posts it at
 * 2250 ms.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep6Reveal12(private val step: PlayStep6Task):Runnable
{
    override fun run()
    {
        step.activity.childViews[12].visibility = View.VISIBLE;

        step.activity.childViews[12].animate().alpha(1.0f).setDuration(300);
    }
}
