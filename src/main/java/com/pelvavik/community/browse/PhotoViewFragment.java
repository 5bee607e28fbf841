/*
 * Shows one image from a URL in a zoomable PhotoView, as one page of a gallery. newInstance stores
 * the URL in the arguments, onCreate reads it back, and onCreateView loads it with Glide. GIF URLs
 * go straight into the view; other images load only after the first layout pass, when the view's
 * height is known and can set the zoom range. A tap on the photo finishes the host activity, and
 * onDestroyView clears the drawable.
 */
package com.pelvavik.community.browse;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.pelvavik.community.R;

public class PhotoViewFragment extends Fragment {
    /**
     * Read in onCreate from the "url" argument.
     */
    private String url;
    private PhotoView mPhotoView;

    //在PhotoViewFragment中返回了PhotoView作为页面展示视图并且传入了图片地址url，通过Glide加载出图片，并设置了长按和单击事件。
    public static PhotoViewFragment newInstance(String url) {
        PhotoViewFragment fragment = new PhotoViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance.
        url = getArguments().getString("url");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_view, container, false);
        mPhotoView = view.findViewById(R.id.photoview);

        //长按事件
        mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });


        //点击关闭
        mPhotoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // Closes the whole host activity, not just this page.
                getActivity().finish();
            }
        });

        //如果是GIF格式直接使用Glide加载
        if (url.contains(".gif")) {
            Glide.with(this).load(url).into(mPhotoView);
        } else {
            mPhotoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed at once so the load runs a single time and not on every later layout
                    // pass.
                    mPhotoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    //加载图片
                    Glide.with(PhotoViewFragment.this).load(url).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Read here, after layout, so the height is the measured one rather
                            // than 0.
                            float viewHeight = mPhotoView.getHeight();
                            float imgHeight = resource.getIntrinsicHeight();

//设置图片可缩放的最大值为其本身的倍数
                            float maxScale = imgHeight / viewHeight + 5f;
                            mPhotoView.setMaximumScale(maxScale);
                            mPhotoView.setMinimumScale(0.5f);
//为PhotoView设置图片
                            mPhotoView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }
            });
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the drawable so the detached view no longer holds the loaded image.
        mPhotoView.setImageDrawable(null);
    }
}
