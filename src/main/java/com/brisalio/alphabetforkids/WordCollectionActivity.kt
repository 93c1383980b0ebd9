/*
 * Shows the 26 lowercase letters in a grid of ImageAdapter cells, with buttons for a random song,
 * auto mode and stop, and plays short raw-resource sounds. onCreate sets up text-to-speech and
 * attaches the adapter to the still-empty currentList, wires the buttons, then calls settingData.
 * settingData calls setupData to fill the list, sizes the grid in dp and passes the list and a
 * cell width to the adapter. Song and auto modes disable the grid and the other mode button and
 * reveal the stop button. Stop releases the shared mediaPlayer and restores the controls.
 */
package com.brisalio.alphabetforkids

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.io.IOException
import java.util.Locale

class WordCollectionActivity : BaseActivity() {
    /**
     * Created in onCreate and shut down in onDestroy, so it must not be read before onCreate.
     */
    lateinit var mTTS: TextToSpeech
    private lateinit var adView: AdView
    var loaded: Boolean = false
    /**
     * The one shared player, null when nothing is loaded; playSoundWithName, the stop button and
     * onDestroy all release it.
     */
    var mediaPlayer: MediaPlayer? = null
    var widthItem = 0f
    /**
     * setupData rebuilds this, and currentList then refers to this same list.
     */
    var alphalbets: ArrayList<String> = arrayListOf()

    // level
    var currentLevel: Int = 1
    /**
     * settingData overwrites these; numberOfRow becomes the GridView column count.
     */
    var numberOfRow = 4
    var numberOfColum = 4

    var count = 1
    var currentList: ArrayList<String> = ArrayList()
    var listSelected: ArrayList<Int> = arrayListOf()
    var first: String = ""
    var listCorrect: ArrayList<Int> = ArrayList()

    /**
     * Puts the AdView in bannerParrent; when adSize returns a size, the container height becomes
     * that size's height in pixels, e.g. 50 dp at density 2.0 gives 100 px.
     */
    private fun loadBanner() {
        adView = AdView(this)
        findViewById<FrameLayout>(R.id.bannerParrent).addView(adView)
        adView.adUnitId = banner_id
        val size = adSize(findViewById<FrameLayout>(R.id.bannerParrent))
        adView.setAdSize(size)
        val bannerParams = findViewById<FrameLayout>(R.id.bannerParrent).layoutParams
        if (size != null) {
            bannerParams.height = dpsToPixels(this, size.height)
        }
        // The request registers one test device id.
        val adRequest = AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build()
        adView.loadAd(adRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_word_collection)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // The listener runs after construction finishes, so mTTS is already assigned when it sets
        // the US locale; on ERROR the default language stays.
        mTTS = TextToSpeech(applicationContext, TextToSpeech.OnInitListener { status ->
            if (status != TextToSpeech.ERROR) {
                mTTS.language = Locale.US
            }
        })
        // The adapter receives currentList while it is still empty; settingData later hands it the
        // filled list.
        findViewById<GridView>(R.id.mainCollection).adapter =
            ImageAdapter(this, this.currentList, "")
        findViewById<GridView>(R.id.mainCollection)
            .onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                didSelectedItemGridview(
                    position
                )
            }
        // The tap sound starts, then the superclass back handling runs, and onDestroy later
        // releases the player.
        findViewById<Button>(R.id.btnHome).setOnClickListener {
            playSoundWithName("z_tap")
            super.onBackPressed()
        }

        // Must run after the adapter is set, because settingData reads it back with a safe cast;
        // without one, only the layout changes apply.
        settingData()

