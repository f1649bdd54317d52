package com.cn.talrovo.chinafree.ui.plotting.fragment.ext

import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.utils.StringUtils
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.BhZzllEntity

/**
 * List adapter for the unit entries inside a non-"dz" group.
 */
class ZzllDwAdapter(
    layoutResId: Int,
    data: MutableList<BhZzllEntity>,
    private val childAdapter: ZzllChildAdapter,
    private val item: BhZzllEntity,
    private val childrenList: MutableList<BhZzllEntity>
) : BaseQuickAdapter<BhZzllEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: BhZzllEntity) {
        // getNoNullString guards the dept_name field and the counts, which may be null.
        helper.setText(R.id.tv_title, StringUtils.getNoNullString(item.dept_name))
        helper.setText(
            R.id.tv_content,
            "出动${StringUtils.getNoNullString(item.clcount)}辆车，${StringUtils.getNoNullString(item.rycount)}人"
        )
        val cb = helper.itemView.findViewById<CheckBox>(com.cn.talrovo.chinafree.R.id.cb_xz)
        // The old listener is removed and the state set before the new listener is attached, so
        // setting it calls back into no listener, neither the previous row's nor this bind's.
        cb.setOnCheckedChangeListener(null)
        cb.isChecked = item.isChecked
        cb.setOnCheckedChangeListener(ZzllDwCheckedListener(item))
    }
}
