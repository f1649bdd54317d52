// Stand-in for FastLib (com.aries.library.fast), which no registry serves: only the members this app calls.
package com.aries.library.fast.manager;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Runs a callback on the main thread after a delay (RxJava timer). */
public class RxJavaManager {
    private static final RxJavaManager INSTANCE = new RxJavaManager();

    public interface TimerListener {
        void timeEnd();
    }

    public static RxJavaManager getInstance() {
        return INSTANCE;
    }

    /** A timer that emits once after delayTime ms on the main thread. */
    public Observable<Long> setTimer(long delayTime) {
        return Observable.timer(delayTime, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
    }

    public Disposable setTimer(long delayTime, final TimerListener listener) {
        return setTimer(delayTime).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                if (listener != null) listener.timeEnd();
            }
        });
    }
}
