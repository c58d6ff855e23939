/*
 * Defers each screen's one-time setup until the fragment has its activity and is marked visible to
 * the user, then calls the subclass's loadData. Both setUserVisibleHint and onActivityCreated lead
 * into loadIfVisible, so whichever of the two arrives last triggers the load. The activity
 * reference captured in onCreate is shared with subclasses and with the click listeners. Fragments
 * that registered with the default EventBus are unregistered in onDestroy.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import app.ui.LoadTask;

public abstract class BaseFragment extends Fragment {
    public Activity activity;
    public boolean activityCreated;
    public boolean loaded;

    // Loads the content once, after the activity exists and the fragment is visible
    public final void loadIfVisible() {
        if (getUserVisibleHint()) {
            // loaded is never cleared in this class, so loadData runs at most once per fragment
            // instance, even if visibility changes many times.
            if (activityCreated && !loaded) {

                new LoadTask(activity);

                loadData();

                loaded = true;

            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A hint that arrives before onActivityCreated does nothing here, because activityCreated
        // is still false; onActivityCreated tries the load again later.
        loadIfVisible();
    }

    public View findViewById(int resId) {
        // Needs the fragment's view to exist. loadData is reached only after onActivityCreated,
        // which follows onCreateView, so subclasses can call this from loadData.
        return this.getView().findViewById(resId);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        loadIfVisible();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
    }

    public abstract void loadData();

    @Override
    public void onDestroy() {
        super.onDestroy();

        // HomeFragment and LableFragment register in their loadData; the check skips fragments
        // that never registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // getClass().toString() stores the "class " prefix plus the full name, e.g. "class
        // app.tools.HomeFragment".
        outState.putString("className", getClass().toString());
    }

    // Opens the given screen over the fragment's activity
    public static class ScreenClickListener implements View.OnClickListener {
        public final BaseFragment fragment;
        public final Class<?> screen;

        public ScreenClickListener(BaseFragment fragment, Class<?> screen) {
            this.fragment = fragment;
            this.screen = screen;
        }

        @Override
        public void onClick(View v) {
            // Uses the activity captured in onCreate as the intent's context.
            fragment.startActivity(new Intent(fragment.activity, screen));
        }
    }
}
