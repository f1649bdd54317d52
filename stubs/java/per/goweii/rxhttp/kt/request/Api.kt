// Stand-in for goweii RxHttp-kt (per.goweii.rxhttp.kt), which no registry serves: only the members this app calls.
package per.goweii.rxhttp.kt.request

/** Base of the app's API holders: gives Retrofit services built by RequestClientManager. */
abstract class Api {

    fun <T> api(clazz: Class<T>): T = RequestClientManager.getService(clazz, true)

    /** [isGson] false also lets a service return the plain body as a String. */
    fun <T> api(clazz: Class<T>, isGson: Boolean): T = RequestClientManager.getService(clazz, isGson)
}
