/*
 * Opens a details popup for the bound person when its row control is tapped, built with XPopup
 * from the provider's context.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View
import com.cn.talrovo.chinafree.widget.DetailsPersonPopupView
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.PersonnelBean

class PersonnelDetailsClickListener(private val provider: ManagementActivity.PersonnelProvider,private val item: PersonnelBean) : View.OnClickListener {
    override fun onClick(view: View?) {
        XPopup.Builder(provider.context)
            .asCustom(DetailsPersonPopupView(provider.context, item)).show()
    }
}
