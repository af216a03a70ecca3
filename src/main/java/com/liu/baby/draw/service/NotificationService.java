package com.liu.baby.draw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by PatternChoosePresenter.startNotificationService; it is started, never bound.
 */
public class NotificationService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
