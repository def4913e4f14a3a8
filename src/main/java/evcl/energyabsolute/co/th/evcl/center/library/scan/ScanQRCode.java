/*
 * A scanner fragment that uses the ZXing scanner view, which it builds in code with no layout. The
 * camera runs between onResume and onPause, and each decoded result goes to the host activity
 * through UpdateResults tagged QR_CODE.
 */
package evcl.energyabsolute.co.th.evcl.center.library.scan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanQRCode extends Fragment implements ZXingScannerView.ResultHandler {
    private ZXingScannerView mScannerView;
    private UpdateResults updateResults;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mScannerView = new ZXingScannerView(getActivity());   // Programmatically initialize the scanner view
        return mScannerView;
    }

    @Override
    public void handleResult(Result rawResult) {
        // Unlike the vision scanner, this passes the text on even when it is empty.
        updateResults.onResult(UpdateResults.QR_CODE, rawResult.getText());
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement UpdateResults. On a failed cast, updateResults
            // stays null.
            updateResults = (UpdateResults) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the host restart scanning outside onResume. It does nothing before onCreateView has
     * created the scanner view.
     */
    public void onResumeCamera() {
        try {
            if (mScannerView != null) {
                mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
                mScannerView.startCamera();          // Start camera on resume
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
