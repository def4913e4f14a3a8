/*
 * Hosts either the full promotion list or a single promotion's detail in one container, with a
 * back arrow in the toolbar. The "action" extra picks the fragment: "ALL" shows PromotionList, and
 * any other value, or none, shows PromotionDetail with the "id" extra forwarded as a fragment
 * argument. It also declares the Gson models that PromotionList, PromotionDetail and
 * AdapterPromotion share.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.home.promotions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.gson.annotations.SerializedName;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.databinding.MainControllerBinding;

import java.util.ArrayList;
import java.util.List;

public class PromotionController extends AppCompatActivity {
    private final Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            MainControllerBinding binding = DataBindingUtil.setContentView(activity,R.layout.main_controller);
            binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
            binding.toolbarName.setText(getResources().getString(R.string.promotions));

            Intent intent = getIntent();
            String action = intent.getStringExtra("action");
            // A missing extra becomes an empty string so the equals check below cannot throw; it
            // then selects the detail branch.
            if (action == null) {action="";}

            if (action.equals("ALL")) {
                onStartFragment(binding.container.getId(),new PromotionList());
            }
            else {
                Fragment fragment = new PromotionDetail();
                // The id is copied as is, so if the caller set no "id" extra the detail fragment
                // gets a null id.
                Bundle bundle = new Bundle();bundle.putString("id", intent.getStringExtra("id"));
                fragment.setArguments(bundle);
                onStartFragment(binding.container.getId(),fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One promotion as the server sends it. The last three fields are package-private and are read
     * only by PromotionDetail, where actionTypeId "1", "2" or "3" decides what the action button
     * does.
     */
    public static class itemPromotions {
        @SerializedName("id") public String id;
        @SerializedName("image") public String image;
        @SerializedName("name") public String name;
        @SerializedName("partnership") public String partnership;
        @SerializedName("date") public String date;
        @SerializedName("description") public String description;
        @SerializedName("action_type_id") String actionTypeId;
        @SerializedName("button_text") String buttonText;
        @SerializedName("android_link") String androidLink;
    }

    /**
     * Response wrapper for the full list. If the JSON has no "data" key, data stays the empty list
     * set here, so the adapter shows no rows.
     */
    public static class listPromotions {
        @SerializedName("success") public boolean success;
        @SerializedName("data") public List<itemPromotions> data = new ArrayList<>();
    }
}
