/*
 * Shared helpers for two pickers and small lookup tables keyed by ajlx codes. queryJgxxList
 * fetches the Jgxx list, turns it into a RootNode/SecondNode tree and stores it in dataList, which
 * showJgDialog reads; the dialog is only offered once that query has succeeded.
 * queryXzqhForNextLowerLevel posts a JSON body built by createBody and passes the list, or null,
 * to showXzqhNextLowerLevelDialog, which shows a bottom list and returns the chosen key and value.
 * Both requests hand their disposables to the given BaseViewModel.
 */
package com.cn.talrovo.chinafree.znzh.utils

import android.content.Context
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.ui.adapter.RootNode
import com.cn.talrovo.chinafree.znzh.ui.adapter.SecondNode
import com.cn.talrovo.chinafree.znzh.widget.SelectJigouPopupView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.BaseDataBean
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import com.vincent.abcl.library_map.data.iconByAjlx
import com.vincent.abcl.library_map.data.iconByAjlxBig
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import per.goweii.rxhttp.kt.request.ResultCallback

object CommonUtils {

    /**
     * Holds the last non-null list from queryXzqhForNextLowerLevel and stays null until one
     * arrives.
     */
    var xzqhXyjDataList: List<BaseDataBean>? = null

    /**
     * Evaluated once, when CommonUtils is first accessed; its dept_id is passed to getMultData.
     */
    val userEntity: UserEntity = EasySharedPreferences.load(UserEntity::class.java)

    /**
     * Stays empty until queryJgxxList succeeds, and is then replaced as a whole rather than
     * merged.
     */
    var dataList:ArrayList<RootNode> = arrayListOf()

    fun showJgDialog(context: Context, callback: (id: String, name: String) -> Unit) {
        // The toast and early return stop an empty popup when no tree has been loaded yet.
        if(dataList.isEmpty()){
            EasyToast.DEFAULT.show("未获取到下级机构信息，不可选择")
            return
        }
        // Size limits scale with the screen; for example, a 2000 px tall screen gives a maximum
        // height of 1600 px.
        val popupBuilder = XPopup.Builder(context)
            .maxHeight((XPopupUtils.getScreenHeight(context) * 0.8f).toInt())
            .maxWidth((XPopupUtils.getWindowWidth(context) * 0.9f).toInt())
        popupBuilder.asCustom(
            SelectJigouPopupView(context,"选择机构单位", dataList as MutableList<BaseNode>,false, callback)
        ).show()
    }

    /**
     * Codes "10000" to "50000" pick index 0 to 4, and any other value, null included, picks index
     * 5; isBig chooses which array is read.
     */
    fun getIconByAjlx(ajlx: String?, isBig: Boolean = false) = if (isBig) {
        when (ajlx) {
            "10000" -> iconByAjlxBig[0].toInt()
            "20000" -> iconByAjlxBig[1].toInt()
            "30000" -> iconByAjlxBig[2].toInt()
            "40000" -> iconByAjlxBig[3].toInt()
            "50000" -> iconByAjlxBig[4].toInt()
            else -> iconByAjlxBig[5].toInt()
        }
    } else {
        when (ajlx) {
            "10000" -> iconByAjlx[0].toInt()
            "20000" -> iconByAjlx[1].toInt()
            "30000" -> iconByAjlx[2].toInt()
            "40000" -> iconByAjlx[3].toInt()
            "50000" -> iconByAjlx[4].toInt()
            else -> iconByAjlx[5].toInt()
        }
    }

    /**
     * Uses the same code mapping as getIconByAjlx but returns color resource ids, with null
     * falling to ajlx_color_qt.
     */
    fun getColorByAjlx(ajlx: String?) = when (ajlx) {
        "10000" -> R.color.ajlx_color_hzpj
        "20000" -> R.color.ajlx_color_qxjy
        "30000" -> R.color.ajlx_color_fkpb
        "40000" -> R.color.ajlx_color_gwzq
        "50000" -> R.color.ajlx_color_shjz
        else-> R.color.ajlx_color_qt
    }

    /**
     * "01" to "05" become Roman numerals; any other string is returned unchanged, and null becomes
     * "".
     */
    fun getRomanNumeralByNumber(number: String?): String = when (number) {
        "01" -> "Ⅰ"
        "02" -> "Ⅱ"
        "03" -> "Ⅲ"
        "04" -> "Ⅳ"
        "05" -> "Ⅴ"
        else -> number ?: ""
    }


