/*
 * Builds the home tab, which shows a three-column grid of common apps, a notice list, a
 * duty-status line and a weather bar. initView wires the lists and click handlers, starts the
 * common-app load through CyyyManager, creates a WeatherHolder whose callback fills the weather
 * bar, and then calls observe. observe passes CyyyManager.cyApps into the view model and redraws
 * the lists and texts from the view model's LiveData, with every observer bound to the view
 * lifecycle. It ends by querying today's duty. Notices are queried again on each onResume and when
 * the duty card is tapped, and the WeatherHolder is destroyed in onDestroyView.
 */
package com.cn.talrovo.chinafree.ui.yyjc.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aries.ui.view.radius.RadiusLinearLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.base.BaseVBAdapter
import com.cn.talrovo.chinafree.adapter.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.databinding.ItemYyjcHomeNoticeBinding
import com.cn.talrovo.chinafree.databinding.ItemYyjcHomeYyBinding
import com.cn.talrovo.chinafree.ui.yyjc.HomeAppSettingActivity
import com.cn.talrovo.chinafree.ui.yyjc.NoticeDetailActivity
import com.cn.talrovo.chinafree.ui.yyjc.YYJCMainActivity
import com.cn.talrovo.chinafree.ui.yyjc.bean.DcApp
import com.cn.talrovo.chinafree.ui.yyjc.bean.MoreAppsItem
import com.cn.talrovo.chinafree.ui.yyjc.bean.TzxxBean
import com.cn.talrovo.chinafree.ui.yyjc.manager.CyyyManager
import com.cn.talrovo.chinafree.ui.yyjc.manager.toAppHome
import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.HomeFragmentViewModel
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.znzh.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.znzh.exptensions.dp2px
import com.cn.talrovo.chinafree.znzh.exptensions.load
import com.google.gson.Gson
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_map.utils.WeatherHolder

class HomeFragment : CoreBaseFragment() {
    private val mVM by viewModels<HomeFragmentViewModel>()

    /**
     * In the grid adapter, a MoreAppsItem acts as a shortcut that shows its bundled resId icon and
     * switches the host, which must be a YYJCMainActivity, to page 1. Any other app opens through
     * toAppHome and loads its remote icon, using the local icon for yydz as the fallback.
     */
    private val mAdapter by lazy {
        object :
            BaseVBAdapter<ItemYyjcHomeYyBinding, DcApp>() {
            override fun convert(
                holder: BaseVBViewHolder<ItemYyjcHomeYyBinding>,
                item: DcApp
            ) {
                holder.itemView.setOnClickListener {
                    if (item is MoreAppsItem) {
                        (requireActivity() as YYJCMainActivity).changePage(1)
                        return@setOnClickListener
                    } else {
                        item.toAppHome(requireContext())
                    }
                }

                holder.vb.apply {
                    if (item is MoreAppsItem) {
                        icon.load("", item.resId)
                        name.setText(item.yymc)
                    } else {
                        icon.load(
                            IMSConfig.getZdUploadFormatUrl(item.yytb),
                            CommonUtils.getLocalIconByApp(item.yydz)
                        )
                        // App names may hold literal backslash sequences. The two-character pair
                        // is replaced first, so the literal text backslash-r backslash-n becomes a
                        // single line break instead of a leftover backslash-r followed by a
                        // newline.
                        var yymcTmp = item.yymc
                        yymcTmp = yymcTmp.replace("\\r\\n", "\n")
                        yymcTmp = yymcTmp.replace("\\n", "\n")
                        name.setText(yymcTmp)
                    }
                }
            }
        }
    }

