/*
 * Makes child view 19 visible and fades it to full opacity over 300 ms through the given
 * PlayStep9Task's activity.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep9Reveal19(private val step:PlayStep9Task):Runnable
{
    override fun run()
    {
        step.activity.childViews[19].visibility = View.VISIBLE;

        step.activity.childViews[19].animate().alpha(1.0f).setDuration(300);
    }
}
