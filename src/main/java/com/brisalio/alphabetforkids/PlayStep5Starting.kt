package com.brisalio.alphabetforkids

class PlayStep5Starting(val step: PlayStep5Task) : Runnable {
    override fun run() {
        // Speaks only "Starting" through the activity held by the given PlayStep5Task.
        step.activity.speak("Starting")
    }
}
