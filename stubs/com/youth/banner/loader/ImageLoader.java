/*
 * Stand-in for youth banner 1.4's ImageLoader base class (com.youth.banner.loader), which no
 * registry here serves. Written from the project's callers: the project's GlideImageLoader
 * extends it and loads each banner image into the page's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
