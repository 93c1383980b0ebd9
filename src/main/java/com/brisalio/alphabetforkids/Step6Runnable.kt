/*
 * Reveals childViews 7 to 15 one after another through delayed posts on the activity's hander, and
 * on repeat passes fades out views 0 to 6 and schedules the next pass.
 */
package com.brisalio.alphabetforkids

import android.view.View

class Step6Runnable(val activity: AlphabetSmallActivity) : Runnable {
    override fun run() {
        // The view is made VISIBLE before its alpha animation, because a fade-in on a hidden view
        // would not be seen.
        activity.childViews[7].visibility = View.VISIBLE
        activity.childViews[7].animate().alpha(1f).duration = 300

        // The gaps are 500 ms up to view 11, then 250 ms, so view 15 appears at 3000 ms.
        activity.hander.postDelayed(Step6Child8Runnable(this), 500)
        activity.hander.postDelayed(Step6Child9Runnable(this), 1000)
        activity.hander.postDelayed(Step6Child10Runnable(this), 1500)
        activity.hander.postDelayed(Step6Child11Runnable(this), 2000)
        activity.hander.postDelayed(Step6Child12Runnable(this), 2250)
        activity.hander.postDelayed(Step6Child13Runnable(this), 2500)
        activity.hander.postDelayed(Step6Child14Runnable(this), 2750)
        activity.hander.postDelayed(Step6Child15Runnable(this), 3000)

        if (activity.countStep < 3) {
            // At 3500 ms the last fade-in, started at 3000 ms and lasting 300 ms, has already
            // finished.
            activity.hander.postDelayed(Step6FadeRunnable(this), 3500)
        }

        if (activity.countStep < 3) {
            // Step6NextRunnable increments countStep, so passes stop once the count reaches 3, and
            // the last pass keeps views 0 to 6 showing.
            activity.hander.postDelayed(Step6NextRunnable(this), 6000)
        }
    }
}
