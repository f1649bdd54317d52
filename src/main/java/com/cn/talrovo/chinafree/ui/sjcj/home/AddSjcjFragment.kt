/*
 * Drives a form fragment that loads a layer's field list through AddSjcjViewModel, shows it in a
 * RecyclerView, and turns the edited field tree into the view model's submitMap for saving.
 * Loading takes one of two paths: refreshData leads to the layer-list observer, which picks the
 * layer with code SY_XHS and requests its fields, while resetInitData requests fields directly
 * with a record id. In both cases the field-list observer then sets the title and fills the
 * adapter. RxBus events for image results, value changes, item picks and map picks act on the
 * adapter's data and are ignored while intentFlag is 2. The adapter's field beans are the shared
 * state: the map picker writes into them and submitData reads them back.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aries.library.fast.util.ToastUtil
import com.aries.ui.widget.progress.UIProgressView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentAddSjcjBinding
import com.cn.talrovo.chinafree.event.FragmentActivityResultEvent
import com.cn.talrovo.chinafree.event.InputItemChooseDataEvent
import com.cn.talrovo.chinafree.event.PickerLatLngEvent
import com.cn.talrovo.chinafree.event.SjcjAddDataChangeEvent
import com.cn.talrovo.chinafree.ui.plotting.PickerLatLngMapActivity
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcFieldBean
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.cn.talrovo.chinafree.utils.StringUtils
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.event.RxBus

class AddSjcjFragment : CoreBaseFragment() {

    /**
     * Read from arguments in initParam and replaced by resetInitData; 2 hides the title bar and
     * submit button and turns every RxBus handler in initData into a no-op.
     */
    internal var intentFlag = 0 //0 新增，1 编辑，2 查看

    val BOTTOM_SHEET_HALF_EXPANDED_RATIO: Float = 0.45F
    internal lateinit var mVB: FragmentAddSjcjBinding
    internal val mVM by viewModels<AddSjcjViewModel>()
    internal lateinit var uiProgressView: UIProgressView
    //默认采集类型数据
    internal var currentAddTctb = ""
    /**
     * Holds a copy of the latest non-empty layer list; an empty list from the view model leaves it
     * unchanged.
     */
    internal var tctbList = mutableListOf<SjcjTcBean>()

    /**
     * Request code for the image picker; dealActivityResult only reacts to results carrying this
     * code.
     */
    val REQUESTCODE_SELECTED_IMAGE = 8888

    var currentTpAdapter: BaseQuickAdapter<SjcjTcFieldBean, BaseViewHolder>? = null
    /**
     * Field whose image is being picked; its itemName, or else its about text, names the upload in
     * the progress message.
     */
    var currentSjcjTcFieldBean: SjcjTcFieldBean? = null

    /**
     * Record id, layer id and layer code set by resetInitData and passed to getSjcjGetLayerField
     * to load an existing record.
     */
    private var detailId = ""
    private var detailLayerId = ""
    private var detailLayerCode = ""

    companion object {
        /**
         * Stores intentFlag in the arguments so initParam can read it back, including after the
         * fragment is recreated.
         */
        fun newInstance(intentFlag: Int = 0): AddSjcjFragment {
            val fragment = AddSjcjFragment()
            val args = Bundle()
            args.putInt("intentFlag", intentFlag)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Built on first use, in initView, by calling the factory with this fragment.
     */
    private val mAdapter by lazy(AddSjcjFragmentAdapterFactory(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds before calling super so mVB exists for any setup the base class runs from
        // onViewCreated.
        mVB = FragmentAddSjcjBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_add_sjcj
    }

    override fun initParam() {
        super.initParam()
        intentFlag = arguments?.getInt("intentFlag", 0) ?: 0
    }

    override fun initView() {
        mVB.llTitle.setOnClickListener(EmptyClickListener)
        mVB.ivClose.setOnClickListener(BackHomeClickListener)

        // 加号布局
        mVB.llAddType.setOnClickListener(TcTypeClickListener(this))

        //底部recyclerView设置
        mVB.rvList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

        // 提交按钮
        mVB.submitSjcjAdd.submit.setOnClickListener {
            SoftKeyboardUtil.hideInput(requireContext())
            submitData()
        }

        // One progress dialog reused for every image upload; loadImageIntoTpAdapter replaces its
        // message each time.
        uiProgressView = UIProgressView(requireContext(), 2).apply {
            setMessage("加载中...")
        }
    }

    override fun initData() {
        super.initData()
        // 查询采集类型列表数据变化监听
        mVM.sjcjTcListData.observe(this) { list ->
            if (list.isNotEmpty()) {
                // Only a non-empty list replaces tctbList and can start a field load; every layer
                // with code SY_XHS sets the label and starts its own request, so with several
                // matches the last one's name and tctb remain.
                tctbList.clear()
                tctbList.addAll(list)
                list.forEach {
                    // 这里只匹配 code==SY_XHS 的数据
                    if (it.code == "SY_XHS") {
                        currentAddTctb = it.tctb ?: ""
                        mVB.tvAddLx.text = it.name ?: ""
                        mVB.llAddType.visibility = View.VISIBLE
                        mVM.getSjcjGetLayerField(it.id ?: "", it.code ?: "")
                    }
                }
            }
            // Runs even for an empty list, so the list hidden by refreshData always comes back.
            mVB.rvList.visibility = View.VISIBLE
        }

        // 查询底部字段列表数据变化监听
        mVM.sjcjTcFieldListData.observe(this) {
            // The title is set before the list so visibility follows intentFlag, including after
            // resetInitData changed it.
            setTitleShow()
            mAdapter.setList(it)
        }

        mVM.saveSuccess.observe(this, BackHomeObserver)

        //拍照返回事件
        RxBus.toObservable(FragmentActivityResultEvent::class.java)
            .subscribe {
                // In view mode picked images are dropped, so the shown record's fields are not
                // changed.
                if(intentFlag != 2) {
                    dealActivityResult(it.requestCode, it.resultCode, it.data)
                }
            }.also { mVM.add(it) }

        // 修改了某个item 的输入值，刷新列表
        RxBus.toObservable(SjcjAddDataChangeEvent::class.java).subscribe {
            if(intentFlag != 2) { mAdapter.notifyDataSetChanged() }
        }.also { mVM.add(it) }

        // 输入项点选事件
        RxBus.toObservable(InputItemChooseDataEvent::class.java)
            .subscribe {
                if(intentFlag != 2) { inputItemChoose(it.option) }
            }.also { mVM.add(it) }

        // 地图点选事件
        RxBus.toObservable(PickerLatLngEvent::class.java)
            .subscribe {
                if(intentFlag != 2) {
                    // The event's address, lon and lat go into every matching field at any depth,
                    // then the whole list is redrawn.
                    val dataList = mAdapter.data
                    setPickerValue(dataList, it)
                    mAdapter.notifyDataSetChanged()
                }
            }.also {
                mVM.add(it)
            }
    }

    fun refreshData() {
        // Hides the list until the layer-list observer receives the new data.
        mVB.rvList.visibility = View.GONE
        mVM.getSjcjGetLayer()
    }

    fun setCurrentLocation(item: PickAddress) {
        // Clears values left from an earlier submit before the new location is stored;
        // dealSubmitData refills the map on the next submit.
        mVM.submitMap.clear()
        mVM.pickAddress = item
    }

    fun dealActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK with non-null data and request code 8888 reach the image upload; anything
        // else returns without touching the progress dialog.
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            when (resultCode) {
                RESULT_OK -> {
                    when (requestCode) {
                        REQUESTCODE_SELECTED_IMAGE -> {
                            loadImageIntoTpAdapter(data)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadImageIntoTpAdapter(data: Intent) {
        // The upload name falls back from itemName to about to a fixed word; e.g. itemName null
        // and about "Front" gives the message "Front上传中...".
        val loadingTitle = StringUtils.getNoNullString(currentSjcjTcFieldBean?.itemName, StringUtils.getNoNullString(currentSjcjTcFieldBean?.about, "图片"))
        // 获取选择的图片
        val mSelected = data.getParcelableArrayListExtra<Media>("select_result")
        if(mSelected != null && mSelected.isNotEmpty()) {
            // Only the first selected item is checked and uploaded; a media type of 3 is rejected
            // with a toast and the dialog is closed.
            if(mSelected[0].mediaType == 3) {
                ToastUtil.show("此处只能选择图片")
                uiProgressView.dismiss()
                return
            }
            // 更新提示
            uiProgressView.setMessage("${loadingTitle}上传中...")
            // Cancelable, so the user can dismiss it before CompressCallback finishes.
            uiProgressView.isCancelable = true
            uiProgressView.show()

            // 压缩图片
            val mPath = mSelected[0].path
            // CompressCallback receives this fragment and the upload name, and takes over once
            // compression finishes.
            FileUtils.imageFileCompress(mPath, requireContext(), CompressCallback(this, loadingTitle))
        } else {
            // 取消了选择，取消加载转圈
            uiProgressView.dismiss()
        }
    }

    private fun setTitleShow() {
        // Both views are made visible first, so switching from view mode back to add or edit
        // restores them.
        mVB.llTitle.visibility = View.VISIBLE
        mVB.submitSjcjAdd.root.visibility = View.VISIBLE
        if (intentFlag == 2) {
            mVB.tvTitle.text = "查看信息"
            mVB.submitSjcjAdd.root.visibility = View.GONE
            mVB.llTitle.visibility = View.GONE
        } else if (intentFlag == 1) {
            mVB.tvTitle.text = "编辑信息"
        } else {
            mVB.tvTitle.text = "采集信息"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun submitData() {
        val fieldBeanList = mAdapter.data
        // dealSubmitData must fill submitMap before the view model submits it.
        dealSubmitData(fieldBeanList)
        mVM.submitData()
    }

    private fun dealSubmitData(dataList: List<SjcjTcFieldBean>) {
        dataList.forEach {
            val fieldName = it.name
            if (fieldName != null) {
                // Single-value fields named in the list below submit their raw inputValue; other
                // single-value fields submit showValue only when its text is non-empty;
                // multi-value fields always submit inputValue, which may be null.
                val value = if (it.multiple == 0) {
                    if (listOf(
                            "fmturl",
                            "xzqhdm",
                            "fst",
                            "qsd",
                            "sjt",
                            "fwtb",
                            "fwtd",
                            "fwtn",
                            "fwtx",
                            "dept_id"
                        ).contains(fieldName)
                    ) {
                        it.inputValue
                    } else {
                        if (it.showValue != null && it.showValue.toString().isNotEmpty()) {
                            it.showValue
                        } else {
                            null
                        }
                    }
                } else {
                    it.inputValue
                }
                // A null value drops any value left in submitMap by an earlier submit: a required
                // field goes back to its "" seed, so the required check still sees it, and any
                // other is removed. The edit-mode branch below may then set it to an empty string.
                if(value != null) {
                    mVM.submitMap[fieldName] = value
                } else if (it.must == 1) {
                    mVM.submitMap[fieldName] = ""
                } else {
                    mVM.submitMap.remove(fieldName)
                }

                //编辑，其他赋值过的，被制空了  要去掉
                if (intentFlag == 1) {
                    // Example: in edit mode, an optional field that had a value in the loaded
                    // record and is now blank is first removed above, then set to "" here, so the
                    // map carries an empty value for it instead of omitting it.
                    val containsData = mVM.currentDetailMap?.get(fieldName)
                    if (containsData != null && value == null) {
                        mVM.submitMap[fieldName] = ""
                    }
                }
            }
            // Children are processed even when the parent has no name, so nested fields of any
            // depth land in one flat map; a later field with the same name overwrites an earlier
            // one.
            if (!it.children.isNullOrEmpty()) {
                dealSubmitData(it.children!!)
            }
        }
    }

    fun resetInitData(intent_flag: Int, id: String, layer_id: String, layer_code: String) {
        // Replaces the mode and record keys and sets the title at once, then loads the record's
        // fields; the field observer fills the list when they arrive.
        this@AddSjcjFragment.intentFlag = intent_flag
        this@AddSjcjFragment.detailId = id
        this@AddSjcjFragment.detailLayerId = layer_id
        this@AddSjcjFragment.detailLayerCode = layer_code
        setTitleShow()
        mVM.getSjcjGetLayerField(detailLayerId, detailLayerCode, detailId, intentFlag)
    }

    fun onSubmitClick(flag: Int) {
        // 0 提交
        if(flag == 0) {
            // Goes through the submit button's listener, so the keyboard is hidden just as on a
            // tap; any other flag does nothing.
            mVB.submitSjcjAdd.submit.performClick()
        }
    }

    fun setPickerValue(
        sjcjTcFieldBeanList: List<SjcjTcFieldBean>?,
        pickerLatLngEvent: PickerLatLngEvent
    ) {
        if (sjcjTcFieldBeanList != null) {
            for (item in sjcjTcFieldBeanList) {
                // A matching field's children are still walked, and every field named dz, gis_x or
                // gis_y at any depth is overwritten.
                when (item.name) {
                    "dz" -> {
                        item.showValue = pickerLatLngEvent.address//数据变化 将值赋值 用于显示
                    }
                    "gis_x" -> {
                        item.showValue = pickerLatLngEvent.lon//经度
                    }
                    "gis_y" -> {
                        item.showValue = pickerLatLngEvent.lat//纬度
                    }
                }
                if (item.children != null) {
                    setPickerValue(item.children, pickerLatLngEvent)
                }
            }
        }
    }

    private fun inputItemChoose(key: String?) {
        var address = ""
        var lon = 0.0
        var lat = 0.0

        // Only the three location keys open the map; any other key, or null, does nothing.
        when (key) {
            "dz", "gis_x", "gis_y" -> {
                // 点选地址
                try {
                    ("dz" to mAdapter.data).let { (key, list) ->
                        getItemSjcjTcFieldBean(key, list)
                    }?.toString()?.let {
                        address = it
                    }
                } catch (e: Exception) { }
                try {
                    ("gis_x" to mAdapter.data).let { (key, list) ->
                        getItemSjcjTcFieldBean(key, list)
                    }?.toString()?.toDouble()?.let {
                        lon = it
                    }
                } catch (e: Exception) { }
                try {
                    ("gis_y" to mAdapter.data).let { (key, list) ->
                        getItemSjcjTcFieldBean(key, list)
                    }?.toString()?.toDouble()?.let {
                        lat = it
                    }
                } catch (e: Exception) { }

                // 转换坐标系
                try {
                    // Takes lat then lon; a null result or an exception leaves the read values
                    // unchanged, so the map opens on them or on 0.0.
                    val wgs84Pointlatlng = Converter.toGCJ02Point_latlon(lat, lon)
                    if (wgs84Pointlatlng != null) {
                        lon = wgs84Pointlatlng.longitude
                        lat = wgs84Pointlatlng.latitude
                    }
                } catch (e: Exception){
                    e.printStackTrace()
                }

                PickerLatLngMapActivity.start(requireContext(), address, lat, lon)
            }
        }
    }

    /**
     * Depth-first search in list order: a non-matching item's children are searched before its
     * later siblings, and the first item with the name ends the search even if both its values are
     * null. showValue is returned when its text is non-empty, otherwise inputValue is.
     */
    private fun getItemSjcjTcFieldBean(key: String, dataList: List<SjcjTcFieldBean>?): Any? {
        if (dataList == null) {
            return null
        }
        for (item in dataList) {
            if (item.name == key) {
                return if (!item.showValue?.toString().isNullOrEmpty()) item.showValue else item.inputValue
            } else {
                val itemSjcjTcFieldBean = getItemSjcjTcFieldBean(key, item.children)
                if (itemSjcjTcFieldBean != null) return itemSjcjTcFieldBean
            }
        }
        return null
    }
}
