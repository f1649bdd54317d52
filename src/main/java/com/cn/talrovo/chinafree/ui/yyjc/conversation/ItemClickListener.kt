/*
 * Handles taps on a message row by the absolute item type, so -1 and 1 take the same branch.
 */
package com.cn.talrovo.chinafree.ui.yyjc.conversation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vincent.abcl.library_core.entity.NewMessageEntity
import kotlin.math.abs

/**
 * item点击事件
 */
class ItemClickListener(
    private val adapter: ConversationDetailAdapter,
    private val item: NewMessageEntity,
    private val helper: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (abs(item.itemType)) {

            1 -> {
                // A type-1 row opens only when its content starts with "http"; any other type-1
                // row ignores the tap.
                if (item.content.startsWith("http")) {
                    val uri = Uri.parse("${item.content}")
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.data = uri
                    // If no app can view the link, the exception is swallowed and the tap has no
                    // effect.
                    try {
                        adapter.fragment.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
            else -> {
                // Every other type goes to the fragment's itemClick along with the holder.
                adapter.fragment.itemClick(item, helper)
            }
        }
    }
}
