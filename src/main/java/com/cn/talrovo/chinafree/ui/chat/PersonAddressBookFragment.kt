/*
 * Shows a department tree and the people in each department, lets the user drill into departments,
 * select people who have phone numbers, and send a group call notice to them. initData starts the
 * department query. The first mUnitList result becomes the root of indexData, the breadcrumb
 * stack, and triggers a person query. Its mUnitPerson result fills mPeopleAdapter and is cached on
 * the last breadcrumb entry. Tapping a department pushes it onto indexData and rebuilds the
 * clickable breadcrumb in tvIndicator, while clickFirst, clickSecond and clickThird pop back to a
 * level. Selections live in the parallel lists selectId, selectPhone and selectPerson, which
 * rtv_qhtb reads to build the notice request.
 */
package com.cn.talrovo.chinafree.ui.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.LinearLayout

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.chat.fragment.PersonAddressBookViewModel
import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.cn.talrovo.chinafree.widget.BeizhuPopupView
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.enums.SessionTypeEnum
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.util.SpannableStringUtil

import kotlinx.android.synthetic.main.fragment_person_address_book.*
import kotlinx.android.synthetic.main.item_person_info.view.*
import kotlinx.android.synthetic.main.item_unit_layout.view.*

class PersonAddressBookFragment : CoreBaseFragment() {

    // Scoped to this fragment; all its LiveData are observed in initData.
    val viewModel by viewModels<PersonAddressBookViewModel>()
    // Breadcrumb text: department names from indexData joined by " > ", rebuilt on every
    // drill-down or pop.
    internal var indicator: String = ""

    private var selectName:String? = null //选中的人的姓名
    // Breadcrumb stack, where index 0 is the root department from mUnitList and each later entry
    // is a department tapped below the previous one; the link-building code handles up to four
    // entries, and clickSecond/clickThird read positions 1 and 2.
    internal val indexData = mutableListOf<BaseJgxxBean>()
    private var clickPosition = -1
    //选中的人员电话
    internal var selectPhone = ArrayList<String>()
    //选中的人员id
    internal var selectId = ArrayList<String>()
    //选中的人员
    internal var selectPerson = ArrayList<PersonnelBean>()

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_person_address_book

    companion object{
        /**
         * initView reads only isHomePage from these arguments, to decide whether the toolbar gets
         * a back arrow.
         */
        fun newInstance(type:String = "",isHomePage:Boolean = false):PersonAddressBookFragment {
            val instance = PersonAddressBookFragment()
            val bundle = Bundle()
            bundle.putString("type",type)
            bundle.putBoolean("isHomePage",isHomePage)
            instance.arguments = bundle
            return instance
        }
    }

