/*
 * Shows a live preview from the legacy android.hardware.Camera inside a FrameLayout by hosting a
 * TextureView that is sized to cover the view and cropped at its edges. When the texture surface
 * becomes available, resumeCamera opens the camera through applyParams, which picks a preview
 * size, sets orientation and mirroring, stores a display-oriented frame size in params and picks a
 * scale type. onLayout then places the TextureView from that frame size, and the two rect mappers
 * convert between frame and view coordinates with the same scale. setupCameraParams must run
 * before the surface appears, since params are read when the camera opens.
 */
package com.dalnevia.cmldy.ui.toolbox.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.TextureView
import android.widget.FrameLayout
import java.io.IOException

/**
 * 相机预览 View。
 * 需要主动调用[setupCameraParams]
 * 
 * 时序应该是[CameraPreview]布局完成之后，[setupCameraParams]，然后正常使用
 */
class CameraPreview : FrameLayout, TextureView.SurfaceTextureListener {

    /**
     * Created in init; onLayout may lay it out larger than this view, with negative left or top,
     * so the preview overflows and is clipped.
     */
    lateinit var textureView: TextureView

    /**
     * Set only by onSurfaceTextureAvailable; setBrightness and onFocus do nothing while it is
     * null.
     */
    private var surface: SurfaceTexture? = null
    /**
     * Shared with the caller after setupCameraParams; applyParams rewrites frameWidth and
     * frameHeight in place.
     */
    private var params = Params()
    /**
     * applyParams overwrites this with FIT_WIDTH or FIT_HEIGHT, so CROP_INSIDE lasts only until a
     * camera is opened.
     */
    var scaleType = ScaleType.CROP_INSIDE
    var mCamera: Camera? = null
    
    private val mHandler = Handler(Looper.getMainLooper())
    var previewCallBack: Camera.PreviewCallback? = null

    /**
     * minCompensation：相机参数最小值
     * maxCompensation：相机参数最大值
     * current：当前参数值
     * 如果需要用到的话，可以主动设置，若默认情况则不进行处理
     */
    var onBrightnessParamsCallback: ((min: Int, max: Int, current: Int) -> Unit)? = null

    /**
     * Allocated once at frameWidth * frameHeight * 2 bytes, e.g. 1280 x 720 gives 1,843,200 bytes,
     * and reused for every frame; later size changes do not reallocate it.
     */
    private var mPreviewBuffer: ByteArray? = null

    // Whether the frame size in params currently holds the display-swapped shape.
    private var frameSwapped = false

