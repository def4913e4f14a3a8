/*
 * Builds the home screen fragment, which shows a grid of project entries, a banner carousel, a
 * news strip, a promotion list and a card for the latest charging booking. onViewCreated starts
 * each section in turn. Most sections first look in CenterController.keepView.home and call the
 * server through HttpManager only when that cache is empty, then store the parsed result there, so
 * later instances of the screen render without a request. News is fetched every time, and the
 * latest activity is shown from the cache and then always refreshed. Clicks on projects, banners,
 * the latest booking and the see-all links each lead to another activity, a browser or a form
 * dialog.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.TextSliderView;
import com.glide.slider.library.transformers.BaseTransformer;
import com.glide.slider.library.tricks.ViewPagerEx;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.Device;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.functions.Functions;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.center.menu.home.promotions.AdapterPromotion;
import evcl.energyabsolute.co.th.evcl.center.menu.home.promotions.PromotionController;
import evcl.energyabsolute.co.th.evcl.center.menu.schedule.Schedule;
import evcl.energyabsolute.co.th.evcl.charger.ChargerController;
import evcl.energyabsolute.co.th.evcl.charger.charging.ChargingController;
import evcl.energyabsolute.co.th.evcl.charger.charging.ChargingDCController;
import evcl.energyabsolute.co.th.evcl.databinding.HomeBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutAlertJoinBusinessBinding;
import evcl.energyabsolute.co.th.evcl.ferry.FerryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that owns the home layout and serves as several listeners: click listener for the
 * see-all links, slider click listener for banner images, and page listener that keeps the banner
 * ViewPager in step with the slider.
 */
