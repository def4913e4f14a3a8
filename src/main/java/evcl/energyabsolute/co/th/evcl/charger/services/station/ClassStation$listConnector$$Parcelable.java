/*
 * Copies every field of a listConnector into an Android Parcel and back, in one fixed order of
 * strings with two booleans stored as ints between them. Apart from the wrapper path through
 * writeToParcel and CREATOR, the groupCharger wrapper calls the static write and read with its own
 * IdentityCollection, so this order is also part of that wrapper's parcel layout. A connector met
 * again in the same pass is written as its key alone and read back as the same object.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.station;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("ALL")
public class ClassStation$listConnector$$Parcelable implements Parcelable, ParcelWrapper<ClassStation.listConnector> {

    /**
     * The wrapped connector; getParcel returns this same reference.
     */
    private ClassStation.listConnector listConnector;

    public ClassStation$listConnector$$Parcelable(ClassStation.listConnector connector) {
        listConnector = connector;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new identity map per top-level write, to match the new map CREATOR uses on read.
        write(listConnector, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an int identity key, followed by the fields for an instance not yet written (getKey
     * returns -1). Otherwise the existing key is reused, so one object written twice in the same
     * pass gets one key.
     */
    public static void write(ClassStation.listConnector connector, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(connector);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(connector));
            parcel.writeString(connector.dischargeElectricity);
            // Booleans are stored as 1 or 0. read treats only 1 as true.
            parcel.writeInt(connector.connectorAvailable ? 1 : 0);
            parcel.writeString(connector.connectorTypeId);
            parcel.writeString(connector.connectorName);
            parcel.writeString(connector.parkingLot);
            parcel.writeString(connector.connectorTypeName);
            parcel.writeString(connector.status);
            parcel.writeString(connector.connectorId);
            parcel.writeString(connector.chargerId);
            parcel.writeString(connector.processModeId);
            parcel.writeString(connector.description);
            parcel.writeInt(connector.chargerAvailable ? 1 : 0);
            // read must follow exactly this order. A new field has to be added at the same
            // position in both write and read, or every later field shifts.
            parcel.writeString(connector.chargerTypeName);
        }
    }

    @Override
    public ClassStation.listConnector getParcel() {
        return listConnector;
    }

    @Override
    public int describeContents() {
        // Zero means no special objects such as file descriptors are carried.
        return 0;
    }

    /**
     * Reads the identity key, then either returns the instance already registered for it or
     * builds, registers and fills a new one.
     */
    public static ClassStation.listConnector read(Parcel parcel, IdentityCollection identityMap) {
        int i = parcel.readInt();
        if (identityMap.containsKey(i)) {
            // A key that is reserved but not yet filled cannot be resolved, so reading stops with
            // ParcelerRuntimeException.
            if (identityMap.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ClassStation.listConnector) identityMap.get(i);
            }
        } else {
            // The new instance is registered under both the reserved slot and key i before any
            // field is read, so a repeat of key i later in the parcel returns this object.
            int key = identityMap.reserve();
            ClassStation.listConnector builder = new ClassStation.listConnector();
            identityMap.put(key, builder);
            identityMap.put(i, builder);
            builder.dischargeElectricity = parcel.readString();
            // Any stored value other than 1 reads as false.
            builder.connectorAvailable = parcel.readInt() == 1;
            builder.connectorTypeId = parcel.readString();
            builder.connectorName = parcel.readString();
            builder.parkingLot = parcel.readString();
            builder.connectorTypeName = parcel.readString();
            builder.status = parcel.readString();
            builder.connectorId = parcel.readString();
            builder.chargerId = parcel.readString();
            builder.processModeId = parcel.readString();
            builder.description = parcel.readString();
            builder.chargerAvailable = parcel.readInt() == 1;
            builder.chargerTypeName = parcel.readString();
            return builder;
        }
    }

    public static final Parcelable.Creator<ClassStation$listConnector$$Parcelable> CREATOR = new Parcelable.Creator<ClassStation$listConnector$$Parcelable>() {
        @Override
        public ClassStation$listConnector$$Parcelable createFromParcel(Parcel parcel) {
            // Each unmarshal uses a new identity map, so keys from different parcels never mix.
            return new ClassStation$listConnector$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ClassStation$listConnector$$Parcelable[] newArray(int size) {
            return new ClassStation$listConnector$$Parcelable[size];
        }
    };
}
