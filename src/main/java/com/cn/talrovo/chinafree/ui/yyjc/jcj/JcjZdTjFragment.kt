/*
 * Shows a summary of counts fetched by JcjZdTjViewModel: four totals in header text views and a
 * per-department list whose rows each carry a progress bar. initData subscribes to listData and
 * then requests data. Each emission sets totalCount first and then replaces the adapter list, so
 * rows bind against the new total. Header panels and list rows open JcjZdJqListActivity with
 * today's date as both ends of the range.
 */
package com.cn.talrovo.chinafree.ui.yyjc.jcj

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentJcjZdTjBinding
import com.cn.talrovo.chinafree.ui.yyjc.bean.JcjZdTjListBean
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseFragment

class JcjZdTjFragment : CoreBaseFragment() {

    private var mVB: FragmentJcjZdTjBinding? = null
    private val mVM: JcjZdTjViewModel by viewModels()
    private var isHomePage = false

    companion object {
        /**
         * Stores the flag in the arguments so initParam can read it back when the fragment is
         * recreated.
         */
        fun newInstance(isHomePage:Boolean = false): JcjZdTjFragment {
            val fragment = JcjZdTjFragment()
            val bundle = Bundle()
            bundle.putBoolean("isHomePage", isHomePage)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Denominator for each row's progress percentage. convert reads it at bind time, so it must be
     * updated before the list is replaced.
     */
    var totalCount = 0

    private var xzqhdm = ""

    private val mAdapter by lazy {
        object :
            BaseQuickAdapter<JcjZdTjListBean, BaseViewHolder>(R.layout.item_jcj_zd_tj),
            LoadMoreModule {
            override fun convert(helper: BaseViewHolder, item: JcjZdTjListBean) {
                // Row number comes from the adapter position, zero-padded to two digits: position
                // 0 shows 01 and position 11 shows 12.
                var xh = helper.adapterPosition + 1
                helper.setText(
                    R.id.tv_xh,
                    if (xh < 10) 0.toString() + xh.toString() else xh.toString() + ""
                )
                helper.setText(R.id.tv_title, StringUtils.getNoNullString(item.dept_name))
                helper.setText(
                    R.id.tv_content,
                    StringUtils.getNoNullString(item.count) + "起"
                )
                // Progress is the row's share of totalCount, truncated: a count of 30 out of 120
                // gives 25. A count that fails to parse as a float leaves it at 0.
                var jd = 0;
                try {
                    jd = ((item.count.toFloat() / totalCount) * 100).toInt()
                } catch (e: Exception) {

                }
                // Keeps small non-zero shares visible: a count of 3 out of 400 truncates 0.75 to
                // 0, which then becomes 1.
                if((item.count.toFloatOrNull() ?: 0f) > 0 && jd == 0){
                    //如果有数据，转化成了0，就让不为0
                    jd = 1
                }
                helper.getView<ProgressBar>(R.id.progressBar).progress = jd
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before calling super. initView and the observer reach it only
        // through mVB?.let and skip their work while it is null.
        mVB = FragmentJcjZdTjBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initParam() {
        super.initParam()
        arguments?.let {
            isHomePage = it.getBoolean("isHomePage", false)
        }
    }

    override fun initView() {
        mVB?.let {b ->
            b.ivBack.setOnClickListener {
                (activity as AppCompatActivity).onBackPressed()
            }
            // The back button is hidden when the fragment is created as a home page.
            b.ivBack.visibility = if (isHomePage)View.GONE else View.VISIBLE
            b.llWarnQb.setOnClickListener {
                // Each header panel passes its own status code, 0 to 3, with today as both the
                // start and end date.
                JcjZdJqListActivity.start(requireContext(), "0", DateUtils.getCurrentTime("yyyy-MM-dd"), DateUtils.getCurrentTime("yyyy-MM-dd"))
            }
            b.llWarnClz.setOnClickListener {
                JcjZdJqListActivity.start(requireContext(), "1", DateUtils.getCurrentTime("yyyy-MM-dd"), DateUtils.getCurrentTime("yyyy-MM-dd"))
            }
            b.llWarnYcz.setOnClickListener {
                JcjZdJqListActivity.start(requireContext(), "2", DateUtils.getCurrentTime("yyyy-MM-dd"), DateUtils.getCurrentTime("yyyy-MM-dd"))
            }
            b.llWarnYja.setOnClickListener {
                JcjZdJqListActivity.start(requireContext(), "3", DateUtils.getCurrentTime("yyyy-MM-dd"), DateUtils.getCurrentTime("yyyy-MM-dd"))
            }
            b.rvList.layoutManager = LinearLayoutManager(requireContext())
            b.rvList.adapter = mAdapter
        }
        mAdapter.setEmptyView(EmptyView(requireContext()))
        mAdapter.setOnItemClickListener { adapter, view, position ->
            //跳转到对应部门的列表数据
            val bean = adapter.getItem(position) as JcjZdTjListBean
            // A department row passes an empty status code together with that department's name
            // and id, with today as the date range.
            JcjZdJqListActivity.start(requireContext(), "", DateUtils.getCurrentTime("yyyy-MM-dd"), DateUtils.getCurrentTime("yyyy-MM-dd"), bean.dept_name, bean.dept_id)
        }
    }

    override fun initData() {
        super.initData()
        mVM.mRequestEnd.observe(this) {
        }
        mVM.listData.observe(this) {
            try {
                // A count that cannot be converted leaves the previous totalCount in place.
                totalCount = it.count.toInt()
            } catch (e: Exception) {
            }
            mVB?.let { b ->
                b.tvJqZs.text = it.count.toString()
                b.tvJqClz.text = it.clzsl.toString()
                b.tvJqYcz.text = it.yczsl.toString()
                b.tvJqYja.text = it.yjasl.toString()

                // A null or empty jgxq shows the empty layout and clears the list, so rows from an
                // earlier response do not stay on screen.
                if (!it.jgxq.isNullOrEmpty()) {
                    b.llEmpty.visibility = View.GONE
                    mAdapter.setList(it.jgxq?.toMutableList())
                } else {
                    b.llEmpty.visibility = View.VISIBLE
                    mAdapter.setList(ArrayList<JcjZdTjListBean>())
                }

            }
        }
        onRefreshData()
    }

    fun onRefreshData() {
        mVM.getData(xzqhdm)
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_jcj_zd_tj
    }

}