    /**
     * Opens the camera if needed, registers a single reusable frame buffer, reports the exposure
     * range and starts the preview on the stored surface. If applyParams finds no preview size it
     * releases the camera, and every later call here is a null-safe no-op.
     */
    fun resumeCamera() {
        // Without the camera permission (asked for by the screen) the camera stays closed.
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return
        if (mCamera == null) {
            applyParams()
        }
        try {
            if (mPreviewBuffer == null) {
                mPreviewBuffer = ByteArray(params.frameWidth * params.frameHeight * 2)
            }
            mCamera?.addCallbackBuffer(mPreviewBuffer)
            // The buffer is handed back after each frame; with buffered callbacks the camera has
            // nowhere to write the next frame until this happens.
            mCamera?.setPreviewCallbackWithBuffer { data, camera ->
                previewCallBack?.onPreviewFrame(data, camera)
                camera?.addCallbackBuffer(mPreviewBuffer)
            }
            val cameraParams = mCamera?.parameters
            if (cameraParams != null) {
                // Reported once per resume; the callback returns nothing.
                onBrightnessParamsCallback?.invoke(
                    cameraParams.minExposureCompensation,
                    cameraParams.maxExposureCompensation,
                    cameraParams.exposureCompensation
                )
            }
            
            mCamera?.setPreviewTexture(surface)
            mCamera?.startPreview()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    /**
     * Pauses frames without releasing; the callback and buffer stay registered, so continuePreview
     * resumes delivery.
     */
    fun stopPreview(){
        mCamera?.stopPreview()
    }

    fun continuePreview(){
        mCamera?.startPreview()
    }

    /**
     * Expects a value inside the min and max reported to onBrightnessParamsCallback; a value the
     * camera rejects makes the parameter update throw, which is logged and otherwise ignored.
     */
    fun setBrightness(brightness: Int){
        if (surface != null && mCamera != null) {
            try {
                val cameraParams = mCamera!!.parameters
                cameraParams.exposureCompensation = brightness
                mCamera!!.parameters = cameraParams
            } catch (e: Exception){
                Log.v("mTAG", "亮度设置失败(${e::class.simpleName}): ${e.message}")
            }
        }
    }

    /**
     * Clears the frame callbacks before stopping and releasing; mCamera becomes null so the next
     * resumeCamera opens a fresh camera. The preview buffer is kept.
     */
    fun releaseCamera() {
        mCamera?.setPreviewCallbackWithBuffer(null)
        mCamera?.addCallbackBuffer(null)
        mCamera?.setPreviewCallback(null)
        mCamera?.stopPreview()
        mCamera?.release()
        mCamera = null
    }

    private fun applyParams() {
        mCamera = mCamera ?: Camera.open(params.getCameraId())
        val cameraParams = mCamera!!.getParameters()
        // Example: 1280 x 720 chosen earlier was stored as 720 x 1280 for display; this turns it
        // back into 1280 x 720 for setPreviewSize.
        if (frameSwapped) {
            // Restores the sensor-oriented frame size that an earlier call swapped for display.
            val temp = params.frameHeight
            params.frameHeight = params.frameWidth
            params.frameWidth = temp
            frameSwapped = false
        }
        // A size set by the caller is used as given; only a zero width or height triggers
        // automatic selection from this view's current size.
        if (params.frameHeight == 0 || params.frameWidth == 0) {
            val supportedPreviewSizes = cameraParams.supportedPreviewSizes
            val closelyPreSize = getCloselyPreSize(
                params.isPortrait, width, height,
                supportedPreviewSizes
            )
            if (closelyPreSize == null) {
                releaseCamera()
                return
            }
            params.frameWidth = closelyPreSize.width
            params.frameHeight = closelyPreSize.height
        }
        cameraParams.setPreviewSize(
            params.frameWidth, params.frameHeight)

        mCamera?.parameters = cameraParams
        // The rotation float is truncated to whole degrees for the camera.
        mCamera?.setDisplayOrientation(params.previewRotation.toInt())

        // The whole view is flipped, so the TextureView and anything drawn in it are mirrored;
        // nothing here sets scaleX back to 1.
        if (params.isHorizontalMirrored) {
            setScaleX(-1f)
        }

        // Both branches exchange frameWidth and frameHeight, so every rotation, 0 and 180
        // included, ends with the swapped shape, which frameSwapped records.
        if (params.previewRotation % 360 == 90f || params.previewRotation % 360 == 270f) {
            val temp = params.frameHeight
            params.frameHeight = params.frameWidth
            params.frameWidth = temp
        } else {
            val temp = params.frameWidth
            params.frameWidth = params.frameHeight
            params.frameHeight = temp
        }
        frameSwapped = true

        // Example: frame 720 x 1280 in a 1080 x 1600 view gives 1.78 >= 1.48, so FIT_WIDTH: the
        // preview fills the width and is cropped top and bottom.
        scaleType =
            if (params.frameHeight * 1.0 / params.frameWidth >= height * 1.0 / width)
                ScaleType.FIT_WIDTH else
                ScaleType.FIT_HEIGHT

        // Layout is requested on the main looper so onLayout runs with the frame size just stored.
        mHandler.post { requestLayout() }
    }

    /**
     * Returns an exact match for the view size if listed, else the first size whose width/height
     * ratio is nearest, else null for an empty list. Example: a portrait 1080 x 1920 view targets
     * 1920 x 1080; without an exact match 1280 x 720 (1.778) beats 640 x 480 (1.333). With a view
     * of 0 x 0 the target ratio is NaN, no comparison succeeds and null is returned.
     */
    private fun getCloselyPreSize(
        isPortrait: Boolean, surfaceWidth: Int, surfaceHeight: Int,
        preSizeList: List<Camera.Size>
    ): Camera.Size? {

        var surfaceWidth = surfaceWidth
        var surfaceHeight = surfaceHeight
        if (isPortrait) {
            val temp = surfaceHeight
            surfaceHeight = surfaceWidth
            surfaceWidth = temp
        }

        var ReqTmpWidth: Int
        var ReqTmpHeight: Int
        ReqTmpWidth = surfaceWidth
        ReqTmpHeight = surfaceHeight


        //先查找preview中是否存在与surfaceview相同宽高的尺寸
        for (size in preSizeList) {
            if (size.width == ReqTmpWidth && size.height == ReqTmpHeight) {
                return size
            }
        }

        //得到与传入的宽高比最接近的size
        val targetRatio = ReqTmpWidth.toFloat() / ReqTmpHeight.toFloat()

        var minRatioDif = Float.MAX_VALUE
        var closelyPreSize: Camera.Size? = null
        for (size in preSizeList) {
            val ratio = size.width.toFloat() / size.height.toFloat()
            val curDif = Math.abs(targetRatio - ratio)
            if (curDif < minRatioDif) {
                minRatioDif = curDif
                closelyPreSize = size
            }
        }
        return closelyPreSize
    }

    /**
     * Each new surface reopens the camera through resumeCamera.
     */
    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        this.surface = surface
        resumeCamera()
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        // Ignored, Camera does all the work for us
    }

    /**
     * The camera is released here, so a later surface reopens it from scratch.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        surface.release()
        releaseCamera()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // Invoked every time there's a new Camera preview frame
    }

    /**
     * Lays the TextureView out at the frame's aspect ratio so it covers one axis exactly and
     * overflows the other, shifting it by gravity. Example FIT_WIDTH, container 1080 x 1600, frame
     * 720 x 1280: height 1080 * 1280 / 720 = 1920, CENTER offset (1920 - 1600) / 2 = 160, giving
     * bounds (0, -160, 1080, 1760).
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val containerWidth = width
        val containerHeight = height
        if (params.frameWidth == 0 || params.frameHeight == 0
            || containerWidth == 0 || containerHeight == 0
        ) {
            // Before a frame size is known the TextureView keeps the placement FrameLayout gave
            // it.
            return
        }
        if (resolveScaleType() == ScaleType.FIT_HEIGHT) {
            val subImageWidth = containerHeight * params.frameWidth / params.frameHeight
            var currentSubImageLeft = 0
            // START and any unlisted gravity keep offset 0; END aligns the far edge with the
            // container.
            when (params.gravity) {
                Gravity.CENTER -> {
                    currentSubImageLeft = (subImageWidth - containerWidth) / 2
                }
                Gravity.START -> {}
                Gravity.END -> {
                    currentSubImageLeft = subImageWidth - containerWidth
                }
                else -> {}
            }

            textureView.layout(
                -currentSubImageLeft, 0,
                subImageWidth - currentSubImageLeft, containerHeight
            )
        } else {
            val subImageHeight = containerWidth * params.frameHeight / params.frameWidth
            var currentSubImageTop = 0
            when (params.gravity) {
                Gravity.CENTER -> {
                    currentSubImageTop = (subImageHeight - containerHeight) / 2
                }
                Gravity.START -> {}
                Gravity.END -> {
                    currentSubImageTop = subImageHeight - containerHeight
                }
                else -> {}
            }
            textureView.layout(
                0, -currentSubImageTop,
                containerWidth, subImageHeight - currentSubImageTop
            )
        }
    }

    /**
     * For CROP_INSIDE a view relatively wider than the preview fills the width, else the height;
     * the other two values pass through.
     */
    private fun resolveScaleType(): ScaleType {
        val viewRatio = 1.0f * width / height
        val previewRatio = 1.0f * params.frameWidth / params.frameHeight

        return when (scaleType) {
            ScaleType.CROP_INSIDE -> {
                if (viewRatio > previewRatio) ScaleType.FIT_WIDTH else ScaleType.FIT_HEIGHT
            }
            ScaleType.FIT_WIDTH -> ScaleType.FIT_WIDTH
            ScaleType.FIT_HEIGHT -> ScaleType.FIT_HEIGHT
        }
    }

    /**
     * Maps a rect from a frame of the given size into view coordinates: scale by the filled axis,
     * subtract half the overflow as with CENTER gravity, then mirror if needed. Example: frame 720
     * x 1280, view 1080 x 1600, rect (100, 200, 300, 400) scales by 1.5 to (150, 300, 450, 600)
     * and shifts up 160 to (150, 140, 450, 440). The overflow uses integer division.
     */
    fun mapFromOriginalRect(rectF: RectF, initPreviewWidth: Int, initPreviewHeight: Int) {
        val containerWidth = width
        val containerHeight = height
        if (initPreviewWidth == 0 || initPreviewHeight == 0
            || containerWidth == 0 || containerHeight == 0
        ) {
            return
        }

        val matrix = Matrix()
        if (resolveScaleType() == ScaleType.FIT_HEIGHT) {
            val subImageWidth = (containerHeight * initPreviewWidth / initPreviewHeight
                    - containerWidth) / 2
            val scale = containerHeight * 1.0f / initPreviewHeight
            matrix.postScale(scale, scale)
            matrix.postTranslate(-subImageWidth.toFloat(), 0f)
        } else {
            val subImageHeight = (containerWidth * initPreviewHeight / initPreviewWidth
                    - containerHeight) / 2
            val scale = containerWidth * 1.0f / initPreviewWidth
            matrix.postScale(scale, scale)
            matrix.postTranslate(0f, -subImageHeight.toFloat())
        }
        matrix.mapRect(rectF)

        // Reflects across the view width to match the scaleX flip: with width 1080, right 450
        // becomes left 630 and right 930.
        if (params.isHorizontalMirrored) {
            val left = containerWidth - rectF.right
            val right = rectF.width() + left
            rectF.left = left
            rectF.right = right
        }
    }

    /**
     * Inverse of mapFromOriginalRect using the current frame size: add back half the overflow,
     * then scale down. Example: (150, 140, 450, 440) shifts to (150, 300, 450, 600) and scales by
     * 720 / 1080 to (100, 200, 300, 400). It applies no mirroring.
     */
    fun mapToOriginalRect(rect: RectF) {
        val containerWidth = width
        val containerHeight = height
        if (params.frameWidth == 0 || params.frameHeight == 0
            || containerWidth == 0 || containerHeight == 0
        ) {
            return
        }
        val matrix = Matrix()
        if (resolveScaleType() == ScaleType.FIT_HEIGHT) {
            val subImageWidth = (containerHeight * params.frameWidth / params.frameHeight
                    - containerWidth) / 2
            val scale = 1.0f * params.frameHeight / containerHeight
            matrix.postTranslate(subImageWidth.toFloat(), 0f)
            matrix.postScale(scale, scale)
        } else {
            val subImageHeight = (containerWidth * params.frameHeight / params.frameWidth
                    - containerHeight) / 2
            val scale = 1.0f * params.frameWidth / containerWidth
            matrix.postTranslate(0f, subImageHeight.toFloat())
            matrix.postScale(scale, scale)
        }
        matrix.mapRect(rect)
    }

    /**
     * Builds one 600 x 600 area in the camera's -1000 to 1000 coordinate space around the touch
     * and uses it for focus and metering. TextureView bounds are used, so its overflow offset is
     * included. Example: a touch at the TextureView centre gives (-300, -300, 300, 300); at its
     * left edge x is -1000 and the area is clamped to -1000..-700.
     */
    fun onFocus(x: Float, y: Float, callback: Camera.AutoFocusCallback) {

        if (surface == null || mCamera == null) {
            return
        }

        val parameters = mCamera!!.parameters

        val focusAreasSupported = parameters.maxNumFocusAreas > 0
        val meteringAreasSupported = parameters.maxNumMeteringAreas > 0

        // 　Convert screen coordinates of the touch to OpenGL coordinates
        val openGLx = (x - textureView.left) / textureView.width * 2000 - 1000
        // The y value is negated, so a touch nearer the top gives a larger value.
        val openGLy = -((y - textureView.top) / textureView.height * 2000 - 1000)
        val halfTouchWidth = 300f
        val halfTouchHeight = 300f

        // 　Create a Rect (a focus area) based on the position that was touched
        val left = (openGLx - halfTouchWidth).toInt()
        val top = (openGLy - halfTouchHeight).toInt()
        val right = (openGLx + halfTouchWidth).toInt()
        val bottom = (openGLy + halfTouchHeight).toInt()

        val leftNew = if (left < -1000) -1000 else left
        val topNew = if (top < -1000) -1000 else top
        val rightNew = if (right > 1000) 1000 else right
        val bottomNew = if (bottom > 1000) 1000 else bottom
        val focusArea = ArrayList<Camera.Area>()
        focusArea.add(
            Camera.Area(
                Rect(leftNew, topNew, rightNew, bottomNew), 100
            )
        )
        val meteringArea = ArrayList<Camera.Area>()
        meteringArea.add(
            Camera.Area(
                Rect(leftNew, topNew, rightNew, bottomNew), 100
            )
        )

        // 　Submit the areas
        if (focusAreasSupported) {
            parameters.focusAreas = focusArea
        }
        // Areas are set only where the device reports support; autoFocus runs either way.
        if (meteringAreasSupported) {
            parameters.meteringAreas = meteringArea
        }

        // Failures are printed only, so the callback is not invoked when either call throws.
        try {
            mCamera!!.parameters = parameters
            mCamera!!.autoFocus(callback)
        } catch (e: Exception) {
            e.printStackTrace(System.err)
        }
    }

    fun onDestroy() {}

    /**
     * Configuration read when the camera opens; a zero frame size means choose one automatically.
     */
    class Params {
        var useBackCamera = true
        /**
         * Degrees; passed to setDisplayOrientation and tested modulo 360.
         */
        var previewRotation = 0f
        var frameWidth = 0
        var frameHeight = 0
        var isHorizontalMirrored = false
        /**
         * Used only when matching the view size against supported preview sizes.
         */
        var isPortrait = true
        /**
         * onLayout acts on CENTER and END; any other value behaves like START.
         */
        var gravity: Int = Gravity.CENTER

        private fun findBackCamera(): Int {
            var cameraId = -1
            val numberOfCameras = Camera.getNumberOfCameras()
            val info = Camera.CameraInfo()
            for (i in 0 until numberOfCameras) {
                Camera.getCameraInfo(i, info)
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i
                    break
                }
            }

            // When no camera with the wanted facing is found, id 1 is used if it exists, else id 0.
            if (cameraId == -1) {
                cameraId = if (numberOfCameras > 1) 1 else 0
            }
            return cameraId
        }

        /**
         * Returns the first front-facing id, with the same fallback to 1 or 0 as findBackCamera.
         */
        private fun findFrontCamera(): Int {
            var cameraId = -1
            // Search for the front facing camera
            val numberOfCameras = Camera.getNumberOfCameras()
            val info = Camera.CameraInfo()
            for (i in 0 until numberOfCameras) {
                Camera.getCameraInfo(i, info)
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i
                    break
                }
            }
            if (cameraId == -1) {
                cameraId = if (numberOfCameras > 1) 1 else 0
            }

            return cameraId
        }

        /**
         * Looked up on each open, so a changed useBackCamera applies after the camera is released
         * and reopened.
         */
        fun getCameraId() = if (useBackCamera) findBackCamera() else findFrontCamera()
    }

    /**
     * Run from the init block, so every constructor adds the TextureView and registers this view
     * as its listener.
     */
    private fun init() {
        textureView = TextureView(context)
        textureView!!.surfaceTextureListener = this
        addView(textureView)
    }

    /**
     * 必须配置
     */
    fun setupCameraParams(params: Params){
        // The instance is kept by reference, so applyParams later rewrites the caller's frame size
        // fields.
        this.params = params
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * CROP_INSIDE is resolved to one of the other two values at layout time.
     */
    enum class ScaleType {
        FIT_WIDTH, FIT_HEIGHT, CROP_INSIDE
    }

    init {
        init()
    }

}
