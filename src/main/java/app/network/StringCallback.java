/*
 * Hands the full response body of an OkHttp call to a StringListener as a string, or the exception
 * message when the call fails. The status code is ignored, so error pages also arrive through
 * onSuccess.
 */
package app.network;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public final class StringCallback implements Callback {
    public final StringListener listener;

    public StringCallback(StringListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Read or listener errors are printed and passed on to onFailure.
        try {
            listener.onSuccess(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure(e.getMessage());
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.listener.onFailure(e.getMessage());
    }
}
