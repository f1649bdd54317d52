/*
 * Binds each handover record to a list row: a title with the date and status name, a text block
 * listing the organisation, the handover person, the receivers and the work content, a nested
 * three-column grid of attachments, and a confirm button. Receivers and attachments arrive as JSON
 * array strings and are parsed while binding. Confirming posts an update through the owning
 * fragment's view model and then asks that fragment to reload its list from page one.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.adapter.FileShowAdapter
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.JjbInfo

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class HandoverAdapter(private val fragment: HandoverFragment) :
    BaseQuickAdapter<JjbInfo, BaseViewHolder>(com.cn.talrovo.chinafree.R.layout.item_handover), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: JjbInfo) {
        helper.setText(R.id.tv_title, "交班日期：" + item.zbrq + "（" + item.ztmc + "）")
        var sb = StringBuffer()
        try {
            var jsonArray = JSONArray(item.jiebrxm)
            var length = jsonArray.length()
            for (i in 0 until length) {
                sb.append(",")
                sb.append(jsonArray.get(i))
            }
            sb.deleteCharAt(0)
        } catch (e: Exception) {
        }
        helper.setText(
            R.id.tv_content,
            "所属机构：" + item.zbxfjgmc + "\n交班人：" + item.jbr + "\n接班人：" + sb + "\n工作内容：" + item.gznr
        );
        var fjJson: String? = item.fj

        // Starts from an empty array so that a null or unparsable attachment string just gives
        // zero iterations in the loop below.
        var fjJsonArray: JSONArray = JSONArray()
        try {
            fjJsonArray = JSONArray(fjJson)
        } catch (e: java.lang.Exception) {

        }
        // A fresh file adapter is built on every bind, so a recycled row never keeps a previous
        // record's attachments.
        var addFormAdapter = FileShowAdapter(null)
        val rv = helper.getView<RecyclerView>(com.cn.talrovo.chinafree.yyjc.R.id.rv_item_form_files)
        rv.layoutManager = GridLayoutManager(context, 3)
        rv.adapter = addFormAdapter
        addFormAdapter.notifyDataSetChanged()
        addFormAdapter.setOnItemClickListener { adapter, view, position ->
            val itemBean = addFormAdapter.getItem(position)

            // Type 0 is set below for non-video links, so those open an image preview and
            // everything else plays full screen.
            if (itemBean.type == 0) {
                FileUtils.singleImagePreView(itemBean.url, context)
            } else {
                JCVideoPlayerStandard.startFullscreen(
                    context,
                    JCVideoPlayerStandard::class.java,
                    itemBean.url,
                    ""
                )
            }
        }
        var newData = ArrayList<FileBean>()
        for (i in 0 until fjJsonArray.length()) {
            // Entries whose string form is empty are skipped; the rest must be JSON objects, and
            // their "links" value gives both the display URL and the video check.
            if (fjJsonArray.get(i).toString().length > 0) {
                val url = (fjJsonArray.get(i) as JSONObject).optString("links")
                val formatUrl = IMSConfig.getUploadFormatUrl(url)
                val vodieUrl = StringUtils.isVodieUrl(url)
                val type = if (vodieUrl) 1 else 0
                newData.add(FileBean(null, formatUrl, type))
            }
        }

        addFormAdapter.addData(newData)
        // Hides the whole attachment section when no entry produced a file.
        helper.setGone(com.cn.talrovo.chinafree.yyjc.R.id.ll_file_item, newData.size == 0)

        var rtv_confirm = helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.R.id.rtv_confirm)

        val item_zt = item.zt

        // The button shows only when the status parses to exactly 1.0; a null status or any other
        // value hides it.
        if (item_zt != null) {
            if (item_zt.toFloat().equals(1.0f)) {
                rtv_confirm.setVisibility(View.VISIBLE)
            } else {
                rtv_confirm.setVisibility(View.GONE)
            }
        } else {
            rtv_confirm.setVisibility(View.GONE)
        }
        // Applied after the status check so it overrides it: the button is hidden on records whose
        // submitter id matches the logged-in user.
        if (item.tjryid == fragment.viewModel.userEntity.id) {
            rtv_confirm.setVisibility(View.GONE)
        }
        rtv_confirm.setOnClickListener {
            AlertDialogUtil.alertTips(fragment.requireContext(), "提示", "是否确认交接？", {

            }, {
                // The update sends the record id with upzt "2"; after the view model's callback
                // the fragment reloads page one.
                var map = HashMap<String, Any>()
                map.put("id", item.id!!)
                map.put("upzt", "2")
                fragment.viewModel.confirmChangeShifts(map) {
                    fragment.onRefreshData()
                }

            })
        }


    }
}
