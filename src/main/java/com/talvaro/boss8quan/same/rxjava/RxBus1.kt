/*
 * Singleton event bus: post pushes any object into one serialized publish subject, and ofType
 * gives each subscriber only the events of that class posted after it subscribes.
 */
package com.talvaro.boss8quan.same.rxjava

import rx.Observable
import rx.subjects.SerializedSubject
import rx.subjects.Subject
import rx.subjects.PublishSubject

class RxBus1 private constructor() {

    private val bus: Subject<Any, Any> by lazy {
        SerializedSubject(PublishSubject.create())
    }

    fun <T> ofType(type: Class<T>): Observable<T> {
        return bus.ofType(type)
    }

    fun post(obj: Any) {
        bus.onNext(obj)
    }

    companion object {
        val instance: RxBus1 by lazy { RxBus1() }
    }
}
