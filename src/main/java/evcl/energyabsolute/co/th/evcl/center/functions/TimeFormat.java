/*
 * Converts date and time strings between the app's formats, and converts between millisecond
 * counts and clock-style strings. Each method makes its own SimpleDateFormat in the default locale
 * and time zone. On bad input they return a fallback rather than throw: the current time, the
 * input unchanged, or 0.
 */
package evcl.energyabsolute.co.th.evcl.center.functions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TimeFormat {

    /*------change format yyyyMMddhhmmss To yyyy-MM-dd HH:mm:ss------*/
    public static String format2C2P(String _datetime) {
        try {
            SimpleDateFormat originalFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            // Exactly 12 characters are read as ddMMyyHHmmss, anything else as yyyyMMddHHmmss.
            // Unparseable input returns the current time instead of failing.
            if (_datetime.length() == 12)
                originalFormat = new SimpleDateFormat("ddMMyyHHmmss");
            SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // For example "20240115093000" would parse as yyyyMMddHHmmss and come out as
            // "2024-01-15 09:30:00".
            Date date = originalFormat.parse(_datetime);
            if (date != null) {
                return targetFormat.format(date);
            } else {
                return localTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return localTime();
        }
    }

    /*------local time format yyyy-MM-dd HH:mm:ss------*/
    public static String localTime() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }


    /*------convert millisecond to time------*/
    public static String convertMillisecondToTime(int millisecond) {

        // Hours are not wrapped at 24, and minutes and seconds are the remainders after whole
        // hours and minutes: 3,723,000 ms gives "01:02:03" and 90,000,000 ms gives "25:00:00".
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisecond),
                TimeUnit.MILLISECONDS.toMinutes(millisecond) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisecond)),
                TimeUnit.MILLISECONDS.toSeconds(millisecond) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisecond)));
    }

    public static String convertMillisecondToHourMin(int millisecond) {
        // The seconds are dropped rather than rounded, so 3,723,000 ms gives "01:02".
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisecond), TimeUnit.MILLISECONDS.toMinutes(millisecond) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisecond)));
    }

    /*------convert date time to date name------*/
    public static String convertDateTimeToDateName(String dateTime) {

        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
            // parse reads only the leading yyyy-MM-dd and ignores any trailing time text; the
            // month name in the output follows the default locale.
            Date date = inputFormat.parse(dateTime);
            return outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unparseable input is returned unchanged.
        return dateTime;
    }

    /*-----convert time to millisecond-----*/
    public static long convertTimeToMillisecond(String time) {

        long millisecond = 0;

        try {

            String[] timeArray = time.split(":");

            // Expects "HH:mm:ss": "01:02:03" gives 3,600,000 + 120,000 + 3,000 = 3,723,000 ms.
            long hour = Integer.parseInt(timeArray[0]) * (60 * 60 * 1000);
            long minute = Integer.parseInt(timeArray[1]) * (60 * 1000);
            long second = Integer.parseInt(timeArray[2]) * 1000;
            // The total is assigned only after all three parts parse, so a missing part or a
            // non-number returns 0 rather than a partial sum.
            millisecond = hour + minute + second;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return millisecond;
    }
}
