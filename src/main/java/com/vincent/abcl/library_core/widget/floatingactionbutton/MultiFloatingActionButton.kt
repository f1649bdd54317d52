package com.vincent.abcl.library_core.widget.floatingactionbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Floating menu: the last child is the main button; tapping it shows or hides the other
 * children (the menu items).
 */
class MultiFloatingActionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var isExpanded = false
        private set

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 0) {
            getChildAt(childCount - 1).setOnClickListener { toggle() }
        }
        applyState()
    }

    private var itemClickListener: ((View, Int) -> Unit)? = null

    /**
     * Reports a tapped menu item with its position: the item's tag when that is a number, else its
     * index among the items. The menu closes after the tap.
     */
    fun setMOnFabItemClickListener(listener: (view: View, position: Int) -> Unit) {
        itemClickListener = listener
        for (i in 0 until childCount - 1) {
            val item = getChildAt(i)
            item.setOnClickListener {
                if (isExpanded) toggle()
                listener(it, (it.tag as? String)?.toIntOrNull() ?: i)
            }
        }
    }

    fun toggle() {
        isExpanded = !isExpanded
        applyState()
    }

    private fun applyState() {
        for (i in 0 until childCount - 1) {
            getChildAt(i).visibility = if (isExpanded) View.VISIBLE else View.GONE
        }
    }
}
