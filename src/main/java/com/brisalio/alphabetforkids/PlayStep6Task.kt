/*
 * Reveals child views 7 through 15 in sequence, each made visible and faded in over 300 ms. View 7
 * appears at once, views 8 to 11 follow every 500 ms, and views 12 to 15 follow every 250 ms. Each
 * posted runnable reaches the views through this task's activity field.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep6Task(val activity: AlphabetActivity):Runnable
{
    override fun run()
    {
        activity.childViews[7].visibility = View.VISIBLE;
        activity.childViews[7].animate().alpha(1.0f).setDuration(300);
        activity.hander.postDelayed(PlayStep6Reveal8(this), 500);

        activity.hander.postDelayed(PlayStep6Reveal9(this), 1000);

        activity.hander.postDelayed(PlayStep6Reveal10(this), 1500);

        activity.hander.postDelayed(PlayStep6Reveal11(this), 2000);

        activity.hander.postDelayed(PlayStep6Reveal12(this), 2250);

        activity.hander.postDelayed(PlayStep6Reveal13(this), 2500);

        activity.hander.postDelayed(PlayStep6Reveal14(this), 2750);

        activity.hander.postDelayed(PlayStep6Reveal15(this), 3000);

        // Both follow-ups are posted only while countStep is below 3. On those passes, views 0 to
        // 6 fade out at 3500 ms, and at 6000 ms PlayStep6Next raises the count and calls
        // playStep6. At 3, neither is posted.
        if (activity.countStep < 3) {
            activity.hander.postDelayed(PlayStep6Fade(this), 3500);
        }
        if (activity.countStep < 3) {
            activity.hander.postDelayed(PlayStep6Next(this), 6000);
        }
    }
}