    override fun initView() {
        title_toolbar.title = ""

        // With no arguments or isHomePage false, the toolbar shows a back icon that finishes the
        // host activity; on the home page there is no back navigation.
        if (arguments == null || arguments!!.getBoolean("isHomePage",false) == false){
            title_toolbar.run {
                setNavigationIcon(R.mipmap.icon_back_white)
                setNavigationOnClickListener {
                    requireActivity().finish()
                }
            }
        }

        rvUnit.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mUnitAdapter
        }
        rvPeople.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mPeopleAdapter
        }
        //通讯录里面的菜单隐藏
        if (!FunConfigConstant.QYZNZH){
            iv_menu.visibility = View.GONE
        }else{
            iv_menu.visibility = View.VISIBLE
        }
        iv_menu.setOnClickListener {
            var mDeptId:String? = ""
            // The search is scoped to the deepest department in the breadcrumb; before any
            // department has been pushed, mDeptId keeps its initial value.
            if (indexData.size>0) {
                mDeptId = indexData[indexData.size - 1].id
            }
            startActivity(Intent(requireContext(),SearchAddressBookActivity::class.java).putExtra("deptId",mDeptId))
        }
        rtv_qhtb.setOnClickListener {
            //群轰提报
            if (selectPhone.size==0){
                EasyToast.DEFAULT.show("未选择人员,不可进行群呼通报")
            }else{
                // The popup's callback receives the entered text as it, which becomes both the
                // content field and the second argument of qhtbInsert.
                XPopup.Builder(requireContext()).asCustom(BeizhuPopupView({
                    //确认提交dailog
                    hideInput()
                    //隐藏软键盘
                    hideSoftKeyboard(requireActivity(),rtv_qhtb)
                    var phoneNumber =""
                    // Joins the numbers with commas and no trailing comma, so ["111","222"] gives
                    // "111,222".
                    selectPhone.forEachIndexed { index, s ->
                        phoneNumber += s
                        if (index != selectPhone.size-1){
                            phoneNumber += ","
                        }
                    }
                    // Builds one name/number map for each selected id, in selection order, with
                    // the name under xsmc and the mobile under dhhm, and null values replaced by
                    // blanks.
                    val personInfo:HashMap<String,Any> = HashMap()
                    val personList = ArrayList<Any>()
                    //对应名字的电话
                    for (id in selectId){
                        val map = HashMap<String, Any>()
                        for (personnelBean in selectPerson) {
                            if (id == personnelBean.id){
                                val xm = personnelBean.xm ?: ""
                                map["xsmc"] = xm
                                val yddh = personnelBean.yddh ?: ""
                                map["dhhm"] = yddh
                                personList.add(map)
                            }
                        }
                    }
                    // Request body for qhtbInsert: fsrid is the current user's id and tzlist
                    // carries the entries built above.
                    val data = HashMap<String,Any>()
                    data["category"] = 2
                    data["fsrid"] = viewModel.userEntity.id
                    data["content"] = it//内容为输入内容
                    data["tzfss"] = hashMapOf(Pair("TTS",0),Pair("DX",0))
                    data["zqid"] = "static"
                    data["tzlist"] = personList
                    viewModel.qhtbInsert(phoneNumber,it,data)
                },requireContext())).show().run {
                    hintPopInput(requireContext(),this)
                }

            }
        }
    }


    /**
     * 发送群呼通报,隐藏软键盘
     *
     * @param activity
     * @param view
     */
    fun hideSoftKeyboard(activity: Activity, view: View) {
        val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun hideInput() {
        val mActivity = requireActivity()
        val imm = mActivity.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Hides the keyboard using the window's decor token, so it works whichever field has
        // focus.
        val v: View = mActivity.window.peekDecorView()
        if (null != v) {
            imm.hideSoftInputFromWindow(
                mActivity.window.decorView.windowToken, 0
            )
        }
    }

    fun hintPopInput(context: Context,v :View){
        //隐藏输入法
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS leaves a keyboard that the user opened explicitly.
        imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN stops the keyboard from reappearing when the window
        // regains focus.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun initData() {
        super.initData()
        // The loading popup is dismissed by the mRequestEnd observer below.
        mLoadingPopupView.show()
        viewModel.queryDeptList()
        // People always belong to the deepest department, so the result is cached on
        // indexData.last(), and clickSecond/clickThird can reuse it without a query; a null result
        // caches an empty list and leaves the adapter unchanged.
        viewModel.mUnitPerson.observe(this, Observer {
            if (indexData.last().childrenPerson == null) {
                indexData.last().childrenPerson = arrayListOf()
            }
            it?.let { persons ->
                indexData.last().childrenPerson = persons
                mPeopleAdapter.replaceData(persons.toMutableList())
            }
        })
        // Only the first department of the list is used, as the root: its children fill the unit
        // list, its name starts the breadcrumb, it is pushed onto indexData, and its people are
        // queried.
        viewModel.mUnitList.observe(this, Observer<List<BaseJgxxBean>> { it ->
            mUnitAdapter.setNewData(it.first().children?.toMutableList())
            setUnitShow()
            indicator = it.first().dept_name
            indexData.add(it.first())
            tvIndicator.text = indicator
            viewModel.queryPersonList(indexData.first().id)
        })
        // Opens a P2P chat room using the returned id, titled with selectName.
        viewModel.groupInfoResult.observe(this, Observer {
            val intent = Intent(requireContext(), ChatRoomActivity::class.java)
            intent.putExtra("CHAT_ROOM_NAME", selectName)
            intent.putExtra("CHAT_ROOM_ID", it.id)
            intent.putExtra("CHAT_ROOM_DISASTER_ID", "")
            intent.putExtra("addressBook","1")
            intent.putExtra(
                "CHAT_ROOM_TYPE",
                SessionTypeEnum.P2P
            )
            startActivity(intent)
        })
        // Any request end dismisses the shared loading popup, whichever query showed it.
        viewModel.mRequestEnd.observe(this, Observer { mLoadingPopupView.dismiss() })
        viewModel.mSessionPerson.observe(this,PersonSessionObserver)
        viewModel.mSession.observe(this, Observer {
            EditMsgActivity.start(it,requireContext())
        })
    }

    // A single loading popup, created on first use and shared by every query in this fragment.
    internal val mLoadingPopupView: LoadingPopupView by lazy {
        return@lazy XPopup.Builder(requireContext()).asLoading("请稍候")
    }

    // Department rows; tapping a row drills into that department.
    private val mUnitAdapter: BaseQuickAdapter<BaseJgxxBean, BaseViewHolder> by lazy {
        return@lazy object : BaseQuickAdapter<BaseJgxxBean, BaseViewHolder>(R.layout.item_unit_layout) {
            override fun convert(helper: BaseViewHolder, item: BaseJgxxBean) {
                helper.itemView.tvUnit.setLeftString(item.dept_name)
                helper.itemView.tvUnit.setOnClickListener {

                    // For a leaf department, the unit list is hidden but keeps its old rows;
                    // otherwise the adapter's rows become that department's children.
                    if (item.children.isNullOrEmpty()) {
                        rvUnit.visibility = View.GONE
                    } else {
                        setNewData(item.children!!.toMutableList())
                    }
                    indexData.add(item)
                    indicator = "$indicator > ${item.dept_name}"
                    // The breadcrumb is rebuilt from scratch. The root name always links to
                    // clickFirst, and the middle names link at sizes 3 and 4, while the current
                    // department stays plain. Example: tapping B under root A, then C, gives size
                    // 3 and "A > B > C", with A and B as links.
                    val mSpannableStringUtil = SpannableStringUtil(context, indicator)
                        .first(indexData[0].dept_name).textColor(R.color.main_color).onClick(tvIndicator){
                            clickFirst()
                        }
                    // Size 2 needs no link beyond the root, and sizes above 4 get no further
                    // links.
                    when(indexData.size){
                        3 -> {
                            mSpannableStringUtil.first(indexData [1].dept_name)
                                .textColor(R.color.main_color).onClick(tvIndicator) {
                                    clickSecond()
                                }
                        }
                        4 -> {
                            mSpannableStringUtil.first(indexData [1].dept_name)
                                .textColor(R.color.main_color).onClick(tvIndicator) {
                                    clickSecond()
                                }
                            mSpannableStringUtil.first(indexData [2].dept_name)
                                .textColor(R.color.main_color).onClick(tvIndicator) {
                                    clickThird()
                                }
                        }
                    }
                        tvIndicator.text = mSpannableStringUtil
                    // The list is cleared and shows EmptyView while this department's people load;
                    // the mUnitPerson observer then fills it and caches the result on this item,
                    // now indexData.last().
                    rvPeople.visibility = View.VISIBLE
                    mPeopleAdapter.replaceData(arrayListOf())
                    mPeopleAdapter.setEmptyView((EmptyView(context)))
                    mLoadingPopupView.show()
                    viewModel.queryPersonList(item.id)
                }
            }
        }
    }

    // Person rows, with chat, call and selection controls.
    internal val mPeopleAdapter: BaseQuickAdapter<PersonnelBean, BaseViewHolder> by lazy {
        return@lazy object : BaseQuickAdapter<PersonnelBean, BaseViewHolder>(R.layout.item_person_info) {
            override fun convert(helper: BaseViewHolder, item: PersonnelBean) {
                helper.getView<SuperTextView>(R.id.stvPeople).setCenterString(item.xm
                        ?: "无").setCenterBottomString(
                        if (item.yddh.isNullOrEmpty())
                            "无"
                        else
                            item.yddh
                )
                // The chat button appears only for people whose user id is present and differs
                // from the current user's.
                if (!item.userid.isNullOrEmpty() && viewModel.userEntity.id != item.userid)
                    helper.setVisible(com.cn.talrovo.chinafree.yyjc.R.id.btnChat, true).itemView.btnChat.setOnClickListener {
                        viewModel.creatChatSession(item)
                    }
                else
                    helper.setGone(com.cn.talrovo.chinafree.yyjc.R.id.btnChat, true)

                if (item.xm.isNullOrEmpty()) {
                    helper.itemView.stvName.visibility = View.INVISIBLE
                } else {
                    // The avatar shows at most the last two characters, so a three-character name
                    // like "ABC" shows "BC".
                    if (item.xm!!.length <= 2)
                        helper.itemView.stvName.text = item.xm
                    else if (item.xm!!.length > 2)
                        helper.itemView.stvName.text = item.xm!!.substring(item.xm!!.length - 2)
                    helper.itemView.stvName.visibility = View.VISIBLE
                }

                // The call button exists only when a mobile number is present and asks for
                // confirmation before dialing.
                if (item.yddh.isNullOrEmpty()) {
                    helper.itemView.btnCall.visibility = View.GONE
                } else {
                    helper.itemView.btnCall.visibility = View.VISIBLE
                    helper.itemView.btnCall.setOnClickListener {
                        XPopup.Builder(context)
                            .asConfirm("温馨提示","确认是否拨打联系电话？"){
                                PhoneUtils.callPhone(context,item.yddh)
                            }.show()
                    }
                }
                // This local selectPhone is the row's CheckBox and shadows the fragment's list,
                // which is why the lists below are qualified with this@PersonAddressBookFragment.
                val selectPhone = helper.getView<CheckBox>(R.id.cb_equipment)
                // Rows are recycled, so the checked state is restored from selectId on every bind.
                selectPhone.isChecked = isJudgeSelectPhont(item.id ?: "")
                val ll_info = helper.getView<LinearLayout>(R.id.ll_item)
                // The box toggles first, and its new state decides add or remove. Each add appends
                // to all three lists, so selectId[i], selectPhone[i] and selectPerson[i] describe
                // one person.
                ll_info.setOnClickListener {
                    //如果有电话号码的是允许添加到电话中的,否则不做操作,
                    selectPhone.isChecked = !selectPhone.isChecked
                    if (item.yddh.isNullOrEmpty()){
                        EasyToast.DEFAULT.show("电话号码为空，不可选择")
                    }else{
                        if (selectPhone.isChecked){
                            selectId.add(item.id ?: "")
                            this@PersonAddressBookFragment.selectPhone.add(item.yddh!!)
                            selectPerson.add(item)
                        } else {
                            // The phone and the person are removed by the id's index in selectId, and
                            // this has to happen before that id is removed, since the index is taken
                            // from the same list.
                            this@PersonAddressBookFragment.selectPhone.removeAt(this@PersonAddressBookFragment.selectId.indexOf(item.id ?: ""))
                            selectPerson.removeAt(this@PersonAddressBookFragment.selectId.indexOf(item.id ?: ""))
                            this@PersonAddressBookFragment.selectId.removeAt(this@PersonAddressBookFragment.selectId.indexOf(item.id ?: ""))
                        }
                    }
                }
                // The CheckBox ignores direct taps, so the ll_item row is its only toggle.
                selectPhone.isClickable = false
            }
        }
    }
    /**
     * 判断当前数据之前是否选中过
     */
    internal fun isJudgeSelectPhont (id: String):Boolean{
        // True when the id is already in selectId.
        if (selectId.indexOf(id) != -1){
            return true
        }else{
            return false
        }
    }

    // Pops back to the root. indexData keeps only its first entry, the unit list is reset to the
    // root's children, and the root's people are queried again instead of read from
    // childrenPerson.
    internal fun clickFirst() {
        indicator = indexData[0].dept_name
        val bean = indexData.first()
        indexData.clear()
        indexData.add(bean)
        tvIndicator.text = indicator
        rvPeople.visibility = View.VISIBLE
        // The !! calls depend on mUnitList already holding a value; the root link exists only
        // after that list arrived.
        mUnitAdapter.setNewData(viewModel.mUnitList.value!!.first().children!!.toMutableList())
        rvUnit.visibility = View.VISIBLE
        setUnitShow()
        viewModel.queryPersonList(viewModel.mUnitList.value!!.first().id)
    }

    // Pops to the second level. Units become indexData[1]'s children, and people come from
    // indexData[1]'s cache or a new query. This link exists only when indexData has size 3 or 4.
    internal fun clickSecond() {
        mUnitAdapter.setNewData(indexData[1].children!!.toMutableList())
        setUnitShow()
        // Index 3 is removed before index 2, so that index 2 still points at the third entry.
        if (indexData.size > 3)
            indexData.removeAt(3)
        indexData.removeAt(2)
        rvUnit.visibility = View.VISIBLE
        indicator = indexData[0].dept_name + " > " + indexData[1].dept_name
        val  mSpannablString  = SpannableStringUtil(requireContext(),indicator).first(indexData [0].dept_name)
                .textColor(R.color.main_color).onClick(tvIndicator){
                    clickFirst()
                }
        tvIndicator.text = mSpannablString
        // A cached list from an earlier visit avoids another request and loading popup.
        if (indexData[1].childrenPerson != null)
            mPeopleAdapter.replaceData(indexData[1].childrenPerson!!.toMutableList())
        else {
            mPeopleAdapter.replaceData(arrayListOf())
            mPeopleAdapter.setEmptyView(EmptyView(requireContext()))
            mLoadingPopupView.show()
            viewModel.queryPersonList(indexData[1].id)
        }
    }

    // Pops from four entries to three, and is linked only at size 4, so removeAt(3) always finds
    // an element; the first two names stay links and the third is plain.
    internal fun clickThird() {
        mUnitAdapter.setNewData(indexData[2].children!!.toMutableList())
        setUnitShow()
        indexData.removeAt(3)
        rvUnit.visibility = View.VISIBLE
        indicator = indexData[0].dept_name + " > " + indexData[1].dept_name + " > " + indexData[2].dept_name
        val  mSpannablString  = SpannableStringUtil(requireContext(),indicator).first(indexData [0].dept_name)
                .textColor(R.color.main_color).onClick(tvIndicator){
                    clickFirst()
                }.first(indexData [1].dept_name).textColor(R.color.main_color)
                .onClick(tvIndicator){
                    clickSecond()
                }
        tvIndicator.text = mSpannablString
        if (indexData[2].childrenPerson != null)
            mPeopleAdapter.replaceData(indexData[2].childrenPerson!!.toMutableList())
        else {
            mPeopleAdapter.replaceData(arrayListOf())
            mPeopleAdapter.setEmptyView(EmptyView(requireContext()))
            mLoadingPopupView.show()
            viewModel.queryPersonList(indexData[2].id)
        }
    }

    // Hides the unit list whenever the adapter holds no departments.
    fun setUnitShow() {
        rvUnit.visibility = if (mUnitAdapter.data.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

}
