/*
 * Holds the activity a fragment passes in, for whatever code later reads it.
 */
package app.ui;

import android.app.Activity;

/**
 * Made by BaseFragment before each first load; it holds the activity and does nothing itself.
 */
public class LoadTask {
    public final Activity activity;

    public LoadTask(Activity activity) {
        this.activity = activity;
    }
}
