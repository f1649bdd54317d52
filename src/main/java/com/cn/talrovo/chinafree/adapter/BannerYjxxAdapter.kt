/*
 * Shows warning entries as banner pages inflated from item_banner_yjxx and read through view
 * binding. onBindView writes the place, level and content text with black shadows. It also sets a
 * throttled click handler that hands the entry to onItemClick.
 */
package com.cn.talrovo.chinafree.adapter

import android.graphics.Color
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ItemBannerYjxxBinding
import com.cn.talrovo.chinafree.exptensions.lastClickTime
import com.cn.talrovo.chinafree.exptensions.toNotEmpty
import com.vincent.abcl.library_core.entity.Yjxx
import com.youth.banner.adapter.BannerAdapter

class BannerYjxxAdapter(
    data: List<Yjxx>,
    val onItemClick: (Yjxx) -> Unit
) :
    BannerAdapter<Yjxx, BannerYjxxAdapter.BannerViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val itemview = LayoutInflater.from(parent!!.context).run {
            inflate(R.layout.item_banner_yjxx, parent, false)
        }

        return BannerViewHolder(itemview)
    }

    override fun onBindView(holder: BannerViewHolder?, item: Yjxx?, position: Int, size: Int) {
        holder!!.mVB.run {
            dz.setShadowLayer(2f,0f,0f,Color.BLACK)
            nr.setShadowLayer(2f,0f,0f,Color.BLACK)
            dj.setShadowLayer(4f,0f,0f,Color.BLACK)
            // city goes through toNotEmpty with mc as its argument, or with an empty string when
            // mc is null.
            dz.text = item!!.city.toNotEmpty(item.mc?:"")
            // Earthquakes read as the level followed by 级地震, so yjdj 5 gives 5级地震. Other types
            // read as type, then level, then 预警, and a null type is dropped.
            dj.text = if(item.yjlx=="地震"){
                "${item.yjdj}级地震"
            }else{
                "${item.yjlx?:""}${item.yjdj}预警"
            }

            nr.text = item.yjnr

            // 防止重复点击：300ms 内只响应一次
            root.setOnClickListener {
                // elapsedRealtime counts from boot and ignores wall-clock changes. After a click
                // accepted at 1000 ms, a click at 1200 ms is ignored and one at 1300 ms is
                // accepted.
                if (SystemClock.elapsedRealtime() - it.lastClickTime >= 300) {
                    it.lastClickTime = SystemClock.elapsedRealtime()
                    onItemClick.invoke(item)
                }
            }
        }
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mVB = ItemBannerYjxxBinding.bind(view)
    }
}
