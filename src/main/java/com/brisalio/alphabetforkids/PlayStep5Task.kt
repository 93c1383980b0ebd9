package com.brisalio.alphabetforkids

import android.view.View

class PlayStep5Task(val activity: AlphabetActivity):Runnable
{
    override fun run() {

        // show step info
        activity.lblWellcome!!.text = ""
        activity.speak("Lession1 part 2: Read and pronounce letters without sound");
        activity.lblStep_1!!.text = "Lession 1 part 2: Read and pronounce letters without sound";
        activity.lblStep_1!!.visibility = (View.VISIBLE)
        activity.lblStep_1!!.animate().alpha(1.0f).setDuration(300);
        // PlayStep5Starting runs 4500 ms later, so the spoken and shown title stands alone that
        // long.
        activity.hander.postDelayed(PlayStep5Starting(this), 4500);
    }
}
