/*
 * Holds a progress dialog with a loading title for the duration of a request. getDialog records
 * the context and, unless told not to, shows the dialog at once. closeDialog dismisses it and
 * clears the reference.
 */
package evcl.energyabsolute.co.th.evcl.center.library.httpConnect;

import android.content.Context;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;

public class Http {
    private Context mContext;
    private CustomizeDialog dialog;

    private boolean isShowLoading = false;

    public static Http getDialog(Context context) {
        return getDialog(context, true);
    }

    /**
     * Passing isShow false prepares the instance without showing anything, so showDialog can be
     * called later.
     */
    public static Http getDialog(Context context, boolean isShow) {
        Http http = new Http().onShowDialog(context);
        if (isShow) {
            http.showDialog();
        }
        return http;
    }

    public Http onShowDialog(Context context) {
        mContext = context;
        isShowLoading = true;
        return this;
    }

    public void closeDialog() {
        if (dialog != null) {
            // Allowing state loss lets the dismiss run even after the activity has saved its
            // state. Clearing the reference makes repeated calls do nothing.
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    /**
     * The context recorded by onShowDialog must be the app's AppCompatActivity subclass, because
     * its fragment manager hosts the dialog.
     */
    public void showDialog() {
        if (dialog != null) dialog = null;
        if (isShowLoading) {
            dialog = new CustomizeDialog.Builder()
                    .setType(CustomizeDialog.PROGRESS)
                    .setTitle(mContext.getResources().getString(R.string.loading))
                    .build();
            dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "");
        }
    }
}
