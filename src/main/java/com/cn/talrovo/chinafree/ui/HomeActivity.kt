/*
 * Builds a launcher list of modules from the stored user's entry types and two feature flags, then
 * routes taps on rows or on the two shortcut views to the matching screen. The user record loaded
 * through EasySharedPreferences decides which HomeEntity rows enter the list, and the adapter
 * binds each row's name, description and icon. Picking either of the first two modules writes an
 * APPID both to FunConfigConstant and to shared preferences under "app_id" before the next screen
 * opens. At the end of initView the activity starts YYJCMainActivity and finishes itself.
 */
package com.cn.talrovo.chinafree.ui

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.me.MeActivity
import com.cn.talrovo.chinafree.ui.webview.HomeWebActivity
import com.cn.talrovo.chinafree.ui.yyjc.YYJCMainActivity
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.znzh.ui.ZnzhHomeActivity
import com.talrovo.pnas.PnasHomeActivity
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.HomeEntity
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_home.*

class HomeActivity : CoreBaseActivity() {

    // Icons are resolved by name at bind time: item.icon is lowercased and looked up as a mipmap
    // in this package, and a null icon becomes the text "null". Any exception from the lookup or
    // image set is ignored, so the row keeps its text.
    private val mAdapter by lazy {
        object : BaseQuickAdapter<HomeEntity, BaseViewHolder>(R.layout.item_home_app) {
            override fun convert(helper: BaseViewHolder, item: HomeEntity) {
                helper.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_desc, item.desc)
                try {
                    helper.setImageResource(
                        R.id.iv_icon,
                        resources.getIdentifier(item.icon?.toLowerCase().toString(), "mipmap", packageName)
                    )
                } catch (e: Exception) {
                }

            }
        }
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_home
    }

    override fun initView() {
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_me.setOnClickListener {
            startActivity(Intent(this, MeActivity::class.java))
        }
        // Same path as list item "0001": APPID "1" is set in memory and saved, then MainActivity
        // opens and this screen finishes.
        rll_jcj.setOnClickListener {
            FunConfigConstant.APPID = "1"
            EasySharedPreferences.putSPValue("app_id", FunConfigConstant.APPID)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        rll_znzh.setOnClickListener {
            FunConfigConstant.APPID = "2"
            EasySharedPreferences.putSPValue("app_id", FunConfigConstant.APPID)
            startActivity(Intent(this, ZnzhHomeActivity::class.java))
            finish()
        }
        val list: MutableList<HomeEntity> = ArrayList()
        val userEntity = EasySharedPreferences.load(UserEntity::class.java)
        // A null type string becomes empty, so every contains check below fails instead of
        // throwing. For example, a value containing both "JCJAPP" and "ZNZHXCX", with the flag on,
        // yields rows 0001, 0002 and 0003.
        val dlzdlx = userEntity.dlzdlx ?: ""
        if (dlzdlx.contains("JCJAPP")) {
            list.add(
                HomeEntity(
                    "0001",
                    "icon_home_jcj",
                    "接处警应用",
                    "主要用于119警情处置，包含警情处置、警情统计、值排班等功能",
                    true,
                    ""
                )
            )
        }

        if (FunConfigConstant.SFQYZNZHYY && dlzdlx.contains("ZNZHXCX")) {
            list.add(
                HomeEntity(
                    "0002",
                    "icon_home_znzh",
                    "智能指挥应用",
                    "含警情统计、灾情分类、灾情智能指挥、两客一危、消防知识库等功能",
                    true,
                    ""
                )
            )
        }
        // Uses the same "JCJAPP" check as the first row, so these two rows always appear together.
        if (dlzdlx.contains("JCJAPP")) {
            list.add(
                HomeEntity(
                    "0003",
                    "icon_home_yzt",
                    "融合通信应用",
                    "含PTT、语音、视频通话等功能",
                    true,
                    ""
                )
            )
        }

        // Only this row carries a URL in extraData, which the click handler's else branch opens in
        // HomeWebActivity.
        if (FunConfigConstant.SFQYLZZBWLWGLXTYY && CommonUtils.isLzEnvironment()) {
            list.add(
                HomeEntity(
                    "h5_lz_0001", "icon_home_zlpg", "装备物联网管理系统",
                    "示例单位装备物联网管理系统",
                    true, "http://203.0.113.10:8005/Login/Index"
                )
            )
        }

        rv_list?.apply {
            layoutManager = LinearLayoutManager(this@HomeActivity)
            adapter = mAdapter
        }
        // Rows are dispatched by id. Any id not matched, here only "h5_lz_0001", opens
        // HomeWebActivity with the row name and extraData.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as HomeEntity
            when (bean.id) {
                "0001" -> {
                    FunConfigConstant.APPID = "1"
                    EasySharedPreferences.putSPValue("app_id", FunConfigConstant.APPID)
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                    return@setOnItemClickListener
                }

                "0002" -> {
                    FunConfigConstant.APPID = "2"
                    EasySharedPreferences.putSPValue("app_id", FunConfigConstant.APPID)
                    startActivity(Intent(this, ZnzhHomeActivity::class.java))
                    finish()
                    return@setOnItemClickListener
                }

                "0003" -> {
                    // Unlike 0001 and 0002, this branch neither writes APPID nor finishes, so this
                    // screen stays on the back stack.
                    startActivity(Intent(this, PnasHomeActivity::class.java))
                    return@setOnItemClickListener
                }

                else -> {
                    HomeWebActivity.start(this, bean.name ?: "", bean.extraData.toString(), yy = null)
                }
            }

        }
        mAdapter.setList(list)
        // Runs unconditionally after the adapter is filled, so the list and the click routing
        // above belong to a screen that closes at once.
        startActivity(Intent(this, YYJCMainActivity::class.java))
        finish()
    }


}
