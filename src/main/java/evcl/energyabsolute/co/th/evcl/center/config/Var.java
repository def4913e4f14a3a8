/*
 * Process-wide static state and helpers: a network flag, a cropped bitmap, and a Context and root
 * View registered through setInitSettext. setText and setTextHeader look up a TextView under the
 * registered view and apply CustomFont's typeface, so setInitSettext must run first; until it
 * does, they do nothing. The other helpers check Play Services, size the navigation bar and
 * convert between px and dp.
 */
package evcl.energyabsolute.co.th.evcl.center.config;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;

public class Var {
    public static boolean isNetworkConnected = false;
    public static Context mContext;
    public static View view;
    public static Bitmap cropBitmap;

    public static boolean isGmsAvailables(Context context) {
        // Starts from the HMS result, which here is always false, and becomes true only when Play
        // Services reports SUCCESS; a null context skips that check.
        boolean is_GMS_results = isHmsAvailable(context);

        if (context != null)
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                is_GMS_results = true;
            }

        return is_GMS_results;
    }

    public static boolean isHmsAvailable(Context context) {
        return false;
    }


    public static int getSizeNavigation(Context ctx){
        //Find Size of Navigation

        Resources resources = ctx.getResources();
        // Looks up the platform's own navigation_bar_height dimension; 0 means it was not found.
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (identifier > 0) {
            // A quarter of the bar height, so 96 px gives 24; the cast drops any fraction.
            return (int) (resources.getDimensionPixelSize(identifier) * (0.25));
        } else {
            return 0;
        }

    }

    public static void setInitSettext(FragmentActivity mainContext, View v){
        // Each call overwrites both fields, so later lookups use the most recently registered
        // view.
        mContext = mainContext;
        view = v;
    }

    public static void setText(int id){
        try {
            if(mContext != null) {
                TextView text = view.findViewById(id);
                text.setTypeface(CustomFont.getTypeFace(mContext));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void setTextHeader(int id){
        try {
            if(mContext != null) {
                TextView text = view.findViewById(id);
                text.setTypeface(CustomFont.getTypeFace(mContext), Typeface.BOLD);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void setTextHeader(int id, String valueText){
        try {
            if(mContext != null) {
                TextView text = view.findViewById(id);
                text.setTypeface(CustomFont.getTypeFace(mContext), Typeface.BOLD);
                text.setText(valueText);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void setText(int id, String valueText){
        try {
            if(mContext != null) {
                TextView text = view.findViewById(id);
                text.setTypeface(CustomFont.getTypeFace(mContext));
                text.setText(valueText);
            }
        } catch (ClassCastException e){
            e.printStackTrace();
        }
    }

    /**
     * Uses the system display density rather than a context's; 100 px at density 2.75 gives 36
     * after truncation.
     */
    public static int pxToDp(final int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(final int dp) {
        // 10 dp at density 2.75 gives 27, truncated from 27.5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
