package com.brisalio.alphabetforkids

import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import java.io.IOException

class AlphabetSmallActivity : BaseActivity() {

    private var hander = Handler()
    private var phonicsWord: Button? = null
    private var phonicsLetter: Button? = null
    private var btnNext: Button? = null
    private var btnTryAgain: Button? = null
    private var btnBack: Button? = null
    private var charlkboard: ImageView? = null
    private var className: ImageView? = null
    private var phonicPlayer: MediaPlayer? = null
    private var phonics: ArrayList<ImageModel> = ArrayList()
    private var isPlayPhonics=false
    private var finger: ImageView? = null
     private var lblStep_1: TextView?=null
 //=============================Start Lession========================================
      fun startLession(){

        var currentWidth=getWidthDevice()

        // On tablets the layout width is capped at 500 dp, so controls stay grouped near the left
        // instead of spreading over the screen.
        if(isTablet(this))
            currentWidth= dpsToPixels(this,500)
        findViewById<TextView>(R.id.lblTitleABC).text = "Learn Song ABC"
        lblStep_1!!.layoutParams.width = currentWidth - dpsToPixels(this,80)
        // With currentWidth 1000 px at density 2, Try Again sits at x = 500 − 110 = 390 px and
        // Next at 500 + 40 = 540 px.
        btnTryAgain!!.translationX = (currentWidth / 2 ).toFloat() - dpsToPixels(this,55)
        btnTryAgain!!.translationY = (getHeightDevice() / 2f ) + dpsToPixels(this,80)
        btnNext!!.translationX = ((currentWidth/2)).toFloat() +dpsToPixels(this,20)
        btnNext!!.translationY = (getHeightDevice() / 2f )+ dpsToPixels(this,80)
        //Class room image
        className!!.translationX = ((getWidthDevice()- dpsToPixels(this,256)) / 2f )
        className!!.translationY = (getHeightDevice() / 2f - dpsToPixels(this,250).toFloat())
        className!!.setBackgroundResource(R.drawable.ic_singing_lession)

        lblStep_1!!.layoutParams.width = currentWidth - dpsToPixels(this,80)
        lblStep_1!!.translationX = dpsToPixels(this,40).toFloat()
        lblStep_1!!.translationY = (getHeightDevice() / 2f ) + dpsToPixels(this,40)
        //Back
        btnBack!!.visibility= View.GONE
        className!!.visibility= View.VISIBLE
        className!!.animate().alpha(1.0f).duration=300
        // Centres the 300 dp chalkboard vertically: half the screen height minus half its height.
        charlkboard!!.translationY = (getHeightDevice() / 2f ) - dpsToPixels(this, 300) / 2
        charlkboard!!.layoutParams.height = dpsToPixels(this, 300)
        charlkboard!!.visibility=View.VISIBLE
        charlkboard!!.animate().alpha(1.0f).duration=300
        hander.postDelayed({

            animationWellcom()
        }, 1000)
        // startLession2() runs now only to build the Runnable; its body runs 10.5 s later, unless
        // a playPhonic call clears the handler first.
        hander.postDelayed(startLession2(), 10500)
        findViewById<GridView>(R.id.mainCollection).visibility = View.GONE
    }

