package com.cn.talrovo.chinafree.ui.yyjc

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.manager.ZhiDuiCMDMessageCenter
import com.cn.talrovo.chinafree.ui.login.LoginActivity
import com.cn.talrovo.chinafree.ui.yyjc.fragment.AppsCenterFragment
import com.cn.talrovo.chinafree.ui.yyjc.fragment.ConversationFragment
import com.cn.talrovo.chinafree.ui.yyjc.fragment.FirstHomeFragment
import com.cn.talrovo.chinafree.ui.yyjc.fragment.HomeFragment
import com.cn.talrovo.chinafree.ui.yyjc.fragment.MeFragment
import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.YyjcMeViewModel
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.cn.talrovo.chinafree.utils.VersionUtils
import com.cn.talrovo.chinafree.widget.FloatingButtonMessageService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.orhanobut.hawk.Hawk
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.im_middleware.service.SocketService
import com.galsafen.imlibrary.notifiaction.NotificationProxy
import com.galsafen.imlibrary.util.ServiceUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.utils.AppManager
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.TimeUnit

class YYJCMainActivity : CoreBaseActivity() {
    // 上次按下返回键的时间
    private var firstTime: Long = 0
    private val viewModelDelegate: Lazy<YyjcMeViewModel> = viewModels()
    private val viewModel by viewModelDelegate
    internal val fragmentList = mutableListOf<Fragment>()
    private val messageCenter: ZhiDuiCMDMessageCenter =
        ZhiDuiCMDMessageCenter(this)

    override fun initContentView(savedInstanceState: Bundle?) =
        R.layout.activity_yyjcmain

