package com.brisalio.alphabetforkids

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

// Lays out the ball-shaped letter buttons and the alphabet letter buttons on the screen, and
// positions and styles the try-again and next buttons, the step label and the finger image.
class AlphabetSmallActivity : BaseActivity() {
    var childViews = ArrayList<View>()
    var childViewsBall = ArrayList<View>()

    var btnTryAgain: Button? = null
    var btnNext: Button? = null
    var lblStep_1: TextView? = null
    var finger: ImageView? = null


    /**
     * Adds 26 views to childViewsBall in alphabet order, index 0 for aa_ball up to 25 for zz_ball.
     * Several letters get identical coordinates: h to k reuse the spots of a to d, and t to v
     * those of e to g. Only the list index tells them apart.
     */
    fun initBall() {

        var height = getHeightDevice()
        var activity = this
        var margin = dpsToPixels(activity,90)
        var width = dpsToPixels(activity, 50)
        var width_main = getWidthDevice()
        // On tablets the layout width is fixed at 500 dp instead of the full screen width.
        if (isTablet(this)){
            width_main = dpsToPixels(activity,500)
        }
        var height_main = getHeightDevice() / 2
        var marginBetwen = dpsToPixels(activity, 160)

        // Dividing by 5, 4 and 6 gives rows of 4, 3 and 5 evenly spaced column lines. Each x is a
        // column line minus half the button width, which centres the button on it. With width_main
        // 1000 and width 150, row1 puts the four left edges at 125, 325, 525 and 725.
        var row1 = width_main / 5
        var row2 = width_main / 4
        var row3 = width_main / 6
        // Three y levels measured from the screen middle: 250 dp above, 125 dp above and 50 dp
        // below. On a 1600 px screen at 2 px per dp they come to 300, 550 and 900.
        var padding = getHeightDevice()/2 - (dpsToPixels(activity, 250))
        var padding2 = getHeightDevice()/2 - (dpsToPixels(activity, 125))
        var padding3 = getHeightDevice()/2 + (dpsToPixels(activity, 50))


        var btn = createAlphabet((row1 - width/2 ).toFloat(), (padding).toFloat())
        btn.setBackgroundResource(getIDImage("aa_ball"))
        childViewsBall.add(btn)

        var btn2 = createAlphabet((row1 * 2 - width/2).toFloat(), (padding).toFloat())
        btn2.setBackgroundResource(getIDImage("bb_ball"))
        childViewsBall.add(btn2)

        var btn3 = createAlphabet((row1 * 3 - width/2).toFloat(), (padding).toFloat())
        btn3.setBackgroundResource(getIDImage("cc_ball"))
        childViewsBall.add(btn3)

        var btn4 = createAlphabet((row1 * 4 - width/2).toFloat(), (padding).toFloat())
        btn4.setBackgroundResource(getIDImage("dd_ball"))
        childViewsBall.add(btn4)

        var btn5 = createAlphabet((row2 - width/2).toFloat(), (padding2).toFloat())
        btn5.setBackgroundResource(getIDImage("ee_ball"))
        childViewsBall.add(btn5)

        var btn6 = createAlphabet((row2 * 2 - width/2).toFloat(), (padding2).toFloat())
        btn6.setBackgroundResource(getIDImage("ff_ball"))
        childViewsBall.add(btn6)

        var btn7 = createAlphabet((row2 * 3 - width/2).toFloat(), (padding2).toFloat())
        btn7.setBackgroundResource(getIDImage("gg_ball"))
        childViewsBall.add(btn7)



        var btn8 = createAlphabet((row1 - width/2 ).toFloat(), (padding).toFloat())
        btn8.setBackgroundResource(getIDImage("hh_ball"))
        childViewsBall.add(btn8)

        var btn9 = createAlphabet((row1 * 2 - width/2).toFloat(), (padding).toFloat())
        btn9.setBackgroundResource(getIDImage("ii_ball"))
        childViewsBall.add(btn9)

        var btn10 = createAlphabet((row1 * 3 - width/2).toFloat(), (padding).toFloat())
        btn10.setBackgroundResource(getIDImage("jj_ball"))
        childViewsBall.add(btn10)


        var btn11 = createAlphabet((row1 * 4 - width/2).toFloat(), (padding).toFloat())
        btn11.setBackgroundResource(getIDImage("kk_ball"))
        childViewsBall.add(btn11)



        var btn12 = createAlphabet((row3 - width/2).toFloat(), (padding2).toFloat())
        btn12.setBackgroundResource(getIDImage("ll_ball"))
        childViewsBall.add(btn12)


        var btn13 = createAlphabet((row3 * 2 - width/2).toFloat(), (padding2).toFloat())
        btn13.setBackgroundResource(getIDImage("mm_ball"))
        childViewsBall.add(btn13)


        var btn14 = createAlphabet((row3 * 3 - width/2).toFloat(), (padding2).toFloat())
        btn14.setBackgroundResource(getIDImage("nn_ball"))
        childViewsBall.add(btn14)



        var btn15 = createAlphabet((row3 * 4 - width/2).toFloat(), (padding2).toFloat())
        btn15.setBackgroundResource(getIDImage("oo_ball"))
        childViewsBall.add(btn15)



        var btn16 = createAlphabet((row3 * 5 - width/2).toFloat(), (padding2).toFloat())
        btn16.setBackgroundResource(getIDImage("pp_ball"))
        childViewsBall.add(btn16)

        var btn17 = createAlphabet((row2 - width/2).toFloat(), (padding).toFloat())
        btn17.setBackgroundResource(getIDImage("qq_ball"))
        childViewsBall.add(btn17)


        var btn18 = createAlphabet((row2 * 2 - width/2).toFloat(), (padding).toFloat())
        btn18.setBackgroundResource(getIDImage("rr_ball"))
        childViewsBall.add(btn18)


        var btn19 = createAlphabet((row2 * 3 - width/2).toFloat(), (padding).toFloat())
        btn19.setBackgroundResource(getIDImage("ss_ball"))
        childViewsBall.add(btn19)


        var btn20 = createAlphabet((row2 - width/2).toFloat(), (padding2).toFloat())
        btn20.setBackgroundResource(getIDImage("tt_ball"))
        childViewsBall.add(btn20)


        var btn21 = createAlphabet((row2 * 2 - width/2).toFloat(), (padding2).toFloat())
        btn21.setBackgroundResource(getIDImage("uu_ball"))
        childViewsBall.add(btn21)



        var btn22 = createAlphabet((row2 * 3 - width/2).toFloat(), (padding2).toFloat())
        btn22.setBackgroundResource(getIDImage("vv_ball"))
        childViewsBall.add(btn22)


        var btn23= createAlphabet((row1 - width/2).toFloat(), (padding3).toFloat())
        btn23.setBackgroundResource(getIDImage("ww_ball"))
        childViewsBall.add(btn23)


        // width/2F makes this x Float arithmetic and keeps the half pixel that Int division drops
        // for the other buttons.
        var btn24= createAlphabet((row1 * 2- width/2F).toFloat(), (padding3).toFloat())
        btn24.setBackgroundResource(getIDImage("xx_ball"))
        childViewsBall.add(btn24)


        var btn25= createAlphabet((row1 * 3- width/2).toFloat(), (padding3).toFloat())
        btn25.setBackgroundResource(getIDImage("yy_ball"))
        childViewsBall.add(btn25)


        var btn26= createAlphabet((row1 * 4- width/2F).toFloat(), (padding3).toFloat())
        btn26.setBackgroundResource(getIDImage("zz_ball"))
        childViewsBall.add(btn26)
    }

