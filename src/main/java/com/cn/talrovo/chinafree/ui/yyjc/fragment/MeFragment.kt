/*
 * Builds the user's "me" tab. It shows the user's name, job title and department from a user
 * entity read from shared preferences, plus the app version and a record number that appears only
 * when one is configured. It also sets up click rows that open the profile, default-app,
 * frequent-app and about screens, and a popup for choosing the frequent-app fill mode. Logout is
 * passed to the host activity. The view binding exists only between onViewCreated and
 * onDestroyView, and initView changes nothing while it is null.
 */
package com.cn.talrovo.chinafree.ui.yyjc.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentYyjcMeBinding
import com.cn.talrovo.chinafree.ui.me.MeActivity
import com.cn.talrovo.chinafree.ui.yyjc.HomeAppSettingActivity
import com.cn.talrovo.chinafree.ui.yyjc.YYGLActivity
import com.cn.talrovo.chinafree.ui.yyjc.YYJCMainActivity
import com.cn.talrovo.chinafree.ui.yyjc.about.AboutActivity
import com.cn.talrovo.chinafree.utils.VersionUtils
import com.cn.talrovo.chinafree.widget.ChangeYYGLTypePopupView
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.ZdUserEntity

class MeFragment : CoreBaseFragment() {

    /**
     * Nullable so it can be dropped in onDestroyView; the fragment then keeps no reference to a
     * view that has been destroyed.
     */
    private var mVB: FragmentYyjcMeBinding? = null

    /**
     * Read once when the fragment instance is created and never reassigned here.
     */
    private val userEntity = EasySharedPreferences.load(ZdUserEntity::class.java)

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.fragment_yyjc_me

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mVB = FragmentYyjcMeBinding.bind(view)
        // The binding is set before the superclass call. Anything that call triggers and that
        // reads mVB therefore finds it already bound.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        mVB?.apply {
            // The job title is added in full-width brackets only when it is non-empty. For
            // example, name "A" with title "B" shows "A（B）", while a null or empty title shows
            // just "A".
            name.text = "${userEntity.name}${userEntity.zwmc.let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    "（$it）"
                }
            }}"
            deptName.text = userEntity.dept_name
            head.setOnClickListener {
                startActivity(Intent(requireContext(), MeActivity::class.java))
            }

            sysz.apply {
                title.text = "默认应用设置"
                describe.text = "设置APP默认展示应用"
                root.setOnClickListener {
                    startActivity(Intent(requireContext(), HomeAppSettingActivity::class.java))
                }
            }

            cyyy.apply {
                title.text = "常用应用"
                describe.text = "添加展示常用应用"
                root.setOnClickListener {
                    startActivity(Intent(requireContext(), YYGLActivity::class.java))
                }
            }

            cyyysz.apply {
                title.text = "常用应用填充方式"
                describe.text = "设置APP常用应用填充方式"
                root.setOnClickListener {
                    // A new popup view is built on every click, so each opening starts fresh.
                    XPopup.Builder(requireContext()).asCustom(ChangeYYGLTypePopupView(requireContext())).show()

                }
            }
            about.setOnClickListener {
                startActivity(Intent(requireContext(), AboutActivity::class.java))
            }

            logout.setOnClickListener {
                (activity as YYJCMainActivity).logout()
            }

            version.text = "版本号：${VersionUtils.getVerName(requireContext())}"
            tvICP.text=IMSConfig.recordNumber
            // The record-number line is removed from the layout (GONE) when the value is null or
            // empty, so it leaves no blank gap.
            tvICP.visibility =
                if (IMSConfig.recordNumber.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the superclass teardown, matching the assignment in onViewCreated.
        mVB = null
    }
}
