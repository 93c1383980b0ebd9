/*
 * Hides letter views 0 to 25 at once, announces the finished song by speech and label, then posts
 * PlayStep38Finish on hander after 4000 ms.
 */
package com.brisalio.alphabetforkids

class CongratulationsRunnable(private val activity: AlphabetSmallActivity) : Runnable {
    override fun run() {
        for (i in 0..25) {
            val child = activity.childViews[i]
            // A zero duration makes each view transparent immediately, though its visibility is
            // left unchanged.
            child.animate().alpha(0f).setDuration(0)
        }
        activity.speak("congratulations you have completed song")
        activity.lblWellcome!!.text = "Congratulations you have completed song"

        activity.hander.postDelayed(PlayStep38Finish(activity), 4000)
    }
}
