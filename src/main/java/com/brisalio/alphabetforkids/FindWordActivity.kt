/*
 * Runs a spelling puzzle: a word is drawn from a fixed pool, its letters fill the columns of
 * gridQuetion, and the same letters, shuffled, sit on up to five draggable answer buttons below
 * it. settingQuestion calls dataQuestion to pick the word and build questions and currentList,
 * sizes the grid and buttons from the screen width, and then starts the looping solution hint.
 * touchEvent drags a copy of a button's image in imgMove. On release, checkPosition maps the drop
 * point to a grid column and accepts it only if the letters match. answersCorrect records the
 * filled columns, and once it covers every letter the board animates out and settingQuestion
 * builds the next word.
 */
package com.brisalio.alphabetforkids

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.widget.Button

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import kotlinx.android.synthetic.main.activity_find_word.*

import java.io.IOException
import java.util.Locale

/**
 * This is a top-level var, so every screen in the process shares one value.
 */
// 1 while the solution hint keeps animating; a touch on an answer stops it
var solutionAddPuzz : Int = 1

class FindWordActivity : BaseActivity() {
    /**
     * A single player for effect sounds; playSoundWithName stops and releases it before each new
     * sound, so a new sound cuts off the one still playing.
     */
    var mediaPlayer: MediaPlayer? = null;
    /**
     * Top-left of imgMove after the latest ACTION_MOVE, in parrentView coordinates; only
     * ACTION_MOVE updates it, and checkPosition adds half a tile to get the drop centre.
     */
    var yLast = 0f
    var xLast = 0f
    /**
     * Where imgMove was placed on ACTION_DOWN, over its button; a rejected drop animates back to
     * this spot.
     */
    var yStart = 0f
    var xStart = 0f
    lateinit var mTTS: TextToSpeech
    var indexSelected = 0
    var isMove = false
    var widthItem = 0f
    /**
     * Full width of one grid column in pixels, set by settingQuestion; the answer buttons and
     * imgMove are this width minus 8dp.
     */
    var itemWidth = 0
    var loaded = false
    var alphalbets = ArrayList<String>()
    var currentLevel = 1
    var numberOfRow = 4
    var numberOfColum = 4
    var count = 1
    /**
     * Drawable names for the answer tiles: each letter of the word, lowercased and doubled ('D'
     * gives "dd"), in shuffled order. Entry i is the background of buttonAns(i+1) and matches
     * touch index i.
     */
    var currentList = ArrayList<String>()
    var check = false
    /**
     * Letters of the current word in their original case, one per grid column; its size (3 to 5)
     * picks the layout and hit-test branch.
     */
    var questions = ArrayList<String>()
    var listSelected = ArrayList<String>()
    var first = ""
    var listCorrect = ArrayList<Int>()
    var familys = ArrayList<String>()
    var colors = ArrayList<String>()
    var schools = ArrayList<String>()
    var describe = ArrayList<String>()
    var bodys = ArrayList<String>()
    var items = ArrayList<String>()
    var fruits = ArrayList<String>()
    /**
     * Hint flag toggled by btnAutoStop and copied into the question adapter.
     */
    var onSuggest: Boolean = true
    private lateinit var adView: AdView
    /**
     * Every word from initData; listQuestionPlay is a copy that dataQuestion uses up, so no word
     * repeats until all have been played and the copy is refilled.
     */
    var allQuestion = ArrayList<String>();
    var listQuestionPlay = ArrayList<String>();
    /**
     * Text sent to the speech engine: "Find Word " followed by the word.
     */
    var currentQuestion = ""
    /**
     * Grid column indices already filled in this round; when its size reaches questions.size the
     * round ends.
     */
    var answersCorrect = ArrayList<Int>();

