package standin;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches the app from its launcher under Robolectric, with the stand-in backend up,
 * and prints each activity that comes up and the texts it shows. Run with
 * {@code mvn -q test -Dtest=AppStart}; {@code -Dstart.token=<token>} starts with a stored access
 * token, {@code -Dstart.link=<uri>} with a deep link, {@code -Dstart.seconds=<n>} runs longer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Host host = new Host().printTo(System.out);
        try {
            String token = System.getProperty("start.token");
            if (token != null) {
                new evcl.energyabsolute.co.th.evcl.center.config.Config(host.context()).setConfig("access_token", token);
            }
            String link = System.getProperty("start.link");
            host.launchMain(link == null ? null : Uri.parse(link));
            long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 8);
            List<String> printed = new ArrayList<>();
            while (System.currentTimeMillis() < end) {
                host.run(1000);
                if (!host.texts().equals(printed)) {
                    printed = host.texts();
                    host.printTexts();
                }
            }
        } finally {
            host.stop();
        }
    }
}
