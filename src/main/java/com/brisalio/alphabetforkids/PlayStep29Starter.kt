/*
 * Runnable that, when run, passes "Starting" to its step's activity speak method.
 */
package com.brisalio.alphabetforkids

class PlayStep29Starter(private val step: PlayStep29): Runnable {
    override fun run() {
        step.activity.speak("Starting")
    }
}
