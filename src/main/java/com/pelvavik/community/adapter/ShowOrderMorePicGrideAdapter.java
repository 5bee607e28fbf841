/*
 * Backs a grid of images given as URL strings, one cell per entry. getView reuses a recycled cell
 * through the holder kept in its tag. It then resizes the image through ViewProportion with a
 * ratio of 1.0 and loads the URL with Glide, using a default picture as placeholder and on error.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.util.ViewProportion;

import java.util.List;

public class ShowOrderMorePicGrideAdapter extends BaseAdapter {

        Context context;
        List<String> item;

    public ShowOrderMorePicGrideAdapter(Context context, List<String> item){
        this.context = context;
        this.item = item;
    }

    @Override
    public int getCount() {
        return item.size();
    }

    @Override
    public Object getItem(int i) {

        return null;

    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A null view means there is no cell to recycle, so one is inflated and its holder stored
        // as the tag. Otherwise the holder comes back from the recycled view's tag.
        if(view == null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_showorder_more_pic_gd, null);
            viewHolder.img = view.findViewById(R.id.img);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }

        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        // The anonymous Runnable needs a final reference to the holder.
        final ViewHolder holder = viewHolder;
        // The resize is posted so it runs later from the view's message queue rather than inside
        // getView.
        viewHolder.img.post(new Runnable() {
            @Override
            public void run() {
                holder.img.setLayoutParams(ViewProportion.getLinearParams(holder.img, 1.0));
            }
        });
        Glide.with(context).load(item.get(i)).apply(options).into(viewHolder.img);

        return view;
    }

    private class ViewHolder{
        ImageView img;
    }
}
