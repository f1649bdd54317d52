/*
 * Shows the details screen for the record named by the "zqid" extra. It loads that record through
 * ZhddDetailsViewModel and fills a header from the first record of the page that comes back. It
 * also offers three tabbed fragments, a grid of six shortcut tiles and four action buttons, each
 * opening another screen. zqId must be set in initParam before initView runs, because the
 * fragments and tiles capture it there. viewModel is assigned only in initData, and the action
 * buttons read mListData's first record when tapped. The refresh spinner starts on and is cleared
 * each time mRequestEnd emits.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.aries.library.fast.manager.TabLayoutManager
import com.aries.ui.view.radius.RadiusRelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.bean.Item
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs.DpllqdActivity
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs.FzjcbgActivity
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs.SsllActivity
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs.ZqsbActivity
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs.ZqzttActivity
import com.cn.talrovo.chinafree.znzh.ui.zsk.ZskActivity
import com.cn.talrovo.chinafree.znzh.utils.CommonUtils
import com.cn.talrovo.chinafree.znzh.utils.ConvertUtils
import com.cn.talrovo.chinafree.znzh.utils.StringUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.PageData
import com.vincent.abcl.library_core.entity.ZnzhJqListData
import com.vincent.abcl.library_map.utils.Converter
import kotlinx.android.synthetic.main.activity_zhdd_details.*

/**
 * @Description: 智能指挥-指挥调度-详情界面
 */
class ZhddDetailsActivity : CoreBaseActivity() {
    companion object {
        /**
         * A null id becomes an empty string, so a screen launched this way always finds a non-null
         * "zqid" extra.
         */
        fun start(context: Context, id: String?) {
            context.startActivity(
                Intent(context, ZhddDetailsActivity::class.java).putExtra(
                    "zqid", id ?: ""
                )
            )
        }
    }

    private lateinit var viewModel: ZhddDetailsViewModel
    // Assigned in initParam; reading it before that throws because it is lateinit.
    private lateinit var zqId: String
    // These labels are both the text shown on the tiles and the keys the tile click handler
    // compares against, so a tile's routing follows its label constant.
    val ITEM_JCZS_ZQZTT: String = "灾情专题图"
    val ITEM_JCZS_FZJCBG: String = "辅助决策报告"
    val ITEM_JCZS_DPLLQD: String = "调派力量清单"
    val ITEM_JCZS_ZQSB: String = "灾情速报"
    val ITEM_JCZS_ZSK: String = "知识库"
    val ITEM_JCZS_YAK: String = "案例库"

    private var currentOffset = 1

    override fun initParam() {
        super.initParam()
        // A missing extra falls back to an empty string instead of failing.
        zqId = intent.getStringExtra("zqid") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_zhdd_details

    override fun initView() {
        title_toolbar.title = ""
        tv_title.text = "详情"
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        // The spinner is turned on up front because initData starts a load at once; only the
        // mRequestEnd observer turns it off.
        swipeLayout.isRefreshing = true
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_color))
        swipeLayout.setOnRefreshListener {
            onRefreshData()
        }

        //初始化Tab布局
        val listFragment: MutableList<Fragment> = ArrayList()
        // Fragment order must match the tab title order below and the indexes 0, 1 and 2 that the
        // rtv_ buttons select.
        listFragment.add(ZqtjFragment.newInstance(zqId))
        listFragment.add(ZqgzFragment.newInstance(zqId))
        listFragment.add(JycgFragment.newInstance(zqId))
        TabLayoutManager.getInstance().setSlidingTabData(
            this, stl_tab, vp_content, mutableListOf<String>(
                "灾情统计",
                "灾情跟踪",
                "救援成果",
            ), listFragment
        )

