/*
 * Runs a shooting game: balloons bearing random letters travel through parrentView, and each touch
 * fires a star from the cannon toward the touch point. Hitting a balloon with the current target
 * letter scores, while hitting any other balloon costs a heart. randomBall spawns balloons on
 * hannderBall with delays that shrink as the score grows, animator moves each one and picks a new
 * target when the target's balloons are gone, and touchEvent tests the shot against every balloon
 * on each frame. resetGame rebuilds the hearts, score and live balloon list, and losing the last
 * heart stops spawning and shows viewGameOver.
 */
package com.brisalio.alphabetforkids

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.res.Resources
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.plattysoft.leonids.ParticleSystem

import java.io.IOException

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.tan

import kotlinx.android.synthetic.main.activity_fire_work.*

class FireWorkActivity : BaseActivity() {

    private lateinit var adView: AdView
    // Score for the current game, the number of matching balloons popped; it is compared with the
    // best score cached under "fire_work".
    var countBall = 0
    // Set when the last heart is lost; while it is true, touches fire nothing, and resetGame
    // clears it.
    var gameOver = false



    // Adds the banner to bannerParrent and sizes it with adSize; when a size comes back, the
    // container height is set from it in pixels.
    private fun loadBanner() {

        adView = AdView(this)
        findViewById<FrameLayout>(R.id.bannerParrent).addView(adView)

        adView.adUnitId = banner_id

        val adSize = adSize(bannerParrent)

        adView.setAdSize(adSize)

        val adRequest = AdRequest.Builder()
            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
            .build()

        adView.loadAd(adRequest)

        val layoutParams = bannerParrent.layoutParams
        if (adSize != null) {
            layoutParams.height = dpsToPixels(this, adSize.height)
        }
    }


