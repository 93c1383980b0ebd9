/*
 * Increments the activity's countStep before calling playStep12, so the next pass reads the raised
 * count.
 */
package com.brisalio.alphabetforkids

class PlayStep12Next(private val step: PlayStep12Task) : Runnable
{
    override fun run()
    {
        step.activity.countStep++;
        step.activity.playStep12();
    }
}
