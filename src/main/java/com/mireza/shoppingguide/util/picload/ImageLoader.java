/*
 * Hands a URL and a target view to Glide, which fetches, decodes and sets the picture
 * asynchronously.
 */
package com.mireza.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures into image views through Glide.
 */
public class ImageLoader {

    /**
     * Loads url into imageView; a null context falls back to the view's own context.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // Glide ties the request to the lifecycle of whichever context is chosen here.
        Glide.with(context != null ? context : imageView.getContext()).load(url).into(imageView);
    }
}
