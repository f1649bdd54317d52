/*
 * Shows a menu of titled groups, each followed by rows of up to three icon tiles. A tile tap or
 * text typed in the input replaces the menu with a list of entries. initView binds the layout and
 * calls observe. observe starts the load and connects three YakViewModel streams: showData fills
 * the menu adapter, isShowItemDetail toggles the back button and chooses which adapter the
 * RecyclerView shows, and itemDetail fills the entry adapter. Tapping an entry that has fjxx hands
 * it to the hosting ZskActivity for preview.
 */
package com.cn.talrovo.chinafree.znzh.ui.zsk

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.databinding.FragmentYakBinding
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.YakItem
import com.vincent.abcl.library_core.entity.YakItemContent
import com.vincent.abcl.library_core.entity.YakItemTitle
import com.vincent.abcl.library_core.entity.ZskItem

class YakFragment : CoreBaseFragment() {

    /**
     * Nullable because onDestroyView clears it, so the observers reach views through safe calls.
     */
    var mVB: FragmentYakBinding? = null

    private val mVM: YakViewModel by viewModels()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_yak
    }

    override fun initView() {
        // requireView throws if no view exists yet, so initView has to run after the layout named
        // by initContentView is inflated.
        mVB = FragmentYakBinding.bind(requireView()).apply {
            list.layoutManager = LinearLayoutManager(requireContext())
            // The menu adapter is attached first, and the isShowItemDetail observer swaps it out
            // later.
            list.adapter = mAdapter
            back.setOnClickListener {
                mVM.showYakMenu()
            }
            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Every edit reruns the search in the view model, and blank text switches back to
                // the menu.
                override fun afterTextChanged(it: Editable?) {
                    mVM.showItemDetail(it?.toString())
                }
            })
        }
        observe()
    }

    private fun observe() {
        // This is called each time the view is created, so recreating the view fetches the data
        // again.
        mVM.loadData()
        mVM.showData.observe(viewLifecycleOwner) {
            mAdapter.setList(it)
        }
        mVM.isShowItemDetail.observe(viewLifecycleOwner) {
            mVB?.back?.visibility = if (it) View.VISIBLE else View.GONE
            // Each adapter keeps its own list, so switching back to the menu shows the earlier
            // rows without rebuilding them.
            mVB?.list?.adapter = if (it) mYaItemAdapter else mAdapter
        }
        mVM.itemDetail.observe(viewLifecycleOwner) {
            mYaItemAdapter.setList(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mVB = null
    }

    private val mAdapter by lazy {
        // View type 0 renders a title row and type 1 a row of tiles, and each item is routed by
        // its MultiItemEntity itemType.
        object : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {
            init {
                addItemType(0, R.layout.item_yak_title)
                addItemType(1, R.layout.item_yak_content)
            }

            override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
                when (holder.itemViewType) {
                    0 -> {
                        holder.getView<TextView>(R.id.title).text = (item as? YakItemTitle)?.title ?: ""
                    }
                    else -> {
                        // An item that is not a YakItemContent returns before any tile is touched.
                        val data = (item as? YakItemContent) ?: return
                        val group = holder.getView<View>(R.id.ya_group)
                        val group1 = holder.getView<View>(R.id.ya_group_1)
                        val group2 = holder.getView<View>(R.id.ya_group_2)
                        val iv = holder.getView<ImageView>(R.id.ya_icon)
                        val iv1 = holder.getView<ImageView>(R.id.ya_icon1)
                        val iv2 = holder.getView<ImageView>(R.id.ya_icon2)
                        val tv = holder.getView<TextView>(R.id.ya_mc)
                        val tv1 = holder.getView<TextView>(R.id.ya_mc1)
                        val tv2 = holder.getView<TextView>(R.id.ya_mc2)
                        val ys: List<YakItem> = data.data
                        // Holders are recycled, so all three tiles are hidden first to keep a
                        // shorter row from showing tiles from an earlier bind. isInvisible keeps
                        // their space, so the tiles stay in fixed columns.
                        group.isInvisible = true
                        group1.isInvisible = true
                        group2.isInvisible = true
                        if (ys.isNotEmpty()) {
                            val d = ys[0]
                            group.isVisible = true
                            iv.setImageResource(getMipmapResId(d))
                            tv.text = d.mc
                            group.setOnClickListener {
                                mVM.showItemDetail(d)
                            }
                        }
                        // The view model builds rows of one to three items. A row of size 2 shows
                        // tiles 0 and 1, and a row of size 3 shows all three.
                        if (ys.size in 2..3) {
                            val d = ys[1]
                            group1.isVisible = true
                            iv1.setImageResource(getMipmapResId(d))
                            tv1.text = d.mc
                            group1.setOnClickListener {
                                mVM.showItemDetail(d)
                            }
                        }
                        if (ys.size == 3) {
                            val d = ys[2]
                            group2.isVisible = true
                            iv2.setImageResource(getMipmapResId(d))
                            tv2.text = d.mc
                            group2.setOnClickListener {
                                mVM.showItemDetail(d)
                            }
                        }
                    }
                }
            }

            /**
             * Looks up a mipmap named yak_id_ followed by the item id. getIdentifier returns 0
             * when no such resource exists.
             */
            private fun getMipmapResId(yi: YakItem): Int {
                return resources.getIdentifier("yak_id_${yi.id}", "mipmap", requireContext().packageName)
            }
        }
    }

    private val mYaItemAdapter by lazy {
        object : BaseQuickAdapter<ZskItem, BaseViewHolder>(R.layout.item_yak_detail) {

            override fun convert(holder: BaseViewHolder, item: ZskItem) {
                holder.setText(R.id.content, item.mc)
                holder.itemView.setOnClickListener {
                    // Entries without fjxx ignore taps, and so does a host activity that is not a
                    // ZskActivity.
                    item.fjxx?.let {
                        activity?.let { a ->
                            if (a is ZskActivity) {
                                a.toPreviewFile(it)
                            }
                        }
                    }
                }
            }
        }
    }
}
