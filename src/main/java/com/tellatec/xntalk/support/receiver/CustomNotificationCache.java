/*
 * Keeps custom notifications in memory in arrival order, shared through one eagerly created
 * instance. Adding and reading are synchronized, so reads see a consistent list.
 */
package com.tellatec.xntalk.support.receiver;

import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom notifications received while the app runs.
 */
public class CustomNotificationCache {
    private static final CustomNotificationCache INSTANCE = new CustomNotificationCache();
    private final List<CustomNotification> notifications = new ArrayList<CustomNotification>();

    public static CustomNotificationCache getInstance() {
        return INSTANCE;
    }

    public synchronized void addCustomNotification(CustomNotification notification) {
        notifications.add(notification);
    }

    public synchronized List<CustomNotification> getCustomNotification() {
        // Returns a copy, so callers can iterate it while other threads keep adding, and changes
        // to the copy do not reach the cache.
        return new ArrayList<CustomNotification>(notifications);
    }
}
