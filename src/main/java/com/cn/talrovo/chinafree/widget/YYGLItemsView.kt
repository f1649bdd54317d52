/*
 * A white card with rounded corners that shows a title above a three-column grid of DcApp entries.
 * bindData puts SubtypeDcApp.value in the title and passes the item's children to the adapter.
 * Each cell loads an icon, shows the app name and may show an add or remove button. Taps on a cell
 * or its button go to the owner through the nullable onItemClick and editClick callbacks. openDrag
 * lets the user reorder the grid by dragging.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aries.ui.view.radius.RadiusLinearLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.yyjc.bean.DcApp
import com.cn.talrovo.chinafree.ui.yyjc.bean.SubtypeDcApp
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.DragItemTouchHelperUtil
import com.cn.talrovo.chinafree.databinding.ItemYyglBinding
import com.cn.talrovo.chinafree.adapter.base.BaseVBAdapter
import com.cn.talrovo.chinafree.adapter.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.znzh.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.znzh.exptensions.dp2px
import com.cn.talrovo.chinafree.znzh.exptensions.load
import com.cn.talrovo.chinafree.znzh.exptensions.setVisibility
import com.galsafen.im_middleware.conn.IMSConfig

/**
 * 应用管理模块列表区
 */
class YYGLItemsView(
    context: Context,
    attrs: AttributeSet? = null
) : RadiusLinearLayout(context, attrs) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout, and the
     * findViewById calls on the next lines can find them.
     */
    private val root = LayoutInflater.from(context).inflate(R.layout.view_yygl_yys, this, true)
    private val titleView = findViewById<TextView>(R.id.title)
    private val listView: RecyclerView = findViewById(com.cn.talrovo.chinafree.yyjc.R.id.list)

    /**
     * convert sets the click listeners on every bind, and they read onItemClick and editClick when
     * a tap happens. A callback assigned after binding still works, and a null callback makes the
     * tap do nothing.
     */
    private val mCyyyAdapter = object : BaseVBAdapter<ItemYyglBinding, DcApp>() {

        override fun convert(holder: BaseVBViewHolder<ItemYyglBinding>, item: DcApp) {
            holder.itemView.setOnClickListener {
                onItemClick?.invoke(item)
            }
            holder.vb.apply {
                icon.load(
                    IMSConfig.getZdUploadFormatUrl(item.yytb),
                    CommonUtils.getLocalIconByApp(item.yydz)
                )
                // 名称中的转义换行符替换为真实换行
                var name = item.yymc
                // The order matters. Replacing the literal "\r\n" first turns "A\r\nB" into two
                // lines. If "\n" were replaced first, a stray backslash-r would stay before the
                // line break.
                name = name.replace("\\r\\n", "\n")
                name = name.replace("\\n", "\n")
                this.name.text = name
                // editType 0 hides the button. 1 shows the add icon, and any other non-zero value
                // shows the remove icon.
                edit.setVisibility(item.editType != 0)
                edit.setImageResource(if (item.editType == 1) R.mipmap.icon_yyjc_add else R.mipmap.icon_yyjc_remove)
                edit.setOnClickListener {
                    editClick?.invoke(item)
                }
            }
        }
    }

    init {
        delegate.setBackgroundColor(Color.WHITE)
        delegate.setRadius(dp2px(6).toFloat())

        orientation = VERTICAL
        setPadding(0, dp2px(12), 0, dp2px(12))

        listView.adapter = mCyyyAdapter
        listView.layoutManager = GridLayoutManager(context, 3)
        // In a three-column grid, positions 0 to 2 are the first row, so only that row gets top
        // spacing. Every cell gets 10dp on the left and right.
        listView.addItemOffsets { outRect, position, _ ->
            if (position < 3) {
                outRect.top = dp2px(12)
            }
            outRect.left = dp2px(10)
            outRect.right = dp2px(10)
        }
    }

    var onItemClick: ((DcApp) -> Unit)? = null
    var editClick: ((DcApp) -> Unit)? = null

    fun bindData(item: SubtypeDcApp) {
        titleView.text = item.value
        // On Lists, == compares contents. An equal list goes through setList, and a different one
        // goes through setNewInstance.
        if (mCyyyAdapter.data == item.children) {
            mCyyyAdapter.setList(item.children)
        } else {
            mCyyyAdapter.setNewInstance(item.children)
        }
    }

    /**
     * The drag and reorder handling is left to DragItemTouchHelperUtil, which works on this grid
     * and its adapter.
     */
    fun openDrag() {
        DragItemTouchHelperUtil.attachHelper(
            listView,
            mCyyyAdapter,
            object : DragItemTouchHelperUtil.OnMoveListener {
                override fun onStartDrag() {
                }

                override fun onMoveDone() {
                }
            })
    }

}
