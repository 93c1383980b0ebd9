/*
 * Reveals child views 16 to 21 of the lowercase alphabet screen one after another on the
 * activity's handler. It then posts Step9NextRunnable, which raises countStep and calls playStep9
 * again.
 */
package com.brisalio.alphabetforkids

import android.view.View

class Step9Runnable(val activity: AlphabetSmallActivity) : Runnable {
    override fun run() {
        activity.childViews[16].visibility = View.VISIBLE
        activity.childViews[16].animate().alpha(1f).duration = 300

        // Views 17 to 21 follow at 700, 1700, 2400, 3050 and 3700 ms.
        activity.hander.postDelayed(Step9Child17Runnable(this), 700)
        activity.hander.postDelayed(Step9Child18Runnable(this), 1700)
        activity.hander.postDelayed(Step9Child19Runnable(this), 2400)
        activity.hander.postDelayed(Step9Child20Runnable(this), 3050)
        activity.hander.postDelayed(Step9Child21Runnable(this), 3700)

        // Repeats only while countStep is below 3.
        if (activity.countStep < 3) {
            // With view 21 due at 3700 ms, the 6000 ms delay leaves 2300 ms before the next pass.
            activity.hander.postDelayed(Step9NextRunnable(this), 6000)
        }
    }
}
