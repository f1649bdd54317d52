/*
 * Opens the person edit form as an XPopup dialog, at most 90% of the window wide. The form is
 * filled from the item and the activity's option lists xbDataList, bmDataList, gwDataList and
 * zwDataList. On the form's callback, the loading indicator is shown and the view model is asked
 * to update the person.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.widget.AddPersonPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.entity.ProviderMultiEntity

class PersonnelEditClickListener(val provider: ManagementActivity.PersonnelProvider, private val item: PersonnelBean, private val data: ProviderMultiEntity, private val helper: BaseViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        //编辑人员信息
        XPopup.Builder(provider.context)
            .maxWidth((XPopupUtils.getWindowWidth(provider.context).toFloat() * 0.9f).toInt())
            .asCustom(AddPersonPopupView(provider.context, item, provider.activity.xbDataList, provider.activity.bmDataList
                , provider.activity.gwDataList, provider.activity.zwDataList
            ) {
                //数据回调操作
                provider.activity.mLoading.show()
                // The request carries the row's data entity cast to PersonnelBean, and the cast
                // throws if data is another ProviderMultiEntity. The position is read when the
                // form reports back, not when the row was bound.
                provider.activity.viewModel.updatePersonnel(data as PersonnelBean,helper.adapterPosition)
            }).show()
    }
}
