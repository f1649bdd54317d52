/*
 * Shows four pages in a sliding tab layout: car, people, water source and a map. tv_change
 * switches between the map page and the last list page the user was on. onPageSelected keeps
 * currentIndex and preIndex up to date. Each page change calls onPageChange, which sets the
 * button's label and visibility and sends marker events through MapOperationEventPool.
 * setMapOnMaker lets callers jump to the map and show one water-source entity on it.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.amap.api.services.core.LatLonPoint
import com.aries.library.fast.manager.LoggerManager
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.helper.LocationType
import com.cn.talrovo.chinafree.helper.MarkerToMapType
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.WaterSourceEntity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_command_new.*

import unnamed.CommandButtonChangeEventPool
import unnamed.MapOperationEventPool

class NewCommandActivity:CoreBaseActivity() {

    private lateinit var zqId: String
    /**
     * Both this and preIndex change only in onPageSelected, so they follow real page changes, not
     * button clicks alone.
     */
    internal var currentIndex = 0
    internal var preIndex = 0
    /**
     * Equals the position of MapFragment, the fourth fragment added to listFragment.
     */
    internal var mapIndex = 3
    private lateinit var ajlx:String
    private var local :LatLonPoint? = null


    /**
     * Created lazily by viewModels() and tied to this activity's lifetime.
     */
    val viewModel : WaterSourceViewModel by viewModels()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_command_new
    }

    override fun initView() {
        zqId = intent?.getStringExtra("id") ?: ""
        ajlx = intent?.getStringExtra("ajlx") ?: ""
        local =  intent?.getParcelableExtra("local")
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        // The order of adds sets the tab positions 0 to 3, which must match the title array order
        // and mapIndex.
        val listFragment: MutableList<Fragment> = mutableListOf()
        //初始化fragment
        listFragment.add(NewCommandCarFragment.newInstance(zqId,local))
        listFragment.add(CommandPeopleFragmnet.newInstance(zqId,local))
        listFragment.add(WaterSourceFragment.newInstance(zqId))
        listFragment.add(MapFragment.newInstance(zqId,local,ajlx,"false"))

        TabLayoutManager.getInstance().setSlidingTabData(
            this,
            tabLayout_sliding,
            viewPager1,
            getTabTitles(),
            listFragment
        )
        // currentIndex is sent before the tab changes, so listeners get the page being left.
        tv_change.setOnClickListener {
            CommandButtonChangeEventPool.get()
                .sendCommandButtonChangeDispatch(currentIndex)
            // Example: on tab 2 a click selects tab 3. onPageSelected then sets preIndex to 2 and
            // currentIndex to 3, so the next click goes back to tab 2.
            tabLayout_sliding.currentTab = if (currentIndex == mapIndex) preIndex else mapIndex
        }
        viewPager1?.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                LoggerManager.e("viewPager1: onPageSelected:$position")
                // preIndex must be saved before currentIndex is overwritten, or the previous page
                // would be lost.
                preIndex = currentIndex
                currentIndex = position
                onPageChange(position)
            }
        })
    }

    private fun onPageChange(position: Int){
        // List pages 0 to 2 show the first label and the map page shows the second.
        tv_change.text = if (position < 3) "地图" else "列表"
        // The toggle is hidden on the people page only.
        tv_change.visibility = if (position == 1) View.GONE else View.VISIBLE
        when(position){
            0,1,2->{
                // On list pages, around-water markers get a hint dispatch and then a remove
                // dispatch, both with a null list, in that order.
                MapOperationEventPool.get().sendAroundWaterMakersDispatch(
                    null,
                    MarkerToMapType.MARKER_HINT, LocationType.ICON_AROUND_WATER
                )
                MapOperationEventPool.get().sendAroundWaterMakersDispatch(null, MarkerToMapType.MARKER_REMOVE, LocationType.ICON_AROUND_WATER)
            }
            3->{
                //地图页显示灾情和标绘点位
                MapOperationEventPool.get().sendDisasterMakersDispatch()
                MapOperationEventPool.get().sendBiaohuiMakersDispatch()
            }
        }
    }

    /**
     * Tab titles come from arrays_command1, so that array must list titles in the same order as
     * listFragment.
     */
    fun getTabTitles(): List<String> {
        return resources.getStringArray(R.array.arrays_command1).toList()
    }

    /**
     * performClick runs the toggle: from a list page it switches to the map, but from the map page
     * it switches back to preIndex. Either way the show dispatch with the single item is sent
     * right after the switch is requested.
     */
    fun setMapOnMaker(item: WaterSourceEntity) {
        tv_change?.performClick()
        MapOperationEventPool.get().sendAroundWaterMakersDispatch(mutableListOf(item), MarkerToMapType.MARKER_SHOW, LocationType.ICON_AROUND_WATER)

    }
}
