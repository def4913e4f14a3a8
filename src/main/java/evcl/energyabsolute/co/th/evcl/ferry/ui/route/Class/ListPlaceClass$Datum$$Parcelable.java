/*
 * Lets ListPlaceClass.Datum travel in an Android Parcel by wrapping one instance. write emits an
 * identity key and, for an instance not yet seen in the given IdentityCollection, its eight fields
 * in a fixed order. read reverses this, returning the stored object when a key was already read.
 * write and read are public static so that the res wrapper can call them for each list element
 * with its own shared collection. A Datum that appears twice in one list is therefore written once
 * and later only as its key.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ListPlaceClass$Datum$$Parcelable implements Parcelable, ParcelWrapper<evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass.Datum> {

  private evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass.Datum datum$$0;

  public ListPlaceClass$Datum$$Parcelable(evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass.Datum datum$$2) {
    datum$$0 = datum$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(datum$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass.Datum datum$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // -1 means this collection has not seen the instance yet.
    int identity$$0 = identityCollection$$0.getKey(datum$$1);
    if (identity$$0 != -1) {
       // Only the key is written, and the reader maps it back to the instance built earlier.
       parcel$$1.writeInt(identity$$0);
    } else {
      // The new key is written before the fields so that read can register the object under it.
      parcel$$1.writeInt(identityCollection$$0.put(datum$$1));
      // The order place_id, place_name, latitude, longitude, distance, thumbnail_url, opens,
      // open_text must match read. The two doubles sit between the strings, so any swap misreads
      // the rest.
      parcel$$1.writeString(datum$$1.place_id);
      parcel$$1.writeString(datum$$1.place_name);
      parcel$$1.writeDouble(datum$$1.latitude);
      parcel$$1.writeDouble(datum$$1.longitude);
      parcel$$1.writeString(datum$$1.distance);
      parcel$$1.writeString(datum$$1.thumbnail_url);
      parcel$$1.writeString(datum$$1.opens);
      parcel$$1.writeString(datum$$1.open_text);
    }
  }

  @Override
  public evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass.Datum getParcel() {
    return datum$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass.Datum read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    // The first value of every record is the identity key.
    int identity$$1 = parcel$$2.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      // A reserved key marks an object still being built, so meeting it again means a reference
      // loop.
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass.Datum) identityCollection$$1.get(identity$$1);
    } else {
      evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass.Datum datum$$3;
      // The object is stored under the reserved key and the parcel's key before its fields are
      // read, so a repeat key elsewhere resolves to this instance.
      int key$$8 = identityCollection$$1.reserve();
      datum$$3 = new evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass.Datum();
      identityCollection$$1.put(key$$8, datum$$3);
      identityCollection$$1.put(identity$$1, datum$$3);
      // Fields are read in exactly the order write emitted them.
      datum$$3.place_id = parcel$$2.readString();
      datum$$3.place_name = parcel$$2.readString();
      datum$$3.latitude = parcel$$2.readDouble();
      datum$$3.longitude = parcel$$2.readDouble();
      datum$$3.distance = parcel$$2.readString();
      datum$$3.thumbnail_url = parcel$$2.readString();
      datum$$3.opens = parcel$$2.readString();
      datum$$3.open_text = parcel$$2.readString();
      return datum$$3;
    }
  }

  public static final Parcelable.Creator<ListPlaceClass$Datum$$Parcelable> CREATOR = new Parcelable.Creator<ListPlaceClass$Datum$$Parcelable>() {
        public ListPlaceClass$Datum$$Parcelable createFromParcel(Parcel parcel$$3) {
          // Each top-level read gets a fresh collection, so keys from other parcels never match.
          return new ListPlaceClass$Datum$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public ListPlaceClass$Datum$$Parcelable[] newArray(int size) {
          return new ListPlaceClass$Datum$$Parcelable[size];
        }
      };
}
