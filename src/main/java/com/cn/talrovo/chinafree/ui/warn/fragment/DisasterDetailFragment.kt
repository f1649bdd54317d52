/*
 * Shows the case record loaded for the argument cjId as one generated description sentence, and
 * uses its stv_zddw row either to pick a unit or to open a plan web page. onCreate reads cjId,
 * then initData creates CaseDetailsViewModel, calls queryZqxx and observes mCjXxData. Each
 * delivered list fills tvDescribe and the stv_zddw labels from its first record and sets zddw_id.
 * The click handlers read that same LiveData and zddw_id, and onActivityResult overwrites zddw_id
 * after a pick, so the row's label and zddw_id together decide what the next click does.
 */
package com.cn.talrovo.chinafree.ui.warn.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.ui.WebActivity
import com.cn.talrovo.chinafree.ui.warn.AssociatedZDDWActivity
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsViewModel
import com.cn.talrovo.chinafree.ui.warn.LinkageLDDWActivity
import com.cn.talrovo.chinafree.utils.StringUtils
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.CJXXData

class DisasterDetailFragment : CoreBaseFragment() {
    /**
     * Read in onCreate from the "cjId" argument and passed to queryZqxx; it holds an empty string
     * when the argument is absent.
     */
    private lateinit  var cjId: String
    /**
     * Set from the record's mhdw_id in the observer or from the picker result in onActivityResult;
     * an empty value sends stv_zddw clicks to the picker.
     */
    private lateinit var zddw_id: String
    private lateinit var viewModel: CaseDetailsViewModel

