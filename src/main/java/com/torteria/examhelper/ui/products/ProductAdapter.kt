/*
 * Shows a list of Product objects in a RecyclerView, one item_product row each, with details as
 * plain text and type and price passed through format string resources. There is one view type.
 * Each holder finds its three TextViews once and installs a RedeemButtonListener on the whole row.
 * That listener is given the holder, which exposes its adapter as a plain field.
 */
package com.torteria.examhelper.ui.products

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torteria.examhelper.OnIndexSelectedListener
import com.torteria.examhelper.R
import com.torteria.examhelper.model.Product

class ProductAdapter(private val context: Context, private val productList: ArrayList<Product>, val itemClickListener: OnIndexSelectedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // The item is looked up by the holder's adapterPosition rather than by the position
        // argument.
        val product = productList[holder.adapterPosition]
        // This cast holds because onCreateViewHolder returns only ProductViewHolder. Any other
        // holder type would throw ClassCastException.
        val viewHolder = holder as ProductViewHolder
        viewHolder.detailsView.text = product.details
        viewHolder.typeView.text = String.format(context.getString(R.string.type_s), product.type)
        viewHolder.priceView.text = String.format(context.getString(R.string.price_x), product.price)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Passing parent with false takes the parent's layout params without attaching the view,
        // because RecyclerView attaches it itself.
        val v = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false)
        return ProductViewHolder(v)

    }


    internal inner class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Exposed as a field without a getter, so code holding the holder, like its click
         * listener, can reach this adapter.
         */
        @JvmField val adapter: ProductAdapter = this@ProductAdapter

        val detailsView: TextView
        val priceView: TextView
        val typeView: TextView

        init {

            detailsView = itemView.findViewById<View>(R.id.tv_details) as TextView
            priceView = itemView.findViewById<View>(R.id.tv_price) as TextView
            typeView = itemView.findViewById<View>(R.id.tv_type) as TextView
            // The listener is created once per holder, not on every bind, and it reads the holder
            // to know which row was clicked.
            this.itemView.setOnClickListener(RedeemButtonListener(this))
        }


    }
}