    /**
     * In the notice adapter, tapping a row serialises the whole TzxxBean with Gson and passes it
     * to NoticeDetailActivity under the "data" extra.
     */
    private val mAdapterNotice by lazy {
        object :
            BaseVBAdapter<ItemYyjcHomeNoticeBinding, TzxxBean>() {
            override fun convert(
                holder: BaseVBViewHolder<ItemYyjcHomeNoticeBinding>,
                item: TzxxBean
            ) {
                holder.vb.apply {
                    rllNotice.setOnClickListener {
                        startActivity(
                            Intent(
                                requireContext(),
                                NoticeDetailActivity::class.java
                            ).putExtra("data", Gson().toJson(item))
                        )
                    }

                    tvLx.setText(item.lxmc)
                    tvTime.setText(item.fbsj)
                    // Visibility is first set from whether fmturl has text, and the local-image
                    // branch below may then override it.
                    ivImage.isVisible = !item.fmturl.isNullOrEmpty()
                    if (item.imageIsLocal) {
                        // For local images, fmturl is read as a mipmap resource name.
                        // getIdentifier returns 0 when no such resource exists, and the catch also
                        // maps any exception to 0, so in either case the image is hidden.
                        val resId = try {
                            requireContext().resources.getIdentifier(
                                item.fmturl,
                                "mipmap", // 资源类型
                                requireContext().packageName
                            )
                        } catch (e: Exception) {
                            0
                        }

                        if (resId != 0) {
                            ivImage.load("", resId)
                            ivImage.isVisible = true
                        } else {
                            ivImage.isVisible = false
                        }
                    } else {
                        // For remote images, the fmturl path is expanded by getZdUploadFormatUrl
                        // before it is loaded.
                        ivImage.load(IMSConfig.getZdUploadFormatUrl(item.fmturl))
                    }
                    tvName.setText(item.bt)
                }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_yyjc_home
    private var weatherHolder: WeatherHolder? = null
    override fun initView() {
        // This only starts the load; the result arrives through CyyyManager.cyApps, which observe
        // forwards to the view model.
        CyyyManager.loadCyApps()
        requireView().findViewById<RecyclerView>(R.id.list).run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = mAdapter
            // Every cell gets a 9dp right offset. A bottom offset is added only when there are
            // more than three items, and only to cells before the last partial row. For example,
            // with 7 items the cutoff is 7 - 1 = 6, so positions 0 to 5 get the bottom gap and
            // position 6 does not. With 6 items, all six get it, and with 3 or fewer, none do.
            addItemOffsets { outRect, position, itemCount ->
                if (itemCount > 3) {
                    if (position < (itemCount - (itemCount % 3))) {
                        outRect.bottom = 9.dp2px()
                    }
                }
                outRect.right = 9.dp2px()
            }
        }

        // TextView marquee scrolling only runs while the view is selected or focused.
        requireView().findViewById<TextView>(R.id.tv_tips).isSelected = true

        requireView().findViewById<RadiusLinearLayout>(R.id.rll_zbxx).setOnClickListener { mVM.queryTzxx() }

        requireView().findViewById<RecyclerView>(R.id.rv_notice).run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapterNotice
        }

        requireView().findViewById<RadiusLinearLayout>(R.id.search).setOnClickListener {
            HomeAppSettingActivity.start(requireContext(),1)
        }

        // This placeholder text stays until the WeatherHolder callback reports.
        requireView().findViewById<LinearLayout>(R.id.ll_weather).isVisible = true
        requireView().findViewById<TextView>(R.id.tv_weather).text = "暂无天气信息"

        weatherHolder = WeatherHolder(
            true,
            requireContext(),
            {
                // An adCode of "-1" is treated as no weather data, so the fallback icon and
                // placeholder text are shown.
                if ("-1" == it.adCode) {
                    requireView().findViewById<LinearLayout>(R.id.ll_weather).isVisible = true
                    requireView().findViewById<ImageView>(R.id.iv_weather)
                        .setImageResource(R.mipmap.icon_weather_w_99)
                    requireView().findViewById<TextView>(R.id.tv_weather).text = "暂无天气信息"
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_weather).isVisible = true
                    val resIdWeather = CommonUtils.getWeatherIcon(it.weather)
                    // A weather string with no matching icon hides the icon, while the text line
                    // is still filled.
                    if (resIdWeather == null) {
                        requireView().findViewById<ImageView>(R.id.iv_weather).isVisible = false
                    } else {
                        requireView().findViewById<ImageView>(R.id.iv_weather).isVisible = true
                        requireView().findViewById<ImageView>(R.id.iv_weather)
                            .setImageResource(resIdWeather)
                    }
                    // For example, temperature 20, power 3 and humidity 60 give a line like
                    // "<weather> 20°C <direction>风 3级 湿度 60%".
                    requireView().findViewById<TextView>(R.id.tv_weather).text =
                        it.weather + " " + it.temperature + "°C " + it.windDirection + "风 " + it.windPower + "级 湿度 " + it.humidity + "%"
                }
            })
        observe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This releases the holder for the departing view. initView creates a fresh one when the
        // next view is built.
        weatherHolder?.destroy()
    }


    private fun observe() {
        // Each new common-app list replaces the grid contents.
        mVM.cyyy.observe(viewLifecycleOwner) {
            mAdapter.setList(it)
        }

        mVM.name.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.dept_name).text = it
        }

        // This observer is tied to the view, so the latest value is delivered to the view model
        // again when a new view exists; the view-bound observers on mVM then redraw.
        CyyyManager.cyApps.observe(viewLifecycleOwner) {
            mVM.setData(it)
        }

        mVM.dayDutyList.observe(viewLifecycleOwner) {
            // A null or empty duty list shows the no-duty text, and any non-empty list shows the
            // has-duty text.
            if (it.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_zbxx).setText("您今日无值班！")
            } else {
                requireView().findViewById<TextView>(R.id.tv_zbxx).setText("您今日有值班！")
            }
        }
        // Bound to viewLifecycleOwner, so values only arrive while a view exists.
        mVM.tzxxList.observe(viewLifecycleOwner) {
            // The notice card is hidden for a null or empty list, but the adapter still receives
            // that list.
            requireView().findViewById<RadiusLinearLayout>(R.id.rll_notice)
                .isVisible = !it.isNullOrEmpty()

            mAdapterNotice.setList(it)
        }
        // The duty query runs once for each view creation, whereas notices are refreshed on every
        // onResume.
        mVM.queryDutyByDate()
    }

    override fun onResume() {
        super.onResume()
        // Notices are queried each time the fragment resumes, as well as when the duty card is
        // tapped.
        mVM.queryTzxx()
    }

}
