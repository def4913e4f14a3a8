/*
 * Applies the ChakraPetch font from the app's assets to text views and buttons at a fixed size in
 * sp, optionally bold. The one-argument helpers load the typeface from the view's own context and
 * pick one of the two size constants, so callers only need the view.
 */
package evcl.energyabsolute.co.th.evcl.center.functions;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;

public class CustomFont {

    /**
     * Sizes are in sp: 14 for ordinary text, 16 for headers.
     */
    public static final float Default = 14f;
    public static final float Content = 16f;

    public static Typeface getTypeFace(Context context) {
        // The font is loaded from the asset file again on every call; nothing is cached between
        // views.
        return Typeface.createFromAsset(context.getAssets(), "font/ChakraPetch.ttf");
    }

    public static void setFontTextView(TextView mTextView, Typeface mTypeface, float mTextSize) {

        try {
            mTextView.setTypeface(mTypeface);
            // COMPLEX_UNIT_SP makes the size follow the user's font scale setting.
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        } catch (ClassCastException error) {
            error.printStackTrace();
        }
    }

    public static void setFontTextViewBold(TextView mTextView, Typeface mTypeface, float mTextSize) {

        try {
            // Bold is requested as a style on top of the given typeface rather than loaded from a
            // separate bold file.
            mTextView.setTypeface(mTypeface, Typeface.BOLD);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        } catch (ClassCastException error) {
            error.printStackTrace();
        }

    }

    public static void setFontButton(Button mButton, Typeface mTypeface, float mTextSize) {

        try {
            mButton.setTypeface(mTypeface);
            mButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    public static void customFontHeader(TextView textView) {
        // Same result as customStickyHeader: bold ChakraPetch at 16 sp.
        setFontTextViewBold(textView, getTypeFace(textView.getContext()), Content);
    }

    public static void customStickyHeader(TextView textView) {
        setFontTextViewBold(textView, getTypeFace(textView.getContext()), Content);
    }

    public static void customFont(TextView textView) {
        setFontTextView(textView, getTypeFace(textView.getContext()), Default);
    }

    public static void customFontWithTextSize(TextView textView, int textSize) {
        // The int size is widened to float and treated as sp, so 18 gives 18 sp.
        setFontTextView(textView, getTypeFace(textView.getContext()), textSize);
    }

}
