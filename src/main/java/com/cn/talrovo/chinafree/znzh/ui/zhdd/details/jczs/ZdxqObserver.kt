/*
 * Receives the detail list for the row panel that the fragment last recorded in currentDpxq. It
 * hides that panel's loading view and shows its child list. Each delivery installs a new
 * ZdxqAdapter over a copy of the list, which is empty when the list is null. If no panel has been
 * recorded, nothing happens.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.znzh.R
import com.vincent.abcl.library_core.entity.DpllxqzdData

class ZdxqObserver(val fragment: DpllqdzdFragment) : Observer<List<DpllxqzdData>?> {
    override fun onChanged(xqList: List<DpllxqzdData>?) {
        fragment.currentDpxq?.let {
            it.findViewById<LinearLayout>(R.id.ll_loading)?.isGone = true
            it.findViewById<RecyclerView>(R.id.rv_child)?.let { childRv ->
                childRv.visibility = View.VISIBLE
                childRv.layoutManager = LinearLayoutManager(fragment.requireContext())
                val mList = arrayListOf<DpllxqzdData>().apply {
                    xqList?.let { xqList ->
                        addAll(xqList)
                    }
                }
                childRv.adapter = ZdxqAdapter(this, R.layout.item_layout_dpllqd_zdxq, mList)
            }
        }
    }
}
