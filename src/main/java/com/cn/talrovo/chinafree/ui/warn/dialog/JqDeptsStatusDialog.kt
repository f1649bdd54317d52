/*
 * Lists ClXx entries from the activity-scoped CaseDetailsV2ViewModel's mJqStatus in a fixed-size
 * dialog. onAttach must set mVM before rows bind or the observer runs, since both read it. Each
 * mJqStatus emission flattens the nested cjxx lists, puts the user's department first and replaces
 * the adapter's list. An empty result closes the dialog. Tapping a row opens JqCjxxDetailDialog
 * for that entry's id, and tapping the root dismisses.
 */
package com.cn.talrovo.chinafree.ui.warn.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.BaseVBDialogFragment
import com.cn.talrovo.chinafree.databinding.DialogJqDeptsStatusBinding
import com.cn.talrovo.chinafree.exptensions.dp2px
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsV2ViewModel
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.ClXx

class JqDeptsStatusDialog : BaseVBDialogFragment<DialogJqDeptsStatusBinding>() {
    /**
     * This view model is fetched from the host activity, so its state is shared with the activity.
     * The cast in onAttach throws if the host is not a FragmentActivity.
     */
    private lateinit var mVM: CaseDetailsV2ViewModel
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mVM = ViewModelProviders.of(context as FragmentActivity).get(CaseDetailsV2ViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    private val mAdapter = object : BaseQuickAdapter<ClXx, BaseViewHolder>(R.layout.item_dialog_jq_depts_status) {
        override fun convert(holder: BaseViewHolder, item: ClXx) {
            val status = mVM.mJqStatus.value
            val dept_name = item.dept_name
            // pcmc is appended in parentheses only when it is not blank, so "A" with pcmc "B"
            // becomes "A(B)".
            val pre = if (item.pcmc.isNotBlank()) "$dept_name(${item.pcmc})" else dept_name
            // The divider is hidden on the first row only.
            holder.setGone(R.id.line, holder.adapterPosition == 0)
            holder.setText(R.id.dept_name, pre)
            holder.setText(R.id.ddgb, item.ddgb ?: "无")
            holder.setText(R.id.cdrs, "${item.cdrs ?: 0}人")
            // Counts the status's clxx entries whose cf_cjxx_id equals this item's id. A null
            // status or list gives 0.
            val cdcl = status?.data?.clxx?.count {
                it.cf_cjxx_id == item.id
            } ?: 0
            holder.setText(R.id.cdcl, "${cdcl}辆")
            val czzt = item.czzt ?: ""
            val isMeDept = item.dept_id == mVM.userEntity.dept_id
            if (isMeDept) {
                // The text falls back from findJqzt's des to findRealJqzt's desc, then to an empty
                // string.
                holder.setText(R.id.op_status, status?.findJqzt(czzt)?.des ?: status?.findRealJqzt(czzt)?.desc ?: "")
                holder.setGone(R.id.op_status, false)
                holder.setGone(R.id.status, true)
            } else {
                val text = status?.findJqzt(item.czzt)?.des ?: status?.findRealJqzt(item.czzt)?.desc ?: ""
                holder.setText(R.id.status, text)
                holder.setGone(R.id.op_status, true)
                holder.setGone(R.id.status, text.isBlank())
            }

            // Both status views end up hidden regardless of the branch above
            holder.setGone(R.id.op_status, true)
            holder.setGone(R.id.status, true)

            holder.itemView.singleClick(300) {
                JqCjxxDetailDialog.newInstance(item.id).show(parentFragmentManager, "JqCjxxDetailDialog")
            }
        }
    }

    override fun initView(vb: DialogJqDeptsStatusBinding, savedInstanceState: Bundle?) {
        vb.list.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
        vb.root.singleClick(300) { dismiss() }
        mVM.mJqStatus.observe(viewLifecycleOwner) {
            val list = ArrayList<ClXx>()
            it?.data?.cjxx?.forEach { xxes ->
                list.addAll(xxes)
            }
            // Entries of the user's own department come first
            list.sortWith { xx, xx1 ->
                if (xx.dept_id != it.userEntity.dept_id && xx1.dept_id == it.userEntity.dept_id) {
                    return@sortWith 1
                } else if (xx.dept_id == it.userEntity.dept_id && xx1.dept_id != it.userEntity.dept_id) {
                    return@sortWith -1
                }
                return@sortWith 0
            }
            vb.ry.text = ""
            vb.cl.text = ""
            vb.dz.text = ""
            mAdapter.setList(list)
            // When there is nothing to show, a toast is shown instead and the dialog closes.
            if (list.isEmpty()) {
                EasyToast.DEFAULT.show("暂无更多数据")
                dismiss()
            }
        }
    }

    override fun initDialog(dialog: Dialog?, lp: WindowManager.LayoutParams) {
        super.initDialog(dialog, lp)
        lp.width = dp2px(343)
        lp.height = dp2px(350)
    }
}
