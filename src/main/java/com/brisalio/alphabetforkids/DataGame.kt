/*
 * A mutable holder that pairs an ImageView called ball with a ValueAnimator, both starting null.
 */
package com.brisalio.alphabetforkids

import android.animation.ValueAnimator
import android.widget.ImageView

class DataGame {
    var ball: ImageView? = null
    var animator: ValueAnimator? = null
}
