/*
 * Base activity that keeps the window in immersive fullscreen and records the screen size in
 * pixels. It also works out the size of an anchored adaptive banner, looks up drawables by name
 * and stores integers in the default shared preferences. Subclasses must call super.onCreate
 * before reading widthDevice or heightDevice. The fullscreen flags are set again whenever the
 * window regains focus.
 */
package com.brisalio.alphabetforkids

import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

open class BaseActivity :  AppCompatActivity() {
    val displayMetrics = DisplayMetrics()
    /**
     * Copied from a DisplayMetrics that has not been filled yet, so this and heightDevice are 0
     * until onCreate reassigns them.
     */
    var widthDevice = displayMetrics.widthPixels
    var heightDevice = displayMetrics.heightPixels
    private var adView : AdView ? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideSystemUI()
        // getMetrics fills displayMetrics in place, but the two Int fields copied earlier values,
        // so they must be reassigned after this call.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        widthDevice = displayMetrics.widthPixels
        heightDevice = displayMetrics.heightPixels
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Immersive mode drops its flags when the user swipes the system bars into view, so
        // regaining focus applies them again.
        hideSystemUI()
    }

    fun adSize(view: View) : AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = view.width.toFloat()

        // Fall back to the screen width when the banner has not been laid out yet
        if (adWidthPixels == 0f){
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // The pixel width becomes dp, the unit the ad API expects; for example 1080 px at density
        // 2.625 gives 411.43, truncated to 411.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    private fun hideSystemUI(){
        val decorView = window.decorView
        decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
        )
    }

    private fun showSystemUI(){
        val decorView = window.decorView
        decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
    }

    fun getIDImage(name: String) : Int {
        // getIdentifier returns 0 when no drawable has this name.
        return resources.getIdentifier(name, "drawable", packageName)
    }

    fun getCache(key : String) : Int {
        val bag = PreferenceManager.getDefaultSharedPreferences(this)
        // Missing keys read as 0.
        return bag.getInt(key, 0)
    }

    fun saveValueCache(key : String, value: Int ) {
        val bag = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = bag.edit()
        editor.putInt(key, value)
        // commit writes synchronously on the calling thread.
        editor.commit()
    }
}
