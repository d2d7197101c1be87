// Stand-in for com.yiqihudong.imageutil (image loading library, not served by any registry).
// Shows the placeholder at once, then loads an http(s) URL or an existing local file on a
// background thread and sets the bitmap on the main thread, unless the view was given another
// URL meanwhile (the URL is kept in the view's tag). Anything else keeps the placeholder.
package com.yiqihudong.imageutil.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoaderUtil {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "ImageLoaderUtil");
        t.setDaemon(true);
        return t;
    });

    public static void displayImage(String url, int defaultRes, ImageView view) {
        displayImage(url, defaultRes, view, false);
    }

    public static void displayImage(final String url, int defaultRes, final ImageView view, boolean centerCrop) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setTag(url);
        view.setImageResource(defaultRes);
        if (url == null) {
            return;
        }
        final boolean remote = url.startsWith("http://") || url.startsWith("https://");
        if (!remote && !new File(url).isFile()) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            final Bitmap bitmap = remote ? fetch(url) : BitmapFactory.decodeFile(url);
            if (bitmap == null) {
                return;
            }
            main.post(() -> {
                if (url.equals(view.getTag())) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    private static Bitmap fetch(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
