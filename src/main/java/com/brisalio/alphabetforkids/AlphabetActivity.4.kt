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

class AlphabetActivity : BaseActivity() {
    private var btnBack: Button? = null
    private var btnNext: Button? = null
    private var btnTryAgain: Button? = null
    private var charlkboard: ImageView? = null
    private var className: ImageView? = null
    private var finger: ImageView? = null
    private var isPlayPhonics = false
    private var lblStep_1: TextView? = null
    private var lblWellcome: TextView? = null
    private var mediaPlayer: MediaPlayer? = null
    private var phonicPlayer: MediaPlayer? = null
    private var phonicsLetter: Button? = null
    private var phonicsWord: Button? = null

    private var widthItem = 0.0f
    
    private var numberOfRow = 4
    private var numberOfColum = 4
    
    private var currentList :ArrayList<String> = ArrayList()
    
    private var hander: Handler = Handler()
    
    private var childViews :ArrayList<View> = ArrayList<View>()
    private var childViewsBall :ArrayList<View> = ArrayList<View>()

    /**
     * Returns the screen to the menu: hides the phonics views, fades out the grid, and stops and
     * frees both players.
     */
    fun stopSong() {
        isPlayPhonics = false
        finger!!.visibility = View.GONE
        phonicsWord!!.visibility = View.GONE
        phonicsLetter!!.visibility = View.GONE
        phonicsWord!!.animate().alpha(0f).setDuration(300)
        val lblTitle = findViewById<TextView>(R.id.lblTitleABC)
        lblTitle.text = "Menu"

        val viewMain = findViewById<FrameLayout>(R.id.viewMenu)
        viewMain.visibility = View.VISIBLE

        findViewById<FrameLayout>(R.id.viewMenu).apply { animate().alpha(1f).setDuration(300) }
        findViewById<FrameLayout>(R.id.viewMenu).isEnabled = true
        findViewById<GridView>(R.id.mainCollection).isEnabled = false
        findViewById<GridView>(R.id.mainCollection).apply { animate().alpha(0f).setDuration(300) }


        // This clears only what was posted on hander. The separate Handler in animalFadeInOut
        // keeps its delayed fade-out and still re-enables the grid.
        hander.removeCallbacksAndMessages(null)
        // Each player is stopped, released and set to null, so a later null check sees no player.
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
        if (phonicPlayer != null) {
            phonicPlayer?.stop()
            phonicPlayer?.release()
            phonicPlayer = null
        }

        val btnAutoStop = findViewById<Button>(R.id.btnAutoStop)
        btnAutoStop.visibility = View.GONE

        val btnReadWAB = findViewById<Button>(R.id.btnSong)
        btnReadWAB.alpha = 1f

        val btnAuto = findViewById<Button>(R.id.btnAuto)
        btnAuto.alpha = 1f

        val btnAuto1 = findViewById<Button>(R.id.btnAuto)
        btnAuto1.isEnabled = true

        val btnReadWAB1 = findViewById<Button>(R.id.btnSong)
        btnReadWAB1.isEnabled = true
        val btnReadWAB2 = findViewById<Button>(R.id.btnSong)
        btnReadWAB2.rotation =  0.0f
        val btnReadWAB5 = findViewById<Button>(R.id.btnSong)
        btnReadWAB5.visibility = View.GONE
        childViewsBall.forEach { it.visibility = View.GONE }
        className!!.visibility = View.GONE
        // Duration 0 hides the button at once, not over time.
        btnBack!!.animate().alpha(0f).setDuration(0)
        lblStep_1!!.text = ""
        lblWellcome!!.text = ""
        btnBack!!.visibility = View.GONE
        btnNext!!.visibility = View.GONE
        btnTryAgain!!.visibility = View.GONE
        charlkboard!!.animate().alpha(0f).setDuration(300)
        className!!.animate().alpha(0f).setDuration(300)


        hander.removeCallbacksAndMessages(null)
        // Both childViewsBall and childViews must hold at least 26 views (indexes 0 to 25), or
        // this loop throws IndexOutOfBoundsException.
        for (i in 0..25) {
            childViewsBall[i].animate().alpha(0f).setDuration(0)
            childViews[i].animate().alpha(0f).setDuration(0)
        }

    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {

        }
    }

    override fun onResume() {
        super.onResume()
    }


