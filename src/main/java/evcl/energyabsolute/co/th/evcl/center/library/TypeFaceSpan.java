/*
 * A text span that draws and measures its characters in a given typeface with subpixel
 * positioning.
 */
package evcl.energyabsolute.co.th.evcl.center.library;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TypeFaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    public TypeFaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        p.setTypeface(typeface);
        // OR-ing keeps any flags already on the paint; the same two steps run in updateDrawState
        // so measured width matches drawn width.
        p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateDrawState(TextPaint p) {
        p.setTypeface(typeface);
        p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