        vp_content.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
            }
        })

        // Each of the three buttons jumps to the tab at its fragment's index and marks only itself
        // as selected.
        rtv_zqtj.setOnClickListener {
            stl_tab.currentTab = 0
            rtv_zqtj.isSelected = true
            rtv_zqgz.isSelected = false
            rtv_jycg.isSelected = false
        }
        rtv_zqgz.setOnClickListener {
            stl_tab.currentTab = 1
            rtv_zqtj.isSelected = false
            rtv_zqgz.isSelected = true
            rtv_jycg.isSelected = false
        }
        rtv_jycg.setOnClickListener {
            stl_tab.currentTab = 2
            rtv_zqtj.isSelected = false
            rtv_zqgz.isSelected = false
            rtv_jycg.isSelected = true
        }

        //init 辅助决策
        rv_jczs.layoutManager = GridLayoutManager(this, 2)
        rv_jczs.adapter =
            object : BaseQuickAdapter<Item, BaseViewHolder>(
                R.layout.item_layout_jczs_a, mutableListOf(
                    Item(R.mipmap.bg_jczs_zqztt, ITEM_JCZS_ZQZTT),
                    Item(R.mipmap.bg_jczs_fzjcbg, ITEM_JCZS_FZJCBG),
                    Item(R.mipmap.bg_jczs_dpllqd, ITEM_JCZS_DPLLQD),
                    Item(R.mipmap.bg_znzh_zqsb, ITEM_JCZS_ZQSB),
                    Item(R.mipmap.bg_jczs_zsk, ITEM_JCZS_ZSK),
                    Item(R.mipmap.bg_jczs_yak, ITEM_JCZS_YAK)
                )
            ) {
                override fun convert(helper: BaseViewHolder, item: Item) {
                    helper.setText(R.id.tv_name, item.name)

                    val rootView = helper.getView<RadiusRelativeLayout>(R.id.root_view)
                    rootView.setBackgroundResource(item.icon)
                    rootView.setOnClickListener {
                        // Routing reads the label back from the tile's tv_name view, which convert
                        // set to item.name, so it equals the tile's constant.
                        val name: String = it.findViewById<TextView>(R.id.tv_name).text.toString()
                        if (name == ITEM_JCZS_ZQZTT) {
                            ZqzttActivity.start(this@ZhddDetailsActivity, zqId)
                        } else if (name == ITEM_JCZS_FZJCBG) {
                            FzjcbgActivity.start(this@ZhddDetailsActivity, zqId)
                        } else if (name == ITEM_JCZS_DPLLQD) {
                            DpllqdActivity.start(this@ZhddDetailsActivity, zqId)
                        } else if (name == ITEM_JCZS_ZQSB) {
                            ZqsbActivity.start(this@ZhddDetailsActivity, zqId)
                        } else if (name == ITEM_JCZS_ZSK) {
                            // The last two tiles open the same ZskActivity; only the one labelled
                            // ITEM_JCZS_YAK adds the extra "type" = 1.
                            startActivity(Intent(this@ZhddDetailsActivity,ZskActivity::class.java))
                        } else if (name == ITEM_JCZS_YAK) {
                            startActivity(Intent(this@ZhddDetailsActivity,ZskActivity::class.java).putExtra("type",1))
                        }
                    }
                }
            }

        tv_ssll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                // Proceeds only when at least one record is loaded; before the first load, or
                // after an empty one, a toast is shown instead.
                if (it != null && viewModel.mListData.value?.records?.isNotEmpty() == true) {
                    val item = viewModel.mListData.value?.records!![0]
                    if (item.gis_x?.toDoubleOrNull() != null && item.gis_y?.toDoubleOrNull() != null) {
                        val target = Converter.toGCJ02Point(
                            item.gis_y!!.toDouble(),
                            item.gis_x!!.toDouble()
                        )
                        startActivity(
                            Intent(
                                this@ZhddDetailsActivity,
                                SsllActivity::class.java
                            ).putExtra("id", item.id).putExtra("ajlx", item.ajlx)
                                .putExtra(
                                    "intentFlag", "1"//是否是从指挥调度界面接警跳转
                                ).putExtra("local", target)
                        )
                    } else {
                        EasyToast.DEFAULT.show("无有效经纬度数据")
                    }

                } else {
                    EasyToast.DEFAULT.show("未获取到警情信息")
                }
            }
        })

        tv_zbzy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                // Uses the same guards as tv_ssll: a record must be loaded and both coordinates
                // must parse.
                if (it != null && viewModel.mListData.value?.records?.isNotEmpty() == true) {
                    val item = viewModel.mListData.value?.records!![0]
                    if (item.gis_x?.toDoubleOrNull() != null && item.gis_y?.toDoubleOrNull() != null) {
                        val target = Converter.toGCJ02Point(
                            item.gis_y!!.toDouble(),
                            item.gis_x!!.toDouble()
                        )
                        // If the converter returns null, nothing opens and no toast is shown.
                        // ZbzyActivity receives the converted point's longitude and latitude
                        // followed by the raw gis_x and gis_y values.
                        target?.apply {
                            ZbzyActivity.startAroundActivity(
                                this@ZhddDetailsActivity,
                                this.longitude,
                                this.latitude,
                                item.gis_x!!.toDouble(),
                                item.gis_y!!.toDouble(),
                                item.ajlx ?: ""
                            )
                        }
                    } else {
                        EasyToast.DEFAULT.show("无有效经纬度数据")
                    }

                } else {
                    EasyToast.DEFAULT.show("未获取到警情信息")
                }
            }
        })

        tv_yjyq.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                if (it != null && viewModel.mListData.value?.records?.isNotEmpty() == true) {
                    val item = viewModel.mListData.value?.records!![0]
                    // 打开消息编辑界面
                    val data = HashMap<String, Any>()
                    data.put("class", 2)
                    data.put("fid", item.id.toString())
                    data.put("fname", item.sfdz ?: "")
                    data.put("cfzqxxid", item.id.toString())
                    startActivity(
                        Intent()
                            .setAction("com.cn.talrovo.chinafree.ui.EDITMSG_ACTIVITY")
                            .putExtra("dataJSONObject", Gson().toJson(data))
                    )
                } else {
                    EasyToast.DEFAULT.show("未获取到警情信息")
                }
            }
        })

        tv_ldlq.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                if (it != null && viewModel.mListData.value?.records?.isNotEmpty() == true) {
                    val item = viewModel.mListData.value?.records!![0]
                    // 链接到力量清点
                    LdlqActivity.start(
                        this@ZhddDetailsActivity,
                        item.id ?: "",
                        item.gis_x ?: "",
                        item.gis_y ?: ""
                    )
                } else {
                    EasyToast.DEFAULT.show("未获取到警情信息")
                }

            }
        })

    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        // The ViewModel is scoped to this activity, so it and its LiveData survive configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(ZhddDetailsViewModel::class.java)
        viewModel.mListData.observe(this, Observer<PageData<ZnzhJqListData>> {
            // Only the first record of the page is shown. A null or empty page shows a toast and
            // leaves ll_content as it was, which is hidden on the first load.
            if (null != it && it.records?.isNotEmpty() == true) {
                var item = it.records!![0]
                tv_title.text = StringUtils.getNoNullString(item.sfdz, "详情")
                // Builds the response-level text even when xydjdm is empty, but the next statement
                // hides the view in that case.
                tv_xydj.text =
                    "已启动${CommonUtils.getRomanNumeralByNumber(item.xydjdm)}级响应"
                tv_xydj.visibility =
                    if (item.xydjdm.isNullOrEmpty()) View.GONE else View.VISIBLE
                // A cjdm of "QX_DZ" switches the time label to "发震"; any other value, including
                // null, uses "时间".
                if (item.cjdm == "QX_DZ") {
                    tv_jqxq_sj.text = "发震：${StringUtils.getNoNullString(item.bjsj)}"
                } else {
                    tv_jqxq_sj.text = "时间：${StringUtils.getNoNullString(item.bjsj)}"
                }
                // Each coordinate is formatted by ConvertUtils.saveDecimals with 6 decimals, x
                // first and then y, separated by a comma.
                tv_jqxq_zb.text =
                    "坐标：${ConvertUtils.saveDecimals(6, item.gis_x)},${ConvertUtils.saveDecimals(6, item.gis_y)}"
                tv_jqxq_dz.text = "${StringUtils.getNoNullString(item.jg_area_name)}-${StringUtils.getNoNullString(item.sfdz)}"

                // Content is revealed only here, after a record has been bound.
                ll_content.visibility = View.VISIBLE

                // Returning here skips the failure toast below, so it appears only for null or
                // empty data.
                return@Observer
            }
            EasyToast.DEFAULT.show("未获取到警情信息")
        })
        // Stops the spinner whenever a request ends, whether or not mListData received records;
        // the safe call skips the update if swipeLayout is null.
        viewModel.mRequestEnd.observe(this, Observer {
            swipeLayout?.isRefreshing = false
        })
        // Content stays hidden until the first non-empty result reaches the mListData observer.
        ll_content.visibility = View.GONE
        // Starts the initial load with the same call that pull-to-refresh uses.
        onRefreshData()

    }

    // Requests the record again for zqId. Results arrive only through the mListData and
    // mRequestEnd observers registered in initData, so it must not run before initData has
    // assigned viewModel.
    fun onRefreshData() {
        viewModel.getJqxx(zqId)
    }
}
