/*
 * Works out camera preview sizes in three separate ways: a default frame size, a view size scaled
 * to a given aspect ratio, and the supported preview size closest to a requested shape. The
 * methods share no state except that getCameraSize reads mWith and mHeight.
 */
package com.dalnevia.cmldy.widget.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.dalnevia.cmldy.MyApplication;
import com.dalnevia.cmldy.utils.UIUtils;

import java.util.List;

public class CameraUtils {
    /**
     * Frame width and height used by getCameraSize only when both are nonzero; they are cut down
     * to int.
     */
    public static float mWith;
    public static float mHeight;

    public static int[] getCameraSize(){
        float Wid = UIUtils.getScreenWidth(MyApplication.getmInstance());
        // Without stored sizes, the height is set for a 16:9 portrait frame, so a width of 1080
        // gives 1920.
        float Hig = Wid * 16 /9;
        int w = 0, h = 0;
        if(mWith!=0&&mHeight!=0){
            w = (int) mWith;
            h = (int) mHeight;
        }else{
            w =  (int) Wid;
            h =  (int) Hig;
        }
        return new int[]{w, h};
    }

    public static int[] fixPreviewFrameII(GLSurfaceView mCameraView, float Wid, float Hig) {
        int VWid = mCameraView.getMeasuredWidth();
        int VHig = mCameraView.getMeasuredHeight();
        if (VWid < VHig) {//保证宽大于高
            int i = VWid;
            VWid = VHig;
            VHig = i;
        }

        // Returns null when either measured side is zero, as before layout, so callers must check
        // for null.
        if(VWid==0||VHig==0){
            return null;
        }
        System.out.println("预览控件宽："+mCameraView.getMeasuredWidth());
        System.out.println("预览控件高："+mCameraView.getMeasuredHeight());
        // Keeps the view's short side and sets the long side to the Wid:Hig ratio. With a
        // 1920x1080 view, Wid 4 and Hig 3, the scale is 1080*4/3/1920 = 0.75, giving {1440, 1080}.
        float scalewid = (float) ((VHig*Wid/Hig)/ VWid);
        System.out.println("控件==========scalewid:"+scalewid);
        System.out.println("控件==========pHeight*scale:"+Hig*scalewid);
        System.out.println("控件==========viewHeight*scale:"+VHig*scalewid);
        return new int[]{(int) (VWid * scalewid), VHig};
    }

    public static Point getOptimalPreviewSize(boolean swapDimension, List<Camera.Size> sizes, int width, int height) {
        //swapDimension:将宽度和高度对换
        //sizes:支持的预览效果列表
        if (swapDimension) {
            //宽度和高度对换
            int i = width;
            width = height;
            height = i;
        }
        for (Camera.Size size : sizes) {
            //首先检查，如果程序支持所需的尺寸，直接返回该尺寸
            if (size.width == width && size.height == height) {
                return new Point(size.width, size.height);
            }
        }//如果不支持该尺寸，就需要计算一个最佳的
        //初始化一个最小的差距
        float optimalRatio = Float.MAX_VALUE;
        //初始化最优尺寸变量
        Camera.Size optimalCameraSize = null;
        //计算屏幕的宽高比
        float ratio = width / (float) height;
        //对预览效果列表进行遍历
        for (Camera.Size size : sizes) {
            //计算预览效果尺寸的宽高比
            float sizeRatio = size.width / (float) size.height;
            //计算支持的预览尺寸和屏幕尺寸的差距
            float currentRatio = Math.abs(ratio - sizeRatio);
            //检查比较差距
            if (currentRatio < optimalRatio) {
                //如果是差距最小的，留存差距
                optimalRatio = currentRatio;
                //同时将该尺寸作为最优解
                optimalCameraSize = size;
            }//一直循环筛选出最优尺寸，如果列表为空，那么最优尺寸就还是先前初始化的null
        }//返回计算出的最优尺寸
        // Because the comparison is strict, ties keep the first size listed. For 1920x1080,
        // 1280x720 and 960x540 both differ by 0, so the one listed first is used.
        return new Point(optimalCameraSize.width, optimalCameraSize.height);

    }

}