    // Two separate players: mediaPlayer carries the firing sound (playSoundSignle) and
    // mediaPlayer1 carries effects (playSoundWithName), so a shot and a burst do not cut each
    // other off.
    var mediaPlayer: MediaPlayer? = null
    var mediaPlayer1: MediaPlayer? = null
    var mediaPlayer2: MediaPlayer? = null
    var mediaPlayer3: MediaPlayer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fire_work)

        // An interstitial is requested up front, tagged for child-directed treatment; addActionAds
        // then hooks the listener that reloads it after each close.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = idAds2
        val adRequest = AdRequest.Builder().tagForChildDirectedTreatment(true).build()
        mInterstitialAd.loadAd(adRequest)
        addActionAds()
        loadBanner()
        setupData()
        stop = false

        // setupData above must already have filled alphalbets and durations. The first spawn waits
        // 1 s on hannderBall, so clearing that handler's callbacks cancels it too.
        hannderBall.postDelayed(Runnable {
            resetGame()
            randomBall(true, durations.random().toLong())
        }, 1000)
        btnHome.setOnClickListener {
            stop = true
            playSoundWithName("z_tap")
            super.onBackPressed()

        }

        // Fades the game-over panel out over 300 ms and starts a fresh game; resetGame also clears
        // any pending spawn.
        btnRestart.setOnClickListener {
            val animator = viewGameOver.animate().alpha(0f)
            animator.duration = 300
            resetGame()
            randomBall(true, durations.random().toLong())
        }

        // Sets stop and drops every pending hannderBall callback, so no more balloons spawn, then
        // leaves.
        btnExit.setOnClickListener {
            stop = true
            hannderBall.removeCallbacksAndMessages(null)
            super.onBackPressed()
        }
        // Every touch on viewKonfetti goes to touchEvent with index 0.
        viewKonfetti.setOnTouchListener { v, event ->
            touchEvent(v, event,0)
        }
        lblText1.text = ""
        lblText2.text = ""
        alphabetShoot.setBackgroundResource(0)
        // Both labels start empty and flash slowly until changeLetter sets a target and restarts
        // the flash at 1000 ms.
        YoYo.with(Techniques.Flash)
            .duration(20000)
            .repeat(20)
            .playOn(lblText1);
        YoYo.with(Techniques.Flash)
            .duration(20000)
            .repeat(20)
            .playOn(lblText2);
    }

    private lateinit var mInterstitialAd: InterstitialAd
    // Only onAdClosed acts. It builds and loads a new interstitial and calls this method again,
    // because the listener belongs to the object that was just replaced.
    fun addActionAds() {

        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdLoaded() {
            }

            override fun onAdFailedToLoad(errorCode: Int) {
            }

            override fun onAdOpened() {
            }

            override fun onAdLeftApplication() {
            }

            override fun onAdClosed() {
                // Load a fresh interstitial once the current one is closed.
                mInterstitialAd = InterstitialAd(this@FireWorkActivity)
                mInterstitialAd.adUnitId = idAds2
                val adRequest = AdRequest.Builder().tagForChildDirectedTreatment(true).build()
                mInterstitialAd.loadAd(adRequest)
                addActionAds()
            }
        }
    }

    var count = 2
    // count starts at 2 and rises on every call, so the ad can show on the 2nd, 5th, 8th call and
    // so on, each time only if loading has finished.
    private fun showInterstitial() {
        // Show the ad if it's ready, on every third call.
        if (mInterstitialAd.isLoaded && count % 3 == 0) {
            mInterstitialAd.show()
        }
        count++
    }




    override fun onResume() {
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    // Clears the shared stop flag that onStop sets, so sounds play again when the screen returns.
    override fun onStart() {
        super.onStart()
        if (stop) {
            stop = false
        }
    }

    override fun onStop() {
        super.onStop()
        stop = true
    }


    // Fires one star for each MotionEvent while the game runs, whatever the action, so a drag
    // fires many. The star flies for 300 ms from the cannon to the touch point, and each frame is
    // tested against every balloon.
    fun touchEvent(v: View?, event: MotionEvent?, index: Int): Boolean {
        if (event != null) {
            if (gameOver) {

            } else {
                val starPosition = ImageView(this)
                starPosition.layoutParams = ViewGroup.LayoutParams(dpsToPixels(this, 8), dpsToPixels(this, 8))
                starPosition.setBackgroundResource(R.drawable.star_white)
                Glide.with(this).load(R.drawable.star_white).into(starPosition)
                playSoundSignle("start_fire")
                // Subtracting 4dp centres the 8dp star on the touch; the star starts at the
                // horizontal centre of widthDevice, 31dp below btnFire's top.
                val toX = event.x - dpsToPixels(this, 4)
                val toY = event.y - dpsToPixels(this, 4)
                val dY = btnFire.top + dpsToPixels(this, 35) - toY
                // The angle is measured from the vertical as atan2(horizontal offset, vertical
                // offset). Example: width 1080, toX 740 and dY 340 give atan2(200, 340) ≈ 30.5°; a
                // target left of centre negates it, so the cannon turns the other way.
                val radians: Float =
                    atan2(abs(widthDevice / 2f - toX), abs(dY)).toFloat()
                val rounds = Math.toDegrees(radians.toDouble())
                var rotate = rounds
                starPosition.x = (widthDevice / 2).toFloat() - dpsToPixels(this, 4)
                starPosition.y = btnFire.top + dpsToPixels(this,31).toFloat()
                parrentView.addView(starPosition)
                if (toX > widthDevice / 2) {
                    abs(tan(Math.toRadians(rotate)))

                } else {
                    val angle = 90 - rotate
                    abs(tan(Math.toRadians(angle)))
                    tan(angle)
                    rotate = 0 - rotate
                }
                cannon.rotation = rotate.toFloat()
                // translationY runs from the cannon to toY. On each frame, x moves out from the
                // centre by tan(angle) times the distance covered, which keeps the star on the
                // line to the touch. At 30.5° (tan ≈ 0.59), 170 px of travel gives x = 540 + 100 =
                // 640.
                val valueAnimator = ValueAnimator.ofFloat(btnFire.top + dpsToPixels(this, 31).toFloat(), toY)
                valueAnimator.addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Float
                    val tan =
                        abs(Math.tan(Math.toRadians(rotate)))
                    val dY = btnFire.top + dpsToPixels(this, 31) - animatedValue
                    val tranX = tan * dY.toDouble()
                    var x = 0f
                    x = if (toX < widthDevice / 2) widthDevice / 2f - tranX.toFloat()
                    else widthDevice / 2f + tranX.toFloat()
                    starPosition.translationX = x
                    starPosition.translationY = (animatedValue)

                    val listDone: ArrayList<DataGame> = ArrayList()

                    // A balloon is hit when the star's point lies inside its 40×90dp box at its
                    // current translation. The first box found decides the frame, and
                    // return@addUpdateListener skips the remaining balloons.
                    ballsPlay.forEach {
                        val leftX = it.ball!!.translationX
                        val rightX = it.ball!!.translationX + dpsToPixels(this, 40)
                        val topY = it.ball!!.translationY
                        val bottomY = it.ball!!.translationY + dpsToPixels(this, 90)
                        if (animatedValue > topY && animatedValue < bottomY && x > leftX && x < rightX) {
                            // The tag holds the balloon's letter; only a match with currentBall
                            // scores.
                            if (currentBall == it.ball!!.tag.toString()) {
                                listDone.add(it)

                            }
                            else {
                                // A wrong hit gives a pink burst, removes the balloon and the
                                // star, and cancels the balloon's animator, which also runs that
                                // animator's end listener.
                                animationFireWork3(
                                    it.ball!!,
                                    1000,
                                    R.drawable.star_pink
                                )
                                parrentView.removeView(
                                    it.ball!!
                                )
                                it.animator!!.cancel()
                                parrentView.removeView(starPosition)
                                ballsPlay.remove(it)
                                // While more than one heart is left, a wrong hit costs only the
                                // last heart and moves the target. With six hearts at the start,
                                // the sixth wrong hit ends the game.
                                if (heart.size > 1) {
                                    playSoundWithName("wrong")
                                    parrentView.removeView(heart.last())
                                    heart.removeAt(heart.size - 1)
                                    if (ballsPlay.size == 0) {
                                        currentBall = ""
                                    } else {
                                        changeNextLetter()
                                    }
                                } else {
                                    // Game over: spawning stops, every balloon and the last heart
                                    // are removed, both lists are emptied, and viewGameOver fades
                                    // in with the score and the restart and exit buttons.
                                    playSoundWithName("gameover")
                                    showInterstitial()
                                    gameOver = true;
                                    hannderBall.removeCallbacksAndMessages(null)
                                    ballsPlay.forEach {
                                        parrentView.removeView(
                                            it.ball!!
                                        )
                                    }
                                    parrentView.removeView(heart.last())
                                    heart = ArrayList()
                                    ballsPlay = ArrayList()
                                    btnScore.text = "Score " + countBall
                                    val animator = viewGameOver.animate().alpha(1f)
                                    animator.duration = 300
                                    btnExit.visibility = View.VISIBLE
                                    btnRestart.visibility = View.VISIBLE

                                }
                            }

                            // A scoring hit: each matched balloon bursts with a random particle
                            // image and is removed and stopped. The score and best score update,
                            // and a new target is picked from the remaining balloons, or cleared
                            // when none are left.
                            if (listDone.size > 0) {
                                listDone.forEach {
                                    animationFireWork(
                                        it.ball!!,
                                        list.random()
                                    )
                                    parrentView.removeView(
                                        it.ball!!
                                    )
                                    it.animator!!.cancel()
                                }
                                countBall += listDone.size
                                lblShooted.text = "Shooted " + countBall
                                // getCache and saveValueCache keep the best score under the key
                                // "fire_work"; the label changes only when that score is beaten.
                                if (countBall > getCache("fire_work")) {
                                    saveValueCache("fire_work", countBall)
                                    maxShooted.text = "Max " + countBall
                                }
                                ballsPlay.removeAll(listDone)
                                parrentView.removeView(starPosition)
                                if (ballsPlay.size == 0) {
                                    currentBall = ""
                                } else {
                                    changeNextLetter()
                                }
                            }
                            return@addUpdateListener
                        }
                    }
                }
                valueAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    // The star is removed when its flight ends, whether or not it hit anything.
                    override fun onAnimationEnd(animation: Animator) {
                        parrentView.removeView(starPosition)
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {

                    }

                })
                valueAnimator.duration = 300
                valueAnimator.start()
            }
        }

        val eventAction = if (event != null) event.action else null
        if (eventAction == null || (eventAction != MotionEvent.ACTION_DOWN && eventAction != MotionEvent.ACTION_MOVE)) {
            if (eventAction == MotionEvent.ACTION_UP) {

            }
        }

        return v?.onTouchEvent(event) ?: true
    }

    // One handler carries every scheduled spawn and firework loop, so
    // removeCallbacksAndMessages(null) on it stops them all.
    var hannderBall = Handler()
    // Drawable IDs used as particle images; setupData fills it.
    var list = arrayListOf<Int>()
    // Heart views, with the rightmost one first; the last entry is the next one removed.
    var heart = ArrayList<Button>()
    // Puts the game in its start state: it clears pending callbacks and balloons, zeroes the
    // score, rebuilds six hearts, hides the game-over panel at once and clears the target.
    fun resetGame() {
        gameOver = false
        hannderBall.removeCallbacksAndMessages(null)
        if (ballsPlay.size > 0) {
            ballsPlay.forEach {
                parrentView.removeView(it.ball!!)
            }
        }
        countBall = 0
        lblShooted.text = "Shooted 0"
        ballsPlay = ArrayList()
        heart = ArrayList()
        for (i in 1..6) {
            val heart = Button(this)
            val star_width = dpsToPixels(this, 15)
            heart.layoutParams = ViewGroup.LayoutParams(star_width, star_width)
            // Hearts line up from the right edge at 100dp down, each 15dp wide with a further 2dp
            // per step. At density 3 and width 1080, heart 1 sits at x 1029 and heart 6 at 774.
            val innitX =
                (widthDevice - dpsToPixels(this, 2) * i) - star_width * i
            val innitY = dpsToPixels(this, 100)
            val animator =
                heart.animate().x(innitX.toFloat()).y(innitY.toFloat())
            animator.duration = 0
            heart.setBackgroundResource(R.drawable.ic_heart)
            parrentView.addView(heart)
            this.heart.add(heart)
        }
        // viewGameOver stays VISIBLE but fully transparent; game over later animates its alpha
        // back to 1.
        viewGameOver.visibility = View.VISIBLE
        val animator = viewGameOver.animate().alpha(0f)
        animator.duration = 0
        btnExit.visibility = View.GONE
        btnRestart.visibility = View.GONE

        currentBall = ""
        hannderBall.postDelayed(
            {
            },
            500
        )
    }

    // Live balloons with their animators; the hit test, the target choice and the end listeners
    // all read this list and remove from it.
    var ballsPlay = ArrayList<DataGame>()
    var listBall = arrayListOf<Button>()
    // Adds one balloon and, when next is true, schedules the following spawn; only one call in
    // each batch passes true, so that call alone keeps the chain going.
    fun randomBall(next: Boolean, duration: Long) {
        // x is drawn from 25dp to width/2 − 25dp and then doubled, so it lands between 50dp and
        // width − 50dp; at width 1080 and density 3 that is 150 to 930 px.
        val startXPosition = dpsToPixels(this, 25)
        val maxXPosition = (widthDevice / 2 - dpsToPixels(this, 25))
        val xPosition = (startXPosition..maxXPosition).random()
        val maxYPosition = heightDevice

        val ball = ImageView(this)
        val ball_width = dpsToPixels(this, 40)
        val ball_height = dpsToPixels(this, 90)
        ball.layoutParams = ViewGroup.LayoutParams(ball_width, ball_height)
        ball.isEnabled = false
        ball.x = xPosition.toFloat() * 2
        ball.y = 0f
        val language = alphalbets.random()
        val name = "${language}_ball"
        // The tag carries the letter for hit tests, and the image is the drawable named
        // "<letter>_ball".
        ball.tag = language
        ball.setBackgroundResource(
            getIDImage(
                name
            )
        )
        parrentView.addView(ball)
        val data = DataGame()
        // animator receives −heightDevice as toY and negates it, so translationY runs from 0 to
        // heightDevice over the chosen duration of 10 to 16 s.
        data.animator = animator(
            ball,
            0f,
            -heightDevice.toFloat(),
            duration,
            data
        )
        data.ball = ball
        ballsPlay.add(data)
        // The first balloon spawned after the target was cleared sets the new target.
        if (currentBall == "") {
            changeLetter(language)
        }

        if (next) {
            // (1..2).random() gives 1 or 2: one balloon after 3000 − 2·score ms, or two after 3500
            // − 2·score ms, which at score 100 is 2800 or 3300 ms. This local count shadows the
            // interstitial counter.
            var count = (1..2).random()
            if (count == 1) {
                hannderBall.postDelayed(
                    {
                        randomBall(true, durations.random().toLong())
                    },
                    (3000 - countBall * 2).toLong()
                )
            } else if (count == 2) {
                hannderBall.postDelayed(
                    {
                        randomBall(true, durations.random().toLong())
                        randomBall(false, durations.random().toLong())
                    },
                    (3500 - countBall * 2).toLong()
                )
            } else {
                hannderBall.postDelayed(
                    {
                        randomBall(true, durations.random().toLong())
                        randomBall(false, durations.random().toLong())
                        randomBall(false, durations.random().toLong())
                    },
                    (3000 - countBall * 2).toLong()
                )
            }
        }
    }

    // Picks a random target among balloons whose translationY is below three quarters of
    // heightDevice, which is under 1500 at height 2000; if none qualifies, the target stays as it
    // was.
    fun changeNextLetter(){
        val list: ArrayList<DataGame> = ArrayList()
        ballsPlay.forEach {
            if (it.ball!!.translationY < heightDevice * 3 / 4) {
                list.add(it)
            }
        }
        if (list.size > 0) {
            val randomBall = list.random()
            val name = randomBall.ball!!.tag.toString()
            changeLetter(name)
        }
    }

    var currentBall = ""
    // Sets the target letter, shows its image from getIDImage on the lowercased letter, writes
    // both prompts in upper case and restarts their flash at 1000 ms.
    fun changeLetter(letter: String) {
        currentBall = letter
        alphabetShoot.setImageResource(
            getIDImage(
                letter.toLowerCase()
            )
        )
        lblText1.text = "Shoot the balloon ${letter.toUpperCase()}"
        lblText2.text = "Shoot the balloon ${letter.toUpperCase()}"
        YoYo.with(Techniques.Flash)
            .duration(1000)
            .repeat(20)
            .playOn(lblText1);
        YoYo.with(Techniques.Flash)
            .duration(1000)
            .repeat(20)
            .playOn(lblText2);
    }

    var animationList = ArrayList<Animator>()
    // Starts and returns the animator that moves one balloon; the caller stores it in DataGame so
    // that a hit can cancel it.
    fun animator(v: ImageView, fromY: Float, toY: Float, duration: Long, data: DataGame): ValueAnimator {

        val animator = ValueAnimator.ofFloat(fromY, -toY)
        animator.addUpdateListener { v.translationY = it.animatedValue as Float }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // Runs when the balloon finishes its travel and also after cancel(), since Animator
            // calls onAnimationEnd after onAnimationCancel. The balloon leaves ballsPlay, and if
            // no remaining balloon more than 30dp short of the end of its travel carries the
            // target letter, a new target is picked.
            override fun onAnimationEnd(animation: Animator) {
                parrentView.removeView(v)
                ballsPlay.remove(data)
                var notContainsName = true
                ballsPlay.forEach {
                    if(it.ball!!.translationY < heightDevice - dpsToPixels(this@FireWorkActivity, 30)) {
                        if (it.ball!!.tag.toString() == currentBall) {
                            notContainsName = false
                        }
                    }
                }
                if (notContainsName) {
                    changeNextLetter()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        animator.duration = duration
        animator.start()
        return animator
    }

    // Truncates toward zero when converting dp to pixels.
    private fun dpsToPixels(activity: Activity, dps: Int): Int {
        val r: Resources = activity.getResources()
        val pixels: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dps.toFloat(),
            r.displayMetrics
        ).toInt()
        return pixels
    }

    // A self-rescheduling firework show on the five position views. Each pass bursts at a random
    // one, with the particle count drawn from time, then schedules the next pass after 700 to 2750
    // ms until stop is set. It runs on hannderBall, so resetGame and btnExit cancel it too, and
    // the local list shadows the particle-image field.
    fun random() {
        if (stop) return
        val list = intArrayOf(1, 2, 3, 4, 5)
        val time = intArrayOf(
            600,
            700,
            800,
            500,
            600,
            650,
            700,
            550,
            650,
            800,
            750
        )
        val timeLong = intArrayOf(
            2000,
            700,
            1500,
            1900,
            1700,
            1500,
            2750,
            1800,
            1350,
            1405,
            2300,
            2550
        )
        val randomRow = list.random()
        val times = time.random()
        if (randomRow == 1) {
            animationFireWork(position1, times)
        } else if (randomRow == 2) {
            animationFireWork(position2, times)
        } else if (randomRow == 3) {
            animationFireWork(position3, times)
        } else if (randomRow == 4) {
            animationFireWork(position4, times)
        } else {
            animationFireWork(position5, times)
        }
        val timeLoop = timeLong.random().toLong()
        hannderBall.postDelayed(
            {
                random()
            },
            timeLoop
        )
    }

    // Main burst of up to 100 particles that live 1000 ms with a random image, plus two smaller
    // bursts with counts from timeLong. One of three burst sounds then plays through
    // playSoundWithName.
    fun animationFireWork(sview: View, num: Int) {
        val random = list.random()
        val ps =
            ParticleSystem(this, 100, random, 1000)
        val timeLong = intArrayOf(
            500,
            400,
            700,
            300,
            200,
            250,
            350,
            450,
            500,
            600,
            200
        )
        animationFireWork3(sview, timeLong.random(), list.random())
        animationFireWork4(sview, timeLong.random(), list.random())
        ps.setScaleRange(0.01f, 0.6f)
        ps.setSpeedRange(.1f, 0.25f)
        ps.setRotationSpeedRange(90f, 180f)
        ps.setFadeOut(500, AccelerateInterpolator())
        ps.oneShot(sview, num)
        val value = intArrayOf(1, 2,3)
        if(value.random() ==  1) {
            playSoundWithName("fireword_1")
        }
        else if(value.random() ==  2){
            playSoundWithName("end_fire")
        }else{
            playSoundWithName("fireword")
        }

    }

    // Same burst as animationFireWork but with the caller's image, a 450 ms fade and no extra
    // bursts or random image.
    fun animationFireWork2(sview: View, num: Int, idImage: Int) {
        val ps =
            ParticleSystem(this, 100, idImage, 1000)
        ps.setScaleRange(0.01f, 0.6f)
        ps.setSpeedRange(.1f, 0.25f)
        ps.setRotationSpeedRange(90f, 180f)
        ps.setFadeOut(450, AccelerateInterpolator())
        ps.oneShot(sview, num)
        val value = intArrayOf(1, 2, 3)
        if (value.random() == 1) {
            playSoundWithName("fireword_1")
        } else if (value.random() == 2) {
            playSoundWithName("end_fire")
        } else {
            playSoundWithName("fireword")
        }
    }

    // Smaller, slower burst with particles that live 500 ms and scale up to 0.4.
    fun animationFireWork3(sview: View, num: Int, idImage: Int) {
        val ps =
            ParticleSystem(this, 100, idImage, 500)
        ps.setScaleRange(0.01f, 0.4f)
        ps.setSpeedRange(.05f, 0.15f)
        ps.setRotationSpeedRange(90f, 180f)
        ps.setFadeOut(250, AccelerateInterpolator())
        ps.oneShot(sview, num)
    }

    // Like animationFireWork3, but the particles live 1000 ms and move slightly faster.
    fun animationFireWork4(sview: View, num: Int, idImage: Int) {
        val ps =
            ParticleSystem(this, 100, idImage, 1000)
        ps.setScaleRange(0.01f, 0.4f)
        ps.setSpeedRange(.05f, 0.2f)
        ps.setRotationSpeedRange(90f, 180f)
        ps.setFadeOut(300, AccelerateInterpolator())
        ps.oneShot(sview, num)
    }

    // Effect sounds on mediaPlayer1: it returns at once while stop is set, otherwise it releases
    // the previous effect and plays the named raw resource. Only IOException is caught.
    fun playSoundWithName(filename: String) {
        if (stop) return
        if (mediaPlayer1 != null) {
            mediaPlayer1?.stop()
            mediaPlayer1?.release()
            mediaPlayer1 = null
        }
        mediaPlayer1 = MediaPlayer()
        val path = "android.resource://$packageName/raw/$filename"
        try {
            mediaPlayer1?.setDataSource(this, Uri.parse(path))
            mediaPlayer1?.setOnSeekCompleteListener { mp ->
                mp.release()
            }
            mediaPlayer1?.prepare()
            mediaPlayer1?.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // Same steps as playSoundWithName but on its own player, used for the firing sound.
    fun playSoundSignle(filename: String) {
        if (stop) return
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
        mediaPlayer = MediaPlayer()
        val path = "android.resource://$packageName/raw/$filename"
        try {
            mediaPlayer?.setDataSource(this, Uri.parse(path))
            mediaPlayer?.setOnSeekCompleteListener { mp ->
                mp.release()
            }
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    // Fills the letter pool a to z used for balloons, the particle images, the stored best score
    // and the balloon travel durations; it must run before the first randomBall.
    fun setupData() {
        alphalbets = ArrayList()
        alphalbets.add("a")
        alphalbets.add("b")
        alphalbets.add("c")
        alphalbets.add("d")
        alphalbets.add("e")
        alphalbets.add("f")
        alphalbets.add("g")
        alphalbets.add("h")
        alphalbets.add("i")
        alphalbets.add("j")
        alphalbets.add("k")
        alphalbets.add("l")
        alphalbets.add("m")
        alphalbets.add("n")
        alphalbets.add("o")
        alphalbets.add("p")
        alphalbets.add("q")
        alphalbets.add("r")
        alphalbets.add("s")
        alphalbets.add("t")
        alphalbets.add("u")
        alphalbets.add("v")
        alphalbets.add("w")
        alphalbets.add("x")
        alphalbets.add("y")
        alphalbets.add("z")
        list =
            arrayListOf(R.drawable.star_pink, R.drawable.f1,R.drawable.star_white,R.drawable.f2, R.drawable.f3, R.drawable.f4,
                R.drawable.f5, R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10
                , R.drawable.f11, R.drawable.f12, R.drawable.f13
            )
        val maxCount = getCache("fire_work")
        maxShooted.text = "Max $maxCount"
        lblShooted.text = "Shooted 0"
        // Travel time per balloon, from 10 to 16 s; values listed more than once, such as 11000,
        // are drawn more often.
        durations = arrayListOf<Long>()
        durations.addAll(
            arrayListOf(
                11000,
                13000,
                14000,
                11000,
                12000,
                10000,
                16000,
                13000,
                15000,
                12000,
                11000
            )
        )
    }

    var alphalbets = ArrayList<String>()

    var durations = ArrayList<Long>()
}

/**
 * Process-wide flag: while it is true, both sound methods and random() return at once. onStop,
 * Home and Exit set it, and onCreate and onStart clear it.
 */
var stop = false