        // Hidden until song or auto mode reveals it.
        findViewById<Button>(R.id.btnAutoStop).visibility = android.view.View.GONE
        // Auto mode locks the grid and the song button and shows the stop button.
        findViewById<Button>(R.id.btnAuto).setOnClickListener {
            playSoundWithName("z_tap")
            findViewById<Button>(R.id.btnAutoStop).alpha = 1f
            findViewById<Button>(R.id.btnAutoStop).isEnabled = true
            findViewById<GridView>(R.id.mainCollection).isEnabled = false
            findViewById<Button>(R.id.btnSong).isEnabled = false
            findViewById<Button>(R.id.btnSong).alpha = 0.7f
            findViewById<Button>(R.id.btnAutoStop).visibility = android.view.View.VISIBLE
        }
        findViewById<Button>(R.id.btnAutoStop).setOnClickListener {
            playSoundWithName("z_tap")
            // Stopping here ends whatever is playing; the null check covers the case where nothing
            // has played.
            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
                mediaPlayer = null
            }
            findViewById<Button>(R.id.btnAutoStop).visibility = android.view.View.GONE
            findViewById<GridView>(R.id.mainCollection).isEnabled = true
            findViewById<Button>(R.id.btnSong).alpha = 1f
            findViewById<Button>(R.id.btnAuto).alpha = 1f
            findViewById<Button>(R.id.btnAuto).isEnabled = true
            findViewById<Button>(R.id.btnSong).isEnabled = true
        }
        findViewById<Button>(R.id.btnSong).setOnClickListener {
            playSoundWithName("z_tap")
            val selectedSong = arrayListOf("abcsong1", "abcsong2").random()
            // This call releases the tap sound started just above, so only the song keeps playing.
            playSoundWithName(selectedSong)
            findViewById<Button>(R.id.btnAutoStop).visibility = android.view.View.VISIBLE
            findViewById<Button>(R.id.btnAutoStop).alpha = 1f
            findViewById<Button>(R.id.btnAutoStop).isEnabled = true
            findViewById<GridView>(R.id.mainCollection).isEnabled = false
            findViewById<Button>(R.id.btnAuto).isEnabled = false
            findViewById<Button>(R.id.btnAuto).alpha = 0.7f
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Also fades when the activity leaves, matching the fade used on entry.
        if (isFinishing) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    override fun onDestroy() {
        mTTS.shutdown()
        mediaPlayer?.release()
        super.onDestroy()
    }

    fun didSelectedItemGridview(select: Int) {}

    /**
     * Both branches give 8 columns; only the grid width differs, 370 dp on phones and 500 dp on
     * tablets.
     */
    fun settingData() {
        setupData()
        var wAd = 0f
        if (!isTablet(this)) {
            numberOfRow = 8
            numberOfColum = 4
            wAd = 370f
        } else {
            numberOfRow = 8
            numberOfColum = 4
            wAd = 500f
        }
        // With 8 columns this is 0 - 7*2 - 6 = -20, so widthItem becomes -2.5.
        val mWidth = 0f - (numberOfRow - 1) * 2 - 6
        widthItem = mWidth / numberOfRow

        findViewById<GridView>(R.id.mainCollection).numColumns = numberOfRow

        val ipixel: Int = wAd.toInt()
        // For example, 370 dp at density 3.0 gives 1110 px, and the grid becomes 1120 px wide.
        val widthNew = dpsToPixels(this, ipixel)
        val layoutParams: ViewGroup.LayoutParams =
            findViewById<GridView>(R.id.mainCollection).layoutParams
        layoutParams.width = widthNew + 10
        findViewById<GridView>(R.id.mainCollection).layoutParams = layoutParams
        findViewById<GridView>(R.id.mainCollection).isVerticalScrollBarEnabled = false
        findViewById<GridView>(R.id.mainCollection).isHorizontalScrollBarEnabled = false
        val gridAdapter = findViewById<GridView>(R.id.mainCollection).adapter as? ImageAdapter
        if (gridAdapter != null) {
            gridAdapter.imagelist = currentList
            // This subtracts 2 px for each of the 7 gaps plus 6 px, then divides as integers:
            // (1110 - 14 - 6) / 8 = 136.
            val mWidth2 = widthNew - (numberOfRow - 1) * 2 - 6
            gridAdapter.widthItem = mWidth2 / numberOfRow
        }
        findViewById<GridView>(R.id.mainCollection).invalidate()
        // Setting the adapter again makes the grid rebuild its cells with the new list and width.
        findViewById<GridView>(R.id.mainCollection).adapter = gridAdapter
    }

    /**
     * dp = px / (dpi / 160), so 300 px at 480 dpi gives 100 dp.
     */
    fun convertPixelsToDp(px: Float, context: Context): Float {
        return px / (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * This is the same conversion, rounded to the nearest whole dp.
     */
    private fun pixelsToDps(context: Context, pixels: Int): Int {
        return Math.round(pixels / (context.resources.displayMetrics.densityDpi / 160f))
    }

    /**
     * Scales by the display density, and toInt truncates, so 1.5 dp at density 1.0 becomes 1 px.
     */
    private fun dpsToPixels(activity: Activity, dps: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dps.toFloat(),
            activity.resources.displayMetrics
        )
            .toInt()
    }

    /**
     * Builds a fresh list of 26 entries each call, so calling it twice does not duplicate letters.
     */
    fun setupData() {
        alphalbets = arrayListOf()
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
        this.currentList = alphalbets
    }


    /**
     * Any current player is stopped and released first, so a new sound always replaces the
     * previous one.
     */
    fun playSoundWithName(filename: String) {
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        mediaPlayer = MediaPlayer()
        // The sound is looked up by resource name under raw in this package.
        val uri = "android.resource://" + packageName + "/raw/" + filename
        try {
            mediaPlayer!!.setDataSource(
                this,
                Uri.parse(uri)
            ) // Go to Initialized state
            // prepare blocks until the resource is ready; on an IOException the trace is printed
            // and the player stays non-null until the next release.
            mediaPlayer!!.prepare() // Go to prepared state
            mediaPlayer!!.start() // Go to Started state.
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
