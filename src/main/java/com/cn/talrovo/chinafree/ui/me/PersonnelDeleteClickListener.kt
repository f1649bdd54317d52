/*
 * Forwards a tap on a person row's delete control to the activity. It passes the person's id, or
 * an empty string when the id is null, and the row's current adapter position.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vincent.abcl.library_core.entity.PersonnelBean

class PersonnelDeleteClickListener(val provider: ManagementActivity.PersonnelProvider, private val item: PersonnelBean, private val helper: BaseViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        //删除人员信息
        provider.activity.delItemData(item.id ?: "", helper.adapterPosition)
    }
}
