package evcl.energyabsolute.co.th.evcl.center.controller;

/**
 * One announcement slide: the image path (relative to the CENTERS base URL), an optional caption
 * and an optional link opened on tap.
 */
public class SliderItem {
    public String announce_url;
    public String announce_image;
    public String description;

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return announce_image;
    }
}
