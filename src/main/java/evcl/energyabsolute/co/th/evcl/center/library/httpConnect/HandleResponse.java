/*
 * Turns HTTP status codes and plain messages into modal CustomizeDialog popups with the Cancel
 * button hidden. onResponseHttp maps a status code to a title, message and dialog type, and for
 * 401 and 503 attaches a click action. The remaining helpers show warning or success dialogs and
 * can optionally finish or back out of a given activity when the dialog is clicked. Every method
 * catches and prints any exception, so a failure to build or show a dialog never reaches the
 * caller.
 */
package evcl.energyabsolute.co.th.evcl.center.library.httpConnect;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.loginRegister.Login;

import org.json.JSONObject;

public class HandleResponse {
    /**
     * Instance method, unlike the static helpers; it shows a warning with no click action.
     */
    public void onEventWarning(Context context, String message) {
        try {
            new CustomizeDialog.ShowDialog(context)
                    .setType(CustomizeDialog.WARNING)
                    .setTitle(context.getResources().getString(R.string.warning))
                    .isHideCancel()
                    .setContent(message)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The status code selects a title and message from string resources and an ERROR or WARNING
     * type, then one dialog is built and shown. For example 404 gives the status404 strings with
     * type ERROR, and 504 gives the same text as 408.
     */
    public static void onResponseHttp(Context context, int statusCode, String body) {
        String title = "";
        String message = "";
        try {
            int type;
            switch (statusCode) {
                case 400:
                    title = context.getResources().getString(R.string.status400);
                    message = context.getResources().getString(R.string.status400Message);
                    type = CustomizeDialog.ERROR;
                    break;

                case 401:
                    // A 401 clears the stored access token before the dialog appears, so the token
                    // is already gone whatever the user does next.
                    new Config(context).setConfig("access_token", "");
                    title = context.getResources().getString(R.string.status401);
                    message = context.getResources().getString(R.string.status401Message);
                    type = CustomizeDialog.WARNING;
                    break;

                case 403:
                    title = context.getResources().getString(R.string.status403);
                    message = context.getResources().getString(R.string.status403Message);
                    type = CustomizeDialog.WARNING;
                    break;

                case 404:
                    title = context.getResources().getString(R.string.status404);
                    message = context.getResources().getString(R.string.status404Message);
                    type = CustomizeDialog.ERROR;
                    break;
                case 405:
                    title = context.getResources().getString(R.string.status405);
                    message = context.getResources().getString(R.string.status405Message);
                    type = CustomizeDialog.ERROR;
                    break;
                case 408:
                case 504:
                    title = context.getResources().getString(R.string.status408);
                    message = context.getResources().getString(R.string.status408Message);
                    type = CustomizeDialog.WARNING;
                    break;

                case 500:
                    title = context.getResources().getString(R.string.status500);
                    message = context.getResources().getString(R.string.status500Message);
                    type = CustomizeDialog.ERROR;
                    break;
                case 503:
                    // For 503 the body must be JSON with a "message" field, which becomes the
                    // content, and the title stays empty. A body that is not JSON, or that lacks
                    // the field, throws into the catch below and no dialog is shown.
                    JSONObject data = new JSONObject(body);
                    message = data.getString("message");
                    type = CustomizeDialog.ERROR;
                    break;
                case 502:
                    // A 502 returns before any dialog is built, so nothing is shown.
                    return;
                // An unlisted status shows WARNING with an empty title and an empty message.
                default:
                    type = CustomizeDialog.WARNING;
                    break;
            }

            CustomizeDialog.ShowDialog dialog = new CustomizeDialog.ShowDialog(context)
                    .setType(type)
                    .setTitle(title)
                    .setContent(message)
                    .isHideCancel();
            if (statusCode == 401) {
                // On 401 the click detaches the listener and then opens the login screen.
                dialog.onClickListener(() -> {
                    dialog.onClickListener(null);
                    Login.newInstance(context);
                });
            } else if (statusCode == 503) {
                // On 503 the click closes this activity and all activities below it in the same
                // task. The context must be an Activity for the cast to work.
                dialog.onClickListener(() -> {
                    dialog.onClickListener(null);
                    ((Activity) context).finishAffinity();
                });
            }

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shown dialog, or null if building or showing it threw. A non-null activity makes
     * the click act like a back press.
     */
    public static CustomizeDialog.ShowDialog onResponseMessageWarning(Context context, String message, FragmentActivity activity) {
        try {
            CustomizeDialog.ShowDialog dialog = new CustomizeDialog.ShowDialog(context)
                    .setType(CustomizeDialog.WARNING)
                    .setTitle(context.getResources().getString(R.string.warning))
                    .setContent(message)
                    .isHideCancel();
            if (activity != null) {
                dialog.onClickListener(activity::onBackPressed);
            }
            dialog.show();
            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as onResponseMessageWarning, but a non-null activity is finished on click rather than
     * backed out of.
     */
    public static void onResponseMessageWarningWithExit(Context context, String message, FragmentActivity activity) {
        try {
            CustomizeDialog.ShowDialog dialog = new CustomizeDialog.ShowDialog(context)
                    .setType(CustomizeDialog.WARNING)
                    .setTitle(context.getResources().getString(R.string.warning))
                    .setContent(message)
                    .isHideCancel();
            if (activity != null) {
                dialog.onClickListener(activity::finish);
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain Activity overload. Java picks the FragmentActivity version when the argument's static
     * type is a FragmentActivity.
     */
    public static void onResponseMessageWarningWithExit(Context context, String message, Activity activity) {
        try {
            CustomizeDialog.ShowDialog dialog = new CustomizeDialog.ShowDialog(context)
                    .setType(CustomizeDialog.WARNING)
                    .setTitle(context.getResources().getString(R.string.warning))
                    .setContent(message)
                    .isHideCancel();
            if (activity != null) {
                dialog.onClickListener(activity::finish);
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static CustomizeDialog.ShowDialog onResponseMessageWarning(Context context, String message) {
        try {
            // The null activity resolves to the FragmentActivity overload, so no click action is
            // attached.
            return onResponseMessageWarning(context, message, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void onResponseMessageSuccess(Context context, String title, String message) {
        try {
            new CustomizeDialog.ShowDialog(context)
                    .setType(CustomizeDialog.SUCCESS)
                    .setTitle(title)
                    .setContent(message)
                    .isHideCancel()
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
