/*
 * Lists the monitored cars for one zqid, lets the user check cars through CarAdapter, and sends an
 * instruction to the checked cars from a popup. initView wires the views and registers this
 * fragment as a command-button observer, which onDestroy undoes. initData starts the template and
 * car loads and observes the view model's LiveData. checkedCount decides through showButton
 * whether the submit button shows.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allen.library.SuperButton
import com.amap.api.services.core.LatLonPoint
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.helper.LocationType
import com.cn.talrovo.chinafree.helper.MarkerToMapType
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.SendInstructionsPopupView
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseFragment
import unnamed.CommandButtonChangeEventPool
import unnamed.MapOperationEventPool

class NewCommandCarFragment : CoreBaseFragment(), CommandButtonChangeEventPool.CommandButtonChangeEventObserver {
    companion object {
        fun newInstance(zqid: String,local: LatLonPoint?): NewCommandCarFragment {
            val fragment = NewCommandCarFragment()
            val bundle = Bundle()
            bundle.putString("zqid", zqid)
            // The point goes under the key "loacl" when it is null or its latitude is not exactly
            // 0.0, so a non-null point at latitude 0.0 is left out of the bundle.
            if (local==null||local.latitude!=0.0){
              bundle.putParcelable("loacl",local)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var zqId:String
    val viewModel by viewModels<CommandViewModel>()
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_command_car_new
    }

    private val mCarAdapter by lazy {
        CarAdapter(this, R.layout._xpopup_car_operate_new )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to an empty zqId instead of failing here.
        zqId = arguments?.getString("zqid") ?: ""

    }

    override fun onCommandButtonChange(currentPosition: Int) {
        super.onCommandButtonChange(currentPosition)
        // Only position 0 updates the map, adding car-icon markers for whatever the adapter holds
        // at that moment.
        if (currentPosition == 0) {
            MapOperationEventPool.get().sendCarMakersDispatch(mCarAdapter.data,
                MarkerToMapType.MARKER_ADD,LocationType.ICON_CAR)
        }
    }

    /**
     * Raised and lowered by CarAdapter's row clicks and set to 0 after a send; showButton hides
     * the submit button whenever it is 0.
     */
    var checkedCount = 0
    override fun initView() {
        //指挥按钮事件监听
        CommandButtonChangeEventPool.get().registerCommandButtonChangeEventObserver(this)
        // Hidden at start because no car is checked yet.
        requireView().findViewById<SuperButton>(R.id.stv_submit).visibility = View.GONE
        mCarAdapter.setEmptyView(EmptyView(requireContext()))

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeColors(
            Color.rgb(
                47,
                223,
                189
            )
        )
        // A pull reloads the cars; the mRequestEnd observer in initData stops the spinner.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            viewModel.getCarMonitoring(zqId)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_list).run {

            adapter = mCarAdapter
        }
        requireView().findViewById<SuperButton>(R.id.stv_submit).setOnClickListener {

            //分发消息

            //遍历选择的车辆
            val deviceIdList = mCarAdapter.data.filter { it.isCheck }

            // With no car checked the click does nothing and no popup opens.
            if (deviceIdList.isEmpty()) {
                return@setOnClickListener
            }
            // The send action does nothing until queryTemplate has delivered a value.
            val templates = viewModel.templateList.value ?: return@setOnClickListener
            // For example, with two cars checked the title names the first checked car's clmc
            // followed by a count of 2.
            XPopup.Builder(requireContext())
                .asCustom(SendInstructionsPopupView("正在向" + deviceIdList.first().clmc + "等${checkedCount}车下发指令"
                    ,templates
                    , { title: String, content: String,isSpeek: Boolean ->
                        viewModel.sendInstructions(
                            zqId,
                            true,
                            mCarAdapter.data,
                            ArrayList(),
                            title,
                            content,
                            isSpeek
                        ) {
                            // Unchecks every car once sending completes and resets checkedCount.
                            for (car in mCarAdapter.data) {
                                car.isCheck = false
                            }
                            checkedCount = 0
                            showButton()
                            // A full refresh is needed because any row's check icon may have
                            // changed.
                            mCarAdapter.notifyDataSetChanged()
                        }
                    },requireContext()))
                .show()
        }

    }

    override fun initData() {
        super.initData()
        // The requests start before the observers are attached, and LiveData still delivers a
        // value that was set before observing.
        viewModel.queryTemplate()
        viewModel.getCarMonitoring(zqId)
        // These observers are bound to the view lifecycle and are removed with the view.
        viewModel.mRequestEnd.observe(viewLifecycleOwner) {
            val layout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            layout?.let {
                layout.isRefreshing = false
            }
        }
        viewModel.carList.observe(viewLifecycleOwner) {it->
           mCarAdapter.setNewData(it.toMutableList())
        }
        // Merges status updates by id, copying only ztms and redrawing only the matched rows. With
        // rows A, B, C and an update holding only B, row 1 takes B's ztms and notifyItemChanged(1)
        // runs.
        viewModel.instantCarList.observe(viewLifecycleOwner) {things->
            val listId = things.map { it.id }
            mCarAdapter.data.forEachIndexed { index, carMonitoring ->
                if (listId.contains(carMonitoring.id)){
                    // indexOf takes the first incoming entry with this id, so a later duplicate is
                    // ignored.
                    carMonitoring.ztms=things[listId.indexOf(carMonitoring.id)].ztms
                   mCarAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView.
        CommandButtonChangeEventPool.get().unRegisterCommandButtonChangeEventObserver(this)
    }

    /**
     * Called by CarAdapter after each toggle and after a send; requireView means it must run while
     * the view exists.
     */
    fun showButton() {
        if (checkedCount == 0) {
            requireView().findViewById<SuperButton>(R.id.stv_submit).visibility = View.GONE
        } else {
            requireView().findViewById<SuperButton>(R.id.stv_submit).visibility = View.VISIBLE
        }
    }

}
