/*
 * Handler that forwards each message to a callback held only weakly, so the handler does not keep
 * the callback's owner alive; messages that arrive after the callback is collected are dropped.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakMessageHandler extends Handler {

    public final WeakReference<MessageCallback> ref;

    public WeakMessageHandler(MessageCallback callback) {
        ref = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageCallback callback = ref.get();
        if (callback != null && msg != null) {
            callback.onMessage(msg);
        }
    }

    public interface MessageCallback {
        void onMessage(Message msg);
    }
}
