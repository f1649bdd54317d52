/*
 * Opens a details popup for the bound medicament when its row control is tapped, built with XPopup
 * from the provider's context.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View
import com.cn.talrovo.chinafree.widget.DetailsMedicamentPopupView
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.MedicamentBean

class MedicamentDetailsClickListener(private val provider: ManagementActivity.MedicamentProvider,private val item: MedicamentBean) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        XPopup.Builder(provider.context)
            .asCustom(DetailsMedicamentPopupView(provider.context, item)).show()
    }
}
