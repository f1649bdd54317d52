/*
 * Builds the major-events home screen. It requests storage, phone, audio and location permissions,
 * and when the callback reports success it creates a WeatherHolder whose callback fills two
 * weather text views. If location is switched off, it calls GpsUtil.openGPS and also shows a
 * confirm dialog that leads to the system location settings. A single tab backed by one list
 * fragment is wired through TabLayoutManager, and the app-switch icon is shown only when
 * CommonUtils reports at least two chosen apps. The holder is kept in a field so onDestroy can
 * release it.
 */
package com.cn.talrovo.chinafree.ui.majorevents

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
import com.vincent.abcl.library_map.utils.WeatherHolder

class MajorEventsFragment : CoreBaseFragment() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_major_events
    }

    private var weatherHolder: WeatherHolder? = null

    override fun initView() {
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.title_toolbar))
        // An empty title keeps the toolbar from showing the default action bar title text.
        requireView().findViewById<Toolbar>(R.id.title_toolbar).title = ""
        val permissions: EasyPermissions = EasyPermissions.create(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
            .callback {
                // Only a true result creates the weather holder and checks location; on false, a
                // toast is the only effect and the weather views keep their layout text.
                if (it) {
                    //申请成功
                    weatherHolder = WeatherHolder(true, requireContext(), { bean ->
                        if ("-1" == bean.adCode) {
                            requireView().findViewById<TextView>(R.id.tv_weather).text = "天气"
                            requireView().findViewById<TextView>(R.id.tv_weather_supplement).text = "暂未获取到数据"
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_weather).text =
                                bean.weather + " " + bean.temperature + "°C"
                            requireView().findViewById<TextView>(R.id.tv_weather_supplement).text =
                                bean.windDirection + "风 " + bean.windPower + "级 湿度 " + bean.humidity + "%"
                        }
                    })
                    // When location is off, both the utility call and the confirm dialog run, one
                    // after the other.
                    if (!GpsUtil.isOPen(requireContext())) {
                        GpsUtil.openGPS(requireContext())
                        openGPS()
                    }
                } else {
                    EasyToast.DEFAULT.show("请打开定位所需权限")
                }
            }
        permissions.request(requireActivity())

        val listFragment: MutableList<Fragment> = ArrayList()
        // Titles and fragments are matched by index, so the single title "全部" pairs with the
        // fragment at 0, and adding a tab needs an entry in both lists.
        listFragment.add(MajorEventsCommonListFragment.newInstance(0))

        TabLayoutManager.getInstance().setSlidingTabData(
            this, requireView().findViewById(R.id.tabLayout_sliding_warn), requireView().findViewById(R.id.vp_content_list),
            arrayListOf(
                "全部"
            ),
            listFragment
        )

        //刷新
        requireView().findViewById<SlidingTabLayout>(R.id.tabLayout_sliding_warn).setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Calling onResume directly on the selected fragment is what refreshes it; every
                // tab position needs a fragment in listFragment, or this index throws.
                listFragment[position].onResume()
            }

            override fun onTabReselect(position: Int) {
            }
        })

        // A count of 2 or more shows the switch icon, and 1 or 0 hides it without reserving space.
        if (CommonUtils.isHaveChooseApp() >= 2) {
            requireView().findViewById<ImageView>(R.id.iv_app_switch).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.iv_app_switch).visibility = View.GONE
        }
        requireView().findViewById<ImageView>(R.id.iv_app_switch).setOnClickListener {
            CommonUtils.switchHomePage(requireActivity())
        }
    }

    fun openGPS() {
        // Cancel does nothing, so declining leaves location off and the weather depends on
        // whatever the holder can get.
        XPopup.Builder(requireContext())
            .asConfirm("请开启定位", "为了正常使用地图定位，请开启定位权限？", "取消", "确认",
                object : OnConfirmListener {
                    override fun onConfirm() {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        // The settings screen returns to this fragment's onActivityResult with
                        // request code 887.
                        startActivityForResult(intent, 887)
                    }
                }, object : OnCancelListener {
                    override fun onCancel() {
                    }
                }, false
            )
            .show()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The location is stopped and the context detached before the holder is released, so a
        // late weather callback does not hold on to this fragment.
        weatherHolder?.destroy()
        weatherHolder?.context = null
        // Clearing the field makes a repeated destroy a no-op, because the safe calls above then
        // skip.
        weatherHolder = null
    }
}
