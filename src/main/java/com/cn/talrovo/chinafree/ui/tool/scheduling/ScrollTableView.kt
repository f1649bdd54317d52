package com.cn.talrovo.chinafree.ui.tool.scheduling

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R

/**
 * Scroll table of the duty roster: a fixed left column (dates, rv_left) beside a right part that
 * scrolls sideways (title row of positions over rv_right); both lists scroll up and down together.
 */
class ScrollTableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val leftListView: RecyclerView = RecyclerView(context).apply {
        id = R.id.rv_left
        layoutManager = LinearLayoutManager(context)
    }
    val rightListView: RecyclerView = RecyclerView(context).apply {
        id = R.id.rv_right
        layoutManager = LinearLayoutManager(context)
    }
    private val rightTitle = LinearLayout(context).apply { orientation = HORIZONTAL }
    // the title row and the corner above the dates are as high as a row of the table (44dp)
    private val titleHeight = (44 * resources.displayMetrics.density).toInt()
    // set once the rows are (re)set: the titles added next belong to that new load
    private var titlesShown = false
    // the list being dragged; the other one follows it
    private var driver: RecyclerView? = null

    init {
        orientation = HORIZONTAL
        val left = LinearLayout(context).apply {
            orientation = VERTICAL
            // empty corner above the date column, as high as the title row
            addView(View(context), LayoutParams(LayoutParams.MATCH_PARENT, titleHeight))
            addView(leftListView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        addView(left, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        val right = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(rightTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(rightListView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        val scroller = HorizontalScrollView(context)
        scroller.addView(right, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        addView(scroller, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        follow(leftListView, rightListView)
        follow(rightListView, leftListView)
    }

    fun setAdapter(leftAdapter: RecyclerView.Adapter<*>, rightAdapter: RecyclerView.Adapter<*>) {
        leftListView.adapter = leftAdapter
        rightListView.adapter = rightAdapter
        rightAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                titlesShown = true
            }
        })
    }

    /**
     * Adds one column title (a position) to the title row, a third of the screen wide as each
     * cell; the titles of a reloaded table replace those of the last load.
     */
    fun addRightTitleView(view: View) {
        if (titlesShown) rightTitle.removeAllViews()
        titlesShown = false
        rightTitle.addView(view, LayoutParams(resources.displayMetrics.widthPixels / 3, titleHeight))
    }

    private fun follow(source: RecyclerView, other: RecyclerView) {
        source.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) driver = source
                else if (newState == RecyclerView.SCROLL_STATE_IDLE && driver == source) driver = null
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (driver == source && dy != 0) other.scrollBy(0, dy)
            }
        })
    }
}
