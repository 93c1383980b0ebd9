/*
 * A drawing screen: the user paints on drawView over a pattern image in imgPattern, stepping
 * through currentImageListLocal with the arrow buttons. Brush choices come from three palettes
 * built by setupData and shown in a horizontal RecyclerView through BrushAdapterCell. typeColor
 * picks the palette and selectedItem the slot, and didSelectedItem turns that pair into either a
 * plain color or a tiled bitmap shader on drawView. Toolbar listeners wired in settingButtonColor
 * handle palette switching, undo, redo, eraser, stroke width and saving; saving captures
 * parrentView after a confirmation dialog. A banner and an interstitial ad are loaded in onCreate,
 * the interstitial is reloaded in onResume when not ready and shown after a save, and the buttons
 * play a tap sound through one reused MediaPlayer slot.
 */
package com.brisalio.alphabetforkids

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.brisalio.drawingpad.DrawView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import kotlinx.android.synthetic.main.activity_drawing.*
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID

class DrawingActivity : BaseActivity() {
    private lateinit var adView: AdView


    var imageIndex = 0
    /**
     * Replaced by a new instance in onResume whenever the current one has not finished loading, so
     * a save shows whichever instance is current.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    /**
     * Holds at most one tap-sound player: playSoundTouch releases the old one before creating the
     * next, and onDestroy releases the last.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Index of the highlighted slot in the active palette; it is kept across palette switches and
     * clamped to the new palette's size there.
     */
    var selectedItem = 0
    /**
     * Active palette: 1 uses arrayColors_1 as plain colors, 2 uses arrayColors_2, and any other
     * value uses arrayColors_3, both as tiled bitmap patterns (see didSelectedItem).
     */
    var typeColor = 1

    /**
     * Filled by setupData with 27 cells whose colorCode is a hex string for Color.parseColor; it
     * is the list the adapter starts with, so setupData must run before the adapter is built.
     */
    var arrayColors_1: ArrayList<ColorCell> = ArrayList()

    /**
     * Filled by setupData with 24 and 22 cells; their colorCode is a drawable resource name, not a
     * color.
     */
    var arrayColors_2: ArrayList<ColorCell> = ArrayList()
    var arrayColors_3: ArrayList<ColorCell> = ArrayList()

    /**
     * Builds the banner in code and sizes its container from the ad size. Example: an ad height of
     * 50 dp at density 2.0 gives frameAds a height of 100 px and sets parrentView.bottom to (50 +
     * 60) dp = 220 px. When adSize returns null the container keeps its layout height.
     */
    private fun loadBanner() {
        adView = AdView(this)
        frameAds.addView(adView)
        adView.adUnitId = banner_id
        val adSize = adSize(frameAds)
        adView.adSize = adSize
        val layoutParams = frameAds.layoutParams
        if (adSize != null) {
            layoutParams.height = dpsToPixels(this, adSize.height)
            val parrentView = findViewById<FrameLayout>(R.id.parrentView)
            parrentView.bottom = dpsToPixels(this, adSize.height + 60)
        }
        val adRequestBuilder = AdRequest.Builder()
        adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID")
        adView.loadAd(adRequestBuilder.build())
    }