    /**
     * Creates the banner at runtime inside bannerParrent and sizes it with adSize from the base
     * class. When that size is not null, it sets the container height to the ad height converted
     * from dp to pixels, then loads a request.
     */
    private fun loadBanner() {
        adView = AdView(this);

        bannerParrent.addView(adView);
        adView.adUnitId = banner_id
        val size = adSize(bannerParrent)
        adView.setAdSize(size);
        val params = bannerParrent.layoutParams;
        if (size != null) {
            params.height = dpsToPixels(this, size.height)
        }
        val adRequest = AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build()
        adView.loadAd(adRequest)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_word)
        loadBanner();
        // Order matters here: initData must fill the word pool before settingQuestion draws from
        // it, and mTTS must be assigned before settingQuestion, because dataQuestion calls speak
        // on this lateinit property.
        initData();
        // Initialisation is asynchronous; only a status other than ERROR sets US English at 0.8
        // speed.
        mTTS = TextToSpeech(applicationContext, TextToSpeech.OnInitListener { status ->
            if (status != TextToSpeech.ERROR) {
                mTTS.language = Locale.US
                mTTS.setSpeechRate(0.8f)
                // The first word was asked for before the engine was ready.
                mTTS.speak(currentQuestion, TextToSpeech.QUEUE_FLUSH, null)
            }
        })
        mainCollection.adapter = ImageAdapter(this, currentList, "")
        mainCollection.setOnItemClickListener { parent, view, position, id ->
            didSelectedItemGridview(position)
        }
        // Both adapters are built with the field lists as they stand now; settingQuestion later
        // pushes the word's letters into the question adapter.
        gridQuetion.adapter = ImageAdapterQuestion(this, questions, "")
        gridQuetion.setOnItemClickListener { parent, view, position, id ->
            didSelectedItemGridviewQuestion(position)
        }
        // Plays the tap sound and leaves through the base onBackPressed.
        btnHome.setOnClickListener {
            playSoundWithName("z_tap")
            super.onBackPressed()
        }


