/*
 * Connects the personal_information views to their typed fields and applies font styling to most
 * of them. Construction scans the tree into 23 slots and hands the named views to the abstract
 * parent. It keeps five unnamed text views privately, clears tags and marks everything dirty. The
 * later rebind calls FontStyle.setFontSizeStyle once per styled view. Because no variables or
 * observed fields exist, that pass does real work only after invalidateAll.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.bindStyle.FontStyle;

public class PersonalInformationBindingImpl extends PersonalInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Lists the views found by id rather than by tag, with their slot numbers; slots 0 to 18
        // are filled from the layout's tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_image, 19);
        sViewsWithIds.put(R.id.updateImageProfile, 20);
        sViewsWithIds.put(R.id.groupRdb, 21);
        sViewsWithIds.put(R.id.layoutPhone, 22);
    }

    /**
     * The mboundView fields hold views that have no public field; each number is that view's slot
     * in the bindings array.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView16;
    private long mDirtyFlags = -1L;

    public PersonalInformationBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 23 slots: indices 0 to 22 cover the 19 tagged views plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes,
                sViewsWithIds));
    }

    private PersonalInformationBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each argument picks its view by slot, not by position: rdbFemale takes slot 10, rdbMale
        // slot 9, and the id-found views take 19 to 22. A wrong index here gives a
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (Button) bindings[18]
                , (EditText) bindings[15]
                , (EditText) bindings[3]
                , (RadioGroup) bindings[21]
                , (EditText) bindings[5]
                , (LinearLayout) bindings[0]
                , (FrameLayout) bindings[22]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[17]
                , (CircleImageView) bindings[19]
                , (RadioButton) bindings[10]
                , (RadioButton) bindings[9]
                , (EditText) bindings[12]
                , (ImageView) bindings[20]
        );
        // Clears the binding tags on every tag-found view (slots 0 to 18); the four id-found views
        // are left alone.
        this.birthDate.setTag(null);
        this.btnSave.setTag(null);
        this.email.setTag(null);
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        this.layoutMain.setTag(null);
        this.lblBirthDate.setTag(null);
        this.lblFirstName.setTag(null);
        this.lblGerder.setTag(null);
        this.lblLastName.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.phone.setTag(null);
        this.rdbFemale.setTag(null);
        this.rdbMale.setTag(null);
        this.refID.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first styling pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a concurrent invalidateAll is either seen
            // now or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is the only flag. When it is clear, such as on a second pass without
        // invalidateAll, nothing is restyled.
        if ((dirtyFlags & 0x1L) != 0) {

            // Every view here gets style "D" with no second argument, except mboundView1 and
            // mboundView13, which get "C". groupRdb, layoutMain, layoutPhone, profileImage and
            // updateImageProfile are not styled.
            FontStyle.setFontSizeStyle(this.birthDate, "D", null);
            FontStyle.setFontSizeStyle(this.btnSave, "D", null);
            FontStyle.setFontSizeStyle(this.email, "D", null);
            FontStyle.setFontSizeStyle(this.firstName, "D", null);
            FontStyle.setFontSizeStyle(this.lastName, "D", null);
            FontStyle.setFontSizeStyle(this.lblBirthDate, "D", null);
            FontStyle.setFontSizeStyle(this.lblFirstName, "D", null);
            FontStyle.setFontSizeStyle(this.lblGerder, "D", null);
            FontStyle.setFontSizeStyle(this.lblLastName, "D", null);
            FontStyle.setFontSizeStyle(this.mboundView1, "C", null);
            FontStyle.setFontSizeStyle(this.mboundView11, "D", null);
            FontStyle.setFontSizeStyle(this.mboundView13, "C", null);
            FontStyle.setFontSizeStyle(this.mboundView14, "D", null);
            FontStyle.setFontSizeStyle(this.mboundView16, "D", null);
            FontStyle.setFontSizeStyle(this.phone, "D", null);
            FontStyle.setFontSizeStyle(this.rdbFemale, "D", null);
            FontStyle.setFontSizeStyle(this.rdbMale, "D", null);
            FontStyle.setFontSizeStyle(this.refID, "D", null);
        }
    }
}
