/*
 * A fire-fighting agent estimator screen: a dictionary from the view model fills up to three
 * linked spinners, and the chosen item sets a mode flag and a formula parameter. The mode flag
 * decides which input and result rows are shown and which inputs are required. Pressing calculate
 * checks the inputs, passes them as raw strings to the view model, and writes the eight returned
 * values into the result fields. Changing the mode restores the default inputs and clears all
 * results.
 */
package com.cn.talrovo.chinafree.ui.tool.quickfield

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.WaterPowerInfo

import org.json.JSONObject

class StuffEstimationFragment : CoreBaseFragment() {

    companion object {
        fun newInstance(): StuffEstimationFragment {
            return StuffEstimationFragment()
        }
    }

    private lateinit var viewModel: QuickFieldEstimationViewModel
    /**
     * Built on first use, which happens in initData, so requireContext must already be available
     * then.
     */
    private val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(requireContext()).asLoading("正在请求中")
    }
    //gsqd 公式取定参数
    var gsqd: String = ""
    /**
     * "1" selects foam mode. Together with gsqd above, it starts at a default and is overwritten
     * by each real item picked in any spinner, so the deepest level picked last wins.
     */
    var sfxypm = "0" //0否，1是

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.fragment_stuff_estimation

    /**
     * Fills in the defaults first, then wires the clear and calculate buttons, which both rely on
     * the view ids used in resetView.
     */
    override fun initView() {
        resetView()
        requireView().findViewById<RadiusTextView>(R.id.rtv_clear).setOnClickListener {
            resetView()
        }
        // The calculate handler reads the inputs, returns early with a toast at the first empty
        // required field, and only then calls the view model, so no request is made with a missing
        // field.
        requireView().findViewById<RadiusTextView>(R.id.rtv_jisuan).setOnClickListener {
            //面积
            //cgbj储罐半径
            //pmmhgjqd 泡沫灭火供给强度
            //pmhhygjqd 泡沫混合液供给强度
            //pb //配比
            //ygmhsj //预估灭火时间
            //gsqd 公式取定参数
            val rsmj: String
            // These are declared without values, so the compiler requires both branches below to
            // assign rsmj, cgbj and the two intensities.
            val cgbj: String
            val pmmhgjqd: String
            val pmhhygjqd: String
            val pb: String
            val ygmhsj: String

            // Foam mode requires the tank radius and both intensities. The burning area is read
            // but may be empty.
            if ("1" == sfxypm) {
                //是否是泡沫
                rsmj = requireView().findViewById<EditText>(R.id.et_rsmj).text.toString() //燃烧面积
                cgbj = requireView().findViewById<EditText>(R.id.et_cgbj).text.toString()
                if (cgbj.isEmpty()) {
                    EasyToast.DEFAULT.show("请输入储罐半径")
                    return@setOnClickListener
                }
                pmmhgjqd = requireView().findViewById<EditText>(R.id.et_pmmhgjqd).text.toString()
                if (pmmhgjqd.isEmpty()) {
                    EasyToast.DEFAULT.show("请输入泡沫灭火供给强度")
                    return@setOnClickListener
                }
                pmhhygjqd = requireView().findViewById<EditText>(R.id.et_pmhhygjqd).text.toString()
                if (pmhhygjqd.isEmpty()) {
                    EasyToast.DEFAULT.show("请输入泡沫混合液供给强度")
                    return@setOnClickListener
                }
            } else {
                //不是泡沫
                cgbj = requireView().findViewById<EditText>(R.id.et_cgbj).text.toString() //储罐半径
                // Non-foam mode requires only the burning area. The radius and intensities are
                // read from hidden rows, so they carry whatever resetView left: an empty radius,
                // "1.67" and "16".
                rsmj = requireView().findViewById<EditText>(R.id.et_rsmj).text.toString()
                if (rsmj.isEmpty()) {
                    EasyToast.DEFAULT.show("请输入燃烧面积")
                    return@setOnClickListener
                }
                pmmhgjqd = requireView().findViewById<EditText>(R.id.et_pmmhgjqd).text.toString() //泡沫灭火供给强度
                pmhhygjqd = requireView().findViewById<EditText>(R.id.et_pmhhygjqd).text.toString() //泡沫混合液供给强度
            }
            // The ratio and the estimated extinguishing time are required in both modes. All
            // values stay as strings here, and any number parsing happens in the view model.
            pb = requireView().findViewById<EditText>(R.id.et_pb).text.toString()
            if (pb.isEmpty()) {
                EasyToast.DEFAULT.show("请输入配比")
                return@setOnClickListener
            }
            ygmhsj = requireView().findViewById<EditText>(R.id.et_ygmhsj).text.toString()
            if (ygmhsj.isEmpty()) {
                EasyToast.DEFAULT.show("请输入预估灭火时间")
                return@setOnClickListener
            }
            //滚动到最下方
            requireView().findViewById<ScrollView>(R.id.sv_pml)
                .smoothScrollTo(0, requireView().findViewById<ScrollView>(R.id.sv_pml).getChildAt(0).height)
            //开启计算
            viewModel.getCalcWaterResult(
                rsmj,
                cgbj,
                pmmhgjqd,
                pmhhygjqd,
                gsqd,
                pb,
                ygmhsj,
                sfxypm
            ) {
                //计算结果，设置
                val jsonObject = JSONObject(Gson().toJson(it))
                // The callback result is serialised with Gson and read back through JSONObject, so
                // fields are looked up by name. A missing key gives "" and blanks its TextView.
                // The four per-second values come first, then the four totals.
                requireView().findViewById<TextView>(R.id.tv_pmll)
                    .text = jsonObject.optString("popPerS", "")
                requireView().findViewById<TextView>(R.id.tv_hhyll)
                    .text = jsonObject.optString("mixPerS", "")
                requireView().findViewById<TextView>(R.id.tv_yyll)
                    .text = jsonObject.optString("purePerS", "")
                // The water rows are never toggled by setSfxypm, so the water results show in both
                // modes.
                requireView().findViewById<TextView>(R.id.tv_sll)
                    .text = jsonObject.optString("waterPerS", "")
                requireView().findViewById<TextView>(R.id.tv_hj_pmll)
                    .text = jsonObject.optString("popTotal", "")
                requireView().findViewById<TextView>(R.id.tv_hj_hhyll)
                    .text = jsonObject.optString("mixTotal", "")
                requireView().findViewById<TextView>(R.id.tv_hj_yyll)
                    .text = jsonObject.optString("pureTotal", "")
                requireView().findViewById<TextView>(R.id.tv_hj_sll)
                    .text = jsonObject.optString("waterTotal", "")
            }
        }
    }

    /**
     * Shows the loading popup, creates the view model, hooks the dismissal to the request-end
     * signal, then requests the dictionary. The calculate click uses viewModel, so this method
     * must have run before that click.
     */
    override fun initData() {
        super.initData()
        mLoading.show()
        viewModel = QuickFieldEstimationViewModel()
        viewModel.mRequestEnd.observeForever {
            mLoading.dismiss()
        }
        viewModel.getWaterPowerDict(
        )
        // Only spinner_1 is filled from the dictionary. When the view is null, the update is
        // skipped. Deeper spinners are filled through setSinnerData's cascade.
        viewModel.mWaterPowerInfo.observeForever {
            view?.findViewById<Spinner>(R.id.spinner_1)?.also { spinner ->
                setSinnerData(1, it, spinner)
            }
        }
    }

    /**
     * Fills a spinner with the names from list and, on selection, fills the spinner at indexFlag +
     * 1 with the selected item's children. For example, level 1 fills spinner_2, and level 2 fills
     * spinner_3. Level 3 maps to 4, which matches no branch, so the chain stops there.
     */
    fun setSinnerData(
        indexFlag: Int,/*1,2,3 第几个*/
        list: List<WaterPowerInfo>?,
        spinner: Spinner
    ) {
        val mData: MutableList<String> = mutableListOf()
        // Each label is mc, falling back to dm and then "". A null or empty list gives the single
        // placeholder "无", which keeps the spinner selectable.
        if (list?.isNotEmpty() == true) {
            list.forEach {
                mData.add(it.mc ?: it.dm ?: "")
            }
        } else {
            mData.add("无")
        }
        val mAdapter = ArrayAdapter(requireContext(), R.layout.item_simple_spinner, mData)
        mAdapter.setDropDownViewResource(R.layout.item_simple_spinner)
        spinner.adapter = mAdapter
        // Replaced each time the spinner is refilled, so the listener always works with the newest
        // list.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val mc: String = view?.findViewById<TextView>(R.id.text1)?.text.toString()
                // The position indexes into list directly, which matches because mData was built
                // in the same order. When the placeholder is shown, list is empty or null, so the
                // item is null.
                val waterPowerInfo: WaterPowerInfo? =
                    if (list != null && list.size > 0) list[position] else null
                // Only a real item changes the mode and formula parameter. Selecting the
                // placeholder keeps the values from the level above.
                if ("无" != mc && waterPowerInfo != null) {

                    // A missing flag means non-foam. setSfxypm runs on every real selection, even
                    // if the mode stays the same, so the inputs are reset each time.
                    sfxypm = waterPowerInfo.sfxypm ?: "0"
                    setSfxypm()

                    gsqd = waterPowerInfo.gsqd ?: ""

                    //是否存在子项目
                    if (waterPowerInfo.children?.isNotEmpty() == true) {
                        //有子项目，作为下一个spinner列表数据
                        when ((indexFlag + 1)) {
                            2 -> {//将子项目作为第二个spinner列表数据展示
                                waterPowerInfo.children.also { list ->
                                    setSinnerData(
                                        indexFlag + 1,
                                        list,
                                        requireView().findViewById<Spinner>(R.id.spinner_2)
                                    )
                                }
                            }
                            3 -> {
                                waterPowerInfo.children.also { list ->
                                    setSinnerData(
                                        indexFlag + 1,
                                        list,
                                        requireView().findViewById<Spinner>(R.id.spinner_3)
                                    )
                                }
                            }
                        }
                    } else {
                        //将后续的spinner列表数据标记为无
                        when ((indexFlag + 1)) {
                            2 -> {
                                setSinnerData(
                                    indexFlag + 1,
                                    null,
                                    requireView().findViewById<Spinner>(R.id.spinner_2)
                                )
                            }
                            3 -> {
                                setSinnerData(
                                    indexFlag + 1,
                                    null,
                                    requireView().findViewById<Spinner>(R.id.spinner_3)
                                )
                            }
                        }
                    }
                } else {
                    //选择“无”情况，就将子项目的spinner列表数据设置为无
                    when ((indexFlag + 1)) {
                        2 -> {
                            setSinnerData(
                                indexFlag + 1,
                                null,
                                requireView().findViewById<Spinner>(R.id.spinner_2)
                            )
                        }
                        3 -> {
                            setSinnerData(
                                indexFlag + 1,
                                null,
                                requireView().findViewById<Spinner>(R.id.spinner_3)
                            )
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    //是否是泡沫
    fun setSfxypm() {
        // "1" shows the tank radius, both foam intensity inputs, and the foam, mixed liquid and
        // pure liquid rows for both per-second and total results. Any other value hides the same
        // nine rows.
        if ("1" == sfxypm) {
            //是泡沫
            requireView().findViewById<LinearLayout>(R.id.ll_cgbj).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_pmmhgjqd).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_pmhhygjqd).visibility = View.VISIBLE

            requireView().findViewById<LinearLayout>(R.id.ll_pmll).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_hhyll).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_yyll).visibility = View.VISIBLE

            requireView().findViewById<LinearLayout>(R.id.ll_hj_pmll).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_hj_hhyll).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_hj_yyll).visibility = View.VISIBLE
        } else {
            //非泡沫
            requireView().findViewById<LinearLayout>(R.id.ll_cgbj).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_pmmhgjqd).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_pmhhygjqd).visibility = View.GONE

            requireView().findViewById<LinearLayout>(R.id.ll_pmll).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_yyll).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_hhyll).visibility = View.GONE

            requireView().findViewById<LinearLayout>(R.id.ll_hj_pmll).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_hj_hhyll).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_hj_yyll).visibility = View.GONE
        }
        // Calling this after the visibility switch means a change of mode always starts from the
        // default inputs with empty results.
        resetView()
    }

    /**
     * Empties the burning area and tank radius, and restores the defaults for foam intensity,
     * mixed liquid intensity, ratio and time. All eight result fields are cleared, so old numbers
     * never stay next to new inputs.
     */
    fun resetView() {
        requireView().findViewById<EditText>(R.id.et_cgbj).setText("")
        requireView().findViewById<EditText>(R.id.et_rsmj).setText("")
        requireView().findViewById<EditText>(R.id.et_pmmhgjqd).setText("1.67")
        requireView().findViewById<EditText>(R.id.et_pmhhygjqd).setText("16")
        requireView().findViewById<EditText>(R.id.et_pb).setText("6")
        requireView().findViewById<EditText>(R.id.et_ygmhsj).setText("30")

        requireView().findViewById<TextView>(R.id.tv_pmll).text = ""
        requireView().findViewById<TextView>(R.id.tv_hhyll).text = ""
        requireView().findViewById<TextView>(R.id.tv_yyll).text = ""
        requireView().findViewById<TextView>(R.id.tv_sll).text = ""
        requireView().findViewById<TextView>(R.id.tv_hj_pmll).text = ""
        requireView().findViewById<TextView>(R.id.tv_hj_hhyll).text = ""
        requireView().findViewById<TextView>(R.id.tv_hj_yyll).text = ""
        requireView().findViewById<TextView>(R.id.tv_hj_sll).text = ""
    }
}
