/*
 * Builds a four-tab list screen whose pages depend on the type argument. When type is "1", every
 * page is a WarnCommonListFragment keyed only by its tab index. Otherwise every page is a
 * JcjZdJqListFragment given the department, the date range and a status-flag string from getAjzt.
 * Arguments travel through newInstance into the fragment Bundle and are read back in initView.
 * initView then builds titles and pages in the same order, hands them to TabLayoutManager and
 * opens the tab named by ajztfl.
 */
package com.cn.talrovo.chinafree.ui.yyjc.jcj

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.ui.warn.WarnCommonListFragment
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.vincent.abcl.library_core.base.CoreBaseFragment

class JcjZdJqFragment : CoreBaseFragment() {


    /**
     * Each argument field holds an empty string until initView copies it out of the Bundle, and
     * stays empty if the fragment was created without newInstance.
     */
    private var type: String = ""
    private var dept_id: String = ""
    private var dept_name: String = ""
    private var ajztfl: String = ""
    private var startDate: String = ""
    private var endDate: String = ""

    companion object {
        /**
         * type defaults to an empty string, which like any value other than "1" selects the
         * JcjZdJqListFragment pages in initView.
         */
        fun newInstance(
            type: String = "", dept_name: String, dept_id: String,
            ajztfl: String, startDate: String, endDate: String
        ): JcjZdJqFragment =
            JcjZdJqFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    putString("dept_name", dept_name)
                    putString("dept_id", dept_id)
                    putString("ajztfl", ajztfl)
                    putString("startDate", startDate)
                    putString("endDate", endDate)
                }
            }
    }


    override fun initView() {
        type = arguments?.getString("type") ?: ""
        dept_id = arguments?.getString("dept_id") ?: ""
        dept_name = arguments?.getString("dept_name") ?: ""
        ajztfl = arguments?.getString("ajztfl") ?: ""
        startDate = arguments?.getString("startDate") ?: ""
        endDate = arguments?.getString("endDate") ?: ""

        val mFragments = ArrayList<Fragment>()
        val mTitles: MutableList<String> = mutableListOf()

        mTitles.add("全部")
        mTitles.add("处理中")
        mTitles.add("已处置")
        mTitles.add("已结案")

        // ajztfl picks the starting tab: empty gives 0, otherwise it must be a numeric string, for
        // example "2" opens the third tab, 已处置.
        val ajztIndex = if (ajztfl.isEmpty()) 0 else ajztfl.toInt()

        // Pages are added in the same order as mTitles, so the page at index i belongs to the
        // title at index i in both branches.
        if (type == "1") {
            // Tab 全部
            mFragments.add(
                WarnCommonListFragment.newInstance(0)
            )
            // Tab 处理中
            mFragments.add(
                WarnCommonListFragment.newInstance(1)
            )
            // Tab 已处置
            mFragments.add(
                WarnCommonListFragment.newInstance(2)
            )
            // Tab 已结案
            mFragments.add(
                WarnCommonListFragment.newInstance(3)
            )
        } else {
            // Each page gets its tab index as a string plus the getAjzt flags for that same index,
            // so page "1" filters with the eight flags of the 处理中 set.
            mFragments.add(
                JcjZdJqListFragment.newInstance(
                    "0",
                    dept_name, dept_id, startDate, endDate, getAjzt(0)
                )
            )
            mFragments.add(
                JcjZdJqListFragment.newInstance(
                    "1",
                    dept_name, dept_id, startDate, endDate, getAjzt(1)
                )
            )
            mFragments.add(
                JcjZdJqListFragment.newInstance(
                    "2",
                    dept_name, dept_id, startDate, endDate, getAjzt(2)
                )
            )
            mFragments.add(
                JcjZdJqListFragment.newInstance(
                    "3",
                    dept_name, dept_id, startDate, endDate, getAjzt(3)
                )
            )
        }
        // The layout from initContentView must contain both view ids, and requireView means this
        // only works once the fragment's view has been created.
        TabLayoutManager.getInstance().setSlidingTabData(
            this,
            requireView().findViewById<SlidingTabLayout>(R.id.tabLayout_sliding_warn),
            requireView().findViewById<ViewPager>(R.id.vp_content_list),
            mTitles,
            mFragments
        )

        requireView().findViewById<SlidingTabLayout>(R.id.tabLayout_sliding_warn)
            .setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Calls onResume on the selected page directly on every tab selection, so
                    // whatever that page does in onResume runs again each time its tab is picked.
                    mFragments[position].onResume()
                }

                override fun onTabReselect(position: Int) {
                }
            })

        // Set after the pages and the listener are in place, so the initial page already exists
        // when it is selected.
        requireView().findViewById<SlidingTabLayout>(R.id.tabLayout_sliding_warn).currentTab = ajztIndex
    }

    // Comma-separated case status flags used as the filter for each tab
    fun getAjzt(tabIndex: Int): String {
        var path = ""

        // Only indexes 1, 2 and 3 have their own sets; 0 and any other value fall to the else
        // branch. Example: getAjzt(3) yields the close-case flag and the transition flag joined by
        // a single comma.
        when (tabIndex) {
            1 -> {//处理中
                path =
                    "${Constant.LocationType.AJZT_SET_OUT.flag},${Constant.LocationType.AJZT_BE_PRESENT.flag}," +
                            "${Constant.LocationType.AJZT_OPEN.flag},${Constant.LocationType.AJZT_WATER_START.flag}," +
                            "${Constant.LocationType.AJZT_CONTROL.flag},${Constant.LocationType.AJZT_EXTINGUISH.flag}," +
                            "${Constant.LocationType.AJZT_CLEAN_SITE.flag}," +
                            "${Constant.LocationType.AJZT_RETURN.flag}"
            }
            2 -> {//已处置
                path =
                    "${Constant.LocationType.AJZT_RETURN_TEAM.flag}"
            }
            3 -> {//已结案
                path =
                    "${Constant.LocationType.AJZT_CLOSE_CASE.flag}," +
                            "${Constant.LocationType.AJZT_TRANSITION.flag}"
            }
            else -> {//全部
                // The full set has 14 flags: the 8 of tab 1, the 1 of tab 2 and the 2 of tab 3,
                // plus RECEIVE_ALARM, RELEASE and OTHER, which no narrower tab includes.
                path =
                    "${Constant.LocationType.AJZT_RECEIVE_ALARM.flag},${Constant.LocationType.AJZT_RELEASE.flag},${Constant.LocationType.AJZT_SET_OUT.flag}," +
                            "${Constant.LocationType.AJZT_BE_PRESENT.flag},${Constant.LocationType.AJZT_OPEN.flag},${Constant.LocationType.AJZT_WATER_START.flag}," +
                            "${Constant.LocationType.AJZT_CONTROL.flag},${Constant.LocationType.AJZT_EXTINGUISH.flag},${Constant.LocationType.AJZT_CLEAN_SITE.flag}," +
                            "${Constant.LocationType.AJZT_RETURN.flag},${Constant.LocationType.AJZT_RETURN_TEAM.flag},${Constant.LocationType.AJZT_CLOSE_CASE.flag}," +
                            "${Constant.LocationType.AJZT_TRANSITION.flag},${Constant.LocationType.AJZT_OTHER.flag}"
            }
        }

        return path
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_jcj_zd_jq
}
