/*
 * Shows a two-column grid of statistics per layer for one department and lets the user open the
 * record list behind each layer. On creation, the department comes from the user entity and
 * refreshData asks the view model to load it. The first element of listData fills the department
 * name, the bracketed total and the grid rows. The search popup can change the department and the
 * filter values, then triggers a reload. A tap on a grid item starts SjcjTjListActivity with that
 * layer and the current department. Pull-to-refresh and the empty view's retry both call
 * refreshData, and either LiveData clears the spinner.
 */
package com.cn.talrovo.chinafree.ui.sjcj.tj

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.aries.ui.view.radius.RadiusLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentTjSjcjBinding
import com.cn.talrovo.chinafree.ui.sjcj.SjcjFragment
import com.cn.talrovo.chinafree.ui.sjcj.SjcjHelpActivity
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTjBean
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.SjcjTjSearchPopupView
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseFragment

class SjcjTjFragment : CoreBaseFragment() {
    private var intentFlag: Int = 0
    private lateinit var mVB: FragmentTjSjcjBinding
    private val mVM: SjcjTjViewModel by viewModels()

    /**
     * dept_id and dept_name start as the user's department in initView and are replaced by the
     * search popup's choice. dept_id is the only value refreshData sends to the view model, and
     * both values are forwarded to the list screen on an item tap.
     */
    var dept_id: String = ""
    var dept_name: String=""
    /**
     * type, startTime and endTime start empty and are only fed back into the search popup as its
     * initial values the next time it opens.
     */
    private var type: String=""
    private var startTime: String=""
    private var endTime: String=""

    companion object {
        /**
         * Stores intentFlag under the same key initParam reads back, where a missing value also
         * becomes 0.
         */
        fun newInstance(intentFlag: Int = 0): SjcjTjFragment {
            val fragment = SjcjTjFragment()
            val bundle = Bundle()
            bundle.putInt("intentFlag", intentFlag)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // mVB is lateinit, so it must be bound here before any listener, adapter setup or observer
        // reads it.
        mVB = FragmentTjSjcjBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initParam() {
        super.initParam()
        intentFlag = arguments?.getInt("intentFlag", 0) ?: 0
    }

    override fun initView() {
        mVB.apply {
            llSearch.setOnClickListener {
                showSearchDialog()
            }
            rvList.apply {
                layoutManager = GridLayoutManager(requireContext(), 2)
                adapter = mAdapter
            }
            mAdapter.apply {
                // The retry callback turns the spinner on itself, because refreshData does not; an
                // emission from mRequestEnd or listData turns it off again.
                setEmptyView(EmptyView(requireContext()) {
                    swipeLayout?.isRefreshing = true
                    refreshData()
                })
                // The extras use the keys SjcjTjListActivity reads. The department is the
                // fragment's current selection, while the layer id and title come from the tapped
                // item.
                setOnItemClickListener { _, _, position ->
                    val item = getItem(position)
                    startActivity(Intent(requireContext(), SjcjTjListActivity::class.java).apply {
                        putExtra("layer_id", item.layer_id)
                        putExtra("dept_id", dept_id)
                        putExtra("dept_name", dept_name)
                        putExtra("title", item.layer_name)
                    })
                }
            }
            // The first refreshData in initData sends whatever dept_id holds at that moment, so it
            // is empty if this assignment has not run yet.
            dept_id= mVM.getUserEntity().dept_id
            dept_name= mVM.getUserEntity().dept_name
            tvDeptName.text=dept_name
        }



        mVB.swipeLayout.apply {
            setColorSchemeColors(Color.rgb(47, 223, 189))
            setOnRefreshListener {
                refreshData()
            }
        }
        // Requires this fragment to be a child of SjcjFragment; any other parent makes the cast
        // throw.
        mVB.rlCj.setOnClickListener {
            (parentFragment as SjcjFragment).setSjcjHome()
        }
        mVB.sjcjZddwfx.setOnClickListener {
            startActivity(Intent(requireContext(), SjcjHelpActivity::class.java))
        }


    }

    override fun initData() {
        super.initData()
        // Both mRequestEnd and listData clear the spinner, so it stops on whichever emits first.
        mVM.mRequestEnd.observe(this){
            mVB.swipeLayout?.isRefreshing = false
        }
        mVM.listData.observe(this, Observer {
            mVB.swipeLayout?.isRefreshing = false
            // Only the first element is read. Example: a tcTotal of 12 shows "(12)" and an empty
            // total shows nothing. A null or empty tcdata sets an empty list, so the empty view
            // appears.
            if (!it.isNullOrEmpty()) {
                val deptInfo = it[0]
                deptInfo?.run {
                    mVB.tvDeptName.text = dept_name ?: ""
                    val tcTotal = StringUtils.getNoNullString(tcTotal)
                    mVB.tvTotalCount.text = if(tcTotal.isNullOrEmpty()) "" else "($tcTotal)"

                    if (tcdata.isNullOrEmpty()) {
                        mAdapter.setList(arrayListOf())
                    } else {
                        mAdapter.setList(tcdata)
                    }
                }
            } else {
                // A null or empty response clears the total and the grid but leaves the department
                // name unchanged.
                mVB.tvTotalCount.text = ""
                mAdapter.setList(arrayListOf())
            }
        })
        refreshData()
    }

    /**
     * Only dept_id reaches the view model; callers that want the spinner shown set it before
     * calling.
     */
    fun refreshData() {
        mVM.loadData(dept_id)
    }

    /**
     * Built on first access in initView. Each cell looks up its icon and background colour from
     * layer_code and shows the layer name and a 共N条 count.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<SjcjTjBean, BaseViewHolder>(R.layout.item_sjcj_tj) {
            override fun convert(holder: BaseViewHolder, item: SjcjTjBean) {
                holder.apply {
                    setImageResource(R.id.iv_icon, CommonUtils.getSjcjTjIconByCode(item.layer_code))
                    setText(R.id.tv_title, StringUtils.getNoNullString(item.layer_name))
                    setText(R.id.tv_content, "共${item.count}条")
                    val layout = getView<RadiusLinearLayout>(R.id.item_layout)
                    layout.delegate.setBackgroundColor(
                        CommonUtils.getSjcjTjBackgroundColorByCode(item.layer_code))
                }
            }
        }
    }

    /**
     * The popup opens prefilled with the current filter. Its callback stores the five returned
     * values, shows the spinner and reloads for the chosen department.
     */
    private fun showSearchDialog() {
        val popupView = XPopup.Builder(requireContext()).asCustom(
            SjcjTjSearchPopupView(
                requireContext(),
                type,
                dept_id,
                dept_name,
                startTime,
                endTime
            ) { type, startDate, endDate, deptId, deptName ->
                this.type = type
                this.startTime = startDate
                this.endTime = endDate
                this.dept_id = deptId
                this.dept_name = deptName
                mVB?.swipeLayout?.isRefreshing=true
                refreshData()
            }
        )
        popupView.show()
    }



    override fun initContentView(savedInstanceState: Bundle?) = R.layout.fragment_tj_sjcj
}
