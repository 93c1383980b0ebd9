/*
 * Shows a picker of coloring pictures: a horizontal RecyclerView of categories above a GridView of
 * the chosen category's images, with a banner ad below. onCreate wires both adapters to
 * still-empty lists, then the first onResume calls readData, which builds the four categories in
 * memory, sizes grid cells to the screen and pushes everything into the adapters. Tapping a
 * category runs didSelectedItem, which swaps the grid's list and type, while tapping a picture
 * stores the selection in top-level variables and starts DrawingActivity. Every tap plays a sound
 * through one MediaPlayer field, which onDestroy releases.
 */
package com.brisalio.alphabetforkids

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.AdapterView.OnItemClickListener
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

var fromType = 0
/**
 * didSelectedItemGridview sets imageLocalName, indexImageLocal and currentImageListLocal just
 * before it starts DrawingActivity.
 */
var imageLocalName = ""
var indexImageLocal = 0
var currentImageListLocal: ArrayList<ImageModel> = ArrayList<ImageModel>()


class CollectionImageActivity : BaseActivity() {
    private lateinit var adView: AdView
    // Starts at 0 and becomes 1 on the first onResume, so readData, which appends to imageList
    // rather than replacing it, runs once per activity instance.
    var loaded = 0
    var mediaPlayer: MediaPlayer? = null
    // Index into imageList of the highlighted category.
    var selectedItem = 0

    // Images of the selected category. It stays empty until readData runs and is replaced whole by
    // didSelectedItem.
    var currentImageList = ArrayList<ImageModel>()
    // After readData, holds one DataModel per category in the order Alphabet, Animal, Christmas,
    // Dinosaurs.
    var imageList = ArrayList<DataModel>()
    var type: String? = "New"

    private fun loadBanner() {
        adView = AdView(this)
        findViewById<FrameLayout>(R.id.bannerParrent).addView(adView)
        adView.setAdUnitId(banner_id)
        // The ad size is computed from the container that the banner sits in.
        val adSize = adSize(findViewById<FrameLayout>(R.id.bannerParrent))
        adView.setAdSize(adSize)

        val layoutParams = findViewById<FrameLayout>(R.id.bannerParrent).layoutParams
        // If adSize returns null, the container keeps its layout height.
        if (adSize != null) {
            // The ad height is in dp. For example, 50 dp at density 2.0 gives a 100 px container.
            layoutParams.height = dpsToPixels(this, adSize.getHeight())
        }

        val adRequest = AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build()

        adView.loadAd(adRequest)
    }

    fun convertPixelsToDp(px: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // Dividing by densityDpi / 160 gives the density scale. For example, 300 px at 320 dpi
        // gives 150 dp.
        return px / (metrics.densityDpi / 160f)
    }

    fun pixelsToDps(context: Context, pixels: Int): Int {
        val resources = context.resources
        // Same conversion as convertPixelsToDp, but the result is rounded to the nearest whole dp.
        return Math.round(pixels / (resources.displayMetrics.densityDpi / 160f))
    }

    // applyDimension multiplies by the display density, and toInt then truncates. For example, 20
    // dp at density 2.625 gives 52.5, which becomes 52 px.
    fun dpsToPixels(activity: Activity, dps: Int): Int {
        val resources = activity.resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dps.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    private fun scheduleDismiss() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection_image)

