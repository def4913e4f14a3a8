// Stand-in for the my2c2p SDK's My2c2pResponse (no registry serves the SDK): the result that
// My3DSActivity returns under the extra "Response".
package com.ccpp.my2c2psdk.cores;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class My2c2pResponse implements Parcelable {
    /** Field name to value; a missing field reads as null. */
    final Bundle values;

    My2c2pResponse(Bundle values) {
        this.values = values;
    }

    public String getVersion() { return values.getString("version"); }
    public String getTimeStamp() { return values.getString("timeStamp"); }
    public String getMerchantID() { return values.getString("merchantID"); }
    public String getRespCode() { return values.getString("respCode"); }
    public String getPan() { return values.getString("pan"); }
    public String getAmount() { return values.getString("amount"); }
    public String getUniqueTransactionCode() { return values.getString("uniqueTransactionCode"); }
    public String getTranRef() { return values.getString("tranRef"); }
    public String getApprovalCode() { return values.getString("approvalCode"); }
    public String getRefNumber() { return values.getString("refNumber"); }
    public String getEci() { return values.getString("eci"); }
    public String getDateTime() { return values.getString("dateTime"); }
    public String getStatus() { return values.getString("status"); }
    public String getFailReason() { return values.getString("failReason"); }
    public String getUserDefined1() { return values.getString("userDefined1"); }
    public String getUserDefined2() { return values.getString("userDefined2"); }
    public String getUserDefined3() { return values.getString("userDefined3"); }
    public String getUserDefined4() { return values.getString("userDefined4"); }
    public String getUserDefined5() { return values.getString("userDefined5"); }
    public String getStoreCardUniqueID() { return values.getString("storeCardUniqueID"); }
    public String getPaymentChannel() { return values.getString("paymentChannel"); }
    public String getBackendInvoice() { return values.getString("backendInvoice"); }
    public String getPaidChannel() { return values.getString("paidChannel"); }
    public String getPaidAgent() { return values.getString("paidAgent"); }
    public String getIssuerCountry() { return values.getString("issuerCountry"); }
    public String getBankName() { return values.getString("bankName"); }
    public String getHashValue() { return values.getString("hashValue"); }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }

    public static final Creator<My2c2pResponse> CREATOR = new Creator<My2c2pResponse>() {
        @Override
        public My2c2pResponse createFromParcel(Parcel in) {
            return new My2c2pResponse(in.readBundle(My2c2pResponse.class.getClassLoader()));
        }

        @Override
        public My2c2pResponse[] newArray(int size) {
            return new My2c2pResponse[size];
        }
    };
}
