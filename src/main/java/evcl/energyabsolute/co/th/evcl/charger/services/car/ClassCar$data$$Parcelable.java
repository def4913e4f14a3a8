/*
 * Writes a ClassCar.data into an Android Parcel and rebuilds it, so a car record can travel in a
 * Bundle, such as the "data" argument PagerCar unwraps with Parcels.unwrap. An IdentityCollection
 * gives each instance an integer key. The first write of an instance emits its key followed by its
 * fields, while a repeat write emits only the key. Reading maps a key back to the same object, and
 * fields must be read in exactly the order they are written.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.car;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ClassCar$data$$Parcelable implements Parcelable, ParcelWrapper<ClassCar.data> {

    private ClassCar.data wrapped;

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<ClassCar$data$$Parcelable> CREATOR = new Parcelable.Creator<ClassCar$data$$Parcelable>() {
        @Override
        public ClassCar$data$$Parcelable createFromParcel(Parcel parcel) {
            return new ClassCar$data$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ClassCar$data$$Parcelable[] newArray(int size) {
            return new ClassCar$data$$Parcelable[size];
        }
    };

    public ClassCar$data$$Parcelable(ClassCar.data wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an instance not yet written; any other value means only the key needs
     * to go out.
     */
    public static void write(ClassCar.data wrapped, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(wrapped);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            int key$ = identityMap.put(wrapped);

            parcel.writeInt(key$);
            // This field order is the wire format; read() must consume the same fields in the same
            // order.
            parcel.writeString(wrapped.carBrandId);
            parcel.writeString(wrapped.carBrandName);
            parcel.writeString(wrapped.carModelId);
            parcel.writeString(wrapped.carModelName);
            parcel.writeString(wrapped.carLicense);
            parcel.writeString(wrapped.provinceId);
            parcel.writeString(wrapped.provinceName);
            parcel.writeString(wrapped.chassisNo);
            parcel.writeString(wrapped.picture);
            parcel.writeString(wrapped.onBoard);
            parcel.writeString(wrapped.battery);
            parcel.writeString(wrapped.batterySize);
            parcel.writeString(wrapped.onBoardCharger);
            parcel.writeString(wrapped.symbol);
            // A null list is written in a form that createStringArrayList reads back as null, not
            // as an empty list.
            parcel.writeStringList(wrapped.connectorTypeId);
            // processData is left out: its deposit list's type is private to ServiceUnit's package.

        }
    }

    @Override
    public ClassCar.data getParcel() {
        return wrapped;
    }

    /**
     * The leading int decides the case: a known key returns the existing object, and a new key
     * builds one.
     */
    public static ClassCar.data read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            // A reserved key means that instance is still being built, so returning it would hand
            // back a half-filled object.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {

                return (ClassCar.data) identityMap.get(key);
            }
        } else {
            // The instance is registered under both ids before its fields are read, so any later
            // reference to the same key resolves to it. processData is never read and stays null.
            int mediationId = identityMap.reserve();
            ClassCar.data instance = new ClassCar.data();
            identityMap.put(mediationId, instance);
            identityMap.put(key, instance);
            instance.carBrandId = parcel.readString();
            instance.carBrandName = parcel.readString();
            instance.carModelId = parcel.readString();
            instance.carModelName = parcel.readString();
            instance.carLicense = parcel.readString();
            instance.provinceId = parcel.readString();
            instance.provinceName = parcel.readString();
            instance.chassisNo = parcel.readString();
            instance.picture = parcel.readString();
            instance.onBoard = parcel.readString();
            instance.battery = parcel.readString();
            instance.batterySize = parcel.readString();
            instance.onBoardCharger = parcel.readString();
            instance.symbol = parcel.readString();
            instance.connectorTypeId = parcel.createStringArrayList();
            return instance;
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and a string list, with no file
        // descriptors.
        return 0;
    }
}
