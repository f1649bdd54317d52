/*
 * Loads the groups for YakFragment and flattens them into title rows and rows of up to three
 * tiles. It also builds the entry lists shown after a tile tap or a text search. data keeps the
 * raw response, which the search reads. showData, isShowItemDetail and itemDetail are the streams
 * the fragment observes.
 */
package com.cn.talrovo.chinafree.znzh.ui.zsk

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.Yak
import com.vincent.abcl.library_core.entity.YakItem
import com.vincent.abcl.library_core.entity.YakItemContent
import com.vincent.abcl.library_core.entity.YakItemTitle
import com.vincent.abcl.library_core.entity.ZskItem
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

class YakViewModel : BaseViewModel() {

    /**
     * This is the raw response. A search before it loads finds nothing.
     */
    val data = MutableLiveData<ArrayList<Yak>>()
    val showData = MutableLiveData<ArrayList<MultiItemEntity>>()
    /**
     * Starts as false, so the menu shows first.
     */
    val isShowItemDetail = MutableLiveData(false)
    val itemDetail = MutableLiveData<List<ZskItem>?>()

    fun loadData() {
        toLoad()
    }

    private fun toLoad() {
        request(
                FreeApi.api().xcxGetYak(),
                object : ResultCallback<ArrayList<Yak>?>() {
                    override fun onFailed(code: Int, msg: String?) {
                        // On failure no LiveData changes, so the screen keeps what it already
                        // shows.
                        requestEnd(-1)
                    }

                    override fun onSuccess(code: Int, d: ArrayList<Yak>?) {
                        requestEnd()
                        // A null response gives an empty menu.
                        data.value = d
                        val s = ArrayList<MultiItemEntity>()
                        d?.forEach {
                            s.add(YakItemTitle(it.mc ?: ""))
                            val c = it.children ?: arrayListOf()
                            // Group the children into rows of up to three items
                            var i = 0
                            // Each pass takes up to three children and moves i by three. For
                            // example, 5 children give the rows [0,1,2] and [3,4].
                            while (i < c.size) {
                                val ys = ArrayList<YakItem>()
                                ys.add(c[i])
                                ++i
                                if (i < c.size) {
                                    ys.add(c[i])
                                }
                                ++i
                                if (i < c.size) {
                                    ys.add(c[i])
                                }
                                ++i
                                s.add(YakItemContent(ys))
                            }
                        }
                        showData.value = s
                    }
                }
        )
    }

    fun showItemDetail(items: YakItem) {
        showItemDetail(items.children)
    }

    /**
     * The flag is set before the list, so the fragment has switched to the entry adapter when the
     * list arrives. A null list is passed on as it is.
     */
    fun showItemDetail(items: List<ZskItem>?) {
        isShowItemDetail.value = true
        itemDetail.value = items
    }

    fun showYakMenu() {
        isShowItemDetail.value = false
    }

    /**
     * Searches the third-level entries of every group. contains is case-sensitive. A search that
     * matches nothing still switches to the entry view, which is then empty.
     */
    fun showItemDetail(filterText: String?) {
        if (filterText.isNullOrBlank()) {
            showYakMenu()
            return
        }
        val items = ArrayList<ZskItem>()
        data.value?.forEach {
            it.children?.forEach { f ->
                f.children?.forEach { c ->
                    if (c.mc?.contains(filterText) == true) {
                        items.add(c)
                    }
                }
            }
        }
        showItemDetail(items)
    }
}
