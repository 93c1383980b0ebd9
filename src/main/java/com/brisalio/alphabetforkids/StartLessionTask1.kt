/*
 * Sets the step index to 0 before playStep, so the lesson starts at step 0.
 */
package com.brisalio.alphabetforkids

class StartLessionTask1(val task: StartLessionTask) : Runnable{
    override fun run() {
        task.activity.step = 0
        task.activity.playStep()
    }

}
