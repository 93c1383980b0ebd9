package com.brisalio.alphabetforkids

import android.os.Handler
import android.view.View

/**
 * Rows of balls by list index: 0–6 for steps 5/33, 7–15 for 10/38, 16–18 for 14/42, 19–21 for
 * 17/45, 22–25 for 19/47. Indices up to 25 are read, so the list must hold at least 26 views
 * before countABC reaches 19.
 */
class AlphabetActivity : BaseActivity() {
    var countABC = 0
    /**
     * Handler() with no Looper binds to the thread that builds the activity, so every posted block
     * runs there and may touch views directly.
     */
    private val hander = Handler()

    val childViewsBall = ArrayList<View>()

    // Stages the ball animations for the current alphabet step, then advances the step
    // and runs again one second later.
    fun animationABC() {
        // This is a var because steps 10/38 and 19/47 move it below the centre. Steps 14/42 keep
        // this value above the centre. For example, with a height of 1920 and 250 dp giving 500
        // px, line1 = 960 - 500 = 460.
        var line1: Int = getHeightDevice() / 2 - dpsToPixels(this, 250)
        val line2: Int = getHeightDevice() / 2 - dpsToPixels(this, 125)
        // This is the drop target, 90 dp above the bottom edge, for steps 5/33, 14/42, 17/45 and
        // 56.
        val positionY: Int = getHeightDevice() - dpsToPixels(this, 90)
        // Each pair of steps differs by 28 (5/33, 10/38, 14/42, 17/45, 19/47), so the same
        // sequence plays a second time. Step 56 is 2 × 28, where the balls rise back in from
        // below.
        when (countABC) {
            5, 33 -> {
                childViewsBall[0].translationY = line1.toFloat()
                childViewsBall[0].visibility = View.VISIBLE
                // The fade only shows if the view's alpha is below 1 when this runs.
                // ViewPropertyAnimator starts on its own, so no start() call is needed.
                childViewsBall[0].animate().alpha(1f).setDuration(300)

                hander.postDelayed({
                    childViewsBall[1].translationY = line1.toFloat()
                    childViewsBall[1].visibility = View.VISIBLE
                    childViewsBall[1].animate().alpha(1f).setDuration(300)
                }, 800)

                hander.postDelayed({
                    childViewsBall[2].translationY = line1.toFloat()
                    childViewsBall[2].visibility = View.VISIBLE
                    childViewsBall[2].animate().alpha(1f).setDuration(300)
                }, 1350)

                hander.postDelayed({
                    childViewsBall[3].translationY = line1.toFloat()
                    childViewsBall[3].visibility = View.VISIBLE
                    childViewsBall[3].animate().alpha(1f).setDuration(300)
                }, 1800)

                hander.postDelayed({
                    childViewsBall[4].translationY = line2.toFloat()
                    childViewsBall[4].visibility = View.VISIBLE
                    childViewsBall[4].animate().alpha(1f).setDuration(300)
                }, 2600)

                hander.postDelayed({
                    childViewsBall[5].translationY = line2.toFloat()
                    childViewsBall[5].visibility = View.VISIBLE
                    childViewsBall[5].animate().alpha(1f).setDuration(300)
                }, 3200)

                hander.postDelayed({
                    childViewsBall[6].translationY = line2.toFloat()
                    childViewsBall[6].visibility = View.VISIBLE
                    childViewsBall[6].animate().alpha(1f).setDuration(300)
                }, 3600)

                hander.postDelayed({
                    // This runs at 6000 ms, after the last fade-in (3600 + 300 ms) has ended. All
                    // seven balls drop together from their own row to positionY.
                    animator(childViewsBall[0], line1.toFloat(), positionY.toFloat(), 5000)
                    animator(childViewsBall[1], line1.toFloat(), positionY.toFloat(), 5000)
                    animator(childViewsBall[2], line1.toFloat(), positionY.toFloat(), 5000)
                    animator(childViewsBall[3], line1.toFloat(), positionY.toFloat(), 5000)
                    animator(childViewsBall[4], line2.toFloat(), positionY.toFloat(), 5000)
                    animator(childViewsBall[5], line2.toFloat(), positionY.toFloat(), 5000)
                    animator(childViewsBall[6], line2.toFloat(), positionY.toFloat(), 5000)
                }, 6000
                )
            }
            10, 38 -> {
                // A positive offset puts this row below the centre. line5 sits 130 dp lower still.
                line1 = getHeightDevice() / 2 + dpsToPixels(this, 20)
                val line5 = getHeightDevice() / 2 + dpsToPixels(this, 150)
                childViewsBall[7].translationY = line1.toFloat()
                childViewsBall[7].visibility = View.VISIBLE
                childViewsBall[7].animate().alpha(1f).setDuration(300)
                hander.postDelayed({
                    childViewsBall[8].translationY = line1.toFloat()
                    childViewsBall[8].visibility = View.VISIBLE
                    childViewsBall[8].animate().alpha(1f).setDuration(300)
                }, 500)
                hander.postDelayed({
                    childViewsBall[9].translationY = line1.toFloat()
                    childViewsBall[9].visibility = View.VISIBLE
                    childViewsBall[9].animate().alpha(1f).setDuration(300)
                }, 1000)
                hander.postDelayed({
                    childViewsBall[10].translationY = line1.toFloat()
                    childViewsBall[10].visibility = View.VISIBLE
                    childViewsBall[10].animate().alpha(1f).setDuration(300)
                }, 1500)

                hander.postDelayed({
                    childViewsBall[11].translationY = line5.toFloat()
                    childViewsBall[11].visibility = View.VISIBLE
                    childViewsBall[11].animate().alpha(1f).setDuration(300)
                }, 2000)
                hander.postDelayed({
                    childViewsBall[12].translationY = line5.toFloat()
                    childViewsBall[12].visibility = View.VISIBLE
                    childViewsBall[12].animate().alpha(1f).setDuration(300)
                }, 2250)
                hander.postDelayed({
                    childViewsBall[13].translationY = line5.toFloat()
                    childViewsBall[13].visibility = View.VISIBLE
                    childViewsBall[13].animate().alpha(1f).setDuration(300)
                }, 2500)
                hander.postDelayed({
                    childViewsBall[14].translationY = line5.toFloat()
                    childViewsBall[14].visibility = View.VISIBLE
                    childViewsBall[14].animate().alpha(1f).setDuration(300)
                }, 2750)
                hander.postDelayed({
                    childViewsBall[15].translationY = line5.toFloat()
                    childViewsBall[15].visibility = View.VISIBLE
                    childViewsBall[15].animate().alpha(1f).setDuration(300)
                }, 3000)

                hander.postDelayed({

                    // The target -getHeightDevice() is one full screen height above the origin, so
                    // these balls rise out through the top instead of dropping.
                    animator(
                        childViewsBall[7],
                        line1.toFloat(),
                        -getHeightDevice().toFloat(),
                        5000
                    )
                    animator(
                        childViewsBall[8],
                        line1.toFloat(),
                        -getHeightDevice().toFloat(),
                        5000
                    )
                    animator(
                        childViewsBall[9],
                        line1.toFloat(),
                        -getHeightDevice().toFloat(),
                        5000
                    )
                    animator(
                        childViewsBall[10],
                        line1.toFloat(),
                        -getHeightDevice().toFloat(),
                        5000
                    )

                    animator(
                        childViewsBall[11],
                        line5.toFloat(),
                        -getHeightDevice().toFloat(),
                        5000
                    )
                    animator(
                        childViewsBall[12],
                        line5.toFloat(),
                        -getHeightDevice().toFloat(),
                        5000
                    )
                    animator(
                        childViewsBall[13],
                        line5.toFloat(),
                        -getHeightDevice().toFloat(),
                        5000
                    )
                    animator(
                        childViewsBall[14],
                        line5.toFloat(),
                        -getHeightDevice().toFloat(),
                        5000
                    )
                    animator(
                        childViewsBall[15],
                        line5.toFloat(),
                        -getHeightDevice().toFloat(),
                        5000
                    )
                }, 4000
                )
            }
            14, 42 -> {
                childViewsBall[16].translationY = line1.toFloat()
                childViewsBall[16].visibility = View.VISIBLE
                childViewsBall[16].animate().alpha(1f).setDuration(300)
                hander.postDelayed({
                    childViewsBall[17].translationY = line1.toFloat()
                    childViewsBall[17].visibility = View.VISIBLE
                    childViewsBall[17].animate().alpha(1f).setDuration(300)
                }, 700)
                hander.postDelayed({
                    childViewsBall[18].translationY = line1.toFloat()
                    childViewsBall[18].visibility = View.VISIBLE
                    childViewsBall[18].animate().alpha(1f).setDuration(300)
                }, 1700)


                // This waits 5000 ms, after the third fade-in at 1700 + 300 ms.
                hander.postDelayed({
                    animator(childViewsBall[16], line1.toFloat(), positionY.toFloat(), 5000)
                    animator(childViewsBall[17], line1.toFloat(), positionY.toFloat(), 5000)
                    animator(childViewsBall[18], line1.toFloat(), positionY.toFloat(), 5000)

                }, 5000
                )
            }
            17, 45 -> {
                childViewsBall[19].translationY = line2.toFloat()
                childViewsBall[19].visibility = View.VISIBLE
                childViewsBall[19].animate().alpha(1f).setDuration(300)
                hander.postDelayed({
                    childViewsBall[20].translationY = line2.toFloat()
                    childViewsBall[20].visibility = View.VISIBLE
                    childViewsBall[20].animate().alpha(1f).setDuration(300)
                }, 650)
                hander.postDelayed({
                    childViewsBall[21].translationY = line2.toFloat()
                    childViewsBall[21].visibility = View.VISIBLE
                    childViewsBall[21].animate().alpha(1f).setDuration(300)
                }, 1150)


                // This step uses a longer wait (8000 ms) and a slower move (6000 ms) than steps
                // 5/33 and 14/42.
                hander.postDelayed({
                    animator(childViewsBall[19], line2.toFloat(), positionY.toFloat(), 6000)
                    animator(childViewsBall[20], line2.toFloat(), positionY.toFloat(), 6000)
                    animator(childViewsBall[21], line2.toFloat(), positionY.toFloat(), 6000)

                }, 8000
                )
            }
            19, 47 -> {
                // The offset is 25 dp below the centre, which differs from the 20 dp used at steps
                // 10/38.
                line1 = getHeightDevice() / 2 + dpsToPixels(this, 25)
                getHeightDevice()
                dpsToPixels(this, 90)
                childViewsBall[22].translationY = line1.toFloat()
                childViewsBall[22].visibility = View.VISIBLE
                childViewsBall[22].animate().alpha(1f).setDuration(300)
                hander.postDelayed({
                    childViewsBall[23].translationY = line1.toFloat()
                    childViewsBall[23].visibility = View.VISIBLE
                    childViewsBall[23].animate().alpha(1f).setDuration(300)
                }, 1300)
                hander.postDelayed({
                    childViewsBall[24].translationY = line1.toFloat()
                    childViewsBall[24].visibility = View.VISIBLE
                    childViewsBall[24].animate().alpha(1f).setDuration(300)
                }, 2500)
                hander.postDelayed({
                    childViewsBall[25].translationY = line1.toFloat()
                    childViewsBall[25].visibility = View.VISIBLE
                    childViewsBall[25].animate().alpha(1f).setDuration(300)
                }, 3700)

                hander.postDelayed({
                    animator(childViewsBall[22], line1.toFloat(),
                        -getHeightDevice().toFloat(), 6000)
                    animator(childViewsBall[23], line1.toFloat(), -getHeightDevice().toFloat(), 6000)
                    animator(childViewsBall[24], line1.toFloat(), -getHeightDevice().toFloat(), 6000)
                    animator(childViewsBall[25], line1.toFloat(), -getHeightDevice().toFloat(), 6000)

                }, 7000
                )
            }
            56 -> {
                // Translation starts at one full screen height, below the visible area, and ends
                // at positionY. Only balls 0–15 return, in row groups staggered by 2000 ms. Balls
                // 16–25 are not moved here.
                animator(childViewsBall[0], getHeightDevice().toFloat(), positionY.toFloat(), 20000)
                animator(childViewsBall[1], getHeightDevice().toFloat(), positionY.toFloat(), 20000)
                animator(childViewsBall[2], getHeightDevice().toFloat(), positionY.toFloat(), 20000)
                animator(childViewsBall[3], getHeightDevice().toFloat(), positionY.toFloat(), 20000)

                hander.postDelayed({
                    animator(childViewsBall[4], getHeightDevice().toFloat(), positionY.toFloat(), 20000)
                    animator(childViewsBall[5], getHeightDevice().toFloat(), positionY.toFloat(), 20000)
                    animator(childViewsBall[6], getHeightDevice().toFloat(), positionY.toFloat(), 20000)
                }, 2000)
                hander.postDelayed({
                    animator(childViewsBall[7], getHeightDevice().toFloat(), positionY.toFloat(), 20000)
                    animator(childViewsBall[8], getHeightDevice().toFloat(), positionY.toFloat(), 20000)
                    animator(childViewsBall[9], getHeightDevice().toFloat(), positionY.toFloat(), 20000)
                    animator(childViewsBall[10], getHeightDevice().toFloat(), positionY.toFloat(), 20000)
                }, 4000)
                hander.postDelayed({
                    animator(childViewsBall[11],
                        getHeightDevice().toFloat(), positionY.toFloat(), 20000)
                    animator(childViewsBall[12], getHeightDevice().toFloat(), positionY.toFloat(), 20000)
                    animator(childViewsBall[13], getHeightDevice().toFloat(), positionY.toFloat(), 20000)
                    animator(childViewsBall[14], getHeightDevice().toFloat(), positionY.toFloat(), 20000)
                    animator(childViewsBall[15], getHeightDevice().toFloat(), positionY.toFloat(), 20000)
                     }, 6000)
            }
        }
        // This repost runs on every call, whatever countABC is, so the counter advances about once
        // a second with no upper bound here. Values past 56 match no branch and only advance.
        // Posts made by earlier steps are never removed, so a delay over 1000 ms fires while later
        // steps already run; case 5's 6000 ms block lands around step 11.
        hander.postDelayed({
            countABC += 1
            animationABC()
        }, 1000)
    }

}
