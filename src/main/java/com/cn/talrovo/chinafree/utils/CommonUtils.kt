/*
 * Holds the logged-in user and the cached organisation and region trees, and serves lookups and
 * pick dialogs from those caches. queryJgxxList and queryXzqhList fetch both trees through
 * RefreshTokenRequest and turn them into SecondNode trees stored in dataList and xzqhDataList,
 * while xzqhMap gets a flat code-to-name table. The name lookups and dialogs only read these
 * caches, so until a fetch succeeds they fall back to the raw id or show a toast. Other members
 * build JSON request bodies and the P2S system parameters, which need the device IP or the last
 * weather position. The rest map codes to icons and colours, choose the home fragment from saved
 * preferences, pull text out of messages and build platform page addresses.
 */
package com.cn.talrovo.chinafree.utils

import android.app.Activity
import java.util.Locale
import android.net.Uri
import android.graphics.Color
import android.content.Intent
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode
import com.cn.talrovo.chinafree.ui.sbyqqb.SbyqqbFragment
import com.cn.talrovo.chinafree.ui.warn.WarnFragment
import com.cn.talrovo.chinafree.ui.webview.HomeWebFragment
import com.cn.talrovo.chinafree.ui.yyjc.bean.DcApp
import com.cn.talrovo.chinafree.ui.yyjc.fragment.HomeFragment
import com.cn.talrovo.chinafree.widget.SelectJigouPopupView
import com.cn.talrovo.chinafree.znzh.ui.ZnzhHomeFragment
import com.talrovo.pnas.PnasHomeFragment
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.BaseDataBean
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.FreeApi.Config
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import com.vincent.abcl.library_map.data.iconByAjlx
import com.vincent.abcl.library_map.data.iconByAjlxBig
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.utils.WeatherHolder
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import per.goweii.rxhttp.kt.request.ResultCallback

object CommonUtils {

    /**
     * Loaded once when the object is first touched; call init after the stored user changes.
     * getP2SParams*, the region queries and isCanListenRecord read this cached copy, while
     * isHaveChooseApp and getMessageTitle load a fresh one.
     */
    var userEntity = EasySharedPreferences.load(UserEntity::class.java)

    /**
     * Replaced by the list that getMultData returns for the top level of the fetched tree. Each
     * entry's extraParam holds its BaseJgxxBean.
     */
    var dataList = ArrayList<RootNode>() //部门数据（单位）

    /**
     * Replaced by the top-level list that getXzqhMultData returns. Each node's extraParam holds
     * its BaseDataBean, which getXzqhxxByXzqhdm casts back.
     */
    var xzqhDataList = ArrayList<RootNode>() //行政区划数据集合
    var xzqhXyjDataList: List<BaseDataBean>? = null //行政区划数据下一级集合

    /**
     * Filled for every level of the region tree during getXzqhMultData. It is never cleared, so a
     * later load overwrites equal keys and keeps old ones.
     */
    var xzqhMap: HashMap<String,String> = HashMap() //行政区划Map

    fun init() {
        userEntity = EasySharedPreferences.load(UserEntity::class.java)
    }

    /** Whether LoginJcjActivity has logged in before (it stores IS_LOGIN_ZHID = "true"). */
    fun isLoginZhid(): Boolean = EasySharedPreferences.getSPValue("IS_LOGIN_ZHID", "") == "true"

    /**
     * 初始化应用所需参数
     */
    fun initCommonDataByInterface(viewModel: BaseViewModel) {
        // Both requests start at once and their callbacks do nothing. Results arrive only through
        // the cached fields, and a failed request leaves the earlier cache in place.
        queryJgxxList(viewModel){}
        queryXzqhList(viewModel){}
    }

    /**
     * 获取当前已登录人所属机构的所有下级机构信息
     */
    fun getCurrentDepts(data: List<BaseJgxxBean>?, deptId: String): List<BaseJgxxBean>? {
        // Depth-first search that returns a one-element list holding the matching bean, whose
        // children keep its whole subtree, or null when no node matches. Example for the tree
        // A{B{C}} with deptId "C": A does not match, recursion into [B] finds no match at B,
        // recursion into [C] returns [C], and that result passes back up.
        var datas: List<BaseJgxxBean>? = null
        data?.forEach { jqxx ->
            if (deptId == jqxx.id) {
                return mutableListOf(jqxx)
            }
            // Overwritten for each sibling, so a null from one branch just moves the loop on to
            // the next sibling.
            datas = getCurrentDepts(jqxx.children, deptId)
            if (datas != null) return datas
        }
        return datas
    }

    fun queryJgxxList(
        baseViewModel: BaseViewModel,
        callback: (dataList: ArrayList<RootNode>) -> Unit
    ) {
        // The body is {"istree":"true"}. The returned disposable is handed to the view model
        // through add.
        val disposable =
            RefreshTokenRequest.request(
                FreeApi.api().getBaseJgxx(createBody(hashMapOf("istree" to "true"))),
                object : ResultCallback<List<BaseJgxxBean>>() {
                    override fun onFailed(code: Int, msg: String) {}
                    override fun onSuccess(code: Int, data: List<BaseJgxxBean>?) {
                        if (data != null) {
                            // Narrows the tree to the user's own unit and its subordinates. If
                            // dept_id is not found, the whole tree is used.
                            val jgxx = getCurrentDepts(data, userEntity.dept_id)
                            // The list getMultData returns becomes dataList, not the list passed
                            // in. So when the user's unit is found, that single unit is the only
                            // root of the picker.
                            dataList = getMultData(jgxx ?: data, dataList, 0) as ArrayList<RootNode>
                            callback(dataList)
                        }
                    }
                })
        baseViewModel.add(disposable)
    }

