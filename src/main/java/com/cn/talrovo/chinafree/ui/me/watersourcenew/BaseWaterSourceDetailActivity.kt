/*
 * Adds, edits or shows one water source record on a screen that subclasses specialise with their
 * own parameter layout, checks and tab name. initView reads the "type", "detail" and "isEdit"
 * extras to pick the title and one of three modes: add, edit, or read-only view. Every popup, date
 * picker, location picker and image upload writes straight into the shared `entity`. The view
 * model loads the department tree, uploads the compressed images and saves the record.
 * isUploadImageFlag links the image picker, the upload callbacks and saveSourceInfo, which refuses
 * to save while any image slot is still uploading.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.allen.library.SuperTextView
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng
import com.aries.library.fast.util.ToastUtil
import com.aries.ui.widget.progress.UIProgressView
import com.bumptech.glide.Glide
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.ui.warn.LocationCaseActivity
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_base_water_source_detail.*

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import java.io.File
import java.util.Calendar

/**
 * Subclasses must supply getParamLayout, verificationExtraParam and getTabName, and may override
 * setListener, setIntDataForAdd and setSourceDetail. initView calls the hooks in this order:
 * layout inflation, then setListener, then setSourceDetail or setIntDataForAdd.
 */
abstract class BaseWaterSourceDetailActivity : CoreBaseActivity() {

    private var selectPop: BasePopupView? = null
    /**
     * Created empty in initView and replaced by detailEntity.transformEntity() in edit mode, so
     * existing values carry through to the save. It is lateinit, so it must not be read before
     * initView runs.
     */
    lateinit var entity: SaveWaterSourceEntity//水源保存对象
    /**
     * Stays null in add mode; in edit and view mode it holds the record passed in the "detail"
     * extra.
     */
    var detailEntity: WaterSourceListEntity? = null//详情对象
    /**
     * False together with a non-null detail means read-only view mode, not add mode.
     */
    private var isEdit: Boolean = false//是否是编辑状态
    protected var REQUEST_CHOOSE_LOCATION = 1 //选择地图位置
    /**
     * The six image codes must stay consecutive and start at 2, because selectImage derives the
     * slot as requestCode - 2. For example, REQUEST_SELECT_ICON_3 = 5 gives slot 3.
     */
    var REQUEST_SELECT_ICON_0 = 2//选择图片
    var REQUEST_SELECT_ICON_1 = 3
    var REQUEST_SELECT_ICON_2 = 4
    var REQUEST_SELECT_ICON_3 = 5
    var REQUEST_SELECT_ICON_4 = 6
    var REQUEST_SELECT_ICON_5 = 7
    protected var REQUEST_SELECT_GW = 8
    protected var REQUEST_SELECT_TRSY = 9


    /**
     * One dialog is shared by the department fetch, the image uploads and the save; each caller
     * sets its own message before showing it.
     */
    lateinit var uiProgressView: UIProgressView //加载提示框
    /**
     * The index is the image slot: 0 cover, 1 tap, 2 to 5 the four direction views. Only state 1
     * blocks saving; states 0, 2 and -1 all let the save go ahead.
     */
    internal var isUploadImageFlag: Array<Int> =
        arrayOf(0, 0, 0, 0, 0, 0) //记录图片上传状态 0初始 1上传中 2成功 -1失败
    /**
     * Set from the "type" extra in initView and passed to the location picker when a new record is
     * added.
     */
    private var intentType: String = ""

    //ViewModel
    lateinit var mViewModel: WaterSourceDetailViewModel
    /**
     * The shared layout holds the common fields; subclass fields go into flParamContainer at
     * runtime.
     */
    override fun initContentView(savedInstanceState: Bundle?) =
        R.layout.activity_base_water_source_detail

