/*
 * Supplies a grid of ImageModel cards, looking up each card's picture from url_svg and its badge
 * from type as drawable names. By default a card shows picture, name title and badge, and shows
 * the ads views only when type is "ic_match". With isCollectionImage set, a card shows only the
 * picture on a white, fit-centered coloring view and hides everything else. With isCalWith set,
 * every cell is sized widthItem by heightItem pixels; otherwise getView sets no size.
 */
package com.brisalio.alphabetforkids

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout

import com.squareup.picasso.Picasso

class ImageCellAdapter
    (context: Context, var imagelist: ArrayList<ImageModel>, type: String?) : BaseAdapter() {
    var context: Context? = context
    var type: String? = type
    // When true, getView forces each cell to widthItem by heightItem pixels, which is 150 by 200
    // unless the host changes them.
    var isCalWith = false
    // When true, every cell switches to the bare coloring-picture layout.
    var isCollectionImage = false
    var widthItem = 150
    var heightItem = 200

    override fun getCount(): Int {
        return imagelist.size
    }

    override fun getItem(position: Int): Any {
        return imagelist[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Override the BaseAdapter method getView
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {

        var vi: View? = convertView
        // Get the layout inflater service
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Declare a new list row holder object to set image
        val holder: RowHolder
        if (vi == null) {
            // Inflate the inflater
            vi = inflater.inflate(R.layout.imageviewcell2, null)
            if (isCalWith) {
                vi?.layoutParams = LinearLayout.LayoutParams(widthItem, heightItem)
            }
            holder = RowHolder(vi)
            vi.tag = holder
        } else {
            if (isCalWith) {
                // Sizing is applied on reuse as well, so recycled cells follow changes to
                // widthItem or heightItem.
                vi.layoutParams = LinearLayout.LayoutParams(widthItem, heightItem)
            }
            holder = vi.tag as RowHolder
        }


        // Binding image path
        val imageResId = context?.resources!!.getIdentifier(imagelist[position].url_svg, "drawable", context!!.packageName)
        // Both lookups give 0 when no drawable has that name, and setImageResource(0) then leaves
        // the badge empty.
        val logo = context?.resources!!.getIdentifier(imagelist[position].type, "drawable", context!!.packageName)
        // Each branch sets the visibility of every view it uses, since a recycled cell may arrive
        // from the other mode.
        if (isCollectionImage) {
            Picasso.get().load(imageResId).into(holder.imageViewColoring)
            holder.imageViewColoring.setBackgroundColor(Color.WHITE)
            holder.imageViewColoring.scaleType = ImageView.ScaleType.FIT_CENTER
            holder.ads.visibility = View.GONE
            holder.titleAds.visibility = View.GONE
            // The badge image is cleared as well as hidden.
            holder.logo.setImageResource(0)
            holder.logo.visibility = View.GONE
            holder.title.visibility = View.GONE
            holder.imageView.visibility = View.GONE
            holder.imageViewColoring.visibility = View.VISIBLE
            holder.imageViewColoring_bg.visibility = View.VISIBLE
        } else {
            holder.title.visibility = View.VISIBLE
            holder.imageView.visibility = View.VISIBLE
            holder.imageViewColoring.visibility = View.GONE
            holder.imageViewColoring_bg.visibility = View.GONE
            holder.logo.visibility = View.VISIBLE
            Picasso.get().load(imageResId).into(holder.imageView)
            holder.title.text = imagelist[position].name
            holder.logo.setImageResource(logo)
            // clipToOutline trims the badge and the picture to the shape of their view outlines.
            holder.logo.clipToOutline = true
            holder.imageView.clipToOutline = true
            // Only type "ic_match" shows the ads views. Every other type hides them, so recycled
            // cells don't keep them.
            if (imagelist[position].type.equals("ic_match")) {
                holder.ads.visibility = View.VISIBLE
                holder.titleAds.visibility = View.VISIBLE
            } else {
                holder.ads.visibility = View.GONE
                holder.titleAds.visibility = View.GONE
            }
        }

        // Logs a message whenever imageView has no background drawable. It does not change the
        // cell.
        if (holder.imageView.background == null) {
            Log.d("LOAD ERR", "LOAD ERR")
        }

        return vi
    }
}
