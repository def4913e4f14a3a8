/*
 * The typeface is loaded once in the constructor and applied in setFont to every view that getView
 * and getDropDownView return, so both the closed spinner and its open list use it. Only views
 * whose root is a TextView get the font; any other view is returned as the superclass built it.
 */
package evcl.energyabsolute.co.th.evcl.center.library;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;

import java.util.List;

/**
 * String adapter for spinners that shows the rows and the selected item in the app font.
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

    /**
     * Loaded once per adapter and reused for every row.
     */
    private final Typeface typeface;

    public SpinnerAdapter(@NonNull Context context, int resource, @NonNull List<String> objects) {
        super(context, resource, objects);
        typeface = CustomFont.getTypeFace(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The superclass may hand back a recycled convertView, so the font is applied again on
        // each call.
        View view = super.getView(position, convertView, parent);
        setFont(view);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // Drop-down rows are built by a separate path and need the font set separately.
        View view = super.getDropDownView(position, convertView, parent);
        setFont(view);
        return view;
    }

    private void setFont(View view) {
        try {
            // Font errors are logged instead of thrown, so a row still shows in the default font.
            if (view instanceof TextView) {
                CustomFont.setFontTextView((TextView) view, typeface, CustomFont.Default);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
