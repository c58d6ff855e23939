// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (AndroidX lifecycle-process): the
// lifecycle of the whole app, moved to ON_START/ON_STOP by the FragmentActivity stand-in when its
// first activity starts and its last one stops.
package androidx.lifecycle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    final LifecycleRegistry mRegistry = new LifecycleRegistry(this);

    /**
     * Reaches CREATED on construction and watches no activity itself, unlike the real owner, which
     * registers activity callbacks.
     */
    ProcessLifecycleOwner() {
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public static LifecycleOwner get() {
        return sInstance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }
}
