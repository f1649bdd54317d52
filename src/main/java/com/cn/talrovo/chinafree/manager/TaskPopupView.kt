/*
 * Centered popup announcing a new instruction (type 1) or task (any other type), with the name and
 * content filled into one shared layout. Opening it starts a ten-tick, once-per-second countdown
 * that CountdownConsumer handles on the main thread. The confirm and cancel listeners both receive
 * this popup and the countdown's disposable. When countdown is true, the disposable is also added
 * to the center's viewModel.
 */
package com.cn.talrovo.chinafree.manager

import android.content.Context
import android.view.View
import android.widget.TextView

import com.cn.talrovo.chinafree.yyjc.R
import com.haoge.easyandroid.easy.EasyLog
import com.lxj.xpopup.core.CenterPopupView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class TaskPopupView(
    val center: ZhiDuiCMDMessageCenter,
    val type: Int,
    val id: String,
    val name: String,
    val zqid: String,
    val content: String,
    val countdown: Boolean,
    context: Context
) : CenterPopupView(context) {

    /**
     * Starts at 10, the same number of ticks the interval below emits.
     */
    var count = 10

    override fun initPopupContent() {
        super.initPopupContent()
        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = "新${if (type == 1) "指令" else "任务"}提示"

        // Emits 0 to 9, the first one second after subscribing, so the countdown lasts ten
        // seconds. observeOn is needed because CountdownConsumer is handed tvConfirm, a view that
        // must only be touched on the main thread.
        val disposable = Observable.interval(1, TimeUnit.SECONDS)
            .take(10)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CountdownConsumer(this, tvConfirm))
        if(type == 1) {
            findViewById<TextView>(R.id.tvName).text = "指令名称:$name"
            findViewById<TextView>(R.id.tvInfo).text = "指令内容:$content"
        }else {
            findViewById<TextView>(R.id.tvName).text = "任务主题:$name"
            findViewById<TextView>(R.id.tvInfo).text = "任务内容:$content"
        }
        tvConfirm.setOnClickListener(ConfirmClickListener(this, disposable))
        findViewById<View>(R.id.tvCancel).setOnClickListener(CancelClickListener(this, disposable))
        EasyLog.DEFAULT.e("initPopupContent 准备倒计时  $countdown")
        // The interval above is already running whatever countdown is; the flag only decides
        // whether the viewModel also holds the disposable.
        if(countdown) {
            center.viewModel.add(disposable)
        }
    }

    override fun getImplLayoutId(): Int {
        return if(type == 1) R.layout._xpopup_task_layout else R.layout._xpopup_task_layout
    }

}