    fun didSelectedItemGridview(select :Int) {
        // getIdentifier returns 0 when no drawable matches the entry. select must be a valid index
        // into currentList.
        var bgResID = resources.getIdentifier(currentList[select], "drawable", packageName)
        findViewById<ImageView>(R.id.imgCenter).setImageResource(bgResID)
        var itemtext = currentList[select]
        itemtext = itemtext.replace("n", "", ignoreCase = true)
        
        playSoundWithName(currentList[select])
        animalFadeInOut()

        var adapter = findViewById<GridView>(R.id.mainCollection).adapter as? ImageAdapter
        adapter?.setImagelist(currentList)
        adapter?.setIndexAnimation(select)
        findViewById<GridView>(R.id.mainCollection).invalidate()
        // Setting the adapter again makes the grid rebuild its cells, so the new animation index
        // is used.
        findViewById<GridView>(R.id.mainCollection).adapter = adapter

    }


    fun fadeIn() {
        // This runs from 1 to 0, a fade out. With repeatCount 0 it never repeats, so the reverse
        // mode has no effect.
        val fadeInOutAnimation = AlphaAnimation(1f, 0f)
        fadeInOutAnimation.duration = 1000 // Animation duration
        fadeInOutAnimation.repeatCount = 0 // Repeat 0 time
        fadeInOutAnimation.repeatMode = Animation.REVERSE // Reverse direction on repeat
        findViewById<FrameLayout>(R.id.pupImage).startAnimation(fadeInOutAnimation)
    }

    fun animalFadeInOut() {
        findViewById<FrameLayout>(R.id.pupImage).apply { animate().alpha(0f).setDuration(400) }
        findViewById<FrameLayout>(R.id.pupImage).visibility = View.VISIBLE

        findViewById<FrameLayout>(R.id.pupImage).apply { animate().alpha(1f).setDuration(400) }
        findViewById<GridView>(R.id.mainCollection).isEnabled = false

        // The grid stays disabled for 1000 ms while the picture is shown, then the picture fades
        // and taps work again.
        Handler().postDelayed({
            findViewById<FrameLayout>(R.id.pupImage).apply { animate().alpha(0f).setDuration(400) }
            findViewById<GridView>(R.id.mainCollection).isEnabled = true
        }, 1000)

    }

    fun  settingData() {
        setupData()

        var tableSize = 0
        if (!isTablet(this)) {
            numberOfColum = 6
            numberOfRow = 5
            // On phones the table is the screen width minus 80 dp. On tablets it is a fixed 500
            // dp.
            tableSize = (getWidthDevice() - dpsToPixels(this,80))
            findViewById<FrameLayout>(R.id.viewSongBall).layoutParams.width = getWidthDevice()
        }else{
            numberOfColum = 6
            numberOfRow = 5
            tableSize = (dpsToPixels(this,500))
            findViewById<FrameLayout>(R.id.viewSongBall).layoutParams.width = dpsToPixels(this,500)
        }
        widthItem = (0f - (2f * ((numberOfRow)-1) + 6f)) / numberOfRow
        // The column count comes from numberOfRow.
        findViewById<GridView>(R.id.mainCollection).numColumns = numberOfRow
        var myParam = findViewById<GridView>(R.id.mainCollection).layoutParams
        // The grid is 10 px wider than tableSize.
        myParam.width = (tableSize + 10)
        findViewById<GridView>(R.id.mainCollection).layoutParams = myParam
        findViewById<GridView>(R.id.mainCollection).isVerticalScrollBarEnabled = false
        findViewById<GridView>(R.id.mainCollection).isHorizontalScrollBarEnabled = false
        var adapter = findViewById<GridView>(R.id.mainCollection).adapter as? ImageAdapter
        adapter?.setImagelist(currentList)
        // Item width is (tableSize - (2 per gap + 6)) / count. With 1000 px and 5: (1000 - 14) / 5
        // = 197.2, truncated to 197.
        adapter?.setWidthItem(((tableSize.toFloat() - (2f * ((numberOfRow)-1) + 6f)) / numberOfRow).toInt())
        findViewById<GridView>(R.id.mainCollection).invalidate()
        findViewById<GridView>(R.id.mainCollection).adapter = adapter

    }

    fun convertPixelsToDp(px: Float, context: Context): Float {
        // densityDpi / 160 is the scale factor. At 480 dpi, 300 px is 100 dp.
        return px / (context.resources.displayMetrics.densityDpi / 160f)
    }

    private fun pixelsToDps(context: Context, pixels: Int): Int {
        val r = context.resources
        return Math.round(pixels / (r.displayMetrics.densityDpi / 160f))
    }

    internal fun dpsToPixels(activity: Activity, dps: Int): Int {
        val r = activity.resources
        // toInt truncates. 80 dp at density 2.625 gives 210 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps.toFloat(), r.displayMetrics).toInt()
    }

    private var countABC = 0
    fun startPlayAnimation() {
        // countABC goes back to 0 before animationABC starts.
        countABC = 0
        animationABC()
    }

}