    /**
     * 查询行政区划列表
     */
    fun queryXzqhList(baseViewModel: BaseViewModel, callback: (
        dataList: ArrayList<RootNode>
    ) -> Unit) {
        val xzqdm = userEntity.xzqdm
        // Uses the first two characters of the user's region code, or "51" when the code is
        // missing or has two characters or fewer. Example: "510104" gives "51".
        val xzqbh = if (xzqdm.isNullOrEmpty()) "51" else if (xzqdm.length > 2) xzqdm.substring(0, 2) else "51"
        val disposable =
            RefreshTokenRequest.request(
                FreeApi.api().getBaseXzqh(createBody(hashMapOf("xzqbh" to xzqbh, "tree" to "true"))),
                object : ResultCallback<List<BaseDataBean>>() {
                    override fun onFailed(code: Int, msg: String) {}
                    override fun onSuccess(code: Int, data: List<BaseDataBean>?) {
                        if (data != null) {
                            // getXzqhMultData never adds to the list passed here. The new top
                            // level comes from its return value, and xzqhMap is refilled as a side
                            // effect.
                            xzqhDataList =
                                getXzqhMultData(data, xzqhDataList, 0) as ArrayList<RootNode>
                            callback(xzqhDataList)
                        }
                    }
                })
        baseViewModel.add(disposable)
    }

    fun queryXzqhForNextLowerLevel(
        baseViewModel: BaseViewModel,
        xzqh: String = "",
        callback: (xzqhXyjDataList: List<BaseDataBean>?) -> Unit
    ) {
        val xzqdm = userEntity.xzqdm
        // An explicit xzqh wins. Otherwise the user's code is used when it has at least two
        // characters, else "51". Unlike queryXzqhList, a two-character code is kept: "52" gives
        // "52" here but "51" there.
        val xzqbh = if (xzqh.isNotEmpty()) xzqh else if (xzqdm != null && xzqdm.length >= 2) xzqdm.substring(0, 2) else "51"
        val disposable =
            RefreshTokenRequest.request(
                FreeApi.api().getBaseXzqhForNextLowerLevel(createBody(hashMapOf("xzqbh" to xzqbh, "tree" to "true"))),
                object : ResultCallback<List<BaseDataBean>>() {
                    override fun onFailed(code: Int, msg: String) {}
                    override fun onSuccess(code: Int, data: List<BaseDataBean>?) {
                        // A success with no data calls back with null so the dialog can show its
                        // toast. A failure does not call back at all.
                        if (data == null) callback(null) else {
                            xzqhXyjDataList = data
                            callback(xzqhXyjDataList)
                        }
                    }
                })
        baseViewModel.add(disposable)
    }

    /**
     * 显示部门选择弹框
     */
    fun showJgDialog(
        context: Context,
        callback : (id: String, text: String) -> Unit
    ){
        // Stops the picker before queryJgxxList has succeeded, or when it produced an empty tree.
        if (dataList.isEmpty()) {
            EasyToast.DEFAULT.show("未获取到下级机构信息，不可选择")
            return
        }
        // Caps the popup at 80% of the screen height and 90% of the window width. The fourth
        // argument is the flag that showXzqhDialog exposes as isHaveData, fixed to false here.
        val selectJigouPopupView = XPopup.Builder(context)
                .maxHeight((XPopupUtils.getScreenHeight(context) * 0.8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(context) * 0.9f).toInt())
                .asCustom(SelectJigouPopupView(
                    context,
                    "选择机构单位",
                    dataList as MutableList<BaseNode>,
                    false,
                    callback))
        selectJigouPopupView.show()
    }

    /**
     * 显示行政区划选择弹框
     */
    fun showXzqhDialog(
        context: Context,
        isHaveData:Boolean = false,
        callback : (id: String, text: String) -> Unit
    ){
        if (xzqhDataList.isEmpty()) {
            EasyToast.DEFAULT.show("未获取到政区划信息")
            return
        }
        val selectJigouPopupView = XPopup.Builder(context)
            .maxHeight((XPopupUtils.getScreenHeight(context) * 0.8f).toInt())
            .maxWidth((XPopupUtils.getWindowWidth(context) * 0.9f).toInt())
            .asCustom(SelectJigouPopupView(
                context,
                "选择行政区划",
                xzqhDataList as MutableList<BaseNode>,
                isHaveData,
                callback))
        selectJigouPopupView.show()
    }

