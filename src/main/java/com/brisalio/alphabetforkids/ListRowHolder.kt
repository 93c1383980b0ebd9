/*
 * Looks up a row's two image views by id once and keeps them, so callers reuse them without
 * searching again.
 */
package com.brisalio.alphabetforkids

import android.view.View
import android.widget.ImageView

internal class ListRowHolder(row: View?) {
    val imageView: ImageView
    val bgSelected:ImageView
    init {


        this.imageView = row?.findViewById(R.id.imageColoring) as ImageView
        this.bgSelected = row?.findViewById(R.id.imgSelected)   as ImageView
    }
}
