/*
 * A TextView that always reports itself as focused and passes on only focus gains, so
 * focus-dependent behaviour such as marquee scrolling acts as if it were focused.
 */
package evcl.energyabsolute.co.th.evcl.center.library;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextScrolling extends AppCompatTextView {
    public TextScrolling(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TextScrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextScrolling(Context context) {
        super(context);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        // Focus loss is dropped here, so the parent TextView only ever sees gains.
        if (focused)
            super.onFocusChanged(true, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused)
            super.onWindowFocusChanged(true);
    }

    @Override
    public boolean isFocused() {
        // Constant true is what lets focus-dependent drawing continue when another view holds
        // focus.
        return true;
    }
}