    companion object {

        /**
         * Only cjId is written into the bundle, under the same "cjId" key that onCreate reads
         * back.
         */
        fun newInstance(zqid: String, cjId: String): DisasterDetailFragment {
            var fragment = DisasterDetailFragment()
            var bundle = Bundle()
            bundle.putString("cjId", cjId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_disaster_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cjId = arguments?.getString("cjId") ?: ""

    }


    override fun initView() {


        requireView().findViewById<SuperTextView>(R.id.stv_zddw).setOnClickListener {
            // Clicks before any record has been delivered are ignored.
            if (viewModel.mCjXxData == null || viewModel.mCjXxData.value == null) return@setOnClickListener
            // No key unit linked yet: let the user pick one first
            if (StringUtils.isEmpty(zddw_id) && !requireView().findViewById<SuperTextView>(R.id.stv_zddw).rightString.contains("查看预案")) {
                // Request code 12852 is the one onActivityResult checks to store the picked unit;
                // the record's id is sent as "zqid".
                startActivityForResult(
                    Intent(context, AssociatedZDDWActivity::class.java).putExtra(
                        "zqid",
                        viewModel.mCjXxData.value!![0].id
                    ), 12852
                )
            } else {
                // The page id is zddw_id, or the fixed "1175" when zddw_id is empty, which happens
                // only when the label already contains "查看预案".
                WebActivity.start(
                    requireContext(),
                    "查看预案",
                    IMSConfig.webUrl + "/ya/yaDetail.html?id=" + if (zddw_id.isEmpty()) "1175" else zddw_id,
                    "yuan",zddw_id
                )
            }

        }
        requireView().findViewById<SuperTextView>(R.id.stv_lddw).setOnClickListener {
            if (viewModel.mCjXxData == null || viewModel.mCjXxData.value == null) return@setOnClickListener
            val item = viewModel.mCjXxData.value!![0]
            // onActivityResult has no branch for request code 291, so this activity's result only
            // reaches the super call.
            startActivityForResult(Intent(context, LinkageLDDWActivity::class.java)
                .putExtra("mhdw_id", item.mhdw_id)
                .putExtra("zqid", item.id), 291
            )
        }
    }

    override fun initData() {
        super.initData()

        viewModel = CaseDetailsViewModel()
        // The query starts before the observer is attached; LiveData hands its current value to an
        // observer when it becomes active, so a result that arrives first is still shown.
        viewModel.queryZqxx(cjId)


        viewModel.mRequestEnd.observeForever {

        }

        // The observer is tied to the view's lifecycle, so it runs on values set while the view
        // exists.
        viewModel.mCjXxData.observe(viewLifecycleOwner) {

            if (requireView().findViewById<TextView>(R.id.tvDescribe) == null) return@observe
            // Only the first record of the list is shown.
            val item = it[0]
            run {
                // Each optional clause is appended only when its field is non-empty or positive,
                // and code fields are turned into text through the Constant maps, falling back to
                // "" when a code is missing. For example, with bjr empty, lxdh set and byhm set,
                // the caller part becomes "(lxdh，备用报警号码：byhm)称："; with rybks "0" and rslc 0, both
                // the trapped-people and floor clauses are left out.
                val zqInfo = StringBuilder().apply {
                    append(item.bjsj).append('，').append(
                        if (item.bjfsdm.isNullOrEmpty()) "" else StringUtils.getNoNullString(
                            Constant.BJFS[item.bjfsdm]
                        )
                    ).append(
                        (if (item.bjr.isNullOrEmpty()) {
                            (StringBuilder().append('(').append(item.lxdh)
                                .append(if (item.byhm.isNullOrEmpty()) "" else "，备用报警号码：${item.byhm}")
                                .append(")")).toString()
                        } else {
                            (StringBuilder().append(item.bjr).append('(').append(item.lxdh)
                                .append(if (item.byhm.isNullOrEmpty()) "" else "，备用报警号码：${item.byhm}")
                                .append(")")).toString()
                        }) + "称："
                    ).append('在').append(item.sfdz).append("发生")
                        .append(if (item.ajlx.isEmpty()) "" else Constant.JQLX[item.ajlx] ?: "")
                        .append('，')
                        .append(if (item.jzjglxdm.isEmpty()) "" else "建筑结构为" + (Constant.JZJG[item.jzjglxdm] ?: "") + "，")
                        .append(if (item.czdxmc.isNullOrEmpty()) "" else "处置对象为" + item.czdxmc + "，")//处置对象为
                        .append(if (item.rybks.toInt() > 0) "人员被困数" + item.rybks + "人，" else "")
                        .append(' ').append(
                            if (item.rslc != 0) "燃烧楼层为" + item.rslc + "楼，" else ""
                        )
                        .append(if (item.rsmj.toInt() > 0) "燃烧面积为" + item.rsmj + "㎡，" else "")//燃烧面积为
                        .append(if (item.ywqkbh.isNotEmpty() && Constant.YWQK[item.ywqkbh]?.isNotEmpty() == true) "现场${Constant.YWQK[item.ywqkbh]}，" else "")//当前现场状况
                        .append(if (item.xcqk.isNullOrEmpty()) "" else "现场情况：" + item.xcqk + "，")//现场情况
                        .append("主管机构为").append(item.deptname)
                        .append(if (item.lasj.isNullOrEmpty()) "。" else "，于" + item.lasj + "立案。")
                }.toString()
                requireView().findViewById<TextView>(R.id.tvDescribe).text = zqInfo
            }
            run {
                // The linkage row is hidden whenever a record arrives.
                requireView().findViewById<SuperTextView>(R.id.stv_lddw).visibility = View.GONE
                if (StringUtils.isEmpty(item.mhdw_id)) {

                    requireView().findViewById<SuperTextView>(R.id.stv_zddw).leftTextView.text = "暂无重点单位"
                    requireView().findViewById<SuperTextView>(R.id.stv_zddw).setRightString("处置对象关联>>")
                } else {
                    // Names longer than 7 characters are cut to their first 6 plus "...". An
                    // 8-character name shows 6 characters, while a 7-character name is kept whole.
                    var mhName: String = if (StringUtils.isEmpty(item.mhdwmc)) "不详" else {
                        if (item.mhdwmc.length > 7) item.mhdwmc.subSequence(0, 6).toString() + "..." else item.mhdwmc
                    }
                    requireView().findViewById<SuperTextView>(R.id.stv_zddw).leftTextView.text =
                        "重点单位:" + mhName
                    requireView().findViewById<SuperTextView>(R.id.stv_zddw).setRightString("查看预案>>")
                }
                // The record's mhdw_id replaces any earlier pick, so a new delivery resets the
                // choice made in onActivityResult.
                zddw_id = item.mhdw_id
            }
        }
    }


    // 12852: key unit chosen in AssociatedZDDWActivity
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful pick, the new id and name are stored and the label is switched to
        // "查看预案>>", so the next click opens the plan page for that id.
        if (requestCode == 12852 && resultCode == Activity.RESULT_OK) {
            var zddwmc = data?.getStringExtra("zddwmc")
            zddw_id = data?.getStringExtra("zddwId").toString()
            requireView().findViewById<SuperTextView>(R.id.stv_zddw).setLeftString("重点单位：" + zddwmc)
            requireView().findViewById<SuperTextView>(R.id.stv_zddw).setRightString("查看预案>>")

        } else if (requestCode == 12853 && resultCode == 12853) {
            EasyToast.DEFAULT.show("反馈数据")
        }
    }
}
