/*
 * A tab fragment where the user types an access code and taps Next. An empty field shows an inline
 * error in the app's font and takes focus. Otherwise the raw text goes to the host activity
 * through UpdateResults tagged ACCESS_CODE.
 */
package evcl.energyabsolute.co.th.evcl.center.library.scan;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutAccessCodeBinding;

public class AccessCode extends Fragment {
    private LayoutAccessCodeBinding B;
    private UpdateResults updateResults;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater, R.layout.layout_access_code, container, false);
        return B.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {

            B.btnNext.setOnClickListener(v -> {
                String accCode = B.edtAccessCode.getText().toString();
                // Only an empty string is rejected. Text is not trimmed, so a single space is
                // accepted and sent as " ".
                if (accCode.isEmpty()) {
                    // Without an attached activity the font cannot be loaded, and the click does
                    // nothing.
                    if (getActivity() != null) {
                        Typeface typeface = CustomFont.getTypeFace(getActivity());
                        B.edtAccessCode.setError(span(typeface, getResources().getString(R.string.enterAccessCode)));
                        B.edtAccessCode.requestFocus();
                    }
                } else {
                    updateResults.onResult(UpdateResults.ACCESS_CODE, accCode);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement UpdateResults. If the cast fails, the exception is
            // printed and updateResults stays null.
            updateResults = (UpdateResults) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