    private fun startLession2(): Runnable = Runnable {
        className!!.visibility = View.GONE
        className!!.setBackgroundResource(0)
        startLearnPhonics()
    }
//============================Start phonics=================================
     fun startLearnPhonics() {

        isPlayPhonics=true

         // The grid stays disabled for the whole lesson and is re-enabled only after the last
         // item.
         findViewById<GridView>(R.id.mainCollection).isEnabled=false
         var currentWidth=getWidthDevice()
         if(isTablet(this))
             currentWidth= dpsToPixels(this,500)
        findViewById<TextView>(R.id.lblTitleABC).text = "Phonic Sounds"

        btnBack!!.translationX = ((currentWidth/2)).toFloat() - dpsToPixels(this,95)
        btnBack!!.translationY = (getHeightDevice() / 2f ) + dpsToPixels(this,110)
        btnNext!!.translationX = ((currentWidth/2)).toFloat() + dpsToPixels(this,60)
        btnNext!!.translationY = (getHeightDevice() / 2f ) + dpsToPixels(this,110)
        btnTryAgain!!.translationX = ((currentWidth/2)).toFloat() - dpsToPixels(this,17)
        btnTryAgain!!.translationY = (getHeightDevice() / 2f ) + dpsToPixels(this,110)
        charlkboard!!.translationY = (getHeightDevice() / 2f ) - dpsToPixels(this, 350) / 2
        charlkboard!!.layoutParams.height = dpsToPixels(this, 350)
        charlkboard!!.visibility=View.VISIBLE
        charlkboard!!.animate().alpha(1.0f).duration=300
        //Class room image
        className!!.translationX = ((getWidthDevice()- dpsToPixels(this,256)) / 2f )
        className!!.translationY = (getHeightDevice() / 2f - dpsToPixels(this,250).toFloat())
        className!!.setBackgroundResource(R.drawable.ic_phonic_lession)

        lblStep_1!!.translationX = dpsToPixels(this,40).toFloat()
        lblStep_1!!.layoutParams.width = currentWidth - dpsToPixels(this,80)
        lblStep_1!!.translationY = (getHeightDevice() / 2f ) - dpsToPixels(this,160)

        phonicsLetter!!.translationX =  ((currentWidth/2)  - dpsToPixels(this,110)).toFloat()
        phonicsLetter!!.translationY = (getHeightDevice() / 2f ) - dpsToPixels(this,100)
        phonicsWord!!.translationX = ((currentWidth/2)   + dpsToPixels(this,10)).toFloat()
        phonicsWord!!.translationY = (getHeightDevice() / 2f ) - dpsToPixels(this,100)

        phonicsLetter!!.visibility=View.VISIBLE
        // Zero-duration fade keeps the view laid out but invisible until playPhonic fades it in.
        phonicsLetter!!.animate().alpha(0f).duration=0
        phonicsWord!!.visibility=View.VISIBLE
        phonicsWord!!.animate().alpha(0f).duration=0

        btnBack!!.visibility=View.VISIBLE
        btnNext!!.visibility=View.VISIBLE
        btnTryAgain!!.visibility=View.VISIBLE
        lblStep_1!!.visibility=View.VISIBLE
        btnBack!!.animate().alpha(1f).duration=300
        btnNext!!.animate().alpha(1f).duration=300
        btnTryAgain!!.animate().alpha(1f).duration=300
        lblStep_1!!.animate().alpha(1f).duration=300
         lblStep_1!!.text="1/"+ "42"

        hander.postDelayed({

            playPhonic(getIndexPhonic())

        },500)
    }
    //=========================Play phonic=================================
    fun playPhonic(index: Int) {

        // index must be within 0 until phonics.size; the label shows it one-based, e.g. index 0 of
        // 42 reads "1/42".
        val max = phonics.size
        var letter = phonics[index].type!!
        lblStep_1!!.text = "("+letter+") - " + (index +1) + "/" + max
        // Clears every pending post on this handler, including the startLession2 runnable queued
        // for 10.5 s and any earlier next-item post, so only one playback chain stays live.
        hander!!.removeCallbacksAndMessages(null)

        var currentWidth=  getWidthDevice()

        if(isTablet(this))
              currentWidth= dpsToPixels(this,500)

        phonicsWord!!.animate().alpha(0f).duration=0
        phonicsLetter!!.animate().alpha(0f).duration=0
        finger!!.visibility=View.VISIBLE
        finger!!.animate().alpha(1f).duration=300
        finger!!.translationX = (currentWidth / 2.0).toFloat() -dpsToPixels(this,250)/4
        finger!!.translationY =  getHeightDevice().toFloat() /2

        phonicsLetter!!.setBackgroundResource(getIDImage(phonics.get(index).icon!!))
        // The word image uses the letter icon name plus "_w".
        phonicsWord!!.setBackgroundResource(getIDImage((phonics.get(index).icon!!)+"_w"))
        phonicsLetter!!.animate().alpha(1f).duration=300

        // The previous player is stopped and released before a new one is made, so one clip never
        // overlaps the next.
        if(phonicPlayer!=null){
            phonicPlayer!!.stop()
            phonicPlayer!!.release()
            phonicPlayer = null
        }
        phonicPlayer = MediaPlayer()
        var resourceName = phonics[index].phonic
        // Loads the raw resource by its name; the name must match a file in res/raw.
        var video = "android.resource://$packageName/raw/$resourceName"

        try {
            phonicPlayer!!.setDataSource(this, Uri.parse(video))
            // The listener is attached before start(), and it is what posts the next item, which
            // keeps the sequence going.
            phonicPlayer!!.setOnCompletionListener(playPhonicCompletion(currentWidth,index))
            phonicPlayer!!.prepare()
            phonicPlayer!!.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    //=======================Play phonic completion========================
    private fun playPhonicCompletion(currentWidth:Int,index: Int): MediaPlayer.OnCompletionListener = MediaPlayer.OnCompletionListener {


        finger!!.visibility=View.VISIBLE

        // puzzleAnswer is read with the same index as phonics, so it needs at least as many
        // entries.
        var widthDef= (phonicsWord!!.layoutParams.width- puzzleAnswer!![index].layoutParams.width)

        // Items 0, 7, 14, 21, 28 and 35 slide to the right of centre; all others slide left,
        // offset by widthDef.
        if( index %7==0){

            finger!!.animate().translationX(currentWidth/2 +dpsToPixels(this,70).toFloat()).setInterpolator(AccelerateDecelerateInterpolator()).setDuration(1500).setStartDelay(500).translationY(0f)

            puzzleAnswer!![index].animate().translationX(currentWidth/2 +dpsToPixels(this,70).toFloat()).setInterpolator(AccelerateDecelerateInterpolator()).setDuration(1500).setStartDelay(500).translationY(0f)


            if(isPlayPhonics){
                // Index 41 is the last of the 42 items counted in the "1/42" label; only here does
                // the grid become usable again.
                if(index==41){
                    hander.postDelayed({

                        // Posts can still fire after phonics mode is left, so each delayed step
                        // re-checks the flag before acting.
                        if(!isPlayPhonics) return@postDelayed
                        finger!!.visibility=View.GONE
                        findViewById<GridView>(R.id.mainCollection).isEnabled=true

                    },1000)
                }else {
                    hander.postDelayed({
                        if(!isPlayPhonics) return@postDelayed
                        playPhonic(getIndexPhonic())
                    }, 700)
                }

            }

        }else{

            finger!!.animate().translationX(currentWidth/2- dpsToPixels(this,100).toFloat() -widthDef).setInterpolator(AccelerateDecelerateInterpolator()).setDuration(1500).setStartDelay(500).translationY(0f)

            puzzleAnswer!![index].animate().translationX(currentWidth/2 - dpsToPixels(this,100).toFloat() -widthDef).setInterpolator(AccelerateDecelerateInterpolator()).setDuration(1500).setStartDelay(500)

            if(isPlayPhonics){
                hander.postDelayed({
                    if(!isPlayPhonics) return@postDelayed
                    playPhonic(getIndexPhonic())
                },1000)
            }
        }
    }

}
