/*
 * Fills the horizontal reward row used when SignLogAdapter shows two or more groups. It shows one
 * cell per SignLastLogBean, with an icon picked from the reward's name and a title-times-value
 * label. It works like SignLogSubAdapter, but with its own item layout and its own card-style
 * image set.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.bean.SignLastLogBean;

import java.util.List;

public class SignLogSubMoreAdapter extends RecyclerView.Adapter<SignLogSubMoreAdapter.ViewHolder> {

    Context context;
    List<SignLastLogBean> list;

    public SignLogSubMoreAdapter(Context context, List<SignLastLogBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public SignLogSubMoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the layout's root params take effect without attaching
        // the view; RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_log_sub_more, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SignLogSubMoreAdapter.ViewHolder holder, int position) {

        // Comparing from the constant side keeps a null name safe. Names other than gold, silver
        // or bronze, null included, get the lucky-value card.
        if ("gold".equals(list.get(position).name)) {
            holder.iconImg.setImageResource(R.mipmap.sign_more_card_gold);
        } else if ("silver".equals(list.get(position).name)) {
            holder.iconImg.setImageResource(R.mipmap.sign_more_card_silver);
        } else if ("bronze".equals(list.get(position).name)) {
            holder.iconImg.setImageResource(R.mipmap.sign_more_card_bronze);
        } else {
            holder.iconImg.setImageResource(R.mipmap.sign_more_card_luckyvalue);
        }
        // The label is plain concatenation: a title of Gem and a value of 2 give Gem2 with an x
        // between them, shown as Gemx2.
        holder.nameTv.setText(list.get(position).title + "x" + list.get(position).value);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iconImg)
        ImageView iconImg;
        @BindView(R.id.nameTv)
        TextView nameTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
