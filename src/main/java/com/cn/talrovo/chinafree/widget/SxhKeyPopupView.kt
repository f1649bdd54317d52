/*
 * Shows a centered popup that lists Sxxx records. Each row parses the record's content as JSON
 * into SxhNr and shows the record time, lx and text. Tapping a row passes ("3", lx) to the
 * callback and dismisses the popup. The close icon, confirm button and cancel button pass "-1",
 * "1" and "2" with an empty second value, then dismiss. The list is loaded once in
 * initPopupContent, and the popup is capped at half the screen height and 90% of the window width.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.google.gson.Gson
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView
import com.vincent.abcl.library_core.entity.SxhNr
import com.vincent.abcl.library_core.entity.Sxxx

class SxhKeyPopupView(context: Context,private val data: MutableList<Sxxx>,private val callback:(String,String)->Unit)  : CenterPopupView(context) {

    private val adapter by lazy {
        object : BaseQuickAdapter<Sxxx, BaseViewHolder>(R.layout.item_sxh_key_layout), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: Sxxx) {
                var sxhNr: SxhNr? = null
                // A row whose content is not valid JSON for SxhNr shows only its date, with
                // title and info cleared.
                sxhNr = try {
                    Gson().fromJson(item.content, SxhNr::class.java)
                } catch (e: Exception) {
                    holder.setText(com.cn.talrovo.chinafree.yyjc.R.id.tv_date, item.time)
                        .setText(com.galsafen.imlibrary.R.id.tv_title, "")
                        .setText(com.cn.talrovo.chinafree.yyjc.R.id.tv_info, "")
                    return
                }

                // If parsing succeeds but lx or text is null, no setText runs, so none of the
                // row's fields are set here.
                if (sxhNr != null && sxhNr!!.lx != null && sxhNr!!.text != null) {
                    if (sxhNr!!.text != null && sxhNr!!.text.isNotEmpty()) {
                        // This is a literal replace, not a regex, so every "|$|" marker is
                        // removed. For example, "a|$|b|$|" becomes "ab".
                        sxhNr!!.text = sxhNr!!.text.replace("|$|", "")
                    }

                    holder.setText(com.cn.talrovo.chinafree.yyjc.R.id.tv_date, item.time)
                        .setText(com.galsafen.imlibrary.R.id.tv_title, sxhNr!!.lx)
                        .setText(com.cn.talrovo.chinafree.yyjc.R.id.tv_info, sxhNr!!.text ?: "")
                        .setTextColor(com.cn.talrovo.chinafree.yyjc.R.id.tv_info, Color.parseColor("#4B4B4B"))
                        .setGone(com.cn.talrovo.chinafree.yyjc.R.id.tv_info, false)
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_sxh_key
    }

    override fun initPopupContent() {
        super.initPopupContent()

        val recyclerView = findViewById<VerticalRecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter


        adapter.setOnItemClickListener { _, _, position ->
            val sxxx = adapter.getItem(position)
            var sxhNr:SxhNr?=null
            // Content is parsed again on click rather than reusing the row's result. If parsing
            // fails, lx stays "", and the callback still fires with ("3", "").
            sxhNr = try{
                val json = sxxx.content
                Gson().fromJson(json,SxhNr::class.java)
            }catch (e:Exception){
                null
            }

            var lx = ""
            if(sxhNr!=null){
                lx = sxhNr.lx ?: ""
            }
            callback("3",lx)
            dismiss()
        }

        // The adapter starts from a new empty list, and every item of data is then appended to it.
        adapter.setNewInstance(mutableListOf<Sxxx>())
        adapter.addData(data)

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            callback("-1","")
            dismiss()
        }

        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            callback("1","")
            dismiss()
        }

        findViewById<RadiusTextView>(R.id.rtv_cancel).setOnClickListener {
            callback("2","")
            dismiss()
        }
    }

    override fun getMaxHeight(): Int {
        // The popup height is capped at half the screen height; the width is capped at 90% of the
        // window width below.
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .9f).toInt()
    }
}
