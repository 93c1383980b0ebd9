package com.brisalio.alphabetforkids

/**
 * Increments the activity's shared countStep, then calls playStep12 to run another pass.
 */
class Step12NextRunnable(private val step: Step12Runnable) : Runnable {
    override fun run() {
        step.activity.countStep++
        step.activity.playStep12()
    }
}
