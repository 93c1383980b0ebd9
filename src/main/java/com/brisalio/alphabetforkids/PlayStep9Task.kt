/*
 * Shows child view 16 right away, then queues the rest of step 9 on the activity's handler at set
 * delays.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep9Task(val activity: AlphabetActivity) : Runnable{
    override fun run() {
        activity.childViews[16].visibility = View.VISIBLE
        activity.childViews[16].animate().alpha(1f).setDuration(300)
        activity.hander.postDelayed(PlayStep9Reveal17(this),700)
        activity.hander.postDelayed(PlayStep9Reveal18(this),1700)
        // The delays add up, so these runnables fire 2400 ms and 3050 ms after this run.
        activity.hander.postDelayed(PlayStep9Reveal19(this),(1700+700).toLong())
        activity.hander.postDelayed(PlayStep9Reveal20(this),(1700+700+650).toLong())
        activity.hander.postDelayed(PlayStep9Task5(this),(1700+700+650+650).toLong())
        // Repeat the step until it has been played three times
        if (activity.countStep < 3)
            // At 6000 ms, the replay comes after the last queued runnable at 3700 ms.
            activity.hander.postDelayed(PlayStep9Task6(this),6000)
    }

}
