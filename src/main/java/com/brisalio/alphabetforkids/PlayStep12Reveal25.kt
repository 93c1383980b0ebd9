/*
 * Makes child view 25 visible and fades it to full opacity over 300 ms; PlayStep12Task posts it
 * 3700 ms after it starts.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep12Reveal25(private val step: PlayStep12Task): Runnable
{
    override fun run()
    {

            step.activity.childViews[25].visibility = View.VISIBLE;
            step.activity.childViews[25].animate().alpha(1.0f).setDuration(300);

    }
}
