/*
 * Stacks a header, the inflated content and a footer in a vertical LinearLayout, and decides from
 * touch moves whether to take a vertical drag away from the content. The header is added in init
 * so it becomes child 0. The footer is appended in onFinishInflate, and only after that is the
 * content AdapterView or ScrollView located. onInterceptTouchEvent keeps the last down position
 * and, for mostly vertical moves, asks isRefreshViewScroll and isShowFooter whether to intercept.
 */
package com.talrovo.scrolltable.widget.pullrefresh

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ScrollView
import com.haoge.easyandroid.easy.EasyDimension
import kotlin.math.abs

/**
 * 功能介绍：自定义可以下拉刷新，上拉加载更多的视图(可以继承任何View)
 */
class AbPullToRefreshView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var mCount = 0
    private var mHeaderViewHeight = 0

    /**
     * Created in init, before any XML children are added, which places it at index 0.
     */
    private var mHeaderView: AbListViewHeader

    /**
     * Assigned only in onFinishInflate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFooterView: AbListViewFooter
    private var mFooterViewHeight = 0

    //是否启用下拉刷新
    private var mEnablePullRefresh = false

    //是否启用加载更多
    private val mEnableLoadMore = true

    //是否允许加载下一页标示，如果允许，就显示更多，不允许，就显示已经加载所有
    var isExitNextPage = false

    //当前缩放部分状态
    private var mPullState = 0

    /**
     * Position of the last ACTION_DOWN. Each ACTION_MOVE measures its delta from here, not from
     * the previous move.
     */
    private var mLastMotionY = 0
    private var mLastMotionX = 0

    private var mPullRefreshing = false //是否刷新下拉视图
    private var mPullLoading = false //是否刷新上拉视图

    private var mOnHeaderRefreshListener: ((AbPullToRefreshView)->Unit)? = null
    private var mOnFooterLoadListener: ((AbPullToRefreshView)->Unit)? = null

    //包含的ListView或者GridView
    private var mAdapterView: AdapterView<*>? = null

    //包含的ScrollView
    private var mScrollView: ScrollView? = null

    init {
        orientation = VERTICAL
        // 头部
        mHeaderView = AbListViewHeader(context).apply {
            gravity = Gravity.BOTTOM
        }
        mHeaderViewHeight = 0
        addView(mHeaderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            // 初始化菜单条的位置 和 大小
            topMargin = -mHeaderViewHeight
        })
    }

    private fun addFooterView() {
        mFooterView = AbListViewFooter(context)
        // 36dp converted to pixels; at a density of 2.0 this is 72px.
        mFooterViewHeight = EasyDimension.withDIP(36f).toPX().toInt()
        // 初始化菜单条的位置
        val lp = LayoutParams(
            LayoutParams.MATCH_PARENT, mFooterViewHeight
        )
        addView(mFooterView, lp)
    }

    /**
     * The footer must be added before the scan, so the child count includes it and the loop can
     * skip it as the last child.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        addFooterView()
        initContentAdapterView()
    }

    /**
     * 功能介绍：获取AdapterView
     */
    private fun initContentAdapterView() {
        // 得到包含的滚动视图ListView
        val count = childCount
        // Header, at least one content view and footer make the minimum of three.
        if (count < 3) {
            throw IllegalArgumentException("this layout must contain 3 child views,and AdapterView or ScrollView must in the second position!")
        }
        // Skips the last child, the footer. If several children match, the last one seen is kept.
        for (i in 0 until count - 1) {
            val view = getChildAt(i)
            if (view is AdapterView<*>) {
                this.mAdapterView = view
            }
            if (view is ScrollView) {
                this.mScrollView = view
            }
        }
        if (mAdapterView != null || mScrollView != null) {
        } else {
            throw IllegalArgumentException("must contain a AdapterView or ScrollView in this layout!")
        }
    }

    /**
     * Returns true only for a move whose vertical distance exceeds the horizontal one and where
     * one of the two checks agrees. Down events just record the start point.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return false
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                //x是down的时候的x坐标，y是down时候的y坐标
                mLastMotionX = x
                mLastMotionY = y
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = x - mLastMotionX
                val deltaY = y - mLastMotionY
                // For example, dx 5 and dy -30 counts as vertical; equal distances do not.
                if (abs(deltaX) < abs(deltaY)) {
                    if (isRefreshViewScroll(deltaY) || isShowFooter()) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 功能介绍：判断是否在刷新
     * @return boolean
     */
    private fun isRefreshViewScroll(deltaY: Int): Boolean {
        // No interception while a refresh or load is flagged as running.
        if (mPullRefreshing || mPullLoading) {
            return false
        }
        if (mScrollView != null) {
            // 对于ScrollView
            // 子scroll view
            val childView = mScrollView!!.getChildAt(0)
            // A positive deltaY with scrollY 0 is a downward drag at the very top. The next branch
            // is an upward drag once the content bottom is reached, e.g. a child 1500 tall in a
            // 1000 viewport at scrollY 500.
            if (deltaY > 0 && mScrollView!!.scrollY == 0) {
                if (!mEnablePullRefresh) {
                    return false
                }
                return false
            } else if (deltaY < 0
                && childView.measuredHeight <= mScrollView!!.height + mScrollView!!.scrollY
            ) {
                if (!mEnableLoadMore) {
                    return false
                }
                mPullState = 0
                Log.e("TAG", "tree run u----->")
                // As at the top: this view has no touch handling or load callback of its own, so
                // the gesture stays with the ScrollView.
                return false
            }
        }
        return false
    }

    private fun isShowFooter(): Boolean {
        // With mHeaderViewHeight 0 and the initial top margin 0, this stays false until the header
        // margin changes.
        return headerTopMargin != mHeaderViewHeight;
    }

    /**
     * 功能介绍：获取头部header的Margin
     * @return topMargin
     */
    private val headerTopMargin: Int
        get() {
            // The cast holds because init added the header with LinearLayout.LayoutParams.
            val layoutParams = mHeaderView.layoutParams as LayoutParams
            return layoutParams.topMargin
        }

}
