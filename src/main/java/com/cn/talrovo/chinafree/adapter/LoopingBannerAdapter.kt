/*
 * Serves image pages from item_banner that appear endless. It reports Int.MAX_VALUE items and maps
 * each position back onto the URL list by modulo.
 */
package com.cn.talrovo.chinafree.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cn.talrovo.chinafree.R

class LoopingBannerAdapter(private val imageUrls: List<String>) :
    RecyclerView.Adapter<LoopingBannerAdapter.BannerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // With 3 URLs, position 7 maps to index 1. imageUrls must not be empty, since the modulo
        // divides by its size.
        val realPosition = position % imageUrls.size
        Glide.with(holder.itemView)
            .load(imageUrls[realPosition])
            .into(holder.imageView)
    }

    override fun getItemCount(): Int {
        // 返回一个大数字，模拟无限轮播
        return Int.MAX_VALUE
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.imageView)
    }
}
