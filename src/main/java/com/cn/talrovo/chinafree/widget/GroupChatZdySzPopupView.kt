/*
 * A centred popup for setting a name and a head picture. It shows the current head loaded from
 * headUrl. Tapping the head posts a request event on RxBus, and while the popup is shown it
 * listens for the result event that carries the new file. Submit returns the typed name and the
 * picked file, and cancel returns an empty string. Both buttons dismiss the popup before calling
 * back.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.allen.library.SuperButton
import com.aries.ui.view.radius.RadiusEditText
import com.bumptech.glide.Glide
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.LocalSzqltxEvent
import com.cn.talrovo.chinafree.event.LocalSzqltxResultEvent
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager
import io.reactivex.disposables.Disposable
import java.io.File

@SuppressLint("ViewConstructor")
class GroupChatZdySzPopupView(
    context: Context,
    private val headUrl: String,
    private val viewModel: BaseViewModel,
    private val cancelCallback: (String) -> Unit = {},
    private val callback: (String, File?) -> Unit
) :
    CenterPopupView(context) {

    // Set only by a result event that arrives while the popup is shown. It stays null when no new
    // picture arrives and is passed to callback as null.
    private var headFile: File? = null

    // Kept so that onDismiss can dispose the same subscription that onShow hands to viewModel.
    private var resultDisposable: Disposable? = null

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_group_chat_zdysz_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // An empty headUrl leaves the layout's default image. Otherwise IMSConfig turns the path
        // into a full URL, and the warning icon is shown if loading fails.
        if (headUrl.isNotEmpty()) {
            Glide.with(context).load(IMSConfig.getUploadFormatUrl(headUrl))
                .error(R.mipmap.icon_msg_warn)
                .into(findViewById<ImageView>(R.id.iv_head))
        }
        findViewById<ImageView>(R.id.iv_head).setOnClickListener {
            // This only asks for a picture; the chosen file comes back through the
            // LocalSzqltxResultEvent subscription made in onShow.
            RxBus.post(LocalSzqltxEvent("true"))
        }
        findViewById<SuperButton>(R.id.stvSubmit).setOnClickListener {
            val name = findViewById<RadiusEditText>(R.id.ret_name).text.toString()
            dismiss()
            callback(name, headFile)
        }
        findViewById<SuperButton>(R.id.stvCancel).setOnClickListener {
            dismiss()
            cancelCallback("")
        }
        SoftKeyboardUtil.hideInput(context)
    }

    override fun onShow() {
        super.onShow()
        // The subscription is made on each show, handed to viewModel and disposed when this popup
        // is dismissed; a result arriving after dismiss is ignored.
        viewModel?.add(
            RxBus.toObservable(LocalSzqltxResultEvent::class.java).subscribe {
                // The event's data must be a File or this cast throws; each new file replaces both
                // headFile and the image shown.
                headFile = it.data as File
                Glide.with(context).load(headFile).into(findViewById<ImageView>(R.id.iv_head))
            }.also { resultDisposable = it })
    }

    override fun onDismiss() {
        super.onDismiss()
        resultDisposable?.dispose()
        resultDisposable = null
    }

    /**
     * 隐藏输入法
     */
    fun hideInput() {
        // Uses the activity that AppManager reports as current, not this popup's context, to find
        // the window whose keyboard is hidden.
        val imm =
            AppManager.currentActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v: View = AppManager.currentActivity().window.peekDecorView()
        if (null != v) {
            imm.hideSoftInputFromWindow(
                AppManager.currentActivity().window.decorView.windowToken,
                0
            )
        }
    }
}
