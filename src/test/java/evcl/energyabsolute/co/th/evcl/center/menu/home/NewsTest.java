/*
 * Checks reading news as a guest who skips the preview: Home shows a preview of some articles, the
 * all-news list leads to an article, and the article's link leaves the app as a view intent that
 * Host records. The article screen is found through host.current(), since it is a different
 * activity from the list, and its intent carries the article id.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.preview.PreviewApp;
import standin.Host;

/** Reading the news, from Home's preview or from the list of all. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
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
        // Waiting for a seeded article title ensures that Home's news preview has loaded before
        // any test acts.
        assertTrue(host.waitFor(() -> host.shows("New fast chargers on the east coast"), 5000));
    }

    @Test
    public void allNewsListLeadsToAnArticleAndItsLink() {
        startAsGuest();
        host.click(R.id.allNews);
        NewsController list = host.waitForActivity(NewsController.class, 3000);
        assertNotNull(list);
        assertTrue(host.waitFor(() -> host.shows("Charging at night costs less") && host.shows("02 May 2024"), 3000));

        host.click("Charging at night costs less");
        // Requiring an activity other than the list ensures the body text comes from the article
        // screen, not the list.
        assertTrue(host.waitFor(() -> host.current() != list && host.shows("Off-peak rates now start at 22:00"), 3000));
        // The article id comes as a string extra, and the same id ends the link that opens next.
        assertEquals("32", host.current().getIntent().getStringExtra("id"));
        assertTrue(host.shows("News desk"));

        host.click(R.id.link);
        Intent opened = host.external().get(host.external().size() - 1);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/news/32", opened.getDataString());
    }

    @Test
    public void homePreviewCardOpensTheArticle() {
        startAsGuest();
        // This seeded article does not appear on Home, so the preview holds only some of the news.
        assertTrue(!host.shows("Wallet top-up by QR"));
        host.click("New fast chargers on the east coast");
        // A preview card also opens NewsController, which goes straight to the article body.
        assertNotNull(host.waitForActivity(NewsController.class, 3000));
        assertTrue(host.waitFor(() -> host.shows("Six new DC fast chargers are open"), 3000));
    }
}
