/*
 * Renders frames that arrive in an external OES texture through a fixed chain of filters onto a
 * GLSurfaceView. onSurfaceCreated makes the OES texture, wraps it in the SurfaceTexture that
 * producers write into, and creates every filter. onSurfaceChanged sizes one offscreen framebuffer
 * and texture and the filters. onDrawFrame then passes each frame through rotation, a replaceable
 * watermark group, optional beauty, a process pass, the switchable filter group, a built-in
 * watermark group, an optional external filter and a second process pass before mShow draws it to
 * screen. The single framebuffer and texture serve as scratch targets for several stages, and
 * onDrawFrame relies on both earlier callbacks having run.
 */
package com.dalnevia.cmldy.drawer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.dalnevia.cmldy.Constants;
import com.dalnevia.cmldy.MyApplication;
import com.dalnevia.cmldy.R;
import com.dalnevia.cmldy.filter.AFilter;
import com.dalnevia.cmldy.filter.GroupFilter;
import com.dalnevia.cmldy.filter.NoFilter;
import com.dalnevia.cmldy.filter.ProcessFilter;
import com.dalnevia.cmldy.filter.RotationOESFilter;
import com.dalnevia.cmldy.filter.WaterMarkFilter;
import com.dalnevia.cmldy.gpufilter.SlideGpuFilterGroup;
import com.dalnevia.cmldy.gpufilter.basefilter.GPUImageFilter;
import com.dalnevia.cmldy.gpufilter.filter.MagicBeautyFilter;
import com.dalnevia.cmldy.media.VideoInfo;
import com.dalnevia.cmldy.widget.camera.CameraUtils;
import com.dalnevia.cmldy.utils.EasyGlUtils;
import com.dalnevia.cmldy.utils.MatrixUtils;
import com.dalnevia.cmldy.utils.UIUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import static android.opengl.GLES20.GL_LINEAR;
import static android.opengl.GLES20.GL_RGBA;
import static android.opengl.GLES20.GL_TEXTURE_MAG_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_MIN_FILTER;
import static android.opengl.GLES20.glBindTexture;
import static android.opengl.GLES20.glDeleteFramebuffers;
import static android.opengl.GLES20.glDeleteTextures;
import static android.opengl.GLES20.glGenFramebuffers;
import static android.opengl.GLES20.glGenTextures;
import static android.opengl.GLES20.glTexParameterf;
import static android.opengl.GLES20.glViewport;

public class VideoDrawer implements GLSurfaceView.Renderer
{

    private SurfaceTexture surfaceTexture;
    private RotationOESFilter mPreFilter;
    private AFilter mShow;
    private GPUImageFilter mGroupFilter;
    private final GroupFilter mBeFilter;
    private final GroupFilter mAfFilter;
    private SlideGpuFilterGroup mSlideFilterGroup;
    private MagicBeautyFilter mBeautyFilter;
    private AFilter mProcessFilter;

    /**
     * Beauty stays off until isOpenBeauty or switchBeauty turns it on; even then the stage is
     * skipped while the beauty level is 0.
     */
    private boolean isBeauty = false;

    /**
     * 4x4 matrix filled by onVideoChanged and handed to the rotation pre-filter.
     */
    private float[] showMatrix = new float[16];

    private float[] originalMatrix;
    /**
     * One-element arrays because the GLES20 generate and delete calls read and write object names
     * through an array and offset.
     */
    private int[] fFrame = new int[1];
    private int[] fTexture = new int[1];

    private int viewWidth, viewHeight;
    private int rotation;

    public Resources resources;

    public VideoDrawer(Context context, Resources resources) {
        this.resources = resources;
        mPreFilter = new RotationOESFilter(resources);
        mShow = new NoFilter(resources);
        mBeFilter = new GroupFilter(resources);
        mBeautyFilter = new MagicBeautyFilter();
        mAfFilter = new GroupFilter(resources);
        mProcessFilter = new ProcessFilter(resources);
        mSlideFilterGroup = new SlideGpuFilterGroup();

        // Matrix given to every watermark filter added through addFilter.
        originalMatrix = MatrixUtils.getOriginalMatrix();
        MatrixUtils.flip(originalMatrix, false, true);
    }

