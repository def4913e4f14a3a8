/*
 * Static and context-bound helpers used across the app: saving bitmaps to the shared image store,
 * probing internet access, validating phone numbers and e-mail addresses, padding strings,
 * splitting comma lists, detecting and masking card numbers, parsing HTML and resolving image
 * paths. The instance methods need the Context passed to the constructor for content resolver and
 * system service access. The static helpers catch most exceptions themselves and return a fallback
 * such as an empty string, the input or false instead of throwing.
 */
package evcl.energyabsolute.co.th.evcl.center.functions;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;

import evcl.energyabsolute.co.th.evcl.center.config.Var;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class Functions {
    private final Context mContext;

    public
    Functions(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Inserts the bitmap into MediaStore images with the given title plus the current Date's text
     * appended, so repeated titles still get distinct names. Returns the new content Uri, or null
     * when the insert gives no path.
     */
    public Uri getImageUri(String strTital, Bitmap bitmap) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        String path = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, strTital + Calendar.getInstance().getTime(), null);

        return path == null ? null : Uri.parse(path);
    }

    public String pathimg(String title, Bitmap bitmap) throws IOException {

        String path = "";

        // On Android Q and later the image is first inserted through getImageUri, then its content
        // is written again through an output stream on the returned Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, title);
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, title);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            ContentResolver resolver = mContext.getContentResolver();
            Uri uri = null;
            OutputStream stream = null;
            try {
                uri = getImageUri(title, bitmap);
                if (uri == null)
                    throw new IOException("Failed to create new MediaStore record.");

                stream = resolver.openOutputStream(uri);

                if (stream == null)
                    throw new IOException("Failed to get output stream.");

                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream))
                    throw new IOException("Failed to save bitmap.");

                path = uri.toString();
            } catch (IOException e) {
                // Any failure after the row exists deletes that row before rethrowing, so no empty
                // or half-written entry is left in the store.
                if (uri != null)
                    resolver.delete(uri, null, null);
                throw e;
            } finally {
                // Closing in finally releases the stream on both the success and failure paths.
                if (stream != null)
                    stream.close();
            }
        } else {
            // Before Q the title is used both as the image title and as its description; the
            // returned path may be null if the insert fails.
            path = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, title, title);
        }

        return path;
    }

    /*------Check internet------*/
    public void onConnectInternet() {
        try {
            // "connectivity" is the string value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService("connectivity");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On N and later the result is not immediate: the callback sets
                // Var.isNetworkConnected later as the default network comes and goes, and each
                // call registers one more callback.
                cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        Var.isNetworkConnected = true;
                    }

                    @Override
                    public void onLost(Network network) {
                        Var.isNetworkConnected = false;
                    }
                });
            } else {
                // Before N the check is a blocking HTTP request with 60 second timeouts, and only
                // a 200 response counts as connected. Run on the main thread, Android throws for
                // network access, which the catch below turns into false.
                URL url = new URL("https://www.google.co.th");
                HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                try {
                    urlc.setReadTimeout(60000);
                    urlc.setConnectTimeout(60000);
                    urlc.connect();
                    Var.isNetworkConnected = urlc.getResponseCode() == 200;
                } finally {
                    urlc.disconnect();
                }
            }
        } catch (Exception e) {
            Var.isNetworkConnected = false;
        }
    }

    public boolean isInternetAvailable() {

        boolean isOnline;
        try {
            InetAddress ipAddr = InetAddress.getByName("www.google.com");
            // Comparing an InetAddress with a String is never equal, so this yields true whenever
            // the name resolves and false only when UnknownHostException is thrown.
            isOnline = !ipAddr.equals("");
        } catch (UnknownHostException e) {
            e.printStackTrace();
            isOnline = false;
        }
        return isOnline;
    }

    public boolean isConnected() throws InterruptedException, IOException {
        Runtime runtime = Runtime.getRuntime();
        // Blocks until a single ping to google.com finishes; exit code 0 means a reply came back.
        Process mIpAddrProcess = runtime.exec("ping -c 1 google.com");
        int mExitValue = mIpAddrProcess.waitFor();
        return (mExitValue == 0);
    }

    /*------check phone number------*/

    public static boolean isVerifyMobilePhones(String phone) {


        // Returns true for input that fails the check: empty, shorter than 10 characters, or not
        // starting with 06, 08 or 09. For example "0812345678" returns false and "0212345678"
        // returns true.
        if (phone.isEmpty() || phone.length() < 10) {
            return true;
        } else {

            /*------  check phone number format 06 ------*/
            if (phone.startsWith("06")) {
                return false;
            }

            /*------  check phone number format 08 ------*/
            if (phone.startsWith("08")) {
                return false;
            }

            /*------  check phone number format 09 ------*/
            if (phone.startsWith("09")) {
                return false;
            }

            return true;
        }
    }

    /*------check email------*/
    public static boolean isEmail(String email) {
        boolean isEmail = false;
        try {

            String emailPatten = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
            isEmail = Pattern.compile(emailPatten, Pattern.CASE_INSENSITIVE).matcher(email).matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEmail;
    }

    /*------add string padding------*/
    public static String PadStringLeft(String strSource, int intLength, String strPadstring) {
        String strMask = "";

        try {
            // Input already as long as intLength, or longer, comes back unchanged; the loop below
            // does not run when the source is longer.
            if (strSource.length() == intLength) {
                return strSource;
            }
            // The pad string is repeated once per missing character, so PadStringLeft("7", 3, "0")
            // gives "007". A multi-character pad makes the result longer than intLength.
            for (int i = 0; i < intLength - strSource.length(); i++) {
                strMask = strMask + strPadstring;
            }

            strMask += strSource;

        } catch (Exception e) {
            e.printStackTrace();
            // A null source throws inside the try and is returned as is, which is null.
            strMask = strSource;
        }
        return strMask;
    }

    /*------convert string to map------*/
    public static Map<String, String> convertStringToMap(String source) {

        Map<String, String> stringMap = new HashMap<>();

        try {
            if (!source.isEmpty()) {

                // StringTokenizer skips empty tokens, so "a,,b,a" gives the map {a=a, b=b}; each
                // token is both key and value, and duplicates collapse.
                StringTokenizer st = new StringTokenizer(source, ",");
                while (st.hasMoreTokens()) {
                    String parameter = st.nextToken();
                    stringMap.put(parameter, parameter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return stringMap;
    }

    /*------get type credit card------*/
    public static String checkTypeCreditCard(String CardNo) {
        String cardType = "";
        try {
            String[] masterCards = {"2221", "2222", "2223", "2224", "2225", "2226", "2227", "2228", "2229", "223", "224", "225", "226", "227", "228", "229",
                    "23", "24", "25", "26", "270", "271", "2720", "50", "51", "52", "53", "54", "55"};

            String[] visaCards = {"4"};

            String[] jcbCards = {"35"};

            // Prefix lists are tried in order Mastercard, Visa, JCB, and the first match wins:
            // "4111" gives VISA, "3530" gives JCB, and "2210" matches none and gives an empty
            // string.
            if (prefixCreditCard(masterCards, CardNo)) {
                cardType = "MASTERCARD";
            } else if (prefixCreditCard(visaCards, CardNo)) {
                cardType = "VISA";
            } else if (prefixCreditCard(jcbCards, CardNo)) {
                cardType = "JCB";
            } else {
                cardType = "";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cardType;
    }

    private static boolean prefixCreditCard(String[] cards, String cardNo) {

        boolean isCard = false;

        for (String prefix : cards) {

            if (cardNo.startsWith(prefix)) {
                isCard = true;
                break;
            }
        }

        return isCard;
    }

    /*------change format credit card------*/
    public static String changeFormatCreditCard(String creditCard) {

        String formattedCard = creditCard;

        try {

            formattedCard = formattedCard.replace(" ", "");
            // Keeps the first 6 and last 4 of 16 digits and masks the middle: "4111 1111 1111
            // 1234" becomes "411111XXXXXX1234", then "4111 11XX XXXX 1234". Digits past the
            // sixteenth are dropped.
            formattedCard = formattedCard.substring(0, 6) + "XXXXXX" + formattedCard.substring(12, 16);
            formattedCard = formattedCard.substring(0, 4) + " " + formattedCard.substring(4, 8) + " " + formattedCard.substring(8, 12) + " " + formattedCard.substring(12, 16);

        } catch (Exception e) {
            // With fewer than 16 digits substring throws, and the caller gets the input with its
            // spaces already removed.
            e.printStackTrace();
        }

        return formattedCard;

    }

    public static String changeFormatCard(String creditCard) {

        String formattedCard = creditCard;

        try {
            formattedCard = formattedCard.replace(" ", "");
            // Regroups 16 digits into four blocks of four without masking; shorter input comes
            // back with spaces removed, as in changeFormatCreditCard.
            formattedCard = formattedCard.substring(0, 4) + " " + formattedCard.substring(4, 8) + " " + formattedCard.substring(8, 12) + " " + formattedCard.substring(12, 16);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formattedCard;
    }

    /*------ from html ------*/
    public static Spanned fromHtml(String source) {
        // Flag 0 is the legacy parsing mode, matching what the older one-argument call does below
        // N.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(source, 0) : Html.fromHtml(source);
    }

    /*------get real path from URI------*/
    public String getRealPathFromURI(Uri contentUri) {
        // Reads the DATA column, the file system path, of the first row for the Uri. Returns null
        // when the query gives no cursor or no rows; the cursor is closed in every case.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = mContext.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null)
            return null;
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst())
                return null;
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

}
