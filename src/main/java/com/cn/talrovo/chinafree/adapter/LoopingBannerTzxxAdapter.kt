/*
 * Binds notice items to endless banner pages inflated from item_banner_tzxx, reporting
 * Int.MAX_VALUE items and wrapping each position onto data by modulo. When imageIsLocal is set,
 * the cover comes from a mipmap resource named by fmturl. Otherwise it comes from the first links
 * entry of fmturl parsed as a JSON array. A click on a page passes the wrapped index and the item
 * to onItemClick.
 */
package com.cn.talrovo.chinafree.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.yyjc.bean.TzxxBean
import com.cn.talrovo.chinafree.znzh.exptensions.load
import com.galsafen.im_middleware.conn.IMSConfig
import org.json.JSONArray

class LoopingBannerTzxxAdapter(
    private val context: Context,
    private val data: List<TzxxBean>,
    private val onItemClick: (Int, TzxxBean) -> Unit
) :
    RecyclerView.Adapter<LoopingBannerTzxxAdapter.BannerViewHolder>(){


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner_tzxx, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // With 4 items, position 10 maps to index 2. data must not be empty, since the modulo
        // divides by its size.
        val realPosition = position % data.size
        val item = data[realPosition]
        holder.tv_lx.text=item.lxmc?:""
        holder.tv_time.text=item.fbsj?:""
        holder.tv_bt.text=item.bt?:""
        if(item.imageIsLocal){

            val resId = try {
                // getIdentifier returns 0 when no mipmap of that name exists. A thrown exception
                // also becomes 0, so both cases hide the image.
                context.resources.getIdentifier(
                    item.fmturl,
                    "mipmap",
                    context.packageName
                )
            } catch (e: Exception) {
                0
            }
            if (resId != 0) {
                holder.iv_image.load("",resId)
                holder.iv_image.visibility=View.VISIBLE
            }else{
                holder.iv_image.visibility=View.GONE
            }
        }else{
            // The image is hidden before parsing so a recycled holder drops the previous item's
            // picture when this item has no usable cover.
            holder.iv_image.visibility=View.GONE
            if(!item.fmturl.isNullOrEmpty()){
                val jsonArray: JSONArray? = try {
                    JSONArray(item.fmturl)
                } catch (e: Exception) {
                    null
                }
                val length = jsonArray?.length() ?: 0
                if (jsonArray != null && length > 0) {
                    val optJSONObject = jsonArray.optJSONObject(0)
                    val links = optJSONObject?.optString("links") ?: ""
                    val downloadUrl = IMSConfig.getZdUploadFormatUrl(links)
                    holder.iv_image.load(downloadUrl)
                    holder.iv_image.visibility=View.VISIBLE
                }
            }
        }
        // The callback gets realPosition, an index into data, rather than the very large adapter
        // position.
        holder.itemView.setOnClickListener { onItemClick.invoke(realPosition,item) }
    }

    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }


    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_lx: TextView = view.findViewById(R.id.tv_lx)
        val tv_time: TextView = view.findViewById(com.galsafen.imlibrary.R.id.tv_time)
        val iv_image: ImageView = view.findViewById(R.id.iv_image)
        val tv_bt: TextView = view.findViewById(R.id.tv_bt)
    }
}
