/*
 * Keeps one data list shared by a left and a right BaseScrollTableAdapter that draw the two parts
 * of a table. setData, addData and clear each refresh both adapters, and an adapter that is null
 * is skipped.
 */
package com.talrovo.scrolltable.adapter

import android.content.Context

abstract class ScrollTableAdapterImp<T> (private val context: Context?,
                                         var leftAdapter: BaseScrollTableAdapter<T>?,
                                         var rightAdapter: BaseScrollTableAdapter<T>?){

    private val mData = ArrayList<T>()
    fun setData(data : List<T>){
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun notifyDataSetChanged(){
        if (leftAdapter != null)
            leftAdapter!!.notifyDataSetChanged()
        if (rightAdapter != null)
            rightAdapter!!.notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself; changes made through it refresh nothing until
     * notifyDataSetChanged is called.
     */
    fun getData(): MutableList<T> {
        return mData
    }

    fun addData(data:List<T>) {
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean {
        return mData.isEmpty()
    }

    fun getItemCount(): Int {
        return mData.size
    }

    fun clear() {
        mData.clear()
        notifyDataSetChanged()
    }

    /**
     * An index outside 0 until getItemCount() throws.
     */
    fun getItem(i: Int): T {
        return mData[i]
    }
}