    /**
     * 显示行政区划的下一级选择弹框
     */
    fun showXzqhNextLowerLevelDialog(
        context: Context,
        baseViewModel: BaseViewModel,
        xzqh: String = "",
        callback : (id: String, text: String) -> Unit
    ){
        // Queries the server every time instead of reading a cache. nameList is built in the same
        // order as xzqhList, so the selected position indexes straight back into xzqhList for the
        // key and the value.
        queryXzqhForNextLowerLevel(baseViewModel, xzqh) { xzqhList ->
            if (xzqhList == null) {
                EasyToast.DEFAULT.show("未获取到行政区划信息")
                return@queryXzqhForNextLowerLevel
            }
            val nameList = ArrayList<String>()
            xzqhList.forEach {
                nameList.add(it.dict_value)
            }
            XPopup.Builder(context)
                .maxHeight((XPopupUtils.getScreenHeight(context) * 0.8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(context) * 0.9f).toInt())
                .asAttachList(nameList.toTypedArray(), null,
                    object : OnSelectListener {
                        override fun onSelect(position: Int, text: String) {
                            val key = xzqhList[position].dict_key
                            val value = xzqhList[position].dict_value
                            callback(key, value)
                        }
                    })
                .show()
        }
    }

    /**
     * 多层级数据(机构数据)
     */
    fun getMultData(
        rootNodes: List<BaseJgxxBean>,
        resultDataList: ArrayList<RootNode>?,
        jjType: Int
    ): MutableList<out RootNode>? {
        // Turns each bean into a SecondNode with its id, dept_name, depth (jjType, 0 at the top
        // and +1 per level), parent_id and the bean itself. Child levels are built by recursion
        // with a null result list. Only top-level nodes whose parent_id is "0" are also appended
        // to resultDataList. The return value is the converted list for this level.
        val listSubItem = mutableListOf<RootNode>()
        rootNodes.forEach { rootNode ->
            val titleEntity = SecondNode(
                rootNode.id,
                rootNode.dept_name,
                jjType,
                rootNode.parent_id,
                rootNode
            )
            // Leaves skip the recursion, so only nodes with children get setChildNode called.
            if (!rootNode.children.isNullOrEmpty() && rootNode.children.size > 0) {
                titleEntity.setChildNode(getMultData(rootNode.children, null, jjType + 1) as MutableList<BaseNode>?)
            }
            listSubItem.add(titleEntity)
            if (rootNode.parent_id == "0") {
                resultDataList!!.add(titleEntity)
            }
        }
        return listSubItem
    }

    /**
     * 多层级数据(行政区划)
     */
    fun getXzqhMultData(
        rootNodes: List<BaseDataBean>,
        resultDataList: ArrayList<RootNode>?,
        jjType: Int
    ): MutableList<out RootNode>? {
        // Same conversion as getMultData, using dict_key, dict_value and parent_key. Every node
        // visited, at any depth, is also recorded in xzqhMap, and resultDataList is not used.
        val listSubItem = mutableListOf<RootNode>()
        rootNodes.forEach { rootNode ->
            xzqhMap[rootNode.dict_key] = rootNode.dict_value
            val titleEntity = SecondNode(
                rootNode.dict_key,
                rootNode.dict_value,
                jjType,
                rootNode.parent_key,rootNode
            )
            if (!rootNode.children.isNullOrEmpty() && rootNode.children.size > 0) {
                titleEntity.setChildNode(getXzqhMultData(rootNode.children, null, jjType + 1) as MutableList<BaseNode>?)
            }
            listSubItem.add(titleEntity)
        }
        return listSubItem
    }

    /**
     * 获取机构名称根据机构id
     */
    fun getDeptNameByDeptId(deptId: String): String {
        // Falls back to the id itself, so with an empty cache getDeptNameByDeptId("123") returns
        // "123".
        val jgxx = getJgxxByDeptId(deptId)
        return jgxx?.dept_name ?: deptId
    }

