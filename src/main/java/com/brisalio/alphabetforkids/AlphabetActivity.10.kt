package com.brisalio.alphabetforkids

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import java.io.IOException

class AlphabetActivity : BaseActivity()  {
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * posted steps run on the UI thread.
     */
    private val hander = Handler()
    val childViews = ArrayList<View>()

    var countStep: Int = 1

    // Shows the first seven letters one after another in time with the sound and repeats the step until countStep reaches 3.
    fun playStep3(){
        for (i in 0..6){
            val animationSet = childViews[i].animate().alpha(0f)
            animationSet.duration = 300
        }

        playSoundStep("abcdefj")

        // The first letter shows at 0 ms. Its fade-in replaces the fade-out started above for the
        // same view, because a new animate() on the same property cancels the old one.
        childViews[0].visibility = View.VISIBLE
        val animationSet = childViews[0].animate().alpha(1f)
        animationSet.duration = 300

        // The delays are counted from this call, not from each other, so each one marks when its
        // letter appears in the sound.
        hander.postDelayed({
            childViews[1].visibility = View.VISIBLE
            val animationSet = childViews[1].animate().alpha(1f)
            animationSet.duration = 300
        }, 800)

        hander.postDelayed({
            childViews[2].visibility = View.VISIBLE
            val animationSet = childViews[2].animate().alpha(1f)
            animationSet.duration = 300
        }, 1350)

        hander.postDelayed({
            childViews[3].visibility = View.VISIBLE
            val animationSet = childViews[3].animate().alpha(1f)
            animationSet.duration = 300
        }, 1800)

        hander.postDelayed({
            childViews[4].visibility = View.VISIBLE
            val animationSet = childViews[4].animate().alpha(1f)
            animationSet.duration = 300
        }, 2600)

        hander.postDelayed({
            childViews[5].visibility = View.VISIBLE
            val animationSet = childViews[5].animate().alpha(1f)
            animationSet.duration = 300
        }, 3100)

        hander.postDelayed({
            childViews[6].visibility = View.VISIBLE
            val animationSet = childViews[6].animate().alpha(1f)
            animationSet.duration = 300
        }, 3600)

        // The fade-out at 4000 ms comes after the last letter (3600 ms) has faded in, and 3 s
        // before the replay at 7000 ms.
        if (countStep < 3) {
            hander.postDelayed({
                for (i in 0..6){
                    val animationSet = childViews[i].animate().alpha(0f)
                    animationSet.duration = 300
                }
            }, 4000)
        }

        // countStep is raised before the next call, so starting from 1 the step plays three times
        // in all. countStep is not reset here, so a later call with countStep at 3 or more plays
        // only once.
        if (countStep < 3) {
            hander.postDelayed({
                countStep++
                playStep3()
            }, 7000)
        }
    }

    // Fades the view in and moves it vertically from fromY to -toY, hiding it when the movement ends.
    fun animator(v: View, fromY: Float,
                                              toY: Float, duration: Long) {

        v.visibility = View.VISIBLE
        val animationSet = v.animate().alpha(1f)
        animationSet.duration = 300


        // The end value is the negated toY, so passing 1f ends the view 1 px above its layout
        // spot. A negative fromY starts it higher up, so it slides down. For example, a 1000 px
        // height divided by 2.7 gives a start of about -370 px.
        val animator = ValueAnimator.ofFloat(fromY, -toY)
        animator.addUpdateListener { animation ->
            v.translationY = animation.animatedValue as Float
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Android also calls onAnimationEnd after a cancel, so the view is hidden either way.
            override fun onAnimationEnd(animation: Animator) {
                v.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        animator.duration = duration
        animator.start()

    }


    fun playStep6(){
        // This fades indexes 0..15, so childViews must hold at least 16 views, even though only
        // 7..14 move.
        for (i in 0..15){
            val animationSet = childViews[i].animate().alpha(0f)
            animationSet.duration = 300
        }

        playSoundStep("hijklmnop")

        hander.postDelayed(Runnable {

            for (y in 7..14) {
                // Any view in 7..14 that is not an ImageView throws here, and a null one throws at
                // the !! below.
                val v = childViews[y] as ImageView?
                val heightOfScreen_Create_2 = dpsToPixels(
                    this,
                    heightOfScreen_Create.toInt()
                )

                val pair = findPair(v!!.id.toString() + "__")

                if (y == 7) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 2.7f)),
                        1f,

                        7000
                    )
                }

                if (y == 8) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 1.35f)),
                        1f,

