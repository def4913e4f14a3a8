/*
 * Fragment with a contact layout whose single button opens an external chat profile through a view
 * intent on a custom URI scheme. When that start throws, as Android does with
 * ActivityNotFoundException if no installed app handles the scheme, the button opens an https page
 * in a browser instead.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutContactBinding;

public class Contact extends Fragment {

    private LayoutContactBinding B;
    private Typeface typeface;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // root.
        B = DataBindingUtil.inflate(inflater, R.layout.layout_contact,container,false);


        return B.getRoot();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            // The listener is set in onViewCreated, once the binding exists.
            B.btnNext.setOnClickListener(v->{

                // Open the LINE app, falling back to the LINE web page
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("line://ti/p/@example01?oat_referrer=PROFILE")));
                }catch (Exception e){
                    e.printStackTrace();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://page.line.me/evstation")));
                }

            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
