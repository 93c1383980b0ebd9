package com.brisalio.alphabetforkids

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

@Suppress("DEPRECATION")
class AlphabetSmallActivity : BaseActivity() {

    private var finger: ImageView? = null
    private var phonicsLetter: Button? = null
    private var phonicsWord: Button? = null
    private var className: ImageView? = null

    private var lblStep_1: TextView? = null
    private var lblWellcome: TextView? = null

    private var btnBack: Button? = null
    private var btnNext: Button? = null
    private var btnTryAgain: Button? = null
    private var charlkboard: ImageView? = null

    private var mediaPlayer: MediaPlayer? = null
    private var phonicPlayer: MediaPlayer? = null

    private var numberOfRow = 4
    private var numberOfColum = 4
    private var widthItem: Float = 0.toFloat()
    private var currentList: ArrayList<String> = ArrayList()

    private var isPlayPhonics: Boolean = false
    private var countABC: Int = 0
    private var hander = Handler()
    private var childViews: ArrayList<View> = ArrayList()
    private var childViewsBall: ArrayList<View> = ArrayList()

    fun stopSong(){
        isPlayPhonics = false
        finger!!.visibility = View.GONE

        phonicsWord!!.visibility = View.GONE
        phonicsLetter!!.visibility = View.GONE
        phonicsWord!!.animate().alpha(0f).setDuration(300)

        var lblTitleABC = findViewById<TextView>(R.id.lblTitleABC)
        lblTitleABC.setText("Menu")

        findViewById<FrameLayout>(R.id.viewMenu).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.viewMenu).animate().alpha(1f).setDuration(300)
        findViewById<FrameLayout>(R.id.viewMenu).isEnabled = true


        findViewById<GridView>(R.id.mainCollection).isEnabled = false
        findViewById<GridView>(R.id.mainCollection).animate().alpha(0f).setDuration(300)

