/*
 * Lets ListPlaceClass.res travel in an Android Parcel: its success flag, its message, and its
 * Datum list element by element. write and read share one IdentityCollection with the Datum
 * wrapper's static methods, so repeated Datum instances are written once and restored as the same
 * object. The list is preceded by its length, or by -1 when it is null, and read uses that value
 * to choose between null and a list of that size. A repeated res key returns the instance already
 * built, just as with the element records.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ListPlaceClass$res$$Parcelable implements Parcelable, ParcelWrapper<evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass.res> {

  private evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass.res res$$0;

  public ListPlaceClass$res$$Parcelable(evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass.res res$$2) {
    res$$0 = res$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(res$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass.res res$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // -1 means this res has not been written through this collection.
    int identity$$0 = identityCollection$$0.getKey(res$$1);
    if (identity$$0 != -1) {
       parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(res$$1));
      // The boolean is stored as an int, 1 for true and 0 for false. read treats only 1 as true.
      parcel$$1.writeInt(res$$1.success ? 1 : 0);
      parcel$$1.writeString(res$$1.message);
      // For example, a list of two items writes 2 followed by two Datum records. An empty list
      // writes 0 and no records, and a null list writes -1.
      parcel$$1.writeInt(res$$1.data == null ? -1 : res$$1.data.size());
      if (res$$1.data != null) {
        for (evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass.Datum datum$$0 : res$$1.data) {
          // Passing the same collection lets a Datum that appears twice be written the second time
          // as its key only.
          evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass$Datum$$Parcelable.write(datum$$0, parcel$$1, flags$$0, identityCollection$$0);
        }
      }
    }
  }

  @Override
  public evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass.res getParcel() {
    return res$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass.res read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    // The record begins with the identity key written by write.
    int identity$$1 = parcel$$2.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      // A reserved key means this res is still being built, so reading it again would loop.
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass.res) identityCollection$$1.get(identity$$1);
    } else {
      evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass.res res$$3;
      // The instance is registered under both keys before its fields and list are read, so nested
      // records that refer back get this same object.
      int key$$8 = identityCollection$$1.reserve();
      res$$3 = new evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass.res();
      identityCollection$$1.put(key$$8, res$$3);
      identityCollection$$1.put(identity$$1, res$$3);
      // Field order mirrors write: the flag, then the message, then the list length.
      res$$3.success = parcel$$2.readInt() == 1;
      res$$3.message = parcel$$2.readString();
      int size$$0 = parcel$$2.readInt();
      // A length of -1 restores null, because the loop below does not run for a negative size. A
      // length of 0 restores an empty list.
      res$$3.data = size$$0 < 0 ? null : new java.util.ArrayList<>(size$$0);
      for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
        // Each element is read with the shared collection, so element keys resolve across the
        // whole list.
        res$$3.data.add(evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass$Datum$$Parcelable.read(parcel$$2, identityCollection$$1));
      }
      return res$$3;
    }
  }

  public static final Parcelable.Creator<ListPlaceClass$res$$Parcelable> CREATOR = new Parcelable.Creator<ListPlaceClass$res$$Parcelable>() {
        public ListPlaceClass$res$$Parcelable createFromParcel(Parcel parcel$$3) {
          // A fresh collection per parcel keeps keys local to that parcel.
          return new ListPlaceClass$res$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public ListPlaceClass$res$$Parcelable[] newArray(int size) {
          return new ListPlaceClass$res$$Parcelable[size];
        }
      };
}
