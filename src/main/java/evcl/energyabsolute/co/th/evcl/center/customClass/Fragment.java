/*
 * Base fragment with the same helpers as the base activity. Its spans set a typeface over a whole
 * string, given either as text or as a string resource id. It hides the keyboard through the host
 * activity and provides a pager adapter that keeps pages and titles in lists.
 */
package evcl.energyabsolute.co.th.evcl.center.customClass;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import evcl.energyabsolute.co.th.evcl.center.library.TypeFaceSpan;

import java.util.ArrayList;
import java.util.List;

public class Fragment extends androidx.fragment.app.Fragment {

    protected SpannableString span(Typeface typeface, String message) {
        SpannableString spannable = new SpannableString(message);
        spannable.setSpan(new TypeFaceSpan(typeface), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    protected SpannableString span(Typeface typeface, int message) {
        // Resolving the id needs getResources(), so the fragment must be attached; otherwise the
        // call throws IllegalStateException.
        SpannableString spannable = new SpannableString(getResources().getString(message));
        spannable.setSpan(new TypeFaceSpan(typeface), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    protected void onHideSoftKeyboard() {
        try {
            // A detached fragment has no activity, so nothing happens then; nothing happens either
            // when no view has focus.
            if (getActivity() != null) {
                View v = getActivity().getCurrentFocus();
                if (v != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same list-backed adapter as the activity's, typed to this package's Fragment. Titles line up
     * with positions only when every page is added with a title.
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

        public void addPager(Fragment fragment, String title) {
            listFragment.add(fragment);
            listTitle.add(title);
        }

        /**
         * Returns the live title list, so callers see later additions.
         */
        public List<String> getListTitle() {
            return listTitle;
        }

    }

}
