/*
 * Lets the user search charging stations by keyword and lists the results. Pressing the search
 * button sends the trimmed text of the edit box through StationServices as a SEARCH request,
 * together with the current map position. The reply either fills the list with a new
 * AdapterStation or shows a warning when it holds no stations. A favorites entry opens
 * FavoriteStation, and it is hidden when config reports that the user is not logged in.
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
import evcl.energyabsolute.co.th.evcl.databinding.LayoutSearchBinding;

public class SearchStation extends AppCompatActivity {

    private final Activity activity = this;
    private LayoutSearchBinding B;
    /**
     * Built with this activity; its isLogin result decides in onCreate whether the favorites entry
     * stays visible.
     */
    private final Config config = new Config(activity);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            B = DataBindingUtil.setContentView(activity, R.layout.layout_search);
            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(v -> onBackPressed());
            // The warning stays hidden until a search returns no stations.
            B.txtWarning.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            B.listItem.setLayoutManager(layoutManager);
            B.listItem.setNestedScrollingEnabled(false);
            B.listItem.setHasFixedSize(true);
            // Keeps up to 20 off-screen item views before they are recycled.
            B.listItem.setItemViewCacheSize(20);
            // Surrounding spaces are trimmed, but an empty box is still sent as an empty keyword.
            B.btnSearch.setOnClickListener(v -> search(B.edtSearch.getText().toString().trim()));
            B.allFavorites.setOnClickListener(v ->
                    startActivity(new Intent(getApplicationContext(), FavoriteStation.class)));
            if (!config.isLogin()) {
                B.allFavorites.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void favorite() {
        try {
            onHideSoftKeyboard();
            new StationServices(activity)
                    .service(StationServices.FAVORITE)
                    .isAuthentication()
                    .currentLatLng(MapLocation.getCurrent())
                    .response((ServiceCallback.Station) model -> {
                        if (model.getData().size() > 0) {
                            B.txtWarning.setVisibility(View.GONE);
                            AdapterStation adapter = new AdapterStation(model);
                            B.listItem.setAdapter(adapter);
                        } else {
                            B.txtWarning.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void search(String keyWord) {
        try {
            onHideSoftKeyboard();
            new StationServices(activity)
                    .service(StationServices.SEARCH)
                    .isAuthentication()
                    .keyword(keyWord)
                    .currentLatLng(MapLocation.getCurrent())
                    .response((ServiceCallback.Station) model -> {
                        // Any non-empty result replaces the shown list with a fresh adapter built
                        // from this reply.
                        if (model.getData().size() > 0) {
                            B.txtWarning.setVisibility(View.GONE);
                            AdapterStation adapter = new AdapterStation(model);
                            B.listItem.setAdapter(adapter);
                        } else {
                            // The adapter is removed so results from the last search do not stay
                            // on screen beside the warning.
                            B.listItem.setAdapter(null);
                            B.txtWarning.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
