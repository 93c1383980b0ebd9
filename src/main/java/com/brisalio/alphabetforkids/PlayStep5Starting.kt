package com.brisalio.alphabetforkids

class PlayStep5Starting(val step: PlayStep5) : Runnable {
    override fun run() {
        // Speaks only "Starting" through the activity held by the given PlayStep5.
        step.activity.speak("Starting")
    }
}
