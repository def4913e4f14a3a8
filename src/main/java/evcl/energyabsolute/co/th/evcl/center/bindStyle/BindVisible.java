package evcl.energyabsolute.co.th.evcl.center.bindStyle;

import android.view.View;

public abstract class BindVisible {
    /**
     * Case is ignored, so "gone" hides the view; any value other than VISIBLE or GONE leaves
     * visibility as it was.
     */
    public static void setVisibility(View view, String conf){
        switch (conf.toUpperCase()){
            case "VISIBLE": view.setVisibility(View.VISIBLE); break;
            case "GONE": view.setVisibility(View.GONE); break;
        }

    }
}
