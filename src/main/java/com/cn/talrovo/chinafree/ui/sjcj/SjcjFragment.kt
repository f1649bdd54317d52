package com.cn.talrovo.chinafree.ui.sjcj

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.fragment.app.Fragment
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentSjcjBinding
import com.cn.talrovo.chinafree.ui.sjcj.home.SjcjHomeFragment
import com.cn.talrovo.chinafree.ui.sjcj.sjjg.SjcjSjjgFragment
import com.cn.talrovo.chinafree.ui.sjcj.tj.SjcjTjFragment
import com.vincent.abcl.library_core.base.CoreBaseFragment

class SjcjFragment :CoreBaseFragment() {

    private lateinit var mVB: FragmentSjcjBinding

    private lateinit var sjcjHomeFragment: SjcjHomeFragment

    private var isHomePage = false

    override fun initParam() {
        super.initParam()
        isHomePage = arguments?.getBoolean("isHomePage", false) ?: false
    }

    companion object {
        fun newInstance(isHomePage: Boolean = false) =
            SjcjFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isHomePage", isHomePage)
                }
            }
    }

    /**
     * Called immediately after [onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is set before super so that initView, run from the base class, can use mVB.
        mVB = FragmentSjcjBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        mVB.ivBack.setOnClickListener {
            (activity as AppCompatActivity).onBackPressed()
        }
        // When shown as a home page the back arrow is hidden, since there is no screen to return
        // to.
        mVB.ivBack.visibility = if(isHomePage){
            View.GONE
        } else{
            View.VISIBLE
        }
        mVB.ivHelp.setOnClickListener {
         startActivity(Intent(requireContext(),SjcjHelpActivity::class.java))
        }
        sjcjHomeFragment = SjcjHomeFragment.newInstance()

        // The page order here must match the indexes 0, 1 and 2 used by the bottom menu and
        // setSjcjHome.
        var fragments = arrayOf<CoreBaseFragment>(
            sjcjHomeFragment,
            SjcjTjFragment.newInstance(),
            SjcjSjjgFragment.newInstance()
        )

        // A limit above the page count keeps all three pages alive, so switching tabs does not
        // recreate them.
        mVB.vpContent.offscreenPageLimit = 4
        mVB.vpContent.adapter = object :
            FragmentStateAdapter(this)  {
            //获取创建Fragment的方法
            override fun createFragment(position: Int): Fragment {
                // The adapter returns the same instances held here, so sjcjHomeFragment stays the
                // page the back key and setSjcjHome talk to.
                return fragments[position]
            }

            //总共有多少个Fragment
            override fun getItemCount(): Int {
                return fragments.size
            }

        }
        //底部不可滑动
        mVB.vpContent.isUserInputEnabled = false

        mVB.bnvBar.setOnNavigationItemSelectedListener {
            when(it.itemId) {
                // 采集
                R.id.action_collect ->
                    setSjcjHome()
                // 首页
                R.id.action_home ->{
                    mVB.vpContent.setCurrentItem(0, false)
                }
                // 统计
                R.id.action_manager ->{
                    mVB.vpContent.setCurrentItem(1, false)
                }
                // 数据管理
                R.id.action_setting ->{
                    mVB.vpContent.setCurrentItem(2, false)
                }
            }
            // Returning true marks every tapped item as selected, including unlisted ids.
            true
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.fragment_sjcj

    /**
     * 设置是否显示底部菜单栏
     * @param type 0,显示；1，隐藏
     */
    fun setShowBottomNavigation(type:Int = 0){
        // Any value other than 1 shows the bar.
        if (type == 1){
            mVB.llBottomNavigation.visibility = View.GONE
        }else{
            mVB.llBottomNavigation.visibility = View.VISIBLE
        }
    }

    fun onBackKeyDown():Boolean{

       // Only the home page is asked about back, whichever page is showing.
       return sjcjHomeFragment.onBackKeyDown()
    }

    /**
     * 跳转采集首页
     */
    fun setSjcjHome(){
        mVB.vpContent.setCurrentItem(0, false)
        // The page is switched first so the collect action runs with the home page visible.
        sjcjHomeFragment.setSjcjClick()
    }
}
