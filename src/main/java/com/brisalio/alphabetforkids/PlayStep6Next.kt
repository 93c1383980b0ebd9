/*
 * Increments the activity's countStep before calling playStep6, so the next pass reads the raised
 * count.
 */
package com.brisalio.alphabetforkids

class PlayStep6Next(private val step: PlayStep6Task):Runnable {
    override fun run() {
        step.activity.countStep++;
        step.activity.playStep6();
    }
}