        // Clears every pending post on this handler. Callbacks posted through the separate Handler
        // in animalFadeInOut are not removed here.
        hander.removeCallbacksAndMessages(null)
        // Each player is stopped, released, then set to null so later null checks see no player.
        if (mediaPlayer != null) {
            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
            }
            if (mediaPlayer != null) {
                mediaPlayer!!.release()
            }
            mediaPlayer = null
        }
        if (phonicPlayer != null) {
            if (phonicPlayer != null) {
                phonicPlayer!!.stop()
            }
            if (phonicPlayer != null) {
                phonicPlayer!!.release()
            }
            phonicPlayer = null
        }
        findViewById<Button>(R.id.btnAutoStop).visibility = View.GONE
        findViewById<Button>(R.id.btnSong).alpha = 1f

        findViewById<Button>(R.id.btnAuto).alpha = 1f
        findViewById<Button>(R.id.btnAuto).isEnabled = true
        findViewById<Button>(R.id.btnSong).isEnabled = true
        findViewById<Button>(R.id.btnSong).rotation = 0f
        findViewById<Button>(R.id.btnSong).visibility = View.GONE

        for(v in childViewsBall){
            v.visibility = View.GONE
        }



        className!!.visibility = View.GONE
        // A duration of 0 hides the button at once instead of fading it.
        btnBack!!.animate().alpha(0f).setDuration(0)


        lblStep_1!!.text = ""
        lblWellcome!!.text = ""
        btnBack!!.visibility = View.GONE
        btnNext!!.visibility = View.GONE
        btnTryAgain!!.visibility = View.GONE


        charlkboard!!.animate().alpha(0f).setDuration(300)
        className!!.animate().alpha(0f).setDuration(300)



        hander.removeCallbacksAndMessages(null)
        // childViewsBall and childViews must each hold at least 26 views (indices 0 to 25), or
        // this loop throws.
        for (index in 0..25) {
            childViewsBall[index].animate().alpha(0f).setDuration(0)
            childViews[index].animate().alpha(0f).setDuration(0)
        }
    }
    override fun onPause() {
        super.onPause()
        isFinishing
    }

    override fun onResume() {
        super.onResume()
    }

    fun didSelectedItemGridview(select: Int) {
        // The resource name is the item repeated twice, e.g. "b" looks up drawable "bb"; an
        // unknown name gives id 0.
        val itemName = currentList[select] + currentList[select]
        val resID = resources.getIdentifier(itemName, "drawable", packageName)

        val imageView = findViewById<ImageView>(R.id.imgCenter)
        imageView.setImageResource(resID)

        currentList[select].replace("n", "", true)
        playSoundWithName(currentList[select])
        animalFadeInOut()

        val gridView = findViewById<GridView>(R.id.mainCollection)
        val adapter = gridView.adapter as? ImageAdapter
        adapter?.setLowercase(true)
        adapter?.setImagelist(currentList)
        adapter?.setIndexAnimation(select)
        // Reassigning the same adapter makes the grid rebuild its cells with the new list and
        // animation index.
        findViewById<GridView>(R.id.mainCollection).invalidate()
        findViewById<GridView>(R.id.mainCollection).adapter = adapter
    }


    fun fadeIn() {
        val fadeIn = AlphaAnimation(1f, 0f)
        fadeIn.duration = 1000
        // Animation.ABSOLUTE is 0, so the fade runs once over 1000 ms and the reverse mode never
        // applies.
        fadeIn.repeatCount = Animation.ABSOLUTE
        fadeIn.repeatMode = Animation.REVERSE
        findViewById<FrameLayout>(R.id.pupImage).startAnimation(fadeIn)
    }

    fun animalFadeInOut() {
        findViewById<FrameLayout>(R.id.pupImage).animate().alpha(0f).setDuration(400)
        findViewById<FrameLayout>(R.id.pupImage).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.pupImage).animate().alpha(1f).setDuration(400)
        // Taps on the grid are blocked while the picture shows and re-enabled after 1000 ms.
        findViewById<GridView>(R.id.mainCollection).isEnabled = false
        Handler().postDelayed({
            findViewById<FrameLayout>(R.id.pupImage).animate().alpha(0f).setDuration(400)
            findViewById<GridView>(R.id.mainCollection).isEnabled = true
        }, 1000)
    }


    fun settingData() {
        setupData()
        var wishSize: Float
        // Phones use the screen width minus 80 dp. Tablets use a fixed 500 dp.
        if (!isTablet(this)) {
            numberOfColum = 6
            numberOfRow = 5
            wishSize = (getWidthDevice() - dpsToPixels(this, 80)).toFloat()
            findViewById<FrameLayout>(R.id.viewSongBall).layoutParams.width = getWidthDevice()

        } else {
            numberOfColum = 6
            numberOfRow = 5
            wishSize = dpsToPixels(this, 500).toFloat()
            findViewById<FrameLayout>(R.id.viewSongBall).layoutParams.width = dpsToPixels(this, 500)
        }

        widthItem = (0f - (numberOfRow - 1) * 2 - 6) / numberOfRow
        // The column count comes from numberOfRow, which is 5 in both branches.
        findViewById<GridView>(R.id.mainCollection).numColumns = numberOfRow
        val layParam = findViewById<GridView>(R.id.mainCollection).layoutParams
        // The grid is 10 px wider than the space the items are sized for.
        layParam.width = wishSize.toInt() + 10
        findViewById<GridView>(R.id.mainCollection).layoutParams = layParam
        findViewById<GridView>(R.id.mainCollection).isVerticalScrollBarEnabled = false
        findViewById<GridView>(R.id.mainCollection).isHorizontalScrollBarEnabled = false
        val gridView = findViewById<GridView>(R.id.mainCollection)
        val adapter = gridView.adapter as? ImageAdapter
        adapter?.setLowercase(true)
        adapter?.setImagelist(currentList)
        // This subtracts 2 px between each pair of the 5 columns and 6 px of padding, then
        // divides. For example, 1000 px gives (1000 - 8 - 6) / 5 = 197.
        adapter?.setWidthItem(((wishSize - (numberOfRow - 1) * 2 - 6) / numberOfRow).toInt())
        findViewById<GridView>(R.id.mainCollection).invalidate()
        findViewById<GridView>(R.id.mainCollection).adapter = adapter
    }

    fun convertPixelsToDp(px: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // densityDpi / 160 is the pixels-per-dp scale, e.g. at 480 dpi, 300 px becomes 100 dp.
        val dp = px / (metrics.densityDpi / 160f)
        return dp
    }

    private fun pixelsToDps(context: Context, pixels: Int): Int {
        val r = context.resources
        // Rounds to the nearest whole dp.
        val dps = Math.round(pixels / (r.displayMetrics.densityDpi / 160f))
        return dps
    }

    internal fun dpsToPixels(activity: Activity, dps: Int): Int {
        val r = activity.resources
        // The result is truncated, e.g. 80 dp at density 2.625 gives 210 px.
        val pixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dps.toFloat(),
            r.displayMetrics
        ).toInt()
        return pixels
    }

    fun startPlayAnimation(){
        // Restarts the letter sequence from the first letter.
        countABC = 0
        animationABC()
    }
}
