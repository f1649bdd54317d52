package com.vincent.abcl.librarybase.event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * 事件总线: post() hands an event to every current subscriber of its type.
 */
object RxBus {

    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    /** Events of [eventType] (and its subtypes) posted from now on. */
    fun <T> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)
}
