/*
 * Shows a centered popup listing the trunking groups from PnasContactUtil, with the current
 * standby group highlighted. Tapping a row passes that group's GDN and name to callBack and closes
 * the popup. onCreate sets the optional title and attaches the lazy adapter to the list. It then
 * builds the list data and works out mSelectedPosition before calling setNewData, so the first
 * bind of the rows already sees the highlighted index. The close, cancel and confirm buttons only
 * dismiss the popup.
 */
package com.talrovo.pnas.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aries.ui.view.radius.RadiusLinearLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrovo.pnas.R
import com.lxj.xpopup.core.CenterPopupView
import com.syvivel.api.TrunkingGroupContact
import com.syvivel.pnaslibraryapi.PnasContactUtil

/**
 * <p>Description:
 * <p>对讲组切换
 */
class PnasGroupSwitchPopup(val activity: Context, val title: String = "", val callBack: (String, String) -> Unit) : CenterPopupView(activity) {
    /**
     * Stays -1 when no group matches the standby GDN; convert compares it with each row's layout
     * position.
     */
    var mSelectedPosition = -1
    override fun getImplLayoutId(): Int {
        return R.layout.layout_pnas_group_switch
    }

    val mAdapter: BaseQuickAdapter<TrunkingGroupContact, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<TrunkingGroupContact, BaseViewHolder>(R.layout.item_pnas_group_switch) {
            override fun convert(helper: BaseViewHolder, item: TrunkingGroupContact) {
                val rllContent=helper.getView<RadiusLinearLayout>(R.id.rll_content)
                val tvName=helper.getView<TextView>(R.id.tv_name)
                val tvBh=helper.getView<TextView>(R.id.tv_bh)
                // The layout position equals the index in the group list, because listData adds
                // every group in order and unfiltered.
                if (mSelectedPosition != -1 && mSelectedPosition == helper.layoutPosition) {
                    rllContent.isSelected = true
                    tvName.setTextColor(resources.getColor(R.color.white))
                    tvBh.setTextColor(resources.getColor(R.color.white))
                } else {
                    rllContent.isSelected = false
                    tvName.setTextColor(resources.getColor(R.color.text_333))
                    tvBh.setTextColor(resources.getColor(R.color.text_666))

                }
                helper.setText(R.id.tv_name, item.groupName)
                    .setText(R.id.tv_bh, item.groupGdn)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (title.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_title).text = title
        }
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = mAdapter
        // The callback receives the GDN first and the name second.
        mAdapter.setOnItemClickListener { adapter, view, position ->

            val item = adapter.data[position] as TrunkingGroupContact
            callBack(item.groupGdn, item.groupName)
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<RadiusTextView>(R.id.rtv_cancel).setOnClickListener {
            dismiss()
        }
        // The confirm button does not call callBack; a group is chosen only by tapping a row.
        findViewById<RadiusTextView>(R.id.rtv_ensure).setOnClickListener {//确定
            dismiss()
        }
        //初始化群组数据
        val listData = arrayListOf<TrunkingGroupContact>()
        val nowGroup = PnasContactUtil.getInstance().standbyGroupGdn
        val groups = PnasContactUtil.getInstance().myGroupList

        // A null group list leaves the list empty and the selection at -1. For example, if the
        // standby GDN equals the third group's GDN, mSelectedPosition becomes 2. If several groups
        // match, the last matching index wins.
        groups?.forEachIndexed { index, trunkingGroupContact ->
            if (!nowGroup.isNullOrEmpty() && nowGroup==(trunkingGroupContact.groupGdn?:"")){
                mSelectedPosition=index
            }

            listData.add(trunkingGroupContact)

        }
        // This runs after mSelectedPosition is set, so the highlight shows on the first bind
        // without another notify.
        mAdapter.setNewData(listData)
    }
}
