/*
 * Shows statistics for one zqid as tiles in a three-column grid. newInstance stores zqid in the
 * arguments and onCreate reads it back. initView then builds the grid, gets JycgViewModel,
 * observes mListData and starts the first load through onRefreshData. Each response is rebuilt
 * into zero to five TjData tiles.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.TjData

class JycgFragment : CoreBaseFragment() {
    private lateinit var viewModel: JycgViewModel
    private lateinit var zqId: String

    companion object {
        fun newInstance(zqid: String) = JycgFragment().apply {
            arguments = Bundle().apply {
                putString("zqid", zqid)
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_jqxq_jycg

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes "", and that value is still sent in the request.
        zqId = arguments?.getString("zqid") ?: ""
    }

    override fun initView() {
        val mRecyclerview = requireView().findViewById<RecyclerView>(R.id.rv_list)
        // The span count of 3 must match the % 3 and < 3 checks in convert.
        mRecyclerview.layoutManager = GridLayoutManager(mRecyclerview.context, 3, GridLayoutManager.VERTICAL, false)
        mRecyclerview.adapter = mAdapter

        viewModel = ViewModelProviders.of(this).get(JycgViewModel::class.java)
        viewModel.mRequestEnd.observe(viewLifecycleOwner, Observer {})

        viewModel.mListData.observe(viewLifecycleOwner, Observer {
            val data = ArrayList<TjData>()
            // Tiles come from tj only when records is non-empty. Null or empty records, or a null
            // tj, produce an empty list that clears the grid.
            if(it.records.isNullOrEmpty()){

            }else{
                if(it.tj != null){
                    data.add(TjData("已搜救援人数","${it.tj!!.yjyrs}"))
                    data.add(TjData("已搜救村庄数","${it.tj!!.ysjczs}"))
                    data.add(TjData("已搜救建筑数","${it.tj!!.ysjjzs}"))
                    data.add(TjData("已转移人数","${it.tj!!.yzyrs}"))
                    data.add(TjData("已搜救面积","${it.tj!!.ysjmj}"))
                }
            }

            // setList replaces the adapter's whole list, so stale tiles never remain.
            mAdapter.setList(data)
        })

        // This must follow the viewModel assignment, because onRefreshData reads viewModel.
        onRefreshData()
    }

    fun onRefreshData() {
        viewModel.getJycg(zqId)
    }

    private val mAdapter: BaseQuickAdapter<TjData, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<TjData, BaseViewHolder>(R.layout.item_layout_jycg) {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: TjData) {
                helper.setText(R.id.tv_name, item.name)
                // A null number is shown as 0.
                helper.setText(R.id.tv_count, "${item.number ?: 0}")
                // Hide divider lines on the last column and, past the first row, on the last row
                helper.setGone(R.id.v_right_line,(helper.adapterPosition + 1) % 3 == 0)
                // Example with 5 tiles: position 3 (the 4th tile) gives 5-4=1<3 and 4>3, so its
                // line is hidden. Position 2 gives 3>3 false, so its line stays.
                helper.setGone(R.id.v_buttom_line, mAdapter.data.size - (helper.adapterPosition + 1) < 3 && helper.adapterPosition + 1 > 3)
            }
        }
    }
}
