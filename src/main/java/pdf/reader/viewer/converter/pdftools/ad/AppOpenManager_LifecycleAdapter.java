package pdf.reader.viewer.converter.pdftools.ad;

import a.m.d_2;
import a.m.h_2;
import a.m.l;

import androidx.lifecycle.Lifecycle;

public class AppOpenManager_LifecycleAdapter implements d_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a(h_2 source, Lifecycle.Event event, boolean onAny, l logger) {
        boolean has_logger = logger != null;
        // Calls with onAny set do nothing; only a specific ON_START event can reach onStart.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (has_logger) {
                // Records the call and skips it when onStart was already delivered
                Integer value = logger.a.get("onStart");
                // A missing entry counts as 0, and bit 1 is set while other bits are kept, so 2
                // becomes 3.
                int _flag = (value != null ? value.intValue() : 0) & 1;
                boolean old_called = _flag != 0;
                logger.a.put("onStart", value != null ? value.intValue() | 1 : 1);
                if (old_called) {
                    return;
                }
            }
            // Without a logger, every ON_START call goes straight through.
            this.appOpenManager.onStart();
        }
    }
}
