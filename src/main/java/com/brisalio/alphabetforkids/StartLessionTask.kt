/*
 * Speaks the opening prompt and fades the same text onto the welcome label, then hands off to
 * StartLessionTask1 after 4500 ms.
 */
package com.brisalio.alphabetforkids

class StartLessionTask(val activity: AlphabetActivity) : Runnable{
    override fun run() {
        var textFirst = "Now, the first listen to the song"
        activity.speak(textFirst)
        // The alpha is set to 0 first so that the fade starts from hidden.
        activity.lblWellcome!!.alpha = 0f
        activity.lblWellcome!!.text = textFirst
        activity.lblWellcome!!.animate().alpha(1f).setDuration(300)
        activity.hander.postDelayed(StartLessionTask1(this), 4500)
    }

}
