/*
 * Wraps a flat list of organisation records in two trees. allData holds every record and serves id
 * lookups and ancestor walks; data is built from the same list minus records whose jgxzdm equals
 * either KS code. Because lookups go through allData, find also returns records that are filtered
 * out of data.
 */
package com.cn.talrovo.chinafree.entity

import com.cn.talrovo.chinafree.adapter.base.TreeNode
import com.vincent.abcl.library_core.entity.BaseJgxxBean

/**
 * 组织结构数据
 */
class JGData(val jgList: List<BaseJgxxBean>){
    companion object{
        /** 总队id  */
        const val ID_ZD = "e799dd4fce7d40a582633739de8c133f"

        /**
         * 部门编码
         */
        const val JGXZDM_ZD = "0300"   //总队
        const val JGXZDM_DD = "0500"   //大队
        const val JGXZDM_XFZ = "0900"
        const val JGXZDM_KS = "1503"   //科室
        const val JGXZDM_KS2 = "1502"
    }




    /** 全部机构  */
    val allData: TreeData<BaseJgxxBean> = TreeData(jgList)

    /** 过滤掉科室后的机构  */
    val data: TreeData<BaseJgxxBean> = TreeData(filterKS())

    fun find(jgid:String): BaseJgxxBean? {
        val node = allData.nodeMap[jgid]
        return node?.data
    }

    /**
     * 过滤掉科室（JGXZDM_KS、JGXZDM_KS2）
     */
    fun filterKS(): List<BaseJgxxBean> {
        return this.jgList.filter { item -> item.jgxzdm != JGXZDM_KS && item.jgxzdm != JGXZDM_KS2 }
    }

    /**
     * 在所有父级中找到机构性质代码为 jgxzdm 的机构
     * @param id
     * @param jgxzdm
     */
    fun getParentJg(id: String, jgxzdm: String): BaseJgxxBean? {
        // Ancestors come nearest first, so the closest match wins. The record itself is never
        // checked.
        for(item in allData.getParents(id)){
            if(item.jgxzdm == jgxzdm) return item
        }
        return null
    }

    /**
     * 获取所有的父级
     * @param id
     */
    fun getParentsJg(id: String): List<BaseJgxxBean> {
        return allData.getParents(id)
    }
}
