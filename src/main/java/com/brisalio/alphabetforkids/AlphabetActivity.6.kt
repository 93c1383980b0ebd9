package com.brisalio.alphabetforkids

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import java.util.ArrayList

class AlphabetActivity : BaseActivity() {

    private var btnTryAgain: Button? = null
    private var btnNext: Button? = null
    private var finger: ImageView? = null
    private var lblStep_1: TextView? = null
    /**
     * Filled by initBall in alphabet order. A repeated call appends 26 more views instead of
     * replacing them.
     */
    private var childViewsBall = ArrayList<View>()
    /**
     * Filled by addAllAlphabet in alphabet order. A repeated call appends 26 more views instead of
     * replacing them.
     */
    private var childViews = ArrayList<View>()

    /**
     * Places the 26 "_ball" images in the order a to z, so childViewsBall index 0 is a and index
     * 25 is z. Each x is a column point minus half of height (50dp). sizeBall is not used for that
     * offset.
     */
    fun initBall() {
        val heightDevice = getHeightDevice()
        val sizeBall = dpsToPixels(this, 90)

        val height = dpsToPixels(this, 50)

        var width = getWidthDevice()
        // On tablets the layout width is fixed at 500dp instead of the screen width, and every
        // column spacing below is taken from it.
        if (isTablet(this)) {
            width = dpsToPixels(this, 500)
        }


        var marginY = getHeightDevice() / 2
        var startY_2 = dpsToPixels(this, 160)
        // Columns are fractions of width. intervalX_2 gives four points at 1/5 to 4/5, and
        // intervalY_2 gives three at 1/4 to 3/4. With width 1000px these are 200, 400, 600, 800
        // and 250, 500, 750.
        var intervalX_2 = width / 5
        var intervalY_2 = width / 4


        var line1_Y = getHeightDevice() / 2 - dpsToPixels(this, 250)
        var line2_Y = getHeightDevice() / 2 - dpsToPixels(this, 125)


        // Line 1
        var imgBall = createAlphabet(
            (intervalX_2 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("a_ball")).into(imgBall)
        childViewsBall.add(imgBall)

        var imgBall2 = createAlphabet(
            (intervalX_2 * 2 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("b_ball")).into(imgBall2)
        childViewsBall.add(imgBall2)


        var imgBall3 = createAlphabet(
            (intervalX_2 * 3 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("c_ball")).into(imgBall3)
        childViewsBall.add(imgBall3)


        var imgBall4 = createAlphabet(
            (intervalX_2 * 4 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("d_ball")).into(imgBall4)
        childViewsBall.add(imgBall4)

        // Line 2
        var imgBall5 = createAlphabet(
            (intervalY_2 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("e_ball")).into(imgBall5)
        childViewsBall.add(imgBall5)

        var imgBall6 = createAlphabet(
            (intervalY_2 * 2 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("f_ball")).into(imgBall6)
        childViewsBall.add(imgBall6)

        var imgBall7 = createAlphabet(
            (intervalY_2 * 3 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("g_ball")).into(imgBall7)
        childViewsBall.add(imgBall7)


        // Line 3
        var line3_Y = getHeightDevice() / 2 + dpsToPixels(this, 50)
        // intervalX_3 gives five points at 1/6 to 5/6 of width. With width 1200px these are 200,
        // 400, 600, 800 and 1000.
        var intervalX_3 = width / 6
        var imgBall8 = createAlphabet(
            (intervalX_2 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("h_ball")).into(imgBall8)
        childViewsBall.add(imgBall8)

        var imgBall9 = createAlphabet(
            (intervalX_2 * 2 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("i_ball")).into(imgBall9)
        childViewsBall.add(imgBall9)

        var imgBall10 = createAlphabet(
            (intervalX_2 * 3 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("j_ball")).into(imgBall10)
        childViewsBall.add(imgBall10)

        var imgBall11 = createAlphabet(
            (intervalX_2 * 4 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("k_ball")).into(imgBall11)
        childViewsBall.add(imgBall11)

        var imgBall12 = createAlphabet(
            (intervalX_3 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("l_ball")).into(imgBall12)
        childViewsBall.add(imgBall12)

        var imgBall13 = createAlphabet(
            (intervalX_3 * 2 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("m_ball")).into(imgBall13)
        childViewsBall.add(imgBall13)

        var imgBall14 = createAlphabet(
            (intervalX_3 * 3 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("n_ball")).into(imgBall14)
        childViewsBall.add(imgBall14)

        var imgBall15 = createAlphabet(
            (intervalX_3 * 4 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("o_ball")).into(imgBall15)
        childViewsBall.add(imgBall15)

        var imgBall16 = createAlphabet(
            (intervalX_3 * 5 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("p_ball")).into(imgBall16)
        childViewsBall.add(imgBall16)

        var imgBall17 = createAlphabet(
            (intervalY_2 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("q_ball")).into(imgBall17)
        childViewsBall.add(imgBall17)

        var imgBall18 = createAlphabet(
            (intervalY_2 * 2 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("r_ball")).into(imgBall18)
        childViewsBall.add(imgBall18)

        var imgBall19 = createAlphabet(
            (intervalY_2 * 3 - height / 2).toFloat(),
            line1_Y.toFloat()
        )
        Picasso.get().load(getIDImage("s_ball")).into(imgBall19)
        childViewsBall.add(imgBall19)


        var imgBall20 = createAlphabet(
            (intervalY_2 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("t_ball")).into(imgBall20)
        childViewsBall.add(imgBall20)

        var imgBall21 = createAlphabet(
            (intervalY_2 * 2 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("u_ball")).into(imgBall21)
        childViewsBall.add(imgBall21)

        var imgBall22 = createAlphabet(
            (intervalY_2 * 3 - height / 2).toFloat(),
            line2_Y.toFloat()
        )
        Picasso.get().load(getIDImage("v_ball")).into(imgBall22)
        childViewsBall.add(imgBall22)


        var imgBall23 = createAlphabet(
            (intervalX_2 - height / 2).toFloat(),
            line3_Y.toFloat()
        )
        Picasso.get().load(getIDImage("w_ball")).into(imgBall23)
        childViewsBall.add(imgBall23)

        var imgBall24 = createAlphabet(
            (intervalX_2 * 2 - height / 2f).toFloat(),
            line3_Y.toFloat()
        )
        Picasso.get().load(getIDImage("x_ball")).into(imgBall24)
        childViewsBall.add(imgBall24)

        var imgBall25 = createAlphabet(
            (intervalX_2 * 3 - height / 2).toFloat(),
            line3_Y.toFloat()
        )
        Picasso.get().load(getIDImage("y_ball")).into(imgBall25)
        childViewsBall.add(imgBall25)

        var imgBall26 = createAlphabet(
            (intervalX_2 * 4 - height / 2f).toFloat(),
            line3_Y.toFloat()
        )
        Picasso.get().load(getIDImage("z_ball")).into(imgBall26)
        childViewsBall.add(imgBall26)

    }


    /**
     * Loads the drawable found by getIDImage(name) into v through Picasso. Picasso loads
     * asynchronously, so the image may appear after this returns.
     */
    fun setBg(name: String, v: ImageView) {
        Picasso.get().load(getIDImage(name)).into(v)
    }

    /**
     * Builds the 26 plain letter images into childViews, places the buttons, label and finger,
     * then calls initBall last. btnTryAgain, btnNext, lblStep_1 and finger must be assigned before
     * this runs. Each is read with !!, so a null throws NullPointerException.
     */
    fun addAllAlphabet() {
        // Half of sizeBall is subtracted from each column point so the 50dp image is centred on
        // it.
        val sizeBall = dpsToPixels(this, 50)


        var width = getWidthDevice()
        if (isTablet(this)) {
            width = dpsToPixels(this, 500)
        }

        var intervalX_2 = width / 5
        var intervalY_2 = width / 4


        var line1_Y = getHeightDevice() / 2 - dpsToPixels(this, 110)
        var line2_Y = getHeightDevice() / 2 - dpsToPixels(this, 50)


        // line1_Y sits 110dp above the vertical middle, line2_Y 50dp above and line3_Y 40dp above.
        // On a 1600px screen at density 2 these are 580, 700 and 720.
        var line3_Y = getHeightDevice() / 2 - dpsToPixels(this, 40)

        // Line 1
        var imgBall = createAlphabet_2(
            (intervalX_2 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("a", imgBall)
        childViews.add(imgBall)

        var imgBall2 = createAlphabet_2(
            (intervalX_2 * 2 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("b", imgBall2)
        childViews.add(imgBall2)


        var imgBall3 = createAlphabet_2(
            (intervalX_2 * 3 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("c", imgBall3)
        childViews.add(imgBall3)


        var imgBall4 = createAlphabet_2(
            (intervalX_2 * 4 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("d", imgBall4)
        childViews.add(imgBall4)

        // Line 2
        var imgBall5 = createAlphabet_2(
            (intervalY_2 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("e", imgBall5)
        childViews.add(imgBall5)

        var imgBall6 = createAlphabet_2(
            (intervalY_2 * 2 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("f", imgBall6)
        childViews.add(imgBall6)

        var imgBall7 = createAlphabet_2(
            (intervalY_2 * 3 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("g", imgBall7)
        childViews.add(imgBall7)


        var intervalX_3 = width / 6
        var imgBall8 = createAlphabet_2(
            (intervalX_2 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("h", imgBall8)
        childViews.add(imgBall8)

        var imgBall9 = createAlphabet_2(
            (intervalX_2 * 2 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("i", imgBall9)
        childViews.add(imgBall9)

        var imgBall10 = createAlphabet_2(
            (intervalX_2 * 3 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("j", imgBall10)
        childViews.add(imgBall10)

        var imgBall11 = createAlphabet_2(
            (intervalX_2 * 4 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("k", imgBall11)
        childViews.add(imgBall11)

        var imgBall12 = createAlphabet_2(
            (intervalX_3 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("l", imgBall12)
        childViews.add(imgBall12)

        var imgBall13 = createAlphabet_2(
            (intervalX_3 * 2 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("m", imgBall13)
        childViews.add(imgBall13)

        var imgBall14 = createAlphabet_2(
            (intervalX_3 * 3 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("n", imgBall14)
        childViews.add(imgBall14)

        var imgBall15 = createAlphabet_2(
            (intervalX_3 * 4 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("o", imgBall15)
        childViews.add(imgBall15)

        var imgBall16 = createAlphabet_2(
            (intervalX_3 * 5 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("p", imgBall16)
        childViews.add(imgBall16)

        var imgBall17 = createAlphabet_2(
            (intervalY_2 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("q", imgBall17)
        childViews.add(imgBall17)

        var imgBall18 = createAlphabet_2(
            (intervalY_2 * 2 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("r", imgBall18)
        childViews.add(imgBall18)

        var imgBall19 = createAlphabet_2(
            (intervalY_2 * 3 - sizeBall / 2).toFloat(),
            line1_Y.toFloat()
        )
        setBg("s", imgBall19)
        childViews.add(imgBall19)


        var imgBall20 = createAlphabet_2(
            (intervalY_2 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("t", imgBall20)
        childViews.add(imgBall20)

        var imgBall21 = createAlphabet_2(
            (intervalY_2 * 2 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("u", imgBall21)
        childViews.add(imgBall21)

        var imgBall22 = createAlphabet_2(
            (intervalY_2 * 3 - sizeBall / 2).toFloat(),
            line3_Y.toFloat()
        )
        setBg("v", imgBall22)
        childViews.add(imgBall22)


        var imgBall23 = createAlphabet_2(
            (intervalX_2 - sizeBall / 2).toFloat(),
            line2_Y.toFloat()
        )
        setBg("w", imgBall23)
        childViews.add(imgBall23)

        // sizeBall / 2f divides as a float, unlike the neighbouring entries, so an odd pixel size
        // shifts this x by half a pixel.
        var imgBall24 = createAlphabet_2(
            (intervalX_2 * 2 - sizeBall / 2f).toFloat(),
            line2_Y.toFloat()
        )
        setBg("x", imgBall24)
        childViews.add(imgBall24)

        var imgBall25 = createAlphabet_2(
            (intervalX_2 * 3 - sizeBall / 2).toFloat(),
            line2_Y.toFloat()
        )
        setBg("y", imgBall25)
        childViews.add(imgBall25)

        var imgBall26 = createAlphabet_2(
            (intervalX_2 * 4 - sizeBall / 2f).toFloat(),
            line2_Y.toFloat()
        )
        setBg("z", imgBall26)
        childViews.add(imgBall26)



        /** Try again button on the bottom **/

        btnTryAgain!!.translationX = (width / 2 - dpsToPixels(this, 55)).toFloat()
        btnTryAgain!!.translationY = getHeightDevice() / 2f + dpsToPixels(this, 80)

        // Both buttons sit 80dp below the vertical middle. Try again starts 55dp left of the
        // horizontal middle and next starts 20dp right of it.
        btnNext!!.translationX = (width / 2 + dpsToPixels(this, 20)).toFloat()
        btnNext!!.translationY = getHeightDevice() / 2f + dpsToPixels(this, 80)

        // Step label
        lblStep_1!!.text = ""
        // Width minus 80dp, together with the 40dp translationX below, leaves a 40dp margin on
        // both sides. At 1000px wide and density 2 the label is 840px wide and starts at 80px.
        lblStep_1!!.layoutParams.width = width - dpsToPixels(this, 80)
        lblStep_1!!.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        lblStep_1!!.textSize = 15f
        lblStep_1!!.textAlignment = View.TEXT_ALIGNMENT_CENTER
        lblStep_1!!.setTextColor(Color.WHITE)
        lblStep_1!!.maxLines = 3
        lblStep_1!!.minLines = 1
        lblStep_1!!.translationX = dpsToPixels(this, 40).toFloat()
        lblStep_1!!.translationY = getHeightDevice() / 2f + dpsToPixels(this, 40)

        lblStep_1!!.visibility = View.VISIBLE

        // Alpha is set to 0 with no duration, so the label keeps its place in layout but shows
        // nothing until its alpha is raised.
        lblStep_1!!.animate().alpha(0f).setDuration(0)

        // Finger pointer, hidden for now
        finger!!.layoutParams.width = dpsToPixels(this, 50)
        finger!!.layoutParams.height = dpsToPixels(this, 50)
        finger!!.setImageResource(R.drawable.ic_finger)
        finger!!.translationX = width / 2f
        finger!!.translationY = getHeightDevice() / 2f + dpsToPixels(this, 97)
        // The finger is both GONE and at alpha 0, so showing it needs the visibility and the alpha
        // changed.
        finger!!.visibility = View.GONE

        finger!!.animate().alpha(0f).setDuration(0)
        // The tag starts as the string "0", not a number, so it must be compared as a string.
        finger!!.tag = "0"



        // initBall runs after all letters are added, so childViewsBall is filled after childViews.
        initBall()

    }

}