    override fun initView() {
        StatusBarUtil.setTransparentForImageView(this@YYJCMainActivity, findViewById<LinearLayout>(R.id.ll_content))
        StatusBarUtil.setLightMode(this@YYJCMainActivity)
        messageCenter.init()
        fragmentList.add(HomeFragment())
        fragmentList.add(AppsCenterFragment.newInstance(1))
        fragmentList.add(FirstHomeFragment())
        fragmentList.add(ConversationFragment())
        fragmentList.add(MeFragment())

        findViewById<ViewPager2>(R.id.main_container).apply {
            offscreenPageLimit = 4
            adapter = object : FragmentStateAdapter(this@YYJCMainActivity) {
                override fun getItemCount() =
                    fragmentList.size

                override fun createFragment(position: Int) =
                    fragmentList[position]
            }
            isUserInputEnabled = false
        }
        // 底部导航的点击事件
        findViewById<BottomNavigationView>(R.id.bottom_bar).setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.action_maintain -> {
                   var firsthomeFragment = fragmentList[2] as FirstHomeFragment
                    firsthomeFragment.changeHomePage()
                    findViewById<ViewPager2>(R.id.main_container).setCurrentItem(2, false)

                    var isFirst = EasySharedPreferences.getSPValue<String>("IS_FIRST", "")
                   if (isFirst.isNullOrEmpty()) {
                       EasySharedPreferences.putSPValue("IS_FIRST", "false")
                       XPopup.Builder(this@YYJCMainActivity)
                           .asConfirm(
                               "提示",
                               "您当前未设置默认应用，是否前往设置",
                               "暂不设置",
                               "立即设置",
                               OnConfirmListener {
                                   startActivity(
                                       Intent(
                                           this@YYJCMainActivity,
                                           HomeAppSettingActivity::class.java
                                       )
                                   )
                               }, OnCancelListener {

                               }, false
                           ).show()
                   }
                }
                R.id.action_txl -> {
                    findViewById<ViewPager2>(R.id.main_container).setCurrentItem(1, false)

                }
                R.id.action_msg -> {
                    findViewById<ViewPager2>(R.id.main_container).setCurrentItem(3, false)
                }
                R.id.action_mine -> {
                    findViewById<ViewPager2>(R.id.main_container).setCurrentItem(4, false)
                }
                R.id.action_home -> {
                    findViewById<ViewPager2>(R.id.main_container).setCurrentItem(0, false)
                }
            }
            true
        }
        connectMessageService()
        // 上传位置
        uploadLocation()
        // 初始化通用数据
        CommonUtils.initCommonDataByInterface(viewModel)
    }

    fun changePage(index: Int) {
        findViewById<BottomNavigationView>(R.id.bottom_bar).selectedItemId = when(index) {
            0 -> R.id.action_home
            1 -> R.id.action_txl
            2 -> R.id.action_maintain
            3 -> R.id.action_msg
            4 -> R.id.action_mine

            else -> R.id.action_home
        }
    }

    override fun onResume() {
        super.onResume()
        updateVersion()
    }

    override fun onDestroy() {
        super.onDestroy()
        messageCenter.release()
    }

    // 更新版本信息
    private fun updateVersion() {
        viewModel.checkAppVersion {
            // 检测 版本更新
            VersionUtils.checkVersion()
        }
    }

    fun logout() {
        viewModel.logout {

        }
        CommonUtils.setHomePage("", "")
        EasySharedPreferences.putSPValue("password", "")
        Hawk.delete("password")
        EasySharedPreferences.putSPValue("wxid", "")
        EasySharedPreferences.putSPValue("wx_binding_reset", true)
        EasySharedPreferences.putSPValue("YZM_PHONE", "")
        EasySharedPreferences.putSPValue("YZM_CODE", "")
        // 重置默认应用设置提示，下次切换到默认应用页时再次提示
        EasySharedPreferences.putSPValue("IS_FIRST", "")
        AppManager.finishAllActivity()
        startActivity(Intent(this, LoginActivity::class.java))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val secondTime = System.currentTimeMillis()
        // 两次按下的时间差不小于2秒时只提示，不退出
        if (keyCode == KeyEvent.KEYCODE_BACK && secondTime - firstTime >= 2000) {
            EasyToast.DEFAULT.show("再按一次返回键退出")
            firstTime = System.currentTimeMillis() //更新firstTime
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "授权失败,请开启悬浮窗权限", Toast.LENGTH_SHORT).show()
                startFloatingButtonService()
            } else {
                Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show()
                startFloatingButtonService()
            }
        }
    }

    private fun connectMessageService() {
        NotificationProxy.getNotificationProxy().registerEvent()
        EasySharedPreferences.putSPValue("getNetInfo", false)
        startFloatingButtonService()
    }

    private fun startFloatingButtonService() {
        try {
            stopService(Intent(this, FloatingButtonMessageService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (FloatingButtonMessageService.isStarted) return
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            //没有悬浮窗权限,申请权限
            EasyToast.DEFAULT.show("请开启悬浮窗权限")
            startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                ), 1
            )
        } else {
            //有悬浮窗权限,开启服务
            try {
                val intent = Intent(this, SocketService::class.java)
                if (ServiceUtil.serviceIsLive(
                        this,
                        FloatingButtonMessageService::class.java.simpleName
                    )
                ) {
                    stopService(intent)
                }
                //Android 8 及以上需用 startForegroundService() 启动服务
                val intentMessage = Intent(applicationContext, FloatingButtonMessageService::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intentMessage)
                } else {
                    startService(intentMessage)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun uploadLocation() {
        val baseurl: String = IMSConfig.gpsUrl
        val httpUrl = baseurl.toHttpUrlOrNull()
        var socket: DatagramSocket? = null
        val time = try {
            FunConfigConstant.UPLOAD_LOCATION_TIME
        } catch (e: Exception) {
            30
        }.toLong()
        val locationUpload = Observable.interval(time, TimeUnit.SECONDS).observeOn(
            Schedulers.io()
        ).subscribe({
            if (WeatherHolder.x != 0.0) {
                try {
                    if (socket == null) {
                        socket = DatagramSocket()
                    }

                    val connected = socket?.isConnected ?:true
                    if(!connected && socket!=null) {
                        socket?.connect(InetAddress.getByName(httpUrl?.host),
                            httpUrl?.port!!
                        )
                    }
                    val gpsbh = viewModel.userEntity.gpsbh
                    val buff: ByteArray = MessageUtil.getMessage(gpsbh)
                    val dp = DatagramPacket(
                        buff,
                        buff.size,
                        InetAddress.getByName(httpUrl?.host ?: ""),
                        httpUrl?.port ?: 0
                    )
                    socket?.send(dp)
                    EasyLog.DEFAULT.e("上传位置")
                } catch (e: java.lang.Exception) {
                    EasyLog.DEFAULT.e(e.message)
                }
            } else {
                EasyLog.DEFAULT.e("发送定位失败")
            }
        })
        addDispose(locationUpload)
    }
}
