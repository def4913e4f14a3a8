/*
 * Holds a ClassPreBooking.processDetail for Parcel transport; the parcel content is a single int
 * identity key from IdentityCollection. write puts that key out, and read turns it back into an
 * instance, creating one only when the key is new to the collection passed in. A read-back
 * processDetail comes from its no-argument constructor. Its car, unit, listParking, detailGroupCar
 * and extra are new default objects, its strings are null and its booleans are false.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.booking;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ClassPreBooking$processDetail$$Parcelable
    implements Parcelable, ParcelWrapper<ClassPreBooking.processDetail> {

  private ClassPreBooking.processDetail processDetail$$0;

  public ClassPreBooking$processDetail$$Parcelable(ClassPreBooking.processDetail processDetail) {
    this.processDetail$$0 = processDetail;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(processDetail$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ClassPreBooking.processDetail processDetail$$1, Parcel parcel$$1,
      int flags$$0, IdentityCollection identityMap$$0) {
    int mapped$$0 = identityMap$$0.getKey(processDetail$$1);
    if (mapped$$0 != -1) {
      parcel$$1.writeInt(mapped$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(processDetail$$1));
    }
  }

  @Override
  public int describeContents() {
    // Returns 0 because only an int is written and no file descriptors are involved.
    return 0;
  }

  @Override
  public ClassPreBooking.processDetail getParcel() {
    return processDetail$$0;
  }

  public static final Parcelable.Creator<ClassPreBooking$processDetail$$Parcelable> CREATOR = new Parcelable.Creator<ClassPreBooking$processDetail$$Parcelable>() {
    @Override
    public ClassPreBooking$processDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ClassPreBooking$processDetail$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ClassPreBooking$processDetail$$Parcelable[] newArray(int size) {
      return new ClassPreBooking$processDetail$$Parcelable[size];
    }
  };

  public static ClassPreBooking.processDetail read(Parcel parcel$$3,
      IdentityCollection identityMap$$1) {
    // Example: with a fresh collection the first id read is unknown, so a new processDetail is
    // made and mapped; if the same id comes again, the containsKey branch returns that instance.
    int mappedId$$0 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(mappedId$$0)) {
      if (identityMap$$1.isReserved(mappedId$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ClassPreBooking.processDetail) identityMap$$1.get(mappedId$$0);
    }
    int mappedId$$2 = identityMap$$1.reserve();
    ClassPreBooking.processDetail processDetail$$2 = new ClassPreBooking.processDetail();
    identityMap$$1.put(mappedId$$2, processDetail$$2);
    identityMap$$1.put(mappedId$$0, processDetail$$2);
    return processDetail$$2;
  }
}
