/*
 * Carries a remote conversion on from the upload reply. The reply is read as JSON, and if its code
 * is "200", its data goes to a result query. That reply is read the same way, and on success its
 * data is used to download the converted file under the source name with a new extension. A code
 * other than "200" hides loading and shows the server message, and transport failures show their
 * message through the UI thread.
 */
package app.ui.listeners;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.StringListener;
import app.remote.ConvertClient;
import pdf.reader.viewer.converter.pdftools.activity.OperationResultActivity;
import pdf.reader.viewer.converter.pdftools.base.BaseActivity.ShowMessageRunnable;

public class OperationResponseCallback implements StringListener {
    public final OperationResultActivity activity;

    public OperationResponseCallback(OperationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {

        // Both replies are logged in full at error level.
        Log.e("pdfreader_response", t);
        JSONObject jsonObject = null;
        // The defaults stay empty if parsing fails, so a malformed reply fails the "200" check
        // below rather than throwing.
        String data = "";
        String code = "";
        String msg = "";
        try {
            jsonObject = new JSONObject(t);
            // data is optional. message and code are required, and if either is missing an
            // exception is thrown before code is set, which leaves it empty.
            if (jsonObject.has("data")) {
                data = jsonObject.getString("data");
            }
            msg = jsonObject.getString("message");
            code = jsonObject.getString("code");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only the exact string "200" counts as success. getString turns a JSON number 200 into
        // "200", so that form passes too.
        if (!code.equals("200")) {

            OperationResultActivity.hideLoading(activity);
            activity.showMessage(msg);

        } else {
            // The upload reply's data is the value passed to the result query.
            ConvertClient.queryResult(activity.operationType,
                    data, new StringListener() {
                        @Override
                        public void onSuccess(String t) {
                            Log.e("pdfreader_response2", t);
                            JSONObject jsonObject = null;
                            String data = "";
                            String code = "";
                            String msg = "";
                            try {
                                jsonObject = new JSONObject(t);
                                if (jsonObject.has("data")) {
                                    data = jsonObject.getString("data");
                                }
                                msg = jsonObject.getString("message");
                                code = jsonObject.getString("code");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // This applies the same success rule to the result query's reply.
                            if (!code.equals("200")) {

                                OperationResultActivity.hideLoading(activity);
                                activity.showMessage(msg);

                            } else {
                                Log.e("pdfreader_daa", "xxx___" + data);
                                // Only the ".pdf" suffix is removed: "a.pdf" gives "a", and
                                // "a.pdf.pdf" gives "a.pdf".
                                String name = activity.selectedFiles.get(0).get(0).replaceAll("\\.pdf$", "");
                                // Types "5", "6" and "7" pick docx, xls and pptx; any other type
                                // keeps the extension already set on the activity.
                                if (activity.operationType.equals("5")) {
                                    activity.targetExtension = "docx";
                                } else if (activity.operationType.equals("6")) {
                                    activity.targetExtension = "xls";
                                } else if (activity.operationType.equals("7")) {
                                    activity.targetExtension = "pptx";
                                }
                                // The query's data is passed as the download source. Item 0 of the
                                // selected entry gives the name, so "report.pdf" with type "5" is
                                // saved as "report.docx".
                                ConvertClient.download(data, name + "." + activity.targetExtension,
                                        new OperationFileCallback(activity));

                            }

                        }

                        @Override
                        public void onFailure(String t) {
                            // The message is posted to the UI thread with runOnUiThread, while
                            // hideLoading is called directly.
                            activity.runOnUiThread(new ShowMessageRunnable(activity, t));
                            OperationResultActivity.hideLoading(activity);
                        }
                    });
        }

    }

    @Override
    public void onFailure(String t) {
        activity.runOnUiThread(new ShowMessageRunnable(activity, t));
        OperationResultActivity.hideLoading(activity);
    }
}
