/*
 * Runnable that, when run, passes "Starting" to its step's activity speak method.
 */
package com.brisalio.alphabetforkids

class PlayStep20Starter(private val step: PlayStep20): Runnable {
    override fun run() {
        step.activity.speak("Starting")
    }
}
