package com.quavifen.jiaotongketang.util.rxbus;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An event bus on an RxJava subject. register hooks up an object's @Subscribe methods; post hands
 * an event to every registered method whose parameter type the event is an instance of, on the
 * thread the method's ThreadMode names. Events posted while nobody listens are dropped.
 */
public class RxBus {
    private static volatile RxBus defaultInstance;
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    /**
     * The subscriptions of each registered object.
     */
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscriptions.containsKey(subscriber);
    }

    /**
     * Subscribes every public method of subscriber (its own or inherited) that carries @Subscribe.
     */
    public synchronized void register(Object subscriber) {
        CompositeDisposable disposables = subscriptions.get(subscriber);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            subscriptions.put(subscriber, disposables);
        }
        for (Method method : subscriber.getClass().getMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe == null) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1) {
                throw new IllegalArgumentException("@Subscribe method " + method + " must take one parameter");
            }
            method.setAccessible(true);
            Observable<?> events = bus.ofType(params[0]);
            switch (subscribe.threadMode()) {
                case MAIN:
                    events = events.observeOn(AndroidSchedulers.mainThread());
                    break;
                case NEW_THREAD:
                    events = events.observeOn(Schedulers.newThread());
                    break;
                case CURRENT_THREAD:
                default:
                    break;
            }
            disposables.add(events.subscribe(event -> method.invoke(subscriber, event)));
        }
    }

    /**
     * Stops all deliveries to subscriber; nothing happens if it is not registered.
     */
    public synchronized void unregister(Object subscriber) {
        CompositeDisposable disposables = subscriptions.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public void post(Object event) {
        bus.onNext(event);
    }
}
