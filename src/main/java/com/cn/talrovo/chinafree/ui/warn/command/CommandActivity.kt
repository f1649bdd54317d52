/*
 * Shows three fragments in a ViewPager2 with swiping turned off, so the tab text views are the
 * only way to change pages. initParam builds one Bundle with the zqid and, in most cases, the
 * location, and gives that same Bundle to the car, people and water-source fragments. mAdapter
 * reads fragmentList, so the list must hold three fragments before the pager asks for pages. The
 * shared click listener uses status to clear the old tab's selection, then selects the clicked tab
 * and moves the pager.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.amap.api.services.core.LatLonPoint
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_comand.*

class CommandActivity :CoreBaseActivity(){
    // Holds the index of the selected tab, from 0 to 3, so the click listener knows which tab to
    // deselect.
    private var status = 0//切换的状态
    val fragmentList:MutableList<Fragment> = mutableListOf()
    private lateinit var zqId:String

    // The count is fixed at 3 and createFragment indexes fragmentList directly, so a list with
    // fewer than three entries would throw IndexOutOfBoundsException.
    private val mAdapter = object : FragmentStateAdapter(this){
        override fun getItemCount(): Int {
            return 3
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

    }

    override fun initParam() {
        super.initParam()
        // A missing "id" extra becomes an empty string, so zqId is always set.
        zqId = intent?.getStringExtra("id") ?:""
        var local : LatLonPoint? =  intent?.getParcelableExtra("local")
        var bundle = Bundle()
        bundle.putString("zqid",zqId)
        // A point with latitude exactly 0.0 is left out of the bundle, but a null local is still
        // stored under the "loacl" key.
        if (local == null || local.latitude != 0.0)
            bundle.putParcelable("loacl",local)
        // All three fragments get the same Bundle instance as their arguments.
        var carFragment = NewCommandCarFragment()
        carFragment.arguments = bundle
        fragmentList.add(carFragment)

        var peopleFragment = CommandPeopleFragmnet()
        peopleFragment.arguments = bundle
        fragmentList.add(peopleFragment)

        var waterSourceFragment = WaterSourceFragment()
        waterSourceFragment.arguments = bundle
        fragmentList.add(waterSourceFragment)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
    return R.layout.activity_comand
    }

    override fun initView() {
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        StatusBarUtil.setColor(this,ContextCompat.getColor(this, R.color.main_color),0)
        // Selecting tab 1 here matches the starting status of 0.
        tv_tab1.isSelected = true
        viewPager.adapter = mAdapter
        // With three pages and a limit of 2, every page stays created whichever page is shown.
        viewPager.offscreenPageLimit = 2
        // Swiping is off, so status and the tab highlights can only change through the click
        // listener below.
        viewPager.isUserInputEnabled = false

        var click = View.OnClickListener {
            // Clicking the tab that is already selected does nothing.
            if (it.isSelected)
                return@OnClickListener
            it.isSelected = true
            // Clears the tab recorded in status before status is overwritten below.
            when(status){
                0->{
                    tv_tab1.isSelected = false
                }
                1->{
                    tv_tab2.isSelected = false
                }
                2->{
                    tv_tab3.isSelected = false
                }
                3->{
                    tv_tab4.isSelected = false
                }
            }
            when(it.id){
                R.id.tv_tab1->{
                    viewPager.currentItem = 0
                    status = 0
                }
                R.id.tv_tab2->{
                    viewPager.currentItem = 1
                    status = 1
                }
                R.id.tv_tab3->{
                    viewPager.currentItem = 2
                    status = 2
                }
                R.id.tv_tab4->{
                    status = 3
                }
            }
        }

        tv_tab1.setOnClickListener(click)
        tv_tab2.setOnClickListener(click)
        tv_tab3.setOnClickListener(click)
    }
}
