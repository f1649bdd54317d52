/*
 * Lists Xfflfg entries through ZskListFragment, with each row bound to the entry's lxmc text. On a
 * tap, the entry opens either as text in AlkDetailActivity or as a preview of its first
 * attachment, depending on what it holds.
 */
package com.cn.talrovo.chinafree.znzh.ui.zsk

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Xfflfg

/**
 * 相关法律法规
 */
class FlfgFragment : ZskListFragment<Xfflfg>() {

    lateinit var mVM: FlfgVM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mVM = ViewModelProvider(context as CoreBaseActivity).get(FlfgVM::class.java)
    }

    override fun getViewModel(): ZskListViewModel<Xfflfg> = mVM

    override fun getItemLayoutId() = R.layout.item_yak_detail

    override fun bindItemData(holder: BaseViewHolder, item: Xfflfg) {
        holder.setText(R.id.content,item.lxmc)
            .itemView.setOnClickListener {
                // Inline text wins: an entry with non-blank nr opens the detail screen even if it
                // also has attachments. Only otherwise is the first attachment previewed. With
                // neither, the tap does nothing.
                when {
                    !item.nr.isNullOrBlank() -> {
                        AlkDetailActivity.start(requireContext(), item.lxmc ?: "", item.nr ?: "")
                    }
                    item.fjs.isNotEmpty() -> {
                        // A null link is passed to toPreview as an empty string.
                        toPreview(item.fjs[0].links ?: "")
                    }
                }
            }
    }

    companion object {
        fun newInstance() = FlfgFragment()
    }
}
