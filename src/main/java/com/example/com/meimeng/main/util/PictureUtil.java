/*
 * Re-encodes an image file as JPEG at the given quality, and returns the source path whenever that
 * is not possible.
 */
package com.example.com.meimeng.main.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class PictureUtil {

    /**
     * 压缩到 targetPath，返回压缩后的路径；无法压缩时返回原图路径
     */
    public static String compressImage(String srcPath, String targetPath, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        // A file that cannot be decoded returns srcPath unchanged.
        if (bitmap == null) {
            return srcPath;
        }
        try (FileOutputStream out = new FileOutputStream(targetPath)) {
            // quality goes straight to Bitmap.compress, which accepts 0 to 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return targetPath;
        } catch (IOException e) {
            return srcPath;
        }
    }
}
