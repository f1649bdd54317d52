/*
 * Base activity that ties RxJava subscriptions to the activity's lifetime and adds two helpers for
 * subclasses. Subscriptions registered through addDispose go into one shared CompositeDisposable,
 * which is cleared in onDestroy. checkPermissions runs an EasyPermissions request in which every
 * prompt is an XPopup confirm dialog, and the final granted/denied result goes to the caller's
 * callback. setRoundRectBg gives any view a rounded, stroked background.
 */
package com.vincent.abcl.library_core.base

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.haoge.easyandroid.easy.EasyDimension
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.PermissionAlwaysDenyNotifier
import com.haoge.easyandroid.easy.RationalChain
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.vincent.abcl.library_core.R
import com.vincent.abcl.librarybase.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class CoreBaseActivity : BaseActivity(), IDisposable {

    /**
     * Created eagerly, so addDispose works from the first lifecycle callback; the nullable type
     * comes from IDisposable.
     */
    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    override fun dispose() {
        // clear() disposes every tracked subscription but leaves the container usable, so later
        // addDispose calls are still honoured.
        mCompositeDisposable?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy(), so subscriptions stay live during the parent's teardown
        // and are released last.
        dispose()
    }

    /**
     * 动态权限申请
     */
    fun checkPermissions(permissions: Array<String>, callback: (Boolean) -> Unit) {
        // The request is built as a chain: the deny notifier, the rationale handler and the result
        // callback are all set first, and then request(this) starts the flow against this
        // activity.
        EasyPermissions
            .create(*permissions)
            .alwaysDenyNotifier(object : PermissionAlwaysDenyNotifier() {
                override fun onAlwaysDeny(permissions: Array<out String>, activity: Activity) {
                    // Builds one line per permission group, using the label and description that
                    // EasyPermissions resolves for the permanently denied permissions.
                    val str = StringBuilder("以下部分权限已被默认拒绝，请前往设置页将其打开:\n\n")
                    for (info in EasyPermissions.getPermissionGroupInfos(permissions, activity)) {
                        str.append(info.label + " : " + info.desc + " " + "\n")
                    }
                    // The dialog uses the activity as its context, while goSetting and cancel
                    // receive the activity passed in by the notifier.
                    XPopup.Builder(this@CoreBaseActivity)
                        .asConfirm(
                            "权限申请提醒",
                            str.toString(),
                            "取消",
                            "确定",
                            object : OnConfirmListener {
                                override fun onConfirm() {
                                    goSetting(activity)
                                }
                            },
                            object : OnCancelListener {
                                override fun onCancel() {
                                    cancel(activity)
                                }
                            }, false
                        ).show()
                }

            })
            .rational { permission, chain: RationalChain ->
                XPopup.Builder(this@CoreBaseActivity)
                    .asConfirm(
                        "权限申请说明",
                        "应用需要此权限:\n$permission",
                        "拒绝",
                        "同意",
                        object : OnConfirmListener {
                            // The chain stays pending until the user picks a button: confirming
                            // calls process and refusing calls cancel.
                            override fun onConfirm() {
                                chain.process()
                            }
                        },
                        object : OnCancelListener {
                            override fun onCancel() {
                                chain.cancel()
                            }
                        }, false
                    ).show()
                // Returns true for every permission, so each one that needs a rationale goes
                // through this dialog.
                return@rational true
            }
            .callback {
                // Receives a single Boolean for the whole set of permissions and passes it to the
                // caller unchanged.
                callback(it)
            }
            .request(this)
    }

    /**
     * Gives the view a rounded rectangle background with a 1dp stroke.
     */
    fun View.setRoundRectBg(
        cornerRadius: Float = EasyDimension.withDIP(6f).toPX(),
        strokeColor: Int = ContextCompat.getColor(this@CoreBaseActivity,
            R.color.gray_ccc
        )
    ) {
        // Only a stroke and corners are set, with no fill colour, so the inside of the shape is
        // drawn transparent.
        val drawable = GradientDrawable().apply {
            // The 1dp width is converted to pixels and truncated by toInt. For example, at a
            // density of 2.75 the stroke is 2px.
            setStroke(EasyDimension.withDIP(1f).toPX().toInt(), strokeColor)
            this.cornerRadius = cornerRadius
        }
        // Replaces whatever background the view had. Each call builds a new drawable, so views
        // never share one.
        background = drawable
    }

}
