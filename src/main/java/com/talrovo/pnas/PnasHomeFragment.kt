/*
 * Builds a push-to-talk home screen. initView shows or hides the app switch icon and wires the
 * buttons for group members, group switching, PTT, dialing and group video calls. It then asks for
 * a set of runtime permissions. Only when every permission is granted does it start the service
 * through PnasManager and call showPnasFun. That method reveals the group controls, logs in once
 * initialization reports success, and tracks standby group changes into pnasGroupId and the
 * profile labels. The member popup and the group video call read pnasGroupId, which stays empty
 * until the first group event.
 */
package com.talrovo.pnas

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.aries.ui.view.radius.RadiusLinearLayout
import com.aries.ui.view.radius.RadiusTextView
import com.talrovo.pnas.widget.PnasGroupMemberPopup
import com.talrovo.pnas.widget.PnasGroupSwitchPopup
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.syvivel.pnaslibraryapi.PnasUserUtil
import com.syvivel.pnaslibraryapi.callback.StandbyGroupInfoChangedCallbackEvent
import com.vincent.abcl.library_core.base.CoreBaseFragment

class PnasHomeFragment : CoreBaseFragment() {
    companion object {
        /**
         * Both values go into the arguments bundle rather than constructor fields, so they survive
         * when the system recreates the fragment.
         */
        fun newInstance(type: String = "", isHomePage: Boolean = false) =
            PnasHomeFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    putBoolean("isHomePage", isHomePage)
                }
            }
    }


    /**
     * These credentials are passed to PnasManager.login once init succeeds, and a non-empty
     * account is what lets initView start the permission request.
     */
    private var pnasAccount = "PNAS_ACCOUNT"
    private var pnasPwd = "PNAS_PASSWORD"
    /**
     * Written only by the standby group observer, which stores groupGdn or an empty string when
     * the event or its contact is null.
     */
    private var pnasGroupId = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_pnas_home
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // getBoolean defaults to false, so a missing bundle or key leaves the app switch icon
        // visible.
        if (arguments?.getBoolean("isHomePage", false) == true) {
            requireView()?.findViewById<ImageView>(R.id.iv_app_switch)?.visibility = View.GONE
        } else {
            requireView()?.findViewById<ImageView>(R.id.iv_app_switch)?.visibility = View.VISIBLE
        }


        requireView()?.findViewById<ImageView>(R.id.iv_app_switch)?.setOnClickListener {
            startActivity(
                Intent().setAction("com.cn.talrovo.chinafree.ui.HOME_ACTIVITY")
            )
        }
        requireView()?.findViewById<ImageView>(R.id.iv_group_member)?.setOnClickListener {
            // isDestroyOnDismiss(true) makes each tap build a new popup, so it receives the
            // pnasGroupId current at that tap.
            XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .asCustom(
                    PnasGroupMemberPopup(requireContext(), pnasGroupId) { ids, names ->

                    }
                )
                .show()
        }

        //切换通话组
        requireView()?.findViewById<RadiusLinearLayout>(R.id.rll_group)?.setOnClickListener {

            // The chosen ids go only to PnasManager.setStandbyGroup, and the group label changes
            // later, when the standby group observer receives the resulting event.
            XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .asCustom(
                    PnasGroupSwitchPopup(requireContext()) { ids, names ->
                        PnasManager.setStandbyGroup(ids)
                    }
                )
                .show()
        }
        //ptt
        requireView()?.findViewById<RadiusTextView>(R.id.rtv_ptt)?.setOnTouchListener { v, event ->

            when (event.action) {
                // UP and CANCEL both stop talking, so a gesture that is cancelled still ends the
                // transmission started on DOWN.
                MotionEvent.ACTION_DOWN -> PnasManager.PttDown()
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> PnasManager.PttUp()
            }
            // Returning false leaves the event unconsumed, so the view's own onTouchEvent still
            // runs.
            return@setOnTouchListener false
        }
        //呼叫
        requireView()?.findViewById<ImageView>(R.id.rll_dial)?.setOnClickListener {
            // Shows the dial container and hides this dial button, and isShowCallDial keeps the
            // two views opposite.
            isShowCallDial(true)
        }
        requireView()?.findViewById<ImageView>(R.id.iv_call_group_video)?.setOnClickListener {
            // Calls with whatever pnasGroupId holds now, which is an empty string before any group
            // event.
            PnasManager.call(pnasGroupId, true)
        }

        if (!pnasAccount.isNullOrEmpty()) {
            startBindWithPermission()
        }
        //通话视图
        childFragmentManager.beginTransaction().replace(R.id.rl_container, CallRecordsListFragment())
            .replace(R.id.rl_container_dial, CallDialFragment())
            .commitNow()
    }

    /**
     * 绑定服务申请权限
     */
    private fun startBindWithPermission() {
        // The callback gets a single allGranted flag, so denying any one listed permission skips
        // the service start and only shows a toast.
        val permission = EasyPermissions.create(
            Manifest.permission.CALL_PHONE,
            Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CALL_LOG

        ).callback { allGranted ->
            if (!allGranted) {
                EasyToast.DEFAULT.show("请打开文件存储权限")
            } else {
                // The service is started before showPnasFun registers its observers.
                PnasManager.startAndBindService()
                showPnasFun()
            }
        }
        permission.request(requireActivity())
    }

    private fun showPnasFun() {
        // These group controls become visible only on this path, after all permissions are
        // granted.
        requireView()?.findViewById<ImageView>(R.id.iv_group_member)?.setVisibility(View.VISIBLE)
        requireView()?.findViewById<RadiusLinearLayout>(R.id.rll_group)?.setVisibility(View.VISIBLE)
        // This placeholder label stays until a group event with a non-empty group name replaces
        // it.
        requireView()?.findViewById<TextView>(R.id.tv_group_name)?.text = "融合通信初始化中..."
        //融合通信服务初始化成功
        PnasManager.initStatus.observe(this, Observer {
            // Login runs only when the init status equals STATUS_SUCCESS; any other value is
            // ignored, and each later emission of STATUS_SUCCESS logs in again.
            if (it == PnasManager.STATUS_SUCCESS) {
                PnasManager.login(pnasAccount, pnasPwd)
            }
        })

        //监听通话组变化
        PnasManager.standbyGroupInfoChangedEvent
            .observe(this, Observer<StandbyGroupInfoChangedCallbackEvent?> {
                // For example, a null event or a null contact gives "", which clears the id used
                // by calls and the member popup.
                pnasGroupId = it?.trunkingGroupContact?.groupGdn ?: ""
                // A null or empty group name becomes "", so pnasGroupName is a non-null String for
                // the check below.
                val pnasGroupName = it?.trunkingGroupContact?.groupName.let {
                    return@let if (it.isNullOrEmpty()) {
                        ""
                    } else
                        it

                }
                // With an empty name, the labels keep their previous text, but pnasGroupId above
                // has already been updated.
                if (pnasGroupName.isNotEmpty()) {
                    // Falls back to udn when the profile display name is null or empty.
                    var name = PnasUserUtil.getInstance().trunkingProfile.display_name
                    if (name.isNullOrEmpty()) {
                        name = PnasUserUtil.getInstance().udn
                    }

                    // The avatar text is the first character of the name, so "Rover" shows as "R".
                    requireView()?.findViewById<RadiusTextView>(R.id.rtv_name)?.text =
                        name.substring(0, 1)
                    requireView()?.findViewById<TextView>(R.id.tv_name)?.text = name
                    requireView()?.findViewById<TextView>(R.id.tv_account)?.text =
                        PnasUserUtil.getInstance().udn
                    requireView()?.findViewById<TextView>(R.id.tv_group_name)?.text = pnasGroupName
                }
            })
        //通话控制view

        initPnasWindow(requireContext(), requireActivity().windowManager)
    }

    /**
     * Keeps the dial container and the dial button mutually exclusive: true shows the container
     * and hides the button, and false does the reverse.
     */
    fun isShowCallDial(isShow: Boolean) {
        requireView()?.findViewById<FrameLayout>(R.id.rl_container_dial)
            ?.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        requireView()?.findViewById<ImageView>(R.id.rll_dial)
            ?.setVisibility(if (isShow) View.GONE else View.VISIBLE)
    }
}
