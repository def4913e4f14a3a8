/*
 * Applies the app's custom typeface and a text size to text widgets, and a bold or italic style to
 * plain TextViews. Each overload gets the typeface from CustomFont using the widget's own context
 * and turns the size code into sp through getTextSize. Because every overload uses that one
 * parser, a size code means the same thing on every widget type.
 */
package evcl.energyabsolute.co.th.evcl.center.bindStyle;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Dimension;

import com.google.android.material.textfield.TextInputLayout;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;

public abstract class FontStyle {
    /**
     * style is "B", "I" or "BI"; null or any other value applies the typeface with no style.
     */
    public static void setFontSizeStyle(TextView text, String size, String style) {
        try {
            Typeface typeface = CustomFont.getTypeFace(text.getContext());
            text.setTextSize(Dimension.SP, getTextSize(size));
            if(style == null)
                text.setTypeface(typeface);
            else {
                switch (style){
                    case "B":
                        text.setTypeface(typeface, Typeface.BOLD);
                        break;
                    case "I":
                        text.setTypeface(typeface, Typeface.ITALIC);
                        break;
                    case "BI":
                        text.setTypeface(typeface, Typeface.BOLD_ITALIC);
                        break;
                    default:
                        text.setTypeface(typeface);
                        break;
                }
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

    }

    public static void setFontSizeStyle(TextInputLayout text, String size) {
        try {
            Context context = text.getContext();

            Log.d("Condition", String.valueOf(size));
            Typeface typeface = CustomFont.getTypeFace(context);
            // The hint takes the fixed textInputLayout style first; the inner EditText, when
            // present, then gets the size and typeface, and the layout itself also gets the
            // typeface.
            text.setHintTextAppearance(R.style.textInputLayout);

            if(text.getEditText() != null) {
                // The one-argument setTextSize uses sp, so this size matches the other overloads.
                text.getEditText().setTextSize(getTextSize(size));
                text.getEditText().setTypeface(typeface);
            }

            text.setTypeface(typeface);

        } catch (ClassCastException e) {
            e.printStackTrace();
        }

    }

    public static void setFontSizeStyle(EditText text, String size) {
        try {
            text.setTypeface(CustomFont.getTypeFace(text.getContext()));
            text.setTextSize(Dimension.SP, getTextSize(size));
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

    }

    public static void setFontSizeStyle(Button text, String size) {
        try {
            text.setTypeface(CustomFont.getTypeFace(text.getContext()));
            text.setTextSize(Dimension.SP, getTextSize(size));
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps T, ST, C, D and SD to 20, 18, 16, 14 and 12; any other string is parsed as a whole
     * number, so "22" gives 22, and anything else keeps 14. A null size makes the switch throw,
     * and the catch then yields 14; "12.5" passes isNumeric but Integer.parseInt throws, so it
     * also gives 14.
     */
    private static int getTextSize(String size) {
        int sizes = 14;

        try {

            switch (size) {
                case "T":
                    sizes = 20;
                    break;
                case "ST":
                    sizes = 18;
                    break;
                case "C":
                    sizes = 16;
                    break;
                case "D":
                    sizes = 14;
                    break;
                case "SD":
                    sizes = 12;
                    break;
                default:
                    if (isNumeric(size))
                        sizes = Integer.parseInt(size);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return sizes;
    }

    private static boolean isNumeric(String getString) {
        // Matches an optional minus sign, digits and an optional decimal part, so "-3" and "12.5"
        // match but "12." and "" do not.
        return getString.matches("-?\\d+(\\.\\d+)?");
    }
}
