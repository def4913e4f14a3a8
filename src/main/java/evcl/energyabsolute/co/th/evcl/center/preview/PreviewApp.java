/*
 * Runs the intro preview screen: it fetches a list of media items from the "preview" endpoint,
 * turns each into a PreviewController page in a ViewPager, and offers buttons to log in or to skip
 * to the main screen. listFragmet holds the same fragments in the same order as the adapter's
 * pages, so a selected page index maps straight to its fragment for rendering. onCreate must set
 * the binding before it calls onLoadPreview and onEventClick, because both use it. A back press
 * leaves the app through ExitApplication instead of closing only this screen.
 */
package evcl.energyabsolute.co.th.evcl.center.preview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.customClass.ExitApplication;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.loginRegister.Login;
import evcl.energyabsolute.co.th.evcl.databinding.PreviewAppBinding;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviewApp extends AppCompatActivity {
    private final Activity activity = this;
    private PreviewAppBinding B;
    private List<Fragment> listFragmet;
    /**
     * Launches this screen from any context; if no activity can be found, the error is only
     * printed.
     */
    public static void start(Context activity){
        try{
            Intent i = new Intent(activity,PreviewApp.class);
            activity.startActivity(i);
        }catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        B = DataBindingUtil.setContentView(activity, R.layout.preview_app);
        try {
            // The list is created before the request is sent, because the asynchronous response
            // fills it later.
            listFragmet = new ArrayList<>();
            this.onLoadPreview();
            this.onEventClick();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onLoadPreview() {
        try {
            new HttpManager(activity).init(HttpManager.CENTERS).getService().Get("preview", HttpManager.getParamDefault(activity)).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Any status other than 200 leaves the pager empty; the buttons still work.
                    if(response.code() == 200){
                        PreviewClass previewList = new Gson().fromJson(response.body(), PreviewClass.class);
                        PagerFragmentAdapter adapter =new PagerFragmentAdapter(getSupportFragmentManager());
                        // Each data item becomes one page. For a body with three items, pages 0, 1
                        // and 2 get a Parceler-wrapped "data" and a "pageIndex" of 0, 1 and 2. A
                        // body without items gives zero pages, so nothing is attached to the
                        // pager.
                        for (int i = 0; i < previewList.getData().size() ; i++) {
                            Fragment f = new PreviewController();
                            Bundle b = new Bundle();
                            b.putParcelable("data", Parcels.wrap(previewList.getData().get(i)));
                            b.putInt("pageIndex",i);
                            f.setArguments(b);
                            listFragmet.add(f);
                            adapter.addPager(f);
                        }
                        if(adapter.getCount() > 0){
                            B.pager.setAdapter(adapter);
                            // The dot indicator is linked only when there is more than one page.
                            if(adapter.getCount() > 1){
                                B.indicator.setViewPager(B.pager);
                            }
                            // The listener is added after the adapter is set. Page 0 draws its own
                            // media in PreviewController.onCreateView, and each later selection
                            // calls render on that page's fragment, which replaces its media with
                            // a fresh one.
                            B.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int i, float v, int i1) {

                                }

                                @Override
                                public void onPageSelected(int i) {
                                    try {
                                        PreviewController f = (PreviewController) listFragmet.get(i);
                                        f.render(f.getArguments());
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int i) {

                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onEventClick() {
        try {
            // Start opens the login flow and skip goes straight to the main controller. Neither
            // listener finishes this activity here.
            B.start.setOnClickListener(view -> Login.newInstance(activity));
            B.skip.setOnClickListener(view -> CenterController.start(activity));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            ExitApplication.exitApplication(activity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
