/*
 * Wraps the app's HTTP endpoints behind static methods that each build a request body or
 * parameters, obtain a Retrofit call from LoginNet, Net or ConfigNet, and hand it to request or
 * requestArray. Those enqueue the call and route the reply through dealResponse or
 * dealArrayResponse. Both check the HTTP status, then the JSON "code" field, and turn the outcome
 * into exactly one onSuccess or onError on the OnResponseListener. Device identity comes from
 * shared state in MyApplication (oaId, the application instance, getUserId_2), so that state must
 * be set before a request needs it.
 */
package com.dalnevia.cmldy.net;

import android.text.TextUtils;

import com.dalnevia.cmldy.MyApplication;
import com.dalnevia.cmldy.bean.ADConfigInfo;
import com.dalnevia.cmldy.bean.LoginInfo;
import com.dalnevia.cmldy.bean.OrderInofBean;
import com.dalnevia.cmldy.bean.ResourceListInfo;
import com.dalnevia.cmldy.net.interceptors.OnResponseListener;
import com.dalnevia.cmldy.net.utils.AppUtils;
import com.dalnevia.cmldy.utils.JsonParser;
import com.dalnevia.cmldy.utils.StringUtils;
import com.hhjz.adlib.HHADSDK;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import app.util.collection.maps.RunningStats;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServerApi {

    /**
     * Compared against the "code" field inside the JSON body, not against the HTTP status; any
     * other value is passed to onError as the server's own error code.
     */
    public static final int SUCCESS_CODE = 100;
    /**
     * Passed to onError as the string "-2" for three cases: a non-200 HTTP status, an unreadable
     * body, or JSON that fails to parse.
     */
    public static final int API_RESULT_ERROR = -2;
    /**
     * Passed as "-3" only from onFailure, when no HTTP response arrived at all.
     */
    public static final int API_NET_ERROR = -3;


    /**
     * Any oaId containing this prefix is rejected by the device-ID fallback. The login methods
     * then try the IMEI, and after that a random ID.
     */
    public static final String ILLEGAL_OAID = "00000000-0000-0000";

    /**
     * 请求结果处理
     *
     * @param response 请求结果对象
     * @param listener 处理回调对象
     * @param clazz 结果数据的类型
     */
    private static void dealResponse(Response<ResponseBody> response, OnResponseListener listener, Class clazz) {
        // Only status 200 counts as success, so other 2xx codes take the failure branch. For
        // example, {"code":100,"content":{...}} with a LoginInfo class is parsed and passed to
        // onSuccess. {"code":7,"message":"m"} gives onError("7","m",null). A body with no "code"
        // or "message" key throws JSONException and ends in onError("-2","",null).
        try {
            String json = "";
            if (response.code() == 200) { // 请求成功
                json = response.body().string();
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.getInt("code");
                if (code == SUCCESS_CODE) { // 成功
                    // A null clazz makes callers receive null even when the server sent content.
                    // The withdraw, delete and upload methods rely on this.
                    if (jsonObject.has("content") && clazz != null) {
                        // String.class skips parsing, so the caller gets the raw "content" text,
                        // which may itself be JSON.
                        if (clazz == String.class) {
                            listener.onSuccess(jsonObject.optString("content"));
                        } else {
                            listener.onSuccess(JsonParser.fromJson(jsonObject.optString("content"), clazz));
                        }
                    } else {
                        listener.onSuccess(null);
                    }
                } else { // 服务端返回的错误码
                    if (jsonObject.has("content")) {
                        listener.onError(code + "", jsonObject.getString("message"), jsonObject.getString("content"));
                    } else {
                        listener.onError(code + "", jsonObject.getString("message"), null);
                    }
                }

            } else { // 请求失败的情况
                listener.onError(API_RESULT_ERROR + "", response.message(), null);
            }

        } catch (IOException | JSONException e) { // 读取或解析json异常
            e.printStackTrace();
            listener.onError(API_RESULT_ERROR + "", "", null);
        }
    }

    /**
     * 请求结果处理
     *
     * @param response 请求结果对象
     * @param listener 处理回调对象
     */
    private static void dealArrayResponse(Response<ResponseBody> response, OnResponseListener listener) {
        // Same flow as dealResponse, but "content" must be a JSON array. An object or string there
        // makes getJSONArray throw. Because the catch takes any Exception, that throw ends as
        // onError("-2","",null).
        try {
            if (response.code() == 200) { // 请求成功
                String json = response.body().string();
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.getInt("code");
                // Logs the whole parsed response body to standard output on every call.
                System.out.println("返回数据：" + jsonObject.toString());
                if (code == SUCCESS_CODE) { // 成功
                    if (jsonObject.has("content")) {
                        listener.onSuccess(jsonObject.getJSONArray("content"));
                    } else {
                        listener.onSuccess(null);
                    }
                } else { // 服务端返回的错误码
                    if (jsonObject.has("content")) {
                        listener.onError(code + "", jsonObject.getString("message"), jsonObject.getString("content"));
                    } else {
                        listener.onError(code + "", jsonObject.getString("message"), null);
                    }
                }

            } else { // 请求失败的情况
                listener.onError(API_RESULT_ERROR + "", response.message(), null);
            }

        } catch (Exception e) { // 读取或解析json异常
            e.printStackTrace();
            listener.onError(API_RESULT_ERROR + "", "", null);
        }
    }

    /**
     * HTTP请求
     *
     * @param call 请求参数
     * @param onResponseListener 请求结果回调
     * @param clazz 结果数据的类型
     */
    private static void request(Call<ResponseBody> call, final OnResponseListener onResponseListener, final Class clazz) {
        // Enqueue returns at once; the listener fires later from Retrofit's callback. A null
        // listener turns the request into fire-and-forget, and the reply is dropped.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (onResponseListener != null) {
                    dealResponse(response, onResponseListener, clazz);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (onResponseListener != null) {
                    onResponseListener.onError(API_NET_ERROR + "", "网络错误", null);
                }
            }
        });
    }

    private static void requestArray(Call<ResponseBody> call, final OnResponseListener onResponseListener) {
        // Unlike request, the success path goes to dealArrayResponse without a null check on the
        // listener.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                dealArrayResponse(response, onResponseListener);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (onResponseListener != null) {
                    onResponseListener.onError(API_NET_ERROR + "", "网络错误", null);
                }
            }
        });
    }

    /**
     * 生成请求体
     * @param map 请求参数
     * @return 请求体
     */
    public static RequestBody getRequestBody(HashMap<String, Object> map) {

        // The map is serialised to JSON by JsonParser. Values keep their Java types, so an Integer
        // goes out as a JSON number and a String as a JSON string.
        String json = JsonParser.toJson(map);
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), json);
    }

    /**
     * 登录
     *
     * @param listener 回调
     */
    public static void login( final OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        // The channel ID is turned into a string by concatenation, whatever type getChannelId
        // returns.
        map.put("channel", AppUtils.getChannelId("xiaomi")+"");
        map.put("codeVersion", AppUtils.getVersionCode(MyApplication.getmInstance()));
        // Device ID priority: a non-empty oaId without the rejected prefix, then a non-empty IMEI,
        // then StringUtils.getRandomId. loginByPhone, loginByWx and oneClickLogin repeat this
        // block, so a change to the order must be made in each copy. getImei is called twice, once
        // to test and once to read.
        if (!TextUtils.isEmpty(MyApplication.oaId) && !MyApplication.oaId.contains(ILLEGAL_OAID)) {
            map.put("deviceId", MyApplication.oaId);
        } else {
            if (!TextUtils.isEmpty(AppUtils.getImei(MyApplication.getmInstance()))) {
                map.put("deviceId", AppUtils.getImei(MyApplication.getmInstance()));
            } else {
                map.put("deviceId", StringUtils.getRandomId(MyApplication.getmInstance()));
            }
        }
        // These two fields are always sent as empty strings on this path.
        map.put("phoneNo", "");
        map.put("position", "");
        // String.class makes the listener receive the raw content text rather than a parsed
        // LoginInfo.
        request(LoginNet.api().login(getRequestBody(map)), listener, String.class);
    }

    /**
     * 免流登录
     * @param phoneCode 用户手机号码
     * @param listener 处理回调
     */
    public static void oneClickLogin(String phoneCode, final OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", AppUtils.getChannelId("xiaomi")+"");
            if (!TextUtils.isEmpty(MyApplication.oaId) && !MyApplication.oaId.contains(ILLEGAL_OAID)) {
                map.put("deviceId", MyApplication.oaId);
            } else {
                if (!TextUtils.isEmpty(AppUtils.getImei(MyApplication.getmInstance()))) {
                    map.put("deviceId", AppUtils.getImei(MyApplication.getmInstance()));
                } else {
                    map.put("deviceId", StringUtils.getRandomId(MyApplication.getmInstance()));
                }
            }
        map.put("phoneCode", phoneCode);
        request(LoginNet.api().oneClickLogin(getRequestBody(map)), listener, LoginInfo.class);
    }

    /**
     * 手机验证码登录
     *
     * @param listener 回调
     */
    public static void loginByPhone(String phoneNum, String validateCode, final OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", AppUtils.getChannelId("xiaomi")+"");
        map.put("phoneNo", phoneNum);
        map.put("smsCode", validateCode);
        if (!TextUtils.isEmpty(MyApplication.oaId) && !MyApplication.oaId.contains(ILLEGAL_OAID)) {
            map.put("deviceId", MyApplication.oaId);
        } else {
            if (!TextUtils.isEmpty(AppUtils.getImei(MyApplication.getmInstance()))) {
                map.put("deviceId", AppUtils.getImei(MyApplication.getmInstance()));
            } else {
                map.put("deviceId", StringUtils.getRandomId(MyApplication.getmInstance()));
            }
        }
        request(LoginNet.api().loginByPhone(getRequestBody(map)), listener, LoginInfo.class);
    }

    /**
     * QQ登录
     *
     * @param map 登录参数
     * @param listener 回调
     */
    public static void loginByQQ(HashMap<String, Object> map, final OnResponseListener listener) {

        // Writes into the caller's map, so the channel and deviceId entries remain in it
        // afterward. The device ID here always comes from getRandomId, without the oaId or IMEI
        // checks.
        map.put("channel", AppUtils.getChannelId("xiaomi")+"");
        map.put("deviceId", StringUtils.getRandomId(MyApplication.getmInstance()));
        request(LoginNet.api().loginByQQ(getRequestBody(map)), listener, LoginInfo.class);
    }

    /**
     * 微信登录
     * @param type 未使用
     * @param code 微信授权code
     * @param listener 回调
     */
    public static void loginByWx(int type, String code, final OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", AppUtils.getChannelId("xiaomi")+"");
        map.put("code", code);
        if (!TextUtils.isEmpty(MyApplication.oaId) && !MyApplication.oaId.contains(ILLEGAL_OAID)) {
            map.put("deviceId", MyApplication.oaId);
        } else {
            if (!TextUtils.isEmpty(AppUtils.getImei(MyApplication.getmInstance()))) {
                map.put("deviceId", AppUtils.getImei(MyApplication.getmInstance()));
            } else {
                map.put("deviceId", StringUtils.getRandomId(MyApplication.getmInstance()));
            }
        }
        request(LoginNet.api().loginByWx(getRequestBody(map)), listener, LoginInfo.class);
    }

    /**
     * 用户名和密码登录
     *
     * @param userName 用户名
     * @param password 密码
     * @param listener 回调
     */
    public static void loginByAccount(String userName, String password, final OnResponseListener listener) {
        // Only the user name and password go in the body; no channel or device ID is added.
        HashMap<String, Object> map = RunningStats.mapOfTwo("userName", userName,
                "password", password);
        request(LoginNet.api().loginByAccount(getRequestBody(map)), listener, LoginInfo.class);
    }

    /**
     * 获取短信验证码
     *
     * @param phone 电话
     * @param listener 回调
     */
    public static void getVerifyCode(String phone, final OnResponseListener listener) {
        // The phone number is passed as a call argument rather than inside a JSON body.
        request(Net.api().getVerifyCode(phone), listener, String.class);
    }

    /**
     * 获取会员详情
     *
     * @param listener 回调
     */
    public static void getMemberDetail(final OnResponseListener listener) {
        // The content must be a JSON array; the listener receives it unparsed.
        requestArray(Net.api().getMemberDetail(), listener);
    }

    /**
     * 获取用户信息
     *
     * @param public_switch 未使用
     * @param listener 回调
     */
    public static void flushUserInfo(String public_switch, final OnResponseListener listener) {
        // Makes no network call: the listener is invoked with the SDK's user info before the
        // method returns, so listener must not be null. public_switch is ignored.
        listener.onSuccess(HHADSDK.getUserInfo(MyApplication.getContext()));
    }

    /**
     * 账户余额
     *
     * @param listener 回调
     */
    public static void getMoneyRecord(final OnResponseListener listener) {

        requestArray(Net.api().getMoneyRecord(), listener);
    }

    /**
     * 查询用户签到信息
     *
     * @param listener 回调
     */
    public static void getSignMember(final OnResponseListener listener) {
        requestArray(Net.api().getSignMember(), listener);
    }

    /**
     * 签到
     *
     * @param signType true 传"1"，false 传"0"
     * @param listener 签到回调
     */
    public static void signIn(boolean signType, final OnResponseListener listener) {
        // Maps true to "1" and false to "0".
        request(Net.api().clickSignIn(signType?"1":"0"), listener, String.class);
    }

    /**
     * 查询签到列表
     *
     * @param listener 回调
     */
    public static void getSignList(final OnResponseListener listener) {
        requestArray(Net.api().getSignList(), listener);
    }

    /**
     * 领取气泡奖励
     * @param rewardType 奖励类型
     * @param type true 传"1"，false 传"0"
     * @param listener 回调
     */
    public static void getBubbleReward(int rewardType, boolean type, final OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        // Both values are sent as strings; for example, rewardType 3 and type true become "3" and
        // "1".
        map.put("rewardType", rewardType+"");
        map.put("type", type?"1":"0");
        request(Net.api().getBubbleReward(getRequestBody(map)), listener, String.class);
    }

    /**
     * 进入首页时通知服务端
     */
    public static void enterHome() {
        // Null listener and class make this fire-and-forget, with no result or error reported.
        request(Net.api().enterHome(), null, null);
    }

    /**
     * 获取ADSDK配置信息
     *
     * @param listener 回调
     */
    public static void getBasicInfo(final OnResponseListener listener) {
        // The package name is fixed here, so it is not read from the runtime context.
        request(ConfigNet.api().getBasicInfo("com.dalnevia.cmldy"), listener, ADConfigInfo.class);
    }

    /**
     * 广告上传
     *
     * @param adType 广告类型
     */
    public static void postAdToServer(int adType) {
        // Each call reports a count of "1" for one ad; adType 2 is sent as "2". No listener is
        // attached, so failures are not seen.
        HashMap<String, Object> map = RunningStats.mapOf("adCount", "1");
        map.put("adType", adType+"");
        map.put("userId", MyApplication.getUserId_2());
        request(Net.api().postAdToServer(getRequestBody(map)), null, null);
    }

    /**
     * 查询用户的红包弹幕信息
     *
     * @param listener 回调
     */
    public static void getBulletScreens(final OnResponseListener listener) {
        requestArray(Net.api().getBulletScreens(), listener);
    }
    /**
     * 查询用户的视频红包弹幕信息
     *
     * @param listener 回调
     */
    public static void getVideoBulletScreens(final OnResponseListener listener) {
        requestArray(Net.api().getSignBulletScreens(), listener);
    }

    /***
     *  用户购买会员
     * @param cheapStatus 优惠状态
     * @param listener 回调
     */
    public static void memberBuy(int cheapStatus, int payType, int memberId, String openId, final OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        // These integer values stay JSON numbers, unlike most other methods here, which convert
        // values to strings. memberId goes under the key "type" and openId under "firstSignPay".
        map.put("cheapStatus", cheapStatus);
        map.put("userValue", HHADSDK.getAllSwitch(MyApplication.getContext()));
        map.put("payType", payType);
        map.put("userId", MyApplication.getUserId_2());
        map.put("type", memberId);
        map.put("firstSignPay", openId);
        // The content is parsed into OrderInofBean.OrderInfoBean, the nested class.
        request(Net.api().memberBuy(getRequestBody(map)), listener, OrderInofBean.OrderInfoBean.class);
    }

    public static void withdrawMoney(int payType, final OnResponseListener listener) {
        // A null class means success always reaches the listener as onSuccess(null), even if the
        // server returned content.
        request(Net.api().firstPay(payType), listener, null);
    }
    /**
     * 注销用户
     *
     * @param listener 回调
     */
    public static void deleteUser(final OnResponseListener listener) {
        // Success is reported as onSuccess(null); only a server error code or a network failure
        // yields details.
        request(Net.api().deleteUser(), listener, null);
    }


    /**
     * 进行上传（视频，图片）
     *
     * @param resourcesType 上传的资源类型，0为视频，其他为图片
     * @param file 上传的文件
     * @param listener 回调
     */
    public static void uploadPicture(int resourcesType, File file, final OnResponseListener listener) {
        RequestBody fileBody = RequestBody.create(MediaType.parse(resourcesType==0?"video/*":"image/png"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);// 表单类型

        String filename = file.getName();
        // Two form parts are sent: the file under "file" with its own name, and resourcesType as a
        // decimal text part.
        builder.addFormDataPart("file", filename, fileBody);
        builder.addFormDataPart("resourcesType", resourcesType+"");
        MultipartBody requestBody2 = builder.build();

        request(Net.api().uploadFile(requestBody2), listener, null);
    }

    /**
     * 提交反馈意见
     *
     * @param listener 回调
     */
    public static void commitSuggestion(String suggestion, final OnResponseListener listener) {

        HashMap<String, Object> map = new HashMap<>();
        // Concatenating with "" turns a null suggestion into the literal text "null" instead of
        // leaving the field null.
        map.put("feedbackDesc", ""+suggestion);
        map.put("userId", MyApplication.getUserId_2());
        // A successful reply's content is parsed as ResourceListInfo.
        request(Net.api().commitSuggestion(getRequestBody(map)), listener, ResourceListInfo.class);
    }

    /**
     * 用户签到
     *
     * @param packageName 包名
     * @param listener 回调
     */
    public static void userSign(String packageName, final OnResponseListener listener) {

        HashMap<String, Object> map = RunningStats.mapOf(
                "packageName", packageName);
        // The user ID is read from MyApplication when the call is made, so it must already be set
        // by then.
        map.put("userId", MyApplication.getUserId_2());
        request(Net.api().userSign(getRequestBody(map)), listener, String.class);
    }

}
