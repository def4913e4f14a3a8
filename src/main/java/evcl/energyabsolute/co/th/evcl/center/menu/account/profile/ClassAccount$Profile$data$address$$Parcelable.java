/*
 * Turns a Profile.data.address into Parcel data and back. This works standalone through CREATOR
 * and writeToParcel, or nested inside the profile wrapper, which calls the static write and read
 * with its own collection. Twelve strings follow a new object's key, in the same order in write
 * and read. Changing one side alone shifts every later field.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Profile.data.address. Instances are written and read as integer identity
 * keys held in an IdentityCollection, a new instance's key followed by its fields.
 */
public class ClassAccount$Profile$data$address$$Parcelable implements Parcelable, ParcelWrapper<ClassAccount.Profile.data.address> {

    /**
     * Object returned by getParcel.
     */
    private ClassAccount.Profile.data.address address;

    public ClassAccount$Profile$data$address$$Parcelable(ClassAccount.Profile.data.address address) {
        this.address = address;
    }

    @Override
    public void writeToParcel(Parcel parcel$$, int flags) {
        // Standalone writes start a new collection; nested writes pass in the caller's collection
        // instead.
        write(address, parcel$$, flags, new IdentityCollection());
    }

    public static void write(ClassAccount.Profile.data.address address$$, Parcel parcel$$, int flags, IdentityCollection identityMap$$) {
        // -1 means not yet written in this collection. An address already written is emitted as
        // its key only.
        int identity$$ = identityMap$$.getKey(address$$);
        if (identity$$ != -1) {
            parcel$$.writeInt(identity$$);
        } else {
            parcel$$.writeInt(identityMap$$.put(address$$));
            parcel$$.writeString(address$$.addressNo);
            parcel$$.writeString(address$$.villageBuilding);
            parcel$$.writeString(address$$.road);
            parcel$$.writeString(address$$.zipCode);
            parcel$$.writeString(address$$.provinceID);
            parcel$$.writeString(address$$.countryID);
            parcel$$.writeString(address$$.districtID);
            parcel$$.writeString(address$$.subDistrictID);
            parcel$$.writeString(address$$.provinceName);
            parcel$$.writeString(address$$.countryName);
            parcel$$.writeString(address$$.districtName);
            parcel$$.writeString(address$$.subDistrictName);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ClassAccount.Profile.data.address getParcel() {
        return address;
    }

    public static final Parcelable.Creator<ClassAccount$Profile$data$address$$Parcelable> CREATOR = new Parcelable.Creator<ClassAccount$Profile$data$address$$Parcelable>() {
        @Override
        public ClassAccount$Profile$data$address$$Parcelable createFromParcel(Parcel parcel$$) {
            // Rebuilds from data written by writeToParcel, again with a fresh collection on the
            // read side.
            return new ClassAccount$Profile$data$address$$Parcelable(read(parcel$$, new IdentityCollection()));
        }

        @Override
        public ClassAccount$Profile$data$address$$Parcelable[] newArray(int size) {
            return new ClassAccount$Profile$data$address$$Parcelable[size];
        }
    };

    /**
     * Called from the profile reader, keys refer to that shared collection, so an address already
     * read from the same parcel is returned as that same instance.
     */
    public static ClassAccount.Profile.data.address read(Parcel parcel$$, IdentityCollection identityMap$$) {
        int identity$$ = parcel$$.readInt();
        if (identityMap$$.containsKey(identity$$)) {
            if (identityMap$$.isReserved(identity$$)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ClassAccount.Profile.data.address) identityMap$$.get(identity$$);
        } else {
            // Reserving before construction marks the key as in progress, so a read that reaches
            // it again throws instead of recursing.
            int reservation$$ = identityMap$$.reserve();
            ClassAccount.Profile.data.address address$$0 = new ClassAccount.Profile.data.address();
            identityMap$$.put(reservation$$, address$$0);
            identityMap$$.put(identity$$, address$$0);
            // IDs and names are read as separate strings, in write's order: text fields first,
            // then the four IDs, then the four names.
            address$$0.addressNo = parcel$$.readString();
            address$$0.villageBuilding = parcel$$.readString();
            address$$0.road = parcel$$.readString();
            address$$0.zipCode = parcel$$.readString();
            address$$0.provinceID = parcel$$.readString();
            address$$0.countryID = parcel$$.readString();
            address$$0.districtID = parcel$$.readString();
            address$$0.subDistrictID = parcel$$.readString();
            address$$0.provinceName = parcel$$.readString();
            address$$0.countryName = parcel$$.readString();
            address$$0.districtName = parcel$$.readString();
            address$$0.subDistrictName = parcel$$.readString();
            return address$$0;
        }
    }

}
