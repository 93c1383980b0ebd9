package com.brisalio.alphabetforkids

import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.animation.ValueAnimator
import java.io.IOException

// Step-by-step letter animations, the sound playback for each step, the rotating song
// button, and helpers that create animated alphabet buttons and run a fade-in animator.
class AlphabetSmallActivity : BaseActivity() {

    private var mediaPlayer: MediaPlayer? = null
    var countStep = 1
    private val mHandler = Handler()
    val childViews = ArrayList<View>()

    private val mAnimatorStep3 = Runnable {
        for ( i in 0..6) {
            childViews[i].animate()
                .alpha(0f)
                .duration = 300
        }
    }

    fun playStep3() {
        for ( i in 0..6) {
            childViews[i].animate()
                .alpha(0f)
                .duration = 300
        }
        playSoundStep("abcdefj")

        childViews[0].visibility = View.VISIBLE
        childViews[0].animate()
            .alpha(1f)
            .duration = 300
        // Letters 0 to 6 appear at 0, 800, 1350, 1800, 2600, 3100 and 3600 ms, so the timings must
        // follow the sound started just above.
        mHandler.postDelayed( {
            childViews[1].visibility = View.VISIBLE
            childViews[1].animate()
                .alpha(1f)
                .duration = 300
        }, 800)
        mHandler.postDelayed( {
            childViews[2].visibility = View.VISIBLE
            childViews[2].animate()
                .alpha(1f)
                .duration = 300
        }, 1350)
        mHandler.postDelayed( {
            childViews[3].visibility = View.VISIBLE
            childViews[3].animate()
                .alpha(1f)
                .duration = 300
        }, 1800)

        mHandler.postDelayed( {
            childViews[4].visibility = View.VISIBLE
            childViews[4].animate()
                .alpha(1f)
                .duration = 300
        }, 2600)
        mHandler.postDelayed( {
            childViews[5].visibility = View.VISIBLE
            childViews[5].animate()
                .alpha(1f)
                .duration = 300
        }, 3100)
        mHandler.postDelayed( {
            childViews[6].visibility = View.VISIBLE
            childViews[6].animate()
                .alpha(1f)
                .duration = 300
        }, 3600)

        // Starting from countStep = 1, the sequence runs three times: at 4000 ms the seven letters
        // fade out, and at 7000 ms it restarts with countStep raised. The run with countStep = 3
        // schedules neither.
        if (countStep < 3)  mHandler.postDelayed(mAnimatorStep3, 4000)

        if (countStep < 3)  mHandler.postDelayed({
            countStep ++
            playStep3()
        }, 7000)
    }

    fun playStep6() {
        for ( i in 0..15) {
            childViews[i].animate()
                .alpha(0f)
                .duration = 300
        }
        playSoundStep("hijklmnop")
        mHandler.postDelayed(playStep6Task(), 300)
    }

    fun playStep9() {
        for ( i in 0..21) {
            childViews[i].animate()
                .alpha(0f)
                .duration = 300
        }
        playSoundStep("qrstuv")
        mHandler.postDelayed(playStep9Task(), 100)
    }

    fun playStep12() {
        // childViews must hold at least 26 views here, as it needs 7, 16 and 22 in the earlier
        // steps.
        for ( i in 0..25) {
            childViews[i].animate()
                .alpha(0f)
                .duration = 300
        }
        playSoundStep("wxyz")
        mHandler.postDelayed(playStep12Task(), 0)
    }

    fun playSoundStep(filename: String) {
        // The previous player is stopped and released first, so only one step sound plays at a
        // time.
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }

        mediaPlayer = MediaPlayer()
        // The sound is looked up by name in the raw resources of this package, for example
        // ".../raw/wxyz".
        val resID =  "android.resource://" + packageName + "/raw/" + filename
        try {
            mediaPlayer?.setDataSource(this, Uri.parse(resID))
            mediaPlayer?.setOnSeekCompleteListener(playSoundSeekListener)
            mediaPlayer?.setOnCompletionListener(playSoundCompletionListener)
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun rotationCD() {
        // Each call adds one degree and reposts itself after 1 ms, so the button keeps turning.
        findViewById<Button>(R.id.btnSong).rotation = findViewById<Button>(R.id.btnSong).rotation + 1
        mHandler.postDelayed({
            rotationCD()
        }, 1)
    }

    fun createAlphabet(x: Float, y: Float): Button {
        val mButton = Button(this)
        return mButton.apply {
            layoutParams = ViewGroup.LayoutParams(dpsToPixels(this@AlphabetSmallActivity,50), dpsToPixels(this@AlphabetSmallActivity,100))
            translationX = x
            translationY = y
            animate()
                .alpha(0f)
                .duration = 0
            // The button starts fully transparent and gone, so a step only has to make it visible
            // and fade it in.
            visibility = View.GONE
            findViewById<FrameLayout>(R.id.viewSongBall).addView(mButton)
        }
    }

    fun createAlphabet_2(x: Float, y: Float): Button {
        val mButton = Button(this)
        return mButton.apply {
            layoutParams = ViewGroup.LayoutParams(dpsToPixels(this@AlphabetSmallActivity,50), dpsToPixels(this@AlphabetSmallActivity,50))
            translationX = x
            translationY = y
            animate()
                .alpha(0f)
                .duration = 0
            visibility = View.GONE
            findViewById<FrameLayout>(R.id.viewAnimationAlphabet).addView(mButton)
        }
    }

    fun animator(v: View, fromY: Float, toY: Float, duration: Long) {
        v.visibility = View.VISIBLE
        v.animate()
            .alpha(1f)
            .duration = 300
        // The target is negated, so fromY = 0 and toY = 200 animate from 0 to -200.
        val mValueAnimatorY = ValueAnimator.ofFloat(fromY, -toY)
        mValueAnimatorY.addUpdateListener(animatorUpdateListener(v))
        mValueAnimatorY.addListener(animatorListener(v))
        mValueAnimatorY.duration = duration
        mValueAnimatorY.start()
    }
}
