/*
 * Stand-in for com.android_base.core's NetManager (not served): sends an OkGo request over HTTP
 * with OkHttp and hands the reply on, as an event posted on the RxBus or through a callback on the
 * main thread.
 */
package com.android_base.core.common.net;

import android.os.Handler;
import android.os.Looper;

import com.android_base.core.common.eventbus.BusHelper;
import com.android_base.core.common.net.callbacks.RequestCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NetManager {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void post(PostRequest request, Class<? extends NetEvent> eventClass) {
        post(request, false, eventClass);
    }

    public static void post(PostRequest request, boolean showLoading, final Class<? extends NetEvent> eventClass) {
        send(request, new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                postEvent(eventClass, data, null);
            }

            @Override
            public void onFailed(String message) {
                postEvent(eventClass, null, new IOException(message));
            }
        });
    }

    public static void postWithCallback(PostRequest request, final RequestCallback<String> callback) {
        send(request, new RequestCallback<String>() {
            @Override
            public void onSuccess(final String data) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(data);
                    }
                });
            }

            @Override
            public void onFailed(final String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed(message);
                    }
                });
            }
        });
    }

    private static void postEvent(Class<? extends NetEvent> eventClass, String body, Throwable error) {
        try {
            NetEvent event = eventClass.newInstance();
            event.setReply(body, error);
            BusHelper.postEvent(event);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(PostRequest request, final RequestCallback<String> callback) {
        Request.Builder builder = new Request.Builder().url(request.url);
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        builder.post(body(request));
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (response.isSuccessful()) {
                    callback.onSuccess(body);
                } else {
                    callback.onFailed("HTTP " + response.code());
                }
            }
        });
    }

    private static RequestBody body(PostRequest request) {
        if (request.files.isEmpty() && request.params.isEmpty()) {
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    request.json == null ? "" : request.json);
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : request.params.entrySet()) {
            multipart.addFormDataPart(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, File> file : request.files) {
            multipart.addFormDataPart(file.getKey(), file.getValue().getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
        }
        return multipart.build();
    }
}
