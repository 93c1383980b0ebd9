/*
 * Makes child view 23 visible and fades it to full opacity over 300 ms; PlayStep12Task posts it
 * 1300 ms after it starts.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep12Reveal23(private val step:PlayStep12Task): Runnable
{
    override fun run()
    {

            step.activity.childViews[23].visibility = View.VISIBLE;
            step.activity.childViews[23].animate().alpha(1.0f).setDuration(300);
    }
}
