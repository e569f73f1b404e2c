/*
 * Stand-in (stubs/) for the camera scanner view, a device. There is no camera here: a decoded text is
 * handed to it with onDecoded, and it reaches the delegate while spotting is on.
 */
package com.google.zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;
    private boolean rectShown;
    private boolean flashlight;
    private boolean barcodeStyle;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** 相机识别出一段文字 */
    public void onDecoded(String result) {
        if (cameraOn && spotting && delegate != null) {
            spotting = false;
            delegate.onScanQRCodeSuccess(result);
        }
    }

    /**
     * Only sets a flag: no camera is opened, unlike the library's scanner view, so
     * onScanQRCodeOpenCameraError is never called.
     */
    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        cameraOn = false;
    }

    public void startSpot() {
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        hiddenScanRect();
    }

    public void showScanRect() {
        rectShown = true;
    }

    public void hiddenScanRect() {
        rectShown = false;
    }

    /**
     * Only records the flag, and no torch is lit, unlike the library's scanner view.
     */
    public void openFlashlight() {
        flashlight = true;
    }

    public void closeFlashlight() {
        flashlight = false;
    }

    public void changeToScanBarcodeStyle() {
        barcodeStyle = true;
    }

    public void changeToScanQRCodeStyle() {
        barcodeStyle = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
