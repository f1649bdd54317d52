/*
 * Lets the user walk a department tree, pick people who have phone numbers, and send them one
 * group-call notice. indexData holds the opened path, with the root first and the shown level
 * last. The indicator text is its breadcrumb, and the people list always belongs to the last
 * entry. initData must query the department list first: its observer seeds the root and asks for
 * the root's people, and later people results are cached on the last path entry. The three select
 * lists survive navigation. The send button builds the request from them, and on success the
 * notice text is saved through caseDetailsViewModel, whose result shows a confirmation.
 */
package com.cn.talrovo.chinafree.ui.warn.qhtb

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.chat.ChatRoomActivity
import com.cn.talrovo.chinafree.ui.chat.EditMsgActivity
import com.cn.talrovo.chinafree.ui.chat.SearchAddressBookActivity
import com.cn.talrovo.chinafree.ui.chat.fragment.PersonAddressBookViewModel
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsV2ViewModel
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.QhtbPopupView
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.enums.SessionTypeEnum
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.util.SpannableStringUtil

class QhtbTxlFragment : CoreBaseFragment(){

    /**
     * Read lazily from the arguments written by newInstance, so it is "" when there are no
     * arguments or no "zqid" key. It is sent as "zqid" in the request and passed to saveSxh.
     */
    val zqId by lazy { arguments?.getString("zqid") ?: "" }

    /**
     * Department names of indexData joined by " > ", root first. For example, opening B under root
     * A gives "A > B". Each breadcrumb handler rebuilds it from indexData.
     */
    var indicator: String = ""

    /**
     * Entry 0 is the root from mUnitList and the last entry is the department whose people are
     * shown. The breadcrumb handlers index into positions 1 to 3, so they rely on this order.
     */
    val indexData: MutableList<BaseJgxxBean> = mutableListOf()

    /**
     * Used only to save the notice text through saveSxh and to report that save through mSxhState.
     */
    val caseDetailsViewModel: CaseDetailsV2ViewModel by viewModels()

    private var clickPosition = -1

    private var selectName: String? = null

    /**
     * selectId, selectPhone and selectPerson are kept index-aligned: entry i of each belongs to
     * the same person. They are never cleared on navigation, so a selection made in one department
     * stays when another is opened.
     */
    var selectPhone: MutableList<String> = mutableListOf()

    var selectId: MutableList<String> = mutableListOf()

    var selectPerson: MutableList<PersonnelBean> = mutableListOf()

    /**
     * 群呼通报的记录内容
     */
    var qhtbSxh: String = ""

    /**
     * Supplies the department tree, the people per department, chat sessions and the group-call
     * insert. Each result comes back through the LiveData observed in initData.
     */
    val viewModel: PersonAddressBookViewModel by viewModels()

    /**
     * Lazy because it needs requireContext(). It is shown before each query and dismissed when
     * mRequestEnd fires.
     */
    val mLoadingPopupView: LoadingPopupView by lazy { XPopup.Builder(requireContext()).asLoading("请稍候") }

