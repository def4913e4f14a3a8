/*
 * Shows the signed-in user's profile in two tabs, personal information and address, after loading
 * it from the server. onCreate sets up the toolbar and calls getProfile, which sends an
 * authenticated GET and, on a 200 reply, parses the JSON into the shared profile field before
 * setUpTabPager builds the tab fragments from parts of it. Edits come back through update, the
 * updateProfile callback, as a key and a Bundle. After the user confirms, update merges the Bundle
 * into the cached profile and posts the whole profile back. The profile field must be loaded
 * before setUpTabPager or the confirmed update runs, and listTitle is filled by the adapter's
 * addPager and then read when the tabs are styled.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.Device;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.databinding.TabLayoutWithToolbarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfile extends AppCompatActivity implements updateProfile {
    /**
     * Alias for this, used as the Context inside the anonymous callbacks and lambdas below.
     */
    private final Activity activity = this;
    private TabLayoutWithToolbarBinding binding;

    /**
     * Tab titles in the order addPager received them, so index i belongs to tab i when the custom
     * tab views are built.
     */
    private final List<String> listTitle = new ArrayList<>();

    /**
     * Null until getProfile gets a 200 reply; setUpTabPager and the confirmed update both read it
     * and write into its data.
     */
    private ClassAccount.Profile profile;

    /**
     * Launches this screen from any Context with a plain explicit Intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyProfile.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = DataBindingUtil.setContentView(activity, R.layout.tab_layout_with_toolbar);
            binding.toolbarName.setText(getResources().getString(R.string.personalInformation));
            binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

            // Runs after the binding is set, because the success callback goes on to
            // setUpTabPager, which uses binding.pager and binding.tabLayout.
            getProfile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the default params, then an authenticated GET to user/profile on the CENTERS service,
     * and shows the loading dialog before enqueueing. Both callbacks close the dialog, so it never
     * outlives the request.
     */
    private void getProfile() {
        try {

            Map<String, String> param = HttpManager.getParamDefault(activity);
            Call<JsonObject> http = new HttpManager(activity).isAuthentication().init(HttpManager.CENTERS).getService().Get("user", "profile", param);
            Http loading = new Http().onShowDialog(activity);
            loading.showDialog();
            http.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    loading.closeDialog();
                    if (response.code() == 200) {
                        Gson gson = new Gson();
                        // Gson maps the reply body onto ClassAccount.Profile; only after this is
                        // profile non-null and the tabs can be built.
                        profile = gson.fromJson(response.body(), ClassAccount.Profile.class);
                        setUpTabPager();
                    } else {
                        // Any code other than 200 goes to HandleResponse with the HTTP code and
                        // message, and no tabs are built.
                        HandleResponse.onResponseHttp(activity, response.code(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // The same fixed warning text is shown for every transport failure, whatever
                    // the Throwable is.
                    new HandleResponse().onEventWarning(activity, "No Content (204), Please try again !");
                    t.printStackTrace();
                    loading.closeDialog();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the fragments in order, personal information first and address second, which fixes both
     * tab order and listTitle order. Each fragment gets its data under the "data" key, wrapped
     * with Parceler: the first gets the whole profile data and the second only its address.
     */
    private void setUpTabPager() {
        try {
            binding.pager.clearAnimation();
            PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
            Fragment personalInformation = new PersonalInformation();
            Bundle data = new Bundle();
            data.putParcelable("data", Parcels.wrap(profile.getData()));
            personalInformation.setArguments(data);
            pagerAdapter.addPager(personalInformation, getResources().getString(R.string.personalInformation));
            Fragment address = new Address();
            Bundle data1 = new Bundle();
            data1.putParcelable("data", Parcels.wrap(profile.getData().getAddress()));
            address.setArguments(data1);
            pagerAdapter.addPager(address, getResources().getString(R.string.address));
            binding.pager.setAdapter(pagerAdapter);
            // setupWithViewPager creates one tab per adapter page; after it, child 0 of the
            // TabLayout is the strip whose children are the tab views counted below.
            binding.tabLayout.setupWithViewPager(binding.pager);
            ViewGroup viewGroup = (ViewGroup) binding.tabLayout.getChildAt(0);
            Typeface typefaceBold = CustomFont.getTypeFace(activity);
            // Replace each tab's title with a TextView using the app font
            for (int i = 0, j = viewGroup.getChildCount(); i < j; i++) {
                TextView tabTitle = new TextView(activity);
                tabTitle.setText(listTitle.get(i));
                tabTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                tabTitle.setTypeface(typefaceBold);
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                Objects.requireNonNull(binding.tabLayout.getTabAt(i)).setCustomView(tabTitle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner, non-static class, so addPager can append to the activity's listTitle.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT moves only the visible fragment to the resumed state.
     */
    class PagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> listFragment = new ArrayList<>();

        PagerAdapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance that addPager stored; the fragments are created once in
            // setUpTabPager, not per call.
            return listFragment.get(position);
        }

        /**
         * Appends to both lists together so that the fragment at index i and title i stay paired.
         */
        private void addPager(Fragment fragment, String title) {
            listFragment.add(fragment);
            listTitle.add(title);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }
    }

    /**
     * Shows a warning dialog first; the merge and request run only in its click listener. A key of
     * 1 selects the personal fields and any other key selects the address fields.
     */
    @Override
    public void update(int key, Bundle data) {
        try {
            new CustomizeDialog.ShowDialog(activity).setType(CustomizeDialog.WARNING).setTitle(getResources().getString(R.string.warning)).setContent(getResources().getString(R.string.updateProfile)).onClickListener(() -> {
                Map<String, String> param = new HashMap<>();
                param.put("client_type_id", profile.getData().clientTypeID);
                if (key == 1) {
                    // Each field is overwritten only when the Bundle has a non-null value for it,
                    // so a Bundle with only some keys keeps the cached values for the rest. The
                    // cached profile changes here, before the request is sent, whatever its
                    // outcome.
                    if (data.getString("firstName") != null) {
                        profile.getData().firstName = data.getString("firstName");
                    }
                    if (data.getString("lastName") != null) {
                        profile.getData().lastName = data.getString("lastName");
                    }
                    if (data.getString("birthDate") != null) {
                        profile.getData().birthDate = data.getString("birthDate");
                    }
                    if (data.getString("gender") != null) {
                        profile.getData().gender = data.getString("gender");
                    }
                    if (data.getString("refID") != null) {
                        profile.getData().refID = data.getString("refID");
                    }
                } else {
                    if (data.getString("address") != null) {
                        profile.getData().getAddress().addressNo = data.getString("address");
                    }
                    if (data.getString("village") != null) {
                        profile.getData().getAddress().villageBuilding = data.getString("village");
                    }
                    if (data.getString("road") != null) {
                        profile.getData().getAddress().road = data.getString("road");
                    }
                    if (data.getString("countryID") != null) {
                        profile.getData().getAddress().countryID = data.getString("countryID");
                    }
                    if (data.getString("provinceID") != null) {
                        profile.getData().getAddress().provinceID = data.getString("provinceID");
                    }
                    if (data.getString("districtID") != null) {
                        profile.getData().getAddress().districtID = data.getString("districtID");
                    }
                    if (data.getString("subDistrictID") != null) {
                        profile.getData().getAddress().subDistrictID = data.getString("subDistrictID");
                    }
                    if (data.getString("zipCode") != null) {
                        profile.getData().getAddress().zipCode = data.getString("zipCode");
                    }
                }

                // The request always carries the full profile, not just the changed fields. Last
                // name, birth date and gender are sent only when clientTypeID is "1"; for example,
                // type "2" sends firstname but no lastname key.
                param.put("firstname", profile.getData().firstName);
                if (profile.getData().clientTypeID.equals("1")) {
                    param.put("lastname", profile.getData().lastName);
                    param.put("birthdate", profile.getData().birthDate);
                    param.put("gender", profile.getData().gender);
                }
                param.put("ref_id", profile.getData().refID);
                param.put("address_no", profile.getData().getAddress().addressNo);
                param.put("address_village_building", profile.getData().getAddress().villageBuilding);
                param.put("address_road", profile.getData().getAddress().road);
                param.put("address_country_id", profile.getData().getAddress().countryID);
                param.put("address_province_id", profile.getData().getAddress().provinceID);
                param.put("address_district_id", profile.getData().getAddress().districtID);
                param.put("address_subdistrict_id", profile.getData().getAddress().subDistrictID);
                param.put("address_zipcode", profile.getData().getAddress().zipCode);
                // The stored access token and the device UUID are sent as form fields alongside
                // the profile values.
                param.put("token", new Config(activity).getAccessToken());
                param.put("uuid", Device.UUID(activity));

                // POSTs to user/profile/edit with HttpManager's multipart params plus the form
                // map, behind the same loading dialog pattern as getProfile.
                Call<JsonObject> http = new HttpManager(activity).isAuthentication().init(HttpManager.CENTERS).getService().POST("user", "profile", "edit", HttpManager.getMultiParam(activity), param);
                Http loading = new Http().onShowDialog(activity);
                loading.showDialog();
                http.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        loading.closeDialog();
                        if (response.code() == 200) {
                            try {
                                JsonObject jsonObject = Objects.requireNonNull(response.body());
                                // Re-parses the Gson object as an org.json JSONObject to read
                                // "success" and "message"; a missing key throws JSONException,
                                // which the catch below logs.
                                JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                                // The dialog type is 1 when success is true and 2 otherwise, and
                                // the title string follows the same flag.
                                int type = (jsonObject1.getBoolean("success")) ? 1 : 2;
                                String content = jsonObject1.getString("message");
                                String title = (jsonObject1.getBoolean("success")) ? getResources().getString(R.string.updateSuccess) : getResources().getString(R.string.updateFailed);
                                new CustomizeDialog.ShowDialog(activity).setType(type).setTitle(title).setContent(content).isHideCancel().show();
                                // Only a successful edit refreshes the stored "username": for
                                // client type "1" with first name "X" and last name "Y" it becomes
                                // "X Y", while other types store the first name alone.
                                if (jsonObject1.getBoolean("success")) {
                                    String name = profile.getData().firstName;
                                    if (profile.getData().clientTypeID.equals("1")) {
                                        name = name + " " + profile.getData().lastName;
                                    }
                                    // Uses the application context so that the Config write is not
                                    // tied to this activity instance.
                                    new Config(getApplicationContext()).setConfig("username", name);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            HandleResponse.onResponseHttp(activity, response.code(), response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // As in getProfile, every network failure shows the same fixed text, and
                        // the dialog is closed after logging.
                        new HandleResponse().onEventWarning(activity, "No Content (204), Please try again !");
                        t.printStackTrace();
                        loading.closeDialog();
                    }
                });

            }).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
