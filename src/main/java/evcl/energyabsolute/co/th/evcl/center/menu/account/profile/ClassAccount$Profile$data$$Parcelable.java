package evcl.energyabsolute.co.th.evcl.center.menu.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Profile.data. It tracks instances by identity, so one object shared
 * within a parcel is read back as one object.
 */
public class ClassAccount$Profile$data$$Parcelable implements Parcelable, ParcelWrapper<ClassAccount.Profile.data> {

    private ClassAccount.Profile.data data;

    public ClassAccount$Profile$data$$Parcelable(ClassAccount.Profile.data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel$$, int flags) {
        write(data, parcel$$, flags, new IdentityCollection());
    }

    public static void write(ClassAccount.Profile.data data$$, Parcel parcel$$, int flags, IdentityCollection identityMap$$) {
        // getKey returns -1 for an instance not yet seen. put then records it and returns a new
        // key, which is written instead.
        int identity$$ = identityMap$$.getKey(data$$);
        if (identity$$ != -1) {
            parcel$$.writeInt(identity$$);
        } else {
            parcel$$.writeInt(identityMap$$.put(data$$));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ClassAccount.Profile.data getParcel() {
        return data;
    }

    public static final Parcelable.Creator<ClassAccount$Profile$data$$Parcelable> CREATOR = new Parcelable.Creator<ClassAccount$Profile$data$$Parcelable>() {
        @Override
        public ClassAccount$Profile$data$$Parcelable createFromParcel(Parcel parcel$$) {
            // A new IdentityCollection is used per read, so identities are matched within one
            // parcel only.
            return new ClassAccount$Profile$data$$Parcelable(read(parcel$$, new IdentityCollection()));
        }

        @Override
        public ClassAccount$Profile$data$$Parcelable[] newArray(int size) {
            return new ClassAccount$Profile$data$$Parcelable[size];
        }
    };

    public static ClassAccount.Profile.data read(Parcel parcel$$, IdentityCollection identityMap$$) {
        int identity$$ = parcel$$.readInt();
        if (identityMap$$.containsKey(identity$$)) {
            // A reserved key belongs to an instance still being built, so meeting it again means a
            // reference loop.
            if (identityMap$$.isReserved(identity$$)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ClassAccount.Profile.data) identityMap$$.get(identity$$);
        } else {
            // The reservation is taken before construction. Both keys then point at the new
            // instance.
            int reservation$$ = identityMap$$.reserve();
            ClassAccount.Profile.data data$$0 = new ClassAccount.Profile.data();
            identityMap$$.put(reservation$$, data$$0);
            identityMap$$.put(identity$$, data$$0);
            return data$$0;
        }
    }

}