@SuppressWarnings("FieldCanBeLocal")
public class Home extends evcl.energyabsolute.co.th.evcl.center.customClass.Fragment implements View.OnClickListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    /**
     * Data binding for the home layout. Every section, including asynchronous network callbacks
     * that run after the view exists, reads and writes views through it.
     */
    private HomeBinding B;
    /**
     * Custom font, loaded once in onCreateView, used to style the error messages of the
     * join-business form.
     */
    private Typeface tf;
    /**
     * Tells the first onResume, which follows an onViewCreated that already loaded the latest
     * activity, apart from later resumes that need a refresh.
     */
    private boolean isFirstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater, R.layout.home, container, false);
        B = DataBindingUtil.inflate(inflater, R.layout.home, container, false);
        // Resolved here so the join-business form opened later from onSliderClick can style its
        // field errors without loading the font again.
        tf = CustomFont.getTypeFace(requireActivity());
        return B.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sections are started in this order, but each network request completes on its own, so
        // the screen fills in whatever order the responses arrive.
        try {
            getProject();
            getBanner();
            setUpLayoutNews();
            setUpLayoutPromotion();
            getLatestActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getProject() {
        try {
            // A non-null cached project list skips the request and rebuilds the grid adapter from
            // memory.
            if (CenterController.keepView.home.project == null) {
                // GET on the project endpoint with the default parameters; the callback runs when
                // the response arrives.
                new HttpManager(getActivity()).init(HttpManager.CENTERS).getService().Get("project", HttpManager.getParamDefault(getActivity())).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == 200) {
                            Gson gSon = new Gson();
                            // The Gson tree is re-serialised and parsed into HomeClass.Project,
                            // then cached before the grid is bound, so a later visit takes the
                            // else branch.
                            JsonObject object = Objects.requireNonNull(response.body());
                            HomeClass.Project project = gSon.fromJson(object.toString(), HomeClass.Project.class);
                            CenterController.keepView.home.project = project;
                            AdapterHome adapter = new AdapterHome(project);
                            B.menuService.setAdapter(adapter);
                            // Must follow setAdapter, because onMenuService sizes the grid from
                            // the adapter's first item.
                            onMenuService(project);
                        } else {
                            // Non-200 codes are passed to HandleResponse with the status code and
                            // message.
                            HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                        t.printStackTrace();
                    }
                });
            } else {
                AdapterHome adapter = new AdapterHome(CenterController.keepView.home.project);
                B.menuService.setAdapter(adapter);
                onMenuService(CenterController.keepView.home.project);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the grid and installs the item click handler. The handler looks up the clicked
     * position in the same project list the adapter was built from, so positions match adapter
     * rows.
     */
    private void onMenuService(HomeClass.Project project) {
        try {
            setGridViewHeight();
            B.menuService.setOnItemClickListener((parent, v, position, id) -> {
                // Project id "1" only records the opening and leaves starting the charger screen
                // to the server reply. Id "2" records the opening and opens the ferry screen at
                // once, without waiting for the reply. Other ids do nothing.
                if ("1".equals(project.getData().get(position).projectId)) {
                    openedProject("1");
                } else if ("2".equals(project.getData().get(position).projectId)) {
                    openedProject("2");
                    startActivity(new Intent(getActivity(), FerryActivity.class));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports to the server that a project was opened, sending token and device UUID both as
     * headers and as multipart fields, along with project_id. For group "1" it is the 200 reply
     * that opens ChargerController, so a failed or rejected call leaves the user on the home
     * screen.
     */
    private void openedProject(String group) {
        try {
            HttpManager manager = new HttpManager(getActivity());
            Config config = new Config(getActivity());
            Map<String, String> headers = new HashMap<>();
            headers.put("token", config.getAccessToken());
            headers.put("uuid", Device.UUID(getActivity()));
            MultipartBody.Builder builder = HttpManager.getMultiParamNonBuilder(getActivity());
            builder.addFormDataPart("token", config.getAccessToken());
            builder.addFormDataPart("project_id", group);
            builder.addFormDataPart("uuid", Device.UUID(getActivity()));

            manager.isAuthentication().init(HttpManager.CENTERS).getService().
                    POST("opened_project", builder.build(), headers).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == 200) {
                        if (group.equals("1")) {
                            startActivity(new Intent(getActivity(), ChargerController.class));
                        }
                    } else {
                        // Non-200 replies go to HandleResponse for every group, including "2",
                        // whose screen is already open.
                        HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Failures here are only logged, with no message to the user.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caps the grid height once the adapter holds more than three entries. The first item is
     * measured with unspecified size specs (measure(0, 0)), and the grid is set to two item
     * heights plus 50 pixels, so a 180-pixel item gives 180 * 2 + 50 = 410. With three or fewer
     * entries the declared layout height is kept.
     */
    private void setGridViewHeight() {
        try {
            ListAdapter listAdapter = B.menuService.getAdapter();
            // No adapter yet means there is nothing to measure.
            if (listAdapter == null) {
                return;
            }
            View listItem = listAdapter.getView(0, null, B.menuService);
            listItem.measure(0, 0);
            if (listAdapter.getCount() > 3) {
                int totalHeightAdjust = listItem.getMeasuredHeight() * 2 + 50;
                ViewGroup.LayoutParams params = B.menuService.getLayoutParams();
                params.height = totalHeightAdjust;
                B.menuService.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the banner entries into the cache or reuses them, then builds both banner views. In
     * either case the card's height is fixed from its width.
     */
    private void getBanner() {
        try {
            if (CenterController.keepView.home.banner == null) {
                new HttpManager(getActivity()).init(HttpManager.CENTERS).getService().
                        Get("banner", HttpManager.getParamDefault(getActivity())).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == 200) {
                            try {
                                JsonObject jsonObject = Objects.requireNonNull(response.body());
                                JSONObject json = new JSONObject(jsonObject.toString());
                                // A false or missing success flag hides the whole banner section
                                // and leaves the cache null, so the next visit asks again.
                                if (json.optBoolean("success")) {
                                    // The cache list is created before the loop and filled entry
                                    // by entry, each entry keeping id, image path and url.
                                    // getString throws for a missing key, and the JSONException
                                    // catch absorbs it.
                                    CenterController.keepView.home.banner = new ArrayList<>();
                                    B.layoutBanner.setVisibility(View.VISIBLE);
                                    JSONArray jsonArray = json.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        Map<String, String> map = new HashMap<>();
                                        map.put("id", object.getString("id"));
                                        map.put("image", object.getString("image"));
                                        map.put("url", object.getString("url"));
                                        CenterController.keepView.home.banner.add(map);
                                    }
                                    // Built only after the loop, because setBannerSlider reads
                                    // from the cache rather than from this response.
                                    setBannerSlider();
                                } else {
                                    B.layoutBanner.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                        t.printStackTrace();
                    }
                });
            } else {
                B.layoutBanner.setVisibility(View.VISIBLE);
                setBannerSlider();
            }
            // The card's width is known only after layout, so its height is set from a global
            // layout listener.
            ViewTreeObserver vto = B.cardbanner.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the layout change below does not run this listener again,
                    // which makes it a one-shot.
                    B.cardbanner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) B.cardbanner.getLayoutParams();
                    // Keeps a 1440 by 700 aspect ratio: a card 1080 pixels wide gets
                    // Math.round(1080 * 700 / 1440F) = 525 pixels. The multiplication is done in
                    // int before the float division.
                    layoutParams.height = Math.round(B.cardbanner.getWidth() * 700 / 1440F);
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    B.cardbanner.setLayoutParams(layoutParams);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds two parallel banner views from the cached list: a ViewPager of PagerBanner fragments
     * with its indicator, and the SliderLayout imageView3 that shows the images. Both get one page
     * per entry in the same order, so their positions correspond. The cache must be non-null when
     * this runs.
     */
    private void setBannerSlider() {
        Fragment.PagerFragmentAdapter pageFragmentAdapter = new Fragment.PagerFragmentAdapter(getChildFragmentManager());
        List<Map<String, String>> banner = CenterController.keepView.home.banner;
        for (int i = 0; i < banner.size(); i++) {
            Map<String, String> map = banner.get(i);
            // Each pager fragment receives the entry's id, image and url as arguments.
            Fragment fragment = new PagerBanner();
            Bundle bundle = new Bundle();
            bundle.putString("id", map.get("id"));
            bundle.putString("image", map.get("image"));
            bundle.putString("url", map.get("url"));
            fragment.setArguments(bundle);
            pageFragmentAdapter.addPager(fragment);
            TextSliderView textSliderView = new TextSliderView(getContext());
            // The image URL is the API base from Config followed by the stored image path, and
            // this fragment handles the click.
            textSliderView
                    .image(Config.apiURL() + map.get("image"))
                    .setRequestOption(null)
                    .setProgressBarVisible(false)
                    .setOnSliderClickListener(this);
            // The slide's bundle carries id and url, which onSliderClick reads to choose between
            // the join-business form and opening the link.
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("id", map.get("id"));
            textSliderView.getBundle().putString("url", map.get("url"));
            B.imageView3.addSlider(textSliderView);
        }
        B.pagerBanner.setAdapter(pageFragmentAdapter);
        B.indicatorBanner.setViewPager(B.pagerBanner);
        // Two-way sync: pageCL moves the slider when the pager page changes, and this fragment's
        // onPageSelected moves the pager when the slider changes.
        B.indicatorBanner.setOnPageChangeListener(pageCL);
        B.imageView3.setPresetTransformer(SliderLayout.Transformer.ZoomOutSlide);
        B.imageView3.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        B.imageView3.stopCyclingWhenTouch(false);
        // Auto-cycle period in milliseconds, so each slide stays five seconds.
        B.imageView3.setDuration(5000);
        B.imageView3.addOnPageChangeListener(this);
        // Cycling is stopped first and restarted only when there is more than one slide.
        B.imageView3.stopAutoCycle();
        if (B.imageView3.getSliderImageCount() > 1) {
            B.imageView3.startAutoCycle();
        } else {
            // With a single slide, the ZoomOutSlide preset is replaced by a transformer whose
            // onTransform does nothing to the page.
            B.imageView3.setPagerTransformer(false, new BaseTransformer() {
                @Override
                protected void onTransform(View view, float position) {
                }
            });
        }
    }

    /**
     * Shows the cached latest booking at once, if there is one, then always asks the server for a
     * fresh one through getLastActivity, which overwrites the card and the cache. Runs from
     * onViewCreated and from every onResume after the first.
     */
    private void getLatestActivity() {
        try {
            // getActivity is null once the fragment is detached. The fonts are then skipped, but
            // the cached card and refresh still run.
            if (getActivity() != null) {
                Typeface tf = CustomFont.getTypeFace(getActivity());
                CustomFont.setFontTextView(B.itemLatestActivity.stationName, tf, 14);
                CustomFont.setFontTextView(B.itemLatestActivity.description, tf, 14);
                CustomFont.setFontTextView(B.itemLatestActivity.timeStamp, tf, 14);
            }
            if (CenterController.keepView.home.latestActivity != null) {
                B.layoutLatestActivity.setVisibility(View.VISIBLE);
                Schedule.data data = CenterController.keepView.home.latestActivity;
                Picasso.get().load(Config.apiURL() + data.picture).into(B.itemLatestActivity.picture);
                B.itemLatestActivity.stationName.setText(data.stationName);
                B.itemLatestActivity.description.setText(data.stationDesc);
                B.itemLatestActivity.timeStamp.setText(data.date);
                // The click handler captures this cached data object; getLastActivity installs a
                // new handler with fresh data when its reply arrives.
                B.itemLatestActivity.selected.setOnClickListener(v-> onClickLatestActivity(data));
            }
            getLastActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET on schedule/latest through isAuthentication against HttpManager.CENTER, unlike the
     * CENTERS used by the other calls. On success the card, its click handler and the cache are
     * replaced, and a false success flag hides the card. Non-200 replies are ignored without a
     * message.
     */
    private void getLastActivity() {
        new HttpManager(getActivity()).isAuthentication().init(HttpManager.CENTER).getService()
                .Get("schedule", "latest", HttpManager.getParamDefault(getActivity())).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JsonObject object = Objects.requireNonNull(response.body());
                        JSONObject jsonObject = new JSONObject(object.toString());
                        // Read before the success check, so a reply without a data object throws
                        // JSONException and skips both the card update and the policy check.
                        JSONObject json = jsonObject.getJSONObject("data");
                        if (jsonObject.getBoolean("success")) {
                            // The card background is reset to a light grey whenever a fresh
                            // booking is shown.
                            B.itemLatestActivity.selected.setCardBackgroundColor(Color.parseColor("#FAFAFA"));
                            Gson gSon = new Gson();
                            Schedule.data data = gSon.fromJson(jsonObject.getString("data"), Schedule.data.class);
                            CenterController.keepView.home.latestActivity = data;
                            Picasso.get().load(Config.apiURL() + data.picture).into(B.itemLatestActivity.picture);
                            B.itemLatestActivity.stationName.setText(data.stationName);
                            B.itemLatestActivity.description.setText(data.stationDesc);
                            B.itemLatestActivity.timeStamp.setText(data.date);
                            B.itemLatestActivity.selected.setOnClickListener(v-> onClickLatestActivity(data));
                            B.layoutLatestActivity.setVisibility(View.VISIBLE);
                        } else {
                            B.layoutLatestActivity.setVisibility(View.GONE);
                        }
                        // Independent of the success flag: whenever data.updated_policy is false,
                        // the UpdatePolicy screen opens on top of home.
                        if (!json.getBoolean("updated_policy")) {
                            startActivity(new Intent(getActivity(), UpdatePolicy.class));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                t.printStackTrace();
            }
        });
    }

    /**
     * Packs the booking fields into a Bundle and hands it to the charging screen that matches the
     * charger type.
     */
    private void onClickLatestActivity(Schedule.data data) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("station_name", data.stationName);
            bundle.putString("description", data.stationDesc);
            bundle.putString("parking_lot", data.parkingLot);
            bundle.putString("booking_no", data.bookingNo);
            bundle.putString("connector_id", data.connectorId);
            bundle.putString("charger_id", data.chargerId);
            bundle.putBoolean("check_in", data.checkIn);
            bundle.putBoolean("isExpired", data.isExpired);
            bundle.putBoolean("more_connector", data.isMoreConnector);
            bundle.putBoolean("isHaveCharging", data.isHaveCharging);
            // The plug value is set by the first rule that matches. A first charging on a
            // multi-connector charger of type "1" forces false; otherwise a checked-in booking
            // forces true; otherwise the server's plug value is used. For example,
            // isFirstCharging, isMoreConnector and checkIn all true with chargerTypeId "1" give
            // false.
            if (data.isFirstCharging && data.isMoreConnector && data.chargerTypeId.equals("1")) {
                bundle.putBoolean("plug", false);
            } else if (data.checkIn) {
                bundle.putBoolean("plug", true);
            } else {
                bundle.putBoolean("plug", data.plug);
            }

            // Type "2" goes to ChargingDCController with isDC true, and any other value goes to
            // ChargingController with isDC false. A null chargerTypeId throws here, and the catch
            // leaves the user on home.
            if (data.chargerTypeId.equals("2")) {
                bundle.putBoolean("isDC", true);
                ChargingDCController.newInstance(getActivity(), bundle);
            } else {
                bundle.putBoolean("isDC", false);
                ChargingController.newInstance(getActivity(), bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * #Get Promotion
     */
    private void setUpLayoutPromotion() {
        // Uses the cached promotion preview when there is one, otherwise fetches it. The list uses
        // a default LinearLayoutManager, which lays items out vertically.
        try {
            B.allPromotion.setOnClickListener(this);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity());
            B.listPromotion.setLayoutManager(horizontalLayoutManager);
            if (CenterController.keepView.home.listPromotions != null) {
                PromotionController.listPromotions listPromotions = CenterController.keepView.home.listPromotions;
                // An empty cached list hides the header and the list, so no empty section is
                // shown.
                if (listPromotions.data.size() > 0) {
                    AdapterPromotion adapter = new AdapterPromotion(listPromotions.data);
                    B.listPromotion.setAdapter(adapter);
                    B.headerPromotion.setVisibility(View.VISIBLE);
                    B.Promotion3.setVisibility(View.GONE);
                    B.indicatorPromotion.setVisibility(View.GONE);
                    B.listPromotion.setVisibility(View.VISIBLE);
                } else {
                    B.headerPromotion.setVisibility(View.GONE);
                    B.listPromotion.setVisibility(View.GONE);
                    B.Promotion3.setVisibility(View.GONE);
                }

            } else {
                getListPromotion();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the special_promotion preview, caches it, and shows or hides the header and list to
     * match. Promotion3 and indicatorPromotion stay hidden in both branches.
     */
    private void getListPromotion() {
        new HttpManager(getActivity()).init(HttpManager.CENTERS).getService().
                Get("special_promotion", "preview", HttpManager.getParamDefault(getActivity())).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    Gson gSon = new Gson();
                    JsonObject object = Objects.requireNonNull(response.body());
                    PromotionController.listPromotions listPromotions = gSon.fromJson(object.toString(), PromotionController.listPromotions.class);
                    // Cached before the size check, so an empty result is also remembered and a
                    // later visit does not request it again.
                    CenterController.keepView.home.listPromotions = listPromotions;
                    if (listPromotions.data.size() > 0) {
                        AdapterPromotion adapter = new AdapterPromotion(listPromotions.data);
                        B.listPromotion.setAdapter(adapter);
                        B.Promotion3.setVisibility(View.GONE);
                        B.indicatorPromotion.setVisibility(View.GONE);
                        B.listPromotion.setVisibility(View.VISIBLE);
                        B.headerPromotion.setVisibility(View.VISIBLE);
                    } else {
                        B.headerPromotion.setVisibility(View.GONE);
                        B.Promotion3.setVisibility(View.GONE);
                        B.listPromotion.setVisibility(View.GONE);
                        B.indicatorPromotion.setVisibility(View.GONE);
                    }
                } else {
                    HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                t.printStackTrace();
            }
        });
    }

    /**
     * #Get News
     */
    private void setUpLayoutNews() {
        // News has no cache, so this horizontal list is refetched every time the view is created.
        try {
            B.allNews.setOnClickListener(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            B.listNews.setLayoutManager(linearLayoutManager);
            getNews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET on news/preview; the parsed list goes straight into AdapterCoverNews without a size
     * check.
     */
    private void getNews() {
        try {
            new HttpManager(getActivity()).init(HttpManager.CENTERS).getService().
                    Get("news", "preview", HttpManager.getParamDefault(getActivity())).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == 200) {
                        Gson gSon = new Gson();
                        JsonObject object = Objects.requireNonNull(response.body());
                        NewsClass.listNews listNews = gSon.fromJson(object.toString(), NewsClass.listNews.class);
                        AdapterCoverNews adapter = new AdapterCoverNews(listNews.data);
                        B.listNews.setAdapter(adapter);
                    } else {
                        HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only the two see-all links registered in setUpLayoutNews and setUpLayoutPromotion.
     * Both open their list activity with action "ALL", and other view ids fall through.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.allNews:
                    Intent intent = new Intent(getActivity(), NewsController.class);
                    intent.putExtra("action", "ALL");
                    startActivity(intent);
                    break;
                case R.id.allPromotion:
                    Intent intent_ = new Intent(getActivity(), PromotionController.class);
                    intent_.putExtra("action", "ALL");
                    startActivity(intent_);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Skips the refresh on the first resume, because onViewCreated has just loaded the latest
     * activity; every later return to the screen reloads it. The slider's auto-cycle restarts
     * every time, pairing with the stop in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (isFirstLoad) {
                isFirstLoad = false;
            } else {
                getLatestActivity();
            }
            B.imageView3.startAutoCycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts cycling, then branches on the slide id: "1" opens the join-business form, and any
     * other id opens the slide's url with an ACTION_VIEW intent.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
        B.imageView3.startAutoCycle();
        try {
            String id = slider.getBundle().getString("id");
            // A null id is compared as an empty string, so it takes the url branch.
            if((id == null ? "" : id).equals("1")){
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // The form is inflated with no parent because it becomes the AlertDialog's content
                // view.
                LayoutAlertJoinBusinessBinding v = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_alert_join_business, null, false);
                builder.setView(v.getRoot());
                AlertDialog dialog = builder.create();

                v.cancel.setOnClickListener(v11 -> dialog.dismiss());

                // Fields are checked in the order name present, email present, email format, phone
                // present, then the phone check. The first failure sets an error styled with tf,
                // focuses that field and stops. A confirmation dialog appears only when every
                // check passes.
                v.confirm.setOnClickListener(v1 -> {
                    try {
                        onHideSoftKeyboard();
                        String name = v.edtName.getText().toString().trim();
                        String email = v.edtEmail.getText().toString().trim();
                        String phone = v.edtPhone.getText().toString().trim();
                        if (name.isEmpty()) {
                            v.edtName.setError(span(tf, R.string.pleaseEnterFistNameLastName));
                            v.edtName.requestFocus();
                        } else if (email.isEmpty()) {
                            v.edtEmail.setError(span(tf, R.string.pleaseEnterEmail));
                            v.edtEmail.requestFocus();
                        } else if (!Functions.isEmail(email)) {
                            v.edtEmail.setError(span(tf, R.string.enterEmailInvalid));
                            v.edtEmail.requestFocus();
                        } else if (phone.isEmpty()) {
                            v.edtPhone.setError(span(tf, R.string.pleaseEnterPhoneNumber));
                            v.edtPhone.requestFocus();
                        } else if (Functions.isVerifyMobilePhones(phone)) {
                            v.edtPhone.setError(span(tf, R.string.pleaseCheckPhoneNumber));
                            v.edtPhone.requestFocus();
                        } else {
                            new CustomizeDialog.ShowDialog(getActivity()).setType(CustomizeDialog.WARNING).setTitle(getResources().getString(R.string.joinToBePartBusiness)+" ?")
                                    .onClickListener(() -> {
                                        // The form closes only once the user confirms, so
                                        // cancelling the confirmation keeps the typed values.
                                        dialog.dismiss();
                                        Map<String, String> map = new HashMap<>();
                                        map.put("name", name);
                                        map.put("email", email);
                                        map.put("phone",phone);
                                        // Name, email and phone go as a map alongside the
                                        // multipart parameters from HttpManager.getMultiParam.
                                        Call<JsonObject> call = new HttpManager(getActivity()).init(HttpManager.CENTERS).getService().
                                                POST("join_business", HttpManager.getMultiParam(getActivity()), map);
                                        // The progress dialog is shown before the call and closed
                                        // in both onResponse and onFailure.
                                        Http http = new Http().onShowDialog(getContext());
                                        http.showDialog();
                                        call.enqueue(new Callback<JsonObject>() {
                                            @Override
                                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                                http.closeDialog();
                                                if (response.code() == 200) {
                                                    try {
                                                        JsonObject object = Objects.requireNonNull(response.body());
                                                        JSONObject jsonObject = new JSONObject(object.toString());
                                                        // The success dialog shows the server's message
                                                        // field; a reply without one throws JSONException
                                                        // and shows nothing.
                                                        HandleResponse.onResponseMessageSuccess(getActivity(), getResources().getString(R.string.success), jsonObject.getString("message"));
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                } else {
                                                    HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                                new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                                                t.printStackTrace();
                                                http.closeDialog();
                                            }
                                        });

                                    }).show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });

                dialog.show();
            }else{
                // A null url makes Uri.parse throw, and the outer catch logs it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(slider.getBundle().getString("url"))));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Slider-to-pager half of the sync set up in setBannerSlider.
     */
    @Override
    public void onPageSelected(int position) {
        B.pagerBanner.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Pager-to-slider half of the sync: registered on indicatorBanner, it moves imageView3 to the
     * page reached in pagerBanner.
     */
    private final ViewPager.OnPageChangeListener pageCL = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            B.imageView3.setCurrentPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };



    /**
     * Stops both auto-cycling sliders before the fragment stops; onResume restarts only
     * imageView3.
     */
    @Override
    public void onStop() {
        try {
            B.imageView3.stopAutoCycle();
            B.Promotion3.stopAutoCycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }
}
