/*
 * Shows a modal dialog that is either a progress view or a message with an icon and positive and
 * negative buttons, chosen by the type constant. Builder fills a Controller, and build() attaches
 * that Controller to a new CustomizeDialog. ShowDialog collects the same settings in its own
 * Controller, and its show() copies them into a Builder and shows the result on the activity's
 * fragment manager. When the view is created, the button handlers are wired first and then the
 * type decides which values are bound. Button clicks and other dismissals all pass through
 * onDismiss, where the isButtonDismiss flag keeps the click listener from running twice.
 */
package evcl.energyabsolute.co.th.evcl.center.library;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.customClass.DialogFragment;
import evcl.energyabsolute.co.th.evcl.center.customClass.ViewInterface;
import evcl.energyabsolute.co.th.evcl.databinding.CustomizeDialogBinding;

/**
 * Progress or message dialog, configured through {@link Builder} or {@link ShowDialog}.
 * Each dialog keeps its settings in its own {@link Controller}.
 */
public class CustomizeDialog extends DialogFragment {

    private CustomizeDialogBinding binding;
    /**
     * Set by either button just before it dismisses, so onDismiss can tell a button dismissal from
     * a back press or an outside touch.
     */
    private boolean isButtonDismiss;
    /**
     * Set by newInstance. The settings are not stored in fragment arguments, so a dialog that the
     * system restores has only these empty ones and closes in onCreate.
     */
    private Controller controller = new Controller();

    /**
     * Type codes stored in Controller.mType: PROGRESS selects the progress layout, and the other
     * four select an icon in getDrawable.
     */
    public static final int PROGRESS = 0;
    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int INFORMATION = 3;
    public static final int ERROR = 4;

    /**
     * Builds a dialog from a fresh Controller. Settings take effect only when build() hands them
     * to the new dialog.
     */
    public static class Builder {
        /**
         * Each Builder owns one Controller and build() passes that same object by reference, so
         * changing a Builder after build() also changes the settings of the dialog already built.
         */
        private final Controller controller = new Controller();

        public Builder setType(int mType) {
            controller.mType = mType;
            return this;
        }

        public Builder setTitle(String mTitle) {
            controller.mTitle = mTitle;
            return this;
        }

        Builder setContent(String mContent) {
            controller.mContent = mContent;
            return this;
        }

        Builder isHideCancel(boolean isHideCancel) {
            controller.isHideCancel = isHideCancel;
            return this;
        }

        Builder onClickListener(ViewInterface.onClickListener onClickListener) {
            controller.onClickListener = onClickListener;
            return this;
        }

        Builder onCancelListener(ViewInterface.onCancelListener onCancelListener) {
            controller.onCancelListener = onCancelListener;
            return this;
        }

        public CustomizeDialog build() {
            return CustomizeDialog.newInstance(controller);
        }

        public Builder isBackPressed(boolean isBackPressed) {
            controller.isBackPressed = isBackPressed;
            return this;
        }
    }

    /**
     * It extends DialogFragment but is not shown itself; show() creates a separate CustomizeDialog
     * from its settings.
     */
    public static class ShowDialog extends androidx.fragment.app.DialogFragment {
        private final Context mContext;
        private final Controller controller = new Controller();

        /**
         * mContext must be an instance of the app's AppCompatActivity, because show() casts it to
         * reach the fragment manager; any other Context makes show() throw ClassCastException.
         */
        public ShowDialog(Context mContext) {
            this.mContext = mContext;
        }

        public ShowDialog setType(int mType) {
            controller.mType = mType;
            return this;
        }

        public ShowDialog setTitle(String mTitle) {
            controller.mTitle = mTitle;
            return this;
        }

        public ShowDialog setContent(String mContent) {
            controller.mContent = mContent;
            return this;
        }

        public ShowDialog isHideCancel() {
            // Same as isHideCancel(true): the cancel button is hidden, and a dismissal not made by
            // a button also runs the click listener.
            return isHideCancel(true);
        }

        // Always hides the cancel button; the argument sets whether dismissing triggers the click listener
        public ShowDialog isHideCancel(boolean isBackPressed) {
            controller.isHideCancel = true;
            controller.isBackPressed = isBackPressed;
            return this;
        }

        public ShowDialog onClickListener(ViewInterface.onClickListener onClickListener) {
            controller.onClickListener = onClickListener;
            return this;
        }

        public ShowDialog onCancelListener(ViewInterface.onCancelListener onCancelListener) {
            controller.onCancelListener = onCancelListener;
            return this;
        }

        public void show() {
            // The listeners passed to the Builder are wrappers that read this ShowDialog's
            // Controller when they run. They are never null, and a listener set here after show()
            // is still called.
            new Builder()
                    .setType(controller.mType)
                    .setTitle(controller.mTitle)
                    .setContent(controller.mContent)
                    .isHideCancel(controller.isHideCancel)
                    .onClickListener(() -> {
                        if (controller.onClickListener != null) {
                            controller.onClickListener.onClick();
                        }
                    })
                    .onCancelListener(() -> {
                        if (controller.onCancelListener != null) {
                            controller.onCancelListener.onCancel();
                        }
                    })
                    .isBackPressed(controller.isBackPressed)
                    .build().show(((AppCompatActivity) mContext).getSupportFragmentManager(), "");
        }
    }

