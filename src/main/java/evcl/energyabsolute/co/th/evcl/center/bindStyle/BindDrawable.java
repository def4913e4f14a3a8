/*
 * Static helpers that set the image an ImageView shows, either from a resource id or a given
 * Drawable, or tint its current drawable by multiplying it with a parsed colour.
 */
package evcl.energyabsolute.co.th.evcl.center.bindStyle;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class BindDrawable {

    public static void setDrawableColorFilter(ImageView img, String color){
        try {
            // mutate() gives this view its own drawable state, so the tint does not reach other
            // users of the same drawable; color must be a form Color.parseColor accepts, such as
            // "#FF0000".
            Drawable drawable1 = img.getDrawable().mutate();
            drawable1.setColorFilter(new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.MULTIPLY));
            img.setImageDrawable(drawable1);
        }catch (Resources.NotFoundException e){
            e.printStackTrace();
        }
    }

    public static void setImageResource(ImageView img, int resId){
        img.setImageResource(resId);
    }

    public static void setDrawable(ImageView img, Drawable drawable){
        img.setImageDrawable(drawable);
    }
}
