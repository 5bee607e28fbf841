/*
 * Shows reward records as rows with a title, a claim status, optional lottery details and a
 * product image, and links each row to two other screens. onCreateViewHolder inflates one row
 * layout, ButterKnife fills the holder's fields, and onBindViewHolder copies one RewardRecordBean
 * into those views. Tapping the product area opens ShoppingDetailsActivity with the good_id, and
 * tapping go_btn opens CommentWebViewActivity with the record's url. The list passed to the
 * constructor is read on every bind and size query, so it must be non-null, and changes to it show
 * only after the adapter is notified.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.bean.RewardRecordBean;
import com.pelvavik.community.shopping.ShoppingDetailsActivity;

import java.util.List;

public class RewardRecordAdapter extends RecyclerView.Adapter<RewardRecordAdapter.ViewHolder> {

    Context context;

    List<RewardRecordBean> list;

    public RewardRecordAdapter(Context context, List<RewardRecordBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reward_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The bean is captured as final so that both click listeners below read the record this
        // row was bound to.
        final RewardRecordBean rewardRecordBean = list.get(position);

        holder.title.setText(rewardRecordBean.title);


        // Every branch sets both the status text and the go_btn visibility because holders are
        // recycled. Status 0 is the only value that leaves go_btn visible; status 1 and any other
        // value hide it while keeping its space (INVISIBLE, not GONE).
        if (rewardRecordBean.status == 0) {
            holder.status.setText("待领取");
            holder.go_btn.setVisibility(View.VISIBLE);
        } else if (rewardRecordBean.status == 1) {
            holder.status.setText("已领取");
            holder.go_btn.setVisibility(View.INVISIBLE);
        } else {
            holder.status.setText("已失效");
            holder.go_btn.setVisibility(View.INVISIBLE);
        }


        // Only type 1 shows the lottery number, its label and its date. For any other type these
        // views are hidden but still take up room, and any old text from a recycled row is left in
        // place unseen.
        if (rewardRecordBean.type == 1) {
            holder.lottery_number.setVisibility(View.VISIBLE);
            holder.lottery_number_text.setVisibility(View.VISIBLE);
            holder.date_lottery_number.setVisibility(View.VISIBLE);
            holder.lottery_number.setText(rewardRecordBean.lottery_number);
            holder.date_lottery_number.setText(rewardRecordBean.date_lottery_number);
        } else {
            holder.lottery_number.setVisibility(View.INVISIBLE);
            holder.lottery_number_text.setVisibility(View.INVISIBLE);
            holder.date_lottery_number.setVisibility(View.INVISIBLE);
        }

        holder.good_name.setText(rewardRecordBean.good_name);

        // Glide shows default_goos_pic while good_picture loads and again if loading fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        Glide.with(context).load(rewardRecordBean.good_picture).apply(options).into(holder.good_picture);


        holder.good_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShoppingDetailsActivity.class);
                intent.putExtra("good_id", rewardRecordBean.good_id);
                context.startActivity(intent);
            }
        });


        holder.go_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommentWebViewActivity.class);
                intent.putExtra("url", rewardRecordBean.url);
                context.startActivity(intent);
            }
        });


        // The spacer shows only under the final row: with 5 records, position 4 equals
        // getItemCount() - 1 and gets VISIBLE, while positions 0 to 3 get GONE.
        if (position == getItemCount() - 1) {
            holder.spaceLayout.setVisibility(View.VISIBLE);
        } else {
            holder.spaceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.spaceLayout)
        LinearLayout spaceLayout;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.lottery_number)
        TextView lottery_number;
        @BindView(R.id.lottery_number_text)
        TextView lottery_number_text;
        @BindView(R.id.date_lottery_number)
        TextView date_lottery_number;
        @BindView(R.id.good_name)
        TextView good_name;
        @BindView(R.id.good_picture)
        ImageView good_picture;
        @BindView(R.id.go_btn)
        TextView go_btn;
        @BindView(R.id.good_plan)
        LinearLayout good_plan;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
