// Stand-in for PhotoView 2.x (not served): only the members this app calls; the work is done by io.getstream:photoview.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** 单击图片时回调，x、y 为点击处在图片上的比例（0~1） */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
