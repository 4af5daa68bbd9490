/*
 * Gathers the membership helpers: fetching the server's VIP package list, counting down a
 * membership period, paying for membership and reacting to the payment result. Package info flows
 * from ServerApi through MemberDetailCallback, and the ordering overload wraps it to sort packages
 * by a caller-given type list. A countdown stores its first start time in shared preferences under
 * a key, so later calls resume the same period. Payment builds a server order and hands it to
 * WeChat or to an Alipay task; a success result refreshes user info before the
 * VipPayResultListener is told.
 */
package com.dalnevia.cmldy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevia.cmldy.MyApplication;
import com.dalnevia.cmldy.R;
import com.dalnevia.cmldy.bean.EB_PayResult;
import com.dalnevia.cmldy.bean.OrderInofBean;
import com.dalnevia.cmldy.bean.PayResult;
import com.dalnevia.cmldy.bean.VipPackageInfo;
import com.dalnevia.cmldy.net.ServerApi;
import com.dalnevia.cmldy.net.interceptors.OnResponseListener;
import com.dalnevia.cmldy.ui.login.LoginByWxActivity;
import com.hhjz.adlib.HHADSDK;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import app.common.utils.tasks.AlipayPayTask;

import org.json.JSONArray;

/**
 * 会员的工具类, 提供只与会员相关的工具方法
 */
public class VipUtils {

    /**
     * 支付宝支付结果的消息标识
     */
    public static final int SDK_PAY_FLAG = 1;

