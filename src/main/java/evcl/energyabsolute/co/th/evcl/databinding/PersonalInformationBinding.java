/*
 * Declares the typed view handles for the personal_information layout and the static ways to
 * obtain them. inflate builds the layout and its binding in one step, while bind wraps a view tree
 * that already exists. Both go through ViewDataBinding with R.layout.personal_information, and the
 * default-component overloads delegate to the deprecated ones that take an explicit binding
 * component. The constructor only stores the views handed in by a subclass, which decides which
 * view fills each field.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import evcl.energyabsolute.co.th.evcl.R;

/**
 * Abstract, so the inflate and bind helpers return a concrete subclass.
 */
public abstract class PersonalInformationBinding extends ViewDataBinding {
    @NonNull
    public final TextView birthDate;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText email;
    @NonNull
    public final EditText firstName;
    @NonNull
    public final RadioGroup groupRdb;
    @NonNull
    public final EditText lastName;
    @NonNull
    public final LinearLayout layoutMain;
    @NonNull
    public final FrameLayout layoutPhone;
    @NonNull
    public final TextView lblBirthDate;
    @NonNull
    public final TextView lblFirstName;
    @NonNull
    public final TextView lblGerder;
    @NonNull
    public final TextView lblLastName;
    @NonNull
    public final TextView phone;
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final RadioButton rdbFemale;
    @NonNull
    public final RadioButton rdbMale;
    @NonNull
    public final EditText refID;
    @NonNull
    public final ImageView updateImageProfile;
    /**
     * Passes the base class its root and local field count, then stores each view without checks;
     * the non-null annotations rest on the subclass supplying every view.
     */
    protected PersonalInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView birthDate, Button btnSave, EditText email, EditText firstName,
            RadioGroup groupRdb, EditText lastName, LinearLayout layoutMain,
            FrameLayout layoutPhone, TextView lblBirthDate, TextView lblFirstName,
            TextView lblGerder, TextView lblLastName, TextView phone, CircleImageView profileImage,
            RadioButton rdbFemale, RadioButton rdbMale, EditText refID, ImageView updateImageProfile
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthDate = birthDate;
        this.btnSave = btnSave;
        this.email = email;
        this.firstName = firstName;
        this.groupRdb = groupRdb;
        this.lastName = lastName;
        this.layoutMain = layoutMain;
        this.layoutPhone = layoutPhone;
        this.lblBirthDate = lblBirthDate;
        this.lblFirstName = lblFirstName;
        this.lblGerder = lblGerder;
        this.lblLastName = lblLastName;
        this.phone = phone;
        this.profileImage = profileImage;
        this.rdbFemale = rdbFemale;
        this.rdbMale = rdbMale;
        this.refID = refID;
        this.updateImageProfile = updateImageProfile;
    }

    /**
     * Inflates with the default binding component; when attachToRoot is true the layout is added
     * to root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static PersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.personal_information and returns the binding created
        // for it; the cast relies on that layout mapping to this class.
        return (PersonalInformationBinding) ViewDataBinding.<PersonalInformationBinding>inflateInternal(inflater, R.layout.personal_information, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the view tree is left detached and without parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return (PersonalInformationBinding) ViewDataBinding.<PersonalInformationBinding>inflateInternal(inflater, R.layout.personal_information, null, false, bindingComponent);
    }

    /**
     * Binds an already-inflated view tree using the default component instead of inflating a new
     * one.
     */
    public static PersonalInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalInformationBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Looks up the binding for view against the personal_information layout id and casts the
        // result.
        return (PersonalInformationBinding) bind(bindingComponent, view, R.layout.personal_information);
    }
}
