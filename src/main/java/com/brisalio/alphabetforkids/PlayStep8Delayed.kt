/*
 * Speaks "Starting" through the activity; PlayStep8Task posts it 4000 ms after announcing its
 * title.
 */
package com.brisalio.alphabetforkids

class PlayStep8Delayed(private val step: PlayStep8Task):Runnable
{
    override fun run()
    {
        step.activity.speak("Starting");
    }
}
