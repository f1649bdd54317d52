package com.cn.talrovo.chinafree.znzh.ui.zsk

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Czznzs

/**
 * 基础知识 list of the knowledge base; a tap opens the entry's details.
 */
class JczsFragment : ZskListFragment<Czznzs>() {

    lateinit var mVM: JczsVM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mVM = ViewModelProvider(context as CoreBaseActivity).get(JczsVM::class.java)
    }

    override fun getViewModel(): ZskListViewModel<Czznzs> = mVM

    override fun getItemLayoutId() = R.layout.item_layout_jczs

    override fun bindItemData(holder: BaseViewHolder, item: Czznzs) {
        holder.setText(R.id.tv_name, item.mc ?: "")
            .itemView.setOnClickListener { HxwxpDetailActivity.start(requireContext(), item) }
    }

    companion object {
        fun newInstance() = JczsFragment()
    }
}
