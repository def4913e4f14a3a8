/*
 * Holds device and app details read when the class loads, plus a per-install identifier kept in
 * the same preferences file as Config.
 */
package evcl.energyabsolute.co.th.evcl.center.config;

import android.content.Context;
import android.os.Build;

import java.util.UUID;

public class Device {
    public static String DEVICE_VERSION = Build.VERSION.RELEASE;
    public static String DEVICE_MODEL = Build.MODEL;
    public static String DEVICE_NAME = Build.MANUFACTURER;
    public static String DEVICE_OS = "Android";
    public static String VERSION_APP = "2.9.0";
    private static final String deviceUUID = "device_uuid";

    /**
     * The identifier is built once from a random UUID, the current milliseconds and a second
     * random UUID joined by hyphens, then stored; later calls return the stored string.
     */
    public static String UUID(Context context) {
        Config config = new Config(context);
        String out_uuid = config.getConfigString(deviceUUID);
        if(out_uuid.isEmpty()) {
            out_uuid = generateUUID() + "-" + System.currentTimeMillis() + "-" + generateUUID();
            config.setConfig(deviceUUID, out_uuid);
        }
        return out_uuid;
    }

    private static String generateUUID() {
        return UUID.randomUUID().toString();
    }
}
