/*
 * Writes a ClassAccount.Profile.data to an Android Parcel and rebuilds it, so a profile can travel
 * as a Parcelable. Each object is written as an integer key from an IdentityCollection. A key
 * already in the collection is written alone. A new object's key is followed by its nested
 * address, written by the address wrapper with the same collection, then its eight string fields.
 * read must consume values in exactly the order write produces them.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ClassAccount$Profile$data$$Parcelable implements Parcelable, ParcelWrapper<ClassAccount.Profile.data> {

    /**
     * Object handed back by getParcel; Parcels.unwrap obtains the profile from here.
     */
    private ClassAccount.Profile.data data;

    public ClassAccount$Profile$data$$Parcelable(ClassAccount.Profile.data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel$$, int flags) {
        // A fresh collection for each top-level write, so keys start over in every parcel.
        write(data, parcel$$, flags, new IdentityCollection());
    }

    public static void write(ClassAccount.Profile.data data$$, Parcel parcel$$, int flags, IdentityCollection identityMap$$) {
        // getKey returns -1 when this object has not yet been written into this parcel.
        int identity$$ = identityMap$$.getKey(data$$);
        if (identity$$ != -1) {
            parcel$$.writeInt(identity$$);
        } else {
            parcel$$.writeInt(identityMap$$.put(data$$));
            // The address goes before refID, and read depends on this position.
            ClassAccount$Profile$data$address$$Parcelable.write(data$$.getAddress(), parcel$$, flags, identityMap$$);
            parcel$$.writeString(data$$.refID);
            parcel$$.writeString(data$$.clientTypeID);
            parcel$$.writeString(data$$.firstName);
            parcel$$.writeString(data$$.lastName);
            parcel$$.writeString(data$$.email);
            parcel$$.writeString(data$$.phone);
            parcel$$.writeString(data$$.birthDate);
            parcel$$.writeString(data$$.gender);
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
            // Reading starts with a fresh collection too, matching writeToParcel.
            return new ClassAccount$Profile$data$$Parcelable(read(parcel$$, new IdentityCollection()));
        }

        @Override
        public ClassAccount$Profile$data$$Parcelable[] newArray(int size) {
            return new ClassAccount$Profile$data$$Parcelable[size];
        }
    };

    /**
     * A key seen before returns the instance built earlier, so an object written twice comes back
     * as one shared instance. A key that is only reserved belongs to an object still being built,
     * and the loop error is thrown.
     */
    public static ClassAccount.Profile.data read(Parcel parcel$$, IdentityCollection identityMap$$) {
        int identity$$ = parcel$$.readInt();
        if (identityMap$$.containsKey(identity$$)) {
            if (identityMap$$.isReserved(identity$$)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ClassAccount.Profile.data) identityMap$$.get(identity$$);
        } else {
            // The new instance is registered under the reservation and the written key before any
            // field is read. A nested read that refers back to it therefore gets this same
            // instance.
            int reservation$$ = identityMap$$.reserve();
            ClassAccount.Profile.data data$$0 = new ClassAccount.Profile.data();
            identityMap$$.put(reservation$$, data$$0);
            identityMap$$.put(identity$$, data$$0);
            // address is final, so the address read is copied into the instance's own.
            ClassAccount.Profile.data.address address$$0 = ClassAccount$Profile$data$address$$Parcelable.read(parcel$$, identityMap$$);
            data$$0.getAddress().addressNo = address$$0.addressNo;
            data$$0.getAddress().villageBuilding = address$$0.villageBuilding;
            data$$0.getAddress().road = address$$0.road;
            data$$0.getAddress().zipCode = address$$0.zipCode;
            data$$0.getAddress().provinceID = address$$0.provinceID;
            data$$0.getAddress().countryID = address$$0.countryID;
            data$$0.getAddress().districtID = address$$0.districtID;
            data$$0.getAddress().subDistrictID = address$$0.subDistrictID;
            data$$0.getAddress().provinceName = address$$0.provinceName;
            data$$0.getAddress().countryName = address$$0.countryName;
            data$$0.getAddress().districtName = address$$0.districtName;
            data$$0.getAddress().subDistrictName = address$$0.subDistrictName;
            // The strings follow the address, in the order write used. A null written with
            // writeString reads back as null.
            data$$0.refID = parcel$$.readString();
            data$$0.clientTypeID = parcel$$.readString();
            data$$0.firstName = parcel$$.readString();
            data$$0.lastName = parcel$$.readString();
            data$$0.email = parcel$$.readString();
            data$$0.phone = parcel$$.readString();
            data$$0.birthDate = parcel$$.readString();
            data$$0.gender = parcel$$.readString();
            return data$$0;
        }
    }

}
