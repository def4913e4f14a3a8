/*
 * Hosts one preview page and fills it with a child fragment chosen from the page's "data"
 * argument: MediaImage for jpg, png and gif, and MediaVideo for mp4. Page 0 builds its media as
 * soon as its view is created, and other pages build it when PreviewApp calls render on page
 * selection. createImage unwraps the item, puts Config.apiURL() in front of its path and hands
 * path and extension to TransactionFragment, which swaps the child into the layout's container.
 */
package evcl.energyabsolute.co.th.evcl.center.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.databinding.PagerPreviewAppBinding;

import org.parceler.Parcels;

public class PreviewController extends Fragment {

    private PagerPreviewAppBinding B;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        B = DataBindingUtil.inflate(inflater, R.layout.pager_preview_app, container, false);
        try{
            Bundle bundle = getArguments();
            // Only the first page loads media on creation, since the pager's selection listener
            // handles the later pages.
            if(bundle != null && bundle.getInt("pageIndex") == 0){
                this.createImage(bundle);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return B.getRoot();
    }

    private void createImage(Bundle bundle) {
        try {
            PreviewClass.data  data = Parcels.unwrap(bundle.getParcelable("data"));
            if(data != null){
                Fragment fragment = null;
                // An unknown extension leaves fragment null, so nothing is placed and any media
                // already in the container stays.
                switch (data.getExtension().toLowerCase()){
                    case "jpg":
                    case "png":
                    case "gif":
                        fragment = new MediaImage();
                        break;
                    case "mp4":
                        fragment = new MediaVideo();
                        break;
                }
                Bundle b = new Bundle();
                // The item's path is appended to Config.apiURL() to form the full address the
                // child loads.
                b.putString("path", Config.apiURL()+data.getPath());
                b.putString("extension",data.getExtension());
                if(fragment != null){
                    fragment.setArguments(b);
                    this.TransactionFragment(fragment);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void TransactionFragment(Fragment fragment) {
        try {
            FragmentTransaction manager = getChildFragmentManager().beginTransaction();
            // replace removes whatever child was in the container, so rendering a page again
            // restarts its media instead of stacking a second viewer.
            manager.replace(B.container.getId(),fragment);
            manager.commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Called by PreviewApp when a page is selected, passing the page's own arguments back in.
     */
    void render(Bundle bundle){
        if(bundle != null){
           this.createImage(bundle);
        }
    }
}
