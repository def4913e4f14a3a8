/*
 * Moves a ReportServices.paymentDetails through an Android Parcel using Parceler identity keys.
 * write emits the key and, for a newly registered instance, the seven string fields and the item
 * list; read consumes them in exactly the same order. Items go inline as left and right string
 * pairs behind a count, with -1 standing for a null list. A key seen earlier in the same pass is
 * written alone and read back as the instance already built, so one object referenced twice stays
 * one object.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.report;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportServices$paymentDetails$$Parcelable implements Parcelable, ParcelWrapper<evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.paymentDetails> {

  private evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.paymentDetails paymentDetails$$0;

  public ReportServices$paymentDetails$$Parcelable(evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.paymentDetails paymentDetails) {
    paymentDetails$$0 = paymentDetails;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts its own identity map, so keys do not carry across separate
    // parcels.
    write(paymentDetails$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes the identity key, followed by the fields when the instance is newly registered. A
   * repeated instance within the same identityMap writes its existing key instead of registering
   * again.
   */
  public static void write(evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.paymentDetails paymentDetails, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(paymentDetails);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(paymentDetails));
      // read takes these strings back in this same sequence. Adding, removing or reordering a
      // field must be done on both sides, or every later field shifts.
      parcel.writeString(paymentDetails.name);
      parcel.writeString(paymentDetails.date);
      parcel.writeString(paymentDetails.stationName);
      parcel.writeString(paymentDetails.cardNumber);
      parcel.writeString(paymentDetails.refNumber);
      parcel.writeString(paymentDetails.transactionNumber);
      parcel.writeString(paymentDetails.totalPayment);
      // textItem has no wrapper of its own, so each item is written here.
      parcel.writeInt(paymentDetails.items == null ? -1 : paymentDetails.items.size());
      // Example: two items produce the count 2 followed by left1, right1, left2, right2.
      if (paymentDetails.items != null) {
        for (evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.textItem item : paymentDetails.items) {
          parcel.writeString(item.left);
          parcel.writeString(item.right);
        }
      }
    }
  }

  @Override
  public evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.paymentDetails getParcel() {
    return paymentDetails$$0;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  public static evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.paymentDetails read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key returns the earlier instance; a key that is still only reserved means that
    // instance is mid-construction, and this is reported as a loop.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
       return (evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.paymentDetails) identityMap.get(identity);
    }
    evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.paymentDetails paymentDetails;
    // The new instance is registered under both the reservation and the read key before its fields
    // are read, so any later reference to the same key in this pass finds it.
    int reservation = identityMap.reserve();
    paymentDetails = new evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.paymentDetails();
    identityMap.put(reservation, paymentDetails);
    identityMap.put(identity, paymentDetails);
    paymentDetails.name = parcel.readString();
    paymentDetails.date = parcel.readString();
    paymentDetails.stationName = parcel.readString();
    paymentDetails.cardNumber = parcel.readString();
    paymentDetails.refNumber = parcel.readString();
    paymentDetails.transactionNumber = parcel.readString();
    paymentDetails.totalPayment = parcel.readString();
    // A count of -1 sets items to null and the loop below runs zero times; a count of 0 gives an
    // empty list.
    int size = parcel.readInt();
    paymentDetails.items = size < 0 ? null : new java.util.ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.textItem item = new evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.textItem();
      item.left = parcel.readString();
      item.right = parcel.readString();
      paymentDetails.items.add(item);
    }
    return paymentDetails;
  }

  public static final Parcelable.Creator<evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices$paymentDetails$$Parcelable> CREATOR = new Parcelable.Creator<evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices$paymentDetails$$Parcelable>() {
    @Override
    public evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices$paymentDetails$$Parcelable createFromParcel(Parcel parcel) {
      // Each parcel is read with a new identity map, matching the fresh map writeToParcel uses.
      return new evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices$paymentDetails$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices$paymentDetails$$Parcelable[] newArray(int size) {
      return new evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices$paymentDetails$$Parcelable[size];
    }
  };
}
