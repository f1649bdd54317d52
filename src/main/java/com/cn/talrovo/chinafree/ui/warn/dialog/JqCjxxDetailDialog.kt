/*
 * Shows a fixed-width dialog with the details of one record picked by the cjId argument, using a
 * view model shared with the hosting activity. newInstance stores the id in arguments, and
 * onAttach fetches the activity-scoped CaseDetailsV2ViewModel, so mVM is set before initView
 * observes it. On each mJqStatus emission the record is looked up by id. If it is missing, the
 * dialog closes; otherwise the matching vehicles fill the list and the header fields.
 */
package com.cn.talrovo.chinafree.ui.warn.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.BaseVBDialogFragment
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.databinding.DialogJqCjxxDetailBinding
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsV2ViewModel
import com.cn.talrovo.chinafree.znzh.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.znzh.exptensions.dp2px
import com.cn.talrovo.chinafree.znzh.exptensions.gone
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.ClXxData

class JqCjxxDetailDialog : BaseVBDialogFragment<DialogJqCjxxDetailBinding>() {
    /**
     * A missing argument becomes an empty string, which initView rejects as blank.
     */
    private val cjId by lazy { arguments?.getString(KEY_CJID) ?: "" }
    private lateinit var mVM: CaseDetailsV2ViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Activity scope lets the dialog share the host's mJqStatus; the cast throws if the
        // context is not a FragmentActivity.
        mVM = ViewModelProviders.of(context as FragmentActivity).get(CaseDetailsV2ViewModel::class.java)
    }

    override fun initDialog(dialog: Dialog?, lp: WindowManager.LayoutParams) {
        super.initDialog(dialog, lp)
        lp.width = dp2px(300)
    }

    override fun initView(vb: DialogJqCjxxDetailBinding, savedInstanceState: Bundle?) {
        // A blank id shows a toast and exits before any views are wired or an observer is
        // registered.
        if (cjId.isBlank()){
            EasyToast.DEFAULT.show("Id无效")
            dismiss()
            return
        }
        vb.carList.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
            // Every row, including the first, gets an 8dp top gap.
            addItemOffsets { outRect, _, _ ->
                outRect.top = dp2px(8)
            }
        }
        vb.close.singleClick(300) {
            dismiss()
        }
        vb.lxdhGroup.singleClick(300) {
        }

        vb.edit.singleClick(300) {

        }
        vb.edit.gone()
        // Tied to viewLifecycleOwner, so updates stop with the view; each new status re-renders
        // everything.
        mVM.mJqStatus.observe(viewLifecycleOwner, Observer { status ->
            val xx = status?.findCjxx(cjId)
            // A null status or no record matching cjId closes the dialog.
            if (xx ==  null){
                dismiss()
                return@Observer
            }
            // Only the vehicles that belong to this dispatch record
            val list = status.data.clxx?.filter {
                it.cf_cjxx_id == cjId
            }
            mAdapter.setList(list)
            vb.deptName.text = xx.dept_name
            vb.ddgb.text = "${xx.ddgb ?: "无"}"
            vb.lxdh.text = "${ "无"}"
            vb.cdrs.text = "${xx.cdrs ?: 0}人"
            // The count comes from the filtered list: 5 vehicles with 2 matching shows "2辆", and a
            // null clxx shows "0辆".
            vb.cdcl.text = "${list?.size ?: 0}辆"
        })
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    private val mAdapter = object : BaseQuickAdapter<ClXxData, BaseViewHolder>(R.layout.item_dialog_jq_cjxx_detail_car) {
        override fun convert(holder: BaseViewHolder, item: ClXxData) {
            holder.setGone(R.id.dy, true)
            holder.setText(R.id.name, "${item.clmc} ${item.cphm}")
            // An unrecognised clzzzt flag falls back to "未知".
            val name = Constant.LocationType.findLocationTypeByFlag(item.clzzzt)?.desc ?: "未知"
            // The status view id comes from a different module's R class.
            holder.setText(com.cn.talrovo.chinafree.yyjc.R.id.status, name)
        }
    }

    companion object {
        const val  KEY_CJID = "KEY_CJID"
        /**
         * Keeping the id in arguments lets the framework restore it when the fragment is
         * recreated.
         */
        fun newInstance(cjId: String): JqCjxxDetailDialog {
            val dialog = JqCjxxDetailDialog()
            dialog.arguments = Bundle().apply {
                putString(KEY_CJID, cjId)
            }
            return dialog
        }
    }

}