    /**
     * Creates the view model before anything observes it. Inflates the subclass layout before
     * setListener so the subclass can reach its views. Picks the mode last, after the listeners
     * exist.
     */
    override fun initView() {

        //状态栏相关
        StatusBarUtil.setLightMode(this@BaseWaterSourceDetailActivity)
        StatusBarUtil.setColor(
            this@BaseWaterSourceDetailActivity,
            ContextCompat.getColor(this@BaseWaterSourceDetailActivity, R.color.main_color), 0
        )

        //创建ViewModel
        mViewModel = ViewModelProviders.of(this).get(WaterSourceDetailViewModel::class.java)

        //加载等待框
        uiProgressView = UIProgressView(this@BaseWaterSourceDetailActivity, 2)
        uiProgressView.setMessage("加载中...")
        // The observer is tied to this Activity's lifecycle, so the loading dialog is dismissed
        // on request end while this Activity lives.
        mViewModel.mRequestEnd.observe(this, Observer {
            uiProgressView.dismiss()
        })

        //标题栏相关设置
        title_toolbar.title = ""
        intentType = intent.getStringExtra("type")
        // Any type that matches none of the four constants gets the same title as TYPE_XHS. Edit
        // and view mode overwrite this title below.
        tv_title_dw.text = if (intentType == WaterSourceListActivity.TYPE_XHS) "新增消防栓" else
            if (intentType == WaterSourceListActivity.TYPE_XFSH) "新增消防水鹤" else
                if (intentType == WaterSourceListActivity.TYPE_XFSC) "新增消防水池" else
                    if (intentType == WaterSourceListActivity.TYPE_XFMT) "新增消防码头" else "新增消防栓"
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        // The same button saves in add and edit mode; view mode hides it.
        iv_menu.setOnClickListener {
            saveSourceInfo()
        }

        // The view is inflated without a parent and then attached, so the container's layout
        // params apply once it is added.
        val inflate = LayoutInflater.from(this@BaseWaterSourceDetailActivity)
            .inflate(getParamLayout(), null)
        flParamContainer.addView(inflate)

        //初始化其他控件
        setListener()

        //是否为查看
        val item = intent.getSerializableExtra("detail")
        isEdit = intent.getBooleanExtra("isEdit", false)
        entity = SaveWaterSourceEntity()
        // In edit mode the record to be saved starts as a copy of the detail, so fields the user
        // leaves alone are sent back unchanged.
        if (isEdit && item != null) {
            iv_menu.text = "保存"
            tv_title_dw.text = "编辑水源"
            this.detailEntity = item as WaterSourceListEntity
            entity = detailEntity!!.transformEntity()
            getXzQhMc()
            setSourceDetail(detailEntity!!)
        }
        // In view mode `entity` stays empty and every leaf view is disabled, so the pickers below
        // cannot change what is shown.
        if (!isEdit && item != null) {
            tv_title_dw.text = "水源详情"
            this.detailEntity = item as WaterSourceListEntity
            getXzQhMc()
            setViewEnable(llDetailContainer)//禁用
            llDetailContainer.setIsIntercept()
            setSourceDetail(detailEntity!!)
            iv_menu.visibility = View.GONE
        }

        //性质归属
        stvSourceBelong.setOnClickListener {
            // The popup lists the map keys; the chosen key is looked up again to store its code in
            // xz and its text in xzmc.
            selectPop = XPopup.Builder(this@BaseWaterSourceDetailActivity)
                .asCenterList("性质归属", Constant.waterXzgs.keys.distinct().toTypedArray()) { _, text ->
                    entity.xz = Constant.waterXzgs[text]
                    entity.xzmc = text
                    stvSourceBelong.rightString = text
                }
                .show()
        }
        //水源可用状态
        stvSourceStatus.setOnClickListener {
            selectPop = XPopup.Builder(this@BaseWaterSourceDetailActivity)
                .asCenterList("可用状态", Constant.waterStatus.keys.distinct().toTypedArray()) { _, text ->
                    entity.kyzt = Constant.waterStatus[text] ?: entity.kyzt
                    stvSourceStatus.rightString = text
                }
                .show()
        }
        //建设日期
        stvSourceBuildTime.setOnClickListener {
            // The picker opens on today. DatePickerDialog months start at 0, so month 2 is written
            // as "03" in the "%d-%02d-%02d" string.
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                this@BaseWaterSourceDetailActivity,
                { _, year, month, dayOfMonth ->
                    val date = "%d-%02d-%02d".format(year, month + 1, dayOfMonth)
                    entity.jzsj = date
                    stvSourceBuildTime.rightString = date
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        //启用日期
        stvSourceStartTime.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                this@BaseWaterSourceDetailActivity,
                { _, year, month, dayOfMonth ->
                    val date = "%d-%02d-%02d".format(year, month + 1, dayOfMonth)
                    entity.qysj = date
                    stvSourceStartTime.rightString = date
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        //地址选取
        stvSourceAddress.setOnClickListener {
            // Stored coordinates are GPS values with gis_y as latitude and gis_x as longitude.
            // They are converted to the map SDK's coordinate system before the picker opens, and
            // an empty value becomes 0.0. onActivityResult converts the picked point back to GPS.
            val converter = CoordinateConverter(this)
            converter.from(CoordinateConverter.CoordType.GPS)
            converter.coord(
                LatLng(
                    (if (entity.gis_y.isNullOrEmpty()) 0.0 else entity.gis_y!!.toDouble()),
                    if (entity.gis_x.isNullOrEmpty()) 0.0 else entity.gis_x!!.toDouble()
                )
            )
            val desLatLng = converter.convert()
            
           LocationCaseActivity.startLocationActivityForResult(this,LatLng(desLatLng.latitude, desLatLng.longitude),entity.sydz,REQUEST_CHOOSE_LOCATION)
        }

        //地址选取
        stvSourceLatLon.setOnClickListener {
            val converter = CoordinateConverter(this)
            converter.from(CoordinateConverter.CoordType.GPS)
            converter.coord(
                LatLng(
                    (if (entity.gis_y.isNullOrEmpty()) 0.0 else entity.gis_y!!.toDouble()),
                    if (entity.gis_x.isNullOrEmpty()) 0.0 else entity.gis_x!!.toDouble()
                )
            )
            val desLatLng = converter.convert()
            LocationCaseActivity.startLocationActivityForResult(this,LatLng(desLatLng.latitude, desLatLng.longitude),entity.sydz,REQUEST_CHOOSE_LOCATION)
        }

        //消防机构
        stvSourceDept.setOnClickListener {
            // Flag -1 makes selectDeptAndArea open the department dialog once the data is ready.
            selectDeptAndArea(0, -1)
        }

        //图片选取
        fmIcon.setOnClickListener { selectImage(REQUEST_SELECT_ICON_0) }

        //图片选取
        fmIcon1.setOnClickListener { selectImage(REQUEST_SELECT_ICON_1) }

        //图片选取
        fmIcon2.setOnClickListener { selectImage(REQUEST_SELECT_ICON_2) }


        //图片选取
        fmIcon3.setOnClickListener { selectImage(REQUEST_SELECT_ICON_3) }


        //图片选取
        fmIcon4.setOnClickListener { selectImage(REQUEST_SELECT_ICON_4) }


        //图片选取
        fmIcon5.setOnClickListener { selectImage(REQUEST_SELECT_ICON_5) }

        //新增时直接初始化机构与位置
        if (item == null) {
            // Add mode uses flag 0: after the department data loads, the location picker opens and
            // defaults are filled in. If rootEntity is already loaded, the flag is ignored and the
            // department dialog opens instead.
            selectDeptAndArea(0, 0)
            setIntDataForAdd()
        }


    }

    /**
     * Shows the region name for the detail's xzqhdm; a null or empty code leaves the row
     * untouched.
     */
    private fun getXzQhMc() {
        if (!TextUtils.isEmpty(detailEntity?.xzqhdm)) {
            detailEntity?.xzqhdm?.let {
                stvSourceArea.rightString = CommonUtils.getXzqhmcByXzqhdm(it)
            }
        }
    }

    /**
     * Called right after the subclass layout is attached and before any detail is filled in.
     */
    open fun setListener() {

    }

    /**
     * Called only in add mode, right after selectDeptAndArea(0, 0) returns.
     */
    open fun setIntDataForAdd() {}

    abstract fun getParamLayout(): Int


    /**
     * Used in both edit and view mode to fill the shared views; subclasses override it to fill
     * their own fields as well.
     */
    open fun setSourceDetail(detail: WaterSourceListEntity) {
        //水源名称
        etSourceName.setText(detail.symc)
        //水源编号
        etSourceNum.hint = "51123169S0227"
        etSourceNum.setText(detail.sybh)
        //组织单位
        stvSourceDept.rightString = detail.dept_name
        //取水形式
        etSourceGetType.setText(detail.qsxs)
        //性质归属
        stvSourceBelong.rightString = detail.xzmc
        //水源地址
        stvSourceAddress.rightString = detail.sydz
        //水源坐标
        try {
            // Shows at most five decimals: for "104.0657351" indexOf(".") is 3, so the cut ends at
            // 9 giving "104.06573". A value with fewer decimals is shown whole; a null one throws
            // and leaves the field blank.
            stvSourceLatLon.rightString =
                detail.gis_x!!.take(detail.gis_x!!.indexOf(".") + 6) + "," + detail.gis_y!!.take(
                    detail.gis_y!!.indexOf(".") + 6
                )
        } catch (e: Exception) {
        }
        // A value in the form "date time" is cut at its first space, so only the date part is
        // shown. A value with no space makes indexOf return -1, so subSequence throws, the trace
        // is printed and the row stays empty.
        try {
            //建设日期
            stvSourceBuildTime.rightString =
                detail.jzsj!!.subSequence(0, detail.jzsj!!.indexOf(" ")).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            //启用日期
            stvSourceStartTime.rightString =
                detail.qysj!!.subSequence(0, detail.qysj!!.indexOf(" ")).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //维保单位
        etSourceWb.setText(detail.wbdw)
        //维保单位电话
        etSourceWbNum.setText(detail.wbdwdh)
        //水源可用状态
        stvSourceStatus.rightString = detail.sykyzt
        //备注
        retBz.setText(detail.bz)
        //图片
        val wjUrl = detail.zpwjurl
        // The six image fields map in order to the six slots that the upload fills; empty values
        // are skipped by loadNetImage.
        loadNetImage(wjUrl, ivIcon)

        //图片
        val sltUrl = detail.zpslt
        loadNetImage(sltUrl, ivIcon1)


        //图片
        val bUrl = detail.fwtb
        loadNetImage(bUrl, ivIcon2)


        //图片
        val xUrl = detail.fwtx
        loadNetImage(xUrl, ivIcon3)


        //图片
        val dUrl = detail.fwtd
        loadNetImage(dUrl, ivIcon4)


        //图片
        val nUrl = detail.fwtn
        loadNetImage(nUrl, ivIcon5)

    }

    /**
     * 使用递归，禁用view
     */
    private fun setViewEnable(group: ViewGroup) {
        if (group is SuperTextView) {
            group.setRightIcon(R.drawable.ic_white_arrow)
        }
        val childCount = group.childCount

        for (i in 0 until childCount) {
            val view = group.getChildAt(i)
            if (view is ViewGroup) {
                //递归调用
                setViewEnable(view)
            } else {
                view.isEnabled = false
            }
        }
    }

    /**
     * 选择组织机构
     */
    private fun selectDeptAndArea(type: Int, flag: Int) {
        if (mViewModel.rootEntity == null) {
            mViewModel.getDepInfo()
            uiProgressView.setMessage("获取数据中...")
            uiProgressView.show()
            mViewModel.deptLiveData.observe(this, Observer {
                uiProgressView.dismiss()
                // Without a department tree nothing on this screen can be saved, so the screen
                // closes.
                if (mViewModel.rootEntity == null) {
                    ToastUtil.show("获取组织机构数据错误")
                    finish()
                    return@Observer
                }
                // The flag-0 branch only needs rootEntity to be non-null; it runs even when
                // isSuccess is false.
                if (it.isSuccess && flag != 0) {
                    showSelectDialog(mViewModel.rootEntity!!, type)
                } else if (flag == 0) {
                    // The location picker opens at once. The root department's id, name and region
                    // code then become the defaults for the new record.
                    LocationCaseActivity.startLocationActivityForResult(this,intentType,REQUEST_CHOOSE_LOCATION)
                    entity.dept_id = mViewModel.rootEntity!!.entity.id
                    entity.dept_name = mViewModel.rootEntity!!.entity.dept_name
                    entity.xzqhdm = mViewModel.rootEntity!!.entity.area_number
                    val name =
                        CommonUtils.getXzqhmcByXzqhdm(mViewModel.rootEntity!!.entity.area_number)
                    stvSourceDept.rightString = entity.dept_name
                    stvSourceArea.rightString = name
                    // The default name is the region name followed by its code.
                    etSourceName.setText(name + entity.xzqhdm)
                    etSourceNum.hint = "51123169S0227"
                    etSourceGetType.setText("水带取水")
                    // Defaults come from list order: the first distinct key and value of
                    // waterXzgs, and the second distinct key and value of waterStatus.
                    entity.xz = Constant.waterXzgs.values.distinct()[0]
                    entity.xzmc = Constant.waterXzgs.keys.distinct()[0]
                    stvSourceBelong.rightString = entity.xzmc
                    entity.kyzt = Constant.waterStatus.values.distinct()[1]
                    stvSourceStatus.rightString = Constant.waterStatus.keys.distinct()[1]
                } else {
                    ToastUtil.show("获取组织机构数据错误")
                    finish()
                }
            })

        } else {
            showSelectDialog(mViewModel.rootEntity!!, type)
        }
    }

    /**
     * 显示选择消防机构弹窗
     */
    private fun showSelectDialog(deptEntity: RootEntity, type: Int) {
        CommonUtils.showJgDialog(this@BaseWaterSourceDetailActivity) { id, name ->
            //填充信息
            entity.dept_id = id
            entity.dept_name = name
            val entity = CommonUtils.getJgxxByDeptId(id)
            if (entity != null) {
                this.entity.xzqhdm = entity.area_number
            }

            stvSourceDept.rightString = this.entity.dept_name
            stvSourceArea.rightString = CommonUtils.getXzqhmcByXzqhdm(this.entity.xzqhdm ?: "")
        }

    }

    /**
     * The slot is reset to 0 before the permission check, so a stale state 1 or -1 does not
     * survive a new choice. Codes outside 2 to 7 skip the reset and just launch the picker.
     */
    fun selectImage(requestCode: Int) {
        val index = requestCode - 2
        if (index >= 0 && index < isUploadImageFlag.size) {
            isUploadImageFlag[index] = 0
        }
        //选取图片和拍照
        checkPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) { isAllGranted ->
            if (isAllGranted) {
                val intent = Intent(
                    this@BaseWaterSourceDetailActivity,
                    PickerActivity::class.java
                )
                intent.putExtra("select_mode", 100)
                // These picker extras are passed as given: a single item, with the picker's own
                // limits and modes.
                intent.putExtra("max_select_size", 188743680L)
                intent.putExtra("max_select_count", 1)
                intent.putExtra("take_photo_mode", 1)
                this@BaseWaterSourceDetailActivity.startActivityForResult(
                    intent,
                    requestCode
                )
            } else {
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }

    /**
     * Results with a null intent or a result code other than RESULT_OK are ignored, so a cancelled
     * picker leaves `entity` unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CHOOSE_LOCATION) {
                // Index 0 of "point" becomes gis_y and index 1 becomes gis_x, matching the
                // LatLng(gis_y, gis_x) order used when the picker was opened.
                val latLng = data.getDoubleArrayExtra("point")
                val gcj02ToGps84 = MessageUtil.gcj02_To_Gps84(latLng[0], latLng[1])
                latLng[0] = gcj02ToGps84[0]
                latLng[1] = gcj02ToGps84[1]
                val address = data.getStringExtra("address")
                entity.sydz = address
                // Both parts are rounded to six decimals, so 104.06573512 becomes "104.065735".
                // gis is "x,y", built from the same strings as gis_x and gis_y.
                val s1 = "%.6f".format(latLng[1])
                val s2 = "%.6f".format(latLng[0])
                entity.gis = "$s1,$s2"
                entity.gis_x = "%.6f".format(latLng[1])
                entity.gis_y = "%.6f".format(latLng[0])
                stvSourceAddress.rightString = address
                stvSourceLatLon.rightString = "$s1,$s2"
            } else if (requestCode == REQUEST_SELECT_ICON_0) {
                loadImageIntoImageView(data, ivIcon, 0)
            } else if (requestCode == REQUEST_SELECT_ICON_1) {
                //图片
                loadImageIntoImageView(data, ivIcon1, 1)
            } else if (requestCode == REQUEST_SELECT_ICON_2) {
                //图片
                loadImageIntoImageView(data, ivIcon2, 2)
            } else if (requestCode == REQUEST_SELECT_ICON_3) {
                //图片
                loadImageIntoImageView(data, ivIcon3, 3)
            } else if (requestCode == REQUEST_SELECT_ICON_4) {
                //图片
                loadImageIntoImageView(data, ivIcon4, 4)
            } else if (requestCode == REQUEST_SELECT_ICON_5) {
                //图片
                loadImageIntoImageView(data, ivIcon5, 5)
            }
        }
    }

    /**
     * The slot label is used in the progress and failure messages. The local preview is shown
     * right away, before compression and upload finish.
     */
    private fun loadImageIntoImageView(data: Intent, iv: ImageView, postion: Int) {
        val currentName = when (postion) {
            0 -> "【封面照片】"
            1 -> "【水龙头照片】"
            2 -> "【方位图北】"
            3 -> "【方位图西】"
            4 -> "【方位图东】"
            5 -> "【方位图南】"
            else -> "图片"
        }
        uiProgressView.setMessage(currentName + "图片上传中...")
        // The dialog can be cancelled during an upload; the slot then stays at 1 until the
        // callback arrives, and until then saving is refused.
        uiProgressView.setCancelable(true)
        uiProgressView.show()
        val resultSet = data.getParcelableArrayListExtra<Media>("select_result")
        if (resultSet != null && resultSet.size != 0) {
            //3 为视频
            if (resultSet[0].mediaType == 3) {
                ToastUtil.show("此处只能选择照片")
                uiProgressView.dismiss()
                return
            }
            val path = resultSet[0].path
            Glide.with(this@BaseWaterSourceDetailActivity).load(path).into(iv)
            // State 1 is set before compression starts, so saving is blocked during both
            // compression and upload.
            isUploadImageFlag[postion] = 1
            FileUtils.imageFileCompress(path, this@BaseWaterSourceDetailActivity) { imagePath, _ ->
                if (imagePath == null) {
                    ToastUtil.show(currentName + "图片上传失败,请重新选择")
                    // A failed compression marks the slot -1; the preview stays, but no name is
                    // stored in `entity`.
                    isUploadImageFlag[postion] = -1
                    uiProgressView.dismiss()
                    return@imageFileCompress
                }
                // The LiveData replays its current value to a new observer, so the value from
                // before this upload is remembered and compared by identity.
                val previousFile = mViewModel.mFile.value
                mViewModel.mFile.removeObservers(this@BaseWaterSourceDetailActivity)
                mViewModel.uploadFile(imagePath)

                // Earlier observers on mFile are removed before each upload and the value held
                // from a previous upload is skipped, so only this upload's result fills this slot.
                mViewModel.mFile.observe(
                    this@BaseWaterSourceDetailActivity,
                    Observer {
                        if (it === previousFile) return@Observer

                        // An upload counts as done only with a success flag and a non-null file
                        // name. That name, not a URL, is stored in the field for the slot; slot 0
                        // also sets zpwjurl.
                        if (it.isSuccess == true && it.data != null && it.data?.name != null) {
                            isUploadImageFlag[postion] = 2
                            when (postion) {
                                0 -> {
                                    entity.zpwj = it.data?.name ?: ""
                                    entity.zpwjurl = it.data?.name
                                }
                                1 -> {
                                    entity.zpslt = it.data?.name ?: ""
                                }
                                2 -> {
                                    entity.fwtb = it.data?.name ?: ""
                                }
                                3 -> {
                                    entity.fwtx = it.data?.name ?: ""
                                }
                                4 -> {
                                    entity.fwtd = it.data?.name ?: ""
                                }
                                5 -> {
                                    entity.fwtn = it.data?.name ?: ""
                                }
                            }
                            uiProgressView.dismiss()
                        } else {
                            ToastUtil.show(currentName + "图片上传失败,请重新选择")
                            isUploadImageFlag[postion] = -1
                            uiProgressView.dismiss()
                        }
                    })
            }
        } else {
            uiProgressView.dismiss()
        }


    }


    /**
     * 校验额外的参数
     */
    abstract fun verificationExtraParam(): Boolean

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. Text fields are
     * trimmed and copied into `entity` as they pass. The region code is checked before the
     * department id because only choosing a department sets it.
     */
    private fun saveSourceInfo() {
        //水源名称
        val sourceName = etSourceName.text.toString().trim()
        if (sourceName.isEmpty()) {
            ToastUtil.show("请输入水源名称")
            return
        }
        entity.symc = sourceName
        //水源编号
        val sourceNum = etSourceNum.text.toString().trim()
        val sourceNumHint = if (etSourceNum.hint == null) "" else etSourceNum.hint.toString().trim()
        if (sourceNum.isEmpty() && sourceNumHint.isEmpty()) {
            ToastUtil.show("请输入水源编号")
            return
        }
        // An empty number field falls back to the hint, so the number check fails only when both
        // are empty.
        entity.sybh = if (sourceNum.isEmpty()) sourceNumHint else sourceNum

        //取水形式
        val sourceGetType = etSourceGetType.text.toString().trim()
        if (sourceGetType.isEmpty()) {
            ToastUtil.show("请输入取水形式")
            return
        }
        entity.qsxs = sourceGetType

        //组织单位
        if (TextUtils.isEmpty(entity.xzqhdm)) {
            ToastUtil.show("请重新选择消防机构以确认行政区划")
            return
        }
        if (TextUtils.isEmpty(entity.dept_id)) {
            ToastUtil.show("请选择消防机构")
            return
        }

        //性质归属
        if (TextUtils.isEmpty(entity.xz)) {
            ToastUtil.show("请选择性质归属")
            return
        }

        //水源地址
        if (TextUtils.isEmpty(entity.sydz)) {
            ToastUtil.show("请选择水源地址")
            return
        }
        //水源坐标
        if (TextUtils.isEmpty(entity.gis_x)) {
            ToastUtil.show("请选择水源坐标")
            return
        }
        if (TextUtils.isEmpty(entity.gis_y)) {
            ToastUtil.show("请选择水源坐标")
            return
        }
        //维保单位
        entity.wbdw = etSourceWb.text.toString().trim()
        //维保单位电话
        entity.wbdwdh = etSourceWbNum.text.toString().trim()
        //备注
        entity.bz = retBz.text.toString().trim()

        // Subclass checks run only after every shared field has passed.
        if (!verificationExtraParam()) {
            return
        }
        // The coordinates are sent once more as a one-point geometry in x, y order.
        entity.geomList = mutableListOf(GeoEntity(mutableListOf(entity.gis_x.toString(), entity.gis_y.toString())))
        // The toast names only the first slot still uploading. Slots that failed (-1) or were
        // never touched (0) do not stop the save.
        for (ii in isUploadImageFlag.indices) {
            if (isUploadImageFlag[ii] == 1) {
                when (ii) {
                    0 -> ToastUtil.show("请重新选择【封面照片】")
                    1 -> ToastUtil.show("请重新选择【水龙头照片】")
                    2 -> ToastUtil.show("请重新选择【方位图北】")
                    3 -> ToastUtil.show("请重新选择【方位图西】")
                    4 -> ToastUtil.show("请重新选择【方位图东】")
                    5 -> ToastUtil.show("请重新选择【方位图南】")
                }
                return
            }
        }
        // The save result observer is registered before the request starts so the response is not
        // missed; each save attempt adds another observer. On success the list is told to refresh.
        mViewModel.saveInfo.observe(this, SaveSourceResultObserver<Unit>(this))
        uiProgressView.setMessage(if (isEdit) "修改中..." else "保存中...")
        uiProgressView.setCancelable(true)
        uiProgressView.show()
        mViewModel.saveCollectionInfo(
            entity, getTabName()
        )
    }

    /**
     * Passed to saveCollectionInfo together with `entity`.
     */
    abstract fun getTabName(): String

    /**
     * For an absolute http or https address only the encoded path, such as /files/a.jpg, is kept
     * and rebuilt with IMSConfig.getUploadFormatUrl; a relative value is passed in directly.
     */
    private fun loadNetImage(url: String?, iv: ImageView) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        val newUrl =
            if (url?.startsWith("http://") == true || url?.startsWith("https://") == true) {
                //完整地址只取路径部分重新拼接
                val urlPath =
                    url.toHttpUrlOrNull()?.encodedPath.toString()
                IMSConfig.getUploadFormatUrl(urlPath)
            } else {
                IMSConfig.getUploadFormatUrl(url.toString())
            }
        Glide.with(this@BaseWaterSourceDetailActivity).load(newUrl).into(iv)
    }

    companion object {

        /**
         * A null detail opens add mode. A detail with isEdit left false opens read-only view. The
         * activity class is chosen by type, and any unknown type opens XHSDetailActivity.
         */
        fun startSourceDetailActivity(
            activity: Activity,
            detail: WaterSourceListEntity?,
            type: String,
            isEdit: Boolean = false
        ) {

            val intent = Intent()
            intent.putExtra("detail", detail)
            intent.putExtra("isEdit", isEdit)
            intent.putExtra("type", type)
            val clazz = if (type == WaterSourceListActivity.TYPE_XHS) {
                //消火栓
                XHSDetailActivity::class.java
            } else if (type == WaterSourceListActivity.TYPE_XFSH) {
                //消防水鹤
                XFSHDetailActivity::class.java
            } else if (type == WaterSourceListActivity.TYPE_XFSC) {
                //消防水池
                XFSCDetailActivity::class.java
            } else if (type == WaterSourceListActivity.TYPE_XFMT) {
                //消防码头
                XFMTDetailActivity::class.java
            } else {
                XHSDetailActivity::class.java
            }
            intent.setClass(activity, clazz)
            activity.startActivity(intent)
        }
    }

}
