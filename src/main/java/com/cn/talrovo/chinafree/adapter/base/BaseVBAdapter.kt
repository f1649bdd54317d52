package com.cn.talrovo.chinafree.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.reflect.ParameterizedType

/**
 * A BaseQuickAdapter whose rows are view bindings: the binding class is the first type argument
 * (e.g. `object : BaseVBAdapter<ItemXxxBinding, Data>()`), inflated through its static
 * inflate(LayoutInflater, ViewGroup, boolean).
 */
abstract class BaseVBAdapter<VB : ViewBinding, T>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseVBViewHolder<VB>>(0, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseVBViewHolder<VB> {
        val inflate = bindingClass().getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        val vb = inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        return BaseVBViewHolder(vb)
    }

    // the ViewBinding type argument given where this class is extended
    private fun bindingClass(): Class<*> {
        var type: java.lang.reflect.Type? = javaClass.genericSuperclass
        var clazz: Class<*>? = javaClass
        while (clazz != null) {
            if (type is ParameterizedType && type.rawType == BaseVBAdapter::class.java) {
                val arg = type.actualTypeArguments[0]
                if (arg is Class<*>) return arg
                if (arg is ParameterizedType) return arg.rawType as Class<*>
            }
            clazz = clazz.superclass
            type = clazz?.genericSuperclass
        }
        throw IllegalStateException("no ViewBinding type argument on " + javaClass.name)
    }
}
