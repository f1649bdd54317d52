/*
 * Binds selectable user rows: the name's first character as avatar text, the full name, the
 * department, and a checkbox that mirrors isCheck.
 */
package com.cn.talrovo.chinafree.helper

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R

class UserAdapter : BaseQuickAdapter<UserListEntity, BaseViewHolder>(R.layout.item_user_select) {
    override fun convert(helper: BaseViewHolder, item: UserListEntity) {
        // take(1) gives the first character, and a null name passes null through.
        helper.setText(R.id.rtvIcon, item.xm?.take(1))
                .setText(R.id.tvUserName, item.xm)
                .setText(R.id.tvUserDept, item.dept_name)
        val check = helper.getView(R.id.cbSelect) as CheckBox

        check.isChecked = item.isCheck
    }
}
