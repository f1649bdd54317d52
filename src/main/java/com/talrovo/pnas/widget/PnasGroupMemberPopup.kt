/*
 * Shows a centred popup listing one group's members without the current user, and lets the user
 * call a member, pick a member, or call the whole group. onCreate fetches the members and records
 * the row whose udn equals the group id in mSelectedPosition. It then hands the list to the lazily
 * built adapter, whose convert highlights that row. Tapping a row passes its udn and name to
 * callBack and closes the popup; the row icons start calls through PnasManager without closing it.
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
import com.talrovo.pnas.PnasManager
import com.talrovo.pnas.R
import com.lxj.xpopup.core.CenterPopupView
import com.syvivel.api.TrunkingLocalContact
import com.syvivel.pnaslibraryapi.PnasContactUtil

/**
 * 群成员列表
 */
class PnasGroupMemberPopup(
    val activity: Context, val selectedGroupId: String?, val title: String = "",
    val callBack: ((udn: String, name: String) -> Unit)
) :
    CenterPopupView(activity) {

    /**
     * Index of the row to highlight, or -1 for none; it must be set before setNewData so the first
     * binding sees it.
     */
    var mSelectedPosition: Int = -1

    val mAdapter: BaseQuickAdapter<TrunkingLocalContact, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<TrunkingLocalContact, BaseViewHolder>(R.layout.item_pnas_group_member) {
            override fun convert(helper: BaseViewHolder, item: TrunkingLocalContact) {
                val rll_content = helper.getView<RadiusLinearLayout>(R.id.rll_content)
                val tv_name = helper.getView<TextView>(R.id.tv_name)
                val tv_bh = helper.getView<TextView>(R.id.tv_bh)
                // Holders are recycled, so both branches reset selection and text colours;
                // otherwise a rebound row could keep another row's highlight.
                if (mSelectedPosition != -1 && mSelectedPosition == helper.layoutPosition) {
                    rll_content.isSelected = true
                    tv_name.setTextColor(resources.getColor(R.color.white))
                    tv_bh.setTextColor(resources.getColor(R.color.white))
                } else {
                    rll_content.isSelected = false
                    tv_name.setTextColor(resources.getColor(R.color.text_333))
                    tv_bh.setTextColor(resources.getColor(R.color.text_aaa))
                }

                helper.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_bh, item.udn)
                // Listeners are set again on each bind so a recycled row calls its current item's
                // udn.
                helper.getView<ImageView>(R.id.iv_call_voice).setOnClickListener {
                    PnasManager.call(item.udn, false)
                }
                helper.getView<ImageView>(R.id.iv_call_video).setOnClickListener {
                    PnasManager.call(item.udn, true)
                }
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.layout_pnas_group_member

    override fun onCreate() {
        super.onCreate()
        // An empty title is replaced later by the member count.
        if (title.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_title).text = title
        }

        val rv_list = findViewById<RecyclerView>(R.id.rv_list)
        rv_list.layoutManager = LinearLayoutManager(rv_list.context)
        rv_list.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.data[position] as TrunkingLocalContact
            callBack(entity.udn, entity.name)
            dismiss()
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<RadiusTextView>(R.id.rtv_cancel).setOnClickListener {
            dismiss()
            // The left button starts a video call to the group and the right one a voice call; a
            // null group id is passed as an empty string.
            PnasManager.call(selectedGroupId ?: "", true)
        }
        findViewById<RadiusTextView>(R.id.rtv_ensure).setOnClickListener {
            dismiss()
            PnasManager.call(selectedGroupId ?: "", false)
        }

        val list = arrayListOf<TrunkingLocalContact>()
        // A null member list leaves the list empty, so the title reads "群成员（0）".
        PnasContactUtil.getInstance().getGroupContactListWithoutMe(selectedGroupId)?.forEachIndexed { index, entity ->
            if (!selectedGroupId.isNullOrEmpty()) {
                // A later match overwrites an earlier one; e.g. matches at rows 1 and 3 leave
                // mSelectedPosition at 3.
                if (selectedGroupId == entity.udn ?: "") {
                    mSelectedPosition = index
                }
            }
            list.add(entity)
        }
        // Runs after mSelectedPosition is set, so the matching row is highlighted on its first
        // bind.
        mAdapter.setNewData(list)
        // Without a custom title, the title shows the member count, e.g. 5
        // members gives "群成员（5）".
        if (title.isEmpty()) {
            findViewById<TextView>(R.id.tv_title).text = "群成员（${list.size}）"
        }
    }
}
