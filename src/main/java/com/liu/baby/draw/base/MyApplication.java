/*
 * Keeps the Application object and its application Context in static fields set in onCreate, so
 * other code can reach a Context without holding one; both stay null until onCreate runs. onCreate
 * also installs a process-wide crash handler that prints the error, launches PatternChooseActivity
 * in a new task and kills the current process. If that launch throws, the process is killed
 * anyway.
 */
package com.liu.baby.draw.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.liu.baby.draw.activity.PatternChooseActivity;

public class MyApplication extends Application {
    private static MyApplication instance;
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }
    public static Context getContext() {
        return appContext;
    }
    public static MyApplication getInstance(){
        return instance;
    }

    private void restartApp() {
        Intent intent = new Intent(this, PatternChooseActivity.class);
        // NEW_TASK is needed because startActivity is called on the Application, not on an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The process is killed after startActivity returns, so the activity comes up in a fresh
        // process instead of the crashed one.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // Replacing the default handler means the crash is only printed, not passed on.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                ex.printStackTrace();
                try {
                    restartApp();
                } catch (Exception e) {
                    e.printStackTrace();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }


    @Override
    public void onTerminate() {
        super.onTerminate();

    }
}
