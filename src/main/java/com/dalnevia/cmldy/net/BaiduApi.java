/*
 * Each public call builds its request body, takes the client from api() and hands the Call to
 * request(). request() enqueues it and turns the answer into exactly one listener callback. api()
 * keeps a single cached client for all calls and rebuilds it whenever baseUrl differs from the
 * address it was built with.
 */
package com.dalnevia.cmldy.net;


import com.dalnevia.cmldy.bean.BaiduTokenResult;
import com.dalnevia.cmldy.utils.MainHandler;
import com.dalnevia.cmldy.net.interceptors.OnResponseListener;
import com.dalnevia.cmldy.utils.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Calls of the Baidu AI open platform (token, OCR, picture translation, image classification) on the
 * Api interface. The base address and the client id/secret are settings (system properties
 * baidu.api.url, baidu.client.id, baidu.client.secret); id and secret are empty unless a run sets
 * them. Listeners are called on the main thread: onSuccess gets the token as a BaiduTokenResult and
 * every other answer as its raw JSON; an answer carrying a non-zero error_code (or "error"), an HTTP
 * error and a failed call go to onError(code, message, raw body).
 */
public class BaiduApi {
    /**
     * These settings are read once, at class load. The public fields may be reassigned later, and
     * api() picks up a changed address on the next call.
     */
    public static String baseUrl = System.getProperty("baidu.api.url", "https://aip.invalid/");
    public static String clientId = System.getProperty("baidu.client.id", "");
    public static String clientSecret = System.getProperty("baidu.client.secret", "");

    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");
    private static Api api;
    private static String apiUrl;

    private static synchronized Api api() {
        // synchronized stops two threads from building clients at once. Calls with an unchanged
        // baseUrl reuse the cached client.
        if (api == null || !baseUrl.equals(apiUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
            // Retrofit's callbacks are posted through MainHandler, so onResponse, onFailure and
            // the listener run there rather than on OkHttp's threads.
            api = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                    .callbackExecutor(MainHandler.getInstance()::post)
                    .build().create(Api.class);
            apiUrl = baseUrl;
        }
        return api;
    }

    public static void getBaiduAccessToken(OnResponseListener listener) {
        // Only this call passes a type, so its answer is parsed into BaiduTokenResult. The other
        // calls pass null and get the raw JSON string.
        request(api().getBaiduAccessToken("client_credentials", clientId, clientSecret), listener, BaiduTokenResult.class);
    }

    /** image: Base64 of the picture, already URL-encoded (Bitmap.toBase64String). */
    public static void getWordOCR(String token, String image, OnResponseListener listener) {
        // The value is joined into the form body without further encoding, which is why the caller
        // must pass an already URL-encoded string.
        request(api().getWordOCR(token, RequestBody.create("image=" + image, FORM)), listener, null);
    }

    public static void getImgTrans(String token, File image, String from, String to, OnResponseListener listener) {
        // Builds a multipart form: the file part is named after the file on disk, the from and to
        // values are passed as given, and v is fixed at 3.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", image.getName(), RequestBody.create(image, MediaType.parse("image/*")))
                .addFormDataPart("from", from)
                .addFormDataPart("to", to)
                .addFormDataPart("v", "3")
                .build();
        request(api().getImgTrans(token, body), listener, null);
    }

    public static void getGeneral(String token, String image, int topNum, OnResponseListener listener) {
        request(api().getGeneral(token, classify(image, topNum)), listener, null);
    }

    public static void getPlantResult(String token, String image, int topNum, OnResponseListener listener) {
        request(api().getPlantResult(token, classify(image, topNum)), listener, null);
    }

    public static void getIngredientResult(String token, String image, int topNum, OnResponseListener listener) {
        request(api().getIngredientResult(token, classify(image, topNum)), listener, null);
    }

    public static void getAnimalResult(String token, String image, int topNum, OnResponseListener listener) {
        request(api().getAnimalResult(token, classify(image, topNum)), listener, null);
    }

    public static void getDishResult(String token, String image, int topNum, OnResponseListener listener) {
        request(api().getDishResult(token, classify(image, topNum)), listener, null);
    }

    /**
     * Form body shared by the five classification calls. For example, image abc with topNum 5
     * gives image=abc&top_num=5.
     */
    private static RequestBody classify(String image, int topNum) {
        return RequestBody.create("image=" + image + "&top_num=" + topNum, FORM);
    }

    private static void request(Call<ResponseBody> call, OnResponseListener listener, Class<?> type) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // json stays empty if reading the body fails, so onError may receive an empty raw
                // body. Both branches below set code and message before they are used.
                String json = "", code, message;
                Object result = null;
                try {
                    // The body of an HTTP error is read too, so the service's own error JSON
                    // reaches the parse below.
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    json = body == null ? "" : body.string();
                    JSONObject object = new JSONObject(json);
                    // error_code wins over error, and with neither present code becomes "0". For
                    // example, {"error_code":110} yields "110".
                    code = object.optString("error_code", object.optString("error", "0"));
                    message = object.optString("error_msg", object.optString("error_description"));
                    // Success needs both a 2xx status and code "0". A 200 answer that carries
                    // error_code goes to onError with its raw JSON.
                    if (response.isSuccessful() && "0".equals(code)) {
                        // If JsonParser returns null, result also stays null and the answer goes
                        // to onError.
                        result = type == null ? json : JsonParser.fromJson(json, type);
                    }
                } catch (IOException | JSONException e) {
                    // For an unreadable or non-JSON body, code and message fall back to the HTTP
                    // status and reason phrase. Any text already read still goes out as data.
                    code = String.valueOf(response.code());
                    message = response.message();
                }
                if (result != null) {
                    listener.onSuccess(result);
                } else {
                    listener.onError(code, message, json);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failures without any HTTP answer use the fixed code -3 and pass the exception
                // message as data, or "null" when there is none.
                listener.onError("-3", "网络错误", String.valueOf(t.getMessage()));
            }
        });
    }
}
