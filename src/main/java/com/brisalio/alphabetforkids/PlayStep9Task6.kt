/*
 * Raises countStep before replaying step 9, so the next check against 3 sees it.
 */
package com.brisalio.alphabetforkids

class PlayStep9Task6(val task: PlayStep9Task) : Runnable{
    override fun run() {
        task.activity.countStep++
        task.activity.playStep9()
    }

}
