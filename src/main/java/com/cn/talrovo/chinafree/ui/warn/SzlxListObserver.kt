/*
 * Stores each delivered dictionary list in Constant.szlxList, replacing the previous list.
 */
package com.cn.talrovo.chinafree.ui.warn

import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.base.Constant
import com.vincent.abcl.library_core.entity.DictEntity

/*将字典数据缓存在全局变量中*/
val SzlxListObserver = Observer<List<DictEntity>> {
    Constant.szlxList = it
}
