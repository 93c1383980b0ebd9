package com.brisalio.alphabetforkids

import android.os.Handler
import android.view.View

// This file shows part 5 of 12 of the AlphabetSmallActivity class. This part holds animationABC,
// which staggers the movement of the letter balls by the current count.
// Members used here and declared in other parts:
//   fun getCountABC(): Int
//   fun setCountABC(countABC: Int)
//   fun getChildViewsBall(): ArrayList<View>
//   fun dpsToPixels(activity: Activity, dps: Int): Int
//   fun animator(v: View, fromY: Float, toY: Float, duration: Long)
class AlphabetSmallActivity : BaseActivity() {

    private var countABC = 0
    /**
     * The no-argument Handler posts to the looper of the thread that created the activity.
     * Callbacks posted here are never removed in this method, so they still fire after later ticks
     * start.
     */
    private val hander = Handler()
    /**
     * Must hold at least 26 views (indices 0 to 25). A shorter list throws
     * IndexOutOfBoundsException, either directly or inside a posted callback when that stage's
     * delay runs out.
     */
    private val childViewsBall = ArrayList<View>()


    /**
     * Runs one tick of the letter-ball show and schedules the next tick one second later, so
     * countABC works as a seconds counter. Each call starts another chain, so calling it again
     * runs two chains that advance the count twice a second.
     */
    fun animationABC() {
        // These are translationY offsets taken from the device height. With heightDevice = 2000 px
        // and 2 px per dp, line1y = 1000 - 500 = 500, line2y = 1000 - 250 = 750 and endLine = 2000
        // - 180 = 1820.
        val line1y = (heightDevice / 2) - dpsToPixels(this, 250)
        val line2y = (heightDevice / 2) - dpsToPixels(this, 125)
        val endLine = heightDevice - dpsToPixels(this, 90)

        // Each stage fires once per pair of counts 28 apart (5/33, 10/38, 14/42, 17/45, 19/47), so
        // every stage plays twice. Count 56 fires once. Counts with no branch only schedule the
        // next tick.
        when (countABC) {

            // line 1
            5, 33 -> {
                // Setting translationY before making the view visible means a replay at count 33
                // shows the ball at its start row, not wherever the last animation left it.
                childViewsBall[0].apply {
                    translationY = line1y.toFloat()
                    visibility = View.VISIBLE
                    // A ViewPropertyAnimator starts by itself on the next frame, so setDuration
                    // still applies even though it is chained after alpha().
                    animate().alpha(1f).setDuration(300)
                }
                hander.postDelayed({
                    childViewsBall[1].apply {
                        translationY = line1y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 800)
                hander.postDelayed({
                    childViewsBall[2].apply {
                        translationY = line1y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 1350)
                hander.postDelayed({
                    childViewsBall[3].apply {
                        translationY = line1y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 1800)

                // line 2
                hander.postDelayed({
                    childViewsBall[4].apply {
                        translationY = line2y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 2600)
                hander.postDelayed({
                    childViewsBall[5].apply {
                        translationY = line2y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 3200)
                hander.postDelayed({
                    childViewsBall[6].apply {
                        translationY = line2y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 3600)

                // The fall starts 6 s after this tick, after the last ball of line 2 appears at
                // 3.6 s. Delays count from this tick, so this fall lands during count 11, after
                // the next stage has begun.
                hander.postDelayed({
                    animator(childViewsBall[0], line1y.toFloat(), endLine.toFloat(), 5000)
                    animator(childViewsBall[1], line1y.toFloat(), endLine.toFloat(), 5000)
                    animator(childViewsBall[2], line1y.toFloat(), endLine.toFloat(), 5000)
                    animator(childViewsBall[3], line1y.toFloat(), endLine.toFloat(), 5000)

                    animator(childViewsBall[4], line2y.toFloat(), endLine.toFloat(), 5000)
                    animator(childViewsBall[5], line2y.toFloat(), endLine.toFloat(), 5000)
                    animator(childViewsBall[6], line2y.toFloat(), endLine.toFloat(), 5000)
                }, 6000)
            }

            10, 38 -> {
                // col2y and col3y lie below the middle of the screen. The later stages use line1y
                // and line2y, which lie above it.
                val col2y = (heightDevice / 2) + dpsToPixels(this, 20)
                val col3y = (heightDevice / 2) + dpsToPixels(this, 150)

                childViewsBall[7].apply {
                    translationY = col2y.toFloat()
                    visibility = View.VISIBLE
                    animate().alpha(1f).setDuration(300)
                }
                hander.postDelayed({
                    childViewsBall[8].apply {
                        translationY = col2y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 500)
                hander.postDelayed({
                    childViewsBall[9].apply {
                        translationY = col2y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 1000)
                hander.postDelayed({
                    childViewsBall[10].apply {
                        translationY = col2y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 1500)
                hander.postDelayed({
                    childViewsBall[11].apply {
                        translationY = col3y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 2000)
                hander.postDelayed({
                    childViewsBall[12].apply {
                        translationY = col3y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 2250)
                hander.postDelayed({
                    childViewsBall[13].apply {
                        translationY = col3y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 2500)
                hander.postDelayed({
                    childViewsBall[14].apply {
                        translationY = col3y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 2750)
                hander.postDelayed({
                    childViewsBall[15].apply {
                        translationY = col3y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 3000)


                // The target is -heightDevice, so these balls rise past the top edge instead of
                // falling to endLine.
                hander.postDelayed({
                    animator(childViewsBall[7], col2y.toFloat(), -heightDevice.toFloat(), 5000)
                    animator(childViewsBall[8], col2y.toFloat(), -heightDevice.toFloat(), 5000)
                    animator(childViewsBall[9], col2y.toFloat(), -heightDevice.toFloat(), 5000)
                    animator(childViewsBall[10], col2y.toFloat(), -heightDevice.toFloat(), 5000)
                    animator(childViewsBall[11], col3y.toFloat(), -heightDevice.toFloat(), 5000)
                    animator(childViewsBall[12], col3y.toFloat(), -heightDevice.toFloat(), 5000)

                    animator(childViewsBall[13], col3y.toFloat(), -heightDevice.toFloat(), 5000)
                    animator(childViewsBall[14], col3y.toFloat(), -heightDevice.toFloat(), 5000)
                    animator(childViewsBall[15], col3y.toFloat(), -heightDevice.toFloat(), 5000)

                }, 4000)
            }

            14, 42 -> {
                childViewsBall[16].apply {
                    translationY = line1y.toFloat()
                    visibility = View.VISIBLE
                    animate().alpha(1f).setDuration(300)
                }
                hander.postDelayed({
                    childViewsBall[17].apply {
                        translationY = line1y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 700)
                hander.postDelayed({
                    childViewsBall[18].apply {
                        translationY = line1y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 1700)
                hander.postDelayed({
                    animator(childViewsBall[16], line1y.toFloat(), endLine.toFloat(), 5000)
                    animator(childViewsBall[17], line1y.toFloat(), endLine.toFloat(), 5000)
                    animator(childViewsBall[18], line1y.toFloat(), endLine.toFloat(), 5000)
                }, 5000)
            }

            17, 45 -> {
                childViewsBall[19].apply {
                    translationY = line2y.toFloat()
                    visibility = View.VISIBLE
                    animate().alpha(1f).setDuration(300)
                }

                hander.postDelayed({
                    childViewsBall[20].apply {
                        translationY = line2y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 650)

                hander.postDelayed({
                    childViewsBall[21].apply {
                        translationY = line2y.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 1150)

                hander.postDelayed({
                    // This stage waits 8 s and runs 6 s, longer than the neighbouring stages, so
                    // its balls are still moving when count 19 starts.
                    animator(childViewsBall[19], line2y.toFloat(), endLine.toFloat(), 6000)
                    animator(childViewsBall[20], line2y.toFloat(), endLine.toFloat(), 6000)
                    animator(childViewsBall[21], line2y.toFloat(), endLine.toFloat(), 6000)
                }, 8000)
            }

            19, 47 -> {
                // y23 sits 25 dp below the middle, between col2y at 20 dp and col3y at 150 dp.
                val y23 = (heightDevice / 2) + dpsToPixels(this, 25)
                val end23 = heightDevice - dpsToPixels(this, 90)

                childViewsBall[22].apply {
                    translationY = y23.toFloat()
                    visibility = View.VISIBLE
                    animate().alpha(1f).setDuration(300)
                }

                hander.postDelayed({
                    childViewsBall[23].apply {
                        translationY = y23.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 1300)
                hander.postDelayed({
                    childViewsBall[24].apply {
                        translationY = y23.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 2500)
                hander.postDelayed({
                    childViewsBall[25].apply {
                        translationY = y23.toFloat()
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300)
                    }
                }, 3700)

                // The rise starts 7 s after this tick, which is 3.3 s after the last ball appears
                // at 3.7 s. With a 6 s duration it ends about 13 s after count 19, before the
                // repeat at count 33.
                hander.postDelayed({
                    animator(childViewsBall[22], y23.toFloat(), -heightDevice.toFloat(), 6000)
                    animator(childViewsBall[23], y23.toFloat(), -heightDevice.toFloat(), 6000)
                    animator(childViewsBall[24], y23.toFloat(), -heightDevice.toFloat(), 6000)
                    animator(childViewsBall[25], y23.toFloat(), -heightDevice.toFloat(), 6000)
                }, 7000)
            }

            // Only balls 0 to 15 take part here. They start from heightDevice, which is offset by
            // a full screen height, and settle at endLine over 20 s, in four waves 2 s apart that
            // follow the order of the earlier stages.
            56 -> {
                animator(childViewsBall[0], heightDevice.toFloat(), endLine.toFloat(), 20000)
                animator(childViewsBall[1], heightDevice.toFloat(), endLine.toFloat(), 20000)
                animator(childViewsBall[2], heightDevice.toFloat(), endLine.toFloat(), 20000)
                animator(childViewsBall[3], heightDevice.toFloat(), endLine.toFloat(), 20000)

                hander.postDelayed({
                    animator(childViewsBall[4], heightDevice.toFloat(), endLine.toFloat(), 20000)
                    animator(childViewsBall[5], heightDevice.toFloat(), endLine.toFloat(), 20000)
                    animator(childViewsBall[6], heightDevice.toFloat(), endLine.toFloat(), 20000)
                }, 2000)

                hander.postDelayed({
                    animator(childViewsBall[7], heightDevice.toFloat(), endLine.toFloat(), 20000)
                    animator(childViewsBall[8], heightDevice.toFloat(), endLine.toFloat(), 20000)
                    animator(childViewsBall[9], heightDevice.toFloat(), endLine.toFloat(), 20000)
                    animator(childViewsBall[10], heightDevice.toFloat(), endLine.toFloat(), 20000)
                }, 4000)


                hander.postDelayed({
                    animator(childViewsBall[11], heightDevice.toFloat(), endLine.toFloat(), 20000)
                    animator(childViewsBall[12], heightDevice.toFloat(), endLine.toFloat(), 20000)
                    animator(childViewsBall[13], heightDevice.toFloat(), endLine.toFloat(), 20000)
                    animator(childViewsBall[14], heightDevice.toFloat(), endLine.toFloat(), 20000)
                    animator(childViewsBall[15], heightDevice.toFloat(), endLine.toFloat(), 20000)
                }, 6000)
            }
        }

        // move next
        hander.postDelayed({
            // The count is raised before the recursive call, so each tick sees a new value.
            // Nothing here ever stops the chain.
            countABC += 1
            animationABC()
        }, 1000)
    }
}
