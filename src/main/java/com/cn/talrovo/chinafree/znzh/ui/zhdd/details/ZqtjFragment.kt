/*
 * Shows a three-column grid of counts for one zqId, with one tab for the overall view plus one tab
 * per szd entry. onRefreshData asks ZqtjViewModel for the szd list. When mSzdxxData arrives, the
 * observer rebuilds the tabs and requests the overall counts through getCdxx. Picking a tab then
 * loads either the overall counts (tab 0) or the counts for one szd entry (getSzdxxTj). Both
 * results replace the list in the same adapter, so the grid shows whichever response arrived last.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.aries.library.fast.manager.TabLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.widget.MyViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.JqxxCdxxSzdData

class ZqtjFragment : CoreBaseFragment() {
    private lateinit var viewModel: ZqtjViewModel
    /**
     * Read from the "zqId" argument in onCreate, or an empty string when that argument is absent.
     */
    private lateinit var zqId: String

    /**
     * One adapter serves both data sets, the five overall counts and the per-szd statistics, and
     * setList swaps between them.
     */
    private val mAdapter: BaseQuickAdapter<JqxxCdxxSzdData, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<JqxxCdxxSzdData, BaseViewHolder>(R.layout.item_layout_zqtj_szd_a) {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: JqxxCdxxSzdData) {
                helper.setText(R.id.tv_name, item.name)
                // A null number is shown as 0 rather than as an empty text.
                helper.setText(R.id.tv_count, "${item.number ?: 0}")
                // Hide the right divider on the last column and the bottom divider on the last row
                helper.setGone(R.id.v_right_line, (helper.adapterPosition + 1) % 3 == 0)
                // Example with 5 items: 1-based positions 4 and 5 give 5-4=1 and 5-5=0, both under
                // 3 and both above 3, so they are hidden. Position 3 gives 2 but fails the >3
                // test, so a single-row grid keeps its bottom lines.
                helper.setGone(
                    R.id.v_buttom_line,
                    mAdapter.data.size - (helper.adapterPosition + 1) < 3
                            && helper.adapterPosition + 1 > 3
                )
            }
        }
    }

    companion object {
        /**
         * The "zqId" key must match the one read in onCreate.
         */
        fun newInstance(zqId: String): ZqtjFragment {
            val fragment = ZqtjFragment()
            val bundle = Bundle()
            bundle.putString("zqId", zqId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_jqxq_zqtj
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zqId = arguments?.getString("zqId") ?: ""
    }

    override fun initView() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_list)
        // The column count of 3 must match the % 3 and < 3 tests that the adapter uses for its
        // dividers.
        rv.layoutManager = GridLayoutManager(rv.context, 3, GridLayoutManager.VERTICAL, false)
        rv.adapter = mAdapter

        val vpContent = requireView().findViewById<MyViewPager>(R.id.vp_content)
        vpContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Tab 0 is the extra "全部灾情点" tab, so the szd entries are shifted by one, and tab 2
                // uses mSzdxxData[1].
                if (position == 0) {
                    viewModel.getCdxx(zqId)
                } else {
                    // Before the szd list has loaded, or when an entry has no id, the request goes
                    // out with an empty szdid.
                    val szdid = if (viewModel.mSzdxxData.value != null)
                        viewModel.mSzdxxData.value!![position - 1].id ?: ""
                    else ""
                    viewModel.getSzdxxTj(zqId, szdid)
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(ZqtjViewModel::class.java)
        viewModel.mRequestEnd.observe(viewLifecycleOwner) {
        }

        // A null list leaves the existing tabs and grid as they are.
        viewModel.mSzdxxData.observe(viewLifecycleOwner) {
            if (it != null) {
                val titleList = arrayListOf<String>()
                titleList.add("全部灾情点")
                val listFragment = arrayListOf<Fragment>()
                // Each tab gets a placeholder page, and the data itself is drawn in this
                // fragment's own grid.
                listFragment.add(Fragment())
                it.forEachIndexed { i, it ->
                    val name = if (it.mc.isNullOrEmpty()) "灾情点${i + 1}" else it.mc ?: ""
                    titleList.add(name)
                    listFragment.add(Fragment())
                }

                TabLayoutManager.getInstance().setSlidingTabData(
                    this@ZqtjFragment,
                    requireView().findViewById<SlidingTabLayout>(R.id.stl_tab),
                    requireView().findViewById<MyViewPager>(R.id.vp_content),
                    titleList,
                    listFragment
                )
                // After the tabs are rebuilt, the overall counts are loaded so the grid matches
                // tab 0.
                viewModel.getCdxx(zqId)
            }
        }

        // Produces a fixed set of five cells, one for each resource count in the response.
        viewModel.mCdxxData.observe(viewLifecycleOwner) {
            if (it != null) {
                val listData = arrayListOf<JqxxCdxxSzdData>()
                listData.add(JqxxCdxxSzdData("队伍", it.deptnum))
                listData.add(JqxxCdxxSzdData("车辆", it.carnum))
                listData.add(JqxxCdxxSzdData("人员", it.peoplenum))
                listData.add(JqxxCdxxSzdData("装备", it.zbnum))
                listData.add(JqxxCdxxSzdData("社会力量", it.shllNum))
                mAdapter.setList(listData)
            }
        }

        // Unlike the mCdxxData observer, a null or empty response still calls setList, with an
        // empty list, so the grid is cleared. Only the first element of a non-empty response is
        // shown.
        viewModel.mSzdTjxxData.observe(viewLifecycleOwner) {
            val listData = arrayListOf<JqxxCdxxSzdData>()
            if (!it.isNullOrEmpty()) {
                val szdxx = it[0]
                listData.add(JqxxCdxxSzdData("受灾人数", szdxx.szrs))
                listData.add(JqxxCdxxSzdData("群众被困人数", szdxx.qzbkrs))
                listData.add(JqxxCdxxSzdData("群众死亡人数", szdxx.qzswrs))
                listData.add(JqxxCdxxSzdData("群众受伤人数", szdxx.qzssrs))
                listData.add(JqxxCdxxSzdData("群众重伤人数", szdxx.qzzsrs))
                listData.add(JqxxCdxxSzdData("群众失联人数", szdxx.qzslrs))
                listData.add(JqxxCdxxSzdData("消防员死亡人数", szdxx.xfyswrs))
                listData.add(JqxxCdxxSzdData("消防员受伤人数", szdxx.xfyssrs))
                listData.add(JqxxCdxxSzdData("消防员重伤人数", szdxx.xfyzsrs))
                listData.add(JqxxCdxxSzdData("消防员失联人数", szdxx.xfyslrs))

                listData.add(JqxxCdxxSzdData("受灾人数", szdxx.szrs))
                listData.add(JqxxCdxxSzdData("救援装备数", szdxx.jyzbs))
                listData.add(JqxxCdxxSzdData("救援物资数", szdxx.jywzs))
                listData.add(JqxxCdxxSzdData("社会救援力量数", szdxx.shjylls))
                listData.add(JqxxCdxxSzdData("参与救援队伍数", szdxx.cyjydws))
                listData.add(JqxxCdxxSzdData("参与救援人数", szdxx.cyjyrs))
                listData.add(JqxxCdxxSzdData("已搜救村庄数", szdxx.ysjczs))
                listData.add(JqxxCdxxSzdData("已搜救建筑数", szdxx.ysjjzs))
                listData.add(JqxxCdxxSzdData("已搜救建筑面积", szdxx.ysjmj))
                listData.add(JqxxCdxxSzdData("已救援人数", szdxx.yjyrs))
                listData.add(JqxxCdxxSzdData("已转移人数", szdxx.yzyrs))
            }
            mAdapter.setList(listData)
        }

        onRefreshData()
    }

    /**
     * Restarts the whole chain: the szd list, then the tab rebuild, then the overall counts.
     */
    fun onRefreshData() {
        viewModel.getSzdxx(zqId)
    }
}
