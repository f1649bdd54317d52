/*
 * Hosts a tabbed screen of record lists for one incident, identified by IDs taken from the
 * launching Intent, which initView passes into every fragment it creates. The ViewPager's selected
 * index is kept in commandType, and the add button, the page-change listener and onActivityResult
 * all read the title at that index in titleList to decide which add screen to open or which
 * fragment to reload. Every add screen is started with request code 768, and a returned result
 * code of 769 reloads the list on the current tab. FunConfigConstant.QYZNZH decides whether five
 * extra tabs and the jump menu exist.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.CasualtyStatisticsFragment
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.DisasterSituationFragment
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.FireDocumentsFragment
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.MessageDocumentsFragment
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.MessageInformationFragment
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.NewEmergencyFragment
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.ResourceInterruptionFragment
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.TrafficeFragment
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.WarReviewFragment
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_additional_new.*

/**
 * 追加
 */

class NewAdditionalActivity : CoreBaseActivity() {

    // Incident ID from the extra "PoliceId"; every fragment receives it, and the add screens get
    // it under either "PoliceId" or "zqid" depending on the target.
    private var policeId = "";
    private var cjId = "";
    private var ajdjbh = "";
    // Raw string from the extra "initDataJSONObject", forwarded unchanged to
    // AddNewEmergencyActivity and to no other screen.
    private var initDataJSONObject = "";
    // Tab to open first; 0, also the default when the extra is absent, leaves the pager on its
    // first page.
    private var index = 0
    private var messageInformationFragment: MessageInformationFragment? = null
    private var casualtyStatisticsFragment: CasualtyStatisticsFragment? = null
    private lateinit var warReviewFragment: WarReviewFragment
    private lateinit var messageDocumentsFragment: MessageDocumentsFragment
    private lateinit var fireDocumentsFragment: FireDocumentsFragment
    private lateinit var tfsjEmergencyFragment: NewEmergencyFragment
    private lateinit var szqkEmergencyFragment: DisasterSituationFragment
    private lateinit var dlzdEmergencyFragment: TrafficeFragment
    private lateinit var xxzdEmergencyFragment: ResourceInterruptionFragment
    // Position of the selected page; it stays 0 until onPageSelected first fires, so until then
    // the add button acts for the first tab.
    private var commandType: Int = 0
    // Tab titles in page order; all the title matching below relies on this order matching the
    // order fragments are appended to listFragment.
    private lateinit var titleList: List<String>
    private lateinit var viewModel: AdditionalViewModel

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_additional_new
    }

    override fun initParam() {
        super.initParam()
        // Missing extras fall back to empty strings, so these non-null fields never hold null.
        policeId = intent.getStringExtra("PoliceId") ?: ""
        cjId = intent.getStringExtra("cjId") ?: ""
        ajdjbh = intent.getStringExtra("ajdjbh") ?: ""
        initDataJSONObject = intent.getStringExtra("initDataJSONObject") ?: ""
        index = intent.getIntExtra("index", 0)
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        // The toolbar's navigation icon simply closes this screen.
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        iv_add.setOnClickListener {
            // Chooses the add screen by the current tab's title, not its position; titles with no
            // branch here, such as the summary tab, do nothing.
            when (titleList[commandType]) {
                "文电信息" -> {
                    // The two document screens receive the incident ID under "PoliceId" together
                    // with cjId.
                    startActivityForResult(Intent(this@NewAdditionalActivity, AddMessageActivity::class.java).putExtra("PoliceId", policeId).putExtra("cjId", cjId), 768)
                }
                "火场文书" -> {
                    startActivityForResult(Intent(this@NewAdditionalActivity, AddFreeDocumentActivity::class.java).putExtra("PoliceId", policeId).putExtra("cjId", cjId), 768)
                }
                "突发事件" -> {
                    // The emergency-type screens instead get the incident ID under "zqid" with
                    // intentFlag 0, and only this one also gets initDataJSONObject.
                    startActivityForResult(Intent(this@NewAdditionalActivity, AddNewEmergencyActivity::class.java).putExtra("zqid", policeId).putExtra("initDataJSONObject", initDataJSONObject).putExtra("intentFlag", 0), 768)
                }
                "资源中断" -> {
                    startActivityForResult(Intent(this@NewAdditionalActivity, AddResourceInterruptionActivity::class.java).putExtra("zqid", policeId).putExtra("intentFlag", 0), 768)
                }
                "交通中断" -> {
                    startActivityForResult(Intent(this@NewAdditionalActivity, AddTrafficActivity::class.java).putExtra("zqid", policeId).putExtra("intentFlag", 0), 768)
                }
                "受灾情况" -> {
                    startActivityForResult(Intent(this@NewAdditionalActivity, AddDisasterSituationActivity::class.java).putExtra("zqid", policeId).putExtra("intentFlag", 0), 768)
                }
            }
        }
        // Shows a popup menu that lets the user jump straight to one of the optional tabs.
        ll_more.setOnClickListener { v ->
            val popupMenu = PopupMenu(this@NewAdditionalActivity, v)
            // 通过 MenuInflater 加载菜单
            popupMenu.menuInflater.inflate(R.menu.menu_feedback, popupMenu.menu)
            // 设置Menu的item点击事件,跳转到对应的页面
            popupMenu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
                when (item.itemId) {
                    // Each item jumps to a fixed page; positions 2 to 6 are the five pages
                    // appended only when QYZNZH is true, in the order they are added below.
                    R.id.action_tfsj -> {
                        viewPager1.currentItem = 2
                    }
                    R.id.action_dlzd -> {
                        viewPager1.currentItem = 4
                    }
                    R.id.action_szqk -> {
                        viewPager1.currentItem = 3
                    }
                    R.id.action_xxzd -> {
                        viewPager1.currentItem = 5
                    }
                    R.id.action_zpzj -> {
                        viewPager1.currentItem = 6
                    }
                }
                return@OnMenuItemClickListener true
            })
            popupMenu.show()
        };
        // The view model is scoped to this activity, so it lives as long as the activity does.
        viewModel = ViewModelProviders.of(this).get(AdditionalViewModel::class.java)
        val listFragment = mutableListOf<Fragment>()
        messageInformationFragment = MessageInformationFragment.newInstance(policeId, cjId, ajdjbh)
        casualtyStatisticsFragment = CasualtyStatisticsFragment.newInstance(policeId, cjId)
        fireDocumentsFragment = FireDocumentsFragment.newInstance(policeId, cjId)
        messageDocumentsFragment = MessageDocumentsFragment.newInstance(policeId, cjId)
        // The third argument is passed to the fragment as given; only these three fragments take
        // one ("38", "40" and "41").
        tfsjEmergencyFragment = NewEmergencyFragment.newInstance(policeId, cjId, "38")
        szqkEmergencyFragment = DisasterSituationFragment.newInstance(policeId, cjId)
        dlzdEmergencyFragment = TrafficeFragment.newInstance(policeId, cjId, "40")
        xxzdEmergencyFragment = ResourceInterruptionFragment.newInstance(policeId, cjId, "41")
        warReviewFragment = WarReviewFragment.newInstance(policeId)
        // The two document tabs always come first, at pages 0 and 1.
        listFragment.add(fireDocumentsFragment)
        listFragment.add(messageDocumentsFragment)
        // With the flag on, five more pages occupy positions 2 to 6 and the jump menu is shown;
        // with it off, only two pages exist.
        if (FunConfigConstant.QYZNZH) {
            ll_more.visibility = View.VISIBLE
            listFragment.add(tfsjEmergencyFragment)
            listFragment.add(szqkEmergencyFragment)
            listFragment.add(dlzdEmergencyFragment)
            listFragment.add(xxzdEmergencyFragment)
            listFragment.add(warReviewFragment)
        } else {
            ll_more.visibility = View.GONE
        }
        // titleList must be filled before the add button or the page listener can run, since both
        // index into it.
        titleList = getTabTitles()
        // Binds the titles and fragments to the sliding tab strip and the ViewPager.
        TabLayoutManager.getInstance().setSlidingTabData(this@NewAdditionalActivity, stl_tab, viewPager1, titleList, listFragment)

        viewPager1?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            /**
             * 页面滚动事件,在手指滑动时触发多次
             *
             * @positionOffset 偏移比例
             * @positionOffsetPixels 偏移像素值
             */
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            /**
             * 页面跳转完成后调用
             */
            override fun onPageSelected(position: Int) {
                // Remembered so the add button and onActivityResult know which tab is showing.
                commandType = position
                // The add button is shown by default and hidden again only for the summary tab
                // below; the jump menu stays visible only on pages 0 to 2 and only when QYZNZH is
                // on, so selecting page 4, for example, hides it.
                iv_add.visibility = View.VISIBLE
                if (commandType < 3) {
                    if (FunConfigConstant.QYZNZH) {
                        ll_more.visibility = View.VISIBLE
                    } else {
                        ll_more.visibility = View.GONE
                    }
                } else {
                    ll_more.visibility = View.GONE
                }
                // Reloads the newly shown tab's list each time it is selected.
                when (titleList[commandType]) {
                    "突发事件" -> {
                        tfsjEmergencyFragment.onRefreshData()
                    }
                    "受灾情况" -> {
                        szqkEmergencyFragment.onRefreshData()
                    }
                    "交通中断" -> {
                        dlzdEmergencyFragment.onRefreshData()
                    }
                    "资源中断" -> {
                        xxzdEmergencyFragment.onRefreshData()
                    }
                    "火场文书" -> {
                        fireDocumentsFragment.onRefreshData()
                    }
                    "文电信息" -> {
                        messageDocumentsFragment.onRefreshData()
                    }
                    "战评总结" -> {
                        // The summary tab has no add screen, so its add button is hidden.
                        iv_add.visibility = View.GONE
                    }

                }
            }

        })
        // Done after the listener is attached, so that if switching the tab moves the ViewPager,
        // commandType and the toolbar buttons follow; 0 is skipped because the pager already
        // starts there.
        if (index != 0) {
            stl_tab.currentTab = index
        }
    }

    // Only result 769 for request 768 triggers a reload; any other result, such as a cancelled add
    // screen, leaves the lists unchanged.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (769 == resultCode && 768 == requestCode) {
            // Reloads the fragment for the current tab, the one whose add button opened the
            // finished screen.
            when (titleList[commandType]) {
                "突发事件" -> {
                    tfsjEmergencyFragment.onRefreshData()
                }
                "受灾情况" -> {
                    szqkEmergencyFragment.onRefreshData()
                }
                "交通中断" -> {
                    dlzdEmergencyFragment.onRefreshData()
                }
                "资源中断" -> {
                    xxzdEmergencyFragment.onRefreshData()
                }
                "火场文书" -> {
                    fireDocumentsFragment.onRefreshData()
                }
                "文电信息" -> {
                    messageDocumentsFragment.onRefreshData()
                }

            }
        }
    }

    // Uses arrays_additional_2 when QYZNZH is false and arrays_additional when true; the chosen
    // array needs at least as many titles as pages for that flag (2 or 7), because
    // titleList[commandType] is read for every selected position.
    fun getTabTitles(): List<String> {
        return if (!FunConfigConstant.QYZNZH) {
            resources.getStringArray(R.array.arrays_additional_2).toList()
        } else {
            resources.getStringArray(R.array.arrays_additional).toList()
        }
    }

}