        findViewById<Button>(R.id.btnHome).setOnClickListener {
            // Clears the selection state before leaving through the superclass back handler, so
            // the sound starts before this screen closes.
            isDistroy = true;
            playSoundTouch()
            super.onBackPressed()
        }
        // Runs before any data exists; the adapters get their contents later from readData in
        // onResume.
        setupCollection()
        loadBanner()
    }

    override fun onPause() {
        super.onPause()
        isFinishing
    }

    override fun onDestroy() {
        // Frees the last tap sound's player, if one was created.
        mediaPlayer?.release()
        super.onDestroy()
    }

    fun setupCollection() {
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.collectionType).setLayoutManager(layoutManager)
        // The callback moves the highlight by writing the new index into the adapter, then loads
        // that category into the grid.
        findViewById<RecyclerView>(R.id.collectionType).setAdapter(ImageTypeCell(selectedItem, 0, this, imageList) {
            selectedItem = it
            (findViewById<RecyclerView>(R.id.collectionType).adapter as ImageTypeCell).selectedItem = selectedItem
            playSoundTouch()
            didSelectedItem(selectedItem)
        })
        val imageCellAdapter = ImageCellAdapter(this, currentImageList, type)
        imageCellAdapter.isCollectionImage = true
        findViewById<GridView>(R.id.collectionImage).setAdapter(imageCellAdapter)
        findViewById<GridView>(R.id.collectionImage).setOnItemClickListener(OnItemClickListener { parent, view, position, id ->
            playSoundTouch()
            didSelectedItemGridview(position)
        })
    }

    fun didSelectedItemGridview(select: Int) {
        indexImageLocal = select
        currentImageListLocal = currentImageList
        val intentDrawingActivity = Intent(this, DrawingActivity::class.java)
        // The !! throws if the chosen image has no url_svg.
        imageLocalName = currentImageList.get(select).url_svg!!
        startActivity(intentDrawingActivity)
    }

    override fun onResume() {
        super.onResume()

        // isDistroy is cleared on every resume, but the catalogue is built only on the first one.
        isDistroy = false
        if (loaded == 0) {
            loaded = 1
            readData()
        }
    }

    fun didSelectedItem(select: Int) {
        // select must be a valid index into imageList, and that category's listImages must be
        // non-null.
        currentImageList = imageList.get(select).listImages!!
        findViewById<GridView>(R.id.collectionImage).adapter?.also {
            if (it  is ImageCellAdapter) {
                (it).imagelist = currentImageList
            }
        }

        findViewById<GridView>(R.id.collectionImage).adapter?.also {
            if (it  is ImageCellAdapter) {
                (it).type = imageList.get(select).type
            }
        }

        this.type = imageList.get(select).type
        // Redraws the category strip so the new highlight shows.
        findViewById<RecyclerView>(R.id.collectionType).adapter!!.notifyDataSetChanged()
        findViewById<GridView>(R.id.collectionImage).invalidate()
        // Setting the same adapter again makes the GridView rebuild its cells from the new list
        // and type.
        findViewById<GridView>(R.id.collectionImage).setAdapter(findViewById<GridView>(R.id.collectionImage).adapter as? ImageCellAdapter)
    }

    fun playSoundTouch() {
        // The previous player is released before a new one is created, so rapid taps keep only one
        // player alive and each sound starts from the beginning.
        if (mediaPlayer != null) {
            mediaPlayer?.release()
            mediaPlayer = null
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.z_tap)
        mediaPlayer!!.setLooping(false)
        mediaPlayer!!.start()
    }

    fun readData() {
        // get alphabet data
        var data = DataModel()
        var imageList = ArrayList<ImageModel>()
        // Alphabet gets two entries per letter, 52 in all: the letter image "alN" followed by that
        // letter's draw template. For example, j = 3 adds "al3" and then "c_draw".
        for (j in 1..26) {
            // Original letter image
            var imgModel = ImageModel()
            imgModel.type = "png"
            imgModel.url_svg = "al" + j.toString()
            imageList.add(imgModel)

            // Drawing template of the same letter
            imgModel = ImageModel()
            when (j) {
                1 -> imgModel.url_svg = "a_draw"
                2 -> imgModel.url_svg = "b_draw"
                3 -> imgModel.url_svg = "c_draw"
                4 -> imgModel.url_svg = "d_draw"
                5 -> imgModel.url_svg = "e_draw"
                6 -> imgModel.url_svg = "f_draw"
                7 -> imgModel.url_svg = "g_draw"
                8 -> imgModel.url_svg = "h_draw"
                9 -> imgModel.url_svg = "i_draw"
                10 -> imgModel.url_svg = "j_draw"
                11 -> imgModel.url_svg = "k_draw"
                12 -> imgModel.url_svg = "l_draw"
                13 -> imgModel.url_svg = "m_draw"
                14 -> imgModel.url_svg = "n_draw"
                15 -> imgModel.url_svg = "o_draw"
                16 -> imgModel.url_svg = "p_draw"
                17 -> imgModel.url_svg = "q_draw"
                18 -> imgModel.url_svg = "r_draw"
                19 -> imgModel.url_svg = "s_draw"
                20 -> imgModel.url_svg = "t_draw"
                21 -> imgModel.url_svg = "u_draw"
                22 -> imgModel.url_svg = "v_draw"
                23 -> imgModel.url_svg = "w_draw"
                24 -> imgModel.url_svg = "x_draw"
                25 -> imgModel.url_svg = "y_draw"
                26 -> imgModel.url_svg = "z_draw"
            }
            imgModel.type = "png"
            imageList.add(imgModel)
        }
        data.listImages = imageList
        data.type = "Alphabet"
        this.imageList.add(data)

        // get animals data
        data = DataModel()
        // The local imageList shadows the field, which is why the category list is reached through
        // this.imageList.
        imageList = ArrayList<ImageModel>()
        for (j in 1..20) {
            val imgModel = ImageModel()
            imgModel.type = "png"
            imgModel.url_svg = "a" + j.toString()
            imgModel.purchase = ""
            imageList.add(imgModel)
        }

        data.listImages = imageList
        data.type = "Animal"
        this.imageList.add(data)

        // get christmas data
        data = DataModel()
        imageList = ArrayList<ImageModel>()
        // Christmas has 45 pictures, "ch1" to "ch45"; Animal and Dinosaurs each have 20.
        for (j in 1..45) {
            val imgModel = ImageModel()
            imgModel.type = "png"
            imgModel.url_svg = "ch" + j.toString()
            imgModel.purchase = ""
            imageList.add(imgModel)
        }

        data.listImages = imageList
        data.type = "Christmas"
        this.imageList.add(data)

        // get dinosaurs data
        data = DataModel()
        imageList = ArrayList<ImageModel>()
        for (j in 1..20) {
            val imgModel = ImageModel()
            imgModel.type = "png"
            imgModel.url_svg = "di" + j.toString()
            imgModel.purchase = ""
            imageList.add(imgModel)
        }
        data.listImages = imageList
        data.type = "Dinosaurs"
        this.imageList.add(data)

        // The first category, Alphabet, is shown by default.
        currentImageList = this.imageList.get(0).listImages!!
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // Width available after a 20 dp margin. For example, a 1080 px phone at density 2.625
        // gives 1080 - 52 = 1028.
        var widthPerImage = (width - dpsToPixels(this, 20))
        val collumnCount: Int
        if (isTablet(this)) {
            collumnCount = 5
            findViewById<GridView>(R.id.collectionImage).setNumColumns(collumnCount)
            // Tablets use 5 columns, which removes four 20 dp gaps and 6 px more before dividing
            // by 5.
            widthPerImage = (widthPerImage - (collumnCount - 1) * dpsToPixels(this, 20) - 6) / collumnCount
        } else {
            collumnCount = 2
            findViewById<GridView>(R.id.collectionImage).setNumColumns(collumnCount)
            // Continuing the phone example: (1028 - 52 - 6) / 2 = 485 px per cell.
            widthPerImage = (widthPerImage - (collumnCount - 1) * dpsToPixels(this, 20) - 6) / collumnCount
        }

        // Cells are 1.4 times as tall as they are wide, so 485 px gives 679 px.
        val heightPerImage = (widthPerImage *1.4).toInt()

        // Pushes the first category's list and type into the grid adapter, along with isCalWith
        // and the computed cell size.
        findViewById<GridView>(R.id.collectionImage).adapter?.also {
            if (it is ImageCellAdapter) {
                (it).imagelist = currentImageList
            }
            if (it is ImageCellAdapter) {
                (it).type = this.imageList.get(0).type
            }
            if (it is ImageCellAdapter) {
                (it).isCalWith = true
            }
            if (it is ImageCellAdapter) {
                (it).widthItem = widthPerImage
            }
            if (it is ImageCellAdapter) {
                (it).heightItem = heightPerImage
            }
        }
        this.type = this.imageList.get(0).type
        // Gives the category strip the full list and sets its adapter again so it redraws.
        findViewById<RecyclerView>(R.id.collectionType).adapter?.also {
            if (it is ImageTypeCell) {
                (it).dataImage = this.imageList
            }
            findViewById<RecyclerView>(R.id.collectionType).invalidate()
            findViewById<RecyclerView>(R.id.collectionType).setAdapter(it as? ImageTypeCell)
        }

        findViewById<GridView>(R.id.collectionImage).invalidate()
        // Setting the grid adapter again and notifying the strip make both views rebuild from the
        // loaded data.
        findViewById<GridView>(R.id.collectionImage).setAdapter(findViewById<GridView>(R.id.collectionImage).adapter as? ImageCellAdapter)
        findViewById<RecyclerView>(R.id.collectionType).adapter?.notifyDataSetChanged()
    }
}
