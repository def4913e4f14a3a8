// Stand-in for the my2c2p SDK's My3DSActivity (no registry serves the SDK). It reaches no gateway:
// it returns at once with respCode "301" (cancelled), so nothing is ever paid.
package com.ccpp.my2c2psdk.cores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class My3DSActivity extends Activity {
    static final String CANCELLED = "301";

    /**
     * Test hook, package-private: the fields of the response a test in this package wants
     * returned. null (the default) means cancelled.
     */
    static Bundle testResponse = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        My2c2pSDK sdk = (My2c2pSDK) getIntent().getSerializableExtra("My2c2pSDK");
        Bundle values = new Bundle();
        String now = new SimpleDateFormat("ddMMyyHHmmss", Locale.US).format(new Date());
        values.putString("timeStamp", now);
        values.putString("dateTime", now);
        if (sdk != null) {
            values.putString("version", sdk.version);
            values.putString("merchantID", sdk.merchantID);
            values.putString("amount", String.valueOf(sdk.amount));
            values.putString("uniqueTransactionCode", sdk.uniqueTransactionCode);
            values.putString("storeCardUniqueID", sdk.storedCardUniqueID);
            values.putString("userDefined1", sdk.userDefined1);
            values.putString("userDefined2", sdk.userDefined2);
            values.putString("userDefined3", sdk.userDefined3);
            values.putString("userDefined4", sdk.userDefined4);
            values.putString("userDefined5", sdk.userDefined5);
        }
        values.putString("respCode", CANCELLED);
        values.putString("status", "cancelled");
        values.putString("failReason", "No payment gateway in this build.");
        if (testResponse != null)
            values.putAll(testResponse);
        Intent result = new Intent();
        result.putExtra("Response", new My2c2pResponse(values));
        setResult(CANCELLED.equals(values.getString("respCode")) ? RESULT_CANCELED : RESULT_OK, result);
        finish();
    }
}
