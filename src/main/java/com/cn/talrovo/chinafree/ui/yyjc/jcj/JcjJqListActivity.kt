/*
 * Opens a filtered incident list screen and loads its filters into the list's ViewModel before any
 * data is requested. Callers pass either a FilterData or a region code; a region code is mapped
 * through xzqh2dept to a dept key and wrapped in a FilterData. The filter travels as a Gson JSON
 * string in the intent extra and is parsed back lazily. In initView, once ConstantSJZD.JGDATA
 * delivers organisation data, the dept key is resolved to an id and name, every filter field is
 * copied into JcjJqListViewModel, and only then is JcjJqListFragment added. If the extra is
 * missing or cannot be parsed, the activity finishes instead.
 */
package com.cn.talrovo.chinafree.ui.yyjc.jcj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.ConstantSJZD
import com.cn.talrovo.chinafree.entity.JGData
import com.cn.talrovo.chinafree.ui.yyjc.jcj.dialog.FilterData
import com.cn.talrovo.chinafree.ui.yyjc.jcj.dialog.ZD
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.BaseJgxxBean

/**
 * 警情列表Activity，按筛选条件展示警情信息
 */
class JcjJqListActivity : CoreBaseActivity() {
    companion object {
        /**
         * 警情状态类型
         */
        const val AJZT_TYPE_CLZ = "01"

        /**
         * 警情状态类型
         */
        const val AJZT_TYPE_YCZ = "02"

        /**
         * 警情状态类型
         */
        const val AJZT_TYPE_YJA = "03"

        /**
         * 筛选数据的键名
         */
        const val KEY_DATA = "KEY_DATA"

        /**
         * 部门id的键名
         */
        const val KEY_DEPT_ID = "KEY_DEPT_ID"

        /**
         * 行政区划代码与部门id的映射表
         */
        val xzqh2dept = hashMapOf(
            "510100" to "168f87bd7ec54cd2bdf6b77a91b0af0e",
            "510300" to "6ce0ad2394af422a8cc1e74b099c5a33",
            "510400" to "6b3193da2c074a31b602bfd01b2570b9",
            "510500" to "02c4c37219bd4c53ae9bd09434ad875f",
            "510600" to "0602ce7e5b144071a9dfc082ad25a035",
            "510700" to "0a53eaebbd4b451e9b622895e3610b75",
            "510800" to "6c45d2b636f345d8b6f9ce6b9f761f23",
            "510900" to "65fed8cf7d934bb19549b37bc87b4a85",
            "511000" to "344f286a9007449797292fbd66ecaaa7",
            "511100" to "843cef11e0d14a88bc922a29eac5bdb3",
            "511300" to "ffbc6f1aa0934d4bb28033f20795d652",
            "511400" to "2b20298537934ab2a77c648d9371d947",
            "511500" to "e2efb488cb8744238c459ce5fcb09f74",
            "511600" to "dd7e5e0dde844717a3e9ce0a17471756",
            "511700" to "964eaa45fa3f4082a889301ea66cb56f",
            "511800" to "6c26e733f2eb48daa25b506494cd5dd4",
            "511900" to "c19544dea6894377a2d3643efbb3cc75",
            "512000" to "335d787e5cec447287fae6f6b70b1efe",
            "513200" to "f98b51b3297045538bef2af5fa7dc9a2",
            "513300" to "3f7b68596357487a868befb89ab2d47c",
            "513400" to "20c9aa332f2e4d45b55303dec5efcc4a"
        )

        /**
         * 启动警情列表Activity的静态方法
         * @param context 上下文
         * @param data 筛选数据
         */
        fun start(context: Context, data: FilterData) {
            val intent = Intent(context, JcjJqListActivity::class.java)
            // FilterData is sent as JSON text rather than as a Parcelable, so filterData must
            // parse it with the same Gson type.
            intent.putExtra(KEY_DATA, Gson().toJson(data))
            context.startActivity(intent)
        }

        /**
         * 启动警情列表Activity的静态方法
         * @param context 上下文
         * @param xzqh 行政区划代码
         */
        fun start(context: Context, xzqh: String) {
            // Only dept is filled here. The empty second ZD argument is harmless because initView
            // reads nothing but dept.key.
            val data = FilterData()
            // 获取对应的部门ID，如果不存在则为空字符串
            val dept = xzqh2dept[xzqh] ?: ""
            // 创建ZD对象，包含部门ID和空字符串
            data.dept = ZD(dept, "")
            // 调用另一个start方法启动Activity
            start(context, data)
        }
    }

