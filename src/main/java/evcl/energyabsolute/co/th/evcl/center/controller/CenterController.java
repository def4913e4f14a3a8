/*
 * Hosts the main screen, where a bottom navigation bar switches between five tab fragments sharing
 * one container. Tab fragments are added once under the tags "1" to "5" and afterwards detached
 * and re-attached rather than recreated. A badge on the third navigation item shows a count
 * fetched from the schedule total endpoint. The count is refreshed on create, on every tab
 * selection and when the schedule fragment reports an update. The schedule and notification
 * fragments can send the user back to the home tab through the callback interfaces.
 */
package evcl.energyabsolute.co.th.evcl.center.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.customClass.ExitApplication;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.menu.account.Account;
import evcl.energyabsolute.co.th.evcl.center.menu.home.HomeClass;
import evcl.energyabsolute.co.th.evcl.center.menu.home.promotions.PromotionController;
import evcl.energyabsolute.co.th.evcl.center.menu.notification.Notification;
import evcl.energyabsolute.co.th.evcl.center.menu.schedule.Schedule;
import evcl.energyabsolute.co.th.evcl.center.wallet.WalletController;
import evcl.energyabsolute.co.th.evcl.databinding.CenterControllerBinding;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CenterController extends AppCompatActivity implements Schedule.onUpdateSchedule, Schedule.onScheduleToMain, Notification.onNotificationToMain {
    private CenterControllerBinding B;
    /**
     * Static holder for home-tab data, replaced by an empty one on every create.
     */
    public static KeepView keepView;
    private FrameLayout layoutBadge;
    private TextView textBadge;
    private  final Activity activity = this;
    /**
     * Read from the FROMERROR extra; when true the schedule tab is shown first instead of home.
     */
    private boolean fromError = false;
    public static void start(Context context) {
        Intent starter = new Intent(context, CenterController.class);
        context.startActivity(starter);
    }
    /**
     * Opens the main screen on the schedule tab by setting FROMERROR; the int argument does not go
     * into the intent.
     */
    public static void start(Context context, int next) {
        Intent starter = new Intent(context, CenterController.class);
        starter.putExtra("FROMERROR",true);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            B = DataBindingUtil.setContentView(activity, R.layout.center_controller);
            keepView = new KeepView();
            fromError = getIntent().getBooleanExtra("FROMERROR",false);
            onBottomNavigationView();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
    private void onBottomNavigationView() {
        try {
            if(fromError) {
                // The listener is attached only below, so this selection marks the schedule item
                // without firing it; the fragment is shown by the call above.
                TransactionFragment(new Schedule(), "3");
                B.bottomNavigation.setSelectedItemId(R.id.schedule);
            } else {
                TransactionFragment(new evcl.energyabsolute.co.th.evcl.center.menu.home.Home(), "1");
            }
            // Every selection refreshes the badge count before switching fragments. Returning true
            // keeps the tapped item selected, even for an id not in the switch, which leaves the
            // current fragment shown.
            B.bottomNavigation.setOnNavigationItemSelectedListener(item -> {
                item.setChecked(true);
                onTotalSchedule();
                switch (item.getItemId()) {
                    case R.id.homePage:
                        TransactionFragment(new evcl.energyabsolute.co.th.evcl.center.menu.home.Home(), "1");
                        break;
                    case R.id.notification:
                        TransactionFragment(new Notification(), "2");
                        break;
                    case R.id.schedule:
                        TransactionFragment(new Schedule(), "3");
                        break;
                    case R.id.wallet:
                        TransactionFragment(new WalletController(), "4");
                        break;
                    case R.id.account:
                        TransactionFragment(new Account(), "5");
                        break;
                }
                return true;
            });
            // The bar's first child is its menu view, and the badge goes into the third item view.
            // With attach set to true, inflate returns that item view, so the lookups below search
            // within it.
            BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) B.bottomNavigation.getChildAt(0);
            BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(2);
            View badge = LayoutInflater.from(this).inflate(R.layout.badge_notification, itemView, true);
            layoutBadge = badge.findViewById(R.id.badge);
            textBadge = badge.findViewById(R.id.notifications_badge);
            // Hidden until onTotalSchedule reports a non-zero count.
            layoutBadge.setVisibility(View.GONE);
            onTotalSchedule();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Detaches the current primary fragment, then re-attaches the fragment already under tag or
     * adds the given one. When the tag exists the new instance is dropped. Example: Home, then
     * Notification, then Home re-attaches the tag "1" fragment. Marking the shown fragment primary
     * tells the next call what to detach. commitAllowingStateLoss avoids an exception after state
     * is saved.
     */
    private void TransactionFragment(Fragment fragment,String tag) {
        androidx.fragment.app.Fragment fragment1 = fragment;
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            androidx.fragment.app.Fragment fragment2 = fragmentManager.getPrimaryNavigationFragment();
            if (fragment2!=null) transaction.detach(fragment2);
            androidx.fragment.app.Fragment isAdd = fragmentManager.findFragmentByTag(tag);
            if(isAdd == null) {
                transaction.add(B.container.getId(), fragment, tag);
            } else {
                transaction.attach(isAdd);
                fragment1 = isAdd;
            }
            transaction.setPrimaryNavigationFragment(fragment1);
            transaction.setReorderingAllowed(true);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Skipped when no access token is stored. Only a 200 reply is read, and its message is the
     * count. The badge shows only for a non-empty message other than "0" with success true.
     * Example: "3" with success true shows "3", while "0" hides it. Failures and other codes leave
     * the badge unchanged.
     */
    private void onTotalSchedule() {
        try {
            Config config = new Config(activity);
            if (!config.getAccessToken().isEmpty()) {
                HttpManager httpManager = new HttpManager(CenterController.this);
                httpManager.isAuthentication().init(HttpManager.CENTER)
                        .getService()
                        .Get("schedule", "total", HttpManager.getParamDefault(CenterController.this))
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if (response.code() == 200) {
                                    try {
                                        JsonObject bodyResponse = response.body();
                                        Objects.requireNonNull(bodyResponse);
                                        JSONObject object = new JSONObject(bodyResponse.toString());
                                        String message = object.getString("message");
                                        if (!message.isEmpty() && !message.equals("0") && object.getBoolean("success")) {
                                            layoutBadge.setVisibility(View.VISIBLE);
                                            textBadge.setText(message);
                                        } else {
                                            layoutBadge.setVisibility(View.GONE);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                t.printStackTrace();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        // Back goes to ExitApplication instead of the default finish.
        try {
            ExitApplication.exitApplication(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onUpdate() {
        try {
            // Called by the schedule fragment after a change, so the badge count follows it.
            onTotalSchedule();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onScheduleBackToMain() {
        try {
            // Selecting the item fires the navigation listener, which shows the home fragment and
            // refreshes the badge.
            B.bottomNavigation.setSelectedItemId(R.id.homePage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onNotificationBackToMain() {
        try {
            B.bottomNavigation.setSelectedItemId(R.id.homePage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Home-tab data holder; each field stays null until something assigns it.
     */
    public static class KeepView {
        public Home home = new Home();
        public static class Home {
            public HomeClass.Project project;
            public List<Map<String, String>> banner;
            public Schedule.data latestActivity;
            public PromotionController.listPromotions listPromotions;
        }
    }
}
