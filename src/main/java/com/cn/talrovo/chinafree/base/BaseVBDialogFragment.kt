/*
 * Dialog fragment that inflates a view binding by reflection in initContentView, passes it to a
 * typed initView, and drops it in onDestroyView. The binding is non-null only between view
 * creation and view destruction.
 */
package com.cn.talrovo.chinafree.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseVBDialogFragment<VB : ViewBinding> : BaseDialogFragment() {
    protected var mViewBinding: VB? = null
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding=initViewBinding( inflater,container)
        return mViewBinding!!.root
    }
    /**
     * Takes the binding class from the first type argument of the direct superclass and calls its
     * three-argument inflate with attachToParent false, so the container only supplies layout
     * params.
     */
    open fun initViewBinding( inflater: LayoutInflater, container: ViewGroup?): VB {
        val superclass = javaClass.genericSuperclass as ParameterizedType
        val vbType = superclass.actualTypeArguments[0] as Class<ViewBinding>
        val inflate = vbType.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        return inflate
            .invoke(inflate,inflater, container,false) as VB
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initView(mViewBinding!!, savedInstanceState)
    }

    abstract fun initView(vb: VB, savedInstanceState: Bundle?)

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding=null
    }

}
