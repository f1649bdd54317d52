/*
 * Hosts the landscape plotting map fragment for the id passed through start. Activity results are
 * forwarded to subscribers over RxBus. A back press exits only if it follows an earlier one within
 * two seconds.
 */
package com.cn.talrovo.chinafree.ui.plotting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.FragmentActivityResultEvent
import com.cn.talrovo.chinafree.ui.plotting.fragment.LandscapePlottingMapFragment
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class LandscapePlottingMapActivity : CoreBaseActivity() {

    private lateinit var zqId:String
    private lateinit var landscapePlottingMapFragment: LandscapePlottingMapFragment
    companion object {
        fun start(context: Context,id:String) {
            val starter = Intent(context, LandscapePlottingMapActivity::class.java)
                .putExtra("id",id)
            context.startActivity(starter)
        }
    }

    override fun initParam() {
        super.initParam()
        // A missing extra becomes an empty string, so the lateinit field is always assigned before
        // initView uses it.
        zqId =intent.getStringExtra("id")?:""
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_white), 0)
        StatusBarUtil.setDarkModeNotFullScreen(this)
        landscapePlottingMapFragment = LandscapePlottingMapFragment.newInstance(zqId)
        // commitNow attaches the fragment synchronously, so it exists before initView returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, landscapePlottingMapFragment).commitNow()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_landscape_plotting_map
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is re-posted as an event, so any subscriber, such as the hosted fragment, can
        // handle it.
        RxBus.post(FragmentActivityResultEvent(requestCode, resultCode, data))
    }

    private var firstTime: Long = 0
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val currentTime = System.currentTimeMillis()
        // If the press is not within 2000 ms of the stored time, it is consumed with a toast. For
        // example, a press at 10000 with firstTime 0 shows the toast and stores 10000. A second
        // press at 11500 is only 1500 later, so it reaches super and exits. Other keys always go
        // to super.
        return if (keyCode == KeyEvent.KEYCODE_BACK && (currentTime-firstTime >= 2000)) {
            EasyToast.DEFAULT.show("再按一次返回键退出")
            firstTime = System.currentTimeMillis()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
