/*
 * Routes lifecycle events from a LifecycleOwner to AppOpenManager, acting only on ON_START. The
 * lifecycle runtime calls callMethods once per event, and an optional MethodCallsLogger can veto
 * repeated onStart deliveries.
 */
package pdf.reader.viewer.converter.pdftools.ad;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean has_logger = logger != null;
        // Calls flagged onAny are dropped, so AppOpenManager is reached only through the ON_START
        // branch below.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Records the call and skips it when onStart was already delivered
            if (has_logger && !logger.approveCall("onStart", 1)) {
                return;
            }
            this.appOpenManager.onStart();
        }
    }
}
