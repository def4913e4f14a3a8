package evcl.energyabsolute.co.th.evcl.center.library;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Groups the digits of a card number in fours ("1234 5678 9012 3456") while it is typed, and
 * reports the formatted text to the listener after each change.
 */
public class DigitCardFormatWatcher implements TextWatcher {

    private static final int GROUP = 4;
    private boolean isFormatting = false;
    private onTextChangeListener listener;

    public interface onTextChangeListener {
        void onTextChange(String text);
    }

    public void onTextChangeListener(onTextChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The replace below calls this watcher again; that nested call is skipped.
        if (isFormatting) return;
        isFormatting = true;
        try {
            String digits = s.toString().replaceAll("[^0-9]", "");
            StringBuilder formatted = new StringBuilder();
            for (int i = 0; i < digits.length(); i++) {
                if (i > 0 && i % GROUP == 0) {
                    formatted.append(' ');
                }
                formatted.append(digits.charAt(i));
            }
            if (!formatted.toString().equals(s.toString())) {
                s.replace(0, s.length(), formatted.toString());
            }
            if (listener != null) {
                listener.onTextChange(s.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            isFormatting = false;
        }
    }
}
