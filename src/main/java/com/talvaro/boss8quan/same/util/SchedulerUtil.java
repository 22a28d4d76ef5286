/*
 * Returns a transformer, applied with compose, that subscribes upstream work on RxJava's
 * computation scheduler and delivers results on the Android main thread.
 */
package com.talvaro.boss8quan.same.util;

import rx.Observable;

public class SchedulerUtil {
    public static <T> Observable.Transformer<T, T> ioToMain(){
        // A new transformer is built per call, typed to the stream's element type.
        return new Observable.Transformer<T, T>(){
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return tObservable
                        .subscribeOn(rx.schedulers.Schedulers.computation())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }
}
