/*
 * Binds each department row of a paged, load-more list and lets the row's arrow open an inline
 * detail panel. Expanding records the row's panel and its first list entry's id on the owning
 * fragment, then asks the fragment's view model for the detail. The fragment's detail observer
 * later fills whichever panel was recorded last. Collapsing only hides the panel, its loading view
 * and its child list.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.vincent.abcl.library_core.entity.DpllData

class DpllqdAdapter(
    private val fragment: DpllqdzdFragment,
    layoutResId: Int
) : BaseQuickAdapter<DpllData, BaseViewHolder>(layoutResId), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: DpllData) {
        helper.setText(R.id.tv_title, item.dept_name ?: "")
        helper.setText(R.id.tv_header, item.dept_name ?: "")
        // A null count prints as empty, e.g. pc_carnum 3 and pc_rynum null give "3辆车，个人".
        helper.setText(R.id.tv_content, "${item.pc_carnum ?: ""}辆车，${item.pc_rynum ?: ""}个人")
        val dpxqFl = helper.getView<LinearLayout>(R.id.ll_dpxq)
        val loadingFl = helper.getView<LinearLayout>(R.id.ll_loading)
        val childRv = helper.getView<RecyclerView>(R.id.rv_child)
        helper.getView<ImageView>(R.id.iv_arrow)?.let { arrowIv ->
            arrowIv.setOnClickListener {
                val tag = arrowIv.tag
                // tag true means collapsed: expand and request the detail
                if (tag != null && tag as Boolean) {
                    arrowIv.tag = false
                    arrowIv.rotation = 270f
                    dpxqFl.visibility = View.VISIBLE
                    loadingFl.visibility = View.VISIBLE
                    childRv.visibility = View.GONE
                    fragment.currentDpxq = dpxqFl
                    // Only the first entry's id is sent; a null or empty list sends an empty id.
                    fragment.cfCjxxId = item.list?.firstOrNull()?.id ?: ""
                    fragment.viewModel.getLldpxq(fragment.zqId, fragment.cfCjxxId)
                } else {
                    arrowIv.tag = true
                    arrowIv.rotation = 90f
                    dpxqFl.visibility = View.GONE
                    loadingFl.visibility = View.GONE
                    childRv.visibility = View.GONE
                }
            }
            // Every bind resets the arrow to collapsed, so a recycled row never shows another
            // item's open panel; the listener above reads the tag only at click time.
            arrowIv.tag = true
            arrowIv.rotation = 90f
            childRv.visibility = View.GONE
            dpxqFl.visibility = View.GONE
        }

    }
}
