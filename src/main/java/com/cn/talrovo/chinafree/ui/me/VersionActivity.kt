package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.VersionUtils
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_version.*

class VersionActivity : CoreBaseActivity() {

    val viewModel: MeViewModel by viewModels()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_version
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        stv_version_old.setRightString(VersionUtils.getVerName(this))
        // The saved versionCode falls back to 0 when none is stored, so the row shows the
        // up-to-date label unless a saved value exceeds the installed code; e.g. saved 12 vs
        // installed 10 gives the update prompt.
        var versionCode = EasySharedPreferences.getSPValue("versionCode", 0)
        if (versionCode > VersionUtils.getVersionCode(this)) {
            stv_version_new.setRightString("点击更新")
        } else {
            stv_version_new.setRightString("已是最新版本")
        }
        // This label is set only once here, and nothing in this handler refreshes it after a
        // check.
        stv_version_new.setOnClickListener {
            // A tap passes true to checkVersion, unlike the automatic check below.
            viewModel.checkAppVersion{VersionUtils.checkVersion(true)}
        }
        tv_help.setOnClickListener {
            startActivity(Intent(this, HelpActivity::class.java))
        }
        stv_fbsj.text = "2503041658"
        var registrationID = JPushInterface.getRegistrationID(this)
        stv_jpush.text = registrationID
        // Runs a check each time the view is initialised, calling checkVersion without the true
        // flag.
        viewModel.checkAppVersion{VersionUtils.checkVersion()}
    }

}
