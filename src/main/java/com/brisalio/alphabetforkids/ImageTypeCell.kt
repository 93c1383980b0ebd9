/*
 * Lists DataModel entries as tappable cells, each titled with its entry's type. The cell whose
 * position equals selectedItem gets the "image_selected" background and white text, and every
 * other cell gets "image_not_select" and black text. A tap only reports the cell's position
 * through the index callback. The adapter never changes selectedItem itself, so the caller must
 * set it and re-bind the list for the highlight to move.
 */
package com.brisalio.alphabetforkids

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ImageTypeCell(var selectedItem: Int,var type:Int, var context: Context, var dataImage : ArrayList<DataModel>,val index:(Int)->Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val  layoutInflater = LayoutInflater.from(context)
        // With a null parent the root's layout_width and layout_height from the XML are not
        // applied to the cell.
        val v = layoutInflater.inflate(R.layout.imagetypecell,null)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        holder.lblTitle.text = dataImage[position].type
        holder.selectedImage.setImageResource(0)

        // getIdentifier returns 0 when no drawable has that name, which leaves the cell with no
        // background image.
        if(position == selectedItem){
            val res = context.resources.getIdentifier("image_selected", "drawable", context.packageName)
            holder.selectedImage.setImageResource(res)
            holder.lblTitle.setTextColor(Color.WHITE)
        }else{
            val res = context.resources.getIdentifier("image_not_select", "drawable", context.packageName)
            holder.selectedImage.setImageResource(res)
            holder.lblTitle.setTextColor(Color.BLACK)
        }


        // The position is captured at bind time, so the callback gets the index this cell had when
        // it was last bound.
        viewHolder.itemView.setOnClickListener {
            index(position)
        }
    }

    override fun getItemCount(): Int {
        return dataImage.size
    }



    class ViewHolder(var v: View) : RecyclerView.ViewHolder(v){
        var selectedImage: ImageView = v.findViewById<ImageView>(R.id.bgSelected)
        var lblTitle: TextView = v.findViewById<TextView>(R.id.lblImageType)

    }


}
