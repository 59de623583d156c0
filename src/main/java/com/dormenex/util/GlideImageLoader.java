/*
 * Banner loader that casts path to String and loads it with Picasso, showing default_img until it
 * arrives, fitted to the ImageView and centre-cropped; a path that is not a String throws
 * ClassCastException.
 */
package com.dormenex.util;

import android.content.Context;
import android.widget.ImageView;

import com.dormenex.R;
import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载 (用 Picasso 加载)
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Picasso.with(context).load((String) path).placeholder(R.mipmap.default_img).fit().centerCrop().into(imageView);
    }
}
