/*
 * Turns a station status id into a map marker Drawable: MapClusterRenderer.getMarkerIMG picks the
 * image, and resource loads it.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.station;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.content.ContextCompat;

import evcl.energyabsolute.co.th.evcl.charger.map.MapClusterRenderer;

public class MarkerDrawable {

    public static Drawable getIcon(Context context, String statusId, boolean isChargerOwner) {
        // statusId must be a decimal integer string. A null or non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        int pin = MapClusterRenderer.getMarkerIMG(Integer.parseInt(statusId), isChargerOwner);
        return resource(context, pin);
    }

    public static Drawable resource(Context context, int drawable) {
        // Above API level 21 it calls Context.getDrawable directly; otherwise it uses
        // ContextCompat.getDrawable.
        return (Build.VERSION.SDK_INT > 21) ? context.getDrawable(drawable) : ContextCompat.getDrawable(context, drawable);
    }

}
