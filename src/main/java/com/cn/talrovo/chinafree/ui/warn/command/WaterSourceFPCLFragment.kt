/*
 * Shows the cars assigned to one water source of an incident and lets the user assign or unassign
 * them. The incident id comes from the arguments, while the water source id and its usable flag
 * come from each reload of infoLivaData, so syid is empty until the first load. Assigning runs
 * from the button through getWaterOfWfpCar and the popup to uploadWaterOfCarZt with true;
 * unassigning runs from a row's right icon to uploadWaterOfCarZt with false. When
 * carZtEditLiveData reports 0, the fragment reloads and, on that reload only, sends a notice
 * through sendFPCL built from isAttch, addId and carEntity, which both paths set before uploading.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.WaterOfCarWfpPopupView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.CarEntity
import com.vincent.abcl.library_core.entity.WaterSourceEntity
import com.vincent.abcl.librarybase.utils.AppManager

/**
 * 警情水源
 */

class WaterSourceFPCLFragment : CoreBaseFragment() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_water_soucre
    }

    lateinit var viewModel: WaterSourceViewModel
    /**
     * Set after a status edit reports 0, so that the next info reload sends the assignment notice
     * once and then clears itself.
     */
    private var ztxgRefresh = false
    private var readMessageRequestCode = 1
    private var zqid = ""
    private var syid = ""
    private var addId = ""

    /**
     * True when cars were picked in the popup, false when a row's car is unassigned; it chooses
     * the notice text and which cars go in its list.
     */
    private var isAttch = false
    /**
     * The water source's usable flag from the last load; it stays 0 until data arrives, and 0
     * blocks the assign button.
     */
    private var kyzt = 0
    /**
     * The single car being unassigned, sent as the notice's car list when isAttch is false.
     */
    private var carEntity: CarEntity? = null
    /**
     * Keeps the empty-list toast from showing on the first load, so only later reloads that find
     * no cars report it.
     */
    private var isFirstRefresh = true

    companion object {
        /**
         * The incident id is stored in the arguments under "zqid" and read back in initView.
         */
        fun newInstance(zqid: String): WaterSourceFPCLFragment {
            val fragment = WaterSourceFPCLFragment()
            val bundle = Bundle().apply {
                putString("zqid", zqid)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private val mAdapter = object : BaseQuickAdapter<CarEntity, BaseViewHolder>(
        R.layout.item_car_fpcl
    ),
        LoadMoreModule {
        // Each row shows the car's cljc and cphm joined by a space over its deptName; the right
        // icon unassigns that car.
        override fun convert(helper: BaseViewHolder, item: CarEntity) {

            val itemView = helper.getView<SuperTextView>(R.id.stv_car_clfp)
            itemView.setLeftTopString(item.cljc + " " + item.cphm)
                .setLeftString("${item.deptName}")
            itemView.setRightImageViewClickListener(SuperTextView.OnRightImageViewClickListener {
                // A car without an id cannot be unassigned, so the click does nothing. Otherwise
                // the fields are set before the upload, because the notice built after the reload
                // reads them.
                item.id?.let {
                    isAttch = false
                    carEntity = item
                    addId = ""
                    viewModel.uploadWaterOfCarZt(
                        zqid,
                        syid,
                        it,
                        false
                    )
                }
            })
        }
    }

    override fun initView() {
        // A missing argument becomes the text "null" rather than an empty string, because toString
        // on a null value gives that text.
        zqid = arguments?.getString("zqid").toString()
        val mRtvRegister = requireView().findViewById<RadiusTextView>(R.id.rtv_submit_add)
        mRtvRegister.visibility = View.VISIBLE
        // Scoped to the activity, so every fragment of that activity that asks for this class gets
        // the same instance and its LiveData values.
        viewModel = ViewModelProviders.of(requireActivity()).get(WaterSourceViewModel::class.java)
        val rootView = requireView()
        val rvList = requireView().findViewById<RecyclerView>(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = mAdapter

        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        // Tapping the empty view reloads with the current syid. The !! throws if no current
        // activity is returned.
        mAdapter.setEmptyView(EmptyView(AppManager.currentActivity()!!) {
            viewModel.getWaterSourceInfo(zqid, syid)
        })

        rootView.findViewById<SwipeRefreshLayout>(R.id.srf_layout1)
            ?.setOnRefreshListener {
                viewModel.getWaterSourceInfo(zqid, syid)
            }
        // Bound to the fragment's own lifecycle and runs on every info reload, whether it comes
        // from a swipe, the empty view or a status edit.
        viewModel.infoLivaData.observe(this, Observer<WaterSourceEntity> { it ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.srf_layout1)?.isRefreshing = false
            if (ztxgRefresh) {
                ztxgRefresh = false
                // Only non-null fields go into "sy": a source with symc and sydz but no
                // coordinates gives a map with just those two keys.
                var data = hashMapOf<String, Any>()
                data["sy"] = hashMapOf<String, String>().apply {
                    it.symc?.let {
                        this["symc"] = it
                    }
                    it.sylxmc?.let {
                        this["sylxmc"] = it
                    }
                    it.sydz?.let {
                        this["sydz"] = it
                    }
                    it.gisX?.let {
                        this["gis_x"] = it
                    }
                    it.gisY?.let {
                        this["gis_y"] = it
                    }
                }
                if (isAttch) {
                    data["text"] = "已分配"
                    var clList = ArrayList<CarEntity>()
                    it.cldata?.forEach {
                        // Matching is substring containment: with addId "a1b2", a car with id "a1"
                        // is included and one with id "c3" is not.
                        if (!addId.isNullOrEmpty() && addId.contains(it.id ?: "")) {
                            clList.add(it)
                        }
                    }
                    data["clList"] = clList
                } else {
                    data["text"] = "取消分配"
                    carEntity?.let {
                        data["clList"] = mutableListOf(it)
                    }
                }
                viewModel.sendFPCL(zqid, data)
            }
            // syid and kyzt are refreshed on every load, so later uploads and the button check use
            // the latest water source.
            syid = it.id.toString()
            kyzt = it.kyzt ?: 0
            // A null or empty car list clears the adapter and stops here, so the list is never set
            // with missing data.
            if(it.cldata.isNullOrEmpty()){
                mAdapter.setNewData(null)
                if (!isFirstRefresh) {
                    EasyToast.DEFAULT.show("无占有车辆")
                }
                isFirstRefresh = false
                return@Observer
            }
            mAdapter.setNewData(it.cldata as MutableList<CarEntity>?)
            isFirstRefresh = false

        })

        // The view model belongs to the activity, so this observer is tied to the view lifecycle
        // and is removed when the view is destroyed; a handled 0 is cleared, so a recreated view
        // does not reload and report it again.
        viewModel.carZtEditLiveData.observe(viewLifecycleOwner, Observer { it ->
            if (it != null) {
                // Only the value 0 reloads. The reload is requested before ztxgRefresh is set, and
                // the flag is read when the info data arrives in the observer above.
                if (it == 0) {
                    viewModel.getWaterSourceInfo(zqid, syid)
                    this.ztxgRefresh = true
                    viewModel.carZtEditLiveData.value = null
                }
            }
        })

        //分配车辆
        mRtvRegister.setOnClickListener {
            // With no incident id there is nothing to request, so the tap is ignored without a
            // message.
            if (StringUtils.isEmpty(this.zqid)) {
                return@setOnClickListener
            }
            if (kyzt == 0) {
                EasyToast.DEFAULT.show("当前水源不可用，不能分配车辆")
                return@setOnClickListener
            }
            // The unassigned cars arrive later through carWfpsyLivaData, whose observer opens the
            // popup.
            viewModel.getWaterOfWfpCar(this.zqid)
        }

        // The popup is capped at 80% of screen height and 90% of window width. A null or empty car
        // list shows nothing; a shown list is cleared, so a recreated view does not pop it again.
        viewModel.carWfpsyLivaData.observe(viewLifecycleOwner, Observer {
            if (it.isNullOrEmpty()) {
                return@Observer
            }
                XPopup.Builder(AppManager.currentActivity()!!)
                    .maxHeight (
                        (XPopupUtils.getScreenHeight(
                            AppManager.currentActivity()!!
                        ) * .8f).toInt()
                    )
                    .maxWidth (
                        (XPopupUtils.getWindowWidth(
                            AppManager.currentActivity()!!
                        ) * .9f).toInt()
                    )
                    .asCustom(
                        WaterOfCarWfpPopupView(AppManager.currentActivity()!!,
                            it.toMutableList()) { wfpcarIds, _ ->
                            isAttch = true
                            // The picked ids are kept in addId so the notice can list those cars
                            // after the reload; carEntity is cleared because it only applies when
                            // unassigning.
                            carEntity = null
                            addId = wfpcarIds
                            viewModel.uploadWaterOfCarZt(zqid, syid, wfpcarIds, true)
                        }
                    ).show()
                viewModel.carWfpsyLivaData.value = null

            }
        )
    }

    override fun initData() {
        super.initData()
    }
}
