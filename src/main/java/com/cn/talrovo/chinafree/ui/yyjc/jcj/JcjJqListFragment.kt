/*
 * Shows a scrollable list of alarm cases in a fragment that keeps no list state of its own. A view
 * model owned by the host activity holds the filters, date range, department and paged results, so
 * that state outlives the fragment's view. A header row of status tabs, a keyword label and a
 * filter popup write into the view model and then call refresh or filterAjzt. The view model's
 * LiveData streams drive the list and the header summary. Every row bind recomputes all styling,
 * because the RecyclerView reuses its holders.
 */
package com.cn.talrovo.chinafree.ui.yyjc.jcj

import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.base.BaseVBAdapter
import com.cn.talrovo.chinafree.adapter.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.databinding.FragmentJcjJqListBinding
import com.cn.talrovo.chinafree.databinding.HeadFragmentJcjJqListBinding
import com.cn.talrovo.chinafree.databinding.ItemFratgmentJcjJqListBinding
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.ui.warn.NewCaseDetailsV2Activity
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.WarnSearchPopupView
import com.cn.talrovo.chinafree.znzh.exptensions.dp2px
import com.cn.talrovo.chinafree.znzh.exptensions.setVisibility
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_map.data.endAddressZT

class JcjJqListFragment : CoreBaseFragment() {
    /**
     * Bound lazily from requireView(), so it must not be read before the fragment's view exists;
     * initView runs after the layout from initContentView is inflated.
     */
    private val mVB by lazy { FragmentJcjJqListBinding.bind(requireView()) }
    /**
     * The header is inflated on its own and later attached to the adapter as a header view, not
     * placed in the fragment layout.
     */
    private val mHeadVB by lazy { HeadFragmentJcjJqListBinding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so the filter fields and paged data are shared with the host
     * activity and survive a recreation of this fragment's view.
     */
    private val mVM by lazy { requireActivity().viewModels<JcjJqListViewModel>().value }
    /**
     * Implementing LoadMoreModule is what gives the adapter a loadMoreModule, which initView and
     * the observers use for paging.
     */
    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemFratgmentJcjJqListBinding, CJXXData>(), LoadMoreModule {
            override fun convert(
                holder: BaseVBViewHolder<ItemFratgmentJcjJqListBinding>,
                item: CJXXData
            ) {
                with(holder.vb) {
                    root.setOnClickListener {
                        NewCaseDetailsV2Activity.start(item.id, requireContext())
                    }
                    // Two trailing spaces keep a gap between the text and anything drawn after it
                    // in the title.
                    tvTitle.text = "${StringUtils.getNoNullString(item.sfdz)}  "

                    // Prefer the remark; otherwise fall back to the coordinates
                    tvAddress.text = if (!item.bz.isNullOrEmpty()) {
                        item.bz
                    } else {
                        // Coordinates are shown only when both are present, each trimmed to six
                        // decimals and joined by a comma. If gis_x is set but gis_y is empty, the
                        // fallback text is shown instead.
                        if (!item.gis_x.isNullOrEmpty()) {
                            (if (!item.gis_y.isNullOrEmpty()) (ConvertUtils.saveDecimals(
                                6,
                                item.gis_x
                            ) + "," + ConvertUtils.saveDecimals(6, item.gis_y))
                            else "无定位数据")
                        } else {
                            "无定位数据"
                        }
                    }
                    // Trapped count and burned area are appended only when they are present and
                    // non-zero. The backup number is added only when it is non-empty.
                    tvDescribe.text = item.jgmc + (if (item.rybks != null && item.rybks != 0) ",被困人数" + item.rybks + "人" else "") + (if (item.rsmj != null && item.rsmj != 0) ",燃烧面积" + item.rsmj + "㎡" else "") + (if (item.byhm.isNullOrEmpty()) "" else ",备用报警号码：" + item.byhm)
                    // bjsj is parsed as a UTC timestamp with a literal Z and reformatted by
                    // getGTM2BJFormat2; the view named for type actually shows this time.
                    tvType.text =
                        DateUtils.getGTM2BJFormat2(item.bjsj, "yyyy-MM-dd'T'HH:mm:ss'Z'")
                    // The server-provided state name wins, and the name looked up from the state
                    // code is used only when ajztmc is null.
                    tvLevel.text = item.ajztmc ?: Constant.getPoliceStateTextByCode(item.ajztbh)

                    // Both vals are assigned in every branch, including else, so Kotlin's
                    // definite-assignment check passes. Codes 10000 to 50000 map to endAddressZT
                    // indexes 1 to 5, and any other or null ajlx falls back to index 6; index 0 is
                    // not used here.
                    val ajZtIc: Int
                    val color: Int
                    when (item.ajlx) {
                        "10000" -> {
                            ajZtIc = endAddressZT[1]
                            color = resources.getColor(R.color.ajlx_color_hzpj)
                        }

                        "20000" -> {
                            ajZtIc = endAddressZT[2]
                            color = resources.getColor(R.color.ajlx_color_qxjy)
                        }

                        "30000" -> {
                            ajZtIc = endAddressZT[3]
                            color = resources.getColor(R.color.ajlx_color_fkpb)
                        }

                        "40000" -> {
                            ajZtIc = endAddressZT[4]
                            color = resources.getColor(R.color.ajlx_color_gwzq)
                        }

                        "50000" -> {
                            ajZtIc = endAddressZT[5]
                            color = resources.getColor(R.color.ajlx_color_shjz)
                        }

                        else -> {
                            ajZtIc = endAddressZT[6]
                            color = resources.getColor(R.color.ajlx_color_qt)
                        }
                    }

                    tvAjlx.text = item.ajlxmc
                    // One colour, chosen by case type, fills the type chip background and colours
                    // both grade texts, so all three always match.
                    tvAjlx.delegate.backgroundColor = color
                    tvAjdj.text = "${item.ajdjbh}"
                    tvAjdj.setTextColor(color)
                    tvAjdj2.setTextColor(color)
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(ajZtIc, 0, 0, 0)
                    // Every bind must reset tvLevel's colour, since recycled holders keep the
                    // previous item's stroke. A state code matching none of these branches shows
                    // grey.
                    when (item.ajztbh) {
                        Constant.LocationType.AJZT_RETURN_TEAM.flag -> {
                            // The return-to-team state is the only one whose look depends on a
                            // config flag. With SFJQGDWYCL set it is drawn like a closed case;
                            // otherwise it is drawn like an active one.
                            if (FunConfigConstant.SFJQGDWYCL) {
                                //直接完成
                                tvLevel.delegate.setStrokeColor(Color.parseColor("#C1C1C1"))
                                    .setTextColor(Color.parseColor("#C1C1C1"))
                                // requestLayout follows each delegate change in every branch of
                                // this when, so the new stroke is applied on the recycled view.
                                tvLevel.requestLayout()
                            } else {
                                tvLevel.delegate.setStrokeColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.main_color
                                    )
                                )
                                    .setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.main_color
                                        )
                                    )
                                tvLevel.requestLayout()
                            }
                        }

                        Constant.LocationType.AJZT_CLOSE_CASE.flag,
                        Constant.LocationType.AJZT_TRANSITION.flag,
                        Constant.LocationType.AJZT_OTHER.flag -> {
                            tvLevel.delegate.setStrokeColor(Color.parseColor("#C1C1C1"))
                                .setTextColor(Color.parseColor("#C1C1C1"))
                            tvLevel.requestLayout()
                        }

                        Constant.LocationType.AJZT_SET_OUT.flag,
                        Constant.LocationType.AJZT_BE_PRESENT.flag,
                        Constant.LocationType.AJZT_OPEN.flag,
                        Constant.LocationType.AJZT_WATER_START.flag,
                        Constant.LocationType.AJZT_CONTROL.flag,
                        Constant.LocationType.AJZT_EXTINGUISH.flag,
                        Constant.LocationType.AJZT_CLEAN_SITE.flag,
                        Constant.LocationType.AJZT_RETURN.flag -> {
                            tvLevel.delegate.setStrokeColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.main_color
                                )
                            )
                                .setTextColor(
                                    ContextCompat.getColor(
                                        context, R.color.main_color
                                    )
                                )
                            tvLevel.requestLayout()
                        }

                        Constant.LocationType.AJZT_RECEIVE_ALARM.flag,
                        Constant.LocationType.AJZT_RELEASE.flag -> {
                            tvLevel.delegate.setStrokeColor(Color.parseColor("#FF7800"))
                                .setTextColor(Color.parseColor("#FF7800"))
                            tvLevel.requestLayout()
                        }

                        else -> {
                            tvLevel.delegate.setStrokeColor(Color.parseColor("#C1C1C1"))
                                .setTextColor(Color.parseColor("#C1C1C1"))
                            tvLevel.requestLayout()
                        }
                    }

                    // zy is nullable, so comparing with true treats null the same as false and
                    // hides the icon.
                    ivReinforcements.setVisibility(item.zy == true)
                    // The status label is moved right, 34dp instead of 10dp, to clear the
                    // reinforcement icon when it is visible. The margin is set on every bind, so a
                    // recycled holder never keeps the wider offset.
                    val leftMarginDp = if (item.zy == true) 34 else 10
                    val leftMargin = leftMarginDp.dp2px()
                    val params = tvLevel.layoutParams as FrameLayout.LayoutParams
                    params.leftMargin = leftMargin
                    // Setting layoutParams back on the view is what makes the changed margin take
                    // effect.
                    tvLevel.layoutParams = params
                }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_jcj_jq_list

    override fun initView() {
        mVB.ivBack.singleClick(300) { requireActivity().finish() }
        mVB.rvList.layoutManager = LinearLayoutManager(requireContext())
        mVB.rvList.adapter = mAdapter
        // Because the header is a header view, the adapter counts it apart from setList and
        // addData, and it stays in place across refreshes.
        mAdapter.addHeaderView(mHeadVB.root)
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mVM.loadMore()
        }
        // The spinner is hidden after 500 ms even if no data arrives. The data observer also hides
        // it when a refreshed list is delivered.
        mVB.swipeLayout.setOnRefreshListener {
            mVM.refresh()
            mVB.swipeLayout.postDelayed({
                mVB.swipeLayout.isRefreshing = false
            }, 500)
        }
        mVB.ivBack.singleClick(300) {
            requireActivity().onBackPressed()
        }
        mHeadVB.filter.singleClick(300) {
            showSearchDialog()
        }
        mHeadVB.tvFilter.singleClick(300) {
            showSearchDialog()
        }
        // Each tab passes its code, or null for all, to the view model first and only then
        // repaints the tabs. resetHeadUI reads mVM.ajztType, so it shows whatever filterAjzt
        // stored.
        mHeadVB.llWarnQb.singleClick(300) {
            mVM.filterAjzt(null)
            resetHeadUI()
        }
        mHeadVB.llWarnClz.singleClick(300) {
            mVM.filterAjzt(JcjJqListActivity.AJZT_TYPE_CLZ)
            resetHeadUI()
        }
        mHeadVB.llWarnYcz.singleClick(300) {
            mVM.filterAjzt(JcjJqListActivity.AJZT_TYPE_YCZ)
            resetHeadUI()
        }
        mHeadVB.llWarnYja.singleClick(300) {
            mVM.filterAjzt(JcjJqListActivity.AJZT_TYPE_YJA)
            resetHeadUI()
        }
        // The first load starts before the observers are registered. This still works because
        // LiveData delivers its latest value to an observer once it becomes active.
        mVM.refresh()
        observe()
    }

    /**
     * A background of 0 is a fully transparent ARGB value, so unselected tabs show no fill.
     * Because "all" is tested with isNullOrEmpty, both null and an empty code select it.
     */
    fun resetHeadUI() {
        // Each tab, including "all", turns 0xffeaeaea only while its code is selected.
        mHeadVB.llWarnQb.delegate.backgroundColor = if (mVM.ajztType.isNullOrEmpty())
            0xffeaeaea.toInt()
        else 0
        mHeadVB.llWarnClz.delegate.backgroundColor = if (mVM.ajztType == JcjJqListActivity.AJZT_TYPE_CLZ)
            0xffeaeaea.toInt()
        else 0
        mHeadVB.llWarnYcz.delegate.backgroundColor = if (mVM.ajztType == JcjJqListActivity.AJZT_TYPE_YCZ)
            0xffeaeaea.toInt()
        else 0
        mHeadVB.llWarnYja.delegate.backgroundColor = if (mVM.ajztType == JcjJqListActivity.AJZT_TYPE_YJA)
            0xffeaeaea.toInt()
        else 0
    }

    private fun observe() {
        mVM.showTodayViews.observe(viewLifecycleOwner) {
            mHeadVB.todayGroup.setVisibility(it)
        }
        // A refreshed list replaces the adapter contents and resets load-more to its normal state,
        // so paging can resume after an earlier end.
        mVM.data.observe(viewLifecycleOwner) {
            mAdapter.setList(it)
            mVB.swipeLayout.isRefreshing = false
            mAdapter.loadMoreModule.loadMoreComplete()
        }
        mVM.addData.observe(viewLifecycleOwner) {
            mAdapter.addData(it)
            // An empty page is taken as the last page: loadMoreEnd stops further load-more calls
            // until the next full list arrives.
            when (it.isEmpty()) {
                true -> mAdapter.loadMoreModule.loadMoreEnd()
                false -> mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        mVM.headData.observe(viewLifecycleOwner) {
            with(mHeadVB) {
                tvJqZs.text = it.jqzs
                tvJqClz.text = it.clzJqsl
                tvJqYcz.text = it.yczJqsl
                tvJqYja.text = it.yjaJqsl
                title.text = "${mVM.deptName}警情"
                val start = DateUtils.format(mVM.start, "yyyy-MM-dd")
                val endTime = DateUtils.format(mVM.end, "yyyy-MM-dd")
                // Only the currently selected tab adds its own count to the notice; with the all
                // tab, or any other code, the status part is empty.
                val status = when (mVM.ajztType) {
                    JcjJqListActivity.AJZT_TYPE_CLZ -> "处理中" + it.clzJqsl + "起。"
                    JcjJqListActivity.AJZT_TYPE_YCZ -> "已处置" + it.yczJqsl + "起。"
                    JcjJqListActivity.AJZT_TYPE_YJA -> "已结案" + it.yjaJqsl + "起。"
                    else -> ""
                }
                // A null ajlx is looked up under the empty key. A missing entry yields an empty
                // string, so the sentence simply leaves out the type.
                val ajlx = Constant.JQLX[mVM.ajlx ?: ""] ?: ""
                val noticeStr =
                    "${start}至${endTime}${mVM.deptName}收到${ajlx}警情共" + it.jqzs + "起。" + status

                notice.setVisibility(true)
                notice.text = noticeStr
            }
        }
    }

    fun showSearchDialog() {
        // Start and end values that are not positive count as unset and are passed to the popup as
        // empty strings, not as formatted dates.
        val start = if (mVM.start > 0)
            DateUtils.format(mVM.start, "yyyy-MM-dd") else ""
        val endTime =
            if (mVM.end > 0) DateUtils.format(mVM.end, "yyyy-MM-dd")
            else ""
        // The callback writes every field back into the shared view model and then refreshes once,
        // so the list and header reload with the full new filter set.
        XPopup.Builder(requireContext())
            .asCustom(
                WarnSearchPopupView(
                    requireContext(),
                    mVM.keyword,
                    start,
                    endTime,
                    mVM.ajlx,
                    mVM.deptId,
                    mVM.deptName,
                    mVM.ajdj
                ) { keyword, start, endTime, ajlx, deptId, name, ajdj ->
                    mVM.keyword = keyword
                    // Unlike the end date, start stays at whatever getTimeLong returns for that
                    // day, so the range begins at that value.
                    mVM.start = DateUtils.getTimeLong(start, "yyyy-MM-dd")
                    // Extend the end date to the last millisecond of that day
                    mVM.end = DateUtils.getTimeLong(endTime, "yyyy-MM-dd")
                        .let { if (it > 0) it + (DateUtils.DAY - 1) else it }
                    mVM.ajlx = ajlx
                    mVM.deptId = deptId
                    mVM.deptName = name
                    mVM.ajdj = ajdj
                    // The header label shows only the keyword; the other chosen filters appear
                    // only in the notice line that the head data produces.
                    mHeadVB.tvFilter.text = mVM.keyword
                    mVM.refresh()
                }
            )
            .show()
    }
}
