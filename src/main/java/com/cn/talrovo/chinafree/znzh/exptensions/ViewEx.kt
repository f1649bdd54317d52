/*
 * Extension helpers for Android views: visibility toggles, dp-to-px conversion, click throttling,
 * keyboard hiding, Glide loading and guarded text updates. The RecyclerView helpers all go through
 * addItemOffsets, whose ItemDecoration passes each child's offset Rect, adapter position and item
 * count to a callback; bottomItemMargin and setDefaultOffsets just supply callbacks.
 */
package com.cn.talrovo.chinafree.znzh.exptensions

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * Shared by every multiClick listener, so an accepted tap on one view blocks taps on all others
 * for the window.
 */
var lastTime = 0L
fun View.multiClick(time: Int = 300, click: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            // With time 300, a tap 250 ms after the last accepted one is dropped and lastTime
            // stays unchanged.
            if (SystemClock.elapsedRealtime() - lastTime >= time) {
                lastTime = SystemClock.elapsedRealtime()
                click()
            }
        }
    })
}
fun View.invisible() {
    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
}
fun View.visible() {
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}

fun View.gone() {
    if (visibility != View.GONE) visibility = View.GONE
}
/**
 * 根据boolean 值判断是显示 还是隐藏
 *
 * @param isVisible 是否显示
 */
fun View?.setVisibility(isVisible: Boolean) {
    if (isVisible) this?.visible() else this?.gone()
}


/**
 * Uses the system density and adds 0.5 before truncating: at density 2.75, 3 dp gives 8.25 + 0.5 =
 * 8.75, so 8 px.
 */
fun Int.dp2px(): Int = Resources.getSystem().displayMetrics.density.let {
    (toFloat() * it + 0.5).toInt()
}
fun Float.dp2px(): Int = Resources.getSystem().displayMetrics.density.let {
    (toFloat() * it + 0.5).toInt()
}
/** dp to px for callers that pass the size as an argument. */
@JvmName("dp2pxOf")
fun dp2px(dp: Int): Int = dp.dp2px()
fun RecyclerView.bottomItemMargin(margin:Int): RecyclerView.ItemDecoration {
    // Only the last position gets the margin as its bottom offset; other items keep the zero
    // offsets set by the base decoration.
    return addItemOffsets { outRect, position, count ->
        if (position == count - 1) {
            outRect.bottom = margin
        }
    }
}
fun View.getActivity(): Activity? {
    // Unwraps one ContextWrapper layer only; an Activity wrapped more deeply yields null.
    if (context !is Activity && context is ContextWrapper) {
        val baseContext = (context as ContextWrapper).baseContext
        if (baseContext is Activity) return baseContext
    }
    return context as? Activity
}
/**
 * 为ReCyclerView增加头部 底部 间隔
 *
 * 使用位移回调来实现
 * @receiver RecyclerView 需要增加间隔的RecyclerView
 * @param offSets Function3<Rect, Int, Int, Unit> [Rect.left -> 距离左侧距离 Rect.right -> 距离右侧距离]
 * Rect.top 距离顶部距离 Rect.bottom 距离底部距离 [Int] 当前位置 [Int] 条目总数
 */
fun RecyclerView.addItemOffsets(offSets: (Rect, Int, Int) -> Unit): RecyclerView.ItemDecoration {
    val item = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // With no adapter the callback is skipped and the child keeps zero offsets.
            val adapter: RecyclerView.Adapter<*> = parent.adapter ?: return
            val position = parent.getChildAdapterPosition(view)
            val count = adapter.itemCount
            offSets(outRect, position, count)
        }
    }
    // Returned so the caller can later pass it to removeItemDecoration.
    addItemDecoration(item)
    return item
}
/**
 * 增加默认的条目间隔
 * @receiver RecyclerView
 * @param lastOffset Int [Int] 底部位移值 默认8.33f.dp2px()
 * @return RecyclerView.ItemDecoration
 */
fun RecyclerView.setDefaultOffsets(lastOffset: Int = 8.33f.dp2px()): RecyclerView.ItemDecoration {
    return addItemOffsets{ outRect, position, count ->
        outRect[7.67f.dp2px(), 8.33f.dp2px(), 7.67f.dp2px()] = 0
        if (position == count - 1) {
            outRect.bottom = lastOffset
        }
    }
}
fun ViewPropertyAnimator.setListener(
    onRepeat: () -> Unit = {},
    onCancel: () -> Unit = {},
    onStart: () -> Unit = {},
    onEnd: () -> Unit = {}
): ViewPropertyAnimator {
    // Replaces any listener already set on this animator.
    setListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            onStart()
        }

        override fun onAnimationEnd(animator: Animator) {
            onEnd()
        }

        override fun onAnimationCancel(animator: Animator) {
            onCancel()
        }

        override fun onAnimationRepeat(animator: Animator) {
            onRepeat()
        }
    })
    return this
}
fun EditText.closeKeybord() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}
fun ImageView.load(url:String?,defaultRes:Int = 0){
    // A null or blank URL with a fallback clears pending Glide requests, so a late load cannot
    // overwrite the resource; with defaultRes 0 the URL always goes to Glide.
    if((url==null||url.isBlank()) && defaultRes!=0) {
        Glide.with(this).clear(this)
        setImageResource(defaultRes)
    }else Glide.with(this).load(url).placeholder(defaultRes).into(this)
}

/**
 * 用于在业务中做检查是否一致
 * 提供输入监听需要用到的检查是否为相同的文本
 * @receiver EditText
 * @param text String
 * @param selectedEnd Boolean 需要滑动到最后 默认滑动到最后
 */
fun EditText.setTextIfNotSame(text: String, selectedEnd:Boolean = true) {
    // Skipping equal text avoids re-firing TextWatchers and moving the cursor, which would loop
    // inside an input listener.
    if (getText().toString() != text) {
        setText(text)
        if(selectedEnd) setSelection(length())
    }
}
