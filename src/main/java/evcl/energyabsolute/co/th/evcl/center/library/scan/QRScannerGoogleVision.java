/*
 * Scans QR codes with the Google Play services vision API and draws the camera preview on a
 * SurfaceView. The detector and camera are built once the view exists. The surface callback starts
 * and stops the camera, asking for camera permission when needed, and the permission result
 * restarts the camera once access is granted. Each non-empty decoded value goes to the host
 * activity through UpdateResults tagged QR_CODE. onDestroyView releases the camera.
 */
package evcl.energyabsolute.co.th.evcl.center.library.scan;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;

import java.io.IOException;

public class QRScannerGoogleVision extends Fragment {
    private SurfaceView surfaceView;
    private CameraSource cameraSource;
    private UpdateResults updateResults;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qr_scanner_google_vision, container, false);
        surfaceView = view.findViewById(R.id.surfaceView);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initQRScannerView();

    }


    /**
     * Runs only while attached to an activity. Otherwise cameraSource stays null and the surface
     * callback is never added.
     */
    private void initQRScannerView() {
        try {
            if (getActivity() != null) {
                // The detector is limited to QR codes, so other barcode formats are not reported.
                BarcodeDetector barcodeDetector =
                        new BarcodeDetector.Builder(getActivity())
                                .setBarcodeFormats(Barcode.QR_CODE)
                                .build();
                // 1920x1080 is only a requested preview size, and the camera may choose a close
                // supported one.
                cameraSource = new CameraSource.Builder(getActivity(), barcodeDetector)
                        .setRequestedPreviewSize(1920, 1080)
                        .setAutoFocusEnabled(true)
                        .build();

                surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder surfaceHolder) {
                        try {
                            // Without camera permission this requests it with code 0 and returns.
                            // The camera starts from the permission result once it is granted.
                            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                                    != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
                                return;
                            }
                            cameraSource.start(surfaceView.getHolder());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                        // The camera stops whenever the surface goes away, for example when the
                        // view is hidden, and starts again in surfaceCreated.
                        cameraSource.stop();
                    }
                });

                barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
                    @Override
                    public void release() {
                    }

                    //  Report the first code found in the frame
                    @Override
                    public void receiveDetections(Detector.Detections<Barcode> detections) {
                        final SparseArray<Barcode> qrCodes = detections.getDetectedItems();
                        // This runs for each processed frame, so onResult can fire again on later
                        // frames until the host reacts.
                        if (qrCodes.size() != 0) {
                            String scannedValue = qrCodes.valueAt(0).displayValue;
                            // A code that decodes to an empty string is ignored.
                            if (!scannedValue.isEmpty()) {
                                updateResults.onResult(UpdateResults.QR_CODE, scannedValue);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Hiding the surface destroys it, which in turn stops the camera through surfaceDestroyed.
     */
    public void onHideSurfaceView() {
        surfaceView.setVisibility(SurfaceView.GONE);
    }

    public void onShowSurfaceView() {
        surfaceView.setVisibility(SurfaceView.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera starts only when all of these hold: it is request 0, the permission was
        // granted, the view still exists, the camera was built, and the surface is currently
        // valid. If any fails, the camera waits for the next surfaceCreated.
        if (requestCode == 0 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && getView() != null && cameraSource != null
                && surfaceView.getHolder().getSurface().isValid()) {
            try {
                cameraSource.start(surfaceView.getHolder());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (cameraSource != null) {
            // Releasing frees the camera and the detector resources; stop alone would not.
            cameraSource.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement UpdateResults. A failed cast is printed and leaves
            // updateResults null.
            updateResults = (UpdateResults) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