    /**
     * Converts density-independent pixels to whole pixels, truncating the float result: 10 dp at
     * density 1.5 gives 15, and 5 dp at 1.5 gives 7.
     */
    fun dpsToPixels(activity: Activity, dps: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dps.toFloat(), activity.resources.displayMetrics
        ).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drawing)

        btnHomeDrawing.setOnClickListener {
            playSoundTouch()
            // Calls the superclass back handling directly, so any onBackPressed override in this
            // class is bypassed.
            super.onBackPressed()
        }

        btnReset.setOnClickListener {
            playSoundTouch()
            resetView()
        }

        frameAds.setBackgroundColor(Color.WHITE)
        loadBanner()

        // Order matters here: the palettes must exist before the adapter below receives
        // arrayColors_1. settingButtonColor only registers listeners, which read the adapter at
        // click time, so it may run before the adapter is set.
        setupData()
        settingButtonColor()

        drawView.setBackgroundColor(Color.WHITE)
        val linearLayoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        collectionBrushColor.layoutManager = linearLayoutManager

        // The adapter starts on palette 1 with slot 0 highlighted. The callback receives the
        // tapped position, turns eraser mode off, records the slot in both the activity and the
        // adapter, then applies it to the brush.
        val brushAdapterCell =
            BrushAdapterCell(selectedItem, typeColor, this, arrayColors_1)
        { index ->
            drawView.isEraser = false
            selectedItem = index
            (collectionBrushColor.adapter as BrushAdapterCell).selectedItem = index

            playSoundTouch()
            didSelectedItem(index)
        }
        collectionBrushColor.adapter = brushAdapterCell

        btnLeft.setOnClickListener {
            playSoundTouch()
            // Wraps around: from index 0 in a list of 20 images the left arrow goes to 19, and the
            // right arrow from 19 goes back to 0.
            if (indexImageLocal > 0) {
                indexImageLocal -= 1
            } else {
                indexImageLocal = currentImageListLocal.size - 1
            }
            updatePattern()
        }

        btnRight.setOnClickListener {
            playSoundTouch()
            if (indexImageLocal < currentImageListLocal.size - 1) {
                indexImageLocal += 1
            } else {
                indexImageLocal = 0
            }
            updatePattern()
        }
        // Shows the pattern at the current indexImageLocal when the screen opens.
        updatePattern()
        // Runs the listener setup again; each listener from the earlier call is replaced, and both
        // option frames are hidden again.
        settingButtonColor()


        // The interstitial request is tagged for child-directed treatment; it is shown only from
        // the save dialog, once loaded.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = idAds
        mInterstitialAd.loadAd(
            AdRequest.Builder()
                .tagForChildDirectedTreatment(true)
                .build()
        )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The storage permission is checked on every resume, so the request repeats each time the
        // screen returns while it is still not granted.
        setupPermissions()

        // re load
        if (mInterstitialAd.isLoaded) {
        } else {
            // A new InterstitialAd is created rather than reloading the old one, so an ad that is
            // still loading is replaced by this fresh request.
            mInterstitialAd = InterstitialAd(this)
            mInterstitialAd.adUnitId = idAds
            mInterstitialAd.loadAd(
                AdRequest.Builder()
                    .tagForChildDirectedTreatment(true)
                    .build()
            )
        }
    }


    /**
     * Clears the drawing and loads the pattern for indexImageLocal. Names containing _draw (any
     * case) are loaded as given at half opacity. Other names get the _medium suffix and full
     * opacity, so an entry named cat loads the drawable cat_medium. An empty name clears the
     * image. url_svg must be non-null for the entry at that index.
     */
    fun updatePattern() {
        drawView.clearCanvas()
        imageLocalName = currentImageListLocal[indexImageLocal].url_svg!!

        if (imageLocalName != "") {
            if (imageLocalName.contains("_draw", true)) {
                val imageFile = imageLocalName
                imgPattern.alpha = 0.5f
                // The drawable is looked up by name at runtime, so it must exist under exactly
                // that name among the app's drawables.
                val path = resources.getIdentifier(imageFile, "drawable", packageName)
                Glide.with(this)
                    .load(path)
                    .into(imgPattern)
            } else {
                val imageFile = imageLocalName + "_medium"
                imgPattern.alpha = 1.0f
                val path = resources.getIdentifier(imageFile, "drawable", packageName)
                Glide.with(this)
                    .load(path)
                    .into(imgPattern)
            }
        } else {
            imgPattern.setImageResource(0)
        }
    }

    /**
     * Sets any of the four margins given in dp and leaves null sides unchanged; nothing happens
     * unless the view's layout params are MarginLayoutParams.
     */
    fun View.margin(
        left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null
    ) {
        layoutParams<ViewGroup.MarginLayoutParams> {
            left?.run { leftMargin = dpToPx(this) }
            top?.run { topMargin = dpToPx(this) }
            right?.run { rightMargin = dpToPx(this) }
            bottom?.run { bottomMargin = dpToPx(this) }
        }
    }

    /**
     * The reified type lets the is-check test against T at runtime; when the params are of another
     * type, the block is skipped silently.
     */
    private inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
        if (layoutParams is T) block(layoutParams as T)
    }

    fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)

    /**
     * Same conversion as dpsToPixels, but it takes a float dp value; the result is still truncated
     * to Int.
     */
    fun Context.dpToPx(dp: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
    ).toInt()


    /**
     * Applies slot index of the active palette to the brush. Palette 1 parses the hex string, for
     * example #ff8200 into the color int 0xFFFF8200 with full alpha, and removes any shader.
     * Palettes 2 and 3 resolve colorCode as a drawable name, decode it, and set a shader that
     * repeats the image in both directions, with the color set to opaque white. The index must lie
     * within the active palette; the clamping in the palette buttons keeps it there.
     */
    fun didSelectedItem(index: Int) {
        when (typeColor) {
            1 -> {
                drawView.setColor(Color.parseColor(arrayColors_1[index].colorCode))
                drawView.setShader(null)

            }

            2 -> {
                val path = resources.getIdentifier(
                    arrayColors_2[index].colorCode, "drawable",
                    packageName
                )
                // The bitmap is decoded from resources again on every selection, with no caching.
                val bitmap: Bitmap = BitmapFactory.decodeResource(resources, path)
                val shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                drawView.setColor(Color.WHITE)
                drawView.setShader(shader)
            }
            else -> {
                val path = resources.getIdentifier(
                    arrayColors_3[index].colorCode, "drawable",
                    packageName
                )
                val bitmap: Bitmap = BitmapFactory.decodeResource(resources, path)
                val shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                drawView.setColor(Color.WHITE)
                drawView.setShader(shader)
            }
        }

        // Redraws the list so the adapter's highlight follows the new selection.
        collectionBrushColor.adapter!!.notifyDataSetChanged()
    }

    /**
     * Hides the palette and size pickers and wires the toolbar. Each picker frame toggles from its
     * own button and hides itself once a choice is made.
     */
    fun settingButtonColor() {
        frameButtonType.visibility = View.GONE
        btnSwitchColor.setOnClickListener {
            playSoundTouch()
            if (frameButtonType.isShown) {
                frameButtonType.visibility = View.GONE
            } else {
                frameButtonType.visibility = View.VISIBLE
            }
        }
        // Switching to palette 1 needs no clamping because it is the largest palette, with 27
        // slots. The brush itself is left unchanged until a cell is tapped.
        btnColorType1.setOnClickListener {
            playSoundTouch()
            typeColor = 1
            (collectionBrushColor.adapter as BrushAdapterCell).colors = arrayColors_1
            collectionBrushColor.adapter!!.notifyDataSetChanged()
            frameButtonType.visibility = View.GONE
        }

        btnColorType2.setOnClickListener {
            playSoundTouch()
            typeColor = 2
            // A slot past the end of this shorter palette falls back to its last slot.
            selectedItem = minOf(selectedItem, arrayColors_2.size - 1)
            (collectionBrushColor.adapter as BrushAdapterCell).selectedItem = selectedItem
            (collectionBrushColor.adapter as BrushAdapterCell).colors = arrayColors_2
            collectionBrushColor.adapter!!.notifyDataSetChanged()
            frameButtonType.visibility = View.GONE
            // This re-applies the last picked index to the new list, so the brush switches to the
            // same slot of the other palette, or to its last one.
            didSelectedItem(selectedItem)
        }

        btnColorType3.setOnClickListener {
            playSoundTouch()
            typeColor = 3
            // Example: slot 25 from palette 1 becomes 21, the last of palette 3's 22 slots, while
            // slot 5 stays 5.
            selectedItem = minOf(selectedItem, arrayColors_3.size - 1)
            (collectionBrushColor.adapter as BrushAdapterCell).selectedItem = selectedItem
            (collectionBrushColor.adapter as BrushAdapterCell).colors = arrayColors_3
            collectionBrushColor.adapter!!.notifyDataSetChanged()
            frameButtonType.visibility = View.GONE
            didSelectedItem(selectedItem)
        }

        btnSave.setOnClickListener {
            saveImage()
            playSoundTouch()
        }

        btnUndo.setOnClickListener {
            drawView.undo()
            playSoundTouch()
        }

        btnRedu.setOnClickListener {
            drawView.redo()
            playSoundTouch()
        }

        // The eraser paints opaque white with no shader, matching the white background set on
        // drawView in onCreate; it does not change drawView.isEraser.
        btnEraser.setOnClickListener {
            drawView.setShader(null)
            drawView.setColor(Color.WHITE)
            playSoundTouch()
        }

        btnBrushSize.setOnClickListener {
            playSoundTouch()
            // toggle size view
            if (frameViewSize.isShown) {
                frameViewSize.visibility = View.GONE
            } else {
                frameViewSize.visibility = View.VISIBLE
            }
        }
        frameViewSize.visibility = View.GONE
        // The three sizes are stroke widths of 5, 15 and 32, passed straight to
        // drawView.setStrokeWidth.
        btnSize1.setOnClickListener {
            playSoundTouch()
            frameViewSize.visibility = View.GONE
            drawView.setStrokeWidth(5f)
        }
        btnSize2.setOnClickListener {
            playSoundTouch()
            frameViewSize.visibility = View.GONE
            drawView.setStrokeWidth(15f)
        }
        btnSize3.setOnClickListener {
            playSoundTouch()
            frameViewSize.visibility = View.GONE
            drawView.setStrokeWidth(32f)
        }

    }

    /**
     * Loads the drawable named by the url intent extra plus _fill into imgPattern. A missing extra
     * gives the string null_fill, because Kotlin's nullable String plus renders null as null.
     */
    fun getDataImage() {
        val imageFile = intent.getStringExtra("url") + "_fill"
        val path = resources.getIdentifier(imageFile, "drawable", packageName)

        Glide.with(this)
            .load(path)
            .into(imgPattern)
    }

    /**
     * Requests the storage permission when it is missing, then shows the dialog right away without
     * waiting for the answer. On Save, the drawing cache of parrentView is captured, so the saved
     * picture is whatever parrentView currently renders, and saveBitmap writes it. The
     * interstitial follows only if it has loaded.
     */
    fun saveImage() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.i("ABC", "Permission to record denied")
            makeRequest()
        }
        AlertDialog.Builder(this).apply {
            setTitle("Message")
            setMessage("Save image to your phone?")
            setPositiveButton(
                "Save"
            ) { dialog, id ->
                parrentView.isDrawingCacheEnabled = true
                parrentView.buildDrawingCache()
                val bitmap = parrentView.drawingCache
                saveBitmap(bitmap, UUID.randomUUID().toString())

                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }
            }
            setNeutralButton(
                "Cancel"
            ) { dialog: DialogInterface, which: Int ->
            }
        }.create().show()
    }

    /**
     * Rasterises a drawable at its intrinsic size into an ARGB_8888 bitmap by drawing it onto a
     * canvas backed by that bitmap; it returns null only when an IOException is caught.
     */
    private fun getBitmapFromVectorDrawable(drawable: Drawable): Bitmap? {
        try {
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * After confirmation, clears the pattern name, the pattern image and the strokes.
     * indexImageLocal is kept, so the next arrow press or updatePattern call loads a pattern
     * again.
     */
    fun resetView() {
        AlertDialog.Builder(this).apply {
            setTitle("Message")
            setMessage("Are you sure you want to reset picture?")
            setPositiveButton(
                "Reset"
            ) { dialog, id ->
                imageLocalName = ""
                imgPattern.setImageResource(0)
                drawView.clearCanvas()
            }
            setNeutralButton(
                "Cancel"
            ) { dialog: DialogInterface, which: Int ->
            }
        }.create().show()
    }

    /**
     * Short toast helper used by saveBitmap for its result messages.
     */
    fun Context.toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, under a random UUID name, into the app-private
     * Images directory, which getDir creates when absent. Returns a Uri parsed from the file's
     * absolute path. Write errors are only printed, and the Uri is returned either way.
     */
    private fun bitmapToFile(bitmap: Bitmap): Uri { // Get the context wrapper
        val wrapper = ContextWrapper(applicationContext)
        // Initialize a new file instance to save bitmap object
        var file = wrapper.getDir("Images", Context.MODE_PRIVATE)
        file = File(file, "${UUID.randomUUID()}.jpg")
        try { // Compress the bitmap and save in jpg format
            val stream: OutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } // Return the saved bitmap uri
        return Uri.parse(file.absolutePath)
    }

    /**
     * Encodes the bitmap to PNG in memory, then writes those bytes to a new file named by a fresh
     * random UUID at the root of external storage. scanFile asks the media scanner to index the
     * file so gallery apps can list it. FileNotFoundException and other IOExceptions both end in
     * the failure toast.
     */
    fun saveBitmap(bitmap: Bitmap, imageName: String) {
        val bytes = ByteArrayOutputStream()
        try {
            // do some compression here
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
            val f = File((Environment.getExternalStorageDirectory()).toString() +
                    File.separator + UUID.randomUUID().toString() + ".jpg"
            )
            f.createNewFile()
            FileOutputStream(f).use { fo -> fo.write(bytes.toByteArray()) }
            MediaScannerConnection.scanFile(
                this, arrayOf(f.path), null, null
            )
            toast("Image saved successful.")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            toast("Image could not be saved.")
        } catch (e: IOException) {
            e.printStackTrace()
            toast("Image could not be saved.")
        }

    }

    /**
     * use closes the stream even when compress or flush throws; the IOException then passes to the
     * caller, as the annotation declares.
     */
    @Throws(IOException::class)
    private fun writeBitmap(file: File, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
        FileOutputStream(file).use { fos ->
            bitmap.compress(format, quality, fos)
            fos.flush()
        }
    }

    /**
     * Releasing the previous player first stops a sound still playing, so rapid taps restart the
     * sound instead of stacking players.
     */
    fun playSoundTouch() {
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.z_tap)
        mediaPlayer!!.isLooping = false
        mediaPlayer!!.start()
    }

    private fun setupPermissions() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.i("ABC", "Permission to record denied")
            makeRequest()
        }
    }

    /**
     * RECORD_REQUEST_CODE tags this request so a permission result callback can tell it apart from
     * others.
     */
    private fun makeRequest() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            RECORD_REQUEST_CODE
        )
    }

    /**
     * Declared after its use in makeRequest; that works because it is an instance property, set
     * when the activity object is constructed.
     */
    private val RECORD_REQUEST_CODE = 101

    /**
     * Builds the three palettes in display order. Each ColorCell pairs a name with a colorCode: a
     * hex color in the first palette, a drawable resource name in the second and third.
     * Reassigning the fields replaces the lists, and an adapter already holding an older list
     * would keep it, which is why this runs before the adapter is built.
     */
    fun setupData() {
        var insertColors = ArrayList<ColorCell>()
        insertColors.add(ColorCell("c_black", "#000000"))
        insertColors.add(ColorCell("c1_red1", "#c31a00"))
        insertColors.add(ColorCell("c1_red2", "#ff2f0f"))
        insertColors.add(ColorCell("c1_red3", "#f85e48"))
        insertColors.add(ColorCell("c2_orange1", "#ff8200"))
        insertColors.add(ColorCell("c2_orange2", "#ffa337"))
        insertColors.add(ColorCell("c3_yellow1", "#f0eb5b"))
        insertColors.add(ColorCell("c3_yellow2", "#ffff00"))
        insertColors.add(ColorCell("c4_green1", "#93ff93"))
        insertColors.add(ColorCell("c4_green2", "#00ff00"))
        insertColors.add(ColorCell("c4_green3", "#00d346"))
        insertColors.add(ColorCell("c4_green4", "#00ab39"))
        insertColors.add(ColorCell("c5_blue1", "#67c4ff"))
        insertColors.add(ColorCell("c5_blue2", "#009dff"))
        insertColors.add(ColorCell("c5_blue3", "#0a7aed"))
        insertColors.add(ColorCell("c5_blue4", "#0000ff"))
        insertColors.add(ColorCell("c6_purple1", "#ac83ff"))
        insertColors.add(ColorCell("c6_purple2", "#8250e9"))
        insertColors.add(ColorCell("c6_purple3", "#800080"))
        insertColors.add(ColorCell("c7_pink1", "#ff9cd0"))
        insertColors.add(ColorCell("c7_pink2", "#e950a0"))
        insertColors.add(ColorCell("c7_pink3", "#ff1493"))
        insertColors.add(ColorCell("c8_brown1", "#9a7d5a"))
        insertColors.add(ColorCell("c8_brown2", "#804136"))
        insertColors.add(ColorCell("c9_grey1", "#bdbdbd"))
        insertColors.add(ColorCell("c9_grey2", "#707070"))
        insertColors.add(ColorCell("c10_white", "#ffffff"))
        arrayColors_1 = insertColors

        insertColors = ArrayList()
        insertColors.add(ColorCell("pat_1", "patt_1"))
        insertColors.add(ColorCell("pat_2", "patt_2"))
        insertColors.add(ColorCell("pat_3", "patt_3"))
        insertColors.add(ColorCell("pat_4", "patt_4"))
        insertColors.add(ColorCell("pat_5", "patt_5"))
        insertColors.add(ColorCell("pat_6", "patt_6"))
        insertColors.add(ColorCell("pat_7", "patt_7"))
        insertColors.add(ColorCell("pat_8", "patt_8"))
        insertColors.add(ColorCell("pat_9", "patt_9"))
        insertColors.add(ColorCell("pat_10", "patt_10"))
        insertColors.add(ColorCell("pat_11", "patt_11"))
        insertColors.add(ColorCell("pat_12", "patt_12"))
        insertColors.add(ColorCell("pat_13", "patt_13"))
        insertColors.add(ColorCell("pat_14", "patt_14"))
        insertColors.add(ColorCell("pat_15", "patt_15"))
        insertColors.add(ColorCell("pat_16", "patt_16"))
        insertColors.add(ColorCell("pat_17", "patt_17"))
        insertColors.add(ColorCell("pat_18", "patt_18"))
        insertColors.add(ColorCell("pat_19", "patt_19"))
        insertColors.add(ColorCell("pat_20", "patt_20"))
        insertColors.add(ColorCell("pat_21", "patt_21"))
        insertColors.add(ColorCell("pat_22", "patt_22"))
        insertColors.add(ColorCell("pat_23", "patt_23"))
        insertColors.add(ColorCell("pat_24", "patt_24"))
        arrayColors_2 = insertColors

        insertColors = ArrayList()
        insertColors.add(ColorCell("git_1", "g_1"))
        insertColors.add(ColorCell("git_2", "g_2"))
        insertColors.add(ColorCell("git_3", "g_3"))
        insertColors.add(ColorCell("git_4", "g_4"))
        insertColors.add(ColorCell("git_5", "g_5"))
        insertColors.add(ColorCell("git_6", "g_6"))
        insertColors.add(ColorCell("git_7", "g_7"))
        insertColors.add(ColorCell("git_8", "g_8"))
        insertColors.add(ColorCell("git_9", "g_9"))
        insertColors.add(ColorCell("git_10", "g_10"))
        insertColors.add(ColorCell("git_11", "g_11"))
        insertColors.add(ColorCell("git_12", "g_12"))
        insertColors.add(ColorCell("git_13", "g_13"))
        insertColors.add(ColorCell("git_14", "g_14"))
        insertColors.add(ColorCell("git_15", "g_15"))
        insertColors.add(ColorCell("git_16", "g_16"))
        insertColors.add(ColorCell("git_17", "g_17"))
        insertColors.add(ColorCell("git_18", "g_18"))
        insertColors.add(ColorCell("git_19", "g_19"))
        insertColors.add(ColorCell("git_20", "g_20"))
        insertColors.add(ColorCell("git_21", "g_21"))
        insertColors.add(ColorCell("git_22", "g_22"))
        arrayColors_3 = insertColors
    }

    /**
     * Returns true only when the system returns a ConnectivityManager and its active network is
     * connected; a null active network gives false.
     */
    private fun isNetworkAvailable(): Boolean {
        var isConnected = false // Initial Value
        val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE)
        if (connectivityManager is ConnectivityManager) {
            val activeNetwork = connectivityManager.activeNetworkInfo
            isConnected = activeNetwork?.isConnected == true
        }
        return isConnected
    }
}
