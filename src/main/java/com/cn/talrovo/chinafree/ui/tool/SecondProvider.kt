/*
 * Binds one expert node of a tree list, shown as view type 2 in item_expert_second, only when the
 * node is an ExpertBean; any other node is left unbound. The last two characters of the name go in
 * a round badge, then come the full name and the phone number. Tapping the row asks for
 * confirmation before PhoneUtils places the call.
 */
package com.cn.talrovo.chinafree.ui.tool

import android.widget.LinearLayout
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.ExpertBean

/**
 * 专家二级节点
 */
class SecondProvider : BaseNodeProvider() {
    /**
     * Tells this provider's rows apart from those of the adapter's other providers, so no other
     * provider may use the same value.
     */
    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.item_expert_second

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        if (data is ExpertBean) {
            val xm = StringUtils.getNoNullString(data.name)
            var name = ""
            // Keeps only the tail of longer names, e.g. a three-character name yields its last two
            // characters; names of two or fewer characters are shown whole.
            if (xm.length > 2) {
                name = xm.substring(xm.length - 2, xm.length)
            } else {
                name = xm
            }
            helper.setText(R.id.rtv_xm_head, name)
            // An empty phone shows the fallback text "无" and hides the phone icon, so only rows
            // with a number show a call affordance.
            helper.setText(R.id.tv_name, data.name).setText(R.id.tv_phone, StringUtils.getNoNullString(data.phone, "无"))
                    .setGone(R.id.iv_phone, StringUtils.isEmpty(data.phone))

            helper.getView<LinearLayout>(R.id.ll_content).setOnClickListener {
                // The tap does nothing when the phone is null or empty, which matches the hidden
                // icon above.
                if (!data.phone.isNullOrEmpty()) {
                    XPopup.Builder(context).asConfirm("温馨提示", "确认是否拨打${data.name}的电话？") {
                        PhoneUtils.callPhone(context, data.phone)
                    }.show()
                }
            }

        }
    }
}
