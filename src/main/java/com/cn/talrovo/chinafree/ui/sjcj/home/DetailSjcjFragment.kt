/*
 * Shows the details of one collected data record in a bottom sheet and offers actions on it. The
 * parent calls refreshDataByParent with layer and record ids, which asks DetailSjcjViewModel to
 * load the record. The listData observer then fills in the name, the address with a distance, type
 * tags, availability and review status, and passes the ids to the embedded AddSjcjFragment. The
 * action buttons post RxBus events or start activities, and they do nothing until a record has
 * arrived in detail. The parent can also press a button through onSubmitClick, and slide events
 * from the sheet switch the location button and a spacer on or off.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.help.Tip
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentDetailSjcjBinding
import com.cn.talrovo.chinafree.event.SjcjBottomSheetBehaviorSlideEvent
import com.cn.talrovo.chinafree.event.SjcjBottomSheetOptionEvent
import com.cn.talrovo.chinafree.ui.sjcj.sjjg.SjcjSjjgDataHistoryActivity
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcDataDetailBean
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.FileUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.SjcjDetailFxZddwPopupView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetailSjcjFragment : CoreBaseFragment() {

    /**
     * Created in initView and used by shareImage to send the image. Because it is lateinit,
     * reading it before initView throws.
     */
    lateinit var api: IWXAPI
    companion object {
        fun newInstance() = DetailSjcjFragment()
    }

    /**
     * Holds the first element of the last non-empty listData. Each action handler checks for null,
     * so every button does nothing until a record has loaded.
     */
    var  detail : SjcjTcDataDetailBean? = null
    private lateinit var mVB: FragmentDetailSjcjBinding

    /**
     * Slide offset of the half-expanded sheet. The slide handler treats offsets from this value up
     * to 0.01 above it as the half state.
     */
    val BOTTOM_SHEET_HALF_EXPANDED_RATIO = 0.37f

    private val mVM: DetailSjcjViewModel by viewModels()
    /**
     * This field and the next ones are set only by refreshDataByParent and stay empty strings
     * until it is called.
     */
    private var title: String = ""
    private var layer_id: String = ""
    private var layer_code: String = ""
    private var id: String = ""
    private var distance: Double? = 0.0

    /**
     * Preferred end point for the distance shown. When null, the position in WeatherHolder is used
     * instead.
     */
    private var currentLatLng: LatLng? = null
    private var addSjcjFragment: AddSjcjFragment? = null

    /**
     * Built on first access. shareImage dismisses it and resets its title once sharing finishes.
     */
    internal val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(requireContext()).asLoading("正在请求中")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding must be set before anything reads mVB, because mVB is lateinit and every
        // other method uses it.
        mVB = FragmentDetailSjcjBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        mVB.rllMyLocation.setOnClickListener {
            // Only posts an option event; the subscriber handles moving the map.
            RxBus.post(SjcjBottomSheetOptionEvent("toMyLocation"))
        }

        mVB.ivClose.setOnClickListener {
            RxBus.post(SjcjBottomSheetOptionEvent("backSjcjHome"))
        }

        //历史记录跳转
        mVB.submitSjcjDetail.llJl.setOnClickListener {
            // Passes the ids stored by the last refreshDataByParent, not the ids from detail.
            val intent = Intent(requireContext(), SjcjSjjgDataHistoryActivity::class.java)
            intent.putExtra("layer_id", layer_id)
            intent.putExtra("data_id", id)
            startActivity(intent)
        }

        mVB.submitSjcjDetail.llBj.setOnClickListener {
            detail?.let {
                // The payload order is record id, layer id, layer code. Null fields become empty
                // strings.
                val list = mutableListOf<Any>(it.id ?:"", layer_id, it.layer_code ?:"")
                RxBus.post(SjcjBottomSheetOptionEvent("toEditData", list))
            }
        }

        mVB.submitSjcjDetail.llYa.setOnClickListener {
            detail?.let {
                // Index 0 opens the plan for viewing. Any other index downloads it.
                XPopup.Builder(context)
                    .asBottomList(
                        "请选择操作类型",
                        arrayOf("查看预案", "下载预案"),
                        OnSelectListener { index, _ ->
                            if (index == 0) {
                                // The view link gets the time value of the date that
                                // DateUtils.getAddDayDate(7) returns.
                                val yadate = DateUtils.getAddDayDate(7).time
                                CommonUtils.openBrowserForYaxq(requireContext(),it.id ?: "",yadate)
                            } else {
                                // Ids and titles are kept in parallel lists, so a position picked
                                // from the titles maps straight back to its id.
                                val yaidList = arrayListOf<String>()
                                val yatitleList = arrayListOf<String>()
                                it.yaxx?.data?.forEach { yaxx->
                                    yaidList.add(yaxx.id.toString())
                                    yatitleList.add(yaxx.yamc.toString())
                                }
                                // One plan downloads directly. Several plans open a picker first.
                                // With no plans, nothing happens.
                                if (yaidList.size == 1) {
                                    CommonUtils.openBrowserForYaxz(requireContext(), yaidList[0])
                                }else if(yaidList.size > 1) {
                                    XPopup.Builder(context)
                                        .asBottomList(
                                            "请选择下载预案",
                                            yatitleList.toTypedArray(),
                                            OnSelectListener { position, text ->
                                                CommonUtils.openBrowserForYaxz(requireContext(), yaidList[position])
                                            }
                                        )
                                        .show()
                                }
                            }
                        }
                    )
                    .show()

            }

        }

        mVB.submitSjcjDetail.llFx.setOnClickListener {
            detail?.let {
                // The popup cannot be closed by touching outside it, and its callback passes a
                // bitmap on to shareImage.
                XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        SjcjDetailFxZddwPopupView(
                            requireContext(), it.id ?: "", it.dwmc ?: "", it.qyxydm ?: ""
                        ) {
                            // Here it is the Bitmap given by the popup callback, not the detail
                            // record.
                            shareImage(it)
                        })
                    .show()

            }
        }

        // Both navigation buttons go through startNav. This one passes true for direct navigation
        // and rtvLx passes false.
        mVB.submitSjcjDetail.rtvDh.setOnClickListener {
            detail?.let {
                startNav(it,true)
            }
        }

        mVB.submitSjcjDetail.rtvLx.setOnClickListener {
            detail?.let {
                startNav(it,false)
            }
        }

        // Mode 2 matches the value later passed to resetInitData in the listData observer.
        val sjcjFragment = AddSjcjFragment.newInstance(2)
        this.addSjcjFragment = sjcjFragment
        childFragmentManager.beginTransaction()
            .add(R.id.fl_detail_content_data, sjcjFragment).show(sjcjFragment).commit()

        // The fragment hides its own action bar. The parent can still trigger each action through
        // onSubmitClick.
        mVB.submitSjcjDetail.root.visibility = View.GONE

        api = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WX_APP_ID", true)
    }

    /**
     * Reads gis_x as longitude and gis_y as latitude, and a missing or unparsable value becomes
     * 0.0. If either value is zero it only shows a toast. Otherwise it converts the point with
     * Converter.toGCJ02Point and opens MapActivity with the address.
     */
    private fun startNav(item: SjcjTcDataDetailBean,isDirectNavigation:Boolean) {
        val goToLng = try {
            item.gis_x?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }
        val goToLat = try {
            item.gis_y?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }
        // Example: gis_x "116.4" and gis_y null give a latitude of 0.0, so the toast appears
        // instead of the map.
        if (goToLng != 0.0 && goToLat != 0.0) {
            val latlng = Converter.toGCJ02Point(goToLat, goToLng)

            val intent = Intent(context, MapActivity::class.java)
            intent.putExtra("isHaveUpdate", false)
            intent.putExtra("latitude", latlng?.latitude)
            intent.putExtra("longitude", latlng?.longitude)
            intent.putExtra("sfdz", item.dwdz)
            intent.putExtra("isDirectNavigation", isDirectNavigation)
            startActivity(intent)

            // Posts a Tip with the address and converted point on RxBus, on the main thread, 300
            // ms after the map activity is started.
            Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                val tip = Tip()
                tip.name = item.dwdz
                tip.setPostion(latlng)
                RxBus.post(tip)
            }
        } else {
            EasyToast.DEFAULT.show("经纬度坐标异常，无法导航")
        }
    }

    override fun initData() {
        super.initData()
        // Observed with an empty body.
        mVM.mRequestEnd.observe(this) {
        }
        mVM.listData.observe(this) {
            var list = it
            // An empty list leaves both detail and the displayed values unchanged.
            if (list.isNotEmpty()) {
                var distanceStr = ""
                val item = it[0]
                detail = item
                mVB.tvName.text = item.dwmc
                mVB.tvLayerName.text =  item.layer_name
                val sb = StringBuilder()
                try {
                    // A bad coordinate string or a null conversion result throws here, and the
                    // empty catch swallows it. distanceStr then stays empty and no distance prefix
                    // is shown.
                    val latlng = Converter.toGCJ02Point(item.gis_y?.toDouble() ?: 0.0, item.gis_x?.toDouble() ?: 0.0)!!
                    val startLatLng = LatLng(latlng.latitude, latlng.longitude)
                    // The end point is currentLatLng if set. Otherwise it is WeatherHolder, with y
                    // as latitude and x as longitude, but only when both are non-zero. Otherwise
                    // no distance is computed.
                    val endLatLng =currentLatLng ?:  if((WeatherHolder.x !=0.0) && (WeatherHolder.y !=0.0)) LatLng(WeatherHolder.y,WeatherHolder.x) else null
                    if (endLatLng != null) {
                        val distance =  AMapUtils.calculateLineDistance(startLatLng,endLatLng)
                        distanceStr = distance.toString()
                    }
                } catch (e: Exception) {
                }

                // The raw metre value, for example "1234.5", is formatted by getStandardDistance.
                // A null or empty result leaves only the address.
                val dist = CommonUtils.getStandardDistance(distanceStr)
                if(!dist.isNullOrEmpty()) {
                    sb.append("距你 ${dist}  ")
                }
                sb.append(item.dwdz)
                mVB.tvContent.text = sb.toString()

                setDwlxShow(StringUtils.getNoNullString(item.dwlx))

                // kyzt "1" shows available and any other value shows unavailable. A null or empty
                // kyzt hides the badge entirely.
                mVB.rtvKy.text =  if (StringUtils.getNoNullString(item.kyzt) == "1") "可用" else "不可用"
                mVB.rtvKy.visibility = if (item.kyzt.isNullOrEmpty()) View.GONE else View.VISIBLE

                val normalStrokeColor: Int = Color.parseColor("#4287FF")
                // Only SHWTG and SHTG get their own colour and label. Any other value, null
                // included, gets the normal colour and the pending label.
                val chColor: Int = when (item.shzt) {
                    "SHWTG" -> {
                        Color.parseColor("#FF8888")
                    }
                    "SHTG" -> {
                        Color.parseColor("#10C07C")
                    }
                    else -> {
                        normalStrokeColor
                    }
                }
                val shzt: String =  when (item.shzt) {
                    "SHWTG" -> {
                        "审核未通过"
                    }
                    "SHTG" -> {
                        "审核通过"
                    }
                    else -> {
                        "待审核"
                    }
                }
                mVB.rtvShzt.text = shzt
                mVB.rtvShzt.delegate.setStrokeColor(chColor)
                mVB.rtvShzt.delegate.setTextColor(chColor)

                // Editing is offered only when the record's dept_id equals the user's. The same
                // boolean is posted to the parent on the next line.
                mVB.submitSjcjDetail.llBj.visibility = if (item.dept_id == mVM.userEntity.dept_id) View.VISIBLE else View.GONE
                RxBus.post(SjcjBottomSheetOptionEvent("isEditDataEnable", mutableListOf<Any>(item.dept_id == mVM.userEntity.dept_id)))

                // True only when yaxx.data is non-null and non-empty.
                RxBus.post(SjcjBottomSheetOptionEvent("isShowYa", mutableListOf<Any>(item.yaxx?.data?.isNotEmpty() ?: false)))

                // Reloads the embedded form with the ids stored in this fragment, not with the
                // item's fields.
                addSjcjFragment?.resetInitData(2, id, layer_id, layer_code)
            }
        }
        mVM.listDataHistory.observe(this) {
            if (!it.isNullOrEmpty()) {
                val item = it[0]
                // Example: create_name "A", czlx "update" and a create_time T produce "A 编辑于 T".
                // An unknown czlx leaves the action word empty.
                mVB.tvDataHistory.text = item.create_name + " " + when(item.czlx){
                    "add"-> {
                        "创建"
                    }
                    "update"-> {
                        "编辑"
                    }
                    "delete"-> {
                        "删除"
                    }
                    else->{
                        ""
                    }
                } + "于 " + item?.create_time
            }else {
                // A null or empty history clears the previous text.
                mVB.tvDataHistory.text = ""
            }
        }
        // The subscription is handed to mVM.add.
        mVM.add(
            RxBus.toObservable(SjcjBottomSheetBehaviorSlideEvent::class.java).subscribe { event ->
                val slideOffset = event.slideOffset
                // At full expansion the location button and spacer are hidden, and within the
                // half-expanded band they are shown. Any other offset leaves their visibility as
                // it was.
                if (slideOffset == 1f) {
                    mVB.rllMyLocation.visibility = View.GONE
                    mVB.llBlanck.visibility = View.GONE
                } else if ((slideOffset >= BOTTOM_SHEET_HALF_EXPANDED_RATIO) && (slideOffset <= (BOTTOM_SHEET_HALF_EXPANDED_RATIO + 0.01f))) {
                    val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    mVB.rllMyLocation.visibility = View.VISIBLE

                    mVB.llBlanck.visibility = View.VISIBLE
                }
            }
        )

        // setDwlxShow reads currentDictList at the moment it is called. If the dictionaries arrive
        // after listData, the type tags stay empty until the next refresh.
        mVM.getDicts()
    }


    /**
     * Stores the ids and the optional position, then loads the record. The listData observer uses
     * these stored values later.
     */
    fun refreshDataByParent(layer_id: String, layer_code: String, id: String, distance : Double?,currentLatLng: LatLng? = null) {
        this.layer_id = layer_id
        this.layer_code = layer_code
        this.id = id
        this.distance = distance
        this.currentLatLng = currentLatLng
        refreshData(layer_id, id)
    }

    private fun refreshData( layer_id: String, id: String) {
        mVM.loadData(layer_id, id)
    }

    /**
     * The indices map to 0 edit, 1 navigate, 2 route, 3 history, 4 plan and 5 share. Any other
     * index is ignored.
     */
    fun onSubmitClick(index:Int) {
        when(index) {
            0-> mVB.submitSjcjDetail.llBj?.performClick()
            1-> mVB.submitSjcjDetail.rtvDh?.performClick()
            2-> mVB.submitSjcjDetail.rtvLx?.performClick()
            3-> mVB.submitSjcjDetail.llJl?.performClick()
            4-> mVB.submitSjcjDetail.llYa?.performClick()
            5-> mVB.submitSjcjDetail.llFx?.performClick()
        }
    }

    /**
     * Splits the comma-separated keys and matches each one against dict_key, adding dict_value or,
     * if that is null, the key itself. Keys with no match are dropped. Example: "01,02" with only
     * 01 in the dictionary gives one tag.
     */
    fun setDwlxShow(dwlx:String) {
        val dictList = mVM.currentDictList.value
        val dwlxShowTextList = arrayListOf<String>()
        dwlx.split(",")?.let { strList->
            strList?.forEach { dwlxKey->
                dictList?.forEach {
                    if (it.dict_key == dwlxKey) {
                        val key = it.dict_value ?: dwlxKey
                        dwlxShowTextList.add(key)
                    }
                }
            }
        }

        val inflater = LayoutInflater.from(requireContext())
        // A new adapter is set on each call, replacing the tags shown before.
        mVB.tflDwlx.adapter = object : TagAdapter<String>(dwlxShowTextList) {
            override fun getView(parent: FlowLayout, position: Int, item: String): View {

                val tvTag = inflater.inflate(R.layout.item_sjcj_detail_dwlx_tag_layout, parent, false) as RadiusTextView
                tvTag.text = item
                return tvTag
            }
        }

    }

    /**
     * Writes the bitmap as a PNG to screenshot.png in the cache directory, overwriting any earlier
     * file, on the IO dispatcher. Then it reports the result on the main thread and sends the
     * image to a WeChat chat through api.
     */
    internal fun shareImage(viewBitmap:Bitmap) {


        lifecycleScope.launch(Dispatchers.IO) {
            var path = ""
            try {
                val qrFilePath = "${requireContext().cacheDir?.path}${File.separator}${"screenshot.png"}"
                val file = File(qrFilePath)
                FileOutputStream(file).use { fileOut ->
                    viewBitmap.compress(Bitmap.CompressFormat.PNG,100, fileOut)
                    fileOut.flush()
                }

                // path is set only after the write succeeds, so an empty path means the file was
                // not written.
                path = qrFilePath
            } catch (e: Exception) {
                e.printStackTrace()
                path = ""
            }
            launch(Dispatchers.Main) {
                if(path.isEmpty()) {
                    EasyToast.DEFAULT.show("截图失败，请手动截图分享")
                }else {
                    // Also saves the image to the gallery. If that fails, the toast shows the
                    // cache path instead.
                    val bool = FileUtils.saveImageToGallery(requireContext(), viewBitmap, "screenshot.jpeg")
                    if(bool) {
                        EasyToast.DEFAULT.show("当前截图已保存至系统图库")
                    }else {
                        EasyToast.DEFAULT.show("当前截图已保存至【$path】")
                    }
                }
            }
            // The message is built on the IO dispatcher, but sendReq runs on the main thread.
            val imgObj = WXImageObject(viewBitmap)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            val req = SendMessageToWX.Req()
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession //发送至微信会话
            launch(Dispatchers.Main){
                api.sendReq(req)
                viewBitmap.recycle() // 回收Bitmap，防止内存溢出
                // Called even if the popup was never shown; this is also the point where the lazy
                // popup may first be created.
                mLoading?.dismiss()
                mLoading?.setTitle("正在请求中")
            }
        }

    }

    /**
     * Layout resource id handed to the base class.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_detail_sjcj
    }
}