    // 延迟初始化的ViewModel实例
    private val mVM: JcjJqListViewModel by viewModels()

    /**
     * 获取当前Activity对应的布局资源ID
     * @return 布局资源ID
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        // The layout must contain a container with id root, because initView adds the fragment
        // into it.
        return R.layout.activity_jcj_jq_list
    }

    /**
     * 初始化视图组件
     * 该方法主要用于设置ViewModel的数据，并根据传入的筛选数据初始化部门信息
     */
    override fun initView() {
        // 从常量工具类中获取机构数据
        ConstantSJZD.JGDATA.get {
            // 获取筛选数据，若为空则结束当前Activity
            val data = filterData ?: return@get finish()
            // 在机构数据中查找与筛选数据中部门key匹配的数据
            val jgData = it?.find(data.dept?.key ?: "")
            // 设置ViewModel中的部门ID为匹配到的机构ID
            mVM.deptId = jgData?.id ?: ""
            // 设置ViewModel中的部门名称为匹配到的机构名称
            mVM.deptName = jgData?.dept_name ?: ""
            // 设置ViewModel中是否显示今天视图为false
            mVM.showTodayViews.value = false
            // 判断筛选数据中的开始时间是否为空，不为空则更新ViewModel中的开始时间
            data.startTime?.run { mVM.start = this }
            // 判断筛选数据中的结束时间是否为空，不为空则更新ViewModel中的结束时间
            data.endTime?.run { mVM.end = this }
            // 判断筛选数据中的警情等级是否为空，不为空则更新ViewModel中的案件等级
            data.jqdj?.run { mVM.ajdj = this.key }
            // 判断筛选数据中的警情类型是否为空，不为空则更新ViewModel中的案件类型
            data.jqlx?.run { mVM.ajlx = this.key }
            // 更新ViewModel中的案件状态类型
            mVM.ajztType = data.ztType
            // 更新ViewModel中的行政区划代码和名称
            mVM.xzqhdm = data.xzqh?.key
            // Unlike startTime, endTime, jqdj and jqlx, which keep the ViewModel defaults when
            // null, ajztType, xzqhdm and xzqhmc are always overwritten, so a null field clears
            // them. Likewise, deptId and deptName become "" whenever the key is not found in the
            // organisation data, replacing the logged-in user's defaults.
            mVM.xzqhmc = data.xzqh?.value

            // The fragment is added only after the ViewModel is filled, so its first load sees
            // these filters. It runs in the JGDATA callback, so it is added only when R.id.root
            // holds no fragment yet.
            if (supportFragmentManager.findFragmentById(R.id.root) == null) {
                // commit() schedules the transaction rather than running it immediately. The
                // fragment therefore appears after this callback returns, with the ViewModel
                // already filled.
                supportFragmentManager.beginTransaction()
                    .add(R.id.root, JcjJqListFragment())
                    .commit()
            }
        }
    }

    /**
     * 筛选数据的延迟初始化属性
     * 从Intent中获取筛选数据，如果存在则解析为FilterData对象
     */
    private val filterData: FilterData? by lazy {
        // The lazy value is computed on first access inside the JGDATA callback and then cached,
        // so the extra is parsed once per activity instance.
        return@lazy intent.getStringExtra(KEY_DATA)?.let {
            try {
                // The TypeToken supplies the full Type to Gson. This call gives the same result as
                // passing FilterData::class.java.
                val type = object : TypeToken<FilterData>() {}.type
                return@let Gson().fromJson<FilterData>(it, type)
            } catch (e: Exception) {
                // Malformed JSON is only logged and yields null. That null makes initView finish
                // the activity.
                e.printStackTrace()
                return@let null
            }
        }
    }

}
