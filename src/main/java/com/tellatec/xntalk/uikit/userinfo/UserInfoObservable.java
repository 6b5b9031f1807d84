/*
 * A synchronized registry of listeners that are told which accounts' user info changed.
 */
package com.tellatec.xntalk.uikit.userinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Observers of user info changes.
 */
public class UserInfoObservable {
    /**
     * Duplicates are allowed: an observer registered twice is called twice, and each unregister
     * removes one entry.
     */
    private final List<UserInfoObserver> observers = new ArrayList<UserInfoObserver>();

    public synchronized void registerObserver(UserInfoObserver observer) {
        observers.add(observer);
    }

    public synchronized void unregisterObserver(UserInfoObserver observer) {
        observers.remove(observer);
    }

    public synchronized void notifyObservers(List<String> accounts) {
        // Iterates a copy, so an observer may unregister itself inside onUserInfoChanged without a
        // ConcurrentModificationException. Callbacks still run while this object's lock is held.
        for (UserInfoObserver o : new ArrayList<UserInfoObserver>(observers)) {
            o.onUserInfoChanged(accounts);
        }
    }

    public interface UserInfoObserver {
        void onUserInfoChanged(List<String> accounts);
    }
}
