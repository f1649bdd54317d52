/*
 * Shows suggestions in a swipeable tab strip with one SuggestionFragment per category, and sends
 * search, refresh and new-entry actions to the selected tab's fragment. Tabs come from
 * SuggestionViewModel.listFlData, whose observer rebuilds three parallel lists in the same order:
 * a leading all tab with an empty key, one tab per dictionary entry, and a trailing tab keyed me.
 * Paging updates commandType and intentFlagType, which the search box, the submit button and
 * onActivityResult then read.
 */
package com.cn.talrovo.chinafree.ui.yyjc.suggetion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivitySuggestionBinding
import com.cn.talrovo.chinafree.ui.chat.EditMsgActivity
import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.SuggestionViewModel
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * 意见建议
 */
class SuggestionActivity : CoreBaseActivity() {

    private var commandType = 0  // 当前选中的页面位置
    private lateinit var listFragment: MutableList<Fragment>
    private lateinit var titleList: MutableList<String>
    private val mVB: ActivitySuggestionBinding by lazy {
        ActivitySuggestionBinding.bind(
            findViewById(R.id.root)
        )
    }
    private val mVM: SuggestionViewModel by viewModels()
    /**
     * Key of the selected tab's category, sent to AddSuggestionActivity. It stays empty until a
     * page is selected.
     */
    private var intentFlagType = ""
    /**
     * Category key for each tab position, kept parallel to titleList and listFragment.
     */
    private val flagTypeList = ArrayList<String>()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_suggestion
    }

    override fun initView() {
        mVB.commonHeader.tvTitle.text = "意见建议"
        mVB.commonHeader.titleToolbar.title = ""
        setSupportActionBar(mVB.commonHeader.titleToolbar)
        mVB.commonHeader.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // The view model answers through mSession, which initData observes to open
        // EditMsgActivity.
        mVB.ivKf.setOnClickListener {
            mVM.getPzData()
        }
        // Only the search action is handled and consumed; returning false leaves every other
        // editor action to default handling.
        mVB.retSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The range check skips the search while no fragments exist.
                if (commandType in 0 until listFragment.size) {
                    val keyword = mVB.retSearch.text.toString()
                    (listFragment[commandType] as SuggestionFragment).onRefreshData(keyword)
                }
                //关闭键盘
                hideKeyboard(v)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }


        // These default tabs are only placeholders, because only the listFlData observer hands
        // lists to TabLayoutManager, and it clears these first.
        titleList = mutableListOf()
        titleList.add("全部")
        titleList.add("投诉专区")
        titleList.add("软件应用")
        titleList.add("其他")
        titleList.add("@我")
        listFragment = ArrayList()
        listFragment.add(SuggestionFragment.newInstance(0, ""))
        listFragment.add(SuggestionFragment.newInstance(1, ""))
        listFragment.add(SuggestionFragment.newInstance(2, ""))
        listFragment.add(SuggestionFragment.newInstance(3, ""))
        listFragment.add(SuggestionFragment.newInstance(4, "me"))

        mVB.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                commandType = position
                if (position in listFragment.indices) {
                    intentFlagType = flagTypeList[position]
                    (listFragment[commandType] as SuggestionFragment).onRefreshData()
                }
                // The last position is the @我 tab. With three dictionary entries, flagTypeList
                // holds five keys, so position 4 hides the submit button.
                if (position == flagTypeList.size - 1) {
                    mVB.submitJy.visibility = View.GONE
                } else {
                    mVB.submitJy.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        mVB.submitJy.setOnClickListener {
            // Request code 1 is the code that onActivityResult checks before refreshing the
            // current tab.
            startActivityForResult(
                Intent(
                    this,
                    AddSuggestionActivity::class.java
                ).putExtra("intentFlagType", intentFlagType), 1
            )
        }
    }

    override fun initData() {
        super.initData()
        mVM.mSession.observe(this) {
            EditMsgActivity.start(it, this)
        }
        // Relies on initView having created titleList and listFragment, since it clears them in
        // place.
        mVM.listFlData.observe(this) {
            titleList.clear()
            listFragment.clear()
            flagTypeList.clear()
            // count always equals the index of the key just added to flagTypeList, so newInstance
            // gets the matching key. With two entries, the tabs are 0 for all, 1 and 2 for the
            // entries, and 3 for me.
            var count = 0
            // flagTypeList is cleared with the other lists, so a second emission starts over
            // and positions line up with the tabs.
            flagTypeList.add("")
            titleList.add("全部")
            listFragment.add(SuggestionFragment.newInstance(count, flagTypeList[count]))
            it.forEach { dictBean ->
                count++
                flagTypeList.add(dictBean.dict_key)
                titleList.add(dictBean.dict_value)
                listFragment.add(SuggestionFragment.newInstance(count, dictBean.dict_key))
            }
            count++
            flagTypeList.add("me")
            listFragment.add(SuggestionFragment.newInstance(count, flagTypeList[count]))
            titleList.add("@我")

            //关联滑动事件
            TabLayoutManager.getInstance()
                .setSlidingTabData(this, mVB.stlTab, mVB.viewPager, titleList, listFragment)
        }

        // Starts loading the categories that the observer above turns into tabs.
        mVM.getFlData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from AddSuggestionActivity triggers a refresh, and only for the
        // selected tab's fragment. Other tabs are refreshed by onPageSelected when they are next
        // chosen.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (commandType >= 0) {
                if (commandType in listFragment.indices)
                    (listFragment[commandType] as SuggestionFragment).onRefreshData()
            }
        }
    }
}
