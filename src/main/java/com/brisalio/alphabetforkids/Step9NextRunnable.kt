/*
 * Raises the activity's countStep first, so playStep9 then runs with the raised count.
 */
package com.brisalio.alphabetforkids

class Step9NextRunnable(private val step: Step9Runnable) : Runnable {
    override fun run() {
        step.activity.countStep++
        step.activity.playStep9()
    }
}
