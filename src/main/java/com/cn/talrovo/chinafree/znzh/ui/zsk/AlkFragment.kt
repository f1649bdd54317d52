/*
 * Lists Alk records by filling in what ZskListFragment asks for: the view model, the row layout
 * and the row binding. onAttach fetches the view model from the hosting activity's
 * ViewModelProvider, so fragments in that activity share it. Because mVM is lateinit, getViewModel
 * works only after onAttach has run.
 */
package com.cn.talrovo.chinafree.znzh.ui.zsk

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Alk

/**
 * 案例
 */
class AlkFragment : ZskListFragment<Alk>() {

    lateinit var mVM: AlkVM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a CoreBaseActivity; any other host makes this cast throw
        // ClassCastException.
        mVM = ViewModelProvider(context as CoreBaseActivity).get(AlkVM::class.java)
    }

    override fun getViewModel(): ZskListViewModel<Alk> = mVM

    override fun getItemLayoutId() = R.layout.item_alk

    override fun bindItemData(holder: BaseViewHolder, item: Alk) {
        holder.setText(R.id.mc, item.showName)
            .setText(R.id.dwmc, "单位：${item.source}")
            .setText(R.id.time, "时间：${item.publishTime}")
            .itemView.setOnClickListener { AlkDetailActivity.start(requireContext(), item) }
    }

    companion object {
        fun newInstance() = AlkFragment()
    }
}
