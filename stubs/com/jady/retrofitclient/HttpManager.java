/*
 * Stand-in for the jady retrofitclient HTTP library's HttpManager, which no registry here
 * serves. Written from the project's callers (API.java, CommonCallback), not from the
 * library's code: a form POST (or a multipart POST of one file) to base URL + path through
 * OkHttp, the JSON reply parsed by Gson into the callback's type argument, and the result
 * handed over on the main thread.
 */
package com.jady.retrofitclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.jady.retrofitclient.callback.HttpCallback;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpManager {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static String baseUrl;

    public static void init(Context context, String url) {
        baseUrl = url;
    }

    public static void postFullPath(String path, Map<String, Object> parameters, HttpCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : parameters.entrySet()) {
            if (e.getValue() != null) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        send(path, form.build(), callback);
    }

    public static void uploadPhpImg(String path, File file, HttpCallback callback) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        send(path, body, callback);
    }

    private static void send(String path, RequestBody body, final HttpCallback callback) {
        Request request = new Request.Builder().url(baseUrl + path).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, "-1", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                if (!response.isSuccessful()) {
                    fail(callback, String.valueOf(response.code()), text);
                    return;
                }
                final Object data;
                try {
                    data = new Gson().fromJson(text, replyType(callback));
                } catch (RuntimeException e) {
                    fail(callback, "-2", e.toString());
                    return;
                }
                mainHandler.post(() -> callback.onSuccess(data));
            }
        });
    }

    private static void fail(HttpCallback callback, String code, String message) {
        mainHandler.post(() -> callback.onFailure(code, message));
    }

    /** The T of the callback's class, read from its generic superclass. */
    private static Type replyType(HttpCallback callback) {
        for (Class<?> c = callback.getClass(); c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
