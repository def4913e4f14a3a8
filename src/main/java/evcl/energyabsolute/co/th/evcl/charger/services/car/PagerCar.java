/*
 * Shows one car on a page and lets the user edit or delete it. The car comes from the "data"
 * argument, a parcelled ClassCar.data, and the page index from "position". Edit opens CarAction
 * for a result; on RESULT_OK the returned extras become a new record, which goes to the host
 * activity's onEditCar with the page position and is drawn again. Delete asks for confirmation,
 * posts the car's keys to the delete endpoint, and calls onRemoveCar on success. The host activity
 * must implement PagerCarListener, because onAttach casts it.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.databinding.ItemPagerCarBinding;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PagerCar extends Fragment {

	/**
	 * Request code that matches the edit result in onActivityResult.
	 */
	private final int EDIT_CAR = 1;
	private PagerCarListener listener;
	private Bundle bundle;
	private int position;
	private ItemPagerCarBinding binding;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.item_pager_car, container, false);
		// Arguments are captured here and used later by init(), once the view exists.
		bundle = getArguments();
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		init();
	}

	private void init() {
		try {
			// If the argument is missing or unwraps to null, nothing is drawn and the edit and
			// delete icons get no click listeners.
			ClassCar.data data = Parcels.unwrap(bundle.getParcelable("data"));
			if (data != null) {
				setData(data);
				binding.icEditCar.setOnClickListener(v -> onEditCar(data));
				binding.icRemoveCar.setOnClickListener(v -> onRemoveCar(data));
			}

			// Bundle.getInt gives 0 when "position" is absent.
			position = bundle.getInt("position");

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void setData(ClassCar.data data) {
		try {

			binding.setCarBrandName(data.carBrandName);
			binding.setCarModelName(data.carModelName);
			binding.setCarLicense(data.carLicense);
			binding.setProvince(data.provinceName);
			binding.setBattery(data.battery);
			binding.setOnBoard(data.onBoard);
			binding.setCarType(data.symbol);

			// Icons are only switched to visible here; for example, ids ["1","3"] show typeOne and
			// ccsTwo and leave typeTwo as it is.
			for (String s : data.connectorTypeId) {
				switch (s) {
					case "1":
						binding.typeOne.setVisibility(View.VISIBLE);
						break;
					case "2":
						binding.typeTwo.setVisibility(View.VISIBLE);
						break;
					case "3":
						binding.ccsTwo.setVisibility(View.VISIBLE);
						break;
				}
			}

			// picture is a path relative to the API base URL; a null or empty value skips loading.
			if (data.picture != null && !data.picture.isEmpty())
				Picasso.get().load(Config.apiURL() + data.picture).into(binding.pic);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onEditCar(ClassCar.data data) {
		try {
			Intent intent = new Intent(getActivity(), CarAction.class);
			// Extras to CarAction use snake_case keys, while the result read in onActivityResult
			// uses camelCase keys.
			intent.putExtra("action", "EDIT");
			intent.putExtra("car_license", data.carLicense);
			intent.putExtra("province_id", data.provinceId);
			intent.putExtra("province_name", data.provinceName);
			intent.putExtra("car_brand_id", data.carBrandId);
			intent.putExtra("car_brand_name", data.carBrandName);
			intent.putExtra("car_model_id", data.carModelId);
			intent.putExtra("car_model_name", data.carModelName);
			intent.putExtra("chassis_no", data.chassisNo);
			startActivityForResult(intent, EDIT_CAR);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onRemoveCar(ClassCar.data data) {
		try {
			String confirm = getResources().getString(R.string.confirmDeleteCar, data.carLicense);
			new CustomizeDialog
					.ShowDialog(getActivity())
					.setType(CustomizeDialog.WARNING)
					.setTitle(getResources().getString(R.string.confirmDelete))
					.setContent(confirm)
					.onClickListener(() -> {
						// The delete request identifies the car by license, province, model and
						// brand.
						final Map param = new HashMap<>();
						param.put("car_license", "" + data.carLicense);
						param.put("car_province_id", "" + data.provinceId);
						param.put("car_model_id", "" + data.carModelId);
						param.put("car_brand_id", "" + data.carBrandId);

						final Http http = Http.getDialog(getContext());
						Call<JsonObject> callback = new HttpManager(getContext())
								.isAuthentication()
								.init(HttpManager.CENTER)
								.getService()
								.POST("user", "car", "delete",
										HttpManager.getMultiParam(getContext()), param);
						callback.enqueue(new Callback<JsonObject>() {
							@Override
							public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
								http.closeDialog();
								// The listener is told of removal only on a successful HTTP
								// status code. A transport failure only closes the dialog.
								if (response.isSuccessful())
									listener.onRemoveCar(data);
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

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only on the edit request code with RESULT_OK; a cancelled edit changes nothing.
		if (requestCode == EDIT_CAR && resultCode == Activity.RESULT_OK) {
			// A fresh record: any extra that is absent becomes null, connectorTypeId is empty and
			// processData is null.
			ClassCar.data model = new ClassCar.data();
			model.carLicense = data.getStringExtra("carLicense");
			model.provinceId = data.getStringExtra("carProvinceId");
			model.provinceName = data.getStringExtra("provinceName");
			model.carBrandId = data.getStringExtra("carBrandId");
			model.carBrandName = data.getStringExtra("carBrandName");
			model.carModelId = data.getStringExtra("carModelId");
			model.carModelName = data.getStringExtra("carModelName");
			model.onBoardCharger = data.getStringExtra("onBoardCharger");
			model.batterySize = data.getStringExtra("batterySize");
			model.onBoard = data.getStringExtra("onBoard");
			model.battery = data.getStringExtra("battery");
			model.picture = data.getStringExtra("picture");
			model.symbol = data.getStringExtra("symbol");
			model.chassisNo = data.getStringExtra("chassisNo");
			// The host is told first, then the page redraws itself from the same record.
			listener.onEditCar(position, model);
			setData(model);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// If the activity does not implement PagerCarListener, the cast fails, the error is
			// printed and listener stays null.
			listener = (PagerCarListener) getActivity();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public interface PagerCarListener {
		void onRemoveCar(ClassCar.data data);

		void onEditCar(int position, ClassCar.data data);
	}
}
