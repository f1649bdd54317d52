/*
 * Extension helpers for Android views: click handlers that ignore taps arriving too soon after the
 * last accepted one, visibility setters, dp-to-pixel conversion, RecyclerView spacing, an animator
 * listener, keyboard hiding, Glide image loading and a blinking coroutine tied to a lifecycle.
 * singleClick keeps its timestamp in each view's tag through lastClickTime, while multiClick
 * compares against the single top-level lastTime shared by every view it is attached to.
 * bottomItemMargin and setDefaultOffsets both build on addItemOffsets, and every dp size uses the
 * density of AppManager.currentActivity().
 */
package com.cn.talrovo.chinafree.exptensions

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.librarybase.utils.AppManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

var lastTime = 0L
fun View.singleClick(time: Int = 300, click: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            var current = android.os.SystemClock.elapsedRealtime()
            // A tap fires only if at least time ms passed since this view's last accepted tap,
            // e.g. accepted at 1000, then 1200 is ignored and 1300 fires; with no stored stamp the
            // value is 0, so the first tap passes.
            if ((current - time) >= lastClickTime) {
                lastClickTime = android.os.SystemClock.elapsedRealtime()
                click()
            }
        }
    })
}
fun Array<View>.singleClick(time: Int = 300, click: () -> Unit) {
    forEach {
        it.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var current = android.os.SystemClock.elapsedRealtime()
                // The tapped view's own stamp is checked, but every view in the array is stamped,
                // so one accepted tap blocks the whole group for time ms.
                if ((current - time) >= v.lastClickTime) {
                    forEach {
                        it.lastClickTime = android.os.SystemClock.elapsedRealtime()
                    }
                    click()
                }
            }
        })
    }
}
fun View.multiClick(time: Int = 300, click: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            var current = android.os.SystemClock.elapsedRealtime()
            // Compares against the global lastTime, so a tap on any view using multiClick blocks
            // all of them.
            if ((current - time) >= lastTime) {
                lastTime = android.os.SystemClock.elapsedRealtime()
                click()
            }
        }
    })
}

/**
 * Stored as a view tag under R.id.last_click_time; reads 0 when never set.
 */
var View.lastClickTime: Long
    set(value) = setTag(R.id.last_click_time, value)
    get() = (getTag(R.id.last_click_time) as Long?) ?: 0


fun View.invisible() {
    // Assigns only when the state differs.
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}
fun View.visible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}
fun View.gone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}
/**
 * Null receiver is a no-op; false means GONE, not INVISIBLE.
 */
fun View?.setVisibility(isVisible:Boolean){
    if (isVisible) {
        this?.visible()
    } else {
        this?.gone()
    }
}
////屏幕密度（px/dp）
fun Int.dp2px(): Int {
    val scale = AppManager.currentActivity().resources.displayMetrics.density
    // Adding 0.5 rounds to nearest, e.g. density 3 and 8.33 gives 24.99 + 0.5, truncated to 25.
    return (scale * this + 0.5).toInt()
}

fun Float.dp2px(): Int {
    val scale = AppManager.currentActivity().resources.displayMetrics.density
    return (scale * this + 0.5).toInt()
}

/** dp to px for callers that pass the size as an argument. */
@JvmName("dp2pxOf")
fun dp2px(dp: Int): Int = dp.dp2px()

/**
 * Only the last adapter position gets the bottom margin; other sides stay 0.
 */
fun RecyclerView.bottomItemMargin(margin:Int) = addItemOffsets { outRect, itemPosition, totalItemCount ->
    if (itemPosition == totalItemCount - 1) {
        outRect.bottom = margin
    }
}

val View.activity: Activity?
    get() {
        // Unwraps at most one ContextWrapper level; deeper wrappers fall through to the final
        // cast, which then yields null.
        if (context is Activity) {
            return context as Activity
        } else {
            if (context is ContextWrapper) {
                val content = (context as ContextWrapper).baseContext
                if (content is Activity) {
                    return content
                }
            }
        }
        return context as? Activity
    }

fun RecyclerView.addItemOffsets(offSets: (Rect, Int, Int) -> Unit): RecyclerView.ItemDecoration {
    val decoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The default implementation zeroes outRect, so the callback starts from empty
            // offsets.
            super.getItemOffsets(outRect, view, parent, state)
            // Without an adapter the item keeps zero offsets and the callback is not called.
            parent.adapter ?: return
            // Can be RecyclerView.NO_POSITION (-1) for a view not bound to an item, which never
            // matches totalItemCount - 1.
            val currentPosition = parent.getChildAdapterPosition(view)
            val totalItemCount = parent.adapter!!.itemCount
            offSets(outRect, currentPosition, totalItemCount)
        }
    }
    // Each call adds another decoration; the returned one lets callers remove it.
    addItemDecoration(decoration)
    return decoration
}

fun RecyclerView.setDefaultOffsets(lastOffset: Int = 8.33f.dp2px()) = addItemOffsets { outRect, itemPosition, totalItemCount ->
    outRect.set(7.67f.dp2px(), 8.33f.dp2px(),7.67f.dp2px(), 0)
    if (itemPosition == totalItemCount - 1) {
        outRect.bottom = lastOffset
    }
}
/**
 * Replaces any listener already on the animator; unspecified callbacks default to no-ops.
 */
fun ViewPropertyAnimator.setListener(
    onRepeat: () -> Unit = {},
    onCancel: () -> Unit = {},
    onStart: () -> Unit = {},
    onEnd: () -> Unit = {}
) = this.setListener(object : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        onRepeat()
    }

    override fun onAnimationCancel(animation: Animator) {
        onCancel()
    }

    override fun onAnimationStart(animation: Animator) {
        onStart()
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }


})
/**
 * 收起键盘
 */
fun EditText.closeKeybord() {
    val inputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Uses this field's window token; if the service is unavailable nothing happens.
    inputMethodManager?.hideSoftInputFromWindow(this.windowToken, 0)
}

fun ImageView.load(url: String?, defaultRes: Int = 0) {
    // A blank URL with a fallback skips Glide and shows the resource directly; otherwise Glide
    // loads url with defaultRes as placeholder.
    if (url.isNullOrBlank() && (defaultRes != 0)) {
        this.setImageResource(defaultRes)
        return
    }
    Glide.with(this).load(url).placeholder(defaultRes).into(this)
}

fun EditText.setTextIfNotSame(text: String, selectedEnd: Boolean = true) {
    // Skipping an identical value avoids setText, which notifies TextWatchers and resets the
    // cursor.
    if (this.text.toString() != text) {
        setText(text)
        if (selectedEnd) {
            setSelection(text.length)
        }
    }
}

fun View.startToggling(intervalMs: Long, lifecycle: Lifecycle): Job {
    // Runs on the main thread, starting visible and flipping between VISIBLE and INVISIBLE every
    // intervalMs.
    val job = CoroutineScope(Dispatchers.Main).launch {
        var isVisible = true
        while (isActive) {
            this@startToggling.setVisibility(if (isVisible) View.VISIBLE else View.INVISIBLE)
            isVisible = !isVisible
            delay(intervalMs)
        }
    }

    // 绑定生命周期
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Stops the blinking at ON_DESTROY, leaving the view in whatever state it last had.
            job.cancel()
            lifecycle.removeObserver(this)
        }
    })

    // Returned so callers can cancel before the lifecycle ends.
    return job
}
fun TextView.setTextAndVisible(text: String?){
    val visible = text.isNullOrBlank() == false
    setVisibility(visible)
    if (visible) {
        // When hidden, the previous text is kept.
        this.text = text
    }
}
