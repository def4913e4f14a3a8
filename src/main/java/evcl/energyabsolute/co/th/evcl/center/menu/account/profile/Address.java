/*
 * Edits the address part of a profile. The fragment reads a Profile.data.address from its
 * arguments, shows its text fields, and fills country, province, district and sub-district pickers
 * from the geographic master-data service. Each picker is loaded by an asynchronous HTTP call
 * whose 200 handler installs a click listener opening a DialogSearch over the returned names.
 * Choosing an entry stores its ID and loads the next level down. The chosen IDs live in fields
 * shared by these callbacks and are read by onSave, which hands a Bundle to the hosting activity
 * through updateProfile.update. onAttach casts that activity.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.DialogSearch;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.databinding.AddressBinding;

import java.util.ArrayList;
import java.util.Map;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Address extends Fragment {
    private AddressBinding B;
    /**
     * Address unwrapped from the "data" argument. It stays null when no arguments are given; init
     * then stops at its first read, and the caught exception leaves the form unfilled.
     */
    private ClassAccount.Profile.data.address data;
    /**
     * Last parsed response for each level. The picker callbacks index into these by the dialog
     * position, so each must stay in step with the list of names the dialog shows.
     */
    private ClassAccount.Country country;
    private ClassAccount.Province province;
    private ClassAccount.District district;
    private ClassAccount.SubDistrict subDistrict;

    /**
     * Hosting activity, set in onAttach. onSave hands the result to it.
     */
    private updateProfile update;

    /**
     * Currently chosen IDs, where "0" means nothing is chosen at that level. Choosing a different
     * country sets all three lower IDs to "0". Reloading districts or sub-districts after the
     * first time resets that level's ID to "0".
     */
    private String countryID;
    private String provinceID;
    private String districtID;
    private String subDistrictID;

    /**
     * Lets the first getDistrict and getSubDistrict call keep the ID and label restored by init.
     * Each later call, made because a parent level was picked again, clears them.
     */
    private boolean isFirstLoadDistrict = true;
    private boolean isFirstLoadSubDistrict = true;

    public Address() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        B = DataBindingUtil.inflate(inflater,R.layout.address, container, false);

        try {
            Bundle bundle = getArguments();
            // Parcels.unwrap turns the wrapped parcelable back into the address object; a failure
            // here is only printed and leaves data null.
            if(bundle!=null) data = Parcels.unwrap(bundle.getParcelable("data"));
        } catch (Exception e){
            e.printStackTrace();
        }

        return B.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs here, after onCreateView has inflated the binding and unwrapped the address it
        // reads.
        init();
    }

    private void init() {
        try{
            // countryID is taken even for a blank address, and getCountry runs regardless, so the
            // country picker is wired either way.
            countryID = data.countryID;
            // An empty countryName is treated as no address yet, and the example hint is shown in
            // place of a country.
            if(!data.countryName.isEmpty()) {
                B.country.setText(data.countryName);
                B.exampleAddress.setVisibility(View.GONE);
            } else {
                B.exampleAddress.setVisibility(View.VISIBLE);
            }

            getCountry();

            provinceID = data.provinceID;
            // Provinces are fetched here only for a saved province. Otherwise the province picker
            // gets its listener only after a country is picked.
            if(!data.provinceName.isEmpty()){
                B.province.setText(data.provinceName);
                getProvinces(data.countryID);
            }

            districtID = data.districtID;
            if(!data.districtName.isEmpty()){
                B.district.setText(data.districtName);
                // This is the first getDistrict call, so the saved districtID and label survive;
                // the same holds for getSubDistrict below.
                getDistrict(provinceID);
            }

            subDistrictID = data.subDistrictID;
            if(!data.subDistrictName.isEmpty()){
                B.subDistrict.setText(data.subDistrictName);
                getSubDistrict(provinceID,districtID);
            }

            B.zipCode.setText(data.zipCode);
            B.road.setText(data.road);
            B.villageBuilding.setText(data.villageBuilding);
            B.address.setText(data.addressNo);

            // Save is wired last, so an exception earlier in init leaves the button without this
            // listener.
            B.btnSave.setOnClickListener(v -> onSave());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Collects the four free-text fields, trimmed. When a country is chosen, it requires province,
     * district and sub-district in that order, warning about the first one still "0". Only a
     * complete set adds the four IDs to the Bundle.
     */
    private void onSave() {
        try {
            // This local Bundle shadows the address field named data for the rest of the method.
            Bundle data = new Bundle();
            data.putString("address",B.address.getText().toString().trim());
            data.putString("village",B.villageBuilding.getText().toString().trim());
            data.putString("road",B.road.getText().toString().trim());
            data.putString("zipCode",B.zipCode.getText().toString().trim());

            // Example: country "5", province "10", district "0" stops at pleaseSelectDistrict, and
            // nothing is sent. With countryID "0", none of the lower IDs is checked.
            if(!countryID.equals("0")){
                if(provinceID.equals("0")){
                    onError(R.string.pleaseSelectProvince);
                } else if(districtID.equals("0")){
                    onError(R.string.pleaseSelectDistrict);
                } else if(subDistrictID.equals("0")){
                    onError(R.string.pleaseSelectSubDistrict);
                } else {
                    data.putString("countryID",countryID);
                    data.putString("provinceID",provinceID);
                    data.putString("districtID",districtID);
                    data.putString("subDistrictID",subDistrictID);
                    update.update(2,data);
                }
            } else update.update(2,data);


        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows a warning dialog with the cancel button hidden and the given string resource as its
     * text.
     */
    private void onError(int content){
        try {
            new CustomizeDialog.ShowDialog(getActivity())
                    .setType(CustomizeDialog.WARNING)
                    .setTitle(getResources().getString(R.string.warning))
                    .setContent(getResources().getString(content))
                    .isHideCancel()
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches countries. The picker is wired only when at least one country comes back. An empty
     * list leaves the picker's listener as it was, unlike the lower levels, which clear theirs.
     */
    private void getCountry(){
        try{
            new HttpManager(getContext()).init(HttpManager.CENTERS)
                    .getService()
                    .Get("masterdata","geographic","countries",HttpManager.getParamDefault(getContext()))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // Any status other than 200 goes to HandleResponse.onResponseHttp with
                            // the code and message, and no picker is changed.
                            if(response.code() == 200){
                                Gson gson = new Gson();
                                country = gson.fromJson(response.body(), ClassAccount.Country.class);

                                // Names are collected in the order of country.getData(), so the
                                // position the dialog returns maps straight back to the same
                                // entry.
                                ArrayList<String> list_data = new ArrayList<>();
                                for (ClassAccount.Country.data data: country.getData()) {
                                    list_data.add(data.name);
                                }

                                if(list_data.size() > 0) {
                                    B.selectCountry.setOnClickListener(v ->
                                            new DialogSearch
                                                    .Builder()
                                                    .setTitle(getResources().getString(R.string.selectCountry))
                                                    .setData(list_data)
                                                    .onItemSelectPosition((position -> {
                                                        ClassAccount.Country.data selected = country.getData().get(position);
                                                        // Only a change of country resets the lower IDs.
                                                        // Picking the same country again keeps them, though
                                                        // provinces are still reloaded.
                                                        if (!selected.countryID.equals(countryID)) {
                                                            provinceID = "0"; districtID = "0"; subDistrictID = "0";
                                                        }
                                                        countryID = selected.countryID;
                                                        B.country.setText(selected.name);
                                                        getProvinces(selected.countryID);
                                                    }))
                                                    .build()
                                                    .show(getChildFragmentManager(),""));
                                }

                            } else HandleResponse.onResponseHttp(getActivity(),response.code(),response.message());
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // Reached when the call itself fails rather than returning a status,
                            // and shows a fixed warning text.
                            new HandleResponse().onEventWarning(getContext(),"No Content (204), Please try again !");
                            t.printStackTrace();
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads provinces for the given country, sent as country_id on top of the default parameters.
     * An empty result removes the province picker's listener, so a province from another country
     * cannot be chosen.
     */
    private void getProvinces(String countryID){
        try{
            Map<String,String> map = HttpManager.getParamDefault(getContext());
            map.put("country_id",countryID);

            new HttpManager(getContext()).init(HttpManager.CENTERS)
                    .getService()
                    .Get("masterdata","geographic","provinces",map)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if(response.code() == 200){
                                Gson gson = new Gson();
                                province = gson.fromJson(response.body(), ClassAccount.Province.class);

                                ArrayList<String> list_data = new ArrayList<>();
                                for (ClassAccount.Province.data data: province.getData()) {
                                    list_data.add(data.name);
                                }

                                if(list_data.size() > 0) {
                                    B.selectProvince.setOnClickListener(v ->
                                            new DialogSearch
                                                    .Builder()
                                                    .setTitle(getResources().getString(R.string.selectProvince))
                                                    .setData(list_data)
                                                    .onItemSelectPosition((position -> {
                                                        ClassAccount.Province.data selected = province.getData().get(position);
                                                        // Picking a province does not clear districtID here;
                                                        // getDistrict does that on every call after its
                                                        // first.
                                                        provinceID = selected.provinceID;
                                                        B.province.setText(selected.name);
                                                        getDistrict(selected.provinceID);
                                                    }))
                                                    .build()
                                                    .show(getChildFragmentManager(),""));
                                } else B.selectProvince.setOnClickListener(null);
                            } else HandleResponse.onResponseHttp(getActivity(),response.code(),response.message());
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            new HandleResponse().onEventWarning(getContext(),"No Content (204), Please try again !");
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Example: for a restored address, init makes the first call, so the saved district stays.
     * When the user later picks a province, this second call sets districtID to "0" and shows the
     * select-district prompt before the new list arrives.
     */
    private void getDistrict(String provinceID){
        try{
            if(isFirstLoadDistrict) isFirstLoadDistrict = false;
            else {
                districtID = "0";
                B.district.setText(getResources().getString(R.string.selectDistrict));
            }

            Map<String,String> map = HttpManager.getParamDefault(getContext());
            // Districts are queried by pro_id only.
            map.put("pro_id",provinceID);

            new HttpManager(getContext()).init(HttpManager.CENTERS)
                    .getService()
                    .Get("masterdata","geographic","districts",map)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if(response.code() == 200){
                                Gson gson = new Gson();
                                district = gson.fromJson(response.body(), ClassAccount.District.class);

                                ArrayList<String> list_data = new ArrayList<>();
                                for (ClassAccount.District.data data: district.getData()) {
                                    list_data.add(data.name);
                                }

                                if(list_data.size() > 0) {
                                    B.selectDistrict.setOnClickListener(v ->
                                            new DialogSearch
                                                    .Builder()
                                                    .setTitle(getResources().getString(R.string.selectDistrict))
                                                    .setData(list_data)
                                                    .onItemSelectPosition((position -> {
                                                        ClassAccount.District.data selected = district.getData().get(position);
                                                        districtID = selected.districtID;
                                                        B.district.setText(selected.name);
                                                        // Uses the province ID carried by the chosen
                                                        // district entry, not the provinceID field.
                                                        getSubDistrict(selected.provinceID,selected.districtID);
                                                    }))
                                                    .build()
                                                    .show(getChildFragmentManager(),""));
                                } else B.selectDistrict.setOnClickListener(null);
                            } else HandleResponse.onResponseHttp(getActivity(),response.code(),response.message());
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            new HandleResponse().onEventWarning(getContext(),"No Content (204), Please try again !");
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads sub-districts for a province and district pair. Picking one also fills the zip code
     * from that entry.
     */
    private void getSubDistrict(String provinceID,String districtID){
        try{
            // Same rule as getDistrict: only the first call keeps the restored sub-district and
            // its zip code.
            if(isFirstLoadSubDistrict) isFirstLoadSubDistrict = false;
            else {
                subDistrictID = "0";
                B.subDistrict.setText(getResources().getString(R.string.selectSubDistrict));
                // The zip code is cleared with the sub-district because it is taken from the
                // chosen sub-district.
                B.zipCode.setText("");
            }

            Map<String,String> map = HttpManager.getParamDefault(getContext());
            map.put("pro_id",provinceID);
            map.put("dist_id",districtID);

            new HttpManager(getContext()).init(HttpManager.CENTERS)
                    .getService()
                    .Get("masterdata","geographic","subdistricts",map)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if(response.code() == 200){
                                Gson gson = new Gson();
                                subDistrict = gson.fromJson(response.body(), ClassAccount.SubDistrict.class);

                                ArrayList<String> list_data = new ArrayList<>();
                                for (ClassAccount.SubDistrict.data data: subDistrict.getData()) {
                                    list_data.add(data.name);
                                }

                                if(list_data.size() > 0) {
                                    B.selectSubDistrict.setOnClickListener(v ->
                                            new DialogSearch
                                                    .Builder()
                                                    .setTitle(getResources().getString(R.string.selectSubDistrict))
                                                    .setData(list_data)
                                                    .onItemSelectPosition((position -> {
                                                        ClassAccount.SubDistrict.data selected = subDistrict.getData().get(position);
                                                        subDistrictID = selected.subDistrictID;
                                                        B.subDistrict.setText(selected.name);
                                                        // Overwrites any zip code the user typed with the
                                                        // chosen entry's zip code.
                                                        B.zipCode.setText(selected.zipCode);
                                                    }))
                                                    .build()
                                                    .show(getChildFragmentManager(),""));
                                } else B.selectSubDistrict.setOnClickListener(null);
                            } else HandleResponse.onResponseHttp(getActivity(),response.code(),response.message());
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            new HandleResponse().onEventWarning(getContext(),"No Content (204), Please try again !");
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to an activity that does not implement updateProfile throws ClassCastException
        // here.
        update = (updateProfile) getActivity();
    }
}
