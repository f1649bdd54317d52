package com.cn.talrovo.chinafree.znzh.ui.zsk

import androidx.lifecycle.MutableLiveData
import com.vincent.abcl.library_core.base.BaseViewModel

open class ZskListViewModel<T> : BaseViewModel() {
    val data = MutableLiveData<ArrayList<T>>()
    val addData = MutableLiveData<ArrayList<T>>()
    var type = "hxwxp"
    private var page = 1
    var hasMore = MutableLiveData(false)
    var isLoading = MutableLiveData(false)
    private var filter: String? = null

    private fun tryLoadData(page: Int, filter: String?) {
        isLoading.value = true
        loadData(page, filter)
    }

    protected open fun loadData(page: Int, filter: String?) {

    }

    fun onLoadSuccess(d: ArrayList<T>?, page: Int, filter: String?) {
        isLoading.value = false
        // Null and empty filters count as equal; a response for an older filter is dropped so late
        // replies cannot overwrite newer results.
        if (filter ?: "" != this.filter ?: "")
            return
        // An empty page turns off load-more.
        hasMore.value = d?.isNotEmpty() == true
        this.page = page
        // The first page replaces the list (an empty one empties it); later pages with rows are
        // appended in place and also posted on addData so the adapter can append only the new rows.
        if (page == 1 || data.value == null) {
            addData.value?.clear()
            data.value = d
        } else if (!d.isNullOrEmpty()) {
            addData.value = d
            data.value!!.addAll(d)
        }
    }

    fun onLoadError() {
        isLoading.value = false
    }

    fun refreshData(must: Boolean = true) {
        if (!must && !data.value.isNullOrEmpty()) return
        page = 1
        tryLoadData(1, filter)
    }

    fun loadMore() {
        // Ignores scroll-triggered calls while a request is in flight so page is not skipped.
        if (isLoading.value == true) return
        tryLoadData(page + 1, filter)
    }

    fun filter(filter: String?) {
        if (filter ?: "" == this.filter ?: "") return
        page = 1
        this.filter = filter
        tryLoadData(1, filter)
    }

}
