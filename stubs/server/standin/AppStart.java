package standin;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches the app from its launcher under Robolectric, with the stand-in backend up,
 * and prints each activity that comes up, the texts it shows and the markers of its map. The
 * device has a GPS fix ({@code -Dstart.location=<lat>,<lon>}, by default near the seed stations
 * and piers) and its user allows what the app asks leave for. Run with
 * {@code mvn -q test -Dtest=AppStart}; {@code -Dstart.token=<token>} starts with a stored access
 * token, {@code -Dstart.link=<uri>} with a deep link, {@code -Dstart.seconds=<n>} runs longer, and
 * {@code -Dstart.taps=<tap>;<tap>...} taps in turn, each once it can (see Host.tap).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Host host = new Host().printTo(System.out).allowPermissions();
        try {
            String[] location = System.getProperty("start.location", "13.7300,100.5200").split(",");
            host.locate(Double.parseDouble(location[0].trim()), Double.parseDouble(location[1].trim()));
            List<String> taps = new ArrayList<>();
            for (String tap : System.getProperty("start.taps", "").split(";")) {
                if (!tap.trim().isEmpty()) {
                    taps.add(tap.trim());
                }
            }
            String token = System.getProperty("start.token");
            if (token != null) {
                new evcl.energyabsolute.co.th.evcl.center.config.Config(host.context()).setConfig("access_token", token);
            }
            String link = System.getProperty("start.link");
            host.launchMain(link == null ? null : Uri.parse(link));
            long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 8);
            List<String> printed = new ArrayList<>();
            List<String> markers = new ArrayList<>();
            while (System.currentTimeMillis() < end) {
                host.run(1000);
                if (!host.texts().equals(printed)) {
                    printed = host.texts();
                    host.printTexts();
                }
                PlayServicesMap.Engine map = PlayServicesMap.last();
                if (map != null && !map.markers().equals(markers)) {
                    markers = map.markers();
                    if (markers.isEmpty()) {
                        System.out.println("   [marker] none");
                    }
                    for (String marker : markers) {
                        System.out.println("   [marker] " + marker);
                    }
                }
                if (!taps.isEmpty()) {
                    try {
                        host.tap(taps.get(0));
                        System.out.println("-- tap " + taps.remove(0));
                    } catch (AssertionError e) {
                        // Not on screen yet: tried again after the next second.
                    }
                }
            }
        } finally {
            host.stop();
        }
    }
}