    /**
     * Keeps the caller's Controller object itself rather than a copy.
     */
    private static CustomizeDialog newInstance(Controller controller) {
        CustomizeDialog dialog = new CustomizeDialog();
        dialog.controller = controller;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dismissAllowingStateLoss is used because it does not fail when the activity state has
        // already been saved.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.customize_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Wires the buttons before binding content, for both types. The inner methods catch only
     * ClassCastException, so any other exception, such as a NullPointerException from a null
     * title, reaches this catch, is printed, and leaves the rest of the view unbound.
     */
    private void init() {
        try {
            onItemClick();
            // mType defaults to -1, which is not PROGRESS. A dialog built without setType
            // therefore takes the default branch, with getDrawable(-1) returning 0.
            if (controller.mType == PROGRESS) {
                onCreateProgressDialog();
            } else {
                onCreateDefaultDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCreateProgressDialog() {
        try {
            // 0 is the same value that getDrawable returns for types without an icon.
            binding.setMDrawable(0);
            // An empty title falls back to the loading string. A null title throws here, and the
            // exception is caught in init.
            String mTitle = controller.mTitle.isEmpty() ? getResources().getString(R.string.loading) : controller.mTitle;
            binding.setMTitle(mTitle);
            // Content is forced empty, and layoutButton is not made visible here, unlike in the
            // default dialog.
            binding.setMContent("");
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    private void onCreateDefaultDialog() {
        try {
            binding.setMDrawable(getDrawable(controller.mType));
            // An empty title falls back to the warning string for every non-progress type; for
            // example, an ERROR dialog with no title still shows the warning text.
            String mTitle = controller.mTitle.isEmpty() ? getResources().getString(R.string.warning) : controller.mTitle;
            binding.setMTitle(mTitle);
            binding.setMContent(controller.mContent);
            // The cancel button is only ever hidden here, never shown, so otherwise its visibility
            // comes from the layout.
            if (controller.isHideCancel) {
                binding.btnNegative.setVisibility(View.GONE);
            }
            binding.layoutButton.setVisibility(View.VISIBLE);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * This runs on every dismissal, including the button clicks. With isBackPressed set, only a
     * dismissal not made by one of the buttons calls onClickListener from here.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Example: with isBackPressed true, pressing back leaves isButtonDismiss false and runs
        // onClickListener. Pressing the positive button sets the flag first, so only the button's
        // own handler calls onClickListener.
        if (!isButtonDismiss && controller.isBackPressed && controller.onClickListener != null) {
            controller.onClickListener.onClick();
        }
    }

    private void onItemClick() {
        try {
            final Drawable drawablePositive = getResources().getDrawable(R.drawable.button_style_green_no_corners);
            final int colorPositive = Color.parseColor("#00DB73");
            // Below Lollipop the buttons keep the background from the layout, and the drawable and
            // color loaded here go unused.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.btnPositive.setBackground(getBackground(colorPositive, drawablePositive));
            }
            binding.btnPositive.setOnClickListener(v -> {
                // The flag is set before dismissing, so onDismiss sees a button dismissal whenever
                // it runs.
                isButtonDismiss = true;
                dismissAllowingStateLoss();
                if (controller.onClickListener != null) {
                    controller.onClickListener.onClick();
                }
            });
            final Drawable drawableNegative = getResources().getDrawable(R.drawable.button_style_red_no_corners);
            final int colorNegative = Color.parseColor("#ef454d");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.btnNegative.setBackground(getBackground(colorNegative, drawableNegative));
            }
            // Mirrors the positive button but reports through onCancelListener. onDismiss never
            // calls onCancelListener, so a back press only reaches onClickListener.
            binding.btnNegative.setOnClickListener(v -> {
                isButtonDismiss = true;
                dismissAllowingStateLoss();
                if (controller.onCancelListener != null) {
                    controller.onCancelListener.onCancel();
                }
            });
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private RippleDrawable getBackground(int color, Drawable drawable) {
        // With a null mask, RippleDrawable masks the ripple against its content layer, so the
        // ripple keeps the button drawable's shape.
        return new RippleDrawable(getPressState(color) /* press */, drawable /* button */, null /* mask */);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private ColorStateList getPressState(int color) {
        // A single empty state set matches every view state, so the ripple always uses the one
        // given color.
        return new ColorStateList(new int[][]{new int[]{}}, new int[]{color});
    }

    private @DrawableRes
    int getDrawable(int type) {
        // PROGRESS and any unknown code, including the default -1, map to 0, meaning no drawable
        // resource.
        switch (type) {
            case PROGRESS:
            default:
                return 0;
            case SUCCESS:
                return R.drawable.ic_success;
            case WARNING:
                return R.drawable.ic_warning;
            case INFORMATION:
                return R.drawable.ic_information;
            case ERROR:
                return R.drawable.ic_error;
        }
    }

    /**
     * Holds the settings for one dialog. The empty-string defaults let the title checks call
     * isEmpty when no title was set.
     */
    private static class Controller {
        private int mType = -1;
        private String mTitle = "", mContent = "";
        private boolean isHideCancel = false;
        private boolean isBackPressed = false;
        private ViewInterface.onClickListener onClickListener;
        private ViewInterface.onCancelListener onCancelListener;
    }

}
