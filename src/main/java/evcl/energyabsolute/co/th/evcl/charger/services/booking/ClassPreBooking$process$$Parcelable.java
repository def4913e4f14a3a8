/*
 * Turns a ClassPreBooking.process into a Parcelable holder and back, writing only the key that an
 * IdentityCollection assigns to the instance. writeToParcel and CREATOR both make a new collection
 * per call. Identity is therefore shared only among objects passed through the static methods with
 * one common collection. On read, a new process is constructed, and its data field gets a fresh
 * processDetail from the field initializer.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.booking;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ClassPreBooking$process$$Parcelable
    implements Parcelable, ParcelWrapper<ClassPreBooking.process> {

  private ClassPreBooking.process process$$0;

  public ClassPreBooking$process$$Parcelable(ClassPreBooking.process process) {
    this.process$$0 = process;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(process$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ClassPreBooking.process process$$1, Parcel parcel$$1, int flags$$0,
      IdentityCollection identityMap$$0) {
    int mapped$$0 = identityMap$$0.getKey(process$$1);
    // A known instance writes its existing key, so two references to one process in the same pass
    // read back as one object.
    if (mapped$$0 != -1) {
      parcel$$1.writeInt(mapped$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(process$$1));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ClassPreBooking.process getParcel() {
    return process$$0;
  }

  public static final Parcelable.Creator<ClassPreBooking$process$$Parcelable> CREATOR = new Parcelable.Creator<ClassPreBooking$process$$Parcelable>() {
    @Override
    public ClassPreBooking$process$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ClassPreBooking$process$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ClassPreBooking$process$$Parcelable[] newArray(int size) {
      return new ClassPreBooking$process$$Parcelable[size];
    }
  };

  public static ClassPreBooking.process read(Parcel parcel$$3,
      IdentityCollection identityMap$$1) {
    int mappedId$$0 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(mappedId$$0)) {
      if (identityMap$$1.isReserved(mappedId$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ClassPreBooking.process) identityMap$$1.get(mappedId$$0);
    }
    // Registering the instance under the parcel's id is what lets a later read of that same id
    // take the early-return branch above.
    int mappedId$$2 = identityMap$$1.reserve();
    ClassPreBooking.process process$$2 = new ClassPreBooking.process();
    identityMap$$1.put(mappedId$$2, process$$2);
    identityMap$$1.put(mappedId$$0, process$$2);
    return process$$2;
  }
}
