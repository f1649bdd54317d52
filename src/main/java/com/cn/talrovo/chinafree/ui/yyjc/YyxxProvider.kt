/*
 * Caches DcApp records by id and fetches the whole list from ApiClient on a cache miss. A miss
 * either joins the load held in dataJob or starts one on the IO scope. It then merges the result
 * into the concurrent map and clears dataJob, so a later miss loads again.
 */
package com.cn.talrovo.chinafree.ui.yyjc

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.ui.yyjc.bean.DcApp
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetAllAppList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

object YyxxProvider{

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val data = ConcurrentHashMap<String, DcApp>()
    // Load in progress, shared by lookups that start while it runs
    private var dataJob: Deferred<HashMap<String, DcApp>>? = null

    /**
     * Each record gets yyid copied from id. Any failure is printed and returns an empty map, so a
     * lookup returns null instead of throwing.
     */
    suspend fun loadApps(): HashMap<String, DcApp> {
        val res = HashMap<String, DcApp>()
        try {
            val list = ApiClient.api.GetAppList(GetAllAppList());
            list.forEach {
                it.yyid = it.id
                res[it.id] = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return res
    }

    private fun addData(d: HashMap<String, DcApp>) {
        d.forEach {
            data[it.key] = it.value
        }
    }

    suspend fun getById(yyid: String): DcApp? {
        val res = data[yyid]
        res?.let {
            return it
        }
        dataJob?.let {
            addData(it.await())
        } ?: run {
            dataJob = scope.async { loadApps() }
            addData(dataJob!!.await())
            dataJob = null
        }
        // Still null when the id is absent from the loaded list.
        return data[yyid]
    }

    fun getById(yyid: String, callback: (DcApp?) -> Unit) {
        // The callback runs on the main dispatcher, while the load itself runs on the IO scope.
        scope.launch(Dispatchers.Main) {
            callback(getById(yyid))
        }
    }
}
