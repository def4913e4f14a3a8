/*
 * Shows the account tab: a header that is either a login button or the signed-in user's name,
 * phone, email and picture, above a menu list whose rows depend on whether an access token is
 * stored in Config. onCreateView picks the header through onCheckAuthentication, onViewCreated
 * builds the menu and sets isFirstLoad, and onResume then refreshes the header on each return,
 * refetching the profile from the server only after the profile screen was opened. Logging out
 * asks for confirmation in a dialog and posts to the server. On a 200 reply it blanks the stored
 * token, username and picture before restarting the center screen. Every logged-in check in this
 * class is a non-empty access token.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.LocaleManager;
import evcl.energyabsolute.co.th.evcl.center.controller.AllowPDPA;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.center.loginRegister.Login;
import evcl.energyabsolute.co.th.evcl.center.menu.account.deleteAccount.DeleteAccountController;
import evcl.energyabsolute.co.th.evcl.center.menu.account.partner.PartnerController;
import evcl.energyabsolute.co.th.evcl.center.menu.account.profile.ClassAccount;
import evcl.energyabsolute.co.th.evcl.center.menu.account.profile.ProfileManagement;
import evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportController;
import evcl.energyabsolute.co.th.evcl.center.menu.account.settings.SettingsController;
import evcl.energyabsolute.co.th.evcl.center.menu.account.settings.SettingsFMController;
import evcl.energyabsolute.co.th.evcl.databinding.AccountBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Account extends Fragment{

    /**
     * Settings store read for the token, username, picture path and language; built in onCreate
     * and again in onCreateView.
     */
    private Config config;
    /**
     * Static flag that onResume reads and clears; when it is true on a resume, the locale is
     * reapplied and the menu rebuilt so the labels pick up the change.
     */
    public static boolean isChangeFont = false;
    private AccountBinding B;
    /**
     * isFirstLoad guards onResume so it only refreshes once onViewCreated has run;
     * isClickMenuProfile records that the profile screen was opened, so the next resume refetches
     * the profile instead of using stored values.
     */
    private boolean isFirstLoad = false, isClickMenuProfile = false;
    /**
     * Kept so onResume can replay onCreate with the same bundle after a font change.
     */
    private Bundle saveis = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = new Config(getActivity());
        // The locale is applied before any view is inflated, so resources read later resolve in
        // the stored language.
        LocaleManager.setLocale(requireContext(), config.getLanguage());
        saveis = savedInstanceState;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        B = DataBindingUtil.inflate(inflater, R.layout.account,container,false);

        try {
            config = new Config(getActivity());
            // Header visibility is chosen before the root is returned; an exception is only
            // printed, which leaves the layout's default visibility.
            onCheckAuthentication();
        }catch (Exception  e){
            e.printStackTrace();
        }

        return B.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onCreateMenu();
        // Set after the menu is built and, by lifecycle order, before the first onResume, so the
        // refresh in onResume runs on the first display as well as on later returns.
        isFirstLoad = true;
    }

    @SuppressLint("SetTextI18n")
    private void onCreateMenu(){
        try {
            // Logged out, the list has 5 rows: partnership, contact and feedback, settings, terms,
            // privacy. With a token it has 10 rows, in this order: profile, report, partnership,
            // contact, settings, privacy settings, terms, privacy, logout, delete account.
            ArrayList<ClassAccount.Menu> mList = new ArrayList<>();

            // Entries appear in list order. Profile, report, privacy settings, logout and delete
            // account are added only with a non-empty access token. Each key string must match a
            // case in the click switch below, or tapping that row does nothing.
            if(!config.getAccessToken().isEmpty()){
                mList.add(menu(R.drawable.ic_account,getResources().getString(R.string.myProfile), "MY_PROFILE"));
                mList.add(menu(R.drawable.ic_report,getResources().getString(R.string.report), "REPORT"));
            }

            mList.add(menu(R.drawable.ic_partnership,getResources().getString(R.string.partnership), "PARTNERSHIP"));
            // The label joins two strings with an ampersand, while the key stays CONTACT.
            mList.add(menu(R.drawable.ic_contact,getResources().getString(R.string.contact)+" & " + getResources().getString(R.string.feedback),"CONTACT"));
            mList.add(menu(R.drawable.ic_settings,getResources().getString(R.string.settings),"SETTINGS"));
            if(!config.getAccessToken().isEmpty()){
                mList.add(menu(R.drawable.ic_baseline_error_outline_24,getResources().getString(R.string.privacy_settings),"SETTING_PRIVACY"));
            }
            mList.add(menu(R.drawable.ic_baseline_error_outline_24,getResources().getString(R.string.termsOfServices),"TERMS"));
            mList.add(menu(R.drawable.ic_baseline_error_outline_24,getResources().getString(R.string.privacy),"PRIVACY"));
            if(!config.getAccessToken().isEmpty()){
                mList.add(menu(R.drawable.ic_logout,getResources().getString(R.string.logout),"LOGOUT"));
                mList.add(menu(R.drawable.ic_baseline_delete_outline_24,getResources().getString(R.string.delacc),"DELETE_ACCOUNT"));
            }

            // A new adapter and layout manager replace the old ones on each call, so a rebuild
            // from onResume reflects the current token state.
            RecyclerView.LayoutManager LayoutManager = new LinearLayoutManager(getActivity());
            AdapterMenuAccount AdapterMenuAccount = new AdapterMenuAccount(mList);
            B.listMenu.setLayoutManager(LayoutManager);
            B.listMenu.setAdapter(AdapterMenuAccount);
            // The listener is attached after setAdapter, but the adapter checks for it only at tap
            // time, so no clicks are lost; a key that matches no case does nothing.
            AdapterMenuAccount.onItemItemClickListener(key->{
                switch (key){
                    case "MY_PROFILE":{
                        if(getActivity() != null) {
                            // Set before the profile screen starts, so the following onResume
                            // calls onLogin and shows the edited data.
                            isClickMenuProfile = true;
                            ProfileManagement.start(getActivity());
                        }
                        break;
                    }
                    case "REPORT":{
                        if(getActivity() != null)ReportController.newInstance(getActivity());
                        break;
                    }
                    case "PARTNERSHIP":{
                        if(getActivity() != null)PartnerController.newInstance(getActivity());
                        break;
                    }
                    case "SETTINGS":{
                        if(getActivity() != null)SettingsController.newInstance(getActivity());
                        break;
                    }
                    case "TERMS":{
                        if(getActivity() != null)TermsAndPrivacyActivity.newInstance(getActivity(),TermsAndPrivacyActivity.TERMS);
                        break;
                    }
                    case "PRIVACY":{
                        if(getActivity() != null)TermsAndPrivacyActivity.newInstance(getActivity(),TermsAndPrivacyActivity.PRIVACY);
                        break;
                    }
                    case "LOGOUT":{
                        // Logout does not act at once; it goes through the confirmation dialog in
                        // onLogout.
                        onLogout();
                        break;
                    }
                    case "DELETE_ACCOUNT":{
                        if(getActivity() != null)DeleteAccountController.newInstance(getActivity());
                        break;
                    }
                    case "CONTACT":{
                        // Opens SettingsFMController with its CONTACT page constant.
                        SettingsFMController.newInstance(getActivity(),SettingsFMController.CONTACT);
                        break;
                    }
                    case "SETTING_PRIVACY":{
                        // AllowPDPA is started in its PROFILE mode.
                        if(getActivity() != null)AllowPDPA.start(getActivity(), AllowPDPA.PROFILE);
                        break;
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds one menu row from a drawable resource id, a localized label and the key the click
     * switch dispatches on; the adapter hides the image when the icon is 0.
     */
    private ClassAccount.Menu menu(int icon,String name,String key){

        ClassAccount.Menu menu = new ClassAccount.Menu();
        menu.setIcon(icon);
        menu.setName(name);
        menu.setKey(key);
        return menu;
    }

    private void onLogout(){
        try {
            // The request is built inside the dialog's click callback, so nothing is sent until
            // that callback fires.
            new CustomizeDialog
                    .ShowDialog(getActivity())
                    .setType(CustomizeDialog.WARNING)
                    .setTitle(getResources().getString(R.string.logout))
                    .setContent(getResources().getString(R.string.doYoWantToLogout))
                    .onClickListener(()->{

                        Map<String,String> body = new HashMap<>();
                        // Authenticated POST to user/logout with HttpManager.getMultiParam
                        // parameters and an empty body map; the call is only created here and runs
                        // on enqueue.
                        Call<JsonObject> res = new HttpManager(getActivity()).isAuthentication().init(HttpManager.CENTERS).getService().POST("user","logout",HttpManager.getMultiParam(getActivity()),body);

                        // The progress dialog is shown before enqueueing and is closed in both the
                        // response and the failure callback.
                        final Http http = new Http().onShowDialog(getContext());
                        http.showDialog();
                        res.enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                http.closeDialog();
                                // Only a 200 clears the session; any other code leaves the stored
                                // token in place, so the user stays logged in.
                                if (response.code() == 200) {
                                    // Blanking the token makes every later isEmpty check treat the
                                    // user as logged out; username and picture are cleared so the
                                    // header cannot show stale values.
                                    config.setConfig("access_token", "");
                                    config.setConfig("username", "");
                                    config.setConfig("picture_profile", "");

                                    if (getActivity() != null) {
                                        // The hosting activity is finished and the center screen
                                        // started fresh, so this fragment and its menu are rebuilt
                                        // in the logged-out state rather than patched in place.
                                        getActivity().finish();
                                        CenterController.start(getActivity());
                                    }

                                }else {
                                    // Non-200 replies go to HandleResponse with the status code
                                    // and message.
                                    HandleResponse.onResponseHttp(getActivity(),response.code(),response.message());
                                }
                            }
                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                // A transport failure, with no reply at all, shows a fixed warning
                                // and leaves the session untouched.
                                new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                                t.printStackTrace();
                                http.closeDialog();
                            }
                        });
                    })
                    .show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onCheckAuthentication(){
        try {

            // The choice rests only on the stored token; the server is not asked whether the token
            // is still valid.
            if(config.getAccessToken().isEmpty()){
                onNotLogin();
            }else {
                onLogin();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void onLogin(){
        try {
            // The signed-in layout shows at once; its text and picture fill in when the profile
            // reply arrives.
            B.btnLogin.setVisibility(View.GONE);
            B.layoutSignIn.setVisibility(View.VISIBLE);

            // Authenticated GET of user/short_profile with default params; it runs asynchronously
            // and writes to the binding from the callback.
            new HttpManager(getActivity()).isAuthentication().init(HttpManager.CENTERS).getService().Get("user","short_profile",HttpManager.getParamDefault(getActivity())).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if(response.code() == 200){
                        try {

                            // The Gson body is serialized and reparsed with org.json; the data
                            // field is read as a string and parsed again into the profile object.
                            String json = Objects.requireNonNull(response.body()).toString();
                            JSONObject object = new JSONObject(json);
                            JSONObject info = new JSONObject(object.getString("data"));
                            // The fields name, phone, email and picture_profile are all required:
                            // a missing one throws JSONException, which leaves that field and all
                            // later ones unset and is only printed.
                            B.username.setText(info.getString("name"));
                            B.phone.setText(info.getString("phone"));
                            B.email.setText(info.getString("email"));
                            // The picture URL is Config.apiURL() plus the returned relative path;
                            // memory and network caching are both off so that a new picture
                            // uploaded to the same path is shown.
                            Picasso.get()
                                    .load(Config.apiURL()+info.getString("picture_profile"))
                                    .noFade()
                                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                                    .into(B.profileImage);

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }else {
                        HandleResponse.onResponseHttp(getActivity(),response.code(),response.message());
                    }
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // On a transport failure the same fixed warning as in logout is shown, and the
                    // header keeps whatever it showed before.
                    new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                    t.printStackTrace();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onNotLogin(){
        try {
            B.layoutSignIn.setVisibility(View.GONE);
            B.btnLogin.setVisibility(View.VISIBLE);

            // The click listener is installed only while an activity is attached; it opens Login.
            if(getActivity() != null)B.btnLogin.setOnClickListener(event-> Login.newInstance(getActivity()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            if(isFirstLoad) {
                if(config != null) {
                    if (!config.getAccessToken().isEmpty()) {

                        // After a visit to the profile screen, the flag is cleared and the full
                        // profile refetched so edits to name, phone or email appear.
                        if(isClickMenuProfile){
                            isClickMenuProfile = false;
                            onLogin();
                        }else {

                            // Other resumes use the stored username and picture path without a
                            // network call, and phone and email are not updated here; Glide skips
                            // its disk and memory caches for the same reason as the Picasso load
                            // in onLogin.
                            B.username.setText(config.getUsername());
                            String path = Config.apiURL()+config.getPictureProfile();

                            if(getActivity() != null)Glide.with(getActivity()).load(path)
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(B.profileImage);

                        }
                    }else {
                        // With no token, the header switches to the login button and the menu is
                        // rebuilt without the five token-only rows.
                        onNotLogin();
                        onCreateMenu();
                    }

                    // Re-apply the locale and rebuild the menu after a font change
                    if(isChangeFont){
                        // Cleared first so the block runs once per change; replaying onCreate with
                        // the kept bundle recreates Config before the menu rebuild reads the new
                        // strings.
                        isChangeFont = false;
                        onCreate(saveis);
                        onCreateMenu();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
