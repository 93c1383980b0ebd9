/*
 * Runnable that, when run, passes "Starting" to its step's activity speak method.
 */
package com.brisalio.alphabetforkids

class PlayStep17Starter(private val step: PlayStep17): Runnable {
    override fun run() {
        step.activity.speak("Starting")
    }
}
