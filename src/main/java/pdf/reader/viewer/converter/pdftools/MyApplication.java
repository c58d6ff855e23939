/*
 * The Application subclass, created before any activity. It publishes itself and the application
 * context in static fields, so helpers with no Context at hand can reach them. It loads the
 * preferences PdfUtils reads, and creates the app-open ad manager. Registered as its own lifecycle
 * observer, it tracks which activity is currently on screen.
 */
package pdf.reader.viewer.converter.pdftools;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.file.manager.PdfUtils;

import pdf.reader.viewer.converter.pdftools.ad.AppOpenManager;

/**
 * The application: holds the context for the static helpers, the activity on screen, and the tool
 * the user picked on the Tools tab ("" when a file is only to be read).
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * The application context, not an activity, so holding it statically ties no screen to memory.
     */
    public static Context context;
    public static MyApplication instance;
    public static Activity mActivity;
    /**
     * Starts as "", meaning the user is only reading, until a tool is picked.
     */
    public static String operation = "";
    public AppOpenManager appOpenManager;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so that anything created below can already use the static fields.
        instance = this;
        context = getApplicationContext();
        // Preferences are loaded before any activity starts, since the readers read their settings
        // on creation.
        PdfUtils.initPreferences(this);
        // Without this registration, the lifecycle callbacks below would never run and mActivity
        // would stay null.
        registerActivityLifecycleCallbacks(this);
        appOpenManager = new AppOpenManager(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Always the most recently resumed activity.
        mActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
        // Cleared only when the destroyed activity is still the current one, so a newer resumed
        // activity is kept.
        if (mActivity == activity) {
            mActivity = null;
        }
    }
}
