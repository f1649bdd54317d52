/*
 * Handles taps on one chat message row. Messages whose itemType is neither 1 nor -1 go to
 * activity.itemClick with their view holder. Messages of type 1 or -1 whose content starts with
 * "http" are opened with an ACTION_VIEW intent. Other type 1 or -1 messages ignore the tap.
 */
package com.cn.talrovo.chinafree.ui.chat

import android.content.Intent
import android.net.Uri
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vincent.abcl.library_core.entity.MessageEntity
import kotlin.math.absoluteValue

internal class MessageClickListener(
    private val adapter: EditMsgAdapter,
    private val item: MessageEntity,
    private val helper: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // absoluteValue makes 1 and -1 take the same branch.
        if (item.itemType.absoluteValue != 1) {
            adapter.activity.itemClick(item, helper)
        } else if (item.content.startsWith("http")) {
            val intentGd = Intent()
            intentGd.action = Intent.ACTION_VIEW
            intentGd.addCategory(Intent.CATEGORY_DEFAULT)
            intentGd.data = Uri.parse("${item.content}")

            adapter.activity.startActivity(intentGd)
        }
    }
}
