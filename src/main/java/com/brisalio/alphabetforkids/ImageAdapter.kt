/*
 * Supplies a grid of square letter cells, one per entry in imagelist, with each image taken from a
 * drawable named after that entry. The host sets widthItem, isLowercase, listSelected and
 * listCorrect, then has the grid redraw. getView reads all of them on every call, so a change
 * shows only once the cells are rebuilt. Positions in listSelected get a highlight background, and
 * positions in listCorrect lose both image and highlight.
 */
package com.brisalio.alphabetforkids

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout

import com.squareup.picasso.Picasso

class ImageAdapter(
        context: Context, var imagelist: ArrayList<String>, type: String?
) : BaseAdapter() {
    var context: Context? = context
    var type: String? = type
    var URLBASE = "gs://sample-bucket.example/SVGS/"
    var isLowercase = false

    override fun getCount(): Int {
        return imagelist.size
    }

    override fun getItem(position: Int): Any {
        return imagelist[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    var widthItem = 50
    var select1 = -1
    var select2 = -1
    /**
     * Positions answered correctly. getView hides their image and highlight.
     */
    var listCorrect: ArrayList<Int> = ArrayList()
    /**
     * Positions currently chosen. getView shows bgSelected for each of them.
     */
    var listSelected: ArrayList<Int> = ArrayList()
    var indexAnimation = -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var srtUrl = imagelist[position]

        var vi: View? = convertView
        // Get the layout inflater service
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Declare a new list row holder object to set image
        val holder: ListRowHolder
        if (vi == null) {
            // Inflate the inflater
            vi = inflater!!.inflate(R.layout.imageviewcell, null)
            // Both branches reset the layout params, so a changed widthItem reaches recycled cells
            // too. Each cell is widthItem pixels square.
            vi?.layoutParams = LinearLayout.LayoutParams(widthItem, widthItem)
            holder = ListRowHolder(vi)
            // The holder rides in the view's tag, so a recycled view reuses it instead of building
            // a new one.
            vi.tag = holder
        } else {
            vi?.layoutParams = LinearLayout.LayoutParams(widthItem, widthItem)
            holder = vi.tag as ListRowHolder
        }

        // Binding image path
        if (isLowercase) {
            srtUrl = imagelist[position]
            srtUrl = srtUrl.toLowerCase()
            // Lowercase mode looks up the entry's lowercase name doubled, so entry "B" resolves
            // drawable "bb". The other mode uses plain "b". A missing name makes getIdentifier
            // return 0.
            val imageResId = context!!.resources.getIdentifier(srtUrl + srtUrl, "drawable", context!!.packageName)
            Picasso.get().load(imageResId).into(holder.imageView)
        } else {
            val imageResId = context!!.resources.getIdentifier(imagelist[position].toLowerCase(), "drawable", context!!.packageName)
            Picasso.get().load(imageResId).into(holder.imageView)
        }

        // display background for selected items
        if (listSelected.size > 0) {
            // The highlight is hidden first, so a recycled cell drops an earlier one. It is shown
            // again only if position is in listSelected.
            holder.bgSelected.visibility = View.GONE
            for (i in listSelected) {
                if (position == i) {
                    holder.bgSelected.visibility = View.VISIBLE
                    break
                }
            }
        } else {
            holder.bgSelected.visibility = View.GONE
        }

        // Hide items already answered correctly; a recycled cell may come hidden from one
        holder.imageView.visibility = View.VISIBLE
        // This loop runs last, so correct answers win over selection: a position in both lists
        // ends with image and highlight hidden.
        for (i in listCorrect) {
            if (i == position) {
                holder.imageView.visibility = View.GONE
                holder.bgSelected.visibility = View.GONE
            }
        }

        return vi
    }
}

var isDistroy: Boolean = false
