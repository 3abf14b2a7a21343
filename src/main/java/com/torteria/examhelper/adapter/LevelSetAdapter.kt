/*
 * Shows a mixed list in a RecyclerView: String entries become level headers, and Int entries
 * become set tiles with a random fruit image loaded by Glide. getItemViewType returns 2 for
 * Strings and 1 otherwise, and that value picks both the layout and the holder class.
 * onBindViewHolder repeats the same String check to cast the holder. A tap on a set tile goes
 * through SetClickListener, which reads the listener and the list back from this adapter and
 * reports the tile's Int.
 */
package com.torteria.examhelper.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torteria.examhelper.OnIndexSelectedListener
import com.torteria.examhelper.R
import com.torteria.examhelper.util.ImageCatalog
import java.util.Random

class LevelSetAdapter(
        private val context: Context,
        private val list: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnIndexSelectedListener? = null

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int =
            if (list[position] is String) 2
            else 1

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder = if (viewType == 2) {
        val  view = LayoutInflater.from(context).inflate(R.layout.item_level, parent, false)
        LevelHolder(view)
    } else {
        val  view = LayoutInflater.from(context).inflate(R.layout.item_set, parent, false)
        SetHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (list[position] is String) {
            (holder as LevelHolder).level.text = list[position] as String
        } else {
            (holder as SetHolder).name.text = (list[position] as Int).toString()

            // A fresh random pick happens on every bind, so a tile scrolled out and back can show
            // a different fruit. For example, with a 10-entry catalog, nextInt(10) gives an index
            // from 0 to 9.
            val fruitImage = ImageCatalog.fruitList()[Random().nextInt(ImageCatalog.fruitList().size)]

            Glide.with(context)
                    .load("https://content.example/android/images/fruits/png/$fruitImage")
                    .into(holder.setIcon)
        }
    }

    inner class LevelHolder(
            view: View
    ) : RecyclerView.ViewHolder(view) {
        val level: TextView = view.findViewById(R.id.level)
    }

    inner class SetHolder(
            view: View
    ) : RecyclerView.ViewHolder(view) {
        val setIcon: ImageView
        val name: TextView

        init {
            setIcon = view.findViewById(R.id.set)
            name = view.findViewById(R.id.name)
            // The listener is attached once per holder; the position is read only when the tile is
            // tapped, so recycled holders report their current item.
            view.setOnClickListener(SetClickListener(this@LevelSetAdapter, this))
        }
    }

    /**
     * Null is allowed; with no listener set, taps do nothing.
     */
    fun setListener(listener: OnIndexSelectedListener?) {
        this.listener = listener
    }

    // Name the level screens call the setter by.
    fun setSetListener(listener: OnIndexSelectedListener?) = setListener(listener)

    fun getListener(): OnIndexSelectedListener? {
        return listener
    }

    /**
     * Returns the backing list itself, so changes made through it also change what the adapter
     * shows.
     */
    fun getList(): java.util.ArrayList<Any> {
        return list
    }
}
