/*
 * Increments the activity's shared countStep, then calls playStep6 to run another pass.
 */
package com.brisalio.alphabetforkids

class Step6NextRunnable(private val step: Step6Runnable) : Runnable {
    override fun run() {
        step.activity.countStep++
        step.activity.playStep6()
    }
}