    override fun initView() {
        requireView().findViewById<Toolbar>(R.id.title_toolbar).setTitle("")
        requireView().findViewById<Toolbar>(R.id.title_toolbar).setNavigationIcon(R.mipmap.icon_back_white)
        requireView().findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { requireActivity().finish() }
        requireView().findViewById<RecyclerView>(R.id.rvUnit).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvUnit).adapter = mUnitAdapter
        requireView().findViewById<RecyclerView>(R.id.rvPeople).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvPeople).adapter = mPeopleAdapter
        // The search icon is shown only when FunConfigConstant.QYZNZH is true.
        if(!FunConfigConstant.QYZNZH){
            requireView().findViewById<ImageView>(R.id.iv_menu).visibility = View.GONE
        }else{
            requireView().findViewById<ImageView>(R.id.iv_menu).visibility = View.VISIBLE
        }

        requireView().findViewById<ImageView>(R.id.iv_menu).setOnClickListener {
            // Searches within the department now shown, which is the last path entry. It is ""
            // before mUnitList has delivered the root.
            val deptid = if(indexData.size > 0){
                indexData[indexData.size-1].id
            }else{
                ""
            }
            startActivity(Intent(requireContext(),SearchAddressBookActivity::class.java).putExtra("deptId",deptid))
        }

        requireView().findViewById<RadiusTextView>(R.id.rtv_qhtb).setOnClickListener {
            // With nothing selected no popup opens, so the popup callback always has at least one
            // number.
            if(selectPhone.size == 0) {
                EasyToast.DEFAULT.show("未选择人员,不可进行群呼通报")
                return@setOnClickListener
            }
            XPopup.Builder(requireContext()).asCustom(QhtbPopupView({ msg, sms, call ->
                hideInput()
                hideSoftKeyboard(requireActivity(),requireView().findViewById<RadiusTextView>(R.id.rtv_qhtb))
                // Numbers are joined in selection order with commas between them. For example,
                // ["111","222"] gives "111,222", with no trailing comma.
                var dialNum = ""
                selectPhone.forEachIndexed { index, s ->
                    dialNum+=s
                    if(index != selectPhone.size - 1){
                        dialNum+=","
                    }
                }
                val realName: StringBuilder = StringBuilder()
                val params:HashMap<String,Any> = HashMap()
                val dhhmList = ArrayList<HashMap<String,String>>()

                // For each selected id, a tzxx map of xm and yddh is added to dhhmList for each
                // person whose id matches.
                selectId.forEach { id ->
                    val tzxx = HashMap<String,String>()
                    // Names are taken from the people selected, in whichever department each was
                    // selected, so realName and tzlist match the numbers dialled through dialNum.
                    selectPerson.forEach {
                        if(id == it.id){
                            realName.append(",")
                            realName.append(it.xm ?: "")
                            tzxx["xsmc"] = it.xm ?: ""
                            tzxx["dhhm"] = it.yddh ?: ""
                            dhhmList.add(tzxx)
                        }
                    }
                }

                // realName starts each name with a comma, so the first character is dropped. For
                // example, ",A,B" becomes "A,B". If no person matched, it stays empty.
                if(realName.isNotEmpty()){
                    realName.deleteCharAt(0)
                }

                val fss = StringBuilder()
                // The value 0 means the option is chosen. Each label is added with a leading "、",
                // and that first separator is cut afterwards. Both options give "短信、TTS", the
                // same methods that are sent under the "DX" and "TTS" keys in tzfss.
                if (sms == 0) {
                    fss.append("、")
                    fss.append("短信")
                }
                if (call == 0) {
                    fss.append("、")
                    fss.append("TTS")
                }
                if (fss.isNotEmpty()) {
                    fss.deleteCharAt(0)
                }

                // Stored now and read later when mQhtbState reports success, so it must be set
                // before qhtbInsert is called.
                qhtbSxh = "群呼通报内容：$msg\n接收人：$realName\n通报方式:$fss"

                // tzfss sends the raw sms and call values from the popup, and category is always
                // 2.
                params["category"] = 2
                params["fsrid"] = viewModel.userEntity.id
                params["content"] = msg
                params["tzfss"] = hashMapOf("TTS" to call,"DX" to sms)
                params["zqid"] = zqId
                params["tzlist"] = dhhmList

                // The outcome arrives through mQhtbState, which starts the save of qhtbSxh.
                viewModel.qhtbInsert(dialNum,msg,params)
            }, requireContext())).show().also { hintPopInput(requireContext(), it) }
        }

    }

    /**
     * Hides the keyboard attached to the given view's window.
     */
    fun hideSoftKeyboard(activity: Activity, view: View) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }


    /**
     * 隐藏软件盘
     */
    fun hideInput() {
        // Hides the keyboard only once the activity's decor view exists, since peekDecorView
        // returns null before it is created. It uses the decor view's window token.
        val im = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v = requireActivity().window.peekDecorView()
        if (v != null) {
            im.hideSoftInputFromWindow(
                requireActivity().window.decorView.windowToken,
                0
            )
        }
    }

    /**
     * Hides the keyboard for the popup's window with HIDE_NOT_ALWAYS. It then sets the activity
     * window's soft input mode to always hidden, and that mode stays on the window after the popup
     * closes.
     */
    fun hintPopInput(context: Context, v: View) {
        val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (im != null) {
            im.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Lists the child departments of the current level. A click drills one level down, extends the
     * path and breadcrumb, and loads that department's people.
     */
    private val mUnitAdapter by lazy {
        object : BaseQuickAdapter<BaseJgxxBean, BaseViewHolder>(R.layout.item_unit_layout) {
            override fun convert(helper: BaseViewHolder, item: BaseJgxxBean) {
                helper.itemView.findViewById<SuperTextView>(R.id.tvUnit).setLeftString(item.dept_name)
                helper.itemView.findViewById<SuperTextView>(R.id.tvUnit).setOnClickListener {
                    // A department with no children hides the unit list, leaving only its people.
                    // Otherwise the list is replaced by its children.
                    if (item.children.isNullOrEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.rvUnit).isVisible = false
                    } else {
                        setNewData(item.children!!.toMutableList())
                    }
                    indexData.add(item)
                    indicator += " > ${item.dept_name}"
                    // The root name always links to clickFirst. Further links are added only for
                    // path sizes 3 and 4, and the last entry, the level now shown, is never
                    // linked. For example, with path A > B > C, A calls clickFirst, B calls
                    // clickSecond and C stays plain.
                    val spannable = SpannableStringUtil(context, indicator)
                        .first("${indexData[0].dept_name}").textColor(R.color.main_color).onClick(requireView().findViewById(
                        R.id.tvIndicator
                    )){
                        clickFirst()
                    }
                    if (indexData.size == 3) {
                        spannable.first("${indexData[1].dept_name}").textColor(R.color.main_color).onClick(requireView().findViewById(
                            R.id.tvIndicator
                        )){
                            clickSecond()
                        }
                    } else if (indexData.size == 4) {
                        spannable.first("${indexData[1].dept_name}").textColor(R.color.main_color).onClick(requireView().findViewById(
                            R.id.tvIndicator
                        )){
                            clickSecond()
                        }
                        spannable.first("${indexData[2].dept_name}").textColor(R.color.main_color).onClick(requireView().findViewById(
                            R.id.tvIndicator
                        )){
                            clickThird()
                        }
                    }
                    requireView().findViewById<TextView>(R.id.tvIndicator).text = spannable
                    requireView().findViewById<RecyclerView>(R.id.rvPeople).isVisible = true
                    // The list is emptied and the loader shown before querying. The item is
                    // already last in indexData, so the mUnitPerson observer caches the result on
                    // it.
                    mPeopleAdapter.replaceData(mutableListOf())
                    mPeopleAdapter.setEmptyView(EmptyView(context))
                    mLoadingPopupView.show()
                    viewModel.queryPersonList(item.id!!)
                }
            }
        }
    }

    private val mPeopleAdapter by lazy {
        object : BaseQuickAdapter<PersonnelBean, BaseViewHolder>(R.layout.item_person_info){
            override fun convert(helper: BaseViewHolder, item: PersonnelBean) {
                // Missing values show "无". The chat button is hidden for people without a userid
                // and for the logged-in user. Otherwise it calls creatChatSession.
                helper.getView<SuperTextView>(R.id.stvPeople).setCenterString(item.xm ?: "无")
                    .setCenterBottomString(if (item.yddh.isNullOrEmpty()) "无" else item.yddh)
                if (item.userid.isNullOrEmpty() || viewModel.userEntity.id == item.userid) {
                    helper.setGone(R.id.btnChat, true)
                }else{
                    helper.setVisible(R.id.btnChat,true)
                    helper.itemView.findViewById<Button>(R.id.btnChat).setOnClickListener {
                        viewModel.creatChatSession(item)
                    }
                }
                // The badge shows the last two characters of xm, so "ABCD" becomes "CD", and a
                // name of one or two characters is shown whole. An empty xm makes it INVISIBLE,
                // which keeps its space in the row.
                if (item.xm.isNullOrEmpty()) {
                    helper.itemView.findViewById<SuperButton>(R.id.stvName).visibility = View.INVISIBLE
                } else {
                    if (item.xm!!.length <= 2) {
                        helper.itemView.findViewById<SuperButton>(R.id.stvName).text = item.xm
                    } else if (item.xm!!.length > 2) {
                        helper.itemView.findViewById<SuperButton>(R.id.stvName).text =
                            item.xm!!.substring(item.xm!!.length - 2)
                    }
                    helper.itemView.findViewById<SuperButton>(R.id.stvName).visibility = View.VISIBLE
                }
                // The call button exists only with a yddh, and a confirm popup comes before
                // PhoneUtils.callPhone.
                if (item.yddh.isNullOrEmpty()) {
                    helper.itemView.findViewById<Button>(R.id.btnCall).visibility = View.GONE
                } else {
                    helper.itemView.findViewById<Button>(R.id.btnCall).visibility = View.VISIBLE
                    helper.itemView.findViewById<Button>(R.id.btnCall).setOnClickListener {
                        XPopup.Builder(context).asConfirm("温馨提示", "确认是否拨打联系电话？") { PhoneUtils.callPhone(context, item.yddh) }
                            .show()
                    }
                }

                val cbEquipment = helper.getView<CheckBox>(R.id.cb_equipment)
                // The checkbox is set from selectId rather than from the view, so recycled rows
                // and revisited departments show the earlier selection.
                cbEquipment.isChecked = isJudgeSelectPhont(item.id ?: "")
                helper.getView<LinearLayout>(R.id.ll_item).setOnClickListener {
                    // Without a yddh a person cannot be selected, so every selected id has a
                    // number in selectPhone.
                    if(item.yddh.isNullOrEmpty()){
                        EasyToast.DEFAULT.show("电话号码为空，不可选择")
                        return@setOnClickListener
                    }

                    // The box is flipped first, and its new state then decides whether to add to
                    // or remove from the three lists.
                    cbEquipment.isChecked = !cbEquipment.isChecked

                    if (cbEquipment.isChecked) {
                        selectId.add(item.id ?: "")
                        selectPhone.add(item.yddh!!)
                        selectPerson.add(item)
                    } else {
                        // The phone and the person are removed first, using the index found in
                        // selectId. The lists must stay index-aligned, so selectPhone[i] is the
                        // number of selectId[i]. Removing the id first would look up the index
                        // after the id is gone, get -1, and throw.
                        selectPhone.removeAt(selectId.indexOf(item.id ?: ""))
                        selectPerson.removeAt(selectId.indexOf(item.id ?: ""))
                        selectId.removeAt(selectId.indexOf(item.id ?: ""))
                    }
                }

                // Only the row click changes the box. A direct tap on the checkbox would change it
                // without updating the lists.
                cbEquipment.isClickable = false
            }

        }
    }

    /**
     * 判断该人员是否已被选中
     */
    private fun isJudgeSelectPhont(id:String): Boolean {
        // This is a linear search. Null ids are stored as "", so all of them count as one id.
        return selectId.indexOf(id) != -1
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
       return R.layout.fragment_qhtb_txl
    }

    companion object{
        /**
         * Use this instead of a constructor so "zqid" survives fragment recreation via the
         * arguments bundle.
         */
        fun newInstance(zqid:String):QhtbTxlFragment{
            val fragment=QhtbTxlFragment()
            val bundle= Bundle()
            bundle.putString("zqid",zqid)
            fragment.arguments=bundle
            return fragment
        }
    }

    /**
     * Loading is shown for the first department query. All observers are tied to the fragment's
     * lifecycle.
     */
    override fun initData() {
        super.initData()
        mLoadingPopupView.show()
        viewModel.queryDeptList()
        viewModel.mUnitPerson.observe(this, Observer {
            // The people result is cached on the deepest level in indexData. clickSecond and
            // clickThird reuse this cache, so the list must already hold the level being queried
            // before the result arrives. Each result replaces the cache, so a level opened again
            // keeps its people once. A re-created fragment gets the kept view
            // model's last result before any level is in indexData; that result is skipped, and
            // mUnitList queries the root's people again.
            if (indexData.isEmpty()) return@Observer
            if (indexData.last().childrenPerson == null) {
                indexData.last().childrenPerson = mutableListOf()
            }
            // A null result leaves an empty list cached. clickSecond and clickThird then treat the
            // level as loaded and show no people instead of querying again.
            if (it != null) {
                indexData.last().childrenPerson = it
                mPeopleAdapter.replaceData(it.toMutableList())
            }
        })

        viewModel.mUnitList.observe(this, Observer {
            // Only the first element is used, as the root. Its children fill the unit list, it
            // becomes indexData[0] and the indicator, and its people are queried. clickFirst reads
            // the root back from mUnitList.value.
            mUnitAdapter.setNewData(it.first().children?.toMutableList())
            indicator = it.first().dept_name!!
            indexData.add(it.first())
            requireView().findViewById<TextView>(R.id.tvIndicator).text = indicator
            viewModel.queryPersonList(indexData.first().id!!)
        })

        viewModel.groupInfoResult.observe(this, { data ->
            val intent = Intent(requireContext(), ChatRoomActivity::class.java)
            // Opens a P2P chat room with the id returned by the view model, using selectName as
            // the room name.
            intent.putExtra("CHAT_ROOM_NAME", selectName)
            intent.putExtra("CHAT_ROOM_ID", data.id)
            intent.putExtra("CHAT_ROOM_DISASTER_ID", "")
            intent.putExtra("addressBook", "1")
            intent.putExtra("CHAT_ROOM_TYPE", SessionTypeEnum.P2P)
            startActivity(intent)
        })

        viewModel.mRequestEnd.observe(this){
            mLoadingPopupView.dismiss()
        }

        viewModel.mSessionPerson.observe(this){

        }

        viewModel.mSession.observe(this){
            EditMsgActivity.start(it,requireActivity())
        }

        caseDetailsViewModel.mSxhState.observe(this){
            if(it){
                // This is the last step of the send chain: qhtbInsert, then mQhtbState true, then
                // saveSxh, then mSxhState true, then this alert.
                AlertDialogUtil.alertTips(requireContext(), "温馨提示", "群呼通报发送成功", { }, {})
            }
        }

        viewModel.mQhtbState.observe(this){
            if(it){
                // Saves the notice text built when the popup was sent, passing null and false as
                // the last two arguments.
                caseDetailsViewModel.saveSxh(zqId, qhtbSxh, null, false)
            }
        }
    }

    /**
     * 第一个指示器清空除第一个以外的所有选项
     */
    private fun clickFirst() {
        // Cuts the path back to the root, shows both lists, and reloads the root's children from
        // mUnitList. The root's people are always queried again rather than taken from the cache.
        indicator = "${indexData[0].dept_name}"
        val tempRootData = indexData.first()
        indexData.clear()
        indexData.add(tempRootData)
        requireView().findViewById<TextView>(R.id.tvIndicator).text = indicator
        requireView().findViewById<RecyclerView>(R.id.rvPeople).isVisible = true
        requireView().findViewById<RecyclerView>(R.id.rvUnit).isVisible = true
        mUnitAdapter.setNewData(viewModel.mUnitList.value!!.first().children!!.toMutableList())
        viewModel.queryPersonList(viewModel.mUnitList.value!!.first().id!!)
    }

    /**
     * 第二个指示器 清空下级所有选项
     */
    private fun clickSecond() {
        // Trims the path to the root and level 1. Index 3 is removed before index 2 so that both
        // indices stay valid. For example, [A,B,C,D] becomes [A,B,C] and then [A,B]. Cached people
        // of level 1 are reused, and a query runs only if none are cached.
        mUnitAdapter.setNewData(indexData[1].children!!.toMutableList())
        if (indexData.size > 3) {
            indexData.removeAt(3)
        }
        indexData.removeAt(2)
        requireView().findViewById<RecyclerView>(R.id.rvUnit).isVisible = true
        indicator = "${indexData[0].dept_name} > ${indexData[1].dept_name}"
        val spannable = SpannableStringUtil(requireContext(), indicator)
            .first("${indexData[0].dept_name}").textColor(R.color.main_color).onClick(requireView().findViewById(R.id.tvIndicator)){
            clickFirst()
        }
        requireView().findViewById<TextView>(R.id.tvIndicator).text = spannable
        if (indexData[1].childrenPerson != null) {
            mPeopleAdapter.replaceData(indexData[1].childrenPerson!!.toMutableList())
        } else {
            mPeopleAdapter.replaceData(mutableListOf())
            mPeopleAdapter.setEmptyView(EmptyView(requireContext()))
            mLoadingPopupView.show()
            viewModel.queryPersonList(indexData[1].id!!)
        }
    }

    /**
     * 第三个指示器清空下级所有选项
     */
    private fun clickThird() {
        // Linked only when the path holds four entries, so removing index 3 leaves [A,B,C]. Level
        // 2's children and any cached people are then shown again.
        mUnitAdapter.setNewData(indexData[2].children!!.toMutableList())
        indexData.removeAt(3)
        requireView().findViewById<RecyclerView>(R.id.rvUnit).isVisible = true
        indicator = "${indexData[0].dept_name} > ${indexData[1].dept_name} > ${indexData[2].dept_name}"
        val spannable = SpannableStringUtil(requireContext(), indicator)
            .first("${indexData[0].dept_name}").textColor(R.color.main_color).onClick(requireView().findViewById(R.id.tvIndicator)){
                clickFirst()
            }
            .first("${indexData[1].dept_name}").textColor(R.color.main_color).onClick(requireView().findViewById(R.id.tvIndicator)){
                clickSecond()
            }
        requireView().findViewById<TextView>(R.id.tvIndicator).text = spannable
        if (indexData[2].childrenPerson != null) {
            mPeopleAdapter.replaceData(indexData[2].childrenPerson!!.toMutableList())
        } else {
            mPeopleAdapter.replaceData(mutableListOf())
            mPeopleAdapter.setEmptyView(EmptyView(requireContext()))
            mLoadingPopupView.show()
            viewModel.queryPersonList(indexData[2].id!!)
        }
    }

}
