// Stand-in for goweii RxHttp-kt (per.goweii.rxhttp.kt), which no registry serves: only the members this app calls.
package per.goweii.rxhttp.kt.request;

/**
 * Result of one request: onSuccess for the success code, onFailed for any other code or an error.
 * Java on purpose, so Kotlin overrides may declare the parameters nullable or not.
 */
public abstract class ResultCallback<E> {

    public abstract void onSuccess(int code, E data);

    public abstract void onFailed(int code, String msg);
}
