// Stand-in for PhotoView 2.x (not served): only the members this app calls; the work is done by io.getstream:photoview.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import io.getstream.photoview.PhotoViewAttacher;

/**
 * 可双指/双击缩放、拖动的 ImageView。io.getstream.photoview.PhotoView 是 final 类不能继承，
 * 所以这里和它一样把手势与矩阵交给 io.getstream 的 PhotoViewAttacher。
 */
public class PhotoView extends AppCompatImageView {
    private final PhotoViewAttacher attacher;

    /**
     * The library also has PhotoView(Context) and a three-argument constructor.
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
        super.setScaleType(ScaleType.MATRIX);
    }

    /** 长按由 attacher 的手势识别触发（它接管了触摸事件） */
    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        attacher.setOnLongClickListener(listener);
    }

    public void setOnPhotoTapListener(final OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener::onPhotoTap);
    }

    public void setMaximumScale(float maximumScale) {
        attacher.setMaximumScale(maximumScale);
    }

    public void setMinimumScale(float minimumScale) {
        attacher.setMinimumScale(minimumScale);
    }

    /** 换图后按新图重算缩放矩阵（父类构造时 attacher 还没创建）；尺寸变化由 attacher 自己监听 */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }
}
