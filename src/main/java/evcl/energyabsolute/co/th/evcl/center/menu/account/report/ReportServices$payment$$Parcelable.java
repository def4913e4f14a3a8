/*
 * Wraps a ReportServices.payment so it can travel in an Android Parcel, using Parceler's
 * IdentityCollection to give each instance one integer key per write or read pass. Only that key
 * is written for a payment. On read, an unseen key becomes a new payment with its default field
 * values, and a repeated key maps back to the instance already built.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.report;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReportServices$payment$$Parcelable implements Parcelable, ParcelWrapper<evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.payment> {

  /**
   * The wrapped instance, returned by getParcel and written by writeToParcel.
   */
  private evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.payment payment$$0;

  public ReportServices$payment$$Parcelable(evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.payment payment) {
    payment$$0 = payment;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write gets a fresh IdentityCollection, so keys are shared only among
    // instances written in this one call.
    write(payment$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.payment payment, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet registered. For example, if one map writes the same
    // payment twice, the first call registers it and writes its new key, and the second call finds
    // and writes that same key again.
    int identity = identityMap.getKey(payment);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(payment));
    }
  }

  @Override
  public evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.payment getParcel() {
    return payment$$0;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  public static evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.payment read(Parcel parcel, IdentityCollection identityMap) {
    // A key already in the map returns the stored instance, so the twice-written payment above
    // reads back as one shared object.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
       return (evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.payment) identityMap.get(identity);
    }
    evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.payment payment;
    // The reservation marks an instance as under construction; reading its key while it is still
    // only reserved is what the check above treats as a loop.
    int reservation = identityMap.reserve();
    payment = new evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices.payment();
    identityMap.put(reservation, payment);
    identityMap.put(identity, payment);
    return payment;
  }

  public static final Parcelable.Creator<evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices$payment$$Parcelable> CREATOR = new Parcelable.Creator<evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices$payment$$Parcelable>() {
    @Override
    public evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices$payment$$Parcelable createFromParcel(Parcel parcel) {
      return new evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices$payment$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices$payment$$Parcelable[] newArray(int size) {
      return new evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices$payment$$Parcelable[size];
    }
  };
}
