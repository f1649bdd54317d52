/*
 * Dialog that lazily inflates its view binding by reflection and uses the binding's root as the
 * content. The binding type is read from the first type argument of the direct superclass, so
 * subclasses must extend this class with a concrete binding.
 */
package com.cn.talrovo.chinafree.base

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseVBDialog<VB : ViewBinding>(
    context: Context,
    theme: Int = com.cn.talrovo.chinafree.R.style.style_center_dialog
) :
    BaseDialog(context, theme) {
    protected val mViewBinding: VB by lazy {
        initViewBinding()
    }

    open fun initViewBinding(): VB {
        val superclass = javaClass.genericSuperclass as ParameterizedType
        val vbType = superclass.actualTypeArguments[0] as Class<ViewBinding>
        return vbType.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    }

    override fun initContentView() {
        setContentView(mViewBinding.root)
    }
}
