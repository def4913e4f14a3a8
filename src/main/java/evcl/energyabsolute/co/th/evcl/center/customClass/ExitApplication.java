/*
 * Closes the app by starting itself in a cleared task and finishing at once. exit launches it with
 * flags that start a new task, clear any activities already there, and keep it out of recents.
 * onCreate then removes the task on API 21 and up, or finishes the affinity below that.
 * exitApplication first asks for confirmation through a warning dialog.
 */
package evcl.energyabsolute.co.th.evcl.center.customClass;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;

public class ExitApplication extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            finishAffinity();
        }
    }

    public static void exit(Context mContext) {
        Intent intent = new Intent(mContext, ExitApplication.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        mContext.startActivity(intent);
    }

    public static void exitApplication(Context context) {
        try {
            new CustomizeDialog
                    .ShowDialog(context)
                    .setType(CustomizeDialog.WARNING)
                    .setTitle(context.getResources().getString(R.string.warning))
                    .setContent(context.getResources().getString(R.string.doYouWantExitApplication))
                    .onClickListener(() -> exit(context))
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
