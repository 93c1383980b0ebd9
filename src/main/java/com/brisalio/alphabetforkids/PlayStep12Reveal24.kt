/*
 * Makes child view 24 visible and fades it to full opacity over 300 ms; PlayStep12Task posts it
 * 2500 ms after it starts.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep12Reveal24(private val step: PlayStep12Task) : Runnable
{
    override fun run()
    {

            step.activity.childViews[24].visibility = View.VISIBLE
            step.activity.childViews[24].animate().alpha(1.0f).setDuration(300)

    }

}
