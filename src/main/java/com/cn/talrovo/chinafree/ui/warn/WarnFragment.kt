/*
 * Builds the warning screen: a title, a weather line, four tabbed lists and an app-switch button.
 * initView first requests storage, network, phone, audio and location permissions. Only when all
 * of them are granted does it create a WeatherHolder that fills the weather texts, and if location
 * is off, it asks the user to turn it on. weatherHolder is the only state kept between initView
 * and onDestroy, where it is released.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.GpsUtil
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_map.utils.WeatherHolder

class WarnFragment : CoreBaseFragment() {

    companion object {
        /**
         * isHomePage decides whether the app-switch button is shown.
         */
        fun newInstance(type: String = "", isHomePage: Boolean = false): WarnFragment {
            val fragment = WarnFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putBoolean("isHomePage", isHomePage)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_warn
    }

    private var weatherHolder: WeatherHolder? = null
    override fun initView() {

        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.title_toolbar))
        // Cleared after setSupportActionBar so the toolbar shows no default title; tv_title
        // carries the heading instead.
        requireView().findViewById<Toolbar>(R.id.title_toolbar).title = ""

        // The callback gets true only when every listed permission is granted; any refusal skips
        // the weather setup and shows a toast instead.
        EasyPermissions.create(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).callback { allGranted ->
            if (allGranted) {
                // 初始化

                weatherHolder =
                    WeatherHolder(true, requireContext(), {
                        // An adCode of "-1" means no weather result, so placeholder texts are
                        // shown. Otherwise weather "晴" and temperature 25 become "晴 25°C", and
                        // wind, power and humidity fill the second line.
                        if ("-1" == it.adCode) {
                            requireView().findViewById<TextView>(R.id.tv_weather).text = "天气"
                            requireView().findViewById<TextView>(R.id.tv_weather_supplement).text =
                                "暂未获取到数据"
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_weather).text =
                                "${it.weather} ${it.temperature}°C"
                            requireView().findViewById<TextView>(R.id.tv_weather_supplement).text =
                                "${it.windDirection}风 ${it.windPower}级 湿度 ${it.humidity}%"
                        }
                    })
                // When location is off, GpsUtil.openGPS runs first and then the confirm dialog
                // that leads to the system settings.
                if (!GpsUtil.isOPen(requireContext())) {
                    GpsUtil.openGPS(requireContext())
                    openGPS()
                }
            } else {
                EasyToast.DEFAULT.show("请打开定位所需权限")
            }
        }.request(requireActivity())

        // Pages 0 to 3 are built eagerly and bound to the titles from arrays_warn_list, in that
        // order.
        val listFragment = arrayListOf<Fragment>()
        listFragment.add(WarnCommonListFragment.newInstance(0))
        listFragment.add(WarnCommonListFragment.newInstance(1))
        listFragment.add(WarnCommonListFragment.newInstance(2))
        listFragment.add(WarnCommonListFragment.newInstance(3))
        TabLayoutManager.getInstance().setSlidingTabData(
            this,
            requireView().findViewById(R.id.tabLayout_sliding_warn),
            requireView().findViewById(R.id.vp_content_list),
            getTabTitles(),
            listFragment
        )

        requireView().findViewById<SlidingTabLayout>(R.id.tabLayout_sliding_warn)
            .setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Selecting a tab calls onResume on that page directly, so a page can refresh
                    // each time it comes into view.
                    listFragment?.get(position)?.onResume()
                }

                override fun onTabReselect(position: Int) {

                }
            })

        // The heading uses the department name when it is set. For example, "A" gives "A-接处警", and
        // a null or empty name falls back to "消防接处警".
        val titleName = if (FreeApi.Config.environmentDeptName.isNullOrEmpty()) {
            "消防接处警"
        } else {
            "${FreeApi.Config.environmentDeptName}-接处警"
        }
        requireView().findViewById<TextView>(R.id.tv_title).text = titleName

        // The checks run in order: the home-page flag hides the button first, then
        // FunConfigConstant.SFJDLJCJ hides it, and in all other cases it is visible. The click
        // listener is attached either way.
        if (arguments?.getBoolean("isHomePage") == true) { //主页面不需要显示切换按钮
            requireView().findViewById<ImageView>(R.id.iv_app_switch).visibility = View.GONE
        } else if (FunConfigConstant.SFJDLJCJ) {
            requireView().findViewById<ImageView>(R.id.iv_app_switch).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.iv_app_switch).visibility = View.VISIBLE
        }
        requireView().findViewById<ImageView>(R.id.iv_app_switch).setOnClickListener {
            CommonUtils.switchHomePage(requireActivity())
        }
    }

    private fun getTabTitles(): List<String> {
        return resources.getStringArray(R.array.arrays_warn_list).toList()
    }

    /**
     * Confirming opens the system location settings with request code 887. Cancelling does
     * nothing.
     */
    internal fun openGPS() {
        XPopup.Builder(requireContext()).asConfirm("请开启定位","为了正常使用地图定位，请开启定位权限？","取消","确认",object :
            OnConfirmListener {
            override fun onConfirm() {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, 887)
            }

        }, OnCancelListener {

        }, false).show()
    }

    /**
     * The holder stops its location and loses its context and reference here so its weather
     * callback cannot reach a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        weatherHolder?.destroy()
        weatherHolder?.context = null
        weatherHolder = null
    }
}
