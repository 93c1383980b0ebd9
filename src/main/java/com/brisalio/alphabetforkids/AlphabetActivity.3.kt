package com.brisalio.alphabetforkids

import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import java.io.IOException

class AlphabetActivity : BaseActivity() {

    private var isPlayPhonics = false

    private var phonics = ArrayList<ImageModel>()

    private var lblStep_1: TextView? = null
    private var charlkboard: ImageView? = null
    private var finger: ImageView? = null
    private var btnTryAgain: Button? = null
    private var btnBack: Button? = null
    private var btnNext: Button? = null
    private var className: ImageView? = null
    private var phonicsLetter: Button? = null
    private var phonicsWord: Button? = null
    private var phonicPlayer: MediaPlayer? = null

    private var hander = Handler()

    fun startLession(){
        // On tablets the layout uses a fixed 500dp width instead of the device width.
        var wd = widthDevice
        if (isTablet(this)){
            wd = dpsToPixels(this,500)
        }

        val lblTitleABC = findViewById<TextView>(R.id.lblTitleABC)

        lblTitleABC.text = "Learn Song ABC"

        this.lblStep_1!!.layoutParams.width = wd - dpsToPixels(this,80)
        btnTryAgain!!.translationX = (wd/2).toFloat() - dpsToPixels(this,55)
        btnTryAgain!!.translationY = heightDevice.toFloat()/2 + dpsToPixels(this,80)

        btnNext!!.translationX = (wd/2).toFloat() + dpsToPixels(this,20)
        btnNext!!.translationY = heightDevice.toFloat()/2 + dpsToPixels(this,80)

        // The image is centred on the full device width, not wd, taking it as 256dp wide.
        className!!.translationX = (widthDevice-dpsToPixels(this,256)).toFloat() / 2
        className!!.translationY = heightDevice.toFloat()/2 - dpsToPixels(this,250)
        className!!.setBackgroundResource(R.drawable.ic_singing_lession)

        this.lblStep_1!!.layoutParams.width = wd - dpsToPixels(this,80)
        this.lblStep_1!!.translationX = dpsToPixels(this,40).toFloat()
        this.lblStep_1!!.translationY = heightDevice.toFloat()/2 + dpsToPixels(this,40)

        this.btnBack!!.visibility = View.GONE
        className!!.visibility = View.VISIBLE

        this.className!!.animate().alpha(1f).setDuration(300)

        // This centres the chalkboard vertically, with its top half of 300dp above the middle of
        // the screen.
        charlkboard!!.translationY = heightDevice.toFloat()/2 - dpsToPixels(this,300) / 2
        charlkboard!!.layoutParams.height = dpsToPixels(this,300)
        charlkboard!!.visibility = View.VISIBLE

        charlkboard!!.animate().alpha(1f).setDuration(300)

        // The welcome animation starts 1s in, and the buttons below appear at 10.5s.
        hander.postDelayed(object : Runnable{
            override fun run() {
                this@AlphabetActivity.animationWellcom()
            }

        },1000)

        // After the welcome animation, bring in the lesson buttons
        hander.postDelayed(object : Runnable{
            override fun run() {
                btnTryAgain!!.visibility = View.VISIBLE
                btnNext!!.visibility = View.VISIBLE
                btnTryAgain!!.animate().alpha(1f).setDuration(300)
                btnNext!!.animate().alpha(1f).setDuration(300)
            }

        },10500)

        val mainCollection = findViewById<GridView>(R.id.mainCollection)
        mainCollection.visibility = View.GONE
    }

