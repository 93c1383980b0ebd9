package com.brisalio.alphabetforkids

import android.content.Context

// Ad unit ids that the screens hand to the ads
const val banner_id = "banner"
const val idAds = "interstitial"
const val idAds2 = "interstitial_game"

/**
 * A tablet is a screen of at least 600 dp smallest width.
 */
fun isTablet(context: Context): Boolean {
    return context.resources.configuration.smallestScreenWidthDp >= 600
}
