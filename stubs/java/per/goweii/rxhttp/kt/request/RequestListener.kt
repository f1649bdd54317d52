// Stand-in for goweii RxHttp-kt (per.goweii.rxhttp.kt), which no registry serves: only the members this app calls.
package per.goweii.rxhttp.kt.request

/** Hooks around one request: start, error (before onFailed) and finish. */
interface RequestListener {
    fun onStart() {}
    fun onError(e: Throwable) {}
    fun onFinish() {}
}
