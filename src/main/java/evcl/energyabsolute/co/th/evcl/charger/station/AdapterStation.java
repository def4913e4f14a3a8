/*
 * Binds a list of station records to RecyclerView cards, one card per station with a nested row
 * for each connector. onCreateViewHolder stores the parent's context in a field before it builds
 * the holder. The holder's constructor calls setStyle, which loads the shared typeface and text
 * size that onBindViewHolder later reuses for connector rows. onBindViewHolder fills the card and
 * rebuilds the connector rows from scratch. It also wires two taps: the reserve button asks the
 * server whether the station can be reserved before opening the booking screen, and the card opens
 * the station details screen.
 */
package evcl.energyabsolute.co.th.evcl.charger.station;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.Device;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.booking.GettingStart;
import evcl.energyabsolute.co.th.evcl.charger.map.MapClusterRenderer;
import evcl.energyabsolute.co.th.evcl.charger.services.station.ClassStation;
import evcl.energyabsolute.co.th.evcl.databinding.ItemCardConnectorBinding;
import evcl.energyabsolute.co.th.evcl.databinding.ItemCardStationBinding;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterStation extends RecyclerView.Adapter<AdapterStation.ViewHolder> {
    /**
     * Backing list, held by reference; getItemCount reads its size on each call.
     */
    private final List<ClassStation.data> listStation;
    /**
     * Set from the parent in onCreateViewHolder; every other use of it, including the typeface
     * lookup and the click handlers, depends on that having run first.
     */
    private Context context;
    private Typeface typeface;
    private float sizeDefault;

    /**
     * Takes the list out of a service response; FavoriteStation builds the adapter this way.
     */
    public AdapterStation(ClassStation dataList){
        this.listStation = dataList.getData();
    }

    public AdapterStation(List<ClassStation.data> list){
        this.listStation = list;
    }
    /**
     * Holds the station card binding; fonts are applied once here, when the holder is created, not
     * on each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemCardStationBinding B;
        ViewHolder(ItemCardStationBinding itemBinding) {
            super(itemBinding.getRoot());
            this.B = itemBinding;
            setStyle(B);
        }

    }

    /**
     * Sets fonts on the card's text views and stores the typeface and the default size of 14 in
     * fields, which the connector rows in onBindViewHolder read. The station name uses 16 instead.
     * Only a ClassCastException is caught; it is printed and the card keeps its layout fonts.
     */
    private void setStyle(ItemCardStationBinding B) {
        try {
            sizeDefault = 14;
            typeface = CustomFont.getTypeFace(context);
            CustomFont.setFontTextViewBold(B.stationName, typeface, 16);
            CustomFont.setFontTextView(B.address, typeface, sizeDefault);
            CustomFont.setFontTextView(B.distance, typeface, sizeDefault);
            CustomFont.setFontTextView(B.remarkChargerType, typeface, sizeDefault);
            CustomFont.setFontButton(B.reserve, typeface, sizeDefault);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must come before the holder is built, because the holder's constructor calls setStyle,
        // which reads this context.
        this.context = parent.getContext();
        ItemCardStationBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_card_station, parent,false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        try {
            // Any exception anywhere in the bind, such as an out-of-range position or a
            // non-numeric status id in getIcon, lands in the catch at the end, leaving the rest of
            // this card as it was.
            final ClassStation.data data = listStation.get(position);
            holder.B.stationName.setText(data.stationName);
            holder.B.address.setText(data.address);
            holder.B.distance.setText(data.distance);
            holder.B.icStatus.setImageDrawable(getIcon(data.statusId, data.isFavorite));

            // Holders are recycled, so rows from a previously bound station are cleared before new
            // ones are added; without this, connector rows would pile up across binds.
            holder.B.layoutConnector.removeAllViews();
            if (data.listConnectors.size()>0){
                holder.B.layoutConnector.setVisibility(View.VISIBLE);
                LayoutInflater inflater = LayoutInflater.from(context);
                for (ClassStation.listConnector connector : listStation.get(position).listConnectors){
                    final ItemCardConnectorBinding B = DataBindingUtil.inflate(inflater, R.layout.item_card_connector , null, false);
                    CustomFont.setFontTextView(B.connectorName, typeface, sizeDefault);
                    CustomFont.setFontTextView(B.description, typeface, sizeDefault);
                    CustomFont.setFontTextView(B.status, typeface, sizeDefault);
                    CustomFont.setFontTextView(B.power, typeface, sizeDefault);

                    // Switching on a null String throws a NullPointerException, so a missing type
                    // id becomes an empty string, which matches no case and keeps the layout's
                    // default icon.
                    if (connector.connectorTypeId == null){
                        connector.connectorTypeId = "";
                    }
                    // Type ids "1", "2" and "3" choose the icon, and chargerAvailable picks the
                    // green or gray variant of it.
                    switch (connector.connectorTypeId) {
                        case "1":
                            if (connector.chargerAvailable){
                                B.connector.setImageResource(R.drawable.ic_connector_type_1_green);
                            } else {
                                B.connector.setImageResource(R.drawable.ic_connector_type_1_gray);
                            }
                            break;
                        case "2":
                            if (connector.chargerAvailable){
                                B.connector.setImageResource(R.drawable.ic_connector_type_2_green);
                            } else {
                                B.connector.setImageResource(R.drawable.ic_connector_type_2_gray);
                            }
                            break;
                        case "3":
                            if (connector.chargerAvailable){
                                B.connector.setImageResource(R.drawable.ic_connector_ccs_2_green);
                            } else {
                                B.connector.setImageResource(R.drawable.ic_connector_ccs_2_gray);
                            }
                            break;
                    }

                    String connectorName;
                    // A missing type name shows "-"; otherwise the charger type name follows in
                    // parentheses, so type name X with charger type name Y shows "X (Y)".
                    if (connector.connectorTypeName == null){
                        connectorName = "-";
                    } else {
                        connectorName = connector.connectorTypeName + " ("+connector.chargerTypeName+")";
                    }

                    B.status.setVisibility(View.VISIBLE);
                    B.status.setText(connector.status);
                    // Unavailable connectors get red status text; available ones keep the layout's
                    // colour.
                    if (!connector.chargerAvailable){
                        B.status.setTextColor(Color.parseColor("#FF0000"));
                    }

                    B.connectorName.setText(connectorName);
                    B.power.setText(connector.dischargeElectricity);
                    // The description row is shown only for non-empty text.
                    if (connector.description != null && !connector.description.isEmpty()){
                        B.description.setVisibility(View.VISIBLE);
                        B.description.setText(connector.description);
                    }
                    holder.B.layoutConnector.addView(B.getRoot());
                }
            } else {
                holder.B.layoutConnector.setVisibility(View.GONE);
            }

            // The remark row shows only for non-empty text and is hidden otherwise, so a recycled
            // card does not keep an earlier remark.
            if (!data.remarkChargerType.isEmpty()){
                holder.B.remarkChargerType.setVisibility(View.VISIBLE);
                holder.B.remarkChargerType.setText(data.remarkChargerType);
            } else {
                holder.B.remarkChargerType.setVisibility(View.GONE);
            }

            if (data.canBeReserve){
                holder.B.reserve.setVisibility(View.VISIBLE);
                // On tap, adds the station id, language and device UUID to the default request
                // parameters and sends an authenticated GET to the "stations" / "check_reserve"
                // endpoint asynchronously.
                holder.B.reserve.setOnClickListener(view -> {
                    Map<String, String> params = HttpManager.getParamDefault(context);
                    params.put("station_id", data.stationId);
                    params.put("lang", new Config(context).getLanguage());
                    params.put("uuid", Device.UUID(context));
                    new HttpManager(context).isAuthentication().init(HttpManager.CENTER).getService().Get("stations", "check_reserve", params).enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // Only HTTP 200 is parsed; any other code is passed to HandleResponse
                            // with its message.
                            if (response.code() == 200){
                                try {
                                    //noinspection ConstantConditions
                                    JSONObject parentObject = new JSONObject(response.body().toString());
                                    // A "success" of true opens the booking screen in reserve
                                    // mode; false shows the server's "message" as a warning. A
                                    // body missing either key throws JSONException, which is only
                                    // printed.
                                    if (parentObject.getBoolean("success")){
                                        Bundle bundle = new Bundle();
                                        // RESERVE plus the station id, name and description are
                                        // what GettingStart receives.
                                        bundle.putInt("action", GettingStart.RESERVE);
                                        bundle.putString("station_id", data.stationId);
                                        bundle.putString("station_name", data.stationName);
                                        bundle.putString("description", data.description);
                                        GettingStart.newInstance(context, bundle);
                                    } else {
                                        HandleResponse.onResponseMessageWarning(context, parentObject.getString("message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                HandleResponse.onResponseHttp(context, response.code(), response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // A network failure is only printed; nothing is shown to the user.
                            t.printStackTrace();
                        }
                    });
                });
            } else {
                holder.B.reserve.setVisibility(View.GONE);
                // Drops any listener the recycled holder kept from a reservable station, so the
                // holder no longer refers to that station's data.
                holder.B.reserve.setOnClickListener(null);
            }
            // Tapping anywhere on the card opens the details screen for this station id.
            holder.B.selected.setOnClickListener(view -> StationDetails.newInstance(context, data.stationId));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listStation.size();
    }

    private Drawable getIcon(String statusId, boolean isFavorite){
        // Parses the status id as an integer and loads the drawable that
        // MapClusterRenderer.getMarkerIMG gives for that status and the favorite flag; a
        // non-numeric id throws NumberFormatException.
        return context.getResources().getDrawable(MapClusterRenderer.getMarkerIMG(Integer.parseInt(statusId), isFavorite));
    }
}
