/*
 * Lists the user's favorite stations and lets them search by keyword, both through StationServices
 * with the current map location. favorite runs on create and again on each resume, and search
 * replaces the list with its matches. Either one swaps in a new AdapterStation, or clears the
 * adapter and shows the warning text when nothing comes back.
 */
package evcl.energyabsolute.co.th.evcl.charger.station;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.charger.map.MapLocation;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;
import evcl.energyabsolute.co.th.evcl.charger.services.station.StationServices;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutFavoriteBinding;

public class FavoriteStation extends AppCompatActivity {
    private final Activity activity = this;
    private final Config config = new Config(this);
    private LayoutFavoriteBinding B;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            B = DataBindingUtil.setContentView(activity, R.layout.layout_favorite);
            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(view -> onBackPressed());
            B.txtWarning.setVisibility(View.GONE);
            B.toolbarName.setText(R.string.favorites);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
            B.listItem.setLayoutManager(mLayoutManager);
            B.listItem.setNestedScrollingEnabled(false);
            B.listItem.setHasFixedSize(true);
            // Keeps up to 20 off-screen rows built, so scrolling back to them can reuse them
            // without a rebind.
            B.listItem.setItemViewCacheSize(20);
            // Leading and trailing spaces are trimmed from the keyword before it is sent.
            B.btnSearch.setOnClickListener(view -> search(B.edtSearch.getText().toString().trim()));
            // Starts a fresh FavoriteStation on top of this one, which loads the full favorite
            // list again; the button is hidden for users who are not logged in.
            B.allFavorites.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(),FavoriteStation.class)));

            if (!config.isLogin()){
                B.allFavorites.setVisibility(View.GONE);
            }
            favorite();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Hides the keyboard, then requests favorites with authentication; the result arrives later
     * through the callback.
     */
    private void favorite() {
        try {
            onHideSoftKeyboard();
            StationServices services = new StationServices(activity);
            services.service(StationServices.FAVORITE).isAuthentication().currentLatLng(MapLocation.getCurrent()).response((ServiceCallback.Station) data -> {
                // An empty result clears the adapter so an earlier list does not stay on screen
                // under the warning.
                if (data.getData().size()>0){
                    B.txtWarning.setVisibility(View.GONE);
                    AdapterStation adapterStation = new AdapterStation(data);
                    B.listItem.setAdapter(adapterStation);
                } else {
                    B.listItem.setAdapter(null);
                    B.txtWarning.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same flow as favorite but with the SEARCH service and the keyword; the result replaces
     * whatever list is showing.
     */
    private void search(String keyword) {
        try {
            onHideSoftKeyboard();
            StationServices services = new StationServices(activity);
            services.service(StationServices.SEARCH).isAuthentication().keyword(keyword).currentLatLng(MapLocation.getCurrent()).response((ServiceCallback.Station) data -> {
                if (data.getData().size()>0){
                    B.txtWarning.setVisibility(View.GONE);
                    AdapterStation adapterStation = new AdapterStation(data);
                    B.listItem.setAdapter(adapterStation);
                } else {
                    B.listItem.setAdapter(null);
                    B.txtWarning.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, and again each time the screen comes back to the front,
        // replacing any search results with the favorites.
        favorite();
    }
}
