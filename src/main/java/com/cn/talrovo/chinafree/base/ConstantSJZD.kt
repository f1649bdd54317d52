/*
 * Holds shared reference data that loads on demand, plus a helper that opens a tree picker over a
 * list. JGDATA loads through queryJgxxList, flattens the result with forEachJGXX on IO and reports
 * a JGData on the main thread. XZQH fetches its list through netLaunch. Both run in the
 * singleton's viewModelScope and report a success flag with a nullable value.
 */
package com.cn.talrovo.chinafree.base

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.adapter.base.TreeNode
import com.cn.talrovo.chinafree.entity.JGData
import com.cn.talrovo.chinafree.entity.LazyData
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.dialog.ChooseDictTreeDialog
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.BaseDataBean
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.ITreeListItem
import com.vincent.abcl.library_core.http.FreeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * Gives the list and every option to a new ChooseDictTreeDialog, with result set as its callback.
 */
fun <T : ITreeListItem> List<T>.chooseByTree(
    fm: FragmentManager,
    rootKey: String? = null,
    rootParentKey: String? = null,
    expandItemId: String? = null,
    chooseAble: (TreeNode<T>) -> Boolean = { true },
    result: (T) -> Unit
) {
    // The tag comes from the list's identity hash, so the same list instance always produces the
    // same tag.
    ChooseDictTreeDialog<T>().apply {
        data = this@chooseByTree
        callback = result
        this.rootKey = rootKey
        this.rootParentKey = rootParentKey
        this.expandItemId = expandItemId
        this.chooseAble = chooseAble
    }.show(fm, "ChooseDictTreeDialog${System.identityHashCode(this)}")
}

object ConstantSJZD : BaseViewModel() {
    val JGDATA = LazyData<JGData>({ callback ->
        queryJgxxList(false) { success, list ->
            viewModelScope.launch {
                // Stays null when the call failed or returned no items, so callback can receive
                // success true with a null value.
                var jgData: JGData? = null
                val jgList = ArrayList<BaseJgxxBean>()
                // jgList is read only after this withContext returns, so the IO writes and the
                // main-thread read never overlap.
                withContext(Dispatchers.IO) {
                    list?.forEachJGXX {
                        jgList.add(it)
                    }
                }
                withContext(Dispatchers.Main) {
                    if (jgList.isNotEmpty()) {
                        jgData = JGData(jgList)
                    }
                    callback(success, jgData)
                }
            }
        }
    })

    val XZQH = LazyData<List<BaseDataBean>>({ result ->
        netLaunch(viewModelScope, {
            val map = HashMap<String, String>()
            map["xzqbh"] = "51"
            map["tree"] = "false"
            val xzqh = ApiClient.api.getBaseXzqh(map)
            result(true, xzqh)
        }, {
            // Any failure in the request block reports false with null. The true value is returned
            // to netLaunch.
            result(false, null)
            true
        })
    })

    fun queryJgxxList(
        isTree: Boolean = true,
        result: (Boolean, List<BaseJgxxBean>?) -> Unit
    ) {
        val maps = HashMap<String, String>()
        // Sent as the text true or false inside the body built by CommonUtils.createBody.
        maps["istree"] = isTree.toString()
        request(
            FreeApi.api().getBaseJgxx(CommonUtils.createBody(maps)),
            object : ResultCallback<List<BaseJgxxBean>>() {
                override fun onSuccess(code: Int, data: List<BaseJgxxBean>) {
                    result(true, data)
                }

                override fun onFailed(code: Int, msg: String) {
                    result(false, null)
                }
            })
    }

    // Walks the tree depth-first, handing each node's children to the action before the node itself
    fun List<BaseJgxxBean>.forEachJGXX(action: (BaseJgxxBean) -> Unit) {
        // For example, root A with child B, which has child C, reaches the action in the order C,
        // B, A.
        for (item in this) {
            val itemChild = item.children
            if (itemChild != null && itemChild.isNotEmpty()) {
                itemChild.forEachJGXX(action)
            }
            action(item)
        }
    }

    private fun queryXzqh() {
        netLaunch(viewModelScope, {
            val map = HashMap<String, String>()
            map["xzqbh"] = "51"
            map["tree"] = "false"
            val xzqh = ApiClient.api.getBaseXzqh(map)
        }, {
            true
        })
    }
}
