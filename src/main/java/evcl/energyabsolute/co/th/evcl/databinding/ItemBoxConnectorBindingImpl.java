/*
 * Binds four nullable strings (connector type, connector name, parking lot and power) to text
 * views of a connector item layout, and applies one font-size style to seven of its text views.
 * Each setter stores its value in a base-class field, ORs one bit into mDirtyFlags, notifies
 * listeners and asks for a rebind. executeBindings later takes and clears the whole mask under the
 * object lock, then writes only the values whose own bit or the full-refresh bit 0x10 is set.
 * invalidateAll sets 0x10 and runs from the constructor, so the first pass writes every text and
 * every style.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class ItemBoxConnectorBindingImpl extends ItemBoxConnectorBinding  {

    /**
     * No other layouts are included in this one, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only icConnector is found by its id, into binding slot 8; slots 0 to 7 are found by the
        // tags the layout carries, so the array size of 9 passed to mapBindings must cover slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icConnector, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView typeView;
    @NonNull
    private final android.widget.TextView captionView;
    @NonNull
    private final android.widget.TextView parkingLotView;
    @NonNull
    private final android.widget.TextView subCaptionView;
    @NonNull
    private final android.widget.TextView connectorNameView;
    @NonNull
    private final android.widget.TextView subValueView;
    @NonNull
    private final android.widget.TextView powerView;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x10
     * before the first binding pass reads it.
     */
    private long mDirtyFlags = -1L;

    public ItemBoxConnectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBoxConnectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched; slot 8 is the connector
        // icon and slot 0 is the root LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Slots 1 to 7 are the text views this class keeps privately; each tag is cleared after
        // lookup, so the binding tag that mapBindings used to find the view does not stay on it.
        this.typeView = (android.widget.TextView) bindings[1];
        this.typeView.setTag(null);
        this.captionView = (android.widget.TextView) bindings[2];
        this.captionView.setTag(null);
        this.parkingLotView = (android.widget.TextView) bindings[3];
        this.parkingLotView.setTag(null);
        this.subCaptionView = (android.widget.TextView) bindings[4];
        this.subCaptionView.setTag(null);
        this.connectorNameView = (android.widget.TextView) bindings[5];
        this.connectorNameView.setTag(null);
        this.subValueView = (android.widget.TextView) bindings[6];
        this.subValueView.setTag(null);
        this.powerView = (android.widget.TextView) bindings[7];
        this.powerView.setTag(null);
        this.selected.setTag(null);
        // Marks the root view as owned by this binding, so a later lookup on that view can return
        // this instance.
        setRootTag(root);
        // Forces a first pass in which every text and every style is written.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough, because each mask tested in
                // executeBindings (0x11, 0x10, 0x14, 0x12, 0x18) includes that bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter or by invalidateAll still waits for
            // executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8, 7, 31 and 32 are the same ids the matching setters pass to notifyPropertyChanged;
        // the casts throw ClassCastException if a non-String is passed for one of them.
        if (8 == variableId) {
            setConnectorType((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setConnectorName((java.lang.String) variable);
        }
        else if (31 == variableId) {
            setParkingLot((java.lang.String) variable);
        }
        else if (32 == variableId) {
            setPower((java.lang.String) variable);
        }
        else {
            // An unknown id changes no state and returns false, so the caller can tell the
            // variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConnectorType(@Nullable java.lang.String ConnectorType) {
        this.mConnectorType = ConnectorType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setConnectorName(@Nullable java.lang.String ConnectorName) {
        // Follows the same pattern as setConnectorType; the other three setters use bits 0x2, 0x4
        // and 0x8 and notify with their own ids.
        this.mConnectorName = ConnectorName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setParkingLot(@Nullable java.lang.String ParkingLot) {
        this.mParkingLot = ParkingLot;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPower(@Nullable java.lang.String Power) {
        this.mPower = Power;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled and the method returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step means a setter that runs during this
        // pass sets a fresh bit and starts another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read after the lock is released; a value set in between is written now,
        // and its bit triggers one more pass.
        java.lang.String connectorType = mConnectorType;
        java.lang.String connectorName = mConnectorName;
        java.lang.String parkingLot = mParkingLot;
        java.lang.String power = mPower;

        // Example: after only setParkingLot the mask is 0x4; 0x4 & 0x11 is 0, so the type text is
        // skipped, while 0x4 & 0x14 is 0x4, so the parking-lot text is written.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, connectorType);
        }
        // The styles depend on no variable, so they are applied only on a full refresh and not
        // after each setter; the literal "D" and null are passed to FontStyle unchanged.
        if ((dirtyFlags & 0x10L) != 0) {

            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.typeView, "D", (java.lang.String)null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.captionView, "D", (java.lang.String)null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.parkingLotView, "D", (java.lang.String)null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.subCaptionView, "D", (java.lang.String)null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.connectorNameView, "D", (java.lang.String)null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.subValueView, "D", (java.lang.String)null);
            evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle.setFontSizeStyle(this.powerView, "D", (java.lang.String)null);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingLotView, parkingLot);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.connectorNameView, connectorName);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.powerView, power);
        }
    }
    /* flag mapping
        flag 0 (0x1L): connectorType
        flag 1 (0x2L): connectorName
        flag 2 (0x4L): parkingLot
        flag 3 (0x8L): power
        flag 4 (0x10L): null
    flag mapping end*/
}
