/*
 * Opens the medicament edit form as an XPopup dialog, at most 90% of the window wide, given the
 * item and the activity's dataList_qczblx options. When the form reports back, the loading
 * indicator is shown and the view model updates the entry at the row's position.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.widget.AddDrugPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.MedicamentBean

class MedicamentEditClickListener(val provider: ManagementActivity.MedicamentProvider, private val item: MedicamentBean, private val helper: BaseViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        //编辑药剂信息
        XPopup.Builder(provider.context)
            .maxWidth((XPopupUtils.getWindowWidth(provider.context).toFloat() * 0.9f).toInt())
            .asCustom(AddDrugPopupView(provider.context,item , provider.activity.dataList_qczblx){
                provider.activity.mLoading.show()
                // Unlike the vehicle and person edit listeners, this sends the value handed to the
                // callback rather than the bound row entity.
                provider.activity.viewModel.updateMedicament(it,helper.adapterPosition)
            }).show()
    }
}