    // ----------------------------------------------------------------------------------
    // 服务器中定义的VIP套餐类型
    @IntDef({
            // These are the values compared with VipPackageInfo.getType() when packages are
            // ordered; TYPE_TRY (0) is also reported separately through onTryVipInfo.
            TYPE_TRY, TYPE_MONTH, TYPE_QUARTER, TYPE_YEAR, TYPE_LIFE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface VipType {}
    /**试 用 vip*/
    public static final int TYPE_TRY = 0;
    /**月 度 vip*/
    public static final int TYPE_MONTH = 1;
    /**季 度 vip*/
    public static final int TYPE_QUARTER = 2;
    /**年 度 vip*/
    public static final int TYPE_YEAR = 3;
    /**终身 vip*/
    public static final int TYPE_LIFE = 4;
    // ----------------------------------------------------------------------------------

    public static final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Call order on success is onPrepare once, onVipInfo for each entry that parses, then
     * onComplete; a failed request calls only onRequestError.
     */
    public interface MemberDetailCallback {
        /**
         * 开始解析会员包月套餐信息
         * @param length 服务器返回的套餐长度, {@link #onVipInfo(VipPackageInfo)} 最多将被调用 {@literal length} 次
         */
        void onPrepare(int length);

        /**
         * 包月套餐信息解析结束
         */
        void onComplete();

        /**
         * 请求包月套餐信息失败
         */
        void onRequestError(String errorCode, String errorMessage, String URL);

        /**
         * 包月套餐信息解析成功
         * @param vip 解析每个包月套餐
         */
        void onVipInfo(@NonNull VipPackageInfo vip);
    }

    /**
     * 获取会员套餐的详细内容, 返回的每一项解析为 {@link VipPackageInfo}
     */
    public static void getMemberDetail(@NonNull final MemberDetailCallback callback) {
        // Nothing at all is reported when the server data is not a JSONArray; the outer catch logs
        // any exception from onPrepare or onComplete instead of passing it on.
        ServerApi.getMemberDetail(new OnResponseListener() {
            @Override
            public void onSuccess(final Object data) {
                try {
                    if (data instanceof JSONArray) {
                        JSONArray packages = (JSONArray) data;
                        final int length = packages.length();
                        callback.onPrepare(length);
                        VipPackageInfo vipInfo;
                        for (int i = 0; i < length; i++) {
                            try {
                                // Each entry is parsed on its own, so a bad entry or an exception
                                // thrown from onVipInfo is logged and the loop goes on; onVipInfo
                                // can therefore run fewer times than the length given to
                                // onPrepare.
                                vipInfo = JsonParser.fromJson(packages.getJSONObject(i).toString(), VipPackageInfo.class);
                                callback.onVipInfo(vipInfo);
                            } catch (Exception e) {
                                Log.w("mTAG", "会员价格信息解析失败(" + e.getClass().getSimpleName() + "): " + e.getMessage());
                            }
                        }
                        // Runs even when every entry failed, so the caller always gets a closing
                        // call after onPrepare.
                        callback.onComplete();
                    }
                } catch (Exception e) {
                    Log.d("mTAG", "VipUtils.getMemberDetail => " + e.getClass().getSimpleName() + ": " + e.getMessage());
                }
            }

            @Override
            public void onError(String code, String msg, String url) {
                callback.onRequestError(code, msg, url);
            }
        });
    }

    /**
     * The caller chooses the list type: onPrepare creates it, addVipInfo fills it at contiguous
     * indexes from 0, and onOrderResult receives the same object.
     */
    public interface MemberDetailResultCallback<LIST> {
        /**
         * 创建一个用于存放 VIP会员 信息的列表
         * @param needs 需要创建多长的列表
         */
        @NonNull
        LIST onPrepare(int needs);

        /**
         * 一个会员信息解析完毕后的回调
         * @param result 列表
         * @param index 会员即将加入到列表的位置
         * @param vip 解析完毕的会员信息
         */
        void addVipInfo(@NonNull LIST result, int index, @NonNull VipPackageInfo vip);

        /**
         * 所有 {@link #addVipInfo(Object, int, VipPackageInfo)} 回调结束后调用,
         * 列表顺序就是传入 {@link VipUtils#getMemberDetail(int[], MemberDetailResultCallback)} 的 <b>int[] needTypes</b> 参数的顺序
         */
        void onOrderResult(@NonNull LIST result);

        /**
         * 试用VIP的包月套餐信息解析完毕
         */
        void onTryVipInfo(@Nullable VipPackageInfo tryVip);

        /**
         * 错误
         */
        void onRequestError(String errorCode, String errorMessage, String URL);
    }

    /**
     * 获取充会员费的详情, 并将详情按给定的顺序返回到列表, 试用vip会缓存,
     * 并按顺序去掉服务器没有的套餐信息, 返回给 {@link MemberDetailResultCallback#addVipInfo(Object, int, VipPackageInfo)}
     * @param needTypes 按顺序需要抓取的服务器会员套餐的种类
     * @param callback 将获取结果按给定的顺序返回到列表顺序回调方法 {@link MemberDetailResultCallback#addVipInfo(Object, int, VipPackageInfo)}
     */
    public static <LIST> void getMemberDetail(@NonNull final int[] needTypes, @NonNull final MemberDetailResultCallback<LIST> callback) {
        // The list and the type cache are fields of this per-request callback, set in onPrepare,
        // so concurrent calls do not share state.
        getMemberDetail(new MemberDetailCallback() {
            /** 排好序后返回的结果 */
            private LIST list = null;
            /** 缓存按 {@link VipPackageInfo#getType()} 存储的会员解析信息 */
            private SparseArray<VipPackageInfo> vipInfoArray = null;

            @Override
            public void onPrepare(int length) {
                // Sized by needTypes rather than by the server count, since at most one package is
                // added per requested type.
                list = callback.onPrepare(needTypes.length);
                vipInfoArray = new SparseArray<>(needTypes.length);
            }

            @Override
            public void onVipInfo(@NonNull VipPackageInfo vip) {
                // Packages are cached by type; when two entries share a type, the later one
                // replaces the earlier.
                vipInfoArray.put(vip.getType(), vip);
            }

            @Override
            public void onComplete() {
                VipPackageInfo tryVip = vipInfoArray.get(TYPE_TRY);
                // Reported before any addVipInfo call, with null when the server had no type-0
                // package.
                callback.onTryVipInfo(tryVip);
                VipPackageInfo vip;
                // 当前插入列表的位置
                int pos = 0;
                for (int i = 0; i < needTypes.length; i++) {
                    // Example: needTypes {3, 1, 4} with server types 0, 1 and 3 adds the yearly
                    // package at 0 and the monthly at 1, and skips 4; pos advances only on a hit,
                    // so no gaps appear, while a type listed twice is added twice.
                    vip = needTypes[i] == 0 ? tryVip : vipInfoArray.get(needTypes[i]);
                    if (vip != null) {
                        callback.addVipInfo(list, pos, vip);
                        ++pos;
                    }
                }
                callback.onOrderResult(list);
            }

            @Override
            public void onRequestError(String errorCode, String errorMessage, String URL) {
                callback.onRequestError(errorCode, errorMessage, URL);
            }
        });
    }

    /**
     * 格式化倒计时
     */
    @NonNull
    public static String format(@IntRange(from = 0L) int time) {
        // Pads only to two digits: 7 gives "07", 123 stays "123".
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    /**
     * @see #startCountdown(Context, String, CountdownAction)
     */
    public interface CountdownAction {

        /**
         * 倒计时开始前调用, 如果返回 {@code false}, 将不启动倒计时, 直接调用 {@link #onFinish()}
         * @return 是否需要启动倒计时
         */
        boolean onPrepare(long millsTotalTime);
        /**
         * 返回一个启动会员的时长(毫秒, 1秒 == 1000), 用于计算剩余时长
         * @return 时长(毫秒)
         */
        long millsTotalTime();
        /**
         * 返回倒计时的间隔时长(毫秒), 1秒 == 1000
         */
        long millsCountdownInterval();

        /**
         * 倒计时
         * @param remained 剩余的时长(毫秒), 1秒 == 1000ms
         */
        void onTick(long remained);
        /**
         * 倒计时结束
         */
        void onFinish();
    }

    /**
     * 将会员的时长倒计时
     * @param startCountdownKey 会员存储倒计时的 key
     * @param action 计时的动作
     * @return 所开启的计时器, 如果返回 {@code null}, 表示已经取消计时器
     */
    @Nullable
    public static CountDownTimer startCountdown(Context context, @NonNull String startCountdownKey,
                                                @NonNull final CountdownAction action) {
        // Persists the start time on the first call and, on later calls with the same key,
        // subtracts elapsed time: total 600000 ms started 200000 ms ago leaves 400000 ms. A stored
        // start in the future or a period already past counts as expired.
        final long all = action.millsTotalTime();
        long now = System.currentTimeMillis(),
                remained = all;
        final long first = SharePreferenceUtils.getVipCountdownStart(context, startCountdownKey);
        // A negative stored value means no start was saved yet, so this call starts the period
        // with the full total.
        if (first < 0) {
            SharePreferenceUtils.saveVipCountdownStart(context, startCountdownKey, now);
        } else {
            // now becomes the elapsed time since the stored start.
            now -= first;
            if (now < 0 || now > all) {
                remained = 0;
            } else {
                remained -= now;
            }
        }
        // onPrepare receives the remaining time; when it is zero or onPrepare returns false,
        // onFinish runs at once and null is returned, so no timer needs cancelling.
        if (remained <= 0 || !action.onPrepare(remained)) {
            action.onFinish();
            return null;
        }
        // The timer is already started when returned; the caller keeps it to cancel it, or ticks
        // and onFinish keep arriving.
        return new CountDownTimer(remained, action.millsCountdownInterval()) {
            @Override
            public void onTick(long remained) {
                action.onTick(remained);
            }
            @Override
            public void onFinish() {
                action.onFinish();
            }
        }.start();
    }

    /**
     * 倒计时的动作 (毫秒计时)
     */
    public static abstract class CountdownActionMSMS implements CountdownAction {
        /**
         * Millisecond units used to split the remaining time in onTick.
         */
        public final int oneSecond = 1000;
        public final int oneMinute = oneSecond * 60;

        @Override
        public boolean onPrepare(long millsRemained) {
            return true;
        }
        @Override
        public long millsCountdownInterval() {
            // Ticks every 10 ms, enough for the hundredths shown by the text subclass.
            return 10;
        }

        @Override
        public void onTick(long remained) {
            // Example: 125340 ms gives 2 whole minutes, 5 seconds and 340 ms, passed in that order
            // to the parameters named hour, minute and msec.
            onTick((int) (remained / oneMinute), (int) (remained % oneMinute / oneSecond), (int) (remained % oneMinute % oneSecond));
        }
        public abstract void onTick(@IntRange(from = 0L)int hour, @IntRange(from = 0L, to = 59L)int minute, @IntRange(from = 0L, to = 999L)int msec);

    }

    public static abstract class CountdownActionMSMSText extends CountdownActionMSMS {
        @Override
        public void onTick(int minute, int second, int msec) {
            // Milliseconds become hundredths before padding: 340 shows as "34", 50 as "05".
            onTick(format(minute), format(second), format(msec / 10));
        }
        public abstract void onTick(@NonNull String minute, @NonNull String second, @NonNull String msec);
    }

    /**
     * 倒计时的动作 (小时计时)
     */
    public static abstract class CountdownActionHMS implements CountdownAction {
        public final int oneSecond = 1000;
        public final int oneMinute = oneSecond * 60;
        public final int oneHour = oneMinute * 60;

        @Override
        public boolean onPrepare(long remained) {
            return true;
        }
        @Override
        public long millsCountdownInterval() {
            // Ticks once a second, the finest unit this split shows.
            return 1000;
        }

        @Override
        public void onTick(long remained) {
            // Example: 3725000 ms gives 1 hour, 2 minutes and 5 seconds; hours are not wrapped at
            // 24.
            onTick((int) (remained / oneHour), (int) (remained % oneHour / oneMinute), (int) (remained % oneHour % oneMinute / oneSecond));
        }
        public abstract void onTick(@IntRange(from = 0L)int hour, @IntRange(from = 0L, to = 59L)int minute, @IntRange(from = 0L, to = 59L)int second);
    }

    public static abstract class CountdownActionHMSText extends CountdownActionHMS {
        @Override
        public void onTick(int hour, int minute, int second) {
            // The split above becomes "01", "02" and "05".
            onTick(format(hour), format(minute), format(second));
        }
        public abstract void onTick(@NonNull String hour, @NonNull String minute, @NonNull String second);
    }

    // ===========================================================
    // 下面是会员支付宝扣款部分内容

    /**
     * 会员支付结果回调, 支付成功并刷新用户信息后调用 {@link #onSuccess()} 通知调用方
     */
    public interface VipPayResultListener {
        /**
         * Called only after the user info refresh succeeds, never on a failed payment.
         */
        void onSuccess();
    }

    /**
     * 处理微信支付结果, 支付成功时刷新用户信息后调用 {@link VipPayResultListener#onSuccess()}
     */
    public static void onWechatPayResult(Context context, EB_PayResult result, final VipPayResultListener listener) {
        // Code 0 counts as success; if the refresh then fails, the listener is not called and
        // nothing more is shown.
        if (result.code == 0) {
            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
            ServerApi.flushUserInfo(MyApplication.getUserId_2(), new OnResponseListener() {
                @Override
                public void onSuccess(Object data) {
                    listener.onSuccess();
                }

                @Override
                public void onError(String code, String msg, String url) {
                    // do nothing
                }
            });
        } else {
            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives the Alipay result as a message; it keeps only the application context, so it does
     * not hold on to the screen that started payment.
     */
    public static class AlipayPayResultHandler extends Handler {
        private final Context context;
        private final VipPayResultListener listener;

        public AlipayPayResultHandler(Context context, VipPayResultListener listener) {
            // Taking getApplicationContext() here means a null context fails right away in the
            // constructor.
            this.context = context.getApplicationContext();
            this.listener = listener;
        }


        // 重新获取用户信息
        private void getUserInfo(){
            ServerApi.flushUserInfo(MyApplication.getUserId_2(), new OnResponseListener() {
                @Override
                public void onSuccess(Object data) {
                    listener.onSuccess();
                }

                @Override
                public void onError(String code, String msg, String url) {
                    // do nothing
                }
            });
        }

        @Override
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG messages are handled, with msg.obj expected to hold the result
            // map; other message codes are ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only result status "9000" counts as success; every other status shows the
                    // failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Toasts go through the main looper, so they show no matter which thread
                        // this handler runs on.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // The listener hears of success only through this refresh, after the
                        // server confirms the user info.
                        getUserInfo();

                    } else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * 激活会员, 包含支付宝/微信扣款, 若是支付宝,
     * 支付完成后将刷新用户数据后调用 {@link VipPayResultListener#onSuccess()}
     *
     * @param type 会员种类 {@link VipType}
     * @param isWx 是否使用微信支付, 否则使用支付宝
     */
    private static void startPayMember(final Activity activity, @VipType final int type, final int isUse, final boolean isWx, final VipPayResultListener listener){
        // Visitors are sent to the login screen and no order is made.
        if(HHADSDK.getUserInfo(MyApplication.getContext()).isVisitor()){
            Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, LoginByWxActivity.class));
        }else {
            // The server takes 0 for WeChat and 1 for Alipay; isUse chooses between the coupon and
            // no-coupon purchase.
            final int payType = isWx?0:1;
            ServerApi.memberBuy(isUse, payType, type, "1", new OnResponseListener() {
                @Override
                public void onSuccess(Object data) {
                    // Any other response type is ignored silently, so no payment starts and no
                    // message is shown.
                    if(data instanceof OrderInofBean.OrderInfoBean){
                        final OrderInofBean.OrderInfoBean bean = (OrderInofBean.OrderInfoBean)data;
                        if(payType == 0){
                            // 微信支付
                            PayReq request = new PayReq();
                            request.appId = bean.getAppid();
                            request.partnerId = bean.getPartnerid();
                            request.prepayId = bean.getPrepayid();
                            request.nonceStr = bean.getNoncestr();
                            request.timeStamp = bean.getTimestamp();
                            request.packageValue = bean.getPackageX();
                            request.sign = bean.getSign();
                            request.extData	= "app data";
                            HHADSDK.getWxApi(MyApplication.getContext()).sendReq(request);
                        } else {
                            // 支付宝支付
                            if (!checkAlipayInstalled(activity)) {
                                Toast.makeText(activity, "未安装支付宝", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            AlipayPayTask task = new AlipayPayTask(activity, bean, listener);
                            // The Alipay task runs on its own thread and is given the listener to
                            // report to.
                            new Thread(task).start();
                        }
                    }
                }
                @Override
                public void onError(String code, String msg, String url) {
                    // Shown through showToastOnUi, so the error toast reaches the main looper from
                    // any callback thread.
                    ToastUtil.showToastOnUi(activity, "支付失败(" + code + "): " + msg);
                }
            });
        }
    }
    /**
     * 激活 '无红包' 会员, 包含支付宝/微信扣款, 若是支付宝,
     * 支付完成后将刷新用户数据后调用 {@link VipPayResultListener#onSuccess()}
     *
     * @param type 会员种类 {@link VipType}
     */
    public static void startPayMemberNoCoupon(Activity activity, @VipType int type, final boolean isWx, final VipPayResultListener listener){
        // isUse 0 buys without a coupon.
        startPayMember(activity, type, 0, isWx, listener);
    }

    /**
     * 激活 '用红包' 会员, 包含支付宝/微信扣款, 若是支付宝,
     * 支付完成后将刷新用户数据后调用 {@link VipPayResultListener#onSuccess()}
     *
     * @param type 会员种类 {@link VipType}
     */
    public static void startPayMemberUseCoupon(Activity activity, @VipType int type, final boolean isWx, final VipPayResultListener listener){
        // isUse 1 buys using a coupon.
        startPayMember(activity, type, 1, isWx, listener);
    }

    /**
     * 判断 是否已安装Alipay
     */
    private static boolean checkAlipayInstalled(Context context) {
        return checkAppInstalled(context, "com.eg.android.AlipayGphone");
    }
    /**
     * 判断 包名为packageName 的程序是否已安装
     * @param packageName 包名
     */
    private static boolean checkAppInstalled(Context context, String packageName) {
        // An empty package name counts as not installed without querying the package manager.
        if (packageName.isEmpty()) {
            return false;
        }
        PackageManager manager = context.getPackageManager();
        // Scans the installed package list for an exact package name match; an empty list means
        // not installed.
        List<PackageInfo> infoList = manager.getInstalledPackages(0);
        if (infoList.isEmpty()) {
            return false;
        }
        boolean installed = false;
        for (PackageInfo info : infoList) {
            if (packageName.equals(info.packageName)) {
                installed = true;
                break;
            }
        }
        return installed;
    }

    /**
     * 停止 回弹缩小动画
     */
    public static void stopPayScaleAnim(final View target) {
        // Clearing the animation stops the looping scale started by startPayScaleAnim.
        target.clearAnimation();
    }

    /**
     * 开始 回弹缩小动画
     */
    public static void startPayScaleAnim(Context mContext, final View target) {
        // Loads the scale animation from resources on every call and starts it on the view.
        target.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_become_vip));
    }

}
