package com.brisalio.alphabetforkids

import android.os.Handler
import android.speech.tts.TextToSpeech
import android.view.View
import java.util.ArrayList

/**
 * Shows the alphabet letters in step with the ABC song, driven by countABC. childViews must hold
 * at least 26 views, indexed 0 to 25 in letter order.
 */
class AlphabetActivity : BaseActivity() {

    /**
     * Cho hiệu ứng ABC song
     */
    var countABC: Int = 0



    /**
     * Every delayed step goes through this one handler, so it runs on the looper of the thread
     * that built the activity.
     */
    private val hander = Handler()
    val childViews = ArrayList<View>()


    /**
     * One call per tick, and ticks not listed in the when do nothing. The tick values in each pair
     * are 28 apart, so the same letter sequence plays again later; for example, 5 and 33 both
     * reveal 0..6.
     */
    fun animationABCSong() {
        when (countABC) {
            5, 33 -> {
                // Visibility is set before the alpha animation because a fade-in on a hidden view
                // would show nothing.
                val ab_a = childViews[0]
                ab_a.visibility = View.VISIBLE
                childViews[0].animate().alpha(1f).setDuration(300)
                hander.postDelayed({
                    val ab_b = this.childViews[1]
                    ab_b.visibility = View.VISIBLE
                    this.childViews[1].animate().alpha(1f).setDuration(300)
                }, 800)
                hander.postDelayed({
                    val ab_c = this.childViews[2]
                    ab_c.visibility = View.VISIBLE
                    this.childViews[2].animate().alpha(1f).setDuration(300)
                }, 1350)
                hander.postDelayed({
                    val ab_d = this.childViews[3]
                    ab_d.visibility = View.VISIBLE
                    this.childViews[3].animate().alpha(1f).setDuration(300)
                }, 1800)
                hander.postDelayed({
                    val ab_e = this.childViews[4]
                    ab_e.visibility = View.VISIBLE
                    this.childViews[4].animate().alpha(1f).setDuration(300)
                }, 2600)
                hander.postDelayed({
                    val ab_f = this.childViews[5]
                    ab_f.visibility = View.VISIBLE
                    this.childViews[5].animate().alpha(1f).setDuration(300)
                }, 3100)
                hander.postDelayed({
                    val ab_g = this.childViews[6]
                    ab_g.visibility = View.VISIBLE
                    this.childViews[6].animate().alpha(1f).setDuration(300)
                }, 3600)
                hander.postDelayed({
                    // Fade-outs change only alpha and leave the views visible, so later cases can
                    // bring them back with alpha alone.
                    for (j in 0..6) {
                        childViews[j].animate().alpha(0f).setDuration(300)
                    }
                }, 4000)
            }
            10, 38 -> {
                val ab_h = childViews[7]
                ab_h.visibility = View.VISIBLE
                childViews[7].animate().alpha(1f).setDuration(300)
                hander.postDelayed({
                    val ab_i = this.childViews[8]
                    ab_i.visibility = View.VISIBLE
                    this.childViews[8].animate().alpha(1f).setDuration(300)
                }, 500)
                hander.postDelayed({
                    val ab_j = this.childViews[9]
                    ab_j.visibility = View.VISIBLE
                    this.childViews[9].animate().alpha(1f).setDuration(300)
                }, 1000)
                hander.postDelayed({
                    val ab_k = this.childViews[10]
                    ab_k.visibility = View.VISIBLE
                    this.childViews[10].animate().alpha(1f).setDuration(300)
                }, 1500)
                hander.postDelayed({
                    val ab_l = this.childViews[11]
                    ab_l.visibility = View.VISIBLE
                    this.childViews[11].animate().alpha(1f).setDuration(300)
                }, 2000)
                hander.postDelayed({
                    val ab_m = this.childViews[12]
                    ab_m.visibility = View.VISIBLE
                    this.childViews[12].animate().alpha(1f).setDuration(300)
                }, 2250)
                hander.postDelayed({
                    val ab_n = this.childViews[13]
                    ab_n.visibility = View.VISIBLE
                    this.childViews[13].animate().alpha(1f).setDuration(300)
                }, 2500)
                hander.postDelayed({
                    val ab_o = this.childViews[14]
                    ab_o.visibility = View.VISIBLE
                    this.childViews[14].animate().alpha(1f).setDuration(300)
                }, 2750)
                hander.postDelayed({
                    val ab_p = this.childViews[15]
                    ab_p.visibility = View.VISIBLE
                    this.childViews[15].animate().alpha(1f).setDuration(300)
                }, 3000)
                hander.postDelayed({
                    for (j in 0..15) {
                        childViews[j].animate().alpha(0f).setDuration(300)
                    }
                }, 3500)
            }
            // This group has no fade-out of its own. Indices 16..18 stay lit until the 17/45 case
            // clears 0..21 at 1700 ms.
            14, 42 -> {
                val ab_q = childViews[16]
                ab_q.visibility = View.VISIBLE
                childViews[16].animate().alpha(1f).setDuration(300)
                hander.postDelayed({
                    val ab_r = this.childViews[17]
                    ab_r.visibility = View.VISIBLE
                    this.childViews[17].animate().alpha(1f).setDuration(300)
                }, 700)
                hander.postDelayed({
                    val ab_s = this.childViews[18]
                    ab_s.visibility = View.VISIBLE
                    this.childViews[18].animate().alpha(1f).setDuration(300)
                }, 1700)
            }
            17, 45 -> {
                val ab_t = childViews[19]
                ab_t.visibility = View.VISIBLE
                childViews[19].animate().alpha(1f).setDuration(300)
                hander.postDelayed({
                    val ab_u = this.childViews[20]
                    ab_u.visibility = View.VISIBLE
                    this.childViews[20].animate().alpha(1f).setDuration(300)
                }, 650)
                hander.postDelayed({
                    val ab_v = this.childViews[21]
                    ab_v.visibility = View.VISIBLE
                    this.childViews[21].animate().alpha(1f).setDuration(300)
                }, 1150)
                hander.postDelayed({
                    // Clears 0..21, which also covers letters left lit by the 14/42 case.
                    for (j in 0..21) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                    }
                }, 1700)
            }
            19, 47 -> {
                val ab_w = childViews[22]
                ab_w.visibility = View.VISIBLE
                childViews[22].animate().alpha(1f).setDuration(300)
                hander.postDelayed({
                    val ab_x = this.childViews[23]
                    ab_x.visibility = View.VISIBLE
                    this.childViews[23].animate().alpha(1f).setDuration(300)
                }, 1300)
                hander.postDelayed({
                    val ab_y = this.childViews[24]
                    ab_y.visibility = View.VISIBLE
                    this.childViews[24].animate().alpha(1f).setDuration(300)
                }, 2500)
                hander.postDelayed({
                    val ab_z = this.childViews[25]
                    ab_z.visibility = View.VISIBLE
                    this.childViews[25].animate().alpha(1f).setDuration(300)
                }, 3700)
                hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                }, 7000)
            }
            // Replays the groups 0..6, 7..15, 16..21 and 22..25 in turn, 1500 ms apart. Each later
            // step clears all 26 first, so only one group shows at a time.
            27, 55 -> {
                for (k in 0..6) {
                    childViews[k].animate().alpha(1f).setDuration(300)
                }
                hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                    for (k in 7..15) {
                        childViews[k].animate().alpha(1f).setDuration(300)
                    }
                }, 1500)
                hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                    for (k in 16..21) {
                        childViews[k].animate().alpha(1f).setDuration(300)
                    }
                }, 3000)
                hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                    for (k in 22..25) {
                        childViews[k].animate().alpha(1f).setDuration(300)
                    }
                }, 4500)
                // On tick 55 the group cycle runs once more in 2000 ms steps from 6500 ms to 14500
                // ms. On tick 27, all letters fade out at 6000 ms instead.
                if (countABC == 55) {
                    hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                        for (k in 0..6) {
                            childViews[k].animate().alpha(1f).setDuration(300)
                        }
                    }, 6500)
                    hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                        for (k in 7..15) {
                            childViews[k].animate().alpha(1f).setDuration(300)
                        }
                    }, 8500)
                    hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                        for (k in 16..21) {
                            childViews[k].animate().alpha(1f).setDuration(300)
                        }
                    }, 10500)
                    hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                        for (k in 22..25) {
                            childViews[k].animate().alpha(1f).setDuration(300)
                        }
                    }, 12500)
                    hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                        for (k in 0..7) {
                            childViews[k].animate().alpha(1f).setDuration(300)
                        }
                    }, 14500)
                } else {
                    hander.postDelayed({
                        for (j in 0..25) {
                            childViews[j].animate().alpha(0f).setDuration(300)
                        }
                    }, 6000)
            }
        }
    }
    // Advances the tick and calls animationABCSong again 1000 ms later. Each case's delays are
    // measured from its own tick.
    hander.postDelayed({
        countABC = ++countABC
        animationABCSong()
    }, 1000)

}

lateinit var mTTS: TextToSpeech
    /**
     * mTTS must be assigned before the first call, or reading the lateinit property throws.
     */
    fun speak(text: String) {
        // A rate of 0.8 is slower than the normal rate of 1.0.
        mTTS.setSpeechRate(0.8f)
        // QUEUE_FLUSH drops any speech already playing or queued, so only the newest text is
        // heard.
        mTTS.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
    }

/**
 * A view tagged "1" fades out in 300 ms. Any other tag fades in over 800 ms.
 */
fun flash(v: View) {
    if (v.tag.toString() == "1") v.animate().alpha(0f).setDuration(300)
    else v.animate().alpha(1f).setDuration(800)
}

    fun flash3Repeat(v: View) {
        v.animate().alpha(1f).setDuration(400)
        // The fade-out is posted at 400 ms so it starts just as the 400 ms fade-in ends, giving
        // one blink.
        hander.postDelayed({
            v.animate().alpha(0f).setDuration(400)
        }, 400)
    }
}
