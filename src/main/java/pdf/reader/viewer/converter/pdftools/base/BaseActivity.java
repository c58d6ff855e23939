/*
 * Common base for the screens. It keeps the activity as a Context and registers it on the default
 * EventBus in onCreate, but only when its class has a public @Subscribe method. onDestroy
 * unregisters it. It also sets the status bar colour and shows toasts from any thread through
 * runOnUiThread.
 */
package pdf.reader.viewer.converter.pdftools.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the app's screens. Screens that have @Subscribe methods are registered on the EventBus
 * while they exist.
 */
public class BaseActivity extends AppCompatActivity {
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // EventBus register throws for a class with no @Subscribe methods, hence the check;
        // isRegistered keeps the activity from being registered twice.
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean hasSubscriber() {
        // getMethods returns only public methods, inherited ones included, so a @Subscribe method
        // that is not public is not found.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Light status bar that matches the screens' white top bars.
     */
    public void initWindow() {
        getWindow().setStatusBarColor(Color.WHITE);
    }

    public void showMessage(String message) {
        // Can be called from any thread, because the toast is always shown on the UI thread.
        runOnUiThread(new ShowMessageRunnable(this, message));
    }

    /**
     * Shows a toast; post it with runOnUiThread from a background thread.
     */
    public static class ShowMessageRunnable implements Runnable {
        public final Activity activity;
        public final String message;

        public ShowMessageRunnable(Activity activity, String message) {
            this.activity = activity;
            this.message = message;
        }

        @Override
        public void run() {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
