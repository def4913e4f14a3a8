/*
 * Wraps a CreditCard.ClassCreditCard as an Android Parcelable, tracking instances with Parceler's
 * IdentityCollection. write puts only an identity key into the parcel, no field values. read
 * therefore builds a new ClassCreditCard whose success and data keep their initial values. Within
 * one pass the same IdentityCollection must be threaded through, so repeated references resolve to
 * one instance.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.payment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreditCard$ClassCreditCard$$Parcelable implements Parcelable, ParcelWrapper<CreditCard.ClassCreditCard> {

    private CreditCard.ClassCreditCard classCreditCard;

    /**
     * Each createFromParcel starts a fresh IdentityCollection, so keys from other parcels never
     * resolve here.
     */
    public static final Creator<CreditCard$ClassCreditCard$$Parcelable> CREATOR = new Creator<CreditCard$ClassCreditCard$$Parcelable>() {
        @Override
        public CreditCard$ClassCreditCard$$Parcelable createFromParcel(Parcel parcel) {
            return new CreditCard$ClassCreditCard$$Parcelable(CreditCard$ClassCreditCard$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CreditCard$ClassCreditCard$$Parcelable[] newArray(int size) {
            return new CreditCard$ClassCreditCard$$Parcelable[size];
        }
    };

    public CreditCard$ClassCreditCard$$Parcelable(CreditCard.ClassCreditCard card) {
        classCreditCard = card;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(classCreditCard, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey gives -1 for a card not yet seen; that card is added and its new key written. A known
     * card has its existing key written again. Either way exactly one int goes into the parcel.
     */
    public static void write(CreditCard.ClassCreditCard card, Parcel parcel, int flags, IdentityCollection identity) {
        int key = identity.getKey(card);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identity.put(card));
        }
    }

    @Override
    public CreditCard.ClassCreditCard getParcel() {
        return classCreditCard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A key already in identity returns the stored card. If that key is still reserved, the card
     * is mid-construction, which means a cycle, so it throws instead.
     */
    public static CreditCard.ClassCreditCard read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        if (identity.containsKey(key)) {
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CreditCard.ClassCreditCard)identity.get(key);
        } else {
            CreditCard.ClassCreditCard card;
            // The slot is reserved before construction and filled right after. The card is also
            // stored under the parcel key, so later reads of that key return this same object.
            int reserved = identity.reserve();

            card = new CreditCard.ClassCreditCard();
            identity.put(reserved, card);
            identity.put(key, card);
            return card;
        }
    }
}
