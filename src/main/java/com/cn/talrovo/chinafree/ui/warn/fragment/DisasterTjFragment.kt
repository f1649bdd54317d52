/*
 * Shows two counters taken from the case status that is shared through the host activity's
 * CaseDetailsV2ViewModel: the size of clxx, and the total number of entries across all inner lists
 * of cjxx. initView subscribes to mJqStatus and rewrites both counters on each emission. Tapping
 * dwGroup opens JqDeptsStatusDialog as a child dialog.
 */
package com.cn.talrovo.chinafree.ui.warn.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentDisasterTjBinding
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsV2ViewModel
import com.cn.talrovo.chinafree.ui.warn.dialog.JqDeptsStatusDialog
import com.vincent.abcl.library_core.base.CoreBaseFragment

class DisasterTjFragment : CoreBaseFragment() {

    private lateinit var cjId: String

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_disaster_tj
    }

    /**
     * Binds the current view again on every access, so it is usable only while the fragment's view
     * exists.
     */
    private val mVB: FragmentDisasterTjBinding get() = FragmentDisasterTjBinding.bind(requireView())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty string when the fragment was created without newInstance.
        cjId = arguments?.getString("cjId") ?: ""
    }

    private lateinit var mVM: CaseDetailsV2ViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mVM = ViewModelProviders.of(context as FragmentActivity)[CaseDetailsV2ViewModel::class.java]
    }

    override fun initView() {
        mVB.dwGroup.singleClick {
            JqDeptsStatusDialog().show(childFragmentManager, "JqDeptsStatusDialog")
        }
        mVM.mJqStatus.observe(viewLifecycleOwner) {
            mVB.tvCl.text = (it?.data?.clxx?.size ?: 0).toString()
            var count = 0
            // Sums the sizes of the inner lists, for example [[a, b], [c]] gives 3; null data or a
            // null cjxx gives 0.
            it?.data?.cjxx?.forEach { list ->
                list.forEach {
                    count++
                }
            }
            mVB.tvDw.text = count.toString()
        }
    }

    override fun initData() {
        super.initData()
    }

    companion object {
        fun newInstance(cjId: String): DisasterTjFragment {
            val fragment = DisasterTjFragment()
            val bundle = Bundle()
            bundle.putString("cjId", cjId)  // 传递一个字符串参数
            fragment.arguments = bundle
            return fragment
        }
    }
}
