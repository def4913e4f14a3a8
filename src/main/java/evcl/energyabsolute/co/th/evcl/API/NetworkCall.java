/*
 * Runs one Retrofit call on an AsyncTask worker, optionally showing a progress dialog meanwhile,
 * and delivers the result on the main thread. The worker packs the body text and HTTP status into
 * one string joined by "$$". onPostExecute splits that string back and passes both parts to the
 * callback, or shows a warning when nothing came back. The fields hold the state of the call
 * started last.
 */
package evcl.energyabsolute.co.th.evcl.API;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Call;

public class NetworkCall {

    private Context mContext;
    private Call<JsonObject> mCall;
    private HttpManager.callBack mCallBack;

    private boolean isShowLoading = false;
    private CustomizeDialog dialog;

    /**
     * Must be called on the main thread, because AsyncTask.execute requires it and onPreExecute
     * shows the dialog there.
     */
    void onConnect(Context context, HttpManager.callBack callBack, Call<JsonObject> call, boolean isShowLoading) {
        this.mContext = context;
        this.mCallBack = callBack;
        this.mCall = call;
        this.isShowLoading = isShowLoading;
        onConnect mOnConnect = new onConnect();
        mOnConnect.execute(mCall);
    }

    private class onConnect extends AsyncTask<retrofit2.Call, Void, String> {
        @SafeVarargs
        @Override
        protected final String doInBackground(retrofit2.Call... calls) {
            try {
                // Runs synchronously on the worker thread. On IOException, null is returned and
                // onPostExecute shows the warning. The status code follows the body after "$$".
                retrofit2.Response response = calls[0].execute();
                // Retrofit leaves body null for non-2xx responses, so error statuses also end as
                // null and never reach the callback.
                Object body = response.body();
                // The body's toString gives its JSON text; for example, {"ok":true} with status
                // 200 becomes {"ok":true}$$200.
                return body != null ? body + "$$" + response.code() : null;
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                if (dialog != null)
                    dialog = null;

                // The cast fails for a context that is not the app's AppCompatActivity; the catch
                // then skips the dialog, and the request still runs.
                if (isShowLoading) {
                    dialog = new CustomizeDialog.Builder()
                            .setType(CustomizeDialog.PROGRESS)
                            .setTitle(mContext.getResources().getString(R.string.loading))
                            .build();
                    dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(String results) {
            super.onPostExecute(results);
            try {
                // Dismissing with state loss avoids an exception when the activity has already
                // saved its state.
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                    dialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The message names 204, but this branch covers every null result: network failure,
            // empty body and non-2xx status.
            if (results == null || results.isEmpty()) {
                new HandleResponse().onEventWarning(mContext, "No Content (204), Please try again !");
            } else {
                // Response text carries the body and the status code separated by the last "$$"
                int cut = results.lastIndexOf("$$");
                // For {"ok":true}$$200 the last "$$" is at index 11, so the code is substring(13)
                // = 200 and the body is substring(0, 11). Using the last occurrence keeps a "$$"
                // inside the body intact.
                if (mCallBack != null)
                    mCallBack.onResponse(Integer.parseInt(results.substring(cut + 2)), results.substring(0, cut));
            }
        }
    }
}
