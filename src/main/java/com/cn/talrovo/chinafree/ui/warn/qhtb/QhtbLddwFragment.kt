/*
 * Lets the user pick leader units and people from a tree list and send them a group-call notice.
 * CaseDetailsV2ViewModel loads the tree into mList and the adapter, and the check listener keeps
 * nodeList in step with the ticked nodes. On submit, a popup collects the content and two channel
 * flags. The ticked nodes that have a phone number are then built into a request for
 * PersonAddressBookViewModel.qhtbInsert. When that insert reports success, the summary kept in
 * qhtbSxh is saved through viewModel.saveSxh, and a tip dialog appears only once that save reports
 * success.
 */
package com.cn.talrovo.chinafree.ui.warn.qhtb

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.DeptTreeRecyclerAdapter
import com.cn.talrovo.chinafree.ui.chat.fragment.PersonAddressBookViewModel
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsV2ViewModel
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.cn.talrovo.chinafree.widget.QhtbPopupView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.multilevel.treelist.Node
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.YjLddwRyEntity
import org.json.JSONObject

/**
 * 拟群呼通报选择领导单位和人员
 */
class QhtbLddwFragment: CoreBaseFragment() {
    /**
     * Read lazily from the "zqid" argument, falling back to an empty string; it is sent as "zqid"
     * in the request and passed to saveSxh.
     */
    val zqId by lazy { arguments?.getString("zqid") ?: "" }
    val viewModel by viewModels<CaseDetailsV2ViewModel>()
    val mPersonAddressBookViewModel by viewModels<PersonAddressBookViewModel>()
    /**
     * Backing list for the tree; it goes to the adapter constructor and is handed over again
     * through addDataAll after every load.
     */
    private val mList: MutableList<Node<Any, Any>> = ArrayList()
    /**
     * Ticked nodes in the order they were ticked, kept by onChecked and read when submitting.
     */
    val nodeList=ArrayList<Node<Any,Any>>()
    private var mAdapter: DeptTreeRecyclerAdapter? = null

