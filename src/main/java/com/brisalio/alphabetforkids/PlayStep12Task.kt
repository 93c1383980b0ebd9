/*
 * Shows child views 22 to 25 in turn, each made visible and faded in over 300 ms. The runs are
 * staggered on the activity's handler at 0, 1300, 2500 and 3700 ms.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep12Task(val activity:AlphabetActivity):Runnable {

    override fun run() {
        activity.childViews[22].visibility = View.VISIBLE;
        activity.childViews[22].animate().alpha(1.0f).setDuration(300);
        activity.hander.postDelayed(PlayStep12Reveal23(this), 1300);
        activity.hander.postDelayed(PlayStep12Reveal24(this), 2500);
        activity.hander.postDelayed(PlayStep12Reveal25(this), 3700);
        // Posts the next pass only while countStep is below 3. With counts 0, 1 and 2,
        // PlayStep12Next runs at 6000 ms; at 3 nothing more is posted.
        if (activity.countStep < 3)
            activity.hander.postDelayed(PlayStep12Next(this), 6000);

    }
}
