/*
 * Runs a callback once after a delay, or repeatedly at a fixed period, using RxJava
 * Observable.timer and Observable.interval. Both subscribe an anonymous Observer that forwards
 * each emitted count to IRxNext. Both store their Disposable in one static field, which cancel()
 * disposes.
 */
package com.cn.talrovo.chinafree.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimeUtils {

    /**
     * Holds the Disposable of whichever subscription started last; each new call overwrites it, so
     * cancel() reaches only that one.
     */
    private static Disposable mDisposable;

    /**
     * milliseconds毫秒后执行一次
     *
     * @param milliseconds 延迟时间(毫秒)
     */
    public static void timer(long milliseconds, IRxNext next) {
        // timer emits a single 0 after the delay and completes, so doNext always receives 0.
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (next != null)
                            next.doNext(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancel();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 每隔milliseconds毫秒执行一次
     *
     * @param milliseconds 间隔时间(毫秒)
     */
    public static void interval(long milliseconds, IRxNext next) {
        // interval emits 0, 1, 2, … one period apart, starting after the first period; with 1000
        // that is 0 at 1 s and 1 at 2 s. It never completes on its own.
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (next != null)
                            next.doNext(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void cancel() {
        // The null check covers cancel() before any start, and the isDisposed check makes repeated
        // calls no-ops.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }


    public interface IRxNext {
        void doNext(long number);
    }
}
