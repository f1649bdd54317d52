/*
 * Binds notice items to banner pages inflated from item_banner_tzxx. The type name, publish time
 * and title go into text views, and a cover image is shown only when fmturl parses as a JSON array
 * with at least one entry. onCreateHolder caches the views in BannerViewHolder, and onBindView
 * fills them for each page the banner library shows.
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
import com.youth.banner.adapter.BannerAdapter
import org.json.JSONArray

class BannerTzxxAdapter(
    private val context: Context,
    private val data: List<TzxxBean>,
    private val onItemClick: (Int, TzxxBean) -> Unit
) :
    BannerAdapter<TzxxBean, BannerTzxxAdapter.BannerViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_banner_tzxx, parent, false)
        return BannerViewHolder(view)
    }



    override fun onBindView(holder: BannerViewHolder?, item: TzxxBean?, position: Int, size: Int) {
        holder!!.tv_lx.text=item!!.lxmc?:""
        holder.tv_time.text=item.fbsj?:""
        holder.tv_bt.text=item.bt?:""
        // The image is hidden first so a recycled holder never keeps the previous item's picture
        // when this item has no usable cover.
        holder.iv_image.visibility=View.GONE
        if(!item.fmturl.isNullOrEmpty()){
            // Malformed fmturl text yields null instead of throwing, which makes length 0 and
            // leaves the image hidden.
            val jsonArray: JSONArray? = try {
                JSONArray(item.fmturl)
            } catch (e: Exception) {
                null
            }
            val length = jsonArray?.length() ?: 0
            if (length > 0) {
                val optJSONObject = jsonArray?.optJSONObject(0)
                // If the first entry is not an object or has no links key, an empty string is
                // still formatted, loaded and shown.
                val links = optJSONObject?.optString("links") ?: ""
                val downloadUrl = IMSConfig.getZdUploadFormatUrl(links)
                holder.iv_image.load(downloadUrl)
                holder.iv_image.visibility=View.VISIBLE
            }
        }
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_lx: TextView = view.findViewById(R.id.tv_lx)
        /**
         * This id is looked up in the R class of com.galsafen.imlibrary, not in this app's R.
         */
        val tv_time: TextView = view.findViewById(com.galsafen.imlibrary.R.id.tv_time)
        val iv_image: ImageView = view.findViewById(R.id.iv_image)
        val tv_bt: TextView = view.findViewById(R.id.tv_bt)
    }
}
