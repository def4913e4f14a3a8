/*
 * Shows one still or animated picture from the "path" and "extension" arguments, loading it with
 * Glide into the layout's image view. The extension, compared in lower case, picks how the file is
 * decoded and cached.
 */
package evcl.energyabsolute.co.th.evcl.center.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;

public class MediaImage extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.media_image, container, false);
        try {
            Bundle bundle = getArguments();
            ImageView imageView = view.findViewById(R.id.image);
            // Without arguments, a path, an extension or an attached activity, the inflated layout
            // is returned with nothing loaded.
            if(bundle != null) {
                String pathImage = bundle.getString("path");
                String extension = bundle.getString("extension");
                if(pathImage != null && extension != null && getActivity() != null) {
                    switch (extension.toLowerCase()) {
                        // GIFs are decoded as animations and keep both the disk cache for the
                        // decoded resource and the memory cache. The 100-pixel side padding
                        // narrows only this case.
                        case "gif":
                            imageView.setPadding(100, 0, 100, 0);
                            Glide.with(getActivity())
                                    .asGif()
                                    .load(pathImage)
                                    .apply(new RequestOptions()
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .skipMemoryCache(false))
                                    .into(imageView);
                            break;
                        // JPG and PNG skip both caches, so each view creation fetches the file
                        // again. Any other extension, such as "mp4", loads nothing here.
                        case "jpg":
                        case "png":
                            Glide.with(getActivity())
                                    .load(pathImage)
                                    .apply(new RequestOptions()
                                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                                    .into(imageView);
                            break;
                    }
                }
            }
        }catch (Exception e){
            // Any failure is printed and the bare layout is still returned.
            e.printStackTrace();
        }
        return view;
    }
}
