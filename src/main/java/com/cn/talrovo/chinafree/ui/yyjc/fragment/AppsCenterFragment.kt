/*
 * Shows an app list built from the view model's subtype data, a `cyyy` section, and a label for
 * the current sort type. `newInstance` puts a flag in the arguments, and `initParam` reads it
 * back. `initView` uses the flag to decide whether the type group is visible, sets up the list and
 * click handlers, and registers observers. Only then does it ask for data through `getData` and
 * `loadSortType`. Each LiveData emission goes through the observers into the adapter, the `cyyy`
 * widget or the label, and item clicks open the app home through `toAppHome`.
 */
package com.cn.talrovo.chinafree.ui.yyjc.fragment

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentAppsCenterBinding
import com.cn.talrovo.chinafree.ui.yyjc.bean.SubtypeDcApp
import com.cn.talrovo.chinafree.ui.yyjc.manager.CyyyManager
import com.cn.talrovo.chinafree.ui.yyjc.manager.toAppHome
import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.AppsCenterViewModel
import com.cn.talrovo.chinafree.widget.ChangeYYGLTypePopupView
import com.cn.talrovo.chinafree.znzh.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.znzh.exptensions.dp2px
import com.cn.talrovo.chinafree.adapter.base.BaseVBAdapter
import com.cn.talrovo.chinafree.adapter.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.databinding.ItemYySubtypeBinding
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseFragment

class AppsCenterFragment : CoreBaseFragment() {
    /**
     * Only the value 1 hides the type group; 0 (the default) or any other value shows it.
     */
    private var intentFlag = 0
    companion object{
        /**
         * Stores the flag under "intentFlag", the key `initParam` reads. A fragment built with its
         * plain constructor has no arguments, so its flag stays 0.
         */
        fun newInstance(intentFlag:Int = 0):AppsCenterFragment = AppsCenterFragment().also {
            it.arguments = bundleOf("intentFlag" to intentFlag)
        }
    }
    /**
     * Because this is lateinit, reading it before `onViewCreated` assigns it throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var mVB:FragmentAppsCenterBinding
    private val mVM: AppsCenterViewModel by viewModels()

    /**
     * Created lazily once per fragment instance, so the same adapter is reattached if the view is
     * recreated.
     */
    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemYySubtypeBinding, SubtypeDcApp>() {
            override fun convert(holder: BaseVBViewHolder<ItemYySubtypeBinding>, item: SubtypeDcApp) {
                holder.vb.item.bindData(item)
                // The callback is set again on every bind, replacing the one left by the row's
                // previous item.
                holder.vb.item.onItemClick = {
                    it.toAppHome(requireContext())
                }
            }

        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before calling super, so any setup the base class runs from `onViewCreated` can
        // already read `mVB`.
        mVB = FragmentAppsCenterBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_apps_center

    override fun initParam() {
        super.initParam()
        // Falls back to 0 both when arguments are null and when the key is absent.
        intentFlag = arguments?.getInt("intentFlag", 0)?:0
    }
    override fun initView() {
        // For example, `newInstance(1)` hides the group, while `newInstance()` or `newInstance(2)`
        // shows it.
        if (intentFlag == 1){
            mVB.typeGroup.isGone = true
        }else{
            mVB.typeGroup.isVisible = true
        }
        mVB.apps.adapter = mAdapter
        mVB.apps.layoutManager = LinearLayoutManager(requireContext())
        // Adds a 13dp gap below every row.
        mVB.apps.addItemOffsets {outRect,_,_->
            outRect.bottom = 13.dp2px()
        }
        mVB.typeGroup.setOnClickListener {
            // Builds a new popup on each tap.
            XPopup.Builder(requireContext()).asCustom(ChangeYYGLTypePopupView(requireContext())).show()
        }
        mVB.cyyy.onItemClick = {
            it.toAppHome(requireContext())
        }
        // Observers are registered before the data requests, and the results arrive through them.
        observe()
        mVM.getData()

        CyyyManager.loadSortType()
    }
   /**
    * Observers are bound to the view's lifecycle, so they are removed when the view is destroyed and
    * a recreated view adds only its own.
    */
   private fun observe(){
       mVM.subtypeDcApp.observe(viewLifecycleOwner, Observer {
           // Each emission replaces the adapter's whole list.
           mAdapter.setList(it)
       })
       mVM.cyApps.observe(viewLifecycleOwner, Observer {
           mVB.cyyy.bindData(it)
       })
       CyyyManager.sortType.observe(viewLifecycleOwner, Observer {
           // The text comes from `getSortTypeText` rather than from the emitted value.
           mVB.typeName.text = CyyyManager.getSortTypeText()
       })
    }
}
