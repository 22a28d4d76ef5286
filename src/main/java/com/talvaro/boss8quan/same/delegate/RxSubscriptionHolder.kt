/*
 * Listens to the RxBus1 event bus for CodeDataPair events, and post publishes such events to it.
 * Each subscribe call adds a listener that runs its action through SchedulerUtil.ioToMain. All
 * listeners are kept in one composite, so unsubscribeAll ends them together.
 */
package com.talvaro.boss8quan.same.delegate

import com.talvaro.boss8quan.same.rxjava.CodeDataPair
import com.talvaro.boss8quan.same.rxjava.RxBus1
import com.talvaro.boss8quan.same.util.SchedulerUtil
import rx.Subscription
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

/**
 * 操作监听类
 */
class RxSubscriptionHolder {
    private var subscriptions: CompositeSubscription? = null

    private fun addSubscription(s: Subscription) {
        if (subscriptions == null) {
            subscriptions = CompositeSubscription()
        }
        subscriptions?.add(s)
    }

    fun unsubscribeAll() {
        // An unsubscribed composite unsubscribes anything added to it later, so the field is
        // nulled and addSubscription builds a fresh one on the next subscribe.
        subscriptions?.unsubscribe()
        subscriptions = null
    }

    fun subscribe(action: Action1<CodeDataPair>) {
        val subscription = RxBus1.instance.ofType(CodeDataPair::class.java)
                .compose(SchedulerUtil.ioToMain<CodeDataPair>())
                .subscribe(action)
        addSubscription(subscription)
    }

    companion object {
        fun post(code: Int, `object`: Any?) {
            RxBus1.instance.post(CodeDataPair(code, `object`))
        }
    }
}
