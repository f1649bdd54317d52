/*
 * Turns a RecyclerView into a picker wheel built on LinearLayoutManager. Attaching installs a
 * LinearSnapHelper, which settles the item nearest the center into place. When maxItem is
 * non-zero, onMeasure sizes the view to exactly maxItem items and pads both ends so the first and
 * last items can reach the middle slot. Children are scaled, and optionally faded, by their
 * distance from the center on every layout and scroll step. When scrolling goes idle, mListener
 * receives the snapped position. mRecyclerView is non-null only between attach and detach, and
 * onMeasure and the idle callback dereference it with !!.
 */
package com.cn.talrovo.chinafree.widget.manager

import android.content.Context
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class PickerLayoutManager(context: Context, private val mOrientation: Int,
                          reverseLayout: Boolean, private val maxItem: Int, private val scale: Float,
                          private val alpha: Boolean
) : LinearLayoutManager(context, mOrientation, reverseLayout) {
    private var mRecyclerView: RecyclerView? = null
    private val mLinearSnapHelper: LinearSnapHelper
    /**
     * Invoked with the attached view and pickedPosition each time scrolling settles to idle.
     */
    var mListener: ((recyclerView: RecyclerView, position: Int)-> Unit)? = null

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        mRecyclerView = view
        mRecyclerView?.let {
            // Lets children draw inside the padding that onMeasure adds, so items beside the
            // center slot stay visible.
            it.clipToPadding = false
        }

        mLinearSnapHelper.attachToRecyclerView(mRecyclerView)
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        mRecyclerView = null
    }

    override fun isAutoMeasureEnabled(): Boolean {
        // With maxItem 0, RecyclerView's auto-measure sizes the view; any other value makes the
        // fixed-slot sizing in onMeasure take effect.
        return maxItem == 0
    }

    override fun onMeasure(recycler: RecyclerView.Recycler,
                           state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        var width = chooseSize(widthSpec,
                paddingLeft + paddingRight,
                ViewCompat.getMinimumWidth(mRecyclerView!!))
        var height = chooseSize(heightSpec,
                paddingTop + paddingBottom,
                ViewCompat.getMinimumHeight(mRecyclerView!!))
        // Item 0 is measured and its size stands for every item, so this sizing assumes
        // equal-sized items.
        if (state.itemCount != 0 && maxItem != 0) {
            val view = recycler.getViewForPosition(0)
            measureChildWithMargins(view, 0, 0)
            if (mOrientation == HORIZONTAL) {
                val measuredWidth = view.measuredWidth
                // Integer division pads (maxItem - 1) / 2 slots per side; for example, maxItem 5
                // with 100 px items gives 200 px padding and a 500 px extent, while maxItem 4
                // gives only 100 px padding but a 400 px extent.
                val padding = (maxItem - 1) / 2 * measuredWidth
                mRecyclerView!!.setPadding(padding, 0, padding, 0)
                width = measuredWidth * maxItem
            } else if (mOrientation == VERTICAL) {
                val measuredHeight = view.measuredHeight
                val padding = (maxItem - 1) / 2 * measuredHeight
                mRecyclerView!!.setPadding(0, padding, 0, padding)
                height = measuredHeight * maxItem
            }
        }
        setMeasuredDimension(width, height)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Reports the item the snap helper considers centered, which is 0 when it finds none.
            mListener?.invoke(mRecyclerView!!,pickedPosition)
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        // Pre-layout passes are skipped so that scaling is applied only to the final child
        // positions.
        if (itemCount < 0 || state.isPreLayout) {
            return
        }
        if (mOrientation == HORIZONTAL) {
            scaleHorizontalChildView()
        } else if (mOrientation == VERTICAL) {
            scaleVerticalChildView()
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Scales using child positions from before this dx is applied, then lets the superclass
        // perform the scroll.
        scaleHorizontalChildView()
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        scaleVerticalChildView()
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    // Children shrink linearly from 1 at the center down to `scale` at the edge
    private fun scaleHorizontalChildView() {
        // The center is half of this manager's width, so diff is measured against the view's
        // midpoint including padding.
        val mRecyclerViewCenterX = width / 2f
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child?.let {
                val childCenterX = (getDecoratedLeft(it)
                        + getDecoratedRight(it)) / 2f
                // Clamping diff to the half-width keeps ratio between scale and 1; for example,
                // width 1000 and scale 0.5 give a child centered at 750 ratio 0.75, while one at
                // 1200 is clamped to 0.5.
                val diff = min(mRecyclerViewCenterX, abs(mRecyclerViewCenterX - childCenterX))
                val ratio = -1 * (1 - scale) * diff / mRecyclerViewCenterX + 1
                it.scaleX = ratio
                it.scaleY = ratio
                // When enabled, the same ratio is used as opacity, so edge items fade to scale.
                if (alpha) {
                    it.alpha = ratio
                }
            }

        }
    }

    private fun scaleVerticalChildView() {
        // Mirrors the horizontal version, using vertical centers and half the height.
        val mRecyclerViewCenterY = height / 2f
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child?.let {
                val childCenterY = (getDecoratedTop(it)
                        + getDecoratedBottom(it)) / 2f
                val diff = mRecyclerViewCenterY.coerceAtMost(abs(mRecyclerViewCenterY - childCenterY))
                val ratio = -1 * (1 - scale) * diff / mRecyclerViewCenterY + 1
                it.scaleX = ratio
                it.scaleY = ratio
                if (alpha) {
                    it.alpha = ratio
                }
            }
        }
    }

    val pickedPosition: Int
        get() {
            // Asks the snap helper for the child closest to center; with no children it returns
            // null, and the position then falls back to 0.
            val view = mLinearSnapHelper.findSnapView(this)
            return if (view != null) getPosition(view) else 0
        }

    init {
        // The snap helper is created once here and attached to a view in onAttachedToWindow.
        mLinearSnapHelper = LinearSnapHelper()
    }
}