    /**
     * Passed both when the adapter is built and on every reload, so the tree opens to the same
     * depth each time.
     */
    private var defaultExpandLevel = 1
    /**
     * When false, onChecked clears nodeList on every event, so at most one node stays selected.
     */
    private var isMultipleChoice = true
    /**
     * Written just before qhtbInsert and read by the mQhtbState observer, so it holds the summary
     * of the latest submit.
     */
    var qhtbSxh =""
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_qhtb_lddw;
    }

    override fun initView() {
        //设置标题
        val toolbar=requireView().findViewById<Toolbar>(R.id.title_toolbar)
        toolbar.title=""
        mAdapter = DeptTreeRecyclerAdapter(
            requireContext(),
            mList,
            defaultExpandLevel,
            JSONObject().put("isShowChoice", true),
            object : DeptTreeRecyclerAdapter.OnCheckNodeListener {
                override fun onChecked(node: Node<Any, Any>?, position: Int, isChecked: Boolean) {
                    if (!isMultipleChoice)
                        nodeList.clear()
                    if (isChecked){//选中
                        nodeList.add(node!!)
                    }else{//取消选中
                        // Removes only the first entry with a matching id; the break also stops
                        // the loop right after removeAt shifts the list.
                        for (index in 0 until nodeList.size){
                            val nd = nodeList[index]
                            if (nd.id==node!!.id){
                                nodeList.removeAt(index)
                                break
                            }
                        }
                    }
                }
            })
        mAdapter?.setIsMultipleChoice(isMultipleChoice)
        val rvList = requireView().findViewById<RecyclerView>(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = mAdapter

        //下拉刷新
        val swipeLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)

        //主题颜色
        swipeLayout?.setColorSchemeColors(Color.rgb(47, 223, 189))
         swipeLayout?.setOnRefreshListener {
             refreshData()
        }
        requireView().findViewById<RadiusTextView>(R.id.submit).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // This only checks that something is ticked; ticked nodes without a phone are
                // skipped below, so tzlist can still end up empty.
                if (nodeList.size==0){
                    EasyToast.DEFAULT.show("未选择人员,不可进行群呼通报")
                    return
                }
                // The dialog passes the 短信 (dx) flag before the TTS flag; 0 means chosen, and
                // the summary labels match the keys the request sends them under.
                val popupView = QhtbPopupView({ content, dx, tts ->
                    SoftKeyboardUtil.hideInput(requireContext())
                    val infoParams=HashMap<String, Any>()
                    val qhtbParams=ArrayList<HashMap<String, Any>>()
                    val lxdhBuilder=StringBuilder()
                    val lxrBuilder=StringBuilder()
                    // A node counts only if its bean is a YjLddwRyEntity with a non-empty lxdh;
                    // the name falls back from lxr to dwmc to "".
                    for (item in nodeList){
                        val info=HashMap<String,Any>()
                        val bean=(item.bean as? YjLddwRyEntity)
                        bean?.apply {
                            if (lxdh.isNullOrEmpty())
                                return@apply
                            // Each entry is prefixed with a comma and the first comma is stripped
                            // below; for example, phones a and b become ",a,b" and then "a,b".
                            lxdhBuilder.append(",").append(lxdh)
                            lxrBuilder.append(",").append(lxr?:dwmc?:"")
                            info["xsmc"]=lxr?:dwmc?:""
                            info["dhhm"]=lxdh?:""
                            qhtbParams.add(info)
                        }
                    }
                    if (lxdhBuilder.isNotEmpty())
                        lxdhBuilder.deleteCharAt(0)
                    if (lxrBuilder.isNotEmpty())
                        lxrBuilder.deleteCharAt(0)
                    // Joins the chosen channels with "、"; both flags 0 give "短信、TTS", and neither
                    // gives an empty string.
                    val tgfsBuilder=StringBuilder()
                    if (dx==0)
                        tgfsBuilder.append("、").append("短信")
                    if (tts==0)
                        tgfsBuilder.append("、").append("TTS")
                    if (tgfsBuilder.isNotEmpty())
                        tgfsBuilder.deleteCharAt(0)
                    // The summary is only stored here; it is saved through saveSxh after
                    // qhtbInsert reports success.
                    qhtbSxh="群呼通报内容：$content\n接收人：$lxrBuilder\n通报方式:$tgfsBuilder"
                    val phone=lxdhBuilder.toString()
                    val parms=HashMap<String, Any>()
                    parms["category"] = 2
                    parms["fsrid"] = viewModel.userEntity.id
                    parms["content"] = content
                    // The raw flags are sent, not the joined text.
                    parms["tzfss"] = hashMapOf("TTS" to tts, "DX" to dx);
                    parms["zqid"] = zqId
                    parms["tzlist"] = qhtbParams
                    // The comma-joined phone string is passed separately, alongside the request
                    // map.
                    mPersonAddressBookViewModel.qhtbInsert(phone,content,parms)
                },requireContext())
                val b=XPopup.Builder(requireContext()).asCustom(popupView).show()
                // The keyboard is hidden again after the popup is shown.
                SoftKeyboardUtil.hideInput(requireContext())
            }
        })
    }

    override fun initData() {
        super.initData()
        // Stops the refresh spinner whenever a request ends.
        viewModel.mRequestEnd.observe(this){
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.also {
                it.isRefreshing=false
            }
        }
        // Replaces the whole list rather than appending, so a pull-to-refresh does not duplicate
        // nodes.
        viewModel.mYjlldwList.observe(this){
            mList.clear()
            mList.addAll(it)
            mAdapter?.addDataAll(mList, defaultExpandLevel)
        }
        viewModel.mSxhState.observe(this){
            if (it){
                AlertDialogUtil.alertTips(requireContext(),"温馨提示","群呼通报发送成功",{},{})
            }
        }
        // Chains the two steps: a successful insert triggers the summary save, which in turn
        // triggers the success tip above.
        mPersonAddressBookViewModel.mQhtbState.observe(this){
            if (it){
                viewModel.saveSxh(zqId, qhtbSxh, null, false)
            }
        }
        // The spinner is shown for the first load; the observers are registered first so they
        // receive its result.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.also {
            it.isRefreshing=true
        }
        refreshData()
    }

    /**
     * Shared by the initial load and pull-to-refresh; the result arrives through mYjlldwList and
     * mRequestEnd.
     */
    fun refreshData(){
        viewModel.getYjlddw()
    }

    companion object{
        /**
         * Use this instead of a constructor so "zqid" survives fragment recreation via the
         * arguments bundle.
         */
        fun newInstance(zqid:String):QhtbLddwFragment{
            val fragment=QhtbLddwFragment()
            val bundle= Bundle()
            bundle.putString("zqid",zqid)
            fragment.arguments=bundle
            return fragment
        }
    }
}
