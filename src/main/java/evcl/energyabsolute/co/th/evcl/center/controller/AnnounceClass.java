/*
 * Mirrors a reply holding a success flag, a message and a list of slider items.
 */
package evcl.energyabsolute.co.th.evcl.center.controller;

import java.util.List;

public class AnnounceClass {
    public class Datum{
        public String announce_url;

      public  String announce_id;
      public  String announce_image;

    }
    public boolean success;
    public String message;
    public List<SliderItem> data;

}
