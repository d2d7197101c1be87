// Stand-in for com.yiqihudong.imageutil (image picking/cropping library, not served by any
// registry). The device gallery and camera are the host and can't be had here, so a pick hands
// back the files staged with setGallery / setCameraShot (stand-in-only); nothing staged means the
// user cancelled and the callback is not called. With crop=true the picked file is really
// centre-cropped to CropOptions' aspectX:aspectY (1:1 when unset) and written as a PNG into the
// context's cache dir. Results are delivered on the main thread.
package com.yiqihudong.imageutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.yiqihudong.imageutil.callback.SelectPicCallback;
import com.yiqihudong.imageutil.view.ImageCropCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectedHelper {

    private static List<String> gallery = new ArrayList<>();
    private static String cameraShot;

    /** Stand-in only: the gallery's pictures (paths) offered to the next picks; null or empty = cancel. */
    public static void setGallery(List<String> paths) {
        gallery = paths == null ? new ArrayList<String>() : new ArrayList<>(paths);
    }

    /** Stand-in only: the file the camera "takes" on the next shots; null = cancel. */
    public static void setCameraShot(String path) {
        cameraShot = path;
    }

    /**
     * Unlike a real picker, no screen opens here: the first max staged gallery paths come back at
     * once, and context is not used.
     */
    public static void selectMutiplePic(Context context, int max, final SelectPicCallback callback) {
        if (gallery.isEmpty()) {
            return;
        }
        final List<String> picked = new ArrayList<>(gallery.subList(0, Math.min(max, gallery.size())));
        new Handler(Looper.getMainLooper()).post(() -> callback.selectPic(picked));
    }

    public static void camera(Context context, boolean crop, CropOptions options, ImageCropCallback callback) {
        deliver(context, cameraShot, crop, options, callback);
    }

    public static void selectedSingleImageFromGallery(Context context, boolean crop, CropOptions options,
                                                      ImageCropCallback callback) {
        deliver(context, gallery.isEmpty() ? null : gallery.get(0), crop, options, callback);
    }

    private static void deliver(Context context, String path, boolean crop, CropOptions options,
                                final ImageCropCallback callback) {
        final String result = path == null || !crop ? path : crop(context, path, options);
        if (result == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.call(result));
    }

    private static String crop(Context context, String path, CropOptions options) {
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) {
            return null;
        }
        int ax = options == null ? 0 : options.getAspectX();
        int ay = options == null ? 0 : options.getAspectY();
        if (ax <= 0 || ay <= 0) {
            ax = 1;
            ay = 1;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int cw = w;
        int ch = (int) ((long) w * ay / ax);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * ax / ay);
        }
        cw = Math.max(cw, 1);
        ch = Math.max(ch, 1);
        Bitmap out = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        try {
            File file = File.createTempFile("crop_", ".png", context.getCacheDir());
            try (FileOutputStream os = new FileOutputStream(file)) {
                out.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
