/*
 * A centered popup lets the user tick departments in a tree list and, on confirm, hands the chosen
 * ids, names and nodes to callBack. initPopupContent sets up the adapter, buttons and
 * pull-to-refresh, then calls refreshData. refreshData either fetches the full department tree
 * through the inner view model or builds a flat list from zzllList. Both paths end in onLoadData,
 * which refills mList for the adapter. The adapter's check events add nodes to selectNodeList or
 * remove them, and the confirm button joins that list into comma-separated strings.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.DeptTreeRecyclerAdapter
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.multilevel.treelist.Node
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.BhZzllEntity
import org.json.JSONObject

/**
 * 力量部署机构选择组件
 */
class LandscapePlottingLlbsJgxzPopupView(
    val mContext: Context,
    val zqid: String,
    val zzllList:List<BhZzllEntity>?=null,
    val isSelectAllDept:Boolean=false,
    val callBack: ((deptIds: String, deptName: String, selectNodeList:List<Node<Any,Any>>) -> Unit)
) : CenterPopupView(mContext) {

    /**
     * Created on first access: the first refreshData call when isSelectAllDept is true, otherwise
     * onDetachedFromWindow.
     */
    private val mVM by lazy { DataProviderViewModel() }

    private var mAdapter: DeptTreeRecyclerAdapter? = null
    var swipeLayout: SwipeRefreshLayout? = null

    /**
     * Backing list handed to the adapter. onLoadData replaces its whole content on every load.
     */
    private val mList: MutableList<Node<Any, Any>> = mutableListOf()
    /**
     * Nodes in the order they were checked. getNodes appends without looking for an existing id,
     * and removeNodes drops only the first entry with a matching id.
     */
    private val selectNodeList: MutableList<Node<Any, Any>> = mutableListOf()
    /**
     * Passed both when the adapter is built and on every addDataAll call.
     */
    private var defaultExpandLevel: Int = 1
    /**
     * Fixed at true here, so onChecked keeps earlier selections instead of clearing them.
     */
    private var isMultipleChoice: Boolean = true

    override fun getImplLayoutId(): Int = R.layout._xpopup_landscape_plotting_llbs_jgxz

    override fun initPopupContent() {
        super.initPopupContent()

        val tvTitle: TextView = findViewById(R.id.tv_title)
        tvTitle.text = "力量部署"

        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }

        mAdapter = DeptTreeRecyclerAdapter(
            context,
            mList,
            defaultExpandLevel,
            JSONObject().put("isShowChoice", true),
            object : DeptTreeRecyclerAdapter.OnCheckNodeListener {
                override fun onChecked(node: Node<Any, Any>, position: Int, isChecked: Boolean) {
                    if (!isMultipleChoice) selectNodeList.clear()  //判断是否可以进行多选，如果不是，清空集合
                    if (isChecked) {
                        getNodes(node)
                    } else {
                        removeNodes(node)
                    }
                }
            }
        )
        mAdapter?.setIsMultipleChoice(isMultipleChoice)

        val rvList = findViewById<RecyclerView>(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = mAdapter

        //取消按钮
        findViewById<View>(R.id.rtv_cancel).setOnClickListener {
            dismiss()
        }

        //确定按钮
        findViewById<View>(R.id.rtv_confirm).setOnClickListener {
            // The popup closes first, but selectNodeList is never cleared, so the result below is
            // still built from the current selection.
            dismiss()
            //将选择的结果返回出去
            val deptIds = StringBuilder()
            val deptNames = StringBuilder()
            // Each entry is written with a leading comma. For ids 12 and 7 with names A and B,
            // this gives ",12,7" and ",A,B" before trimming.
            selectNodeList.forEach {
                deptIds.append(","); deptIds.append(it.id.toString())
                deptNames.append(","); deptNames.append(it.name)
            }
            // Trims the leading comma, giving "12,7". With nothing selected both strings stay
            // empty, and the callback still runs.
            if (deptIds.isNotEmpty()) deptIds.deleteCharAt(0)
            if (deptNames.isNotEmpty()) deptNames.deleteCharAt(0)


            // The same mutable list is passed, not a snapshot.
            callBack?.invoke(deptIds.toString(), deptNames.toString(),selectNodeList)
        }
        // findViewById may return null here, in which case no refresh spinner or pull-to-refresh
        // is wired.
        swipeLayout = findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.apply {
            setColorSchemeColors(Color.rgb(47, 223, 189))
        }
        swipeLayout?.setOnRefreshListener {
            refreshData()
        }
        // Initial load as soon as the content is built.
        refreshData()
    }

    /**
     * Caps the popup at 80% of screen height.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * 0.8F).toInt()

    /**
     * Caps the width at half the window width, for example 540 for a 1080-wide window.
     */
    override fun getMaxWidth(): Int = (XPopupUtils.getWindowWidth(context) * 0.5F).toInt()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any subscriptions the view model still holds once the popup leaves the window.
        mVM.mCompositeDisposable.clear()
    }

    fun refreshData() {
        if(isSelectAllDept){
            mVM.loadData()
        }else{
            //直接按照组织力量数据设置
            val resultList = mutableListOf<Node<Any, Any>>()
            zzllList?.let {list->
                list.forEach {
                    // Every entity becomes a node with parent "0", so this path yields a single
                    // flat level. A null dept_id becomes an empty id.
                    resultList.add(Node((it.dept_id?:""),"0",it.dept_name,it))
                }
            }
            onLoadData(resultList)
        }
    }

    /**
     * Same mapping as the flat branch of refreshData, but the caller chooses the parent id.
     */
    fun getBhZzllNode(parentId:String,list: List<BhZzllEntity>):List<Node<Any,Any>>{
        val resultList = mutableListOf<Node<Any, Any>>()
        list.forEach {
            resultList.add(Node((it.dept_id?:""),parentId,it.dept_name,it))
        }
        return resultList
    }

    fun onLoadData(data: List<Node<Any, Any>>) {
        // Stops the spinner before the list is swapped, whichever path produced the data.
        swipeLayout?.isRefreshing = false
        mList.clear()
        mList.addAll(data)
        mAdapter?.addDataAll(mList, defaultExpandLevel)
    }

    /**
     * Inner so it can reach swipeLayout and onLoadData of the popup.
     */
    private inner class DataProviderViewModel : BaseViewModel() {
        val listData = MutableLiveData<List<BaseJgxxBean>>()

        fun loadData() {
            netLaunch(viewModelScope,
                block = {
                     ApiClient.api.getBaseJgxx(hashMapOf("istree" to "")).let {
                         // requestEnd runs before the null check, so loading finishes even when
                         // the response is empty and only the toast shows. In that case onLoadData
                         // is not called, the list keeps its old data and the refresh indicator is
                         // cleared in the else branch.
                         requestEnd()

                         if (it != null) {
                             val resultList = mutableListOf<Node<Any, Any>>()
                             it.forEach {
                                 if(it.jgxzdm=="1502"||it.jgxzdm=="1503"){//机构性质代码为1502、1503的不显示
                                    return@forEach
                                 }
                                 // id and parent_id let the adapter build the hierarchy from this
                                 // flat list.
                                 resultList.add(Node(it.id, it.parent_id, it.dept_name, it))
                             }
                             onLoadData(resultList)
                             // Posts the full response, including the entries skipped above.
                             listData.postValue(it)
                         } else {
                             swipeLayout?.isRefreshing = false
                             EasyToast.DEFAULT.show("暂无相关数据")
                         }
                     }
                },
                error = {
                    swipeLayout?.isRefreshing = false
                    requestEnd(-1)
                    true
                })
        }
    }


    private fun getNodes(n: Node<Any, Any>) {
        selectNodeList.add(n)
    }

    private fun removeNodes(n: Node<Any, Any>) {
        // Stops after the first match, so removing from the list never shifts the indices still
        // being iterated.
        for (i in selectNodeList.indices) {
            if (selectNodeList[i].id == n.id) {
                selectNodeList.removeAt(i)
                break
            }
        }
    }

}