    fun showXzqhNextLowerLevelDialog(
        context: Context, baseViewModel: BaseViewModel, xzqh: String = "", callback: (id: String, name: String) -> Unit
    ) {
        queryXzqhForNextLowerLevel(baseViewModel, xzqh) {
            if (it == null) {
                EasyToast.DEFAULT.show("未获取到行政区划信息")
                return@queryXzqhForNextLowerLevel
            }

            val nameList = arrayListOf<String>()
            // Names keep the order of it, so the position from the list indexes straight back into
            // it.
            it.forEach { xyj ->
                nameList.add(xyj.dict_value)
            }
            XPopup.Builder(context)
                .maxHeight((XPopupUtils.getScreenHeight(context) * (0.6f)).toInt())
                .asBottomList(
                    "请选择行政区", nameList.toTypedArray(), null
                ) { position, text ->
                    callback(it[position].dict_key, it[position].dict_value)
                }.show()
        }

    }

    /**
     * 从指定的机构集合中查找 id 对应节点
     */
    fun getCurrentDepts(data: List<BaseJgxxBean>?, deptId: String): List<BaseJgxxBean>? {
        // Depth-first search: a node's children are searched before its later siblings, and the
        // first match wins.
        data?.forEach { jqxx ->
            if (deptId == jqxx.id) {
                return mutableListOf(jqxx)
            } else {
                // A hit in a subtree returns at once and ends the outer loop; null data or no
                // match gives null.
                getCurrentDepts(jqxx.children, deptId)?.let {
                    return it
                }
            }
        }
        return null
    }

    fun queryJgxxList(baseViewModel: BaseViewModel,callback: (ArrayList<RootNode>) -> Unit){
        val disposable = RefreshTokenRequest.request(
            FreeApi.api().getXcxBaseJgxx(createBody(hashMapOf("istree" to "true"))),
            object : ResultCallback<List<BaseJgxxBean>>() {

                // On failure the callback is not called and dataList keeps its previous value.
                override fun onFailed(code: Int, msg: String?) {
                }

                override fun onSuccess(code: Int, data: List<BaseJgxxBean>?) {
                    data?.let {
                        // The tree is rebuilt and dataList replaced before the callback runs, so
                        // showJgDialog sees the new data.
                        dataList = getMultData(it, 0, userEntity.dept_id) as ArrayList<RootNode>
                        callback(dataList)
                    }
                }
            }
        )
        baseViewModel.add(disposable)
    }


    private fun getMultData(rootNodes: List<BaseJgxxBean>, jjType: Int, parentId: String): List<RootNode> {
        val listSubItem = arrayListOf<RootNode>()
        for (rootNode in rootNodes) {
            // Only the first node whose parent_id is "0" becomes the root; the break means at most
            // one element is returned.
            if ("0" != rootNode.parent_id) continue //只处理最顶层级
            val titleEntity = SecondNode(rootNode.id,rootNode.dept_name,jjType,rootNode.parent_id,rootNode)
            titleEntity.setChildNode(getMultChildData(rootNodes, jjType + 1, rootNode.id))
            listSubItem.add(titleEntity)
            break
        }
        return listSubItem
    }

    /**
     * Each call scans the whole flat list for children of parentId, one level deeper per call; for
     * example, A(parent "0"), B(parent A) and C(parent B) get levels 0, 1 and 2.
     */
    private fun getMultChildData(rootNodes: List<BaseJgxxBean>, jjType: Int, parentId: String): List<RootNode> {
        val listSubItem = arrayListOf<RootNode>()
        for (rootNode in rootNodes) {
            if (parentId == rootNode.parent_id) {
                val titleEntity = SecondNode(rootNode.id,rootNode.dept_name,jjType,rootNode.parent_id,rootNode)
                titleEntity.setChildNode(getMultChildData(rootNodes, jjType + 1, rootNode.id))
                listSubItem.add(titleEntity)
            }
        }
        return listSubItem
    }
    /**
     * 查询所有的行政区划信息
     */
    fun queryXzqhForNextLowerLevel(baseViewModel: BaseViewModel, xzqh: String = "", callback: (List<BaseDataBean>?) -> Unit) {
        // Every request sends this fixed xzqbh value.
        val xzqbh = "510000"

        val disposable = RefreshTokenRequest.request(
            FreeApi.api().getBaseXzqhForNextLowerLevel(createBody(hashMapOf("xzqbh" to xzqbh))),
            object : ResultCallback<List<BaseDataBean>>() {

                // On failure the callback gets null, so showXzqhNextLowerLevelDialog shows its
                // toast.
                override fun onFailed(code: Int, msg: String?) {
                    callback(null)
                }

                override fun onSuccess(code: Int, data: List<BaseDataBean>?) {
                    if (data == null) {
                        callback(null)
                    } else {
                        // Only a non-null result replaces the cache, so a null reply keeps the
                        // earlier list.
                        xzqhXyjDataList = data
                        callback(xzqhXyjDataList)
                    }
                }
            }
        )
        baseViewModel.add(disposable)
    }

    /**
     * Any object is serialised with Gson; for example, hashMapOf("istree" to "true") gives
     * {"istree":"true"} with media type application/json.
     */
    fun createBody(data: Any) = RequestBody.create(
        "application/json".toMediaTypeOrNull(), Gson().toJson(data)
    )

}
