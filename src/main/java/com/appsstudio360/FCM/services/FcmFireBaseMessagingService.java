/*
 * A bound-service class whose onBind returns null. count is a static AtomicInteger shared across
 * the process, starting at 0.
 */
package com.appsstudio360.FCM.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Push message service. Firebase Messaging is absent here, so no message arrives and count (of
 * notifications shown) stays 0.
 */
public class FcmFireBaseMessagingService extends Service {
    public static final AtomicInteger count = new AtomicInteger();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means a client that binds receives no binder.
        return null;
    }
}
