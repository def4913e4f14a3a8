/*
 * Parcelable wrapper for CreditCard.data, using Parceler's IdentityCollection. Only an identity
 * key is written, so reading yields a new data object with bankName, cardholderName,
 * storeCardUniqueID and panMarked all null. One IdentityCollection per pass lets repeated
 * references share one instance.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.payment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreditCard$data$$Parcelable implements Parcelable, ParcelWrapper<CreditCard.data> {

    private CreditCard.data data;

    /**
     * Unparcelling starts with an empty IdentityCollection, so each parcel's keys stand alone.
     */
    public static final Creator<CreditCard$data$$Parcelable> CREATOR = new Creator<CreditCard$data$$Parcelable>() {
        @Override
        public CreditCard$data$$Parcelable createFromParcel(Parcel parcel) {
            return new CreditCard$data$$Parcelable(CreditCard$data$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CreditCard$data$$Parcelable[] newArray(int size) {
            return new CreditCard$data$$Parcelable[size];
        }
    };

    public CreditCard$data$$Parcelable(CreditCard.data item) {
        data = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(data, parcel, flags, new IdentityCollection());
    }

    /**
     * An item already tracked reuses its key; an untracked one is added and gets a new key. The
     * parcel receives that one int and nothing else.
     */
    public static void write(CreditCard.data item, Parcel parcel, int flags, IdentityCollection identity) {
        int key = identity.getKey(item);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identity.put(item));
        }
    }

    @Override
    public CreditCard.data getParcel() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A known, finished key returns the stored item. A key still reserved signals a reference
     * loop, and reading stops with an exception.
     */
    public static CreditCard.data read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        if (identity.containsKey(key)) {
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CreditCard.data)identity.get(key);
        } else {
            CreditCard.data item;
            // Reserving first marks the item as in progress, then both the reserved slot and the
            // parcel key map to the new item.
            int reserved = identity.reserve();

            item = new CreditCard.data();
            identity.put(reserved, item);
            identity.put(key, item);
            return item;
        }
    }
}
