/*
 * Base activity for the app's screens. attachBaseContext passes the context through LocaleManager
 * first. The system UI visibility is reset to flags on create, on focus gain, and whenever a
 * visibility change leaves the fullscreen bit cleared. The other methods are helpers for
 * subclasses: typeface spans, hiding the keyboard, swapping this package's Fragment type into a
 * container, and resolving drawables and colors. A pager adapter serves pages from a list.
 */
package evcl.energyabsolute.co.th.evcl.center.customClass;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import evcl.energyabsolute.co.th.evcl.center.config.LocaleManager;
import evcl.energyabsolute.co.th.evcl.center.library.TypeFaceSpan;
import evcl.energyabsolute.co.th.evcl.charger.services.station.MarkerDrawable;

import java.util.ArrayList;
import java.util.List;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {

    private final int currentApiVersion = android.os.Build.VERSION.SDK_INT;
    /**
     * Visibility value re-applied by every reset below; 0 requests no system UI flags.
     */
    private final int flags = 0;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(flags);
            final View decorView = getWindow().getDecorView();
            // Re-applies flags each time a visibility change arrives without the fullscreen bit
            // set.
            decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(flags);
                }
            });
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context so that resources resolved by this activity
        // use the chosen language.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(flags);
        }
    }

    public SpannableString span(Typeface typeface, String message) {
        SpannableString spannable = new SpannableString(message);
        // The span covers the whole text, from 0 to its length, and its exclusive edges mean text
        // later inserted at either end does not take the typeface.
        spannable.setSpan(new TypeFaceSpan(typeface), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    protected void onHideSoftKeyboard() {
        try {
            // Without a focused view there is no window token to hide the keyboard from, so
            // nothing happens.
            View v = getCurrentFocus();
            if (v != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onStartFragment(int root, Fragment fragment) {
        try {
            FragmentTransaction fragmentTransition = getSupportFragmentManager().beginTransaction();
            // Replaces whatever is in the root container without adding to the back stack. The
            // commit is asynchronous, and a failure such as committing after state is saved is
            // only logged.
            fragmentTransition.replace(root, fragment);
            fragmentTransition.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onStartFragment(int root, Fragment fragment, String tag) {
        try {
            FragmentTransaction fragmentTransition = getSupportFragmentManager().beginTransaction();
            fragmentTransition.replace(root, fragment, tag);
            fragmentTransition.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onStartFragmentWithAnimation(int root, Fragment fragment, String tag) {
        try {
            FragmentTransaction fragmentTransition = getSupportFragmentManager().beginTransaction();
            // The slide animations apply to enter and exit only, since no pop animations are set.
            // The back stack entry lets Back restore the previous fragment.
            fragmentTransition.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            fragmentTransition.replace(root, fragment, tag);
            fragmentTransition.addToBackStack(null);
            fragmentTransition.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected Drawable drawable(int icon) {
        return MarkerDrawable.resource(getApplicationContext(), icon);
    }

    protected int color(int color) {
        // API 23 and up read the color through this activity's own getColor; older versions go
        // through ContextCompat with the application context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getColor(color);
        } else {
            return ContextCompat.getColor(getApplicationContext(), color);
        }
    }

    /**
     * Pages are served in the order added, and only the current page is resumed. getItem with a
     * position outside 0 to count minus one throws.
     */
    public static class PagerFragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> listFragment = new ArrayList<>();
        private final List<String> listTitle = new ArrayList<>();

        public PagerFragmentAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }

        public void addPager(Fragment fragment) {
            listFragment.add(fragment);
        }

        /**
         * Titles sit in a separate list, so they match page positions only if every page is added
         * with a title. For example, adding A without a title and then B with "b" puts "b" at
         * title index 0.
         */
        public void addPager(Fragment fragment, String title) {
            listFragment.add(fragment);
            listTitle.add(title);
        }

        /**
         * Returns the live title list, not a copy.
         */
        public List getTitle() {
            return listTitle;
        }

    }

}
