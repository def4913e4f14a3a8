/*
 * Abstract binding for the payment summary layout that exposes seven views to callers and provides
 * static factories that either inflate R.layout.layout_summary_payment or wrap an existing view.
 * The non-deprecated factories forward DataBindingUtil's default component to the deprecated
 * overloads or to ViewDataBinding.bind. A concrete subclass supplies the views in the
 * constructor's parameter order.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public abstract class LayoutSummaryPaymentBinding extends ViewDataBinding {
    @NonNull
    public final TextView cardNumber;
    @NonNull
    public final TextView date;
    @NonNull
    public final LinearLayout layoutItems;
    @NonNull
    public final TextView refNumber;
    @NonNull
    public final TextView station;
    @NonNull
    public final TextView totalPayment;
    @NonNull
    public final TextView transactionNumber;

    /**
     * Stores each view as given, and the final fields never change after construction; the
     * subclass is responsible for passing views of matching types in this order.
     */
    protected LayoutSummaryPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cardNumber, TextView date, LinearLayout layoutItems, TextView refNumber
        , TextView station, TextView totalPayment, TextView transactionNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNumber = cardNumber;
        this.date = date;
        this.layoutItems = layoutItems;
        this.refNumber = refNumber;
        this.station = station;
        this.totalPayment = totalPayment;
        this.transactionNumber = transactionNumber;
    }

    @NonNull
    public static LayoutSummaryPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSummaryPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutSummaryPaymentBinding>inflateInternal(inflater, R.layout.layout_summary_payment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutSummaryPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSummaryPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutSummaryPaymentBinding>inflateInternal(inflater, R.layout.layout_summary_payment, null, false, bindingComponent);
    }
    /**
     * Binds a view tree that is already inflated from layout_summary_payment instead of inflating
     * a new one.
     */
    public static LayoutSummaryPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutSummaryPaymentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutSummaryPaymentBinding)bind(bindingComponent, view, R.layout.layout_summary_payment);
    }
}