                        7000
                    )
                }

                if (y == 9) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 16.7f)),
                        1f,

                        7500
                    )
                }

                if (y == 10) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 2.4f)),
                        1f,

                        7000
                    )
                }

                if (y == 11) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 1.28f)),
                        1f,

                        7500
                    )
                }
                if (y == 12) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 2.9f)),
                        1f,

                        7000
                    )
                }
                if (y == 13) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 1.22f)),
                        1f,

                        7500
                    )
                }
                if (y == 14) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 2.08f)),
                        1f,

                        7500
                    )
                }
            }

        }, 300)


    }
    fun playStep9(){
        // This fades indexes 0..21, so childViews needs at least 22 views. Only 15..20 move.
        for (i in 0..21){
            val animationSet = childViews[i].animate().alpha(0f)
            animationSet.duration = 300
        }

        playSoundStep("qrstuv")

        hander.postDelayed({


            for (y in 15..20) {
                val v = childViews[y] as ImageView?
                val heightOfScreen_Create_2 = dpsToPixels(
                    this@AlphabetActivity,
                    heightOfScreen_Create.toInt()
                )

                val pair = findPair(v!!.id.toString() + "__")

                if (y == 15) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 1.28f)),
                        1f,

                        6500
                    )
                }

                if (y == 16) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 2.7f)),
                        1f,

                        6500
                    )
                }

                if (y == 17) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 1.08f)),
                        1f,

                        7000
                    )
                }

                if (y == 18) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 2.4f)),
                        1f,

                        6500
                    )
                }

                if (y == 19) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 1f)),
                        1f,

                        7000
                    )
                }
                if (y == 20) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 2.2f)),
                        1f,

                        6500
                    )
                }

            }

        }, 100)


    }
    fun playStep12(){
        // This fades indexes 0..25, so childViews needs all 26 views. Only 21..24 move.
        for (i in 0..25){
            val animationSet = childViews[i].animate().alpha(0f)
            animationSet.duration = 300
        }

        playSoundStep("wxyz")

        hander.postDelayed({


            for (y in 21..24) {
                val v = childViews[y] as ImageView?
                val heightOfScreen_Create_2 = dpsToPixels(
                    this@AlphabetActivity,
                    heightOfScreen_Create.toInt()
                )

                val pair = findPair(v!!.id.toString() + "__")

                if (y == 21) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 1.35f)),
                        1f,

                        5800
                    )
                }

                if (y == 22) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 2.3f)),
                        1f,

                        5800
                    )
                }

                if (y == 23) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 1.14f)),
                        1f,

                        6000
                    )
                }

                if (y == 24) {
                    animator(
                        v, (-(heightOfScreen_Create_2 / 2.1f)).toFloat(),
                        1f,

                        6500
                    )
                }


            }

        }, 0)

    }


    // Stops any sound still playing and plays the raw resource with the given name.
    fun playSoundStep(filename: String) {
        // The old player is stopped and released first. Otherwise two sounds would overlap and the
        // old native player would stay allocated.
        if (this.mediaPlayer != null) {
            this.mediaPlayer!!.stop()
            this.mediaPlayer!!.release()
            this.mediaPlayer = null
        }
        this.mediaPlayer = MediaPlayer()
        // The URI names the raw resource, so filename must match a file name under res/raw without
        // its extension.
        val path = "android.resource://" + getPackageName() + "/raw/" + filename
        try {
            this.mediaPlayer!!.setDataSource((this as Context), Uri.parse(path))
            this.mediaPlayer!!.setOnSeekCompleteListener { }
            this.mediaPlayer!!.setOnCompletionListener { }
            // prepare() blocks until the resource is ready, so start() can follow at once.
            this.mediaPlayer!!.prepare()
            this.mediaPlayer!!.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
    // Keeps turning the song button by one degree.
    fun rotationCD() {
        // This has no stop condition. Every call starts its own repeating chain, so calling it
        // twice doubles the turn speed.
        var r = findViewById<Button>(R.id.btnSong).rotation
        findViewById<Button>(R.id.btnSong).rotation = r + 1
        // A 1 ms delay means "as soon as the main looper can", so the real speed depends on the
        // frame rate.
        hander.postDelayed({
            rotationCD()
        }, 1)
    }

    fun createAlphabet(x: Float, y: Float): ImageView {
        var alphabet = ImageView(this)

        // These are 50 x 100 dp, while createAlphabet_2 makes 50 x 50 dp views for a different
        // container.
        alphabet.layoutParams = ViewGroup.LayoutParams(
            dpsToPixels(
                this,
                50
            ),
            dpsToPixels(this, 100)
        )


        // With default layout params the view sits at the parent's top-left, so x and y are
        // offsets from that corner.
        alphabet.translationX = x
        alphabet.translationY = y
        // Alpha is set to 0 at once so a later fade to 1 starts from fully transparent.
        val animationSet = alphabet.animate().alpha(0f)
        animationSet.duration = 0
        alphabet.visibility = View.GONE
        findViewById<FrameLayout>(R.id.viewSongBall).addView(alphabet)
        return alphabet
    }
    fun createAlphabet_2(x: Float, y: Float): ImageView{
        var alphabet = ImageView(this)

        alphabet.layoutParams = ViewGroup.LayoutParams(
            dpsToPixels(
                this,
                50
            ),
            dpsToPixels(
                this,
                50
            )
        )


        alphabet.translationX = x
        alphabet.translationY = y
        val animationSet = alphabet.animate().alpha(0f)
        animationSet.duration = 0
        alphabet.visibility = View.GONE
        findViewById<FrameLayout>(R.id.viewAnimationAlphabet).addView(alphabet)
        return alphabet
    }

}
