/*
 * Runs a letter memory-pairs board where each round fills a grid with ten random letters, each
 * placed twice, and the player taps two cells to match them. genLevel builds the cell list and
 * sizes the grid and the two overlay buttons. Every tap goes through didSelectedItemGridview,
 * which moves btnConnectA and btnConnectB over the chosen cells, compares their letters, then
 * pushes listSelected and listCorrect into the grid's ImageAdapter and sets it again. These
 * selection fields are mutable state shared by those methods, so genLevel must run after setupData
 * fills the letter pool and after the adapter is attached. Sounds share one MediaPlayer, and
 * onCreate loads a banner ad last.
 */
package com.brisalio.alphabetforkids

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import java.io.IOException
import java.util.Locale

class PairActivity : BaseActivity() {

    /**
     * Created in onCreate and shut down in onDestroy; its language is set to US English only when
     * the init callback does not report ERROR.
     */
    lateinit var mTTS: TextToSpeech
    var loaded = false
    /**
     * Shared by every play method; each call releases the current player before creating a new
     * one, so only one sound plays at a time and a newer sound cuts off an older one.
     */
    var mediaPlayer: MediaPlayer? = null
    private lateinit var adView: AdView

    private fun loadBanner() {
        // The AdView is created in code and added to bannerParrent before its unit id and size are
        // set.
        adView = AdView(this)
        val adContainer = findViewById<FrameLayout>(R.id.bannerParrent)
        adContainer.addView(adView)
        adView.adUnitId = banner_id
        val size = adSize(findViewById(R.id.bannerParrent))
        adView.adSize = size
        val layoutParams = findViewById<FrameLayout>(R.id.bannerParrent).layoutParams
        // When adSize yields a size, the container height becomes that size's dp height in pixels,
        // e.g. 50 dp at density 2.0 gives 100 px; otherwise the layout height is left as it was.
        if (size != null) {
            layoutParams.height = dpsToPixels(this@PairActivity, size.height)
        }
        val adRequest = AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build()
        adView.loadAd(adRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pair)

        // The letter pool must be filled before genLevel draws from it below.
        setupData()
        mTTS = TextToSpeech(applicationContext, TextToSpeech.OnInitListener { status ->
            if (status != TextToSpeech.ERROR) {
                mTTS.language = Locale.US

            }
        })


        // The adapter starts with the still empty currentList; genLevel later fetches this same
        // adapter by cast and fills it, so it must be attached first.
        findViewById<GridView>(R.id.mainCollection).adapter = ImageAdapter(this, currentList, "")
        findViewById<GridView>(R.id.mainCollection).setOnItemClickListener { parent, view, position, id ->
            didSelectedItemGridview(position)
        }

        genLevel()

        findViewById<Button>(R.id.btnHome).setOnClickListener {
            onBackPressed()

        }

        loadBanner()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the speech engine and any current player before the activity is torn down.
        mTTS.shutdown()
        mediaPlayer?.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
        }
        // The fullscreen and hide-navigation flags are applied again on every resume, because the
        // system clears them once the user brings the bars back.
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
        )
    }


    /**
     * Handles one tap as a two-step pick. With no current pick it records the first cell, with one
     * pick it records the second and checks whether both cells hold the same letter, and with any
     * other count it clears the picks. It always ends by pushing the selection lists into the
     * adapter and setting it again so the grid redraws.
     */
    fun didSelectedItemGridview(select: Int)
    {

        // Taps on cells that are already matched are ignored, with no sound.
        for(item in listCorrect)
        {
            if (item == select) {
                return
            }
        }

        playSoundTouch()
        val adapter: ImageAdapter? = findViewById<GridView>(R.id.mainCollection).adapter as? ImageAdapter
        adapter?.imagelist = currentList

        if (listSelected.count() == 0)
        {
            first = currentList.get(select)
            listSelected.add(select)
            // Place the overlay button on top of the selected grid cell
            val row = select / findViewById<GridView>(R.id.mainCollection).numColumns
            // Cell position from the index, e.g. select 6 with 4 columns gives row 1, column 2.
            val colum =
                select - (row) * findViewById<GridView>(R.id.mainCollection).numColumns

            val top = findViewById<GridView>(R.id.mainCollection).top
            // Each column step is one cell width plus the 5 dp gap used for itemWidth in genLevel,
            // so column 2 sits 2*itemWidth + 2*5dp right of the grid's left edge; rows use
            // itemWidth as the height step too.
            val left =
                findViewById<GridView>(R.id.mainCollection).left + (colum * itemWidth) + (colum * dpsToPixels(
                    this@PairActivity,
                    5
                ))
            val topItem =
                top + (itemWidth * row) + (row * dpsToPixels(this@PairActivity, 5))

            val name = first
            // Looks up the drawable named after the letter; getIdentifier returns 0 when no such
            // resource exists.
            val imgid: Int = this@PairActivity.getResources()
                .getIdentifier(name, "drawable", this@PairActivity.getPackageName())

            this@PairActivity.findViewById<Button>(R.id.btnConnectA).setBackgroundResource(imgid)
            this@PairActivity.findViewById<Button>(R.id.btnConnectA).visibility = View.VISIBLE
            // Duration 0 moves the overlay at once instead of animating it.
            this@PairActivity.findViewById<Button>(R.id.btnConnectA).animate().x(left.toFloat())
                .y(topItem.toFloat()).setDuration(0)
        } else if (listSelected.count() == 1)
        {
            // A second tap on the same cell is ignored, and the first pick stays in place.
            if (listSelected.first() == select) {
                return
            }

            adapter?.select2 = select

            listSelected.add(select)

            adapter?.listSelected = listSelected
            val row = select / findViewById<GridView>(R.id.mainCollection).numColumns
            val colum =
                select - (row) * findViewById<GridView>(R.id.mainCollection).numColumns

            val top = findViewById<GridView>(R.id.mainCollection).top
            val left =
                findViewById<GridView>(R.id.mainCollection).left + (colum * itemWidth) + (colum * dpsToPixels(
                    this@PairActivity,
                    5
                ))
            val topItem = (top + (itemWidth * row)) + (row * dpsToPixels(this@PairActivity, 5))

            val name = currentList.get(select)
            val imgid: Int = this@PairActivity.getResources()
                .getIdentifier(name, "drawable", this@PairActivity.getPackageName())
            this@PairActivity.findViewById<Button>(R.id.btnConnectB).setBackgroundResource(imgid)
            this@PairActivity.findViewById<Button>(R.id.btnConnectB).visibility = View.VISIBLE
            this@PairActivity.findViewById<Button>(R.id.btnConnectB).animate().x(left.toFloat())
                .y(topItem.toFloat()).setDuration(0)

            // Cells match by letter name, not by index, since each letter occupies two different
            // cells.
            if (first == currentList.get(select)) {

                playSoundTouchCorrect()

                listCorrect.add(listSelected.first())
                listCorrect.add(listSelected.last())
                // This replaces the tap_correct sound started just above, because every play call
                // releases the shared player first.
                this@PairActivity.playSoundWithName("tap_correct")
                this@PairActivity.animationConnect(true)
                // Each cell index is added only once, since matched cells are rejected at the top,
                // so equal counts mean every pair is found, e.g. 20 indices on a 4x5 board.
                if (listCorrect.count() == currentList.count()) { // win level
                    listSelected = arrayListOf()
                    this@PairActivity.animalFadeInOut()
                    this@PairActivity.playSoundTouchWin()
                    listCorrect = arrayListOf()
                    first = ""
                    adapter?.select1 = -1
                    adapter?.select2 = -1

                    // The field count, not genLevel's local of the same name, rises once per
                    // cleared board; genLevel then builds a fresh board while the grid fades.
                    count++
                    this@PairActivity.genLevel()
                }
            } else {
                // A mismatch clears both picks; the overlays are hidden 280 ms later without a
                // fade.
                listSelected = arrayListOf()
                first = ""
                adapter?.select1 = -1
                adapter?.select2 = -1

                this@PairActivity.playSoundTouchWrong()
                this@PairActivity.animationConnect(false)
            }


        } else
        {
            // Reached only when two or more picks are still recorded; it clears them and hides the
            // overlays.
            adapter?.select1 = -1
            adapter?.select2 = -1

            listSelected = arrayListOf()
            this@PairActivity.animationConnect(false)
        }
        // Brings the grid above the overlays and sets the adapter again so the cells are rebuilt
        // with the updated selection and match lists.
        this@PairActivity.findViewById<GridView>(R.id.mainCollection).bringToFront()
        this@PairActivity.findViewById<GridView>(R.id.mainCollection).invalidate()
        adapter?.listSelected = this@PairActivity.listSelected
        adapter?.listCorrect = this@PairActivity.listCorrect
        this@PairActivity.findViewById<GridView>(R.id.mainCollection).invalidate()
        this@PairActivity.findViewById<GridView>(R.id.mainCollection).setAdapter(adapter)
    }

    /**
     * On a match, clears the picks and attaches one 300 ms fade-out to both overlays; in both
     * cases the overlays are set GONE 280 ms later on the calling thread's looper.
     */
    fun animationConnect(correct: Boolean) {
        if (correct) {
            listSelected = arrayListOf()
            val fadeOut = AlphaAnimation(1.0f, 0.0f)
            fadeOut.interpolator = AccelerateInterpolator()
            fadeOut.startOffset = 0L
            fadeOut.duration = 300L

            val animation = AnimationSet(false)
            animation.addAnimation(fadeOut)
            this@PairActivity.findViewById<Button>(R.id.btnConnectA).setAnimation(animation)
            this@PairActivity.findViewById<Button>(R.id.btnConnectB).setAnimation(animation)
        }
        Handler().postDelayed(Runnable {
            this@PairActivity.findViewById<Button>(R.id.btnConnectA).visibility = View.GONE
            this@PairActivity.findViewById<Button>(R.id.btnConnectB).visibility = View.GONE
        }, 280)
    }

    /**
     * Fades the grid in over 1 s, then out from 1 s to 3 s; AnimationSet(false) lets each fade
     * keep its own interpolator.
     */
    fun animalFadeInOut() {
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeIn.interpolator = DecelerateInterpolator()
        fadeIn.duration = 1000L
        val fadeOut = AlphaAnimation(1.0f, 0.0f)
        fadeOut.interpolator = AccelerateInterpolator()
        fadeOut.startOffset = 1000L
        fadeOut.duration = 2000L
        val animation = AnimationSet(false)
        animation.addAnimation(fadeIn)
        animation.addAnimation(fadeOut)
        this@PairActivity.findViewById<GridView>(R.id.mainCollection).setAnimation(animation)
    }

    /**
     * Resets the picks, sizes the grid for the screen, builds a shuffled list holding each chosen
     * letter twice and loads it into the existing adapter.
     */
    fun genLevel() {
        listCorrect = arrayListOf()
        listSelected = arrayListOf()
        val metrics = DisplayMetrics()
        this@PairActivity.windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        // Phones use the screen width minus 50 dp; tablets get a fixed width below.
        var gridWidth = width - dpsToPixels(this@PairActivity, 50)

        // Both branches use 4 columns by 5 rows; only the grid width differs.
        if (!isTablet(this@PairActivity)) {
            numberOfColum = 4
            numberOfRow = 5
        } else {
            numberOfColum = 4
            numberOfRow = 5
            gridWidth = dpsToPixels(
                this@PairActivity,
                450
            ) // fixed 450dp grid width on tablets
        }

        val params = this@PairActivity.findViewById<GridView>(R.id.mainCollection).layoutParams
        params.width = gridWidth
        this@PairActivity.findViewById<GridView>(R.id.mainCollection).layoutParams = params

        findViewById<GridView>(R.id.mainCollection).isVerticalScrollBarEnabled = false
        findViewById<GridView>(R.id.mainCollection).isHorizontalScrollBarEnabled = false
        // Number of distinct letters: half the cells, each letter appears twice
        val count = (numberOfColum * numberOfRow).let {
            // When both dimensions are odd, one cell is dropped so the count stays even, e.g. 5x5
            // gives 24/2 = 12 letters while 4x5 gives 20/2 = 10.
            if (numberOfColum % 2 != 0 && numberOfRow % 2 != 0) {
                it - 1
            } else {
                it
            }
        } / 2
        var generate = alphalbets.toMutableList()
        var gen_index = arrayListOf<String>()
        for (i in 0..count - 1) {
            // Removing each drawn letter keeps the picks distinct; asking for more than 26 would
            // empty the pool and make random() throw.
            val element = generate.random()
            gen_index.add(element)
            generate.remove(element)
        }

        currentList = ArrayList(gen_index)

        // Insert each letter's pair at a random position
        gen_index.forEach {
            // Inserts before the first occurrence of a randomly drawn value, e.g. [b, k] with k
            // drawn while inserting b gives [b, b, k].
            val random_index = currentList.random()
            val index = currentList.indexOf(random_index)
            currentList.add(index, it)

        }
        // Cell side in pixels is the grid width minus three 5 dp gaps, split over 4 columns, e.g.
        // at density 2.0 on a 1080 px screen (1080-100-30)/4 = 237 after integer division.
        itemWidth =
            (gridWidth - ((numberOfColum - 1) * dpsToPixels(this@PairActivity, 5))) / numberOfColum
        val adapter: ImageAdapter? =
            findViewById<GridView>(R.id.mainCollection).adapter as? ImageAdapter


        adapter?.imagelist = currentList
        adapter?.widthItem = itemWidth.toFloat().toInt()
        findViewById<GridView>(R.id.mainCollection).invalidate()
        // Setting the adapter again rebuilds the grid from the new list; if the cast above failed,
        // null is set.
        findViewById<GridView>(R.id.mainCollection).adapter = adapter
        findViewById<GridView>(R.id.mainCollection).numColumns = numberOfColum


        // The overlay buttons are sized to one cell so they sit over the tapped cell.
        findViewById<Button>(R.id.btnConnectA).layoutParams.height = itemWidth
        findViewById<Button>(R.id.btnConnectA).layoutParams.width = itemWidth
        findViewById<Button>(R.id.btnConnectB).layoutParams.height = itemWidth
        findViewById<Button>(R.id.btnConnectB).layoutParams.width = itemWidth
    }

    /**
     * Divides by densityDpi/160, e.g. 200 px at 320 dpi gives 100 dp.
     */
    fun convertPixelsToDp(px: Float, context: Context): Float {
        val resources = context.resources
        return px / (resources.displayMetrics.densityDpi.toFloat() /
                DisplayMetrics.DENSITY_DEFAULT)
    }

    private fun pixelsToDps(context: Context, pixels: Int): Int {
        val resources = context.resources
        // Same ratio as above, rounded to the nearest whole dp.
        return Math.round(pixels / (resources.displayMetrics.densityDpi / 160f))
    }

    private fun dpsToPixels(activity: Activity, dps: Int): Int {
        val r = activity.resources
        // applyDimension scales by the display density and toInt truncates, e.g. 5 dp at density
        // 2.625 gives 13.125, then 13 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dps.toFloat(), r.displayMetrics
        ).toInt()
    }

    /**
     * Pool of single-letter names; each is also looked up as a drawable name for the overlay
     * images.
     */
    var alphalbets = arrayListOf<String>()

    var currentLevel = 1
    var numberOfRow = 4
    var numberOfColum = 4
    var count = 1
    /**
     * Letter name per grid cell, indexed by cell position, holding each chosen letter twice.
     */
    var currentList = arrayListOf<String>()
    var widthItem: Float = 0f
    /**
     * Side of one cell in pixels, set by genLevel and used to place and size the overlays.
     */
    var itemWidth = 0
    /**
     * Indices of the current picks, holding zero to two entries.
     */
    var listSelected = arrayListOf<Int>()
    /**
     * Letter of the first pick, or empty when no pick is active.
     */
    var first = ""
    /**
     * Indices of matched cells, growing two at a time until a board is cleared.
     */
    var listCorrect = arrayListOf<Int>()

    fun setupData() {

        alphalbets = arrayListOf<String>()
        alphalbets =
            arrayListOf(
                "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n",
                "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"
            )

    }

    // #region sound
    fun playSoundTouch() {
        // Releases any previous player before creating a new one; the same pattern repeats in each
        // play method below.
        if (mediaPlayer != null) {
            if (mediaPlayer != null) {
                mediaPlayer!!.release()
            }
            mediaPlayer = null
        }
        mediaPlayer = MediaPlayer.create(this@PairActivity, R.raw.z_tap)
        mediaPlayer!!.isLooping = false
        mediaPlayer!!.start()

    }

    fun playSoundTouchCorrect() {
        if (mediaPlayer != null) {
            if (mediaPlayer != null) {
                mediaPlayer!!.release()
            }
            mediaPlayer = null
        }
        mediaPlayer = MediaPlayer.create(this@PairActivity, R.raw.tap_correct)
        mediaPlayer!!.isLooping = false
        mediaPlayer!!.start()

    }

    fun playSoundTouchWrong() {
        if (mediaPlayer != null) {
            if (mediaPlayer != null) {
                mediaPlayer!!.release()
            }
            mediaPlayer = null
        }
        mediaPlayer = MediaPlayer.create(this@PairActivity, R.raw.wrong)
        mediaPlayer!!.isLooping = false
        mediaPlayer!!.start()

    }

    fun playSoundTouchWin() {
        if (mediaPlayer != null) {
            if (mediaPlayer != null) {
                mediaPlayer!!.release()
            }
            mediaPlayer = null
        }
        mediaPlayer = MediaPlayer.create(this@PairActivity, R.raw.win)
        mediaPlayer!!.isLooping = false
        mediaPlayer!!.start()

    }

    fun playSoundWithName(filename: String) {
        if (mediaPlayer != null) {
            if (mediaPlayer != null) {
                // Unlike the other play methods, this one stops the player before releasing it.
                mediaPlayer!!.stop()
            }
            mediaPlayer?.release()
            mediaPlayer = null
        }

        mediaPlayer = MediaPlayer()

        // Builds an android.resource URI to a raw resource by file name, so the name must match a
        // resource under res/raw.
        val path = "android.resource://${packageName}/raw/${filename}"

        try {

            mediaPlayer?.setDataSource(this@PairActivity, Uri.parse(path))
            // prepare runs synchronously on the calling thread; on IOException the trace is
            // printed and the new player stays assigned but is never started.
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
    // #endregion
}
