package app.network;

import d.c0;
import d.f_2;
import d.g_2;

import java.io.IOException;

/**
 * Passes the body text on to the listener.
 */
public final class StringCallback implements g_2 {
    public final StringListener listener;

    public StringCallback(StringListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(f_2 call, c0 response) throws IOException {
        // Read or listener errors are only printed; onFailure is not called then.
        try {
            listener.onSuccess(response.h.string());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(f_2 call, IOException e) {
        this.listener.onFailure(e.getMessage());
    }
}
