/*
 * Binds each TaskInstruction to a case-details row. Type 0 rows can show a deadline and an
 * importance mark; other types show neither. The receiver button's label and click handler depend
 * on type and status. Pending rows call the activity's viewModel through adapter.factory.activity
 * and update the row in the success callback. Tapping anywhere else on the row opens
 * TaskDetailsActivity.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.TaskInstruction

class CaseDetailsTaskAdapter(private val adapter: CaseDetailsAdapter,
                             private val zqInfo: String,
                             private val cjxxData: CJXXData,
                             layoutResId: Int, data: MutableList<TaskInstruction>) : BaseQuickAdapter<TaskInstruction, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: TaskInstruction) {
        if (item.type == 0) {
            // Importance makes tv_deadline visible and adds an end drawable to the name. The
            // deadline-text check below then overrides that visibility.
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_task).setVisible(R.id.tv_deadline, item.importance)
            helper.getView<TextView>(R.id.tv_name).setCompoundDrawablesWithIntrinsicBounds(0, 0, if (item.importance) R.drawable.ic_importance else 0 , 0)
            if (item.deadline.isNullOrEmpty()) {
                helper.setGone(R.id.tv_deadline, true)
            } else {
                helper.setVisible(R.id.tv_deadline, true)
                helper.setText(R.id.tv_deadline, "截止时间 ${item.deadline}")
            }
        } else {
            // Non-zero types clear every task decoration, including the name's end drawable,
            // because a recycled holder may still carry a previous task row's icons.
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_instruction).setGone(R.id.tv_deadline, true).setGone(R.id.iv_importance, true)
            helper.getView<TextView>(R.id.tv_name).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        helper.setText(R.id.tv_name, item.title)
        // The receiver view stays enabled for every status except 3.
        helper.getView<View>(R.id.tv_receiver).isEnabled = item.status != 3
        // This branch handles settled states: any status other than 1, except a type 0 row at
        // status 2. That row still has a step left, so it falls through to the else branch.
        if (item.status != 1 && !(item.type == 0 && item.status == 2)) {
            val text = when {
                item.type == 1 -> "已签收"
                item.status == 2 -> "执行中"
                else -> "已完成"
            }
            helper.setText(R.id.tv_receiver, text)
            helper.getView<View>(R.id.tv_receiver).setOnClickListener(CaseDetailsTaskClickListener)
        } else {
            // Pending labels: type 0 at status 1 reads 待接收, type 0 at status 2 reads 执行中, and any
            // other type at status 1 reads 待签收.
            helper.setText(R.id.tv_receiver, if (item.type == 0) (if (item.status == 2) "执行中" else "待接收") else "待签收")
            helper.getView<View>(R.id.tv_receiver).setOnClickListener {
                if (item.type == 1) {
                    if (item.status == 3) return@setOnClickListener
                    adapter.factory.activity.viewModel.receiverInstruction(item.id, item.title) {
                        item.status = 3
                        // By the time the callback runs, the holder may show a different item
                        // after recycling or a list change. The identity check against data at the
                        // current position keeps the text update off the wrong row. item.status is
                        // updated either way.
                        if (data.getOrNull(helper.adapterPosition) === item) {
                            helper.setText(R.id.tv_receiver, "已签收")
                            helper.getView<View>(R.id.tv_receiver).isEnabled = false
                        }
                    }
                } else {
                    // Type 0 advances one step per tap: status 1 becomes 2, and status 2 becomes
                    // 3. The number is sent to setTaskStatus as a string.
                    val nextStatus = if (item.status == 1) 2 else 3
                    adapter.factory.activity.viewModel.setTaskStatus(item.id, item.title, nextStatus.toString()) {
                        item.status = nextStatus
                        if (data.getOrNull(helper.adapterPosition) === item) {
                            helper.setText(R.id.tv_receiver, if (nextStatus == 2) "执行中" else "已完成")
                            helper.getView<View>(R.id.tv_receiver).isEnabled = false
                        }
                    }
                }
            }
        }
        helper.itemView.setOnClickListener { TaskDetailsActivity.start(item.id, item.type, adapter.factory.activity, zqInfo) }
    }
}
