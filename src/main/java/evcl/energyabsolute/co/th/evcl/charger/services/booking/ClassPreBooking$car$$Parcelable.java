/*
 * Lets a ClassPreBooking.car travel through an Android Parcel by writing one integer key from an
 * IdentityCollection instead of the car's fields. writeToParcel and CREATOR each start a fresh
 * collection. The static write and read take a collection from the caller, so several objects in
 * one parcel can share identities. read rebuilds a car with its no-argument constructor, so its
 * fields come back at their declared defaults.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.booking;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ClassPreBooking$car$$Parcelable
    implements Parcelable, ParcelWrapper<ClassPreBooking.car> {

  private ClassPreBooking.car car$$0;

  public ClassPreBooking$car$$Parcelable(ClassPreBooking.car car) {
    this.car$$0 = car;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(car$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ClassPreBooking.car car$$1, Parcel parcel$$1, int flags$$0,
      IdentityCollection identityMap$$0) {
    // getKey returns -1 for an instance not yet seen in this collection; an instance seen before
    // reuses its earlier key.
    int mapped$$0 = identityMap$$0.getKey(car$$1);
    if (mapped$$0 != -1) {
      parcel$$1.writeInt(mapped$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(car$$1));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ClassPreBooking.car getParcel() {
    return car$$0;
  }

  public static final Parcelable.Creator<ClassPreBooking$car$$Parcelable> CREATOR = new Parcelable.Creator<ClassPreBooking$car$$Parcelable>() {
    @Override
    public ClassPreBooking$car$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ClassPreBooking$car$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ClassPreBooking$car$$Parcelable[] newArray(int size) {
      return new ClassPreBooking$car$$Parcelable[size];
    }
  };

  public static ClassPreBooking.car read(Parcel parcel$$3,
      IdentityCollection identityMap$$1) {
    int mappedId$$0 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(mappedId$$0)) {
      if (identityMap$$1.isReserved(mappedId$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ClassPreBooking.car) identityMap$$1.get(mappedId$$0);
    }
    // The id is reserved first, then both the reserved id and the parcel's id are mapped to the
    // new car, so later reads of the same id return this one instance.
    int mappedId$$2 = identityMap$$1.reserve();
    ClassPreBooking.car car$$2 = new ClassPreBooking.car();
    identityMap$$1.put(mappedId$$2, car$$2);
    identityMap$$1.put(mappedId$$0, car$$2);
    return car$$2;
  }
}
