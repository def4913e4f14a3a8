/*
 * Copies a groupCharger, with its nested charger models and their connectors, into an Android
 * Parcel and rebuilds it from one. write and read must visit the fields in the same order: three
 * strings, then a model count, then for each model its name, connector count, connectors, picture
 * and description, and last the group description. Connectors go through the listConnector
 * wrapper's static write and read with the same IdentityCollection, so a connector that appears in
 * several models is written once and comes back as one object. writeToParcel and CREATOR each
 * start a new IdentityCollection for every top-level pass.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.station;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("ALL")
public class ClassStation$groupCharger$$Parcelable implements Parcelable, ParcelWrapper<ClassStation.groupCharger> {

    /**
     * The wrapped instance; getParcel returns this same reference, not a copy.
     */
    private ClassStation.groupCharger groupCharger;

    public ClassStation$groupCharger$$Parcelable(ClassStation.groupCharger charger) {
        groupCharger = charger;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new identity map per call, because keys only have meaning inside one parcel pass.
        write(groupCharger, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an int identity key, followed by the fields for an instance not yet written (getKey
     * returns -1). Otherwise the existing key is reused, so the same object written twice in one
     * pass gets one key.
     */
    public static void write(ClassStation.groupCharger charger, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(charger);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(charger));
            parcel.writeString(charger.charger_type_id);
            parcel.writeString(charger.charger_type_name);
            parcel.writeString(charger.name);
            // groupChargerModel has no wrapper of its own, so each model is written here.
            parcel.writeInt(charger.listChargerModel == null ? -1 : charger.listChargerModel.size());
            if (charger.listChargerModel != null) {
                for (ClassStation.groupChargerModel model : charger.listChargerModel) {
                    parcel.writeString(model.name);
                    // Each model's connector list follows the same rule: -1 for null, otherwise
                    // its size followed by that many connectors.
                    parcel.writeInt(model.listConnectors == null ? -1 : model.listConnectors.size());
                    if (model.listConnectors != null) {
                        for (ClassStation.listConnector connector : model.listConnectors) {
                            // Passing the shared identityMap means a connector already written in
                            // this pass is stored as its key alone.
                            ClassStation$listConnector$$Parcelable.write(connector, parcel, flags, identityMap);
                        }
                    }
                    parcel.writeString(model.picture);
                    parcel.writeString(model.description);
                }
            }
            parcel.writeString(charger.description);
        }
    }

    @Override
    public ClassStation.groupCharger getParcel() {
        return groupCharger;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    /**
     * Reads the key that write put first. A key seen earlier returns the object already built for
     * it. A new key creates an instance and registers it before any field is read, so later
     * references to that key inside its own fields resolve to it.
     */
    public static ClassStation.groupCharger read(Parcel parcel, IdentityCollection identityMap) {
        int i = parcel.readInt();
        if (identityMap.containsKey(i)) {
            // A key that is only reserved has no finished instance to hand back, so reading stops
            // with ParcelerRuntimeException.
            if (identityMap.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ClassStation.groupCharger) identityMap.get(i);
            }
        } else {
            // Reserves a slot, then maps both that slot and the incoming key i to the new builder
            // before its fields are read.
            int key = identityMap.reserve();
            ClassStation.groupCharger builder = new ClassStation.groupCharger();
            identityMap.put(key, builder);
            identityMap.put(i, builder);
            builder.charger_type_id = parcel.readString();
            builder.charger_type_name = parcel.readString();
            builder.name = parcel.readString();
            int models = parcel.readInt();
            // A negative count gives back null. The loop then runs zero times, so add is never
            // called on a null list.
            builder.listChargerModel = models < 0 ? null : new java.util.ArrayList<>(models);
            for (int m = 0; m < models; m++) {
                ClassStation.groupChargerModel model = new ClassStation.groupChargerModel();
                model.name = parcel.readString();
                int connectors = parcel.readInt();
                // The same -1 rule applies to connectors: a negative count leaves listConnectors
                // null and skips the read loop.
                model.listConnectors = connectors < 0 ? null : new java.util.ArrayList<>(connectors);
                for (int c = 0; c < connectors; c++) {
                    model.listConnectors.add(ClassStation$listConnector$$Parcelable.read(parcel, identityMap));
                }
                model.picture = parcel.readString();
                model.description = parcel.readString();
                builder.listChargerModel.add(model);
            }
            // The group description is read last, which matches where write puts it.
            builder.description = parcel.readString();
            return builder;
        }
    }

    public static final Parcelable.Creator<ClassStation$groupCharger$$Parcelable> CREATOR = new Parcelable.Creator<ClassStation$groupCharger$$Parcelable>() {
        @Override
        public ClassStation$groupCharger$$Parcelable createFromParcel(Parcel parcel) {
            // Each unmarshal starts its own identity map, to match the one writeToParcel started.
            return new ClassStation$groupCharger$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ClassStation$groupCharger$$Parcelable[] newArray(int size) {
            return new ClassStation$groupCharger$$Parcelable[size];
        }
    };
}
