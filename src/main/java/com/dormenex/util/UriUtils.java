/*
 * Turns a picked media Uri into a file path. A file Uri gives its own path; any other Uri is
 * copied into the cache directory under a new name and that copy's path is returned, or null on an
 * I/O error.
 */
package com.dormenex.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选择的视频 Uri 转为本地文件路径
 */
public class UriUtils {

    // file:// 直接取路径; content:// 复制到缓存目录后返回该文件路径, 失败返回 null
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        // The name is built from the current time plus the MIME type's extension, falling back to
        // "mp4" when none is found; each call writes a new file that nothing here deletes.
        File file = new File(context.getCacheDir(), "video_" + System.currentTimeMillis() + "." + (ext == null ? "mp4" : ext));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
