/*
 * Shows the terms and conditions as a read-only page. The view is inflated, the HTML text is
 * fetched on a worker thread and posted back to the text view, and the bottom button becomes a
 * close button that ends the host activity. The fetch and the button setup run independently, so
 * the button works before the text arrives.
 */
package evcl.energyabsolute.co.th.evcl.charger.payment.Agree;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.databinding.TermsAndConditionsBinding;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public class Agreepayment extends Fragment {
    private TermsAndConditionsBinding binding;
    private Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.terms_and_conditions, container, false);
        bundle = getArguments();
        try {
            onLoadTermsAndConditions();
            onScroll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    /**
     * The page address ends with the language from Config, which is read on the calling thread
     * before the worker starts. Lines are appended without separators because readLine drops line
     * endings. Any failure is only logged, so the text view keeps whatever the layout set.
     */
    private void onLoadTermsAndConditions() {
        final String language = new Config(getContext()).getLanguage();
        new Thread(() -> {
            try {
                URL url = new URL("https://evcharging.example/termsandconditions/" + language);
                StringBuilder sb = new StringBuilder();
                try (BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream()))) {
                    String i;
                    while ((i = br.readLine()) != null) {
                        sb.append(i);
                    }
                }
                Spanned sp = fromHtml(sb.toString());
                // Views may only be touched on the main thread, so the rendered text is posted to
                // the view's queue. LinkMovementMethod makes the links in the text clickable.
                binding.txtTerms.post(() -> {
                    binding.txtTerms.setText(sp);
                    binding.txtTerms.setMovementMethod(LinkMovementMethod.getInstance());
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    private Spanned fromHtml(String html) {
        Spanned result;
        // The overload with flags exists from API 24, so older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= 24) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    private void onScroll() {
        try {
            binding.agree.setVisibility(View.GONE);
            binding.btnNext.setText(getString(R.string.close));
            binding.btnNext.setEnabled(true);
            binding.btnNext.setOnClickListener((v) -> requireActivity().finish());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
