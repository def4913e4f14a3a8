package evcl.energyabsolute.co.th.evcl.charger.services.station;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper that lets a groupCharger travel in an Intent or Bundle through Parceler.
 */
@SuppressWarnings("ALL")
public class ClassStation$groupCharger$$Parcelable implements Parcelable, ParcelWrapper<ClassStation.groupCharger> {

    private ClassStation.groupCharger groupCharger;

    public ClassStation$groupCharger$$Parcelable(ClassStation.groupCharger charger) {
        groupCharger = charger;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(groupCharger, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes only an int identity key. getKey returns -1 for an instance not yet written.
     * Otherwise the existing key is reused, so the same object written twice in one pass gets one
     * key.
     */
    public static void write(ClassStation.groupCharger charger, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(charger);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(charger));
        }
    }

    @Override
    public ClassStation.groupCharger getParcel() {
        return groupCharger;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A key already in the map returns that same instance, so shared references stay shared. A key
     * still reserved means the object refers back to itself mid-construction, which cannot be
     * resolved.
     */
    public static ClassStation.groupCharger read(Parcel parcel, IdentityCollection identityMap) {
        int i = parcel.readInt();
        if (identityMap.containsKey(i)) {
            if (identityMap.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ClassStation.groupCharger) identityMap.get(i);
            }
        } else {
            // Reserve a slot before building, then map both the reserved key and the read key to
            // the new object.
            int key = identityMap.reserve();
            ClassStation.groupCharger builder = new ClassStation.groupCharger();
            identityMap.put(key, builder);
            identityMap.put(i, builder);
            return builder;
        }
    }

    public static final Parcelable.Creator<ClassStation$groupCharger$$Parcelable> CREATOR = new Parcelable.Creator<ClassStation$groupCharger$$Parcelable>() {
        @Override
        public ClassStation$groupCharger$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts a fresh identity map, so keys never carry over between parcels.
            return new ClassStation$groupCharger$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ClassStation$groupCharger$$Parcelable[] newArray(int size) {
            return new ClassStation$groupCharger$$Parcelable[size];
        }
    };
}
