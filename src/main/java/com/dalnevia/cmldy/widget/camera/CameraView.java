package com.dalnevia.cmldy.widget.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.dalnevia.cmldy.camera.SensorController;
import com.dalnevia.cmldy.drawer.VideoDrawer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The scan and magnifier camera: Camera1 preview drawn through VideoDrawer's filter chain. Setting
 * takePhoto hands the next drawn frame to OnPhotoByGl.getPhoto. While there is no GL surface to
 * read from, the picture comes from the camera's next preview frame instead.
 */
public class CameraView extends GLSurfaceView implements GLSurfaceView.Renderer {

    /** Set by the scan screens once the camera may be used; their touch handlers read it. */
    public static boolean hasPermission;

    /**
     * getPhoto gets the frame asked for through setTakePhoto. It runs on the GL thread when the
     * frame was drawn, or from the camera's frame callback when there was no surface.
     */
    public interface OnPhotoByGl {
        void getPhoto(Bitmap bitmap);

        void clickScreen(Bitmap bitmap);
    }

    private final CameraController controller = new CameraController();
    private final VideoDrawer drawer;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean opened;
    private OnPhotoByGl photoByGl;
    /**
     * Volatile because setTakePhoto writes it on the caller's thread while onDrawFrame reads and
     * clears it on the GL thread.
     */
    private volatile boolean takePhoto;
    /** True from the renderer's first surface size until the surface goes or the view pauses. */
    private volatile boolean glReady;
    /**
     * Written in onSurfaceChanged and read by readFrame, both on the GL thread.
     */
    private int surfaceWidth, surfaceHeight;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawer = new VideoDrawer(context, getResources());
        setEGLContextClientVersion(2);
        // Asks to keep the drawer's GL objects across a pause so they need not be rebuilt on
        // resume.
        setPreserveEGLContextOnPause(true);
        setRenderer(this);
        // Draws only on requestRender. The frame-available listener and setTakePhoto are what
        // drive each frame.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public int getCameraId() {
        return cameraId;
    }

    public Camera getCamera() {
        return controller.getCamera();
    }

    /** Opens the camera and, once the renderer has a surface, its preview. */
    public void open(int cameraId) {
        this.cameraId = cameraId;
        // Kept so onResume can reopen a camera that onPause released.
        opened = controller.open(cameraId, getWidth(), getHeight());
        // startPreview uses the drawer's SurfaceTexture, so it is queued onto the GL thread.
        // Before glReady, onSurfaceChanged starts the preview itself.
        if (opened && glReady) {
            queueEvent(() -> controller.startPreview(drawer.getSurfaceTexture()));
        }
    }

    /** Fits the opened camera's frames to the view: upright and filling it, cropped evenly. */
    public void stickerInit() {
        if (glReady) {
            queueEvent(() -> drawer.onVideoChanged(controller.getVideoInfo()));
        }
    }

    public void onTouch(MotionEvent event) {
        drawer.onTouch(event);
    }

    public void onFocus(Point point, Camera.AutoFocusCallback callback) {
        controller.focus(point, callback);
    }

    public void setPhotoByGl(OnPhotoByGl photoByGl) {
        this.photoByGl = photoByGl;
    }

    public boolean getTakePhoto() {
        return takePhoto;
    }

    public void setTakePhoto(boolean takePhoto) {
        this.takePhoto = takePhoto;
        // Clearing the flag also drops a capture in flight, because deliverPhoto checks it first.
        if (!takePhoto) {
            return;
        }
        if (glReady) {
            requestRender();
        } else {
            controller.captureFrame(this::deliverPhoto);
        }
    }

    private void deliverPhoto(Bitmap bitmap) {
        // The first frame to arrive wins and clears the flag, so a GL frame and a captured frame
        // never both reach getPhoto.
        if (!takePhoto) {
            return;
        }
        takePhoto = false;
        if (photoByGl != null) {
            photoByGl.getPhoto(bitmap);
        }
    }

    public void setOnCameraInitedCallBack(CameraController.OnCameraInitedCallBack callBack) {
        controller.setOnCameraInitedCallBack(callBack);
    }

    public void setCameraBrightness(int brightness) {
        controller.setBrightness(brightness);
    }

    public void setCameraZoom(int zoom) {
        controller.setZoom(zoom);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens only a camera that was open before the pause. After onDestroy, opened is false
        // and nothing reopens.
        if (opened && controller.getCamera() == null) {
            open(cameraId);
        }
        SensorController.getInstance().onStart();
    }

    @Override
    public void onPause() {
        SensorController.getInstance().onStop();
        controller.release();
        // Cleared before the GL thread pauses, so a photo asked for from now on comes from
        // captureFrame.
        glReady = false;
        super.onPause();
    }

    public void onDestroy() {
        controller.release();
        opened = false;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before the surface goes, so setTakePhoto stops asking for renders against it.
        glReady = false;
        super.surfaceDestroyed(holder);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        drawer.onSurfaceCreated(gl, config);
        // Every new camera frame asks for one draw; in RENDERMODE_WHEN_DIRTY nothing else would
        // redraw the preview.
        drawer.getSurfaceTexture().setOnFrameAvailableListener(texture -> requestRender());
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        drawer.onSurfaceChanged(gl, width, height);
        // Set only after the drawer has its size. From here, open() queues startPreview itself;
        // the call below covers a camera opened before the surface existed.
        glReady = true;
        controller.startPreview(drawer.getSurfaceTexture());
        drawer.onVideoChanged(controller.getVideoInfo());
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        drawer.onDrawFrame(gl);
        if (takePhoto) {
            deliverPhoto(readFrame());
        }
    }

    /** The frame just drawn; GL rows run bottom-up, so it is flipped upright. */
    private Bitmap readFrame() {
        // Four bytes per RGBA pixel. For example, 1080 x 1920 needs 8,294,400 bytes.
        ByteBuffer pixels = ByteBuffer.allocateDirect(surfaceWidth * surfaceHeight * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, surfaceWidth, surfaceHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        Bitmap frame = Bitmap.createBitmap(surfaceWidth, surfaceHeight, Bitmap.Config.ARGB_8888);
        frame.copyPixelsFromBuffer(pixels);
        Matrix flip = new Matrix();
        // Mirrors top to bottom; createBitmap applies it while copying the frame.
        flip.preScale(1, -1);
        return Bitmap.createBitmap(frame, 0, 0, surfaceWidth, surfaceHeight, flip, false);
    }
}
