package com.cn.talrovo.chinafree.ui.majorevents.details

import android.graphics.Bitmap
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Shares a screenshot of the event: watermarks and saves it off the main thread, then sends it to
 * a WeChat chat from the main thread.
 */
class ShareHd(activity: MajoEventsDetailsActivity, bitmap: Bitmap) {
    init {
        activity.viewModel.add(
            Observable.create(MajoEventsDetailsActivityShareHdObservable(activity, bitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MajoEventsDetailsActivityShareHdConsumer(activity))
        )
    }
}
