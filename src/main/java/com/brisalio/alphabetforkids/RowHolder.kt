/*
 * Holds the seven child views of one grid cell. They are found once, when the holder is built, so
 * code that fills the cell can use them without searching the row again.
 */
package com.brisalio.alphabetforkids

import android.view.View
import android.widget.ImageView
import android.widget.TextView

internal class RowHolder(row: View?) {
    val imageView: ImageView
    val imageViewColoring: ImageView
    val imageViewColoring_bg: View
    val logo: ImageView
    val title: TextView
    val ads: View
    val titleAds: View
    init {
        // The casts throw if row is null or a view of imageviewcell2 is missing.
        this.imageView = row?.findViewById(R.id.imageView) as ImageView
        // Plain row works from here on. Reaching this line means the cast above did not throw, so
        // row is known to be non-null.
        this.imageViewColoring = row.findViewById(R.id.imageViewColoring) as ImageView
        this.imageViewColoring_bg = row.findViewById(R.id.imageViewColoring_bg) as View
        this.logo = row.findViewById(R.id.logo) as ImageView
        this.title = row.findViewById(R.id.title) as TextView
        this.ads = row.findViewById(R.id.ads) as View
        this.titleAds = row.findViewById(R.id.titleAds) as View
    }
}
