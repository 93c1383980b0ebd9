package com.brisalio.alphabetforkids

import android.media.MediaPlayer
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdView
import java.util.ArrayList

class AlphabetActivity : BaseActivity() {
    var mediaPlayer: MediaPlayer? = null
    var phonicPlayer: MediaPlayer? = null
    private var adView: AdView? = null
    var isPlayPhonics = false
    var indexPhonic = 0
    var btnNext: Button? = null
    var btnBack: Button? = null
    var btnPlaySong: Button? = null
    var btnTryAgain: Button? = null
    var className: ImageView? = null
    var lblWellcome: TextView? = null
    var charlkboard: ImageView? = null
    var phonicsLetter: Button? = null
    var phonicsWord: Button? = null
    var lblPhonicsNumber: TextView? = null

    var phonics = ArrayList<ImageModel>()
    var alphalbets = ArrayList<String>()
    var currentLevel = 1
    var numberOfRow = 4
    var numberOfColum = 4
    var count = 1
    var currentList = ArrayList<String>()
    var widthItem = 0f
    var loaded = false
    var countABC = 0
    var listSelected = ArrayList<Int>()
    var first = ""
    var listCorrect = ArrayList<Int>()
    var indexAnimation = -1
    /**
     * Handler() with no argument binds to the Looper of the thread that constructs this activity,
     * so posted work runs on that thread.
     */
    var hander = Handler()
    var totalSecond: Int = 50
    var stepIndex = 0
    var finger: ImageView? = null
    var childViews = ArrayList<View>()
    var childViewsBall = ArrayList<View>()
    var lblStep_1: TextView? = null
    /**
     * Reading mTTS before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before any speech call.
     */
    lateinit var mTTS: TextToSpeech

    var step = 0

    var countStep = 1
    var onSoundABC = true

}
