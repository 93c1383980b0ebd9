package com.brisalio.alphabetforkids

import android.view.View
import android.widget.ImageView

/**
 * Holder of a question cell (imageviewcell3): the hint image and the cell whose background shows
 * the placed tile.
 */
internal class RowHolderQues(row: View?) {
    val imageView: ImageView
    val bgCell: View?
    init {
        // The cast throws if row is null or the image is missing.
        this.imageView = row?.findViewById(R.id.imgHint) as ImageView
        this.bgCell = row?.findViewById(R.id.bgCell)
    }
}