    /**
     * Leaves mBeFilter holding only the given filter, so each setWaterMark replaces the previous
     * watermark rather than stacking another.
     */
    private void addFilter(AFilter filter) {
        filter.setMatrix(originalMatrix);
        filter.create();
        mBeFilter.clearAll();
        mBeFilter.addFilter(filter);
    }

    private WaterMarkFilter getSelfWater() {
        int[] camSize = CameraUtils.getCameraSize();
        int waterMarkY = Constants.screenHeight - UIUtils.dip2px(MyApplication.getmInstance(), 185);
        final WaterMarkFilter waterMarkFilter = new WaterMarkFilter(resources);
        Bitmap bitmap = BitmapFactory.decodeResource(resources, R.mipmap.watermark);
        waterMarkFilter.setWaterMark(bitmap);
        waterMarkFilter.setPosition(camSize[0] - bitmap.getWidth() - 10, waterMarkY - bitmap.getHeight() - 10,0,0);
        return waterMarkFilter;
    }

    public void changeFilterType(int type) {
        mSlideFilterGroup.changeFilterType(type);
    }

    /**
     * Throws on the first pending GL error code, so the loop body runs at most once and any
     * further queued errors wait for the next glGetError call.
     */
    public void checkGlError(String op) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError " + error);
        }
    }

    public void clearWaterMark() {
        mBeFilter.clearAll();
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void isOpenBeauty(boolean isBeauty) {
        this.isBeauty = isBeauty;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Latches the newest producer frame into the OES texture; this has to happen on the GL
        // thread before any stage samples that texture.
        surfaceTexture.updateTexImage();

        // 相机OES纹理绘制到离屏帧缓冲
        EasyGlUtils.bindFrameTexture(fFrame[0], fTexture[0]);
        glViewport(0, 0, viewWidth, viewHeight);
        mPreFilter.draw();
        EasyGlUtils.unBindFrameBuffer();

        // 外部设置的水印
        mBeFilter.setTextureId(fTexture[0]);
        // After this draw the pre-filter result in fTexture has been consumed, which is what lets
        // the beauty branch below redraw into the same framebuffer.
        mBeFilter.draw();
        if (mBeautyFilter != null && isBeauty && mBeautyFilter.getBeautyLevel() != 0) {
            // 美颜结果绘制到离屏帧缓冲
            EasyGlUtils.bindFrameTexture(fFrame[0], fTexture[0]);
            glViewport(0, 0, viewWidth, viewHeight);
            mBeautyFilter.onDrawFrame(mBeFilter.getOutputTexture());
            EasyGlUtils.unBindFrameBuffer();
            mProcessFilter.setTextureId(fTexture[0]);
        } else {
            mProcessFilter.setTextureId(mBeFilter.getOutputTexture());
        }
        // First process pass; the slide group reads its output before the second draw at the end
        // of the frame overwrites it.
        mProcessFilter.draw();

        // 可切换的滤镜
        mSlideFilterGroup.onDrawFrame(mProcessFilter.getOutputTexture());

        // 自带水印
        mAfFilter.setTextureId(mSlideFilterGroup.getOutputTexture());
        mAfFilter.draw();

        // With no external filter set, the built-in watermark output goes straight to the process
        // filter.
        if (mGroupFilter != null) {
            // 外部滤镜结果绘制到离屏帧缓冲
            EasyGlUtils.bindFrameTexture(fFrame[0], fTexture[0]);
            glViewport(0, 0, viewWidth, viewHeight);
            mGroupFilter.onDrawFrame(mAfFilter.getOutputTexture());
            EasyGlUtils.unBindFrameBuffer();
            mProcessFilter.setTextureId(fTexture[0]);
        } else {
            mProcessFilter.setTextureId(mAfFilter.getOutputTexture());
        }
        mProcessFilter.draw();

        // 绘制到屏幕
        glViewport(0, 0, viewWidth, viewHeight);
        mShow.setTextureId(mProcessFilter.getOutputTexture());
        mShow.draw();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Stores the size used for every viewport and the offscreen texture, then recreates the
        // framebuffer and texture at that size. On the first call the arrays still hold 0, which
        // GL deletion silently ignores.
        viewWidth = width;
        viewHeight = height;

        // 删除帧缓冲对象
        glDeleteFramebuffers(1, fFrame, 0);
        // 删除纹理对象
        glDeleteTextures(1, fTexture, 0);

        // 创建帧缓冲对象
        glGenFramebuffers(1, fFrame, 0);
        // 创建离屏纹理
        EasyGlUtils.genTexturesWithParameter(1, fTexture, 0, GL_RGBA, viewWidth, viewHeight);

        mBeFilter.setSize(viewWidth, viewHeight);
        mAfFilter.setSize(viewWidth, viewHeight);
        mProcessFilter.setSize(viewWidth, viewHeight);
        // The beauty filter takes display and input sizes separately; here both follow the view.
        mBeautyFilter.onDisplaySizeChanged(viewWidth, viewHeight);
        mBeautyFilter.onInputSizeChanged(viewWidth, viewHeight);
        mSlideFilterGroup.onSizeChanged(viewWidth, viewHeight);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        // Generates the texture the SurfaceTexture writes into. As an external OES texture it
        // binds only to GL_TEXTURE_EXTERNAL_OES and is sampled with the linear filtering set
        // below.
        glGenTextures(1, textures, 0);
        glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MAG_FILTER, GL_LINEAR);

        surfaceTexture = new SurfaceTexture(textures[0]);
        mPreFilter.create();
        mPreFilter.setTextureId(textures[0]);
        mBeFilter.create();
        mProcessFilter.create();
        mShow.create();
        mBeautyFilter.init();
        // Default beauty strength; a level of 0 would make onDrawFrame skip the beauty stage even
        // while it is switched on.
        mBeautyFilter.setBeautyLevel(3);
        mSlideFilterGroup.init();
        mAfFilter.create();
        // The built-in watermark goes into mAfFilter, after the switchable filters, while the
        // watermark from setWaterMark lives in mBeFilter, before them.
        mAfFilter.addFilter(getSelfWater());
    }

    public void onVideoChanged(VideoInfo info) {
        setRotation(info.rotation);
        // For 90 or 270 degrees, width and height are swapped so the show matrix fits the upright
        // frame; for example, a 1920x1080 video at rotation 90 is fitted as 1080 wide by 1920
        // high. Uses the view size from the latest onSurfaceChanged, which is 0 by 0 before the
        // first one.
        if (info.rotation == 0 || info.rotation == 180) {
            MatrixUtils.getShowMatrix(showMatrix, info.width, info.height, viewWidth, viewHeight);
        } else {
            MatrixUtils.getShowMatrix(showMatrix, info.height, info.width, viewWidth, viewHeight);
        }
        mPreFilter.setMatrix(showMatrix);
    }

    public void onTouch(MotionEvent inputEvent) {
    }

    public void setGpuFilter(GPUImageFilter filter) {
        // A null argument leaves the current external filter in place.
        if (filter == null) {
            return;
        }
        mGroupFilter = filter;
        // Initializes the new filter and sizes both its display and input to the current view.
        mGroupFilter.init();
        mGroupFilter.onDisplaySizeChanged(viewWidth, viewHeight);
        mGroupFilter.onInputSizeChanged(viewWidth, viewHeight);
    }

    public void setOnFilterChangeListener(SlideGpuFilterGroup.OnFilterChangeListener listener) {
    }

    /**
     * Stores the angle and forwards it to the pre-filter so the next drawn frame uses it.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
        if (mPreFilter != null) {
            mPreFilter.setRotation(rotation);
        }
    }

    public void setWaterMark(int x, int y, Bitmap bitmap) {

        WaterMarkFilter waterMarkFilter= new WaterMarkFilter(resources);
        waterMarkFilter.setWaterMark(bitmap);
        // Measures y from the other edge for GL: with a viewHeight of 1920, y of 100 and a
        // 50-pixel-high bitmap, the filter gets 1920 - 100 - 50 = 1770.
        waterMarkFilter.setPosition(x,  viewHeight - y - bitmap.getHeight(),0,0);
        addFilter(waterMarkFilter);
    }

    /**
     * Flips the flag read by onDrawFrame; the beauty stage also needs a nonzero beauty level to
     * run.
     */
    public void switchBeauty() {
        isBeauty = !isBeauty;
    }

}
