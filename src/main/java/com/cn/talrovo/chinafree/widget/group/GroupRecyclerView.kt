package com.cn.talrovo.chinafree.widget.group

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The duty list below the month view; the screen swaps its adapter and layout manager by mode.
 */
class GroupRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs)
