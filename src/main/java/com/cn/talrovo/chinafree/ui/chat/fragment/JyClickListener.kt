package com.cn.talrovo.chinafree.ui.chat.fragment

import android.view.View
import com.cn.talrovo.chinafree.widget.GroupPersonJyPopupView
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.PersonListBean

/** 禁言: asks for how long and mutes the member in this room from now until then. */
class JyClickListener(private val adapter: GroupPersonAdapter, private val item: PersonListBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = adapter.outer.fragment
        XPopup.Builder(fragment.requireContext())
            .asCustom(GroupPersonJyPopupView(fragment.requireContext(), item.userName ?: "") { kssj, jssj ->
                fragment.viewModel.addChartsJY(kssj, jssj, item.userId, fragment.groupId)
            })
            .show()
    }
}
