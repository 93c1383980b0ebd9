/*
 * Makes child view 11 visible and fades it to full opacity over 300 ms; PlayStep6Task posts it at
 * 2000 ms.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep6Reveal11(private val step: PlayStep6Task):Runnable
{
    override fun run()
    {
        step.activity.childViews[11].visibility = View.VISIBLE;

        step.activity.childViews[11].animate().alpha(1.0f).setDuration(300);
    }
}
