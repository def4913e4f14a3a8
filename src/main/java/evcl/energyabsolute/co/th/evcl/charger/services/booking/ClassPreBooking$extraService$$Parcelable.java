/*
 * Carries a ClassPreBooking.extraService across an Android Parcel as one identity integer managed
 * by IdentityCollection. A write records the instance and emits its key. A read of an unknown key
 * creates a new extraService, while a key already known hands back the same object. Neither the
 * list nor the description is written, so a read-back instance has a fresh empty list and a null
 * description.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.booking;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ClassPreBooking$extraService$$Parcelable
    implements Parcelable, ParcelWrapper<ClassPreBooking.extraService> {

  private ClassPreBooking.extraService extraService$$0;

  public ClassPreBooking$extraService$$Parcelable(ClassPreBooking.extraService extraService) {
    this.extraService$$0 = extraService;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(extraService$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ClassPreBooking.extraService extraService$$1, Parcel parcel$$1,
      int flags$$0, IdentityCollection identityMap$$0) {
    // Worked case: writing the same extraService twice with one collection, the first call finds
    // -1 and writes the key that put returns, say k; the second call finds k and writes k again.
    int mapped$$0 = identityMap$$0.getKey(extraService$$1);
    if (mapped$$0 != -1) {
      parcel$$1.writeInt(mapped$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(extraService$$1));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ClassPreBooking.extraService getParcel() {
    return extraService$$0;
  }

  public static final Parcelable.Creator<ClassPreBooking$extraService$$Parcelable> CREATOR = new Parcelable.Creator<ClassPreBooking$extraService$$Parcelable>() {
    @Override
    public ClassPreBooking$extraService$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new ClassPreBooking$extraService$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public ClassPreBooking$extraService$$Parcelable[] newArray(int size) {
      return new ClassPreBooking$extraService$$Parcelable[size];
    }
  };

  public static ClassPreBooking.extraService read(Parcel parcel$$4,
      IdentityCollection identityMap$$1) {
    int mappedId$$0 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(mappedId$$0)) {
      // A reserved id belongs to an instance whose construction has not finished, so meeting it
      // again means a cycle and reading stops with this exception.
      if (identityMap$$1.isReserved(mappedId$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ClassPreBooking.extraService) identityMap$$1.get(mappedId$$0);
    }
    int mappedId$$2 = identityMap$$1.reserve();
    ClassPreBooking.extraService extraService$$2 = new ClassPreBooking.extraService();
    identityMap$$1.put(mappedId$$2, extraService$$2);
    identityMap$$1.put(mappedId$$0, extraService$$2);
    return extraService$$2;
  }
}
