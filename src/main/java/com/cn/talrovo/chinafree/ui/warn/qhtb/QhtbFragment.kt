/*
 * Builds a two-tab screen whose toolbar back button closes the hosting activity. A sliding tab
 * strip is bound to a view pager holding two child fragments, and both receive the same "zqid"
 * value. newInstance stores that value in the arguments bundle and initView reads it back, so the
 * fragment should be created through newInstance.
 */
package com.cn.talrovo.chinafree.ui.warn.qhtb

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.flyco.tablayout.listener.OnTabSelectListener
import com.vincent.abcl.library_core.base.CoreBaseFragment
import kotlinx.android.synthetic.main.fragment_qhtb.*

class QhtbFragment : CoreBaseFragment() {
    override fun initView() {
        // A fragment created without arguments or without this key still opens and passes an empty
        // id to both tabs.
        val zqid=arguments?.getString("zqid") ?:""
        title_toolbar.title=""
        title_toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        val fragList: ArrayList<Fragment> = ArrayList()
        fragList.add(QhtbLddwFragment.newInstance(zqid))
        fragList.add(QhtbTxlFragment.newInstance(zqid))
        // Titles pair with fragments by index, so the two lists must keep the same order and
        // length.
        TabLayoutManager.getInstance()
            .setSlidingTabData(
                this, tabLayout_sliding_warn, vp_content_list, arrayListOf("联动单位", "通讯录"), fragList
            )
        tabLayout_sliding_warn.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {

            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_qhtb
    }

    companion object{
       /**
        * The id goes into the arguments bundle so that initView can read it.
        */
       fun newInstance(zqid:String):QhtbFragment{
          val fragment=QhtbFragment()
           val bundle= Bundle()
           bundle.putString("zqid",zqid)
           fragment.arguments=bundle
           return fragment
       }


    }
}
