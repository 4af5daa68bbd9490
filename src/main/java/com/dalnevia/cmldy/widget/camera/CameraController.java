package com.dalnevia.cmldy.widget.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.dalnevia.cmldy.Constants;
import com.dalnevia.cmldy.media.VideoInfo;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * One Camera1 device for CameraView: opening with a preview size fitted to the view, preview into
 * a SurfaceTexture, tap focus, exposure and zoom, and single preview frames as upright bitmaps.
 * Camera callbacks arrive on the looper of the thread that opened it.
 */
public class CameraController {

    /** Told the camera's ranges each time a camera opens. */
    public interface OnCameraInitedCallBack {
        /** Exposure compensation steps; 0 and 0 when it can't be set. */
        void onBrightnessParam(int minBrightness, int currentBrightness, int maxBrightness);

        void onZoomParam(int currentZoom, int maxZoom, boolean isNeedRegistZoom);
    }

    private Camera camera;
    private int cameraId;
    private boolean previewing;
    private OnCameraInitedCallBack onCameraInitedCallBack;

    public void setOnCameraInitedCallBack(OnCameraInitedCallBack callBack) {
        onCameraInitedCallBack = callBack;
    }

    public synchronized Camera getCamera() {
        return camera;
    }

    /**
     * Opens the camera, picking the preview size nearest in shape to a portrait view of the given
     * size (the camera's own when the view has none yet). False when the device has no such
     * camera or it can't be opened.
     */
    public synchronized boolean open(int id, int viewWidth, int viewHeight) {
        // Any camera already held is released first, since a Camera1 device allows one open
        // client.
        release();
        // Camera ids run from 0 to count - 1.
        if (id >= Camera.getNumberOfCameras()) {
            return false;
        }
        Camera.Parameters params;
        try {
            camera = Camera.open(id);
            params = camera.getParameters();
            if (viewWidth > 0 && viewHeight > 0) {
                Point size = CameraUtils.getOptimalPreviewSize(true, params.getSupportedPreviewSizes(), viewWidth, viewHeight);
                params.setPreviewSize(size.x, size.y);
            }
            if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(params);
        } catch (RuntimeException e) {
            // A half-opened camera is released so that a later open can get the device.
            release();
            return false;
        }
        cameraId = id;
        // These callbacks run only after a successful open, with the parameters just applied.
        if (onCameraInitedCallBack != null) {
            onCameraInitedCallBack.onBrightnessParam(params.getMinExposureCompensation(),
                    params.getExposureCompensation(), params.getMaxExposureCompensation());
            onCameraInitedCallBack.onZoomParam(params.getZoom(), params.getMaxZoom(), params.isZoomSupported());
        }
        return true;
    }

    public synchronized void startPreview(SurfaceTexture texture) {
        if (camera == null || texture == null) {
            return;
        }
        try {
            // The texture has to be attached before startPreview, or no frames reach it.
            camera.setPreviewTexture(texture);
            camera.startPreview();
            previewing = true;
        } catch (IOException | RuntimeException e) {
            // A failed start leaves previewing false, so captureFrame tries to start the preview
            // again.
            previewing = false;
        }
    }

