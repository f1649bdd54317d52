/*
 * Adds drag-to-reorder to a RecyclerView backed by a BaseQuickAdapter. attachHelper builds an
 * ItemTouchHelper callback that sets the allowed drag directions from the layout manager. While an
 * item is dragged, the callback moves it through adapter.data one adjacent swap at a time and
 * tells the optional listener when dragging starts and ends. Swiping is disabled, and the helper
 * is attached to the given list and returned.
 */
package com.cn.talrovo.chinafree.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import java.util.Collections

object DragItemTouchHelperUtil {

    interface OnMoveListener {
        fun onMoveDone()
        fun onStartDrag()
    }

    const val TAG = "DragItemTouchHelperUtil"

    fun attachHelper(list: RecyclerView?, adapter: BaseQuickAdapter<*, *>, listener: OnMoveListener?): ItemTouchHelper {
        val itemTouchHelperCallback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                var dragFlag: Int = 0
                // GridLayoutManager extends LinearLayoutManager, so it must be checked first. Any
                // other layout manager gets no drag flags and therefore cannot drag.
                if (recyclerView.layoutManager is GridLayoutManager) {
                    dragFlag =
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                } else if (recyclerView.layoutManager is LinearLayoutManager) {
                    dragFlag = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                }
                // Swipe flags are 0, so items can only be dragged, never swiped.
                return makeMovementFlags(dragFlag, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.adapterPosition //得到拖动ViewHolder的position
                val toPosition = target.adapterPosition //得到目标ViewHolder的position
                try {
                    // Adjacent swaps keep the other items in order. For example, moving from 1 to
                    // 4 swaps (1,2), (2,3), (3,4), so the item ends at 4 and items 2 to 4 shift up
                    // by one.
                    if (fromPosition < toPosition) {
                        //向下拖动item
                        for (i in fromPosition until toPosition) {
                            Collections.swap(adapter.data, i, i + 1)
                        }
                    } else {
                        //向上拖动item
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(adapter.data, i, i - 1)
                        }
                    }
                    adapter.notifyItemMoved(fromPosition, toPosition)
                } catch (e: Exception) {
                    // Any exception, such as an out-of-range position, is printed, and the move is
                    // still reported as handled.
                    e.printStackTrace()
                }
                return true //返回true表示消耗了事件
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // A nonzero state means an item was picked up; 0 is the idle state, reached when
                // it is released.
                if (actionState != 0) {
                    listener?.onStartDrag()
                } else {
                    listener?.onMoveDone()
                }
                super.onSelectedChanged(viewHolder, actionState)
            }
        }
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(list)
        return itemTouchHelper
    }
}
