/*
 * The keys are built in code, not inflated: init turns each row of KEYS into a horizontal line of
 * equal-width Buttons inside this vertical layout. Each button carries its key string as its tag,
 * and a click hands that tag to the single listener field. The listener is read when a key is
 * clicked, so it can be set before or after the keypad is laid out.
 */
package evcl.energyabsolute.co.th.evcl.center.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Numeric keypad: keys 1 to 9, then delete, 0 and OK. A key press reports the key's tag: the
 * digit itself, "-1" for delete and "99" for OK.
 */
public class KeyboardNumeric extends LinearLayout {

    /**
     * One inner array per row, top to bottom; the strings are the tags reported, and label turns
     * the two control tags into button text.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {"-1", "0", "99"}
    };

    /**
     * Stays null until set; clicks before that are ignored.
     */
    private onItemClickListener listener;

    public KeyboardNumeric(Context context) {
        super(context);
        // Every constructor ends here, so the keypad looks the same from XML or from code; the
        // attributes are not used for the keys.
        init(context);
    }

    public KeyboardNumeric(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KeyboardNumeric(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (String key : row) {
                Button button = new Button(context);
                // The tag, not the text, is what gets reported, which matters for the Del and OK
                // keys.
                button.setTag(key);
                button.setText(label(key));
                button.setGravity(Gravity.CENTER);
                // The field is read at click time, so a listener set later still receives clicks.
                button.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick((String) v.getTag());
                    }
                });
                // Width 0 with weight 1 splits each row into three equal columns.
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Example: "-1" gives "Del", "99" gives "OK", "5" stays "5".
     */
    private String label(String key) {
        switch (key) {
            case "-1":
                return "Del";
            case "99":
                return "OK";
            default:
                return key;
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(String tag);
    }
}
