/*
 * Runs 3700 ms into step 9 and makes child view 21 visible with a 300 ms fade to full alpha.
 */
package com.brisalio.alphabetforkids

import android.view.View

class PlayStep9Task5(val task: PlayStep9Task) : Runnable{
    override fun run() {
        task.activity.childViews[21].visibility = View.VISIBLE
        task.activity.childViews[21].animate().alpha(1f).setDuration(300)
    }

}
