/*
 * Shows a centered popup that lists a department or administrative-region tree of up to three
 * levels through DeptTreeAdapter, and reports one chosen node to the caller. The type value sets
 * the title and is also passed to the adapter. On confirm, the handler searches depth-first from
 * the first root only. It checks the root first, then each second-level child, each followed by
 * its third-level children. It stops at the first node whose isSelect is true, and null name and
 * region fields become empty strings. If no node is selected, it shows a toast.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.aries.library.fast.util.ToastUtil
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.watersourcenew.RootEntity
import com.cn.talrovo.chinafree.ui.me.watersourcenew.SecondEntity
import com.cn.talrovo.chinafree.ui.me.watersourcenew.SelectDept
import com.cn.talrovo.chinafree.ui.me.watersourcenew.ThirdEntity
import com.cn.talrovo.chinafree.ui.me.watersourcenew.depttree.DeptTreeAdapter
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.layout_select_dept_pop.view.*

class SelectDeptPopupView(
    context: Context,
    var type: Int,
    var entity: List<RootEntity>,
    var callBack: (SelectDept) -> Unit
) : CenterPopupView(context) {
    private lateinit var mAdapter: DeptTreeAdapter
    override fun getImplLayoutId(): Int = R.layout.layout_select_dept_pop

    override fun initPopupContent() {
        super.initPopupContent()
        tvSelectTitle.text = if (type == 0) "选择消防机构" else "选择行政区划"
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        mAdapter = DeptTreeAdapter(type)
        recyclerView.adapter = mAdapter
        mAdapter.addData(entity)
        rtv_sure.setOnClickListener {
            val addData = mAdapter.data
            // Assumes the adapter holds at least one item and that index 0 is a RootEntity; other
            // roots in entity are never inspected.
            val selectFirst = addData[0] as RootEntity
            val isSelect = selectFirst.entity.isSelect
            if (isSelect) {
                callBack.invoke(
                    SelectDept(
                        selectFirst.entity.dept_name.orEmpty(),
                        selectFirst.entity.id,
                        selectFirst.entity.xzqhdm.orEmpty(),
                        selectFirst.entity.xzqhmc.orEmpty()
                    )
                )
                // The labeled return ends the whole click lambda, which skips the child search and
                // the toast.
                return@setOnClickListener
            }
            // A second-level node is checked before its own children, so if both a child and one
            // of its grandchildren are selected, the child is reported.
            selectFirst.childNode?.forEach {
                val entityChild = it as SecondEntity
                if (entityChild.entity.isSelect) {
                    callBack.invoke(
                        SelectDept(
                            entityChild.entity.dept_name.orEmpty(),
                            entityChild.entity.id,
                            entityChild.entity.xzqhdm.orEmpty(),
                            entityChild.entity.xzqhmc.orEmpty()
                        )
                    )
                    // Returning from inside forEach with this label leaves both loops at once, so
                    // only one callback fires per click.
                    return@setOnClickListener
                }
                entityChild.childNode?.forEach {
                    val entityThree = it as ThirdEntity
                    if (entityThree.entity.isSelect) {
                        callBack.invoke(
                            SelectDept(
                                entityThree.entity.dept_name.orEmpty(),
                                entityThree.entity.id,
                                entityThree.entity.xzqhdm.orEmpty(),
                                entityThree.entity.xzqhmc.orEmpty()
                            )
                        )
                        return@setOnClickListener
                    }
                }
            }
            // Reached only when no node in the first root's subtree is selected.
            ToastUtil.show("您未选择任何的机构")
        }
    }
}
