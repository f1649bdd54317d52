package com.cn.talrovo.chinafree.entity

import com.haoge.easyandroid.easy.EasyToast

/**
 * 懒加载
 */
class LazyData<T>(private val load:((Boolean, T?)->Unit)->Unit) {
    private var isLoadSuccess = false
    private var isLoading = false
    private var value:T ?= null

    private val callbacks = ArrayList<((T)->Unit)>()

    private fun realLoad(callback: ((T) -> Unit)? = null){
        if(callback != null) callbacks.add(callback)
        // Only one load runs at a time. Calls made while a load is running only queue their
        // callback, and the single result is delivered to all of them.
        if(isLoading) return

        isLoading = true

        load{ isSuccess, value ->
            isLoadSuccess = isSuccess
            if(isSuccess) this.value = value
            else EasyToast.DEFAULT.show("加载失败")
            // Waiting callbacks run before isLoading is cleared. A get() made from inside a
            // callback therefore only queues; a new load for it starts once this one finishes.
            notifyAll(this.value)

            isLoading = false
            if(callbacks.isNotEmpty()) realLoad()
        }
    }

    /** 通知所有等待的回调（加载失败时传入的可能为 null），然后清空 */
    @Suppress("UNCHECKED_CAST")
    private fun notifyAll(data: T?) {
        val pending = ArrayList(callbacks)
        callbacks.clear()
        pending.forEach { it(data as T) }
    }

    fun getValue():T? {
        // If the value is absent, this starts a load and returns straight away. With an
        // asynchronous loader it returns null until the load completes.
        if(value == null) refresh()
        return value
    }

    fun get(callback:(T) ->Unit) {
        // The cached value is used only after a successful load. Otherwise the callback waits for
        // a new load.
        if(isLoadSuccess && value != null) callback(value!!)
        else realLoad(callback)
    }

    fun getIfNoNull(callback:(T) -> Unit){
        get {
            if(it != null) callback(it)
        }
    }

    fun refresh(callback:((T)->Unit)?=null){
        realLoad(callback)
    }
}