    /**
     * 获取机构信息根据机构id
     */
    fun getJgxxByDeptId(deptId: String): BaseJgxxBean? {
        // Searches only the cached tree: the roots first, then each root's subtree depth-first. A
        // cast or null failure is caught and printed, and then null is returned.
        try {
            dataList.forEach {
                if (it.id == deptId) {
                    return (it.extraParam ) as BaseJgxxBean
                }
                if (it.childNode!!.size > 0) {
                    val jgxx = recursionNodeJgxx(deptId, it.childNode as MutableList<RootNode>)
                    if (jgxx != null) {
                        return jgxx
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取行政区划信息根据行政区划代码
     */
    fun getXzqhmcByXzqhdm(xzqhdm: String): String {
        // This code gets a fixed name before the cache is searched, so it resolves even when the
        // region tree is empty or does not contain it.
        if (xzqhdm == "510000") return "四川省"
        return getXzqhxxByXzqhdm(xzqhdm)?.dict_value ?: xzqhdm
    }

    /**
     * 获取行政区划信息根据行政区划代码
     */
    fun getXzqhxxByXzqhdm(xzqhdm: String): BaseDataBean? {
        try {
            // Same walk as getJgxxByDeptId over the region tree. Here roots without a child list
            // are skipped explicitly instead of relying on the catch.
            xzqhDataList.forEach {
                if (it.id == xzqhdm) {
                    return (it.extraParam ) as BaseDataBean
                }
                if (it.childNode != null) {
                    if (it.childNode!!.size > 0) {
                        recursionNodeXzqh(xzqhdm, it.childNode as MutableList<RootNode>)?.let { xzqhxx -> return xzqhxx }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 递归查询下级机构
     */
    private fun recursionNodeJgxx(deptId: String, nodeList: MutableList<RootNode>?): BaseJgxxBean? {
        // Returns the first node, in depth-first order, whose id matches. The returns inside the
        // forEach lambdas are non-local and leave the whole function as soon as a match is found.
        nodeList?.let {
            it.forEach { node ->
                if (node.id == deptId) {
                    return (node.extraParam ) as BaseJgxxBean
                } else if (!node.childNode.isNullOrEmpty()) {
                    node.childNode?.forEach { _ ->
                        recursionNodeJgxx(deptId, node.childNode as MutableList<RootNode>)?.let { jgxx -> return jgxx }
                    }
                }
            }
        }
        return null
    }

    /**
     * 递归查询下级行政区划
     */
    private fun recursionNodeXzqh(id: String, nodeList: MutableList<RootNode>?): BaseDataBean? {
        // Same depth-first walk as recursionNodeJgxx, but it casts the match's extraParam to
        // BaseDataBean.
        nodeList?.let {
            it.forEach { node ->
                if (node.id == id) return (node.extraParam ) as BaseDataBean
                if (!node.childNode.isNullOrEmpty()) {
                    node.childNode?.forEach { _ ->
                        recursionNodeXzqh(id, node.childNode as MutableList<RootNode>)?.let { jgxx -> return jgxx }
                    }
                }
            }
        }
        return null
    }

    /**
     * Map icon of a data-collection layer (图层) by its code: the water-source layers have their
     * own icons, any other layer the plain point icon.
     */
    fun getSjcjTcIconByCode(code: String?): Int = when (code) {
        "SY_XHS" -> R.mipmap.ic_sjcj_sjtc_shs
        "SY_XFSH" -> R.mipmap.ic_sjcj_sjtc_xfsh
        "SY_XFSC" -> R.mipmap.ic_sjcj_sjtc_xfsc
        "SY_XFMT" -> R.mipmap.ic_sjcj_sjtc_xfmt
        else -> R.mipmap.ic_sjcj_map_poi
    }

    /**
     * The five codes map to indexes 0–4 of the chosen icon array, and any other code, including
     * null, maps to index 5. Both arrays therefore need at least six entries. Example: ("30000",
     * true) gives iconByAjlxBig[2].
     */
    fun getIconByAjlx(ajlx: String?, isBig: Boolean = false): Int {
        if (isBig) {
            when (ajlx) {
                "10000" -> return iconByAjlxBig[0]
                "20000" -> return iconByAjlxBig[1]
                "30000" -> return iconByAjlxBig[2]
                "40000" -> return iconByAjlxBig[3]
                "50000" -> return iconByAjlxBig[4]
            }
            return iconByAjlxBig[5]
        }
        when (ajlx) {
            "10000" -> return iconByAjlx[0]
            "20000" -> return iconByAjlx[1]
            "30000" -> return iconByAjlx[2]
            "40000" -> return iconByAjlx[3]
            "50000" -> return iconByAjlx[4]
        }
        return iconByAjlx[5]
    }

    /**
     * Returns colour resource ids, not colour values, so the caller must still resolve them
     * through resources.
     */
    fun getColorByAjlx(ajlx: String?): Int {
        return when (ajlx) {
            "10000" -> R.color.ajlx_color_hzpj
            "20000" -> R.color.ajlx_color_qxjy
            "30000" -> R.color.ajlx_color_fkpb
            "40000" -> R.color.ajlx_color_gwzq
            "50000" -> R.color.ajlx_color_shjz
            else -> R.color.ajlx_color_qt
        }
    }

    /**
     * Only the exact strings "01" to "05" are converted. "1" or "06" comes back unchanged, and
     * null gives "".
     */
    fun getRomanNumeralByNumber(number: String?): String {
        if (number == null) return ""
        return when (number) {
            "01" -> "Ⅰ"
            "02" -> "Ⅱ"
            "03" -> "Ⅲ"
            "04" -> "Ⅳ"
            "05" -> "Ⅴ"
            else -> number
        }
    }

    /**
     * 根据登录终端类型和功能配置判断可选应用情况
     */
    fun isHaveChooseApp(): Int {
        // Reads the stored user again rather than the cached userEntity. Trace: with dlzdlx
        // "JCJAPP,ZNZHXCX" and SFQYZNZHYY true the result is 2; "ZNZHXCX" alone gives 1. With
        // "JCJAPP" and the flag off, the result is 2 when loginUrl matches either marker, else 0.
        // With neither value the result is -1.
        val userEntity = EasySharedPreferences.load(UserEntity::class.java)
        val dlzdlx = userEntity.dlzdlx ?: ""
        if (dlzdlx.contains("JCJAPP") && FunConfigConstant.SFQYZNZHYY && dlzdlx.contains("ZNZHXCX")) {
            return 2
        } else if (FunConfigConstant.SFQYZNZHYY && dlzdlx.contains("ZNZHXCX")) {
            return 1
        } else {
            if (dlzdlx.contains("JCJAPP")) {
                // Uses the same loginUrl marker that isLzEnvironment checks.
                if (FunConfigConstant.SFQYLZZBWLWGLXTYY && Config.loginUrl.contains("acc83889d4584ab729dc19747ae9c989")) {
                    return 2
                } else if (Config.loginUrl.contains(
                        "192.168.30.113"
                    )
                )
                    return 2
                return 0
            }
        }
        return -1
    }

    /**
     * 是否是Lz环境
     */
    fun isLzEnvironment(): Boolean {
        return Config.loginUrl.contains("acc83889d4584ab729dc19747ae9c989")
    }

    /**
     * Serialises any object with a new Gson into a body typed application/json. A map such as
     * hashMapOf("istree" to "true") becomes {"istree":"true"}.
     */
    fun createBody(data: Any): RequestBody {
        val MEDIA_TYPE_JSON: MediaType? = "application/json".toMediaTypeOrNull()
        val gson = Gson()
        val json = gson.toJson(data)
        return json.toRequestBody(MEDIA_TYPE_JSON)
    }

    const val isAddP2SSystemParams = true

    /**
     * 获取p2s系统公共参数(for post)
     */
    public fun getP2SParamsForPost(): HashMap<String, Any?> {
        // Returns an empty map when the parameters are not needed. If a step throws, the entries
        // set so far are returned.
        val params = HashMap<String, Any?>()
        if (!isNeedAddP2SSystemParams()) return params
        try {
            params["systemCode"] = Config.systemCode
            params["systemName"] = Config.systemName
            // Uses the IP address when one is found, otherwise "longitude,latitude", and "" when
            // neither is available.
            params["location"] = getLocationOrIp()
            params["optionUser"] = userEntity?.real_name ?: ""
            // optionIdc and optionPhone both carry the mobile number yddh.
            params["optionIdc"] = userEntity?.yddh ?: ""
            params["optionPhone"] = userEntity?.yddh ?: ""
            params["terminalType"] = "1"
            // Prefers the saved "access_token" and falls back to the user's own token.
            val xfAccessToken = EasySharedPreferences.getSPValue("access_token", userEntity.token ?: "")
            val headers = hashMapOf<String, String>("XFAuth" to xfAccessToken)
            // The header map travels as a JSON string under the "__headers" key, for example
            // {"XFAuth":"…"}.
            params["__headers"] = Gson().toJson(headers)
            // Side effect: each call also refreshes the query string that IMSConfig keeps for
            // upload addresses.
            IMSConfig.sysParamsForGetUploadUrl = getP2SParamsForGet()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return params
    }

    /**
     * 获取p2s系统公共参数(for get)
     */
    public fun getP2SParamsForGet(): String {
        if (!isNeedAddP2SSystemParams()) return ""
        try {
            val location = getLocationOrIp()
            val optionUser = userEntity?.real_name ?: ""
            val optionIdc = userEntity?.yddh ?: ""
            val optionPhone = userEntity?.yddh ?: ""
            val terminalType = "1"
            return "systemCode=${Config.systemCode}"+
                    "&systemName=${Config.systemName}" +
                    "&location=$location" +
                    "&optionUser=$optionUser" +
                    "&optionIdc=$optionIdc" +
                    "&optionPhone=$optionPhone" +
                    "&terminalType=$terminalType"
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * 是否需要添加p2s系统公共参数
     */
    public fun isNeedAddP2SSystemParams(): Boolean {
        // True whenever serverUrl contains this marker, otherwise decided by the SFXBP2S flag.
        if (Config.serverUrl.contains("89392998327bbaa9a9993997d2be978d")) {
            return true
        }
        return FunConfigConstant.SFXBP2S
    }

    /**
     * 获取经纬度或者IP
     */
    private fun getLocationOrIp(): String {
        // The IP address comes first. Only when it is empty is the last WeatherHolder position
        // converted to GCJ-02 and written as "longitude,latitude". A zero coordinate counts as no
        // position, and a null conversion gives "".
        var locationOrIp = getIpAddress(App.get()?.applicationContext)
        locationOrIp = if (locationOrIp.isNullOrEmpty()) {
            if (WeatherHolder.x != 0.0 && WeatherHolder.y != 0.0) {
                val desLatLng =
                    Converter.toGCJ02Point(WeatherHolder.y, WeatherHolder.x)
                if (desLatLng != null) desLatLng.longitude.toString() + "," + desLatLng.latitude.toString() else ""
            } else {
                ""
            }
        } else {
            locationOrIp
        }
        return locationOrIp
    }

    /**
     * 获取ip地址
     */
    fun getIpAddress(context: Context?): String? {
        // A null context gives "". Mobile data is checked before Wi-Fi, and when neither is
        // connected the result is "".
        if (context==null) return ""
        val connectivityManager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mobileNetworkInfo: NetworkInfo? = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        val wifiNetworkInfo: NetworkInfo? = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        return if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected) {
            getLocalIpAddress()
        } else if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected) {
            getWifiAddress(context)
        } else {
            ""
        }
    }

    private fun getLocalIpAddress(): String? {
        try {
            // Returns the first non-loopback IPv4 address in interface order, so IPv6 addresses
            // are skipped. A SocketException or no match gives "".
            val nilist = ArrayList<NetworkInterface>(Collections.list(NetworkInterface.getNetworkInterfaces()))
            for (ni in nilist) {
                val ialist: ArrayList<InetAddress> = ArrayList(Collections.list(ni.getInetAddresses()))
                for (address in ialist) {
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        return address.getHostAddress()
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        return ""
    }

    private fun getWifiAddress(context: Context?): String? {
        if (context==null) return ""
        val wifiManager: WifiManager? = context.getApplicationContext()
            .getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val wifiInfo: WifiInfo = wifiManager!!.getConnectionInfo()
        // WifiInfo reports the address as an int; intToIp turns it into dotted text.
        val ipAddress: Int = wifiInfo.getIpAddress()
        return intToIp(ipAddress)
    }

    private fun intToIp(ipInt: Int): String? {
        val sb = StringBuilder()
        sb.append(ipInt and 0xFF).append(".")
        sb.append(ipInt shr 8 and 0xFF).append(".")
        sb.append(ipInt shr 16 and 0xFF).append(".")
        sb.append(ipInt shr 24 and 0xFF)
        return sb.toString()
    }

    /**
     * 是否允许录音播放
     */
    fun isCanListenRecord(): Boolean{
        // Units with jgxzdm "0301" may always play recordings; every other unit depends on the
        // QYLYBF flag.
        if(userEntity.jgxzdm == "0301") return true
        return FunConfigConstant.QYLYBF
    }

    /**
     * 是否是Cd环境
     */
    fun isCdEnvironment(): Boolean{
        // Decided purely by whether serverUrl contains this marker.
        return Config.serverUrl.contains("998daf4af8921a9893a89914e8bcacdb")
    }

    /**
     * 获取内置app图标
     */
    fun getLocalIconByApp(flag: String?): Int {
        // The keys are the same saved home-page values that getHomePageFragment handles. Any other
        // value gets the generic app icon.
        return when (flag) {
            "com.cn.talrovo.chinafree.ui.sbyqqb.SbyqqbListActivity" -> R.mipmap.icon_yyjc_sby
            "com.cn.talrovo.chinafree.ui.MainActivity" -> R.mipmap.icon_yyjc_jcj
            "com.cn.talrovo.chinafree.znzh.ui.ZnzhHomeActivity" -> R.mipmap.icon_yyjc_znzh
            "com.talrovo.pnas.PnasHomeActivity" -> R.mipmap.icon_yyjc_rhtx
            else -> R.mipmap.yak_id_1111
        }
    }

    /**
     * 获取天气icon
     */
    fun getWeatherIcon(weather: String): Int? {
        // Exact text match on the weather description, returning null for anything unlisted. Some
        // texts share an icon, for example "阵雪" and "阵雪（夜间）", or "无" and "冻雨".
        return when (weather) {
            "雷阵雨伴有冰雹" -> {
                R.mipmap.icon_weather_lzybybb_06
            }
            "暴雨到大暴雨" -> {
                R.mipmap.icon_weather_byddby_24
            }
            "无" -> {
                R.mipmap.icon_weather_dy_20
            }
            "晴" -> {
                R.mipmap.icon_weather_q_01
            }
            "阴" -> {
                R.mipmap.icon_weather_y_03
            }
            "雨" -> {
                R.mipmap.icon_weather_y_41
            }
            "雪" -> {
                R.mipmap.icon_weather_x_42
            }
            "雾" -> {
                R.mipmap.icon_weather_w_19
            }
            "霾" -> {
                R.mipmap.icon_weather_m_37
            }
            "中雨" -> {
                R.mipmap.icon_weather_zy_08
            }
            "中雪" -> {
                R.mipmap.icon_weather_zx_16
            }
            "冻雨" -> {
                R.mipmap.icon_weather_dy_20
            }
            "多云" -> {
                R.mipmap.icon_weather_dy_02
            }
            "大雨" -> {
                R.mipmap.icon_weather_dy_09
            }
            "大雪" -> {
                R.mipmap.icon_weather_dx_17
            }
            "大雾" -> {
                R.mipmap.icon_weather_dw_34
            }
            "小雨" -> {
                R.mipmap.icon_weather_xy_07
            }
            "小雪" -> {
                R.mipmap.icon_weather_xx_15
            }
            "扬沙" -> {
                R.mipmap.icon_weather_ys_30
            }
            "暴雨" -> {
                R.mipmap.icon_weather_by_10
            }
            "暴雪" -> {
                R.mipmap.icon_weather_bx_18
            }
            "浮尘" -> {
                R.mipmap.icon_weather_fc_29
            }
            "浓雾" -> {
                R.mipmap.icon_weather_nw_32
            }
            "阵雨" -> {
                R.mipmap.icon_weather_zy_04
            }
            "阵雪" -> {
                R.mipmap.icon_weather_zx_14
            }
            "中度霾" -> {
                R.mipmap.icon_weather_zdm_38
            }
            "严重霾" -> {
                R.mipmap.icon_weather_yzm_40
            }
            "大暴雨" -> {
                R.mipmap.icon_weather_dby_11
            }
            "强浓雾" -> {
                R.mipmap.icon_weather_qnw_33
            }
            "沙尘暴" -> {
                R.mipmap.icon_weather_scb_36
            }
            "重度霾" -> {
                R.mipmap.icon_weather_zdm_39
            }
            "雨夹雪" -> {
                R.mipmap.icon_weather_yjx_13
            }
            "雷阵雨" -> {
                R.mipmap.icon_weather_lzy_05
            }
            "阵雪（夜间）" -> {
                R.mipmap.icon_weather_zx_14
            }
            "中到大雨" -> {
                R.mipmap.icon_weather_dy_22
            }
            "中到大雪" -> {
                R.mipmap.icon_weather_xdzx_26
            }
            "大到暴雨" -> {
                R.mipmap.icon_weather_ddby_23
            }
            "大到暴雪" -> {
                R.mipmap.icon_weather_ddbx_28
            }
            "小到中雨" -> {
                R.mipmap.icon_weather_dy_21
            }
            "小到中雪" -> {
                R.mipmap.icon_weather_xdzx_26
            }
            "强沙尘暴" -> {
                R.mipmap.icon_weather_qscb_31
            }
            "特大暴雨" -> {
                R.mipmap.icon_weather_tdby_12
            }
            "特强浓雾" -> {
                R.mipmap.icon_weather_dw_35
            }
            "大暴雨到特大暴雨" -> {
                R.mipmap.icon_weather_dbydtdby_25
            }
            else -> null
        }
    }

    /**
     * 总队账号: the unit of the account logged in at the provincial (总队) server is the corps itself
     * (机构性质代码 0300).
     */
    val isZhongDui: Boolean
        get() = EasySharedPreferences.load(com.vincent.abcl.library_core.entity.ZdUserEntity::class.java).jgxzdm ==
                com.cn.talrovo.chinafree.entity.JGData.JGXZDM_ZD

    /**
     * 登录地址与Zd登录地址不同时为Zhid账号
     */
    fun isZhidAccount(): Boolean{
        // True whenever the two configured login addresses differ.
        return Config.loginZdUrl != Config.loginUrl
    }

    /**
     * 首页切换配置
     */
    fun getHomePage(): String{
        // Empty until setHomePage has been called; getHomePageFragment reads an empty value as the
        // default home.
        return EasySharedPreferences.getSPValue("SETTING_HOMEPAGE", "")
    }
    /**
     * 首页切换配置
     */
    fun getHomePageData(): String{
        return EasySharedPreferences.getSPValue("SETTING_HOMEPAGE_DATA", "")
    }

    /**
     * 首页切换配置
     */
    fun setHomePage(mainPage: String, data: String){
        // Writes both keys together, so the saved JSON always matches the page it was saved with.
        EasySharedPreferences.putSPValue("SETTING_HOMEPAGE", mainPage)
        EasySharedPreferences.putSPValue("SETTING_HOMEPAGE_DATA", data)
    }

    /**
     * 获取当前选中的首页Fragment
     */
    fun getHomePageFragment(): Fragment{
        val currentFragment: Fragment
        val currentHomePage = getHomePage()
        // An empty setting gives HomeFragment. The four built-in values each open their fragment
        // with ("", true), and any other value goes to the web branch.
        currentFragment = if(currentHomePage.isEmpty()){
            HomeFragment()
        } else{
            when(currentHomePage){
                "com.cn.talrovo.chinafree.ui.sbyqqb.SbyqqbListActivity"->{
                    SbyqqbFragment.newInstance("", true)
                }
                "com.cn.talrovo.chinafree.ui.MainActivity"->{
                    WarnFragment.newInstance("", true)
                }
                "com.cn.talrovo.chinafree.znzh.ui.ZnzhHomeActivity"->{
                    ZnzhHomeFragment.newInstance("", true)
                }
                "com.talrovo.pnas.PnasHomeActivity"->{
                    PnasHomeFragment.newInstance("", true)
                }
                else ->{
                    // Any other saved value is treated as a web app address. Its DcApp details
                    // come from the JSON saved alongside it. If parsing fails, dcApp stays null and
                    // the web fragment is still created.
                    var dcApp: DcApp? = null
                    try {
                        val json = getHomePageData()
                        val gson = Gson()
                        dcApp = gson.fromJson(json, DcApp::class.java)
                    }catch (e: java.lang.Exception){
                    }
                    // The saved value itself is passed as the page address.
                    HomeWebFragment.newInstance("", currentHomePage, "", true, dcApp)
                }
            }
        }
        return currentFragment
    }

    /**
     * 切换首页后关闭当前页面
     */
    fun switchHomePage(activity: Activity){
        // Only finishes the activity. Because getHomePageFragment reads the preference each time,
        // the new choice applies the next time it is called.
        activity.finish()
    }

    /**
     * 平台消息内容: the content of a platform (yyjc) message is a map keyed by its msg_type,
     * e.g. {"text": "…"} or {"image": "path"}; this gives the value under that key as text (a
     * news list or event object as its JSON), or the content itself when it is plain text.
     */
    fun getMessageContent(msgType: String, content: Any?): String {
        // null gives "" and a String is returned as it is. Any other object goes through a Gson
        // round trip into a JSONObject so that maps and beans are read alike.
        if (content == null) return ""
        if (content is String) return content
        return try {
            val json = org.json.JSONObject(Gson().toJson(content))
            // Example: for {"text":"hi"}, msgType "text" gives "hi", while "image" gives "". A
            // JSON null also gives "", and nested objects come back as their JSON text.
            val value = json.opt(msgType) ?: return ""
            if (value == org.json.JSONObject.NULL) "" else value.toString()
        } catch (e: Exception) {
            // Content that is not a JSON object, such as a list or a number, is returned as its
            // toString.
            content.toString()
        }
    }

    /**
     * 会话标题: the conversation's title, else the name of the other party.
     */
    fun getMessageTitle(conversation: com.cn.talrovo.chinafree.ui.yyjc.bean.ConversationListBean?): String {
        if (conversation == null) return ""
        if (conversation.title.isNotEmpty()) return conversation.title
        // Compares against a freshly loaded user id to decide which side of the conversation is
        // the other party.
        val me = EasySharedPreferences.load(UserEntity::class.java).id
        return if (conversation.from_id == me) conversation.to_xm else conversation.from_xm
    }

    /**
     * 通知内容: the text of an event (notice) message, else its remark.
     */
    fun getEventMessageContent(item: com.cn.talrovo.chinafree.ui.yyjc.bean.ConversationDetailBean): String {
        // An empty msg_type is read as "event". When no text is found, the remark is shown
        // instead.
        val text = getMessageContent(if (item.msg_type.isEmpty()) "event" else item.msg_type, item.content)
        return if (text.isEmpty()) item.remark else text
    }

    // ---- for the data-collection (SJCJ) screens ----

    /** Icon of a layer on the statistics cards (the same as on the map). */
    fun getSjcjTjIconByCode(code: String?): Int = getSjcjTcIconByCode(code)

    /** Card colour of a layer on the statistics page. */
    fun getSjcjTjBackgroundColorByCode(code: String?): Int = when (code) {
        "SY_XHS" -> Color.parseColor("#FF5C5C")
        "SY_XFSH" -> Color.parseColor("#4287FF")
        "SY_XFSC" -> Color.parseColor("#00B3FF")
        "SY_XFMT" -> Color.parseColor("#36C6A0")
        else -> Color.parseColor("#FF9F40")
    }

    /** A distance in metres (number or text) for display: "850m", "1.2km"; "" when it is none. */
    fun getStandardDistance(meters: Any?): String {
        // Accepts numbers or numeric text. Anything else, including null or "abc", returns "".
        val m = when (meters) {
            is Number -> meters.toDouble()
            is String -> meters.toDoubleOrNull()
            else -> null
        } ?: return ""
        // Below 1000 the metres are truncated to whole numbers, so 999.9 gives "999m"; 1234 gives
        // "1.2km". Locale.CHINA keeps '.' as the decimal point.
        return if (m < 1000) "${m.toInt()}m" else String.format(Locale.CHINA, "%.1fkm", m / 1000)
    }

    /** Region name of a code; with orCode an unknown code is shown as itself, else as "". */
    fun getXzqhmcByXzqhdm(xzqhdm: String, orCode: Boolean): String {
        // A result equal to the input means the lookup fell back to the code itself. Example: an
        // unknown "999" with orCode false gives "".
        val name = getXzqhmcByXzqhdm(xzqhdm)
        return if (orCode || name != xzqhdm) name else ""
    }

    /** Department name of an id; with orId an unknown id is shown as itself, else as "". */
    fun getDeptNameByDeptId(deptId: String, orId: Boolean): String {
        // Same rule as the region variant: a name equal to the id means the lookup fell back to
        // the id.
        val name = getDeptNameByDeptId(deptId)
        return if (orId || name != deptId) name else ""
    }

    /** Opens url in the phone's browser. */
    fun openBrowser(context: Context, url: String) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context. Any failure, for
            // example when no browser is installed, shows a toast instead.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            EasyToast.DEFAULT.show("未找到可打开链接的浏览器")
        }
    }

    /** The key unit's details page on the platform (IMSConfig.webUrl), valid until time (ms). */
    fun openBrowserForZddwxq(context: Context, dwid: String, time: Long) =
        openBrowser(context, webPage("zddw/detail", "id" to dwid, "time" to time.toString()))

    /** A plan's page on the platform, valid until time (ms). */
    fun openBrowserForYaxq(context: Context, dwid: String, time: Long) =
        openBrowser(context, webPage("zddw/yaxq", "id" to dwid, "time" to time.toString()))

    /** Downloads a plan's document from the platform. */
    fun openBrowserForYaxz(context: Context, yaid: String) =
        openBrowser(context, webPage("zddw/yaxz", "id" to yaid))

    /** Address of a key unit's plan page to share (as a QR code), valid until time (ms). */
    fun getZddwForYaxq(dwid: String, time: Long): String =
        webPage("zddw/yaxq", "id" to dwid, "time" to time.toString())

    /**
     * Trailing slashes are trimmed from the base so the path joins with a single '/'. Values are
     * encoded with Uri.encode; keys are not. Example: base "X/", path "zddw/yaxz", id "a b" gives
     * "X/zddw/yaxz?id=a%20b". A null webUrl gives a base of "".
     */
    private fun webPage(path: String, vararg params: Pair<String, String>): String {
        val base = IMSConfig.webUrl.orEmpty().trimEnd('/')
        val query = params.joinToString("&") { "${it.first}=${Uri.encode(it.second)}" }
        return "$base/$path?$query"
    }
}
