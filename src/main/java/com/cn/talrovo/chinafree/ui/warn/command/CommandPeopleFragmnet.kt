/*
 * Shows a refreshable list of people for the zone id passed in the arguments, and lets the user
 * tick people to send them an instruction or move people into or out of the fire scene. Data flows
 * from CommandViewModel LiveData into mPeopleAdapter: peopleList carries full loads and
 * instantPeopleList carries status updates. The adapter's convert picks which status texts to show
 * for each row. Row clicks keep checkedCount in step with each item's isCheck, and showButton uses
 * that count to show or hide the submit button. mRequestEnd is the single signal used to stop the
 * refresh spinner and close the shared loading popup.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.amap.api.services.core.LatLonPoint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.FreeInOutPopupView
import com.cn.talrovo.chinafree.widget.SendInstructionsPopupView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.PersonMonitoring
import com.vincent.abcl.librarybase.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_command_people.view.*

class CommandPeopleFragmnet : BaseFragment() {
    // Zone id read from the "zqid" argument in onCreate. A missing argument leaves it empty, and
    // the empty id is still passed to every ViewModel request.
    private lateinit var zqId: String
    val viewModel: CommandViewModel by viewModels()
    // One lazily built loading popup is shared by sending and by the in/out buttons. Only the
    // mRequestEnd observer at the end of initData dismisses it.
    private val mLoading by lazy { XPopup.Builder(requireContext()).asLoading("请稍候") }
    // Never reassigned in this class, so the inOut == 1 checks in the in/out handlers always pass.
    private var inOut = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zqId = arguments?.getString("zqid") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_command_people;
    }

    companion object {
        fun newInstance(zqid: String, local: LatLonPoint?): CommandPeopleFragmnet {
            val fragment = CommandPeopleFragmnet()
            val bundle = Bundle()
            bundle.putString("zqid", zqid)
            // With a null point, local?.latitude is null, which is not equal to 0.0, so null is
            // stored as well. Only a non-null point at latitude 0.0 is skipped.
            if (local?.latitude != 0.0) {
                bundle.putParcelable("loacl", local)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mPeopleAdapter: BaseQuickAdapter<PersonMonitoring, BaseViewHolder> by lazy {

        object :
                BaseQuickAdapter<PersonMonitoring, BaseViewHolder>(R.layout._xpopup_car_operate_new) {
            /**
             * Observers change items in place and then trigger redraws, so each bind works out
             * every visible state from the item's fields alone. A null or empty duty or status
             * shows as empty text.
             */
            override fun convert(helper: BaseViewHolder, item: PersonMonitoring) {
                helper.setText(R.id.rtv_car_name, item.mc).setText(
                        R.id.tv_duty, if (item.zw.isNullOrEmpty()) {
                    ""
                } else {
                    item.zw
                }
                ).setText(
                        R.id.rtv_car_zt, if (item.hcms.isNullOrEmpty()) {
                    ""
                } else {
                    item.hcms
                }
                ).setText(R.id.rtv_car_id, item.dept_name)
                // With an empty hcms, checkText reports isNull and the status view is only made
                // visible. Otherwise the same hcms text is written again.
                checkText(item.hcms, "") { text, b ->
                    if (b) {
                        helper.setVisible(R.id.rtv_car_zt, true)
                    } else {
                        helper.setText(R.id.rtv_car_zt, text).setVisible(R.id.rtv_car_zt, true)
                    }
                }
                // Outside the fire scene, the department is shown and the tip is hidden. Otherwise
                // the tip shows xlztms and hcztms joined, and the department is hidden. For
                // example, "A" and "B" give the tip "A B", and if both are empty the tip is hidden
                // too.
                if (item.hcms == "未在火场") {
                    helper.setVisible(R.id.rtv_car_id, true).setGone(com.talrovo.pnas.R.id.tv_tip, true)
                } else {
                    checkText(item.xlztms, item.hcztms) { text, b ->
                        if (b) {
                            helper.setGone(R.id.rtv_car_id, true).setGone(com.talrovo.pnas.R.id.tv_tip, true)
                        } else {
                            helper.setText(com.talrovo.pnas.R.id.tv_tip, text).setVisible(com.talrovo.pnas.R.id.tv_tip, true)
                                    .setGone(R.id.rtv_car_id, true)
                        }
                    }
                }

                helper.getView<ImageView>(R.id.iv_check).isSelected = item.isCheck
                helper.getView<TextView>(R.id.rtv_car_name).isSelected = true
                // People without a user_id cannot be ticked: a toast explains why and the item is
                // left unchanged.
                helper.itemView.setOnClickListener {
                    if (item.user_id.isNullOrEmpty()) {
                        EasyToast.DEFAULT.show("该人员没有账户，无法勾选")
                        return@setOnClickListener
                    }
                    // isCheck, the icon and checkedCount change together, so the count follows the
                    // number of rows the user has ticked.
                    item.isCheck = !item.isCheck
                    helper.getView<ImageView>(R.id.iv_check).isSelected = item.isCheck
                    if (item.isCheck) {
                        checkedCount++
                    } else {
                        checkedCount--
                    }
                    showButton()
                }
            }
        }
    }

    // Changed only by row clicks; showButton hides stv_submit whenever it is zero.
    private var checkedCount = 0
    private fun showButton() {
        if (checkedCount == 0) {
            requireView().stv_submit.visibility = View.GONE
        } else {
            requireView().stv_submit.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        requireView().rv_list.run {
            adapter = mPeopleAdapter
            mPeopleAdapter.setEmptyView(EmptyView(requireContext()))
        }
        requireView().swipeLayout.apply {
            setColorSchemeColors(
                    Color.rgb(
                            47, 223, 189
                    )
            )
            setOnRefreshListener {
                viewModel.getPersonMonitoring(zqId)
            }
        }
        requireView().stv_submit.run {
            visibility = View.GONE
            setOnClickListener {
                // The ticked rows are captured when the button is clicked, and the popup's send
                // callback sends to this list.
                val list = mPeopleAdapter.data.filter {
                    it.isCheck
                }
                // The prompt names the adapter's first row (getItem(0)) and uses checkedCount as
                // the head count.
                val contextText = "正在向${mPeopleAdapter.getItem(0).mc}等${checkedCount}人下发指令"
                // templateList.value is forced with !!, so queryTemplate (started in initData)
                // must already have delivered a value; a null value throws.
                XPopup.Builder(requireContext()).asCustom(
                        SendInstructionsPopupView(
                                contextText,
                                viewModel.templateList.value!!,
                                { title, text, isSpeek ->
                                    mLoading.show()
                                    viewModel.sendInstructions(zqId, false, emptyList(), list, title, text, isSpeek) {
                                        // After a send completes, every row is unticked and the
                                        // whole list is redrawn.
                                        mPeopleAdapter.data.forEach {
                                            it.isCheck = false
                                        }
                                        mPeopleAdapter.notifyDataSetChanged()
                                    }
                                },
                                requireContext()
                        )
                ).show()
            }
        }
        requireView().tv_inFree.setOnClickListener {
            mLoading.show()
            // Moving people in queries with false, opens the popup with false and calls
            // goInOrOutFree with true. The out button uses true, true and false. A successful move
            // reloads the full list.
            viewModel.queryInFree(zqId,false){
                if (it.isEmpty()) {
                    EasyToast.DEFAULT.show("当前暂无人员可以进入火场")
                }else{
                    if(inOut == 1){
                        XPopup.Builder(requireContext()).asCustom(FreeInOutPopupView(false,it,{
                            // Here "it" is the value the popup hands back on confirm, shadowing
                            // the queried list.
                            viewModel.goInOrOutFree(zqId,it,true){
                                viewModel.getPersonMonitoring(zqId)
                            }
                        },requireContext())).show()
                    }


                }
            }
        }

        requireView().tv_outFree.setOnClickListener {
            mLoading.show()
            viewModel.queryInFree(zqId,true){
                if (it.isEmpty()) {
                    EasyToast.DEFAULT.show("当前暂无人员可以撤出火场")
                }else{
                    if(inOut == 1){
                        XPopup.Builder(requireContext()).asCustom(FreeInOutPopupView(true,it,{
                            viewModel.goInOrOutFree(zqId,it,false){
                                viewModel.getPersonMonitoring(zqId)
                            }
                        },requireContext())).show()
                    }


                }
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.queryTemplate()
        viewModel.getPersonMonitoring(zqId)
        // mRequestEnd has two observers: this one stops the swipe spinner, and the last one closes
        // the loading popup.
        viewModel.mRequestEnd.observe(viewLifecycleOwner) {
            requireView().swipeLayout?.isRefreshing = false
        }
        viewModel.peopleList.observe(viewLifecycleOwner) {
            // Only an empty adapter takes the new list. Later deliveries keep the existing rows
            // and compare each new item with the row at the same index on xlztms, hcztms and hcms.
            // Only the rows that differ are redrawn.
            if (mPeopleAdapter.data.isEmpty()) {
                mPeopleAdapter.setNewData(it.toMutableList())
                if (it.isNotEmpty()) {
                    // The in/out button bar appears only after a non-empty list has loaded.
                    requireView().layout_io.visibility = View.VISIBLE
                }
            } else {
                it.forEachIndexed { index, newData ->
                    EasyLog.DEFAULT.e("mPeopleAdapter**" + Gson().toJson(mPeopleAdapter.getItem(index)))
                    EasyLog.DEFAULT.e("newData**" + Gson().toJson(newData))
                    if (mPeopleAdapter.getItem(index)!!.xlztms != newData.xlztms ||
                            mPeopleAdapter.getItem(index)!!.hcztms != newData.hcztms ||
                            mPeopleAdapter.getItem(index)!!.hcms != newData.hcms
                    ) {
                        mPeopleAdapter.notifyItemChanged(index, "")
                    }
                }
            }
        }
        viewModel.instantPeopleList.observe(viewLifecycleOwner) { data ->
            mPeopleAdapter.data.isEmpty()
            // Rows are matched to the data by id, not by position. For example, with data ids [7,
            // 9], a row with id 9 finds index 1, copies data[1]'s xlztms and hcztms and is set to
            // "在火场". A row with id 4 gets -1 and is set to "未在火场".
            val ids = data.map { it.id }

            mPeopleAdapter.data.forEachIndexed { index, item ->
                val index = ids.indexOf(item.id)
                if (index == -1) {
                    if (item.hcms != "未在火场") {
                        item.hcms = "未在火场"
                    }
                } else {
                    if (item.xlztms != data[index].xlztms) {
                        item.xlztms = data[index].xlztms
                    }
                    if (item.hcztms != data[index].hcztms) {
                        item.hcztms = data[index].hcztms
                    }
                    if (item.hcms != "在火场") {
                        item.hcms = "在火场"
                    }
                }
            }
            // The fields above are changed in place, so a full redraw is needed for convert to
            // show them.
            mPeopleAdapter.notifyDataSetChanged()
        }
        viewModel.mRequestEnd.observe(viewLifecycleOwner) {
            mLoading.dismiss()
        }
    }

    // Joins the two texts with a space; isNull is true only when both are empty.
    private fun checkText(xl: String?, date: String?, callBlcak: (result: String, isNull: Boolean) -> Unit) {
        if (xl.isNullOrEmpty()) {
            if (date.isNullOrEmpty()) {
                callBlcak("", true)
            } else {
                callBlcak(date!!, false)
            }
        } else {
            if (date.isNullOrEmpty()) {
                callBlcak(xl, false)
            } else {
                // For example, xl null and date "B" give ("B", false), while "A" and "B" give ("A
                // B", false).
                callBlcak("$xl $date", false)
            }
        }

    }
}
