/*
 * RecyclerView adapter that shows one cell per ColorCell, loading a drawable named by its
 * colorName. It marks the cell at selectedItem with an overlay image and passes the tapped
 * position to the index callback. With an empty colors list it shows no cells.
 */
package com.brisalio.alphabetforkids

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class BrushAdapterCell(
        var selectedItem: Int,
        var type: Int,
        var context: Context ,
        var colors : ArrayList<ColorCell>,
        val index :(Int) -> Unit

): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(context)
        // With a null parent, the root element's layout_ attributes in brushviewcell are not
        // applied.
        val v = inflater.inflate(R.layout.brushviewcell,  null)
        val vh = ViewHolder(v)
        return  vh
        
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val vh = holder as ViewHolder

        // Returns 0 when no drawable matches colorName.
        val id = context.resources.getIdentifier(colors[position].colorName, "drawable", context.getPackageName());
        vh.imageViewColor.setImageResource(id);

        // Only the cell whose position equals selectedItem shows the overlay, so a value outside
        // the list marks none.
        if (position == selectedItem) {vh.selectedImage.visibility = View.VISIBLE}
        else {vh.selectedImage.visibility = View.GONE}

        // Report the tapped position to the owner
        holder.itemView.setOnClickListener {
            // Passes the position captured when this cell was bound.
            index(position)
        }
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    class ViewHolder (var v: View) : RecyclerView.ViewHolder(v) {

        var selectedImage: ImageView = v.findViewById(R.id.selectedImage)
        var imageViewColor: ImageView = v.findViewById(R.id.brushImageView)

    }
    
}
