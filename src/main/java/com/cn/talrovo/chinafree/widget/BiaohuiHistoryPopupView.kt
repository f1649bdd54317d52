/*
 * Lists history entries in a centered popup whose height is bounded, and reports each user action
 * through one callback. The callback's third argument tells the actions apart: 0 for deleting a
 * row, 1 for picking a row, 2 for closing. The adapter is built lazily over the same list passed
 * in, so deletions shrink the caller's list in place. Each row shows the entry's name and a delete
 * action on its right, unless the type code equals the SZD constant. Its left icon is chosen from
 * the numeric type code and the parsed bhys configuration.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.google.gson.Gson
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView
import com.vincent.abcl.library_core.entity.BiaohuiConfigEntity
import com.vincent.abcl.library_core.entity.BiaohuiEntity
import com.vincent.abcl.librarybase.utils.AppManager

class BiaohuiHistoryPopupView(context: Context, private val zqid: String, private val data: MutableList<BiaohuiEntity>, private val callback: (BiaohuiEntity?, Int, Int) -> Unit): CenterPopupView(context) {

    var type = -1

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_biaohui_history
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val recyclerView = findViewById<VerticalRecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        // Closing reports no entry, position 0 and action 2.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            callback.invoke(null, 0, 2)
            dismiss()
        }
    }

    val adapter: BaseQuickAdapter<BiaohuiEntity, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<BiaohuiEntity, BaseViewHolder>(R.layout.item_biaohui_history, data){
            override fun convert(helper: BaseViewHolder, item: BiaohuiEntity) {
                val plotView = helper.getView<SuperTextView>(R.id.stv_plot)

                plotView.setLeftString(item.mc)
                if(item.bhdxlxdm == Constant.BH_BHDXLXDM_SZD){
                    plotView.rightTextView.visibility = View.GONE
                }else{
                    plotView.rightTextView.visibility = View.VISIBLE
                }
                plotView.setRightTvClickListener {
                    // The position is read when the click happens, not at bind time, because
                    // earlier removals shift rows. The range check drops clicks whose holder no
                    // longer maps to a row, such as position -1.
                    val tempPosition = helper.adapterPosition
                    val size = data.size
                    if (tempPosition in 0 until size) {
                        // The callback sees the item and its index before the row is removed;
                        // deleting index 2 of 5 reports 2 and leaves 4 rows.
                        callback.invoke(item, tempPosition, 0)
                        data.removeAt(tempPosition)
                        notifyItemRemoved(tempPosition)
                    }
                }

                plotView.setOnSuperTextViewClickListener {
                    // Picking a row reports action 1 with the row's current adapter position, then
                    // closes the popup.
                    callback.invoke(item, helper.adapterPosition, 1)
                    this@BiaohuiHistoryPopupView.dismiss()
                }

                // Without a type code, bhzbs or parseable bhys, binding stops here and the left
                // icon stays cleared.
                plotView.setLeftIcon(0)
                val bhdxlxdm = item.bhdxlxdm
                if (bhdxlxdm == null || bhdxlxdm.isNullOrEmpty()) {
                    return
                }
                if (StringUtils.isEmpty(item.bhzbs)) {
                    return
                }
                // A bhys value that Gson cannot parse, or that parses to null, ends binding with
                // the icon still cleared.
                val bhys = try {
                    Gson().fromJson(item.bhys, BiaohuiConfigEntity::class.java)
                } catch (e: Exception) {
                    null
                } ?: return
                // 按标绘对象类型代码选择左侧图标
                val code = bhdxlxdm.toInt()
                // Branches are tried in order and the first match wins. For example, 100501 and
                // any code below 100100 take the configured imgNo icon, and 100134 to 100139 take
                // a fixed line icon. 100143 and 100144 share the blue arrow, and codes that match
                // no branch fall back to imgNo.
                when {
                    code == 100501 || code == 200100 || code == 200200 || code == 200300 || code < 100100
                    -> {
                        plotView.setLeftIcon(FileUtils.getImgResourceForName(AppManager.currentActivity(), bhys.imgNo))
                    }
                    code >= Constant.BH_BHDXLXDM_SZD.toInt() && code <= 100133 -> {
                        plotView.setLeftIcon(FileUtils.getImgResourceForName(AppManager.currentActivity(), bhys.imgNo))
                    }
                    code in 100134..100139 -> {
                        plotView.setLeftIcon(R.mipmap.icon_zx)
                    }
                    code == 100140 -> {
                        plotView.setLeftIcon(R.mipmap.icon_yuan)
                    }
                    code == 100141 || code == 100142 -> {
                        plotView.setLeftIcon(R.mipmap.icon_mian)
                    }
                    code == 100143 -> {
                        plotView.setLeftIcon(R.mipmap.icon_jg_arrow_blue)
                    }
                    code == 100144 -> {
                        plotView.setLeftIcon(R.mipmap.icon_jg_arrow_blue)
                    }
                    code == Constant.BH_BHDXLXDM_BROKEN_LINE_ARROW.toInt() -> {
                        //折线箭头
                        plotView.setLeftIcon(R.mipmap.icon_zx_arrow_blue)
                    }
                    else -> {
                        plotView.setLeftIcon(FileUtils.getImgResourceForName(AppManager.currentActivity(), bhys.imgNo))
                    }
                }
            }
        }
    }

    /**
     * On a screen 2000 px tall the popup is at least 700 px tall and, per getMaxHeight, at most
     * 1600 px.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(getContext()) * 0.35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(getContext()) * 0.8f).toInt()
    }

}
