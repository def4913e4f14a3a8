/*
 * Writes a ClassPreBooking.textLeftRight into an Android Parcel as an identity key and rebuilds it
 * on the way back. IdentityCollection decides whether a key names a new instance or one already
 * built. getParcel hands back the wrapped object, and CREATOR supplies the read path that Android
 * calls. Because left and right are not written, a rebuilt textLeftRight has both strings null.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.booking;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ClassPreBooking$textLeftRight$$Parcelable
    implements Parcelable, ParcelWrapper<ClassPreBooking.textLeftRight> {

  private ClassPreBooking.textLeftRight textLeftRight$$0;

  public ClassPreBooking$textLeftRight$$Parcelable(ClassPreBooking.textLeftRight textLeftRight) {
    this.textLeftRight$$0 = textLeftRight;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(textLeftRight$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ClassPreBooking.textLeftRight textLeftRight$$1, Parcel parcel$$1,
      int flags$$0, IdentityCollection identityMap$$0) {
    int mapped$$0 = identityMap$$0.getKey(textLeftRight$$1);
    // Only the key is written in either branch; the branch decides whether put allocates a new key
    // or the recorded key is reused.
    if (mapped$$0 != -1) {
      parcel$$1.writeInt(mapped$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(textLeftRight$$1));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ClassPreBooking.textLeftRight getParcel() {
    return textLeftRight$$0;
  }

  public static final Parcelable.Creator<ClassPreBooking$textLeftRight$$Parcelable> CREATOR = new Parcelable.Creator<ClassPreBooking$textLeftRight$$Parcelable>() {
    @Override
    public ClassPreBooking$textLeftRight$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ClassPreBooking$textLeftRight$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ClassPreBooking$textLeftRight$$Parcelable[] newArray(int size) {
      // newArray only allocates an array of nulls of the requested size for Android to fill.
      return new ClassPreBooking$textLeftRight$$Parcelable[size];
    }
  };

  public static ClassPreBooking.textLeftRight read(Parcel parcel$$3,
      IdentityCollection identityMap$$1) {
    int mappedId$$0 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(mappedId$$0)) {
      // Reading stops here when an id is still reserved, meaning its object is mid-construction
      // and was referenced again.
      if (identityMap$$1.isReserved(mappedId$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ClassPreBooking.textLeftRight) identityMap$$1.get(mappedId$$0);
    }
    int mappedId$$2 = identityMap$$1.reserve();
    ClassPreBooking.textLeftRight textLeftRight$$2 = new ClassPreBooking.textLeftRight();
    identityMap$$1.put(mappedId$$2, textLeftRight$$2);
    identityMap$$1.put(mappedId$$0, textLeftRight$$2);
    return textLeftRight$$2;
  }
}
