/*
 * Shows a post-incident review for one incident id: title, time, basic info, four tables of
 * dispatched forces and a list of summary entries. newInstance stores the id in the arguments,
 * onCreate reads it back, and initData creates an AdditionalViewModel scoped to this fragment and
 * observes two LiveData streams before making the first request through onRefreshData. The
 * mZpzjllddxx observer fills the header fields, rebuilds the four force tables and clears the
 * summary container. The mZjbg observer then appends the summary rows to that container.
 * Pull-to-refresh and the retry button both call onRefreshData again.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.Status
import kotlinx.android.synthetic.main.fragment_war_review.*

/** 战后复盘
 *
 */
class WarReviewFragment : CoreBaseFragment() {

    companion object{
        /**
         * The id is stored under the same "PoliceId" key that onCreate reads, so the two keys must
         * be changed together.
         */
        fun newInstance(zqid:String):WarReviewFragment{
            val fra = WarReviewFragment()
            Bundle().let {
                it.putString("PoliceId", zqid)
                fra.arguments = it
            }
            return fra
        }
    }

    private lateinit var viewModel: AdditionalViewModel
    private lateinit var zqid: String
    // Set back to 1 before every refresh; no other code shown here reads it.
    private var page = 1

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_war_review
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty id, which is still passed to the request rather than
        // rejected.
        zqid = arguments?.getString("PoliceId")?: ""
    }


    override fun initView() {
        // Touches viewModel through onRefreshData, so a tap only works once initData has
        // initialised it.
        tv_retry.setOnClickListener {
            page = 1
            onRefreshData()
        }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(AdditionalViewModel::class.java)
        // Every emission stops the refresh spinner, whatever its status; only SUCCESS changes the
        // content, and other statuses leave the current rows in place.
        viewModel.mZpzjllddxx.observe(this, Observer {
            swipeLayout.isRefreshing = false
            when(it.status)
            {
                Status.SUCCESS->{
                    if (it.data == null)
                    {
                        // The empty view set by onRefreshData stays visible here, and the old
                        // tables are not cleared.
                        ll_empty.visibility = View.VISIBLE
                        EasyToast.DEFAULT.show("暂无数据")
                        return@Observer
                    }
                    ll_empty.visibility = View.GONE

                    val zpzjllddxx = it.data

                    zpzjllddxx?.let {
                        tv_title.text = it.zptitle
                        tv_time.text = it.zptime
                        rtv_zqjbxx.text = it.zqxx

                        // All containers are emptied before rebuilding, so repeated refreshes do
                        // not stack rows; ll_zjpgnr is cleared only here, because the mZjbg
                        // observer only appends.
                        ll_splldd.removeAllViews()
                        ll_zylldd.removeAllViews()
                        ll_yjlddwdd.removeAllViews()
                        ll_lqbzdwdd.removeAllViews()

                        ll_zjpgnr.removeAllViews()
                        //社会联动响应力量调动情况信息
                        addItem(ll_splldd,it.spll?.xqxx?:"","序号","消防队站","车辆数量","人员数量","合计")
                        it.spll?.record?.forEach {
                            addItem(ll_splldd,"",it.xh?:"",it.dept_name?:"",it.cls?:"",it.rys?:"",it.zs?:"")
                        }

                        //专业部门力量调动情况信息
                        addItem(ll_zylldd,"","序号","消防队站","车辆数量","人员数量","合计")
                        it.zyll?.forEach { record->
                            record.record?.indices?.forEach {
                                /**
                                 * Only the first row of each group shows the group text. For
                                 * example, groups of 3 and 2 records give a header plus 5 rows,
                                 * with the text shown on rows 1 and 4.
                                 */
                                addItem(ll_zylldd,if(it == 0){record.xqxx?:""}else{""},
                                    record.record?.get(it)?.xh?:"",
                                    record.record?.get(it)?.dept_name?:"",
                                    record.record?.get(it)?.cls?:"",
                                    record.record?.get(it)?.rys?:"",
                                    record.record?.get(it)?.zs?:"")
                            }
                        }

                        //一级联动力量调动情况信息
                        addItem(ll_yjlddwdd,"","序号","消防队站","车辆数量","人员数量","合计")
                        it.yjlddwxx?.forEach { record->
                            record.record?.indices?.forEach {
                                addItem(ll_yjlddwdd,if(it == 0){record.xqxx?:""}else{""},
                                    record.record?.get(it)?.xh?:"",
                                    record.record?.get(it)?.dept_name?:"",
                                    record.record?.get(it)?.cls?:"",
                                    record.record?.get(it)?.rys?:"",
                                    record.record?.get(it)?.zs?:"")
                            }
                        }

                        //邻近力量调动情况信息
                        addItem(ll_lqbzdwdd,"","序号","消防队站","车辆数量","人员数量","合计")
                        it.lqbzdwxx?.forEach { record->
                            record.record?.indices?.forEach {
                                addItem(ll_lqbzdwdd,if(it == 0){record.xqxx?:""}else{""},
                                    record.record?.get(it)?.xh?:"",
                                    record.record?.get(it)?.dept_name?:"",
                                    record.record?.get(it)?.cls?:"",
                                    record.record?.get(it)?.rys?:"",
                                    record.record?.get(it)?.zs?:"")
                            }
                        }

                    } ?: EasyToast.DEFAULT.show("暂无数据")
                }
                else -> {}
            }
        })

        viewModel.mZjbg.observe(this, Observer {
            swipeLayout.isRefreshing = false
            when(it.status)
            {
                Status.SUCCESS->{
                    //增加研判结果总结
                    addItemZj(ll_zjpgnr,"","标题","内容","来源单位")
                    it.data?.let { data ->
                        if (data.records != null) {
                            // Each record is paired by index with an entry in lydws. With 3
                            // records and 2 lydws entries, the third row gets an empty source unit
                            // instead of going out of bounds.
                            for (i:Int in 0 until data.records!!.size){

                                addItemZj(ll_zjpgnr,"",data.records?.get(i)?.bt?:"",
                                    data.records?.get(i)?.nr?:"",
                                    if (data.lydws != null) {
                                        if (i < data.lydws?.size!!) data.lydws!![i].dept_name ?: "" else ""
                                    } else "")
                            }
                        }
                    }
                    // The summary header row above has already been added even when data is null.
                    if (it.data == null)
                    {
                        EasyToast.DEFAULT.show("暂无数据")
                    }
                }
                else -> {}
            }
        })

        // Spinner colour, given in RGB.
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        //设置刷新控件
        swipeLayout.setOnRefreshListener {
            page = 1
            onRefreshData()
        }
        onRefreshData()
    }

    fun onRefreshData()
    {
        // Shown up front and hidden only when a successful review with data arrives, so a failed
        // or empty response leaves it showing.
        ll_empty.visibility = View.VISIBLE
        // mZjbg follows mZpzjllddxx from the view model, after the review's answer.
        viewModel.getZpzjllddxx(zqid)
    }


    fun addItem(parentView: LinearLayout, content:String,xh: String, xfdz: String, clsl: String, rysl: String, hj: String) {
        //增加item进解析后的View
        val view =
            LayoutInflater.from(requireContext()).inflate(R.layout.item_war_review_lldd, null)
        view.findViewById<TextView>(R.id.tv_record_title).let {
            it.text = content
            // An empty title hides the group line, so ordinary rows show only the five columns.
            it.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        }

        view.findViewById<TextView>(R.id.tv_xh).text = xh
        view.findViewById<TextView>(R.id.tv_xfdz).text = xfdz
        view.findViewById<TextView>(R.id.tv_clsl).text = clsl
        view.findViewById<TextView>(R.id.tv_rysl).text = rysl
        view.findViewById<TextView>(R.id.tv_hj).text = hj
        parentView.addView(view)
    }

    // Same pattern as addItem for the three-column summary rows; an empty record string hides the
    // group line.
    fun addItemZj(parentView: LinearLayout,record:String,title: String,content:String,lydw:String) {
        //增加item进解析后的View
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_war_review_zjpg, null)
        view.findViewById<TextView>(R.id.tv_record_title).let {
            it.text = record
            it.visibility = if (record.isEmpty()) View.GONE else View.VISIBLE
        }

        view.findViewById<TextView>(R.id.tv_bt).text = title
        view.findViewById<TextView>(R.id.tv_nr).text = content
        view.findViewById<TextView>(R.id.tv_lydw).text = lydw

        parentView.addView(view)
    }
}
