/*
 * Shows a horizontal step timeline of the case's main status entries in a dialog and highlights
 * the current one. The dialog shares CaseDetailsV2ViewModel with its host activity, which it gets
 * in onAttach. initView subscribes to mJqStatus. Each update keeps only the TYPE_MAIN entries of
 * ztList, stores the index of the current entry in currentStatusPosition, then hands the list to
 * mAdapter. The adapter's convert reads currentStatusPosition to colour every step, so that field
 * must be updated before the list is set.
 */
package com.cn.talrovo.chinafree.ui.warn.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.aries.ui.view.radius.RadiusFrameLayout
import com.aries.ui.view.radius.RadiusLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.BaseAncDialog
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.databinding.DialogJqLcBinding
import com.cn.talrovo.chinafree.exptensions.dp2px
import com.cn.talrovo.chinafree.exptensions.setVisibility
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsV2ViewModel
import com.cn.talrovo.chinafree.ui.warn.Jqzt
import com.cn.talrovo.chinafree.utils.DateUtils

class JqLcDialog : BaseAncDialog<DialogJqLcBinding>() {

    /**
     * Scoped to the host activity, so it is the same instance the activity's other screens
     * observe; the cast in onAttach throws if the host is not a FragmentActivity.
     */
    private lateinit var mVM: CaseDetailsV2ViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mVM = ViewModelProviders.of(context as FragmentActivity)[CaseDetailsV2ViewModel::class.java]
    }

    private val mustZtCode = hashSetOf<String>()

    private val mAdapter = object : BaseQuickAdapter<Jqzt, BaseViewHolder>(R.layout.item_dialog_jqlc) {
        override fun convert(holder: BaseViewHolder, item: Jqzt) {
            // Steps up to and including the current one get a blue left connector, and steps
            // before it a blue right connector. For example, with currentStatusPosition 2, items 0
            // and 1 are fully blue, item 2 is blue on the left and grey on the right, and item 3
            // is grey. With -1 every step is grey.
            val lineLeftColor = if (currentStatusPosition >= holder.adapterPosition) 0xFF3394EC.toInt() else 0xFFE5E5E5.toInt()
            val lineRightColor = if (currentStatusPosition > holder.adapterPosition) 0xFF3394EC.toInt() else 0xFFE5E5E5.toInt()
            holder.getView<View>(R.id.line_left).run {
                setBackgroundColor(lineLeftColor)
                // The first step has no left connector and the last step no right connector, so
                // the line stops at the outer dots.
                setVisibility(holder.adapterPosition != 0)
            }
            holder.getView<View>(R.id.line_right).run {
                setBackgroundColor(lineRightColor)
                setVisibility(holder.adapterPosition != itemCount - 1)
            }
            holder.getView<RadiusFrameLayout>(R.id.point).run {
                delegate.setStrokeColor(lineLeftColor)
            }
            holder.getView<RadiusLinearLayout>(R.id.status_container).run {
                delegate.setBackgroundColor(if (currentStatusPosition == holder.adapterPosition) 0xFF3394EC.toInt() else 0xFFF5F5F5.toInt())
            }
            //字体颜色
            val textColor = if (currentStatusPosition == holder.adapterPosition) 0xFFFFFFFF.toInt() else 0xFF666666.toInt()
            holder.getView<TextView>(com.cn.talrovo.chinafree.yyjc.R.id.status).run {
                text = item.des
                setTextColor(textColor)
            }
            holder.getView<TextView>(R.id.time).run {
                // A missing or non-positive sj hides the time view; the on-the-way status shows sj
                // as an elapsed duration, and every other status shows it as an HH:mm clock time.
                val formatText = if ((item.sj ?: 0L) > 0L) {
                    if (item.code == Constant.LocationType.AJZT_ON_THE_WAY.flag) {
                        "用时${DateUtils.formatDuration(item.sj!!)}"
                    } else {
                        DateUtils.formatDate(item.sj!!, "HH:mm")
                    }
                } else {
                    ""
                }
                setVisibility(formatText.isNotEmpty())
                text = formatText
                setTextColor(textColor)
            }
            holder.getView<View>(R.id.status_container).singleClick {

            }
            // The bt view is visible only for codes contained in mustZtCode.
            holder.setGone(R.id.bt, !mustZtCode.contains(item.code))
        }
    }

    override fun initView(vb: DialogJqLcBinding, savedInstanceState: Bundle?) {
        vb.close.singleClick { dismiss() }
        vb.list.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = this@JqLcDialog.mAdapter
        }
        mVM.mJqStatus.observe(viewLifecycleOwner) {
            val list = it?.ztList?.filter { it.type == Jqzt.TYPE_MAIN }
            val jqzt = it?.findJqzt(it.data.ajztbh ?: "", true)
            // indexOf gives -1 when the current entry is not among the main entries, and the elvis
            // gives -1 when the data is null, so no step is highlighted; this is set before
            // setList because the rebind it triggers reads the value.
            currentStatusPosition = list?.indexOf(jqzt) ?: -1
            mAdapter.setList(list ?: arrayListOf())
        }
    }

    var currentStatusPosition = 0
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initDialog(dialog: Dialog?, lp: WindowManager.LayoutParams) {
        super.initDialog(dialog, lp)
        // Shifts the dialog 8dp horizontally and fixes its width at 340dp, after the base setup
        // has run.
        lp.x = dp2px(8)
        lp.width = dp2px(340)
    }


}
