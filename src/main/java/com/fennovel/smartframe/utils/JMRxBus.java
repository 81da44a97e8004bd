package com.fennovel.smartframe.utils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Event bus: every event sent goes to the current subscribers of its type.
 */
public class JMRxBus {

    private static final Subject<Object> BUS = PublishSubject.create().toSerialized();

    public static void send(Object event) {
        BUS.onNext(event);
    }

    public static <T> Observable<T> toObservable(Class<T> eventType) {
        return BUS.ofType(eventType);
    }
}
