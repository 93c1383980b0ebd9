package com.brisalio.alphabetforkids

import android.os.Handler
import android.view.View
import android.widget.ImageView

/**
 * Plays one group of letters per step, one letter every 4 seconds, with the finger image sitting
 * on each letter's view. childViews is indexed in alphabet order, with index 0 for "a" and index
 * 25 for "z".
 */
class AlphabetSmallActivity : BaseActivity() {
    private val childViews = arrayListOf<View>()
    /**
     * Built along with the activity, so it posts to the looper of the thread that creates the
     * activity, and every delayed letter runs there.
     */
    private val hander = Handler()
    /**
     * Only 1, 2, 4, 5, 7, 8, 10 and 11 start a sequence. Any other value, including 0, does
     * nothing in readInStep.
     */
    private var step = 0
    private var finger: ImageView? = null
    /**
     * When false, every letter plays "z_tap" instead of its own sound, but the finger still moves
     * through the same positions.
     */
    private var onSoundABC = true

    /**
     * finger must be set before this is called, or the first use of finger!! throws. childViews
     * must hold every index the step uses, up to 25 for steps 10 and 11, or the list access
     * throws. Nothing here removes earlier posts, so a second call before a sequence ends queues a
     * second set of letters that interleaves with the first.
     */
    fun readInStep() {
        // Each pair of step values plays the same group, so the two values in a pair behave the
        // same here.
        when (step) {
            1, 2 -> {
                // The first letter of a group plays at once, and the rest follow at 1x, 2x, ...
                // 4000 ms. Steps 1 and 2 cover a to g, indices 0 to 6, and the last letter comes
                // at 24 s.
                if (onSoundABC) playSoundStep("a") else playSoundStep("z_tap")

                flash3Repeat(childViews[0])
                // The finger is offset by half the width, and the division is on Int. For example,
                // translationX 100 and width 151 give 100 + 75 = 175. The same half-width is added
                // to Y as well.
                val translationXCaptureA = childViews[0].translationX + childViews[0].layoutParams.width / 2
                val translationYCaptureA = childViews[0].translationY + childViews[0].layoutParams.width / 2
                finger!!.translationX = translationXCaptureA
                finger!!.translationY = translationYCaptureA

                finger!!.tag = "0"
                // The view is made visible before the fade so that the 800 ms rise to alpha 1 can
                // be seen.
                finger!!.visibility = View.VISIBLE
                finger!!.animate().alpha(1f).setDuration(800)
                flash(finger!!)
                // add B
                hander.postDelayed({
                    // This runs 4000 ms after the call. The position is read when the post fires,
                    // not at the call, so a view that has moved since then is followed.
                    if (onSoundABC) playSoundStep("b") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[1].translationX + childViews[1].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[1].translationY + childViews[1].layoutParams.width / 2
                    flash3Repeat(childViews[1])
                }, 1 * 4000L)
                // add C
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("c") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[2].translationX + childViews[2].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[2].translationY + childViews[2].layoutParams.width / 2
                    flash3Repeat(childViews[2])
                }, 2 * 4000L)
                // add D
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("d") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[3].translationX + childViews[3].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[3].translationY + childViews[3].layoutParams.width / 2
                    flash3Repeat(childViews[3])
                }, 3 * 4000L)
                // add E
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("e") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[4].translationX + childViews[4].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[4].translationY + childViews[4].layoutParams.width / 2
                    flash3Repeat(childViews[4])
                }, 4 * 4000L)
                // add F
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("f") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[5].translationX + childViews[5].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[5].translationY + childViews[5].layoutParams.width / 2
                    flash3Repeat(childViews[5])
                }, 5 * 4000L)
                //add G
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("g") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[6].translationX + childViews[6].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[6].translationY + childViews[6].layoutParams.width / 2
                    flash3Repeat(childViews[6])
                }, 6 * 4000L)
            }
            // h to p use indices 7 to 15. This is the longest group, and its last letter comes at
            // 8 × 4000 = 32 s.
            4, 5 -> {

                if (onSoundABC) playSoundStep("h") else playSoundStep("z_tap")

                flash3Repeat(childViews[7])
                val translationXCaptureH = childViews[7].translationX + childViews[7].layoutParams.width / 2
                val translationYCaptureH = childViews[7].translationY + childViews[7].layoutParams.width / 2
                finger!!.translationX = translationXCaptureH
                finger!!.translationY = translationYCaptureH
                finger!!.tag = "0"
                finger!!.visibility = View.VISIBLE
                finger!!.animate().alpha(1f).setDuration(800)
                flash(finger!!)
                // add I
                hander.postDelayed({
                    if (onSoundABC) playSoundStep("i") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[8].translationX + childViews[8].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[8].translationY + childViews[8].layoutParams.width / 2
                    flash3Repeat(childViews[8])
                }, 1 * 4000L)
                // add J
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("j") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[9].translationX + childViews[9].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[9].translationY + childViews[9].layoutParams.width / 2
                    flash3Repeat(childViews[9])
                }, 2 * 4000L)
                // add K
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("k") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[10].translationX + childViews[10].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[10].translationY + childViews[10].layoutParams.width / 2
                    flash3Repeat(childViews[10])
                }, 3 * 4000L)
                // add L
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("l") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[11].translationX + childViews[11].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[11].translationY + childViews[11].layoutParams.width / 2
                    flash3Repeat(childViews[11])
                }, 4 * 4000L)
                // add M
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("m") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[12].translationX + childViews[12].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[12].translationY + childViews[12].layoutParams.width / 2
                    flash3Repeat(childViews[12])
                }, 5 * 4000L)
                // add N
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("n") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[13].translationX + childViews[13].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[13].translationY + childViews[13].layoutParams.width / 2
                    flash3Repeat(childViews[13])
                }, 6 * 4000L)
                // add O
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("o") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[14].translationX + childViews[14].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[14].translationY + childViews[14].layoutParams.width / 2
                    flash3Repeat(childViews[14])
                }, 7 * 4000L)
                // add P
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("p") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[15].translationX + childViews[15].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[15].translationY + childViews[15].layoutParams.width / 2
                    flash3Repeat(childViews[15])
                }, 8 * 4000L)

            }
            // q to v use indices 16 to 21, and the last letter comes at 5 × 4000 = 20 s.
            7, 8 -> {

                if (onSoundABC) playSoundStep("q") else playSoundStep("z_tap")

                flash3Repeat(childViews[16])
                val translationXCaptureQ =
                    childViews[16].translationX + childViews[16].layoutParams.width / 2
                val translationYCaptureQ =
                    childViews[16].translationY + childViews[16].layoutParams.width / 2
                finger!!.translationX = translationXCaptureQ
                finger!!.translationY = translationYCaptureQ
                finger!!.tag = "0"
                finger!!.visibility = View.VISIBLE
                finger!!.animate().alpha(1f).setDuration(800)
                flash(finger!!)
                // add R
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("r") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[17].translationX + childViews[17].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[17].translationY + childViews[17].layoutParams.width / 2
                    flash3Repeat(childViews[17])
                }, 1 * 4000L)
                // add S
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("s") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[18].translationX + childViews[18].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[18].translationY + childViews[18].layoutParams.width / 2
                    flash3Repeat(childViews[18])
                }, 2 * 4000L)
                // add T
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("t") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[19].translationX + childViews[19].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[19].translationY + childViews[19].layoutParams.width / 2
                    flash3Repeat(childViews[19])
                }, 3 * 4000L)
                // add U
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("u") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[20].translationX + childViews[20].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[20].translationY + childViews[20].layoutParams.width / 2
                    flash3Repeat(childViews[20])
                }, 4 * 4000L)
                // add V
                hander.postDelayed({

                    if (onSoundABC) playSoundStep("v") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[21].translationX + childViews[21].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[21].translationY + childViews[21].layoutParams.width / 2
                    flash3Repeat(childViews[21])
                }, 5 * 4000L)
            }
            // w to z use indices 22 to 25, so childViews needs at least 26 entries. The last
            // letter comes at 3 × 4000 = 12 s.
            10, 11 -> {
                if (onSoundABC) playSoundStep("w") else playSoundStep("z_tap")
                flash3Repeat(childViews[22])
                val translationXCaptureW =
                    childViews[22].translationX + childViews[22].layoutParams.width / 2
                val translationYCaptureW =
                    childViews[22].translationY + childViews[22].layoutParams.width / 2
                finger!!.translationX = translationXCaptureW
                finger!!.translationY = translationYCaptureW
                finger!!.tag = "0"
                finger!!.visibility = View.VISIBLE
                finger!!.animate().alpha(1f).setDuration(800)
                flash(finger!!)
                // Unlike the first letter, the later letters do not touch the finger's tag,
                // visibility or alpha. They only move it and flash the target view.
                hander.postDelayed({
                    if (onSoundABC) playSoundStep("x") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[23].translationX + childViews[23].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[23].translationY + childViews[23].layoutParams.width / 2
                    flash3Repeat(childViews[23])
                }, 1 * 4000L)

                hander.postDelayed({
                    if (onSoundABC) playSoundStep("y") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[24].translationX + childViews[24].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[24].translationY + childViews[24].layoutParams.width / 2
                    flash3Repeat(childViews[24])
                }, 2 * 4000L)

                hander.postDelayed({
                    if (onSoundABC) playSoundStep("z") else playSoundStep("z_tap")

                    finger!!.translationX =
                        childViews[25].translationX + childViews[25].layoutParams.width / 2
                    finger!!.translationY =
                        childViews[25].translationY + childViews[25].layoutParams.width / 2
                    flash3Repeat(childViews[25])
                }, 3 * 4000L)

            }
            else -> {
            }

        }
    }
}
