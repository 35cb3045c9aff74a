package com.quavifen.jiaotongketang;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.quavifen.jiaotongketang.constants.AppConfig;
import com.quavifen.jiaotongketang.util.SPUtils;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the login state (token, phone, cached profile) in SharedPreferences and
 * tracks the open activities so that finishOther can close them.
 */
public class App extends Application {
    private static App instance;
    /**
     * Every activity created and not yet destroyed, oldest first.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The downloader keeps this context; CourseDetailActivity downloads bought materials with it.
        FileDownloader.setup(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Resources getAppResources() {
        return instance.getResources();
    }

    /**
     * Finishes every open activity except those of class keep (all of them when keep is null).
     */
    public void finishOther(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != keep) {
                activity.finish();
            }
        }
    }

    /**
     * Logged in means a token is stored.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * The stored token, or "" when logged out.
     */
    public static String getToken() {
        return SPUtils.getStringData(AppConfig.TOKEN, "");
    }

    public static void saveToken(String token) {
        SPUtils.saveStringData(AppConfig.TOKEN, token);
    }

    public static String getLoginPhone() {
        return SPUtils.getStringData(AppConfig.PHONE, "");
    }

    public static void saveLoginPhone(String phone) {
        SPUtils.saveStringData(AppConfig.PHONE, phone);
    }

    /**
     * The profile JSON cached for phone, or "" when none is stored.
     */
    public static String getUserInfo(String phone) {
        return SPUtils.getStringData(AppConfig.USER_INFO + phone, "");
    }

    public static void saveUserInfo(String phone, String json) {
        SPUtils.saveStringData(AppConfig.USER_INFO + phone, json);
    }

    /**
     * Drops the token and the profile cached for the login phone. The phone itself stays, so the
     * login screen can offer it again.
     */
    public static void logOut() {
        SPUtils.remove(AppConfig.USER_INFO + getLoginPhone());
        SPUtils.remove(AppConfig.TOKEN);
    }
}