    /**
     * Requires btnTryAgain, btnNext, lblStep_1 and finger to be set first, or the !! calls throw.
     * Neither list is ever cleared here, so a second call appends another 26 views to each list.
     */
    fun addAllAlphabet() {

        var activity = this
        var width = dpsToPixels(activity, 50)
        var width_main = getWidthDevice()
        if (isTablet(this)){
            width_main = dpsToPixels(activity,500)
        }

        var row1 = width_main / 5
        var row2 = width_main / 4
        var row3 = width_main / 6
        // Rows sit 110, 50 and 40 dp above the screen middle. a to d, h to k and q to s use
        // padding. e to g and l to p and t to v use padding3. w to z use padding2.
        var padding = getHeightDevice()/2 - (dpsToPixels(activity, 110))
        var padding2 = getHeightDevice()/2 - (dpsToPixels(activity, 50))
        var padding3 = getHeightDevice()/2 - (dpsToPixels(activity, 40))






        var btn = createAlphabet_2((row1 - width/2 ).toFloat(), (padding).toFloat())
        btn.setBackgroundResource(getIDImage("aa"))
        childViews.add(btn)

        var btn2 = createAlphabet_2((row1 * 2 - width/2).toFloat(), (padding).toFloat())
        btn2.setBackgroundResource(getIDImage("bb"))
        childViews.add(btn2)

        var btn3 = createAlphabet_2((row1 * 3 - width/2).toFloat(), (padding).toFloat())
        btn3.setBackgroundResource(getIDImage("cc"))
        childViews.add(btn3)

        var btn4 = createAlphabet_2((row1 * 4 - width/2).toFloat(), (padding).toFloat())
        btn4.setBackgroundResource(getIDImage("dd"))
        childViews.add(btn4)

        var btn5 = createAlphabet_2((row2 - width/2).toFloat(), (padding3).toFloat())
        btn5.setBackgroundResource(getIDImage("ee"))
        childViews.add(btn5)

        var btn6 = createAlphabet_2((row2 * 2 - width/2).toFloat(), (padding3).toFloat())
        btn6.setBackgroundResource(getIDImage("ff"))
        childViews.add(btn6)

        var btn7 = createAlphabet_2((row2 * 3 - width/2).toFloat(), (padding3).toFloat())
        btn7.setBackgroundResource(getIDImage("gg"))
        childViews.add(btn7)



        var btn8 = createAlphabet_2((row1 - width/2 ).toFloat(), (padding).toFloat())
        btn8.setBackgroundResource(getIDImage("hh"))
        childViews.add(btn8)

        var btn9 = createAlphabet_2((row1 * 2 - width/2).toFloat(), (padding).toFloat())
        btn9.setBackgroundResource(getIDImage("ii"))
        childViews.add(btn9)

        var btn10 = createAlphabet_2((row1 * 3 - width/2).toFloat(), (padding).toFloat())
        btn10.setBackgroundResource(getIDImage("jj"))
        childViews.add(btn10)


        var btn11 = createAlphabet_2((row1 * 4 - width/2).toFloat(), (padding).toFloat())
        btn11.setBackgroundResource(getIDImage("kk"))
        childViews.add(btn11)



        var btn12 = createAlphabet_2((row3 - width/2).toFloat(), (padding3).toFloat())
        btn12.setBackgroundResource(getIDImage("ll"))
        childViews.add(btn12)


        var btn13 = createAlphabet_2((row3 * 2 - width/2).toFloat(), (padding3).toFloat())
        btn13.setBackgroundResource(getIDImage("mm"))
        childViews.add(btn13)


        var btn14 = createAlphabet_2((row3 * 3 - width/2).toFloat(), (padding3).toFloat())
        btn14.setBackgroundResource(getIDImage("nn"))
        childViews.add(btn14)



        var btn15 = createAlphabet_2((row3 * 4 - width/2).toFloat(), (padding3).toFloat())
        btn15.setBackgroundResource(getIDImage("oo"))
        childViews.add(btn15)



        var btn16 = createAlphabet_2((row3 * 5 - width/2).toFloat(), (padding3).toFloat())
        btn16.setBackgroundResource(getIDImage("pp"))
        childViews.add(btn16)

        var btn17 = createAlphabet_2((row2 - width/2).toFloat(), (padding).toFloat())
        btn17.setBackgroundResource(getIDImage("qq"))
        childViews.add(btn17)


        var btn18 = createAlphabet_2((row2 * 2 - width/2).toFloat(), (padding).toFloat())
        btn18.setBackgroundResource(getIDImage("rr"))
        childViews.add(btn18)


        var btn19 = createAlphabet_2((row2 * 3 - width/2).toFloat(), (padding).toFloat())
        btn19.setBackgroundResource(getIDImage("ss"))
        childViews.add(btn19)


        var btn20 = createAlphabet_2((row2 - width/2).toFloat(), (padding3).toFloat())
        btn20.setBackgroundResource(getIDImage("tt"))
        childViews.add(btn20)


        var btn21 = createAlphabet_2((row2 * 2 - width/2).toFloat(), (padding3).toFloat())
        btn21.setBackgroundResource(getIDImage("uu"))
        childViews.add(btn21)



        var btn22 = createAlphabet_2((row2 * 3 - width/2).toFloat(), (padding3).toFloat())
        btn22.setBackgroundResource(getIDImage("vv"))
        childViews.add(btn22)


        var btn23= createAlphabet_2((row1 - width/2).toFloat(), (padding2).toFloat())
        btn23.setBackgroundResource(getIDImage("ww"))
        childViews.add(btn23)


        var btn24= createAlphabet_2((row1 * 2- width/2F).toFloat(), (padding2).toFloat())
        btn24.setBackgroundResource(getIDImage("xx"))
        childViews.add(btn24)


        var btn25= createAlphabet_2((row1 * 3- width/2).toFloat(), (padding2).toFloat())
        btn25.setBackgroundResource(getIDImage("yy"))
        childViews.add(btn25)


        var btn26= createAlphabet_2((row1 * 4- width/2F).toFloat(), (padding2).toFloat())
        btn26.setBackgroundResource(getIDImage("zz"))
        childViews.add(btn26)

        // Both buttons sit 80 dp below the middle. Try-again starts 55 dp left of the layout
        // centre and next starts 20 dp right of it.
        btnTryAgain!!.setTranslationX(((width_main / 2).toFloat()  - dpsToPixels(activity, 55)))
        btnTryAgain!!.setTranslationY(getHeightDevice() / 2F + dpsToPixels(activity, 80) )

        btnNext!!.setTranslationX(((width_main / 2) .toFloat()  + dpsToPixels(activity, 20)))
        btnNext!!.setTranslationY(getHeightDevice() / 2F + dpsToPixels(activity, 80) )

        lblStep_1!!.setText("")
        // The label is 80 dp narrower than width_main and shifted 40 dp right, leaving 40 dp on
        // each side, so it is centred within width_main rather than the full screen on tablets.
        lblStep_1!!.getLayoutParams().width = width_main - dpsToPixels(activity, 80)
        lblStep_1!!.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
        lblStep_1!!.setTextSize(15F)
        lblStep_1!!.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        lblStep_1!!.setGravity(Gravity.CENTER)


        lblStep_1!!.setTextColor(Color.WHITE)
        lblStep_1!!.setMaxLines(3)
        lblStep_1!!.setMinLines(1)
        lblStep_1!!.setTranslationX(dpsToPixels(activity, 40).toFloat())
        // 2.toFloat() binds before the division, so the height is divided as a Float and odd
        // heights keep their half pixel.
        lblStep_1!!.setTranslationY(getHeightDevice() / 2.toFloat() + dpsToPixels(activity, 40))
        lblStep_1!!.setVisibility(View.VISIBLE)
        // Alpha drops to 0 at once while visibility stays VISIBLE, so the label keeps its place in
        // the layout but is unseen until its alpha is raised.
        lblStep_1!!.animate().alpha(0f).setDuration(0)

        finger!!.getLayoutParams().width = dpsToPixels(activity, 50)
        finger!!.getLayoutParams().height = dpsToPixels(activity, 50)
        finger!!.setImageResource(R.drawable.ic_finger)
        finger!!.setTranslationX((width_main / 2F))
        finger!!.setTranslationY(getHeightDevice() / 2F + dpsToPixels(activity, 97) )
        // Hidden both by GONE and by alpha 0; showing it needs both undone.
        finger!!.setVisibility(View.GONE)
        finger!!.animate().alpha(0f).setDuration(0)
        // The tag is the String "0", not an Int, so code reading it must compare it as a string.
        finger!!.setTag("0")

        // Runs after the alphabet buttons are made, so childViews is filled before childViewsBall.
        initBall()



    }






}
