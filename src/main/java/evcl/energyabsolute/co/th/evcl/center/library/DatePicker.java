/*
 * Shows a dialog of number pickers for day, month and year, and returns the chosen values through
 * onResultListener. Builder fills a Controller, and build() stores it in a static field that the
 * fragment reads while setting up its view, so the most recently built picker's settings are the
 * ones in effect. The pickers start at the current month and year. Changing the month or year
 * recomputes the day range, and the positive button reports day, month and year before dismissing.
 */
package evcl.energyabsolute.co.th.evcl.center.library;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.DialogFragment;
import evcl.energyabsolute.co.th.evcl.databinding.DatePickerBinding;

import java.util.Calendar;

/**
 * Dialog with day, month and year pickers, configured through {@link Builder}.
 * The day picker can be hidden with {@link Builder#isHideDate()}.
 */
public class DatePicker extends DialogFragment {

    private DatePickerBinding binding;
    /**
     * Shared by all instances: building another DatePicker replaces it, including for a picker
     * already on screen.
     */
    private static Controller controller;

    public static class Builder {
        private final Controller controller = new Controller();

        public Builder setMinYear(int minYear) {
            controller.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            controller.maxYear = maxYear;
            return this;
        }

        /**
         * There is no setter that shows the day picker again; once this is called, this Builder's
         * picker reports 0 as the day.
         */
        public Builder isHideDate() {
            controller.isHideDate = true;
            return this;
        }

        public Builder onResultListener(onResultListener listener) {
            controller.listener = listener;
            return this;
        }

        public DatePicker build() {
            return DatePicker.newInstance(controller);
        }
    }

    private static DatePicker newInstance(Controller controller) {
        DatePicker.controller = controller;
        return new DatePicker();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.date_picker, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            setUpNumberPicker();
            onAction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onAction() {
        try {
            binding.btnNegative.setOnClickListener(v -> dismissAllowingStateLoss());
            binding.btnPositive.setOnClickListener(v -> {
                // When the day picker is hidden, 0 is reported as the day; for example, June 2024
                // is reported as (0, 6, 2024).
                final int date = !controller.isHideDate ? binding.pickerDate.getValue() : 0;
                final int month = binding.pickerMonth.getValue();
                final int year = binding.pickerYear.getValue();
                if (controller.listener != null) {
                    controller.listener.onResult(date, month, year);
                }
                // The listener runs before the dialog is dismissed.
                dismissAllowingStateLoss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpNumberPicker() {
        try {
            final Calendar calendar = Calendar.getInstance();

            binding.pickerMonth.setMaxValue(12);
            binding.pickerMonth.setMinValue(1);
            // Calendar.MONTH is zero-based, so adding 1 matches the 1 to 12 picker range; January
            // gives 0 + 1 = 1.
            binding.pickerMonth.setValue(calendar.get(Calendar.MONTH) + 1);
            binding.pickerMonth.setOnValueChangedListener((picker, oldValue, newValue) -> onChangeDate());

            binding.pickerYear.setMaxValue(controller.maxYear);
            binding.pickerYear.setMinValue(controller.minYear);
            binding.pickerYear.setValue(calendar.get(Calendar.YEAR));
            binding.pickerYear.setOnValueChangedListener((picker, oldValue, newValue) -> onChangeDate());

            if (!controller.isHideDate) {
                binding.layoutDate.setVisibility(View.VISIBLE);
                // The day range is computed from the month and year already set before today's day
                // is applied, so a value such as 31 only fits after a 31-day month has raised the
                // maximum.
                onChangeDate();
                binding.pickerDate.setValue(calendar.get(Calendar.DATE));
            } else {
                binding.layoutDate.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onChangeDate() {
        try {
            // setMaxValue runs before setMinValue, and NumberPicker lowers its current value to a
            // new maximum. For example, day 31 with the month changed to February 2023 becomes 28.
            switch (binding.pickerMonth.getValue()) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    binding.pickerDate.setMaxValue(31);
                    binding.pickerDate.setMinValue(1);
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    binding.pickerDate.setMaxValue(30);
                    binding.pickerDate.setMinValue(1);
                    break;
                case 2:
                    binding.pickerDate.setMaxValue(dayFebruary(binding.pickerYear.getValue()));
                    binding.pickerDate.setMinValue(1);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int dayFebruary(int year) {
        // Gregorian leap-year rule: 2024 gives 29, 1900 gives 28 because it is divisible by 100
        // but not by 400, and 2000 gives 29.
        return ((year % 4 == 0 && !(year % 100 == 0)) || year % 400 == 0) ? 29 : 28;
    }

    private static class Controller {
        /**
         * Both years default to 0 when not set, which gives the year picker a range of 0 to 0.
         */
        private int minYear, maxYear;
        private boolean isHideDate = false;
        private onResultListener listener;
    }

    public interface onResultListener {
        void onResult(int date, int month, int year);
    }

}
