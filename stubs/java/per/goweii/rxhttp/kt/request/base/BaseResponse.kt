// Stand-in for goweii RxHttp-kt (per.goweii.rxhttp.kt), which no registry serves: only the members this app calls.
package per.goweii.rxhttp.kt.request.base

/** The envelope every business response has: code, data, msg. */
interface BaseResponse<E> {
    val code: Int
    val data: E?
    val msg: String?
}
