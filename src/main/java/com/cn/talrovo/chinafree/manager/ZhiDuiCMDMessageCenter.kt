package com.cn.talrovo.chinafree.manager

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.cn.talrovo.chinafree.event.DisasterJCJSecondChangeEvent
import com.cn.talrovo.chinafree.event.DisasterLUAEvent
import com.cn.talrovo.chinafree.event.DisasterSecondChangeEvent
import com.cn.talrovo.chinafree.event.DisasterSectEvent
import com.cn.talrovo.chinafree.event.OpenAppLiveEvent
import com.cn.talrovo.chinafree.event.OutFireSceneEvent
import com.cn.talrovo.chinafree.event.SourceWaterDistributionEvent
import com.cn.talrovo.chinafree.event.TaskEvent
import com.cn.talrovo.chinafree.ui.warn.ExamineApproveViewModel
import com.cn.talrovo.chinafree.utils.EasyPermissionsUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.vincent.abcl.library_core.entity.TaskInstruction
import com.vincent.abcl.librarybase.event.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

/**
 * The command-centre (支队) messages of the main screen: turns the pushed events (dispatch,
 * position changes, leaving the scene, water allocation, examine results, tasks, live-stream
 * invitations) into popups over [activity]. One popup per kind is kept, a newer one replaces it.
 * init() in onCreate, release() in onDestroy.
 */
class ZhiDuiCMDMessageCenter(val activity: FragmentActivity) {

    /** The examine query and the timers of the popups live in this view model of the activity. */
    val viewModel: ExamineApproveViewModel by lazy {
        ViewModelProvider(activity).get(ExamineApproveViewModel::class.java)
    }

    var zqxpPopupView: BasePopupView? = null
    var crhcPopupView: BasePopupView? = null
    var shxxPopupView: BasePopupView? = null
    var syfpPopupView: BasePopupView? = null
    private var taskPopupView: BasePopupView? = null
    private var livePopupView: BasePopupView? = null

    private val disposables = CompositeDisposable()

    fun init() {
        disposables.add(on(DisasterSectEvent::class.java).subscribe(ZqxpConsumer(this)))
        disposables.add(on(DisasterSecondChangeEvent::class.java).subscribe(ZqxpSecondChangeConsumer(this)))
        disposables.add(on(DisasterJCJSecondChangeEvent::class.java).subscribe(DisasterJcjChangeConsumer(this)))
        disposables.add(on(OutFireSceneEvent::class.java).subscribe(CrhcConsumer(this)))
        disposables.add(on(SourceWaterDistributionEvent::class.java).subscribe(SyfpConsumer(this)))
        // an examine result: fetch that examine record, ShxxObserver shows it
        disposables.add(on(DisasterLUAEvent::class.java).subscribe {
            viewModel.queryAllSpxx(it.zqId, id = it.spId, isOwn = false)
        })
        viewModel.mSpxxData.observe(activity, ShxxObserver(this))
        disposables.add(on(TaskEvent::class.java).subscribe { showTask(it.task) })
        disposables.add(on(OpenAppLiveEvent::class.java).subscribe { askLive(it) })
    }

    fun release() {
        disposables.clear()
        listOf(zqxpPopupView, crhcPopupView, shxxPopupView, syfpPopupView, taskPopupView, livePopupView)
            .forEach { it?.dismiss() }
        zqxpPopupView = null
        crhcPopupView = null
        shxxPopupView = null
        syfpPopupView = null
        taskPopupView = null
        livePopupView = null
    }

    /** Opens the stream [liveUrl] (with the invitation's [remoteUrl] and [liveType]) in a player. */
    fun openLive(liveUrl: String, remoteUrl: String, liveType: String) {
        if (liveUrl.isEmpty()) {
            EasyToast.DEFAULT.show("直播地址为空")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(liveUrl))
            .putExtra("remoteUrl", remoteUrl)
            .putExtra("liveType", liveType)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            EasyToast.DEFAULT.show("没有可以打开直播的应用")
        }
    }

    private fun <T> on(type: Class<T>) = RxBus.toObservable(type).observeOn(AndroidSchedulers.mainThread())

    // a task (type 2) or instruction (type 1); an important one counts down and opens itself
    private fun showTask(data: Any) {
        val task = try {
            val json = if (data is JSONObject) data.toString() else Gson().toJson(data)
            Gson().fromJson(json, TaskInstruction::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        taskPopupView?.dismiss()
        taskPopupView = XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .asCustom(
                TaskPopupView(
                    this, task.type, task.id, task.title, task.zqid, task.content, task.importance, activity
                )
            )
            .show()
    }

    // the invitation asks first; going live needs camera, microphone and storage
    private fun askLive(event: OpenAppLiveEvent) {
        val title = event.data.optString("title").ifEmpty { "确定要现在开启直播吗？" }
        livePopupView?.dismiss()
        livePopupView = XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .asConfirm("直播", title) {
                EasyPermissionsUtils.checkPermissions(
                    activity,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    LivePermissionResult(
                        this, event.liveUrl,
                        event.data.optString("remoteUrl"),
                        event.data.optString("liveType")
                    )
                )
            }
            .show()
    }
}
