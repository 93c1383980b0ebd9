/*
 * Supplies the grid of answer slots for a letter question, one square cell per entry in imagelist.
 * An unsolved slot shows a white-tinted small drawable of its letter as a hint, or nothing when
 * onSuggest is false. Once its position is in listCorrect, the slot shows the letter's
 * doubled-name drawable as its background and drops the hint. The host changes onSuggest,
 * widthItem and listCorrect, then redraws the grid to apply them.
 */
package com.brisalio.alphabetforkids

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout

class ImageAdapterQuestion(
        context: Context, var imagelist: ArrayList<String>, type: String?
) : BaseAdapter() {
    var context: Context? = context
    var type: String? = type
    var URLBASE = "gs://sample-bucket.example/SVGS/"

    override fun getCount(): Int {
        return imagelist.size
    }

    override fun getItem(position: Int): Any {
        return imagelist[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * When false, unsolved slots stay blank instead of showing the letter hint.
     */
    var onSuggest = true
    var widthItem = 50
    var select1 = -1
    var select2 = -1
    /**
     * Positions already solved. Each one draws the letter's doubled-name drawable, such as "cc"
     * for "C".
     */
    var listCorrect: ArrayList<Int> = ArrayList()
    var listSelect: ArrayList<String> = ArrayList()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {

        var vi: View? = convertView
        // Get the layout inflater service
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Declare a new list row holder object to set image
        val holder: RowHolderQues
        if (vi == null) {
            // Inflate the inflater
            vi = inflater.inflate(R.layout.imageviewcell3, null)
            vi?.layoutParams = LinearLayout.LayoutParams(widthItem, widthItem)
            holder = RowHolderQues(vi)
            vi.tag = holder
        } else {

            vi?.layoutParams = LinearLayout.LayoutParams(widthItem, widthItem)
            holder = vi.tag as RowHolderQues
        }

        // Binding image path; a recycled cell may still show the tile of an answered one
        holder.imageView.visibility = View.VISIBLE
        // Restoring visibility and clearing the background up front lets a recycled cell that
        // showed a solved tile be redrawn as unsolved.
        holder.bgCell?.background = null
        if (listCorrect.size > 0) {
            var onCorrect = false
            for (i in listCorrect) {
                if (i == position) {
                    onCorrect = true
                    // If no drawable has that name, getIdentifier yields 0 and
                    // setBackgroundResource(0) leaves the cell without a background.
                    val resid = context!!.resources.getIdentifier(imagelist[position].toLowerCase() + imagelist[position].toLowerCase(), "drawable", context!!.packageName)
                    holder.bgCell?.setBackgroundResource(resid)
                    // Resource 0 clears the image, so only the solved tile in the background
                    // shows.
                    holder.imageView.setImageResource(0)
                    break
                }
            }
            if (!onCorrect) {
                //set button by sample
                var resid = 0
                // In an unsolved slot, entry "C" loads "c_small", and the color filter then tints
                // it white.
                resid = context!!.resources.getIdentifier(imagelist[position].toLowerCase() + "_small", "drawable", context!!.packageName
                )
                holder.imageView.setImageResource(resid)
                holder.imageView.setColorFilter(Color.WHITE)

                // The hint is loaded first and then cleared, so with onSuggest off the slot ends
                // empty.
                if (!onSuggest) {
                    holder.imageView.setImageResource(0)
                }
            }
        } else {
            // With no solved positions at all, every slot takes the same hint path as the unsolved
            // case above.
            var resid = 0
            resid = context!!.resources.getIdentifier(imagelist[position].toLowerCase() + "_small", "drawable", context!!.packageName
            )
            holder.imageView.setImageResource(resid)
            holder.imageView.setColorFilter(Color.WHITE)

            if (!onSuggest) {
                holder.imageView.setImageResource(0)
            }
        }

        return vi
    }
}
