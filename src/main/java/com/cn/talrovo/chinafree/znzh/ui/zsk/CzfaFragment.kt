/*
 * Lists Czznzs entries through ZskListFragment. The view model comes from the hosting activity, so
 * it is shared with the other fragments there. Each row shows mc plus a two-part type line.
 */
package com.cn.talrovo.chinafree.znzh.ui.zsk

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Czznzs

class CzfaFragment : ZskListFragment<Czznzs>() {

    lateinit var mVM: CzfaVM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a CoreBaseActivity, or this cast throws.
        mVM = ViewModelProvider(context as CoreBaseActivity).get(CzfaVM::class.java)
    }

    override fun getViewModel(): ZskListViewModel<Czznzs> = mVM

    override fun getItemLayoutId() = R.layout.item_zsk_czfa

    override fun bindItemData(holder: BaseViewHolder, item: Czznzs) {
        // The type line joins czdxmc and znlxmc with a slash, giving "A/B"; a null field prints as
        // "null". A tap hands the entry to HxwxpDetailActivity.start.
        holder.setText(R.id.mc, item.mc).setText(R.id.lx, "${item.czdxmc}/${item.znlxmc}")
            .itemView.setOnClickListener { HxwxpDetailActivity.start(requireContext(), item) }
    }

    companion object {
        fun newInstance() = CzfaFragment()
    }
}
