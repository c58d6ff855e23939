// Stand-in for androidx.lifecycle.LifecycleRegistry (AndroidX lifecycle-runtime): keeps a state
// and tells each observer of every event, through the observer adapters of lifecycle-common.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    final LifecycleOwner mOwner;
    final Map<LifecycleObserver, LifecycleEventObserver> mObservers = new LinkedHashMap<>();
    State mState = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner provider) {
        mOwner = provider;
    }

    // A new observer is brought up to the current state, event by event.
    @Override
    public void addObserver(LifecycleObserver observer) {
        if (mObservers.containsKey(observer)) {
            return;
        }
        LifecycleEventObserver adapter = Lifecycling.lifecycleEventObserver(observer);
        mObservers.put(observer, adapter);
        for (Event event : new Event[]{Event.ON_CREATE, Event.ON_START, Event.ON_RESUME}) {
            if (mState.compareTo(event.getTargetState()) < 0) {
                break;
            }
            adapter.onStateChanged(mOwner, event);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    /**
     * Every call reaches every observer here, even when the state does not change; the real
     * registry ignores such an event.
     */
    public void handleLifecycleEvent(Event event) {
        mState = event.getTargetState();
        for (LifecycleEventObserver adapter : mObservers.values().toArray(new LifecycleEventObserver[0])) {
            adapter.onStateChanged(mOwner, event);
        }
    }
}
