/*
 * Shows childViews[22] at once, then reveals views 23, 24 and 25 at roughly 1.2 second intervals
 * through hander.
 */
package com.brisalio.alphabetforkids

import android.view.View

class Step12Runnable(val activity: AlphabetSmallActivity) : Runnable {
    override fun run() {
        activity.childViews[22].visibility = View.VISIBLE
        activity.childViews[22].animate().alpha(1f).duration = 300

        activity.hander.postDelayed(Step12Child23Runnable(this), 1300)
        activity.hander.postDelayed(Step12Child24Runnable(this), 2500)
        activity.hander.postDelayed(Step12Child25Runnable(this), 3700)

        // Step12NextRunnable increments countStep before calling playStep12, so this check stops
        // the repeats once the count reaches 3.
        if (activity.countStep < 3) {
            activity.hander.postDelayed(Step12NextRunnable(this), 6000)
        }
    }
}