    fun startLearnPhonics(){
        isPlayPhonics = true

        val mainCollection = findViewById<GridView>(R.id.mainCollection)

        // The grid stays on screen during phonics but is disabled so it takes no taps.
        mainCollection.isEnabled = false

        var wd = widthDevice
        if (isTablet(this)){
            wd = dpsToPixels(this,500)
        }

        val lblTitleABC = findViewById<TextView>(R.id.lblTitleABC)

        lblTitleABC.text = "Phonic Sounds"

        btnBack!!.translationX = (wd/2) - dpsToPixels(this,95).toFloat()
        btnBack!!.translationY = heightDevice.toFloat()/2 + dpsToPixels(this,110)

        btnNext!!.translationX = (wd/2).toFloat() + dpsToPixels(this,60)
        btnNext!!.translationY = heightDevice.toFloat()/2 + dpsToPixels(this,110)

        btnTryAgain!!.translationX = (wd/2).toFloat() - dpsToPixels(this,17)
        btnTryAgain!!.translationY = heightDevice.toFloat()/2 + dpsToPixels(this,110)

        charlkboard!!.translationY = heightDevice.toFloat()/2 - dpsToPixels(this,350) / 2
        charlkboard!!.layoutParams.height = dpsToPixels(this,350)
        charlkboard!!.visibility = View.VISIBLE
        charlkboard!!.animate().alpha(1f).setDuration(300)

        className!!.translationX = (widthDevice-dpsToPixels(this,256)).toFloat() / 2
        className!!.translationY = heightDevice.toFloat()/2 - dpsToPixels(this,250)
        className!!.setBackgroundResource(R.drawable.ic_phonic_lession)

        lblStep_1!!.translationX = dpsToPixels(this,40).toFloat()
        lblStep_1!!.layoutParams.width = wd - dpsToPixels(this,80)
        lblStep_1!!.translationY = heightDevice/2.toFloat() - dpsToPixels(this,160)!!

        phonicsLetter!!.translationX = (wd/2 - dpsToPixels(this,110)).toFloat()
        phonicsLetter!!.translationY = heightDevice/2.toFloat() - dpsToPixels(this,100)!!

        phonicsWord!!.translationX = (wd/2 + dpsToPixels(this,10)).toFloat()
        phonicsWord!!.translationY = heightDevice/2.toFloat() - dpsToPixels(this,100)!!


        this.phonicsLetter!!.visibility = View.VISIBLE
        // Alpha is set to 0 with no duration, so the views are present but unseen until playPhonic
        // fades the letter and word in.
        this.phonicsLetter!!.animate().alpha(0f).setDuration(0)

        phonicsWord!!.visibility = View.VISIBLE
        phonicsWord!!.animate().alpha(0f).setDuration(0)

        btnBack!!.visibility = View.VISIBLE
        btnNext!!.visibility = View.VISIBLE
        btnTryAgain!!.visibility = View.VISIBLE
        lblStep_1!!.visibility = View.VISIBLE

        btnBack!!.animate().alpha(1f).setDuration(300)
        btnNext!!.animate().alpha(1f).setDuration(300)
        btnTryAgain!!.animate().alpha(1f).setDuration(300)
        lblStep_1!!.animate().alpha(1f).setDuration(300)

        lblStep_1!!.text = "1/42"

        hander.postDelayed(object : Runnable{
            override fun run() {
                this@AlphabetActivity.playPhonic(this@AlphabetActivity.indexPhonic)
            }

        },500)
    }

    /**
     * The index must be within 0 until phonics.size, and the entry's type and icon must be
     * non-null, or this throws. For example, index 0 of 42 entries gives the label "(type) -
     * 1/42".
     */
    fun playPhonic(index: Int){
        val totalPhonic = phonics.size
        val currentPhonic = index+1
        val dashed = phonics[index].type!!
        lblStep_1!!.text = "("+dashed+") - "+currentPhonic+"/"+totalPhonic

        // Clears every pending runnable on this handler, including the delayed first phonic and
        // the lesson's welcome and button timers, so stale callbacks cannot fire over the phonic
        // now shown.
        hander.removeCallbacksAndMessages(null)

        var wd = widthDevice
        if (isTablet(this)){
            wd = dpsToPixels(this,500)
        }

        this.phonicsWord!!.animate().alpha(0f).setDuration(0)
        this.phonicsLetter!!.animate().alpha(0f).setDuration(0)

        this.finger!!.visibility = View.VISIBLE
        this.finger!!.animate().alpha(1f).setDuration(300)
        this.finger!!.translationX = wd/2.0f-(dpsToPixels(this,250)/4)
        this.finger!!.translationY = heightDevice/2.toFloat()

        this.phonicsLetter!!.setBackgroundResource(this.getIDImage(phonics[index].icon!!))
        // The word image resource shares the letter icon's name with "_w" appended.
        this.phonicsWord!!.setBackgroundResource(this.getIDImage(phonics[index].icon!!+"_w"))

        this.phonicsLetter!!.animate().alpha(1f).setDuration(300)

        // The previous player is stopped and released first, so its sound and completion callback
        // cannot overlap the new phonic.
        if (this.phonicPlayer != null){
            this.phonicPlayer!!.stop()
            this.phonicPlayer!!.release()
            this.phonicPlayer = null
        }
        this.phonicPlayer = MediaPlayer()

        val song = this.phonics[index]!!.phonic
        // The sound is loaded from res/raw by name through an android.resource URI built from the
        // package name.
        val resourceName = "android.resource://"+getPackageName()+"/raw/"+song
        try {
            this.phonicPlayer!!.setDataSource(this,Uri.parse(resourceName))
            // When the letter sound ends, point at the word and show it
            this.phonicPlayer!!.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(mp: MediaPlayer?) {
                    // The finger moves from a quarter of 250dp left of centre to the same distance
                    // right of centre. For example, with wd = 1000px and 250dp = 500px, it goes
                    // from x = 375 to x = 625.
                    this@AlphabetActivity.finger!!.translationX = wd/2.0f + dpsToPixels(this@AlphabetActivity,250)/4
                    this@AlphabetActivity.phonicsWord!!.setBackgroundResource(this@AlphabetActivity.getIDImage(phonics[index].icon!!+"_w"))
                    this@AlphabetActivity.phonicsWord!!.animate().alpha(1f).setDuration(300)
                }
            })
            this.phonicPlayer!!.prepare()
            this.phonicPlayer!!.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

}
