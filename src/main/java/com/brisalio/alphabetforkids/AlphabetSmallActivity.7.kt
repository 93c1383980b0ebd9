package com.brisalio.alphabetforkids

import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import java.util.ArrayList

class AlphabetSmallActivity: BaseActivity(){

  var countABC = 0

  var childViews = ArrayList<View>()

  lateinit var mTTS: TextToSpeech

  private var hander = Handler()

  fun speak(text: String) {
    mTTS.setSpeechRate(0.80f)
    // QUEUE_FLUSH drops any utterance still queued or playing.
    mTTS.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
  }

  // Called once a second; countABC is the tick that decides which letter group of the song lights up.
  fun animationABCSong(){
    // Each letter group plays twice, 28 ticks apart (5/33, 10/38, 14/42, 17/45, 19/47, 27/55). Any
    // timing change must be made for both values.
    when (countABC) {
      5, 33 -> {
        // childViews must hold at least 26 views, indexes 0..25. A shorter list throws
        // IndexOutOfBoundsException inside a delayed callback, not here.
        childViews[0].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)})
        hander.postDelayed({ childViews[1].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },800L)
        hander.postDelayed({ childViews[2].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },1350L)
        hander.postDelayed({ childViews[3].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },1800L)
        hander.postDelayed({ childViews[4].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },2600L)
        hander.postDelayed({ childViews[5].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },3100L)
        hander.postDelayed({ childViews[6].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },3600L)
        // The fade-out covers every index lit so far, not only this group.
        hander.postDelayed({ for (i in 0..6) childViews[i].animate().alpha(0f).setDuration(300) },4000L)
      }
      10, 38 -> {
        childViews[7].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)})
        hander.postDelayed({ childViews[8].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },500L)
        hander.postDelayed({ childViews[9].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },1000L)
        hander.postDelayed({ childViews[10].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },1500L)
        hander.postDelayed({ childViews[11].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },2000L)
        hander.postDelayed({ childViews[12].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },2250L)
        hander.postDelayed({ childViews[13].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },2500L)
        hander.postDelayed({ childViews[14].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },2750L)
        hander.postDelayed({ childViews[15].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },3000L)
        hander.postDelayed({ for (i in 0..15) childViews[i].animate().alpha(0f).setDuration(300) },3500L)
      }
      // This group has no fade of its own. The 0..21 sweep in the next group hides it.
      14, 42 -> {
        childViews[16].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)})
        hander.postDelayed({ childViews[17].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },700L)
        hander.postDelayed({ childViews[18].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },1700L)
      }
      17, 45 -> {
        childViews[19].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)})
        hander.postDelayed({ childViews[20].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },650L)
        hander.postDelayed({ childViews[21].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },1150L)
        hander.postDelayed({ for (i in 0..21) childViews[i].animate().alpha(0f).setDuration(300) },1700L)
      }
      19, 47 -> {
        childViews[22].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)})
        hander.postDelayed({ childViews[23].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },1300L)
        hander.postDelayed({ childViews[24].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },2500L)
        hander.postDelayed({ childViews[25].let({it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(300)}) },3700L)
        hander.postDelayed({ for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300) },7000L)
      }
      // The four groups are shown again in order, 1500 ms apart: 0..6, 7..15, 16..21, 22..25. Each
      // step fades all 26 views before lighting the next group.
      27, 55 -> {
        for (i in 0..6) childViews[i].animate().alpha(1f).setDuration(300)
        hander.postDelayed({
          for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300)
          for (i in 7..15) childViews[i].animate().alpha(1f).setDuration(300)
        },1500L)
        hander.postDelayed({
          for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300)
          for (i in 16..21) childViews[i].animate().alpha(1f).setDuration(300)
        },3000L)
        hander.postDelayed({
          for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300)
          for (i in 22..25) childViews[i].animate().alpha(1f).setDuration(300)
        },4500L)
        // Only the final pass at tick 55 adds a second cycle, 2000 ms apart from 6500 to 14500 ms.
        // At tick 27, everything fades at 6000 ms instead.
        if (countABC == 55) {
          hander.postDelayed({
            for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300)
            for (i in 0..6) childViews[i].animate().alpha(1f).setDuration(300)
          }, 6500L)
          hander.postDelayed({
            for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300)
            for (i in 7..15) childViews[i].animate().alpha(1f).setDuration(300)
          },8500L)
          hander.postDelayed({
            for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300)
            for (i in 16..21) childViews[i].animate().alpha(1f).setDuration(300)
          },10500L)
          hander.postDelayed({
            for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300)
            for (i in 22..25) childViews[i].animate().alpha(1f).setDuration(300)
          },12500L)
          hander.postDelayed({
            for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300)
            for (i in 0..7) childViews[i].animate().alpha(1f).setDuration(300)
          },14500L)
        } else hander.postDelayed({ for (i in 0..25) childViews[i].animate().alpha(0f).setDuration(300) },6000L)
      }
    }
    // The method schedules itself again every 1000 ms and nothing here stops it, so countABC keeps
    // rising past 55. After that tick the when matches nothing.
    hander.postDelayed({
      countABC++
      animationABCSong()
      }, 1000L)
  }

  fun flash(v: View) {
    // A tag of "1" fades the view out. Any other tag, including a null tag, fades it in.
    if (v.tag.toString() == "1"){
      v.animate().alpha(0f).setDuration(300)
    } else {
      v.animate().alpha(1f).setDuration(800)
    }
  }

  fun flash3Repeat(v: View){
    v.animate().alpha(1f).setDuration(400L)
    hander.postDelayed(object : Runnable {

      override fun run() {
        // While speech is playing, this checks again every 200 ms before touching the view.
        if (mTTS.isSpeaking){
          hander.postDelayed(this,200)
        } else {
          if (count == 0) {
            v.animate().alpha(0f).setDuration(time)
          } else {
            // Alpha and tag change together, and "1" marks a lit view. This lets flash() decide
            // from the tag which way to fade.
            v.animate().alpha(if (even) 0f else 1f).setDuration(time)
            v.tag = if (even) "0" else "1"
            even = !even
            hander.postDelayed(this,time)
            Log.d("runable", count.toString())
          }
        }
      }

      var even = v.tag!="1"
      val time = 400L
      var count = 3
    }, 400L)
  }

}
