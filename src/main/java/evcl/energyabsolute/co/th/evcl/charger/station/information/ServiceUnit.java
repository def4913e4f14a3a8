/*
 * Shows the user's cars as swipeable pages, with an add-car page at the end, and below them the
 * service fee, rate and deposit list for the selected car at the station and process mode given in
 * the fragment arguments. Once the view exists, the car list is fetched if an access token is
 * present, and setUpCar builds one PagerShortCar page per car plus a final LayoutAdd page. Page
 * indices stay aligned with mCar's data list. Selecting a car page goes through onChangeCar, which
 * shows rate data cached on the car or requests it for that car model. Edit, delete and add
 * results rebuild the page list through the reCreate overloads.
 */
package evcl.energyabsolute.co.th.evcl.charger.station.information;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.charger.booking.LayoutAdd;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;
import evcl.energyabsolute.co.th.evcl.charger.services.car.CarAction;
import evcl.energyabsolute.co.th.evcl.charger.services.car.CarServices;
import evcl.energyabsolute.co.th.evcl.charger.services.car.ClassCar;
import evcl.energyabsolute.co.th.evcl.charger.services.car.PagerShortCar;
import evcl.energyabsolute.co.th.evcl.databinding.InformationServiceUnitBinding;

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

public class ServiceUnit extends Fragment {

    /**
     * Fragment arguments. getServiceRate reads the station id from "id" and the process mode from
     * "pId", so both must be present before any car page is selected.
     */
    private Bundle bundle;
    private InformationServiceUnitBinding B;
    /**
     * Request code for the edit activity. onActivityResult reacts only to results that carry it
     * together with RESULT_OK.
     */
    private final int EDIT_CAR = 1;
    /**
     * Car list from the list service. Each data entry sits at the same index as its page in
     * listFragment and caches its fetched rate in processData.
     */
    private ClassCar mCar;