    /** The preview frames' size and the clockwise turn that stands them upright. */
    public synchronized VideoInfo getVideoInfo() {
        VideoInfo info = new VideoInfo();
        if (camera != null) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            info.width = size.width;
            info.height = size.height;
            info.rotation = getRotation();
        }
        return info;
    }

    private int getRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // orientation is the clockwise turn that stands the sensor image upright in the device's
        // natural orientation: 0, 90, 180 or 270.
        return info.orientation;
    }

    /**
     * Focuses and meters on a point given, as the scan screens give it, in the camera's landscape
     * frame scaled to Constants.screenWidth x Constants.screenHeight. A camera that can't focus
     * there reports failure to the callback.
     */
    public synchronized void focus(Point point, Camera.AutoFocusCallback callback) {
        if (camera == null) {
            return;
        }
        int x = toArea(point.x, Constants.screenWidth);
        int y = toArea(point.y, Constants.screenHeight);
        // This is a 200 x 200 square in the camera's -1000..1000 grid, weighted 1000, the highest
        // weight.
        List<Camera.Area> areas = Collections.singletonList(new Camera.Area(new Rect(x - 100, y - 100, x + 100, y + 100), 1000));
        try {
            // Any autofocus in progress is cancelled so that the new areas apply to the next one.
            camera.cancelAutoFocus();
            Camera.Parameters params = camera.getParameters();
            if (params.getMaxNumFocusAreas() > 0) {
                params.setFocusAreas(areas);
            }
            if (params.getMaxNumMeteringAreas() > 0) {
                params.setMeteringAreas(areas);
            }
            if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(params);
            camera.autoFocus(callback);
        } catch (RuntimeException e) {
            // The camera may refuse the areas or the mode; the callback still hears a result.
            callback.onAutoFocus(false, camera);
        }
    }

    /** Maps 0..size to the camera's -1000..1000, keeping a 100 wide area inside. */
    private static int toArea(int value, int size) {
        // For example, 540 of 1080 maps to 0, and 0 maps to -1000, which is clamped to -900 so
        // that x - 100 stays in range.
        int area = value * 2000 / Math.max(1, size) - 1000;
        return Math.max(-900, Math.min(900, area));
    }

    public synchronized void setBrightness(int value) {
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        // Values outside the camera's range are clamped here; setParameters would reject them.
        params.setExposureCompensation(Math.max(params.getMinExposureCompensation(), Math.min(params.getMaxExposureCompensation(), value)));
        camera.setParameters(params);
    }

    public synchronized void setZoom(int value) {
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        if (params.isZoomSupported()) {
            params.setZoom(Math.max(0, Math.min(params.getMaxZoom(), value)));
            camera.setParameters(params);
        }
    }

    /**
     * Hands the next preview frame, turned upright, to the consumer; starts the preview if it isn't
     * running. False when no camera is open.
     */
    public synchronized boolean captureFrame(Consumer<Bitmap> consumer) {
        if (camera == null) {
            return false;
        }
        final Camera.Size size = camera.getParameters().getPreviewSize();
        final int rotation = getRotation();
        // Size and rotation are read now, under the lock, rather than inside the callback.
        camera.setOneShotPreviewCallback((data, cam) -> consumer.accept(toBitmap(data, size.width, size.height, rotation)));
        // The one-shot callback is set before the preview starts, so the first frame is delivered.
        if (!previewing) {
            try {
                camera.startPreview();
                previewing = true;
            } catch (RuntimeException e) {
                return false;
            }
        }
        return true;
    }

    /** Decodes an NV21 frame (BT.601) and turns it clockwise by rotation degrees. */
    static Bitmap toBitmap(byte[] nv21, int width, int height, int rotation) {
        // This holds width * height ints; a 1920 x 1080 frame takes about 8 MB.
        int[] argb = new int[width * height];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                // NV21 is the full Y plane followed by one interleaved V,U pair per 2 x 2 block. i
                // & ~1 picks the pair's even byte, so i = 5 reads from 4.
                int uv = width * height + (j / 2) * width + (i & ~1);
                // BT.601 video range: luma 16..235 is stretched to 0..255 by the 1.164 factor.
                float y = 1.164f * Math.max(0, (nv21[j * width + i] & 0xff) - 16);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                argb[j * width + i] = 0xff000000 | channel(y + 1.596f * v) << 16
                        | channel(y - 0.813f * v - 0.391f * u) << 8 | channel(y + 2.018f * u);
            }
        }
        Bitmap frame = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        if (rotation % 360 == 0) {
            return frame;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // Rotating by 90 or 270 swaps the output's width and height.
        return Bitmap.createBitmap(frame, 0, 0, width, height, matrix, true);
    }

    private static int channel(float value) {
        // This clamps the conversion's overshoot into 0..255.
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    public synchronized void release() {
        if (camera != null) {
            // The preview callback is cleared before stopping, so none fires on a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // previewing is reset even when no camera was open.
        previewing = false;
    }
}