        settingQuestion()
        btnAuto.setOnClickListener {
        }
        // Toggles the hint flag and its icon, then hands the flag to the question adapter. Setting
        // the adapter again makes the grid rebuild its cells, so the change shows.
        btnAutoStop.setOnClickListener {
            playSoundWithName("z_tap")
            if (onSuggest) {
                onSuggest = false;
                btnAutoStop.setBackgroundResource(R.drawable.ic_not_suggest)

            } else {
                onSuggest = true;
                btnAutoStop.setBackgroundResource(R.drawable.ic_sugest)
            }
            var ads = gridQuetion.adapter as? ImageAdapterQuestion
            ads?.onSuggest = onSuggest;
            gridQuetion.invalidate();
            gridQuetion.adapter = ads
        }
        // Repeats the current prompt and flushes anything still queued.
        btnSong.setOnClickListener {
            playSoundWithName("z_tap")
            mTTS.speak(currentQuestion, TextToSpeech.QUEUE_FLUSH, null)
        }
        setListener()
    }
    /**
     * Each answer button passes its fixed index, 0 to 4, to touchEvent; that index selects the
     * tile name in currentList.
     */
    fun setListener(){
        buttonAns1.setOnTouchListener { v, event ->  touchEvent(v, event, buttonAns1, 0)   }
        buttonAns2.setOnTouchListener { v, event ->  touchEvent(v, event, buttonAns2, 1)   }
        buttonAns3.setOnTouchListener { v, event ->  touchEvent(v, event, buttonAns3, 2)   }
        buttonAns4.setOnTouchListener { v, event ->  touchEvent(v, event, buttonAns4, 3)   }
        buttonAns5.setOnTouchListener { v, event ->  touchEvent(v, event, buttonAns5, 4)   }
    }

    override fun onPause() {
        super.onPause()
        isFinishing
    }


    override fun onResume() {
        super.onResume()
    }

    fun setupData() {
    }

    /**
     * Drives one drag of an answer tile. DOWN hides the hint, stops its loop and places imgMove
     * over the button. MOVE hides the button and keeps imgMove centred on the finger. UP asks
     * checkPosition whether the drop fills a matching grid column. Returns the view's own
     * onTouchEvent result, or true when v is null.
     */
    fun touchEvent(v: View?, event: MotionEvent?, btn: Button, index: Int): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                var pDt = checkPosition(index)
                if (pDt.check == true){
                    // pDt.index is the column just filled; the adapter receives the whole list and
                    // is set again so that the grid redraws.
                    answersCorrect.add(pDt.index);
                    playSoundWithName("tap_correct");
                    var ads = gridQuetion.adapter as? ImageAdapterQuestion
                    ads?.listCorrect = answersCorrect;
                    gridQuetion.invalidate();
                    gridQuetion.adapter = ads

                    Handler().postDelayed({
                        imgMove.visibility = View.GONE
                        btn.visibility = View.GONE

                    }, 10)
                    // Every letter has been placed: the grid flashes, chalkboard and viewBgAnswer
                    // zoom out at 2.5 s, and at 3.5 s the next word is built and both zoom back
                    // in.
                    if (answersCorrect.size == questions.size){
                        lblQuestion.text = "You completed puzzle world"
                        playSoundWithName("win")
                        YoYo.with(Techniques.Flash).duration(1500).repeat(0).playOn(gridQuetion)
                        Handler().postDelayed({
                            YoYo.with(Techniques.ZoomOutUp).duration(1000).repeat(0).playOn(chalkboard)
                            YoYo.with(Techniques.ZoomOutUp).duration(1000).repeat(0).playOn(viewBgAnswer)
                            Handler().postDelayed({
                                // settingQuestion runs while both views are zoomed out, so the new
                                // layout appears with the zoom-in; it also makes visible again the
                                // buttons hidden during this round.
                                settingQuestion()
                                YoYo.with(Techniques.ZoomInUp).duration(1000).repeat(0).playOn(chalkboard)
                                YoYo.with(Techniques.ZoomInUp).duration(1000).repeat(0).playOn(viewBgAnswer)
                            }, 1000)


                        }, 2500)
                    }

                }else{
                    playSoundWithName("wrong")
                    // Only a dragged tile has to slide back. The 210 ms delay lets the 200 ms
                    // return finish before the button reappears under it.
                    if (isMove){
                        imgMove.animate().x(xStart).y(yStart).setDuration(200)
                    }
                    Handler().postDelayed({
                        imgMove.visibility = View.GONE
                        btn.visibility = View.VISIBLE
                    }, 210)

                }
            }
            MotionEvent.ACTION_DOWN -> {
                imgSolution.visibility = View.GONE
                imgMove.visibility = View.VISIBLE
                solutionAddPuzz = 0
                isMove = false
                indexSelected = (event.x / itemWidth).toInt()
                // The button index picks the same currentList entry that settingQuestion used for
                // that button's background, so the dragged copy shows the same image.
                var resID = resources.getIdentifier(currentList[index], "drawable", packageName)
                imgMove.setBackgroundResource(resID)
                imgMove.layoutParams.width = itemWidth - dpsToPixels(this, 8)
                imgMove.layoutParams.height = itemWidth - dpsToPixels(this, 8)
                imgMove.bringToFront()
                imgMove.invalidate()
                // Button x/y are relative to viewBgAnswer, so its offset is added to place imgMove
                // in the outer layout; xStart/yStart keep this spot for the snap-back.
                var xpar = viewBgAnswer.x
                var ypar = viewBgAnswer.y
                var xMain = mainCollection.left
                var yMain = mainCollection.top
                var x = btn.x + xpar
                var y = btn.y + ypar
                imgMove.x = x
                imgMove.y = y
                xStart = x
                yStart = y

            }
            MotionEvent.ACTION_MOVE -> {
                isMove = true
                btn.visibility = View.GONE
                // event.x/y are relative to btn; convertPoint moves them into parrentView
                // coordinates, and subtracting half a column centres the tile on the finger.
                // Example: a touch 50 px into a button whose screen origin is 300 px right of
                // parrentView's gives x 350. With itemWidth 175, itemWidth/2 is the integer 87, so
                // imgMove's left becomes 263.
                var p = Point(event.x.toInt(), event.y.toInt())
                var p2 = convertPoint(p, btn, parrentView)
                imgMove.animate().x(p2.x.toFloat()-itemWidth/2).y(p2.y.toFloat()-itemWidth/2).setDuration(0)
                xLast = p2.x.toFloat()-itemWidth/2
                yLast = p2.y.toFloat()-itemWidth/2
            }
        }
            return v?.onTouchEvent(event) ?: true
        }
        fun checkAnswer (index: Int,  answers:ArrayList<String>) : Boolean{
                var y = gridQuetion.y + chalkboard.y
                var x = gridQuetion.x + chalkboard.x
                if (questions.size == 3){

                }else{

                }
                return false;
        }
        /**
         * Decides whether the tile from button index, dropped at its last drag position, lands on
         * an unfilled grid column whose letter matches. Returns PositionData(false, 0) when it
         * does not.
         */
        fun checkPosition(index: Int): PositionData  {
            var posData = PositionData(false, 0)
                // The grid's rectangle is gridQuetion's bounds shifted by chalkboard's left/top.
                var xPar = chalkboard.left
                var yPar = chalkboard.top
                var x1 = gridQuetion.left + xPar
                var x2 = gridQuetion.width + x1
                var y1 = gridQuetion.top  + yPar
                var y2 = gridQuetion.height + y1
                // The drop point is the centre of the dragged tile: its last top-left corner plus
                // half its size, which is the column width minus 8dp.
                var w = itemWidth - dpsToPixels(this, 8)
                var x = xLast + w/2
                var y = yLast + w/2
                var p = Point(x.toInt(), y.toInt())
                var p2 = convertPoint(p, parrentView, gridQuetion)
                // check is in area
                if (!(x >= x1 && x <= x2 && y >= y1 && y <= y2)){
                    // Reached when the drop centre is outside the grid rectangle; the result stays
                    // as no match.
                    Log.d("Invalid","Invalid")
                }else{
                    var itemSelect = currentList[index];
                    // Tile names are the letter doubled and lowercased, so their first character
                    // is the letter. It is compared with the column's letter lowercased, so in
                    // "Daddy" any "dd" tile fits column 0, 2 or 3.
                    var f = itemSelect.first().toString();
                    // The grid is split into questions.size equal columns. The chain takes the
                    // first column whose right edge is at or beyond x and that answersCorrect does
                    // not yet hold, so a drop over a filled column falls through to the next
                    // unfilled column on its right. Example: 4 letters, grid width 718, x1 100:
                    // the columns end at 279.5, 459, 638.5 and 818, so x 300 is tested against
                    // column 1.
                    if (questions.size == 3){
                        var w1 = gridQuetion.width / 3.0
                        if ( x <= ((1 * w1 + x1).toDouble() ) && !checkAnswExit(0, answersCorrect)){
                            if (f == questions[0].toLowerCase())  {
                                Log.d("Valid","Valid 1")
                                posData.check = true
                                posData.index = 0
                            }
                        }
                        else if ( x <= ((2 * w1 + x1).toDouble() ) && !checkAnswExit(1, answersCorrect) ){
                            if (f == questions[1].toLowerCase())  {
                                Log.d("Valid","Valid 2")
                                posData.check = true
                                posData.index = 1
                            }
                        }
                        else if ( x <= ((3 * w1 + x1).toDouble() ) && !checkAnswExit(2, answersCorrect) ){
                            if (f == questions[2].toLowerCase())  {
                                Log.d("Valid","Valid 3")
                                posData.check = true
                                posData.index = 2
                            }
                        }
                    }else if (questions.size == 4){
                        var w1 = gridQuetion.width / 4.0
                        if ( x <= ((1 * w1 + x1).toDouble() ) && !checkAnswExit(0, answersCorrect) ){
                            if (f == questions[0].toLowerCase())  {
                                Log.d("Valid","Valid 1")
                                posData.check = true
                                posData.index = 0
                            }
                        }
                        else if ( x <= ((2 * w1 + x1).toDouble() ) && !checkAnswExit(1, answersCorrect) ){
                            if (f == questions[1].toLowerCase())  {
                                Log.d("Valid","Valid 2")
                                posData.check = true
                                posData.index = 1
                            }
                        }
                        else if ( x <= ((3 * w1 + x1).toDouble() ) && !checkAnswExit(2, answersCorrect) ){
                            if (f == questions[2].toLowerCase())  {
                                Log.d("Valid","Valid 3")
                                posData.check = true
                                posData.index = 2
                            }
                        }else if ( x <= ((4 * w1 + x1).toDouble() ) && !checkAnswExit(3, answersCorrect) ){
                            if (f == questions[3].toLowerCase())  {
                                Log.d("Valid","Valid 4")
                                posData.check = true
                                posData.index = 3
                            }
                        }
                    }
                    else{
                        // Any size other than 3 or 4 is handled as five columns; every word in
                        // initData has three to five letters.
                        var w1 = gridQuetion.width / 5.0
                        if ( x <= ((1 * w1 + x1).toDouble() ) && !checkAnswExit(0, answersCorrect)){
                            if (f == questions[0].toLowerCase())  {
                                Log.d("Valid","Valid 1")
                                posData.check = true
                                posData.index = 0

                            }
                        }
                        else if ( x <= ((2 * w1 + x1).toDouble() ) && !checkAnswExit(1, answersCorrect) ){
                            if (f == questions[1].toLowerCase())  {
                                Log.d("Valid","Valid 2")
                                posData.check = true
                                posData.index = 1

                            }
                        }
                        else if ( x <= ((3 * w1 + x1).toDouble() ) && !checkAnswExit(2, answersCorrect) ){
                            if (f == questions[2].toLowerCase())  {
                                Log.d("Valid","Valid 3")
                                posData.check = true
                                posData.index = 2

                            }
                        }else if ( x <= ((4 * w1 + x1).toDouble() ) && !checkAnswExit(3, answersCorrect) ){
                            if (f == questions[3].toLowerCase())  {
                                Log.d("Valid","Valid 4")
                                posData.check = true
                                posData.index = 3

                            }
                        }else if ( x <= ((5 * w1 + x1).toDouble() ) && !checkAnswExit(4, answersCorrect) ){
                            if (f == questions[4].toLowerCase())  {
                                Log.d("Valid","Valid 5")
                                posData.check = true
                                posData.index = 4

                            }
                        }
                    }

                }
            Log.d("Point",p2.toString())
                return posData
        }
       /**
        * True when i is already in list; an empty list gives false without looping.
        */
       fun checkAnswExit(i:Int, list: ArrayList<Int>): Boolean{
           if (list.size > 0){
               for (j in list){
                   if (j == i){
                       return true
                   }
               }
           }
           return false
       }
    /**
     * Translates a point from fromView's coordinates to toView's using both screen origins:
     * fromOrigin minus toOrigin plus point. Example: fromView at (200, 900), toView at (0, 150)
     * and point (30, 40) give (230, 790).
     */
    fun convertPoint(fromPoint: Point, fromView: View, toView: View): Point {

        val fromXY = IntArray(2)
        val toXY = IntArray(2)

        fromView.getLocationOnScreen(fromXY)
        toView.getLocationOnScreen(toXY)
        val finalX = (fromXY[0] - toXY[0] + fromPoint.x)
        val finalY = (fromXY[1] - toXY[1] + fromPoint.y)

        return Point(finalX, finalY)
    }

    /**
     * Sets up the hint for where the word's first letter goes: it finds the tile named after that
     * letter doubled and animates imgSolution from that button to the first grid column.
     */
    fun solution() {
        // show solution
        var firstP = questions.first()
        var first = firstP.toLowerCase()
        var firstS = first + first
        var last = currentList.size - 1
        var i = 0;
        // Lowercasing matches how dataQuestion built currentList, which holds every letter of the
        // word, so the first letter's tile is found; i stays 0 if nothing matches.
        if (last >= 0) {
            for (j in 0..last) {
                if (currentList[j] == firstS) {
                    i = j
                    break
                }
            }
        }
       // These locals shadow the xLast/yLast fields, so building the hint leaves the drag position
       // that checkPosition reads untouched.
       var xLast:Float = 0.0f;
        var yLast:Float = 0.0f;
        // The target is the first grid column and the start is the chosen button plus
        // viewBgAnswer's offset; both are shifted by a third of a column.
        var  x =  chalkboard.left  + gridQuetion.left + itemWidth/3
        var  y =  chalkboard.top  + gridQuetion.top + itemWidth/3

        if (i == 0){
             xLast = (buttonAns1.x + itemWidth/3) + viewBgAnswer.x
             yLast = buttonAns1.y + itemWidth/3 + viewBgAnswer.y
        }
        else if (i==1){
             xLast = (buttonAns2.x  +  itemWidth/3) +  viewBgAnswer.x
             yLast = buttonAns2.y + itemWidth/3 + viewBgAnswer.y
        }
        else if (i==2){
             xLast = (buttonAns3.x + itemWidth/3) + viewBgAnswer.x
             yLast = buttonAns3.y + itemWidth/3 + viewBgAnswer.y

        }
        else if (i==3){
             xLast = (buttonAns4.x + itemWidth/3) + viewBgAnswer.x
             yLast = buttonAns4.y + itemWidth/3 + viewBgAnswer.y

        }else{
             // Indices 4 and above use buttonAns5.
             xLast = (buttonAns5.x + itemWidth/3) + viewBgAnswer.x
             yLast = buttonAns5.y + itemWidth/3 + viewBgAnswer.y

        }
        imgSolution.layoutParams.width = itemWidth
        imgSolution.layoutParams.height = itemWidth
        imgSolution.bringToFront()
        imgSolution.invalidate()
        imgSolution.visibility = View.VISIBLE
        animationSolution(x.toFloat(), y.toFloat(), xLast, yLast)
    }

    /**
     * While solutionAddPuzz is 1, it jumps imgSolution back to the tile, glides it over 1300 ms to
     * the grid, then checks the flag again after 1300 ms to repeat or hide. As solution passes
     * them, x/y is the destination and xStart/yStart is the origin.
     */
    fun animationSolution(x: Float, y: Float, xStart: Float, yStart: Float) {
        if (solutionAddPuzz == 1) {
            imgSolution.x = xStart
            imgSolution.y = yStart
            imgSolution.animate()
                    .x(x)
                    .y(y)
                    .setDuration(1300)
            Handler().postDelayed({
                if (solutionAddPuzz == 1) {
                    animationSolution(x, y, xStart, yStart)
                } else {
                    imgSolution.visibility = View.GONE
                    imgSolution.clearAnimation()
                }
            }, 1300)
        }else{
            imgSolution.visibility = View.GONE
            imgSolution.clearAnimation()
        }
    }

    fun didSelectedItemGridview(select: Int) {
    }

    fun didSelectedItemGridviewQuestion(select: Int) {
    }

    /**
     * Divides by the density scale, densityDpi/160: 300 px at 480 dpi gives 100 dp.
     */
    fun convertPixelsToDp(px: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        val dp = px / (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        return dp
    }
    fun animalFadeInOut() {
        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.interpolator = DecelerateInterpolator()
        fadeIn.duration = 3000
        val fadeOut = AlphaAnimation(1f, 0f)
        fadeOut.interpolator = AccelerateInterpolator()
        fadeOut.startOffset = 1000
        fadeOut.duration = 1000

        val animation = AnimationSet(false)
        animation.addAnimation(fadeIn)
        mainCollection.setAnimation(animation)
        gridQuetion.setAnimation(animation)
    }

    /**
     * Builds a round: picks the word through dataQuestion, sizes the board from the display width,
     * refreshes the question adapter, sizes and places the answer buttons, and after 1 s starts
     * the hint.
     */
    fun settingQuestion() {
        // Setup layout
        dataQuestion()
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val widthReal = metrics.widthPixels
        val heighReal = metrics.heightPixels
        var size  = 0
        var width = 0
        // When isTablet is false the board is the screen width minus 30dp; otherwise it is a fixed
        // 500 px.
        if(!isTablet(this)){
            size = questions.size;
            width = widthReal - dpsToPixels(this, 30);

        }else{
            size = questions.size;
            width = 500 ;

        }
        gridQuetion.numColumns = questions.size;
        var widtItem = (width - (size - 1) * dpsToPixels(this, 2) -
                dpsToPixels(this, 30))/ size

        // The per-letter width is replaced by the five-column width whenever size is 5 or less,
        // which covers every word here, so columns keep the same width whatever the word length.
        // Example: a 1080 px screen at density 3 gives width 990 and an item of (990 − 24 − 90)/5
        // = 175, so a 4-letter grid is 4·175 + 3·6 = 718 px wide.
        if (size <= 5){
            widtItem = (width - 4 * dpsToPixels(this, 2) -
                    dpsToPixels(this, 30))/ 5
        }
        chalkboard.layoutParams.width = width;
        viewBgAnswer.layoutParams.width = width;
        var widthGird = (size) * widtItem +  (size - 1) * dpsToPixels(this, 2)
        var layoutGird = gridQuetion.layoutParams
        layoutGird.width = widthGird;
        gridQuetion.layoutParams = layoutGird
        gridQuetion.isVerticalScrollBarEnabled = false
        gridQuetion.isHorizontalScrollBarEnabled = false
        // The adapter receives the new letters and cleared state and is set again so the grid
        // redraws; listCorrect is reset here just as dataQuestion resets answersCorrect.
        var ads = gridQuetion.adapter as? ImageAdapterQuestion
        ads?.imagelist = questions;
        ads?.onSuggest = true;
        ads?.listCorrect = ArrayList<Int>();
        ads?.widthItem = widtItem;
        ads?.listSelect = ArrayList<String>();
        gridQuetion.invalidate();
        gridQuetion.adapter = ads
        // itemWidth keeps the full column width, while the buttons get 8dp less.
        itemWidth = widtItem;
        widtItem = widtItem - dpsToPixels(this, 8)
        buttonAns1.layoutParams.width = widtItem
        buttonAns1.layoutParams.height = widtItem
        buttonAns2.layoutParams.width = widtItem
        buttonAns2.layoutParams.height = widtItem
        buttonAns3.layoutParams.width = widtItem
        buttonAns3.layoutParams.height = widtItem
        buttonAns4.layoutParams.width = widtItem
        buttonAns4.layoutParams.height = widtItem
        buttonAns5.layoutParams.width = widtItem
        buttonAns5.layoutParams.height = widtItem
        // Each button is centred in its own equal slice of the board width. With width 990 and 3
        // letters, each slice is 330 and a 151 px button starts at 165 − 75.5 = 89.5. Visibility
        // is reset here for every used button, which brings back buttons hidden after correct
        // drops in the last round.
        if (size == 3){
            buttonAns1.visibility = View.VISIBLE
            buttonAns2.visibility = View.VISIBLE
            buttonAns3.visibility = View.VISIBLE
            buttonAns4.visibility = View.GONE
            buttonAns5.visibility = View.GONE
            var divWidth = width / 3.0
            buttonAns1.x = (divWidth/2 - widtItem/2.0).toFloat()
            buttonAns2.x = (divWidth + divWidth/2 - widtItem/2.0).toFloat()
            buttonAns3.x = (2*divWidth + divWidth/2 - widtItem/2.0).toFloat()
            // Backgrounds come from currentList in order, the same entries touchEvent uses by
            // index.
            var resource1 = resources.getIdentifier(currentList[0], "drawable", packageName)
            var resource2 = resources.getIdentifier(currentList[1], "drawable", packageName)
            var resource3 = resources.getIdentifier(currentList[2], "drawable", packageName)
            buttonAns1.setBackgroundResource(resource1)
            buttonAns2.setBackgroundResource(resource2)
            buttonAns3.setBackgroundResource(resource3)
        }else if(size == 4){
            buttonAns1.visibility = View.VISIBLE
            buttonAns2.visibility = View.VISIBLE
            buttonAns3.visibility = View.VISIBLE
            buttonAns4.visibility = View.VISIBLE
            buttonAns5.visibility = View.GONE
            var divWidth = width / 4.0
            buttonAns1.x = (divWidth/2 - widtItem/2.0).toFloat()
            buttonAns2.x = (divWidth + divWidth/2 - widtItem/2.0).toFloat()
            buttonAns3.x = (2*divWidth + divWidth/2 - widtItem/2.0).toFloat()
            buttonAns4.x = (3*divWidth + divWidth/2 - widtItem/2.0).toFloat()
            var resource1 = resources.getIdentifier(currentList[0], "drawable", packageName)
            var resource2 = resources.getIdentifier(currentList[1], "drawable", packageName)
            var resource3 = resources.getIdentifier(currentList[2], "drawable", packageName)
            var resource4 = resources.getIdentifier(currentList[3], "drawable", packageName)
            buttonAns1.setBackgroundResource(resource1)
            buttonAns2.setBackgroundResource(resource2)
            buttonAns3.setBackgroundResource(resource3)
            buttonAns4.setBackgroundResource(resource4)
        }else if(size == 5){
            buttonAns1.visibility = View.VISIBLE
            buttonAns2.visibility = View.VISIBLE
            buttonAns3.visibility = View.VISIBLE
            buttonAns4.visibility = View.VISIBLE
            buttonAns5.visibility = View.VISIBLE
            var divWidth = width / 5.0
            buttonAns1.x = (divWidth/2 - widtItem/2.0).toFloat()
            buttonAns2.x = (divWidth + divWidth/2 - widtItem/2.0).toFloat()
            buttonAns3.x = (2*divWidth + divWidth/2 - widtItem/2.0).toFloat()
            buttonAns4.x = (3*divWidth + divWidth/2 - widtItem/2.0).toFloat()
            buttonAns5.x = (4*divWidth + divWidth/2 - widtItem/2.0).toFloat()
            var resource1 = resources.getIdentifier(currentList[0], "drawable", packageName)
            var resource2 = resources.getIdentifier(currentList[1], "drawable", packageName)
            var resource3 = resources.getIdentifier(currentList[2], "drawable", packageName)
            var resource4 = resources.getIdentifier(currentList[3], "drawable", packageName)
            var resource5 = resources.getIdentifier(currentList[4], "drawable", packageName)
            buttonAns1.setBackgroundResource(resource1)
            buttonAns2.setBackgroundResource(resource2)
            buttonAns3.setBackgroundResource(resource3)
            buttonAns4.setBackgroundResource(resource4)
            buttonAns5.setBackgroundResource(resource5)
        }
        // solution reads left/top from chalkboard and gridQuetion, which a layout pass sets; the 1
        // s delay runs it well after this method returns.
        Handler().postDelayed({
            solution()
        }, 1000)

    }

    private fun pixelsToDps(context: Context, pixels: Int) = Math.round(pixels / (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()))

    /**
     * Truncates toward zero: 30dp at density 2.625 is 78.75 and gives 78.
     */
    private fun dpsToPixels(activity: Activity, dps: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps.toFloat(), activity.resources.displayMetrics).toInt()

    // init data
    fun initData(){
        // Seven category lists are appended in order to allQuestion. Words keep their mixed case,
        // so "chair" and "Chair" are separate entries, and questions later keeps that case while
        // tile names are lowercased.
        familys  = ArrayList<String>()
        familys.add("baby")
        familys.add("Daddy")
        familys.add("uncle")
        familys.add("aunt")
        familys.add("Pets")
        allQuestion.addAll(familys)
        colors  = ArrayList<String>()
        colors.add("blue")
        colors.add("pink")
        colors.add("green")
        colors.add("red")
        colors.add("black")
        colors.add("white")
        colors.add("brown")
        colors.add("grey")
        allQuestion.addAll(colors)
        schools  = ArrayList<String>()
        schools.add("book")
        schools.add("chair")
        schools.add("table")
        schools.add("pen")
        schools.add("ruler")
        schools.add("bag")
        schools.add("board")
        schools.add("pupil")
        allQuestion.addAll(schools)
        describe  = ArrayList<String>()
        describe.add("old")
        describe.add("young")
        describe.add("ugly")
        describe.add("happy")
        describe.add("sad")
        describe.add("fat")
        describe.add("thin")
        describe.add("long")
        describe.add("short")
        describe.add("small")
        describe.add("clean")
        describe.add("dirty")
        allQuestion.addAll(describe)
        bodys  = ArrayList<String>()
        bodys.add("Head")
        bodys.add("Face")
        bodys.add("Nose")
        bodys.add("Mouth")
        bodys.add("Neck")
        bodys.add("Foot")
        bodys.add("Leg")
        bodys.add("Toe")
        bodys.add("Hand")
        bodys.add("Ear")
        bodys.add("Arm")
        bodys.add("Hair")
        allQuestion.addAll(bodys)
        items  = ArrayList<String>()
        items.add("Bed")
        items.add("Fan")
        items.add("Clock")
        items.add("Chair")
        items.add("Table")
        items.add("Bench")
        items.add("Sofa")
        items.add("Vase")
        items.add("Cup")
        items.add("Bin")
        allQuestion.addAll(items)
        fruits  = ArrayList<String>()
        fruits.add("apple")
        fruits.add("Guava")
        fruits.add("mango")
        fruits.add("Pear")
        allQuestion.addAll(fruits)
        // listQuestionPlay gets its own copy, so dataQuestion's removals leave allQuestion whole
        // for later refills.
        var arr = allQuestion.clone() as ArrayList<String>
        listQuestionPlay = arr;
    }
    /**
     * Draws a random word without repetition and builds both letter lists from it.
     */
    fun dataQuestion(){
        questions = ArrayList<String>()
        // An empty pool is refilled with a fresh copy of allQuestion.
        if (listQuestionPlay.size <= 0){
            var arr = allQuestion.clone() as ArrayList<String>
            listQuestionPlay = arr;
        }
        var question = listQuestionPlay.random()
        listQuestionPlay.remove(question);
        // string to char list
        for (m in question.indices) {
            questions.add(question[m].toString())
        }
        this.currentList = ArrayList<String>()
        // Shuffles by drawing random characters from a working copy. remove drops one occurrence
        // at a time, so a doubled letter yields two tiles; "Pets" can give ["tt", "pp", "ss",
        // "ee"].
        val arrli = ArrayList<Char>()
        for (m in question.indices) {
            arrli.add(question[m])
        }
        while (arrli.size > 0){
            var char = arrli.random()
            var s = char.toString() + char.toString()
            currentList.add(s.toLowerCase())
            arrli.remove(char);
        }
        lblQuestion.text = "Puzzle Word bellow"
        currentQuestion = "Find Word " + question;
        // QUEUE_FLUSH cuts off anything still being spoken from the last round.
        mTTS.speak(currentQuestion, TextToSpeech.QUEUE_FLUSH, null)
        // A fresh list, so the end-of-round check counts from zero.
        answersCorrect = ArrayList<Int>();

    }
    /**
     * Plays the raw resource named filename through an android.resource URI and replaces any sound
     * in progress. prepare runs synchronously, and only IOException is caught and printed.
     */
    fun playSoundWithName(filename: String) {
        if (mediaPlayer != null){
            if (mediaPlayer != null){
                mediaPlayer!!.stop()
            }
            if (mediaPlayer != null){
                mediaPlayer!!.release()
            }
            mediaPlayer = null
        }
        mediaPlayer = MediaPlayer()
        val videoUri = "android.resource://${packageName}/raw/${filename}"
        try {
            mediaPlayer?.setDataSource(this, Uri.parse(videoUri))
            mediaPlayer?.prepare()
            mediaPlayer?.start()

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    /**
     * Result of checkPosition: check tells whether the drop matched, and index is the grid column
     * it filled.
     */
    data class PositionData(var check: Boolean, var index: Int)
}
