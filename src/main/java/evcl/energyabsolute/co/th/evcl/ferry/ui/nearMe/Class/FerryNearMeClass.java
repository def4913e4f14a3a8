/*
 * Holds a list of piers, each with an id, pier name, numeric line, line name and time, parcelled
 * field by field through its wrapper.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class;

import java.util.ArrayList;

import org.parceler.Parcel;

public class FerryNearMeClass {
    public ArrayList<pier> data = new ArrayList<>();
    @Parcel(Parcel.Serialization.BEAN)
    public static class pier {
        public String id;
        public String namePier;
        public int line;
        public String nameLine;
        public String time;
    }
}
