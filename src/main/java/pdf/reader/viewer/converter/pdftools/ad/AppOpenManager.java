/*
 * Registers itself with the process-wide lifecycle when it is constructed, and logs each time the
 * app as a whole comes to the foreground.
 */
package pdf.reader.viewer.converter.pdftools.ad;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import pdf.reader.viewer.converter.pdftools.MyApplication;

/**
 * Watches the app coming to the foreground, where an app-open ad would be shown. The process
 * lifecycle reaches onStart through the generated AppOpenManager_LifecycleAdapter.
 */
public class AppOpenManager implements LifecycleObserver {
    public final MyApplication application;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        // The process lifecycle fires ON_START for the app as a whole rather than for each
        // activity, so moving between screens inside the app logs nothing.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // No app-open ad is loaded, so the app just comes to the front.
        Log.d("AppOpenManager", "onStart");
    }
}
