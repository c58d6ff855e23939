/*
 * Maps each Activity class to one instance in a shared static map; getActivity returns the entry
 * cast to that class, or null if none was stored.
 */
package app.file.manager;

import android.app.Activity;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ActivityRegistry {
    public static HashMap<Class<?>, Activity> activities = new LinkedHashMap<>();

    public static <T extends Activity> T getActivity(Class<T> cls) {
        return (T) ActivityRegistry.activities.get(cls);
    }
}