    private onItemListener listener;
    private PagerAdapter adapter;
    /**
     * Pages backing PagerAdapter. After setUpCar the car pages come first and the LayoutAdd page
     * is last, which the insert and delete paths rely on.
     */
    private final List<Fragment> listFragment = new ArrayList<>();
    /**
     * Index of the car page that edit, delete or the latest selection targets. It is -1 while the
     * add page is selected.
     */
    private int positionEditCar = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater, R.layout.information_service_unit, container, false);
        bundle = getArguments();
        return B.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The car list is requested only here, after the view exists, because setUpCar writes
        // straight into the binding's views.
        getService();
    }

    void onItemSelectedPosition(onItemListener listener) {
        this.listener = listener;
    }

    private void getService() {
        try {
            // Without an access token no request is made, and the pager stays without an adapter.
            if(!new Config(getActivity()).getAccessToken().isEmpty()) {
                new CarServices(getActivity())
                        .service(CarServices.LIST)
                        .response((ServiceCallback.Car) this::setUpCar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Looks up the service rate for the station and process mode in the fragment arguments ("id",
     * "pId") and the given car model. The result goes to the car at index position, captured when
     * the request is made.
     */
    private void getServiceRate(String car_model,final int position) {
        final Map<String, String> param = HttpManager.getParamDefault(getContext());
        param.put("process_mode_id",bundle.getString("pId"));
        param.put("station_id",bundle.getString("id"));
        param.put("car_model_id",car_model);
        // The car object is captured before the request, so the response is stored on that car
        // even if pages are added, removed or swiped while the call is pending.
        final ClassCar.data car = mCar.getData().get(position);
        HttpManager connect = new HttpManager(getContext());
        connect.isAuthentication().init(HttpManager.CENTER).getService().Get("stations", "service_rate", param).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Other status codes go to HandleResponse. A failed call only prints its trace and
                // leaves processData null, so the next selection of this car requests the rate
                // again.
                if (response.code() == 200) {
                    try {
                        JsonObject json = Objects.requireNonNull(response.body());
                        // The Gson body is reparsed with org.json only to pull the "data" member
                        // out as a string, which Gson then maps onto processData.
                        JSONObject jSONObject = new JSONObject(json.toString());
                        processData data = new Gson().fromJson(jSONObject.getString("data"), processData.class);
                        car.processData = data;
                        int current = B.pager.getCurrentItem();
                        // The identity check shows the rate only if the user is still on that car.
                        // For example, if the user swipes from page 0 to page 1 before car 0's
                        // response arrives, current is 1 and the check fails. The data is then
                        // only cached, and onChangeCar shows it from the cache when page 0 is
                        // selected again.
                        if (current < mCar.getData().size() && mCar.getData().get(current) == car) onSetData(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    private void setUpCar(ClassCar car) {
        try {
            mCar = car;
            // Clearing listFragment and creating a fresh adapter means a repeated list callback
            // rebuilds the pages instead of appending duplicates.
            B.pager.clearAnimation();
            listFragment.clear();
            adapter = new PagerAdapter(getChildFragmentManager());
            // Car pages are added only when the list call reports success; each page receives its
            // car through Parceler under "data".
            if(car.success) for(ClassCar.data data : car.getData()) {
                Fragment fragment = new PagerShortCar();
                Bundle mBundle = new Bundle();
                mBundle.putParcelable("data", Parcels.wrap(data));
                fragment.setArguments(mBundle);
                adapter.addPager(fragment);
            }

            // The LayoutAdd page is appended in every case, so the pager always ends with it, even
            // with no cars.
            Fragment fragment = new LayoutAdd();
            Bundle mBundle = new Bundle();
            mBundle.putInt("action", 1);
            fragment.setArguments(mBundle);
            adapter.addPager(fragment);

            B.pager.setAdapter(adapter);
            B.indicator.setViewPager(B.pager);
            B.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
                @Override
                public void onPageSelected(int position) {
                    // For any page other than the add page, the same index is used into mCar's
                    // data, which depends on both lists keeping the same order.
                    if(listFragment.get(position) instanceof LayoutAdd) {
                        positionEditCar = -1;
                        B.gDetail.setVisibility(View.GONE);
                    }else {
                        positionEditCar = position;
                        B.gDetail.setVisibility(View.VISIBLE);
                        ClassCar.data data = mCar.getData().get(position);
                        onChangeCar(data.carLicense, data.provinceId, data.carModelId, position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) { }
            });
            // Details start hidden and are shown for the current item only when at least one car
            // exists. On a fresh adapter the current item is page 0.
            B.gDetail.setVisibility(View.GONE);
            if(mCar.getData().size() > 0) {
                ClassCar.data info = mCar.getData().get(B.pager.getCurrentItem());
                onChangeCar(info.carLicense, info.provinceId, info.carModelId, B.pager.getCurrentItem());
                B.gDetail.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEditCar(final ClassCar.data data) {
        try {
            // Remembers the page being edited so onActivityResult can replace exactly that page
            // with the returned car.
            positionEditCar = B.pager.getCurrentItem();
            Intent intent = new Intent(getActivity(), CarAction.class);
            intent.putExtra("action","EDIT");
            intent.putExtra("car_license",data.carLicense);
            intent.putExtra("province_id",data.provinceId);
            intent.putExtra("province_name",data.provinceName);
            intent.putExtra("car_brand_id",data.carBrandId);
            intent.putExtra("car_brand_name",data.carBrandName);
            intent.putExtra("car_model_id",data.carModelId);
            intent.putExtra("car_model_name",data.carModelName);
            intent.putExtra("chassis_no",data.chassisNo);
            startActivityForResult(intent,EDIT_CAR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onRemoveCar(final ClassCar.data data) {
        try {
            // Remembers the page being deleted. The delete response passes it to reCreate(int),
            // which removes that page and its car.
            positionEditCar = B.pager.getCurrentItem();
            String content = getResources().getString(R.string.confirmDeleteCar, data.carLicense);
            new CustomizeDialog.ShowDialog(getActivity())
                    .setType(CustomizeDialog.WARNING)
                    .setTitle(getResources().getString(R.string.confirmDelete))
                    .setContent(content)
                    .onClickListener(() -> {
                        Map<String, String> params = new HashMap<>();
                        params.put("car_license", "" + data.carLicense);
                        params.put("car_province_id", "" + data.provinceId);
                        params.put("car_model_id", "" + data.carModelId);
                        params.put("car_brand_id", "" + data.carBrandId);

                        // The loading dialog is closed on both a response and a failure, so it
                        // never outlives the request.
                        final Http http = Http.getDialog(getContext());
                        new HttpManager(getContext()).isAuthentication().init(HttpManager.CENTER)
                            .getService().POST("user", "car", "delete", HttpManager.getMultiParam(getContext()), params)
                            .enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    http.closeDialog();
                                    if(response.code() == 200) {
                                        reCreate(positionEditCar);
                                    }else HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                                }

                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {
                                    t.printStackTrace();
                                    http.closeDialog();
                                }
                            });
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the fee and rate text. The deposit section is shown only with at least one entry, and
     * a new adapter is built on every call; any exception is only printed.
     */
    private void onSetData(processData data) {
        try {
            B.sellPrice.setText(data.serviceFee);
            B.sellText.setText(data.serviceRate);

            if (data.depositlist.size() > 0) {
                B.gDeposit.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                AdapterDepositList adapter = new AdapterDepositList(getContext(),data.depositlist);
                B.depositList.setLayoutManager(manager);
                B.depositList.setAdapter(adapter);
            } else {
                B.gDeposit.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the cached processData of the car at pos when present, otherwise requests it by model
     * id. The car at pos must exist in mCar's data.
     */
    private void onChangeCar(String carLicense, String carProvinceId, String carModelId ,int pos) {
        try {
            if(mCar.getData().get(pos).processData == null) {
                getServiceRate(carModelId,pos);
            } else onSetData(mCar.getData().get(pos).processData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface onItemListener {
        void onClick(String message);
    }

    /**
     * State pager over listFragment. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible
     * page reaches the resumed state.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        PagerAdapter(FragmentManager fm) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override public Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override public int getCount() {
            return listFragment.size();
        }

        // Makes the pager rebuild its pages on notifyDataSetChanged
        @Override public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
        
        /**
         * Appends to the shared list without notifying the pager, so setUpCar adds every page
         * before calling setAdapter.
         */
        private void addPager(Fragment fragment) {
            listFragment.add(fragment);
        }
    }

    /**
     * Adds a newly created car at the end of mCar's data, while reCreate inserts its page just
     * before the add page. Both lists therefore keep the same order for car pages.
     */
    public void updateCar(ClassCar.data car) {
        try {
            mCar.getData().add(car);
            reCreate(car);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reCreate(ClassCar.data car) {
        try {
            Fragment fragment = new PagerShortCar();
            Bundle mBundle = new Bundle();
            mBundle.putParcelable("data", Parcels.wrap(car));
            fragment.setArguments(mBundle);
            // Inserting at size-1 keeps LayoutAdd last, and size-2 is then the new page's index.
            // For example, 2 cars plus the add page gives 3 entries; the new page goes in at 2,
            // the list grows to 4, and positionEditCar becomes 2.
            listFragment.add(listFragment.size()-1, fragment);
            positionEditCar = listFragment.size()-2;

            adapter.notifyDataSetChanged();
            B.gDetail.setVisibility(View.VISIBLE);
            // Details are refreshed for the current page, not for the inserted one. Only
            // IllegalStateException is caught here.
            onChangeCar(car.carLicense, car.provinceId, car.carModelId, B.pager.getCurrentItem());
            // The indicator is re-attached after each rebuild so that its dots match the new page
            // count.
            B.indicator.setViewPager(B.pager);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }



    }

    /**
     * Replaces both the page and the car at position. The replacement car has no processData, so
     * onChangeCar requests a rate if the current page is that car.
     */
    private void reCreate(int position, ClassCar.data car) {
        try {
            Fragment fragment = new PagerShortCar();
            Bundle mBundle = new Bundle();
            mBundle.putParcelable("data", Parcels.wrap(car));
            fragment.setArguments(mBundle);

            listFragment.remove(position);
            listFragment.add(position,fragment);
            mCar.getData().remove(position);
            mCar.getData().add(position,car);

            adapter.notifyDataSetChanged();
            onChangeCar(car.carLicense, car.provinceId, car.carModelId, B.pager.getCurrentItem());
            B.indicator.setViewPager(B.pager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the page and the car at position, so the entry that shifts into position is either
     * the next car or the add page. For example, with cars A and B plus the add page, deleting B
     * at 1 leaves the add page at 1, which hides the edit and remove icons and the details.
     */
    private void reCreate(int position) {
        try {
            listFragment.remove(position);
            mCar.getData().remove(position);
            adapter.notifyDataSetChanged();

            if(listFragment.get(position) instanceof LayoutAdd) {
                B.icEditCar.setVisibility(View.GONE);
                B.icRemoveCar.setVisibility(View.GONE);
                B.gDetail.setVisibility(View.GONE);
            } else {
                ClassCar.data info = mCar.getData().get(position);
                onChangeCar(info.carLicense, info.provinceId, info.carModelId, B.pager.getCurrentItem());
            }
            B.indicator.setViewPager(B.pager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Builds a new car from the activity's result extras, whose keys are camelCase and differ
        // from the keys sent by onEditCar. It then replaces the page at positionEditCar.
        if (requestCode == EDIT_CAR && resultCode == Activity.RESULT_OK) {
            ClassCar.data car = new ClassCar.data();
            car.carLicense = data.getStringExtra("carLicense");
            car.provinceId = data.getStringExtra("carProvinceId");
            car.provinceName= data.getStringExtra("provinceName");
            car.carBrandId = data.getStringExtra("carBrandId");
            car.carBrandName= data.getStringExtra("carBrandName");
            car.carModelId = data.getStringExtra("carModelId");
            car.carModelName = data.getStringExtra("carModelName");
            car.onBoardCharger= data.getStringExtra("onBoardCharger");
            car.batterySize= data.getStringExtra("batterySize");
            car.onBoard = data.getStringExtra("onBoard");
            car.battery = data.getStringExtra("battery");
            car.picture = data.getStringExtra("picture");
            car.symbol= data.getStringExtra("symbol");
            car.chassisNo = data.getStringExtra("chassisNo");
            reCreate(positionEditCar,car);
        }
    }

    // JSON IMPORT
    public class processData {
        @SerializedName("service_rate_price")
        public String serviceFee;
        @SerializedName("service_rate")
        public String serviceRate;
        @SerializedName("deposit")
        public List<ServiceUnit.deposit> depositlist = new ArrayList<>();
    }
    /**
     * One deposit row from the rate response's "deposit" array, with its text, amount and charger
     * type name and id, passed to AdapterDepositList.
     */
    class deposit{
        @SerializedName("deposit_text")
        String depositText;
        @SerializedName("deposit_amount")
        String depositAmount;
        @SerializedName("charger_type_name")
        String chargerName;
        @SerializedName("charger_type_id")
        String chargerID;
    }

    /**
     * Gson mapping for an estimate object: remaining and desired percentages as text and as
     * integers, a price, a desired battery value, and a hex color for each of the two levels.
     */
    class estimate{
        @SerializedName("percent_remaining")
        String percentRemaining;
        @SerializedName("percent_desired")
        String percentDesired;
        @SerializedName("remaining")
        int remaining;
        @SerializedName("desired")
        int desired;
        @SerializedName("price")
        String price;
        @SerializedName("remaining_color")
        remainingColor remainingColor = new remainingColor();
        @SerializedName("desired_color")
        desiredColor desiredColor = new desiredColor();
        @SerializedName("desired_battery")
        String desiredBattery;
    }
    /**
     * Wraps a single "hex" color string. desiredColor has the same shape.
     */
    class remainingColor{
        @SerializedName("hex")
        String hex;
    }
    class desiredColor{
        @SerializedName("hex")
        String hex;
    }
}
