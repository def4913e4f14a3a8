/*
 * Lets FerryNearMeClass.pier travel in an Android Parcel by wrapping one instance. write emits an
 * identity key and, the first time an instance is seen, its five fields in a fixed order. read
 * takes that key, returns the already-built object when the key repeats, and otherwise builds a
 * new pier from the same field order. writeToParcel and CREATOR each start with a fresh
 * IdentityCollection, so identities are shared only within one write or one read.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FerryNearMeClass$pier$$Parcelable implements Parcelable, ParcelWrapper<evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class.FerryNearMeClass.pier> {

  private evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class.FerryNearMeClass.pier pier$$0;

  public FerryNearMeClass$pier$$Parcelable(evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class.FerryNearMeClass.pier pier$$2) {
    pier$$0 = pier$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(pier$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class.FerryNearMeClass.pier pier$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // getKey returns -1 for an instance not yet written in this collection.
    int identity$$0 = identityCollection$$0.getKey(pier$$1);
    if (identity$$0 != -1) {
       // A repeat instance is written as its key alone, and read resolves that key to the object
       // it already built.
       parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns a new key, and that key precedes the fields.
      parcel$$1.writeInt(identityCollection$$0.put(pier$$1));
      // The order id, namePier, line, nameLine, time must match read exactly. Otherwise values
      // shift into the wrong fields.
      parcel$$1.writeString(pier$$1.id);
      parcel$$1.writeString(pier$$1.namePier);
      parcel$$1.writeInt(pier$$1.line);
      parcel$$1.writeString(pier$$1.nameLine);
      parcel$$1.writeString(pier$$1.time);
    }
  }

  @Override
  public evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class.FerryNearMeClass.pier getParcel() {
    return pier$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class.FerryNearMeClass.pier read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    // Every record starts with the key written by write.
    int identity$$1 = parcel$$2.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      // A reserved key belongs to an object still under construction, so reaching it again would
      // be a loop.
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class.FerryNearMeClass.pier) identityCollection$$1.get(identity$$1);
    } else {
      evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class.FerryNearMeClass.pier pier$$3;
      // The new instance is stored under both the reserved key and the parcel's key, so a later
      // record with the same key returns this object.
      int key$$8 = identityCollection$$1.reserve();
      pier$$3 = new evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class.FerryNearMeClass.pier();
      identityCollection$$1.put(key$$8, pier$$3);
      identityCollection$$1.put(identity$$1, pier$$3);
      // Reads mirror the write order field for field, with line read as an int between the
      // strings.
      pier$$3.id = parcel$$2.readString();
      pier$$3.namePier = parcel$$2.readString();
      pier$$3.line = parcel$$2.readInt();
      pier$$3.nameLine = parcel$$2.readString();
      pier$$3.time = parcel$$2.readString();
      return pier$$3;
    }
  }

  public static final Parcelable.Creator<FerryNearMeClass$pier$$Parcelable> CREATOR = new Parcelable.Creator<FerryNearMeClass$pier$$Parcelable>() {
        public FerryNearMeClass$pier$$Parcelable createFromParcel(Parcel parcel$$3) {
          // A fresh collection means keys are resolved only against records in this parcel.
          return new FerryNearMeClass$pier$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public FerryNearMeClass$pier$$Parcelable[] newArray(int size) {
          return new FerryNearMeClass$pier$$Parcelable[size];
        }
      };
}
