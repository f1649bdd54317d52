/*
 * Hosts SjcjFragment in R.id.fl_content and asks the user to turn on location when GpsUtil.isOPen
 * returns false. Every activity result is forwarded over RxBus as a FragmentActivityResultEvent,
 * and the back key is handed to the fragment. sjcjFragment is lateinit, so onKeyDown relies on
 * initView having run first.
 */
package com.cn.talrovo.chinafree.ui.sjcj

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.FragmentActivityResultEvent
import com.cn.talrovo.chinafree.utils.GpsUtil
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.event.RxBus

class SjcjActivity : CoreBaseActivity() {

    private lateinit var sjcjFragment: SjcjFragment

    private var firstTime: Long = 0

    override fun initView() {
        if(!GpsUtil.isOPen(this)){
            GpsUtil.openGPS(this)
            // Confirm opens the system location settings with request code 887, which comes back
            // through onActivityResult. Cancel does nothing.
            XPopup.Builder(this).asConfirm("请开启定位", "为了正常使用地图定位，请开启定位权限？","取消", "确认",
                {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(intent, 887)
                },{

                },false)
                .show()
        }
        sjcjFragment = SjcjFragment.newInstance()
        val rootView = supportFragmentManager.beginTransaction()
        // commitNow attaches the fragment synchronously, so it is in place when initView returns.
        // The confirm dialog does not hold this up.
        rootView.replace(R.id.fl_content, sjcjFragment).commitNow()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_sjcj
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This forwards every result, including the 887 result from the location settings, to
        // whichever RxBus subscribers filter on requestCode.
        RxBus.post(FragmentActivityResultEvent(requestCode, resultCode, data))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val secondTime = System.currentTimeMillis()
        return when (keyCode) {
            // For the back key super.onKeyDown is skipped. The result comes from
            // SjcjHomeFragment.onBackKeyDown through SjcjFragment.
            KeyEvent.KEYCODE_BACK -> sjcjFragment.onBackKeyDown()
            else -> super.onKeyDown(keyCode, event)
        }
    }

}
