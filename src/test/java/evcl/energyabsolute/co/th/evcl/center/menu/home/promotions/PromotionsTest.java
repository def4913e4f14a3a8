/*
 * Checks promotions for a guest: Home's preview list, the full list, and a detail screen whose
 * button acts differently for each promotion. tap clicks a row's selected view once the row is
 * bound, detailOf waits until the current activity is a PromotionController carrying the expected
 * id, and lastOpened reads the newest intent Host recorded as leaving the app. The full list and
 * the detail are both PromotionController screens, told apart only by the id extra.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.home.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.preview.PreviewApp;
import standin.Host;

/** Promotions, from Home's preview or the list of all, and the detail's button. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    private void startAsGuest() {
        host.launchMain(null);
        host.waitForActivity(PreviewApp.class, 10000);
        host.click(R.id.skip);
        assertNotNull(host.waitForActivity(CenterController.class, 5000));
        // Waits for bound rows, not just an adapter, because the tests read rows from the preview
        // right away.
        assertTrue(host.waitFor(() -> {
            RecyclerView preview = host.view(R.id.listPromotion);
            return preview != null && preview.getAdapter() != null && preview.getChildCount() > 0;
        }, 5000));
    }

    /** Taps the promotion at the position of the list with the id. */
    private void tap(int list, int position) {
        RecyclerView promotions = host.view(list);
        // getChildCount counts only the rows laid out, so the position must be among the rows on
        // screen for its view holder to exist.
        assertTrue(host.waitFor(() -> promotions.getAdapter() != null && promotions.getChildCount() > position, 3000));
        promotions.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.selected).performClick();
        host.run(300);
    }

    private Activity detailOf(String id) {
        // The full list is also a PromotionController, so the type alone doesn't show that the
        // detail has opened; the id extra must match as well.
        assertTrue(host.waitFor(() -> host.current() instanceof PromotionController
                && id.equals(host.current().getIntent().getStringExtra("id")), 3000));
        return host.current();
    }

    private Intent lastOpened() {
        return host.external().get(host.external().size() - 1);
    }

    @Test
    public void allPromotionsListLeadsToADetailWhoseButtonOpensThePartnerApp() {
        startAsGuest();
        RecyclerView preview = host.view(R.id.listPromotion);
        // Home's preview holds two promotions, while the full list holds three.
        assertEquals(2, preview.getAdapter().getItemCount());
        host.click(R.id.allPromotion);
        assertNotNull(host.waitForActivity(PromotionController.class, 3000));
        // The full list of promotions uses the listSchedule view id.
        RecyclerView all = host.view(R.id.listSchedule);
        assertTrue(host.waitFor(() -> all.getAdapter() != null, 3000));
        assertEquals(3, all.getAdapter().getItemCount());

        tap(R.id.listSchedule, 1);
        detailOf("52");
        assertTrue(host.waitFor(() -> host.shows("Free drink with a full charge"), 3000));
        assertTrue(host.shows("Partner app"));
        // The partner app is not installed, so its store page opens.
        host.click("Open the app");
        assertEquals(Intent.ACTION_VIEW, lastOpened().getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.partnerapp", lastOpened().getDataString());
    }

    @Test
    public void detailButtonActsByTheActionType() {
        startAsGuest();
        tap(R.id.listPromotion, 0);
        Activity first = detailOf("51");
        assertTrue(host.waitFor(() -> host.shows("Double points weekend"), 3000));
        View button = host.view(R.id.button);
        // Promotion 51 has no action, so its button is either absent from the layout or not
        // visible.
        assertTrue(button == null || button.getVisibility() != View.VISIBLE);
        // Finishing the detail returns to Home before the full list is opened from there.
        first.finish();
        host.run(200);

        host.click(R.id.allPromotion);
        tap(R.id.listSchedule, 2);
        detailOf("53");
        assertTrue(host.waitFor(() -> host.shows("Read more"), 3000));
        // Counting the intents before the click proves that Read more sends exactly one, a web
        // page rather than a store page.
        int before = host.external().size();
        host.click("Read more");
        assertEquals(before + 1, host.external().size());
        assertEquals(Intent.ACTION_VIEW, lastOpened().getAction());
        assertEquals("https://www.example.com/promotions/53", lastOpened().getDataString());
        assertFalse(lastOpened().getDataString().contains("play.google.com"));
    }
}
