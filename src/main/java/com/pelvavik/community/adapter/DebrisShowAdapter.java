/*
 * Lists exchange records (ShareordersDebrisList) as rows showing avatar, nickname, time and
 * content. onBindViewHolder fills each item_debris_show row from the entry at its position. Any
 * tap on a row's layout goes to the single DebrisShowListener.click(), which carries no row data.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.ShareordersDebrisList;
import com.pelvavik.community.view.CustomCircleImageView;

import java.util.List;

public class DebrisShowAdapter extends RecyclerView.Adapter<DebrisShowAdapter.ViewHolder> {

    Context context;
    List<ShareordersDebrisList> list;

    public DebrisShowAdapter(Context context, List<ShareordersDebrisList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public DebrisShowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_debris_show, parent, false);
        DebrisShowAdapter.ViewHolder viewHolder = new DebrisShowAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DebrisShowAdapter.ViewHolder holder, int position) {
        // The default avatar is both placeholder and error image, so a recycled row shows it
        // instead of the previous user's avatar while loading or after a failed load.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.head_default)
                .placeholder(R.mipmap.head_default);
        Glide.with(context).load(list.get(position).avatar).apply(options).into(holder.userIcon);
        holder.nameTv.setText(list.get(position).nick_name);
        // Appends "兑换成功" (exchanged successfully) to the raw time value, so a time value T shows
        // as "T兑换成功".
        holder.timeTv.setText(list.get(position).time + "兑换成功");
        holder.contentTv.setText(list.get(position).content);
        // The handler calls listener without a check, so setDebrisShowListener must run before any
        // row can be tapped. Every row reports the same argument-free click().
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click();
            }
        });
    }

    DebrisShowListener listener;
    public void setDebrisShowListener(DebrisShowListener listener){
        this.listener = listener;
    }
    public interface DebrisShowListener{
        void click();
    }

    /**
     * Counts the stored list on every call, so it follows additions to that same list once the
     * adapter is notified.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userIcon)
        CustomCircleImageView userIcon;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.contentTv)
        TextView contentTv;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
