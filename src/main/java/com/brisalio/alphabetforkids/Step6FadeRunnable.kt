/*
 * Fades childViews 0 through 6 to transparent over 300 ms, leaving their visibility unchanged.
 */
package com.brisalio.alphabetforkids

class Step6FadeRunnable(private val step: Step6Runnable) : Runnable {
    override fun run() {
        for (i in 0..6) {
            val child = step.activity.childViews[i]
            child.animate().alpha(0f).duration = 300
        }
    }
}
