package com.brisalio.alphabetforkids

class PlayStep6Fade(private val step: PlayStep6Task):Runnable
{
    override fun run()
    {
        // fade out the first seven child views
        for (x in 0..6)
        {

                // Alpha falls to 0 but visibility stays, so these views keep their layout space.
                step.activity.childViews[x].animate().alpha(0.0f).setDuration(300);
        }
    }
}
