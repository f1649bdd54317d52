/*
 * Deletes a medicament row through the activity, passing its id and the row's current adapter
 * position.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vincent.abcl.library_core.entity.MedicamentBean

class MedicamentDeleteClickListener(val provider: ManagementActivity.MedicamentProvider, private val item: MedicamentBean, private val helper: BaseViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        //删除药剂信息
        item.id?.let { provider.activity.delItemData(it, helper.adapterPosition) }
    }
}
