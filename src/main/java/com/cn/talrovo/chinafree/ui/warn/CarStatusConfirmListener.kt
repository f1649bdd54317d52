/*
 * On confirm, opens FeedbackActivity for the given case item. It passes the item's id, a group id
 * of "group|" followed by that id, the template name picked by index from a shared array
 * reference, and the status string under the "ajztqhfk" key.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.vincent.abcl.library_core.entity.CJXXData
import kotlin.jvm.internal.Ref

class CarStatusConfirmListener(private val activity: NewCaseDetailsActivity, private val item: CJXXData,
                               private val clztTextTemp: Ref.ObjectRef<Array<String>?>,
                               private val index: Int, private val clzt: String) : OnConfirmListener {

    override fun onConfirm() {
        // The array is read only when the user confirms. If the reference is still null, the
        // template name falls back to an empty string. Otherwise index must lie inside the array,
        // or get throws.
        activity.startActivity(
                Intent(activity, FeedbackActivity::class.java)
                        .putExtra("id", item.id)
                        .putExtra("groupId", "group|${item.id}")
                        .putExtra("templateName", clztTextTemp.element?.get(index) ?: "")
                        .putExtra("ajztqhfk", clzt))
    }
}
