/*
 * Supplies images to an image-picker library through its ImageEngine interface, and every load
 * goes through Glide. A single shared instance is created lazily in a nested holder class and
 * handed out by createGlideEngine. Each method first asks ActivityCompatHelper whether the context
 * can still take a request, and returns without doing anything if it cannot. Otherwise it builds a
 * Glide request bound to that context. The loads differ only in sizing and decoration: plain,
 * capped size, rounded album cover and square grid thumbnail. pauseRequests and resumeRequests
 * stop and restart that context's loads.
 */
package com.example.niuniuwaihu.Other;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.example.niuniuwaihu.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideEngine implements ImageEngine {


    /**
     * Returns the same object on every call; the JVM runs the holder's static initializer once, on
     * first access, so creation needs no explicit locking.
     */
    public static GlideEngine createGlideEngine() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // No size override, so Glide sizes the decode to the target ImageView.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param imageView 图片承载控件
     * @param url       资源url
     * @param maxWidth  加载图片的最大宽度
     * @param maxHeight 加载图片的最大高度
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull ImageView imageView, @NonNull String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override makes Glide decode to maxWidth by maxHeight rather than to the view's measured
        // size.
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

    /**
     * 加载相册目录封面
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 承载图片ImageView
     */
    @Override
    public void loadAlbumCover(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Decodes a bitmap at 180 by 180 scaled by 0.5, which gives 90 by 90 pixels. CenterCrop
        // runs before RoundedCorners, so the 8-pixel corners are cut on the already cropped image.
        // The placeholder shows until the load completes.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 承载图片ImageView
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Square 200 by 200 cell image, center-cropped to fill, with the same placeholder as album
        // covers.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pauses the loads of the RequestManager tied to this context; resumeRequests restarts
        // them through the same manager.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }


    /**
     * Private, so the only instance is the one the holder creates.
     */
    private GlideEngine() {
    }

    public static final class InstanceHolder {
        static final GlideEngine INSTANCE = new GlideEngine();

        private InstanceHolder() {
        }
    }
}
