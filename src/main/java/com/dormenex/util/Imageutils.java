package com.dormenex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具
 */
public class Imageutils {

    // Bitmap 存为临时 jpg 文件 (Android 的临时目录即应用缓存目录), 用于上传; 失败返回 null
    public static File GetBFile(Bitmap bitmap) {
        try {
            File file = File.createTempFile("img_", ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 相册 Uri 转 Bitmap, 失败返回 null
    public static Bitmap uri2bitmap(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 释放 ImageView 的图片 (图片由 Picasso 缓存管理, 这里只解除引用, 不 recycle)
    public static void releaseImageView(ImageView imageView) {
        imageView.setImageDrawable(null);
    }
}
