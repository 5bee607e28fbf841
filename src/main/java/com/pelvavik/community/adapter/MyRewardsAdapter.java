/*
 * Lists reward entries; each row shows the goods picture, name, price, a state icon and, when
 * present, a four-column grid of the entry's my_lottery codes. codeList from the constructor is
 * passed unchanged into every nested RewardCodeFourAdapter, so all rows share that one list.
 * Tapping a row opens ShoppingDetailsActivity for the entry's good_id.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.RewardMyListBean;
import com.pelvavik.community.shopping.ShoppingDetailsActivity;
import com.pelvavik.community.view.RadiuImageView;

import java.util.List;

public class MyRewardsAdapter extends RecyclerView.Adapter<MyRewardsAdapter.ViewHolder> {
    Context context;
    List<RewardMyListBean> list;
    List<String> codeList;

    public MyRewardsAdapter(Context context, List<RewardMyListBean> list,List<String> codeList) {
        this.context = context;

        this.list = list;
        this.codeList = codeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_rewards, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        Glide.with(context).load(list.get(position).picture).apply(options).into(holder.pic);
        holder.titleTv.setText(list.get(position).name);
        // The price is appended after "￥" as-is; Java string concatenation turns a null price into
        // "￥null".
        holder.moneyTv.setText("￥"+list.get(position).price);

        // Type 2 with status 0 shows icon_weizhongjiang, and type 2 with any other status shows
        // icon_yizhongjiang. Any other type shows icon_daikaijiang.
        if(2==list.get(position).type){
            if(list.get(position).status==0){
                holder.stateImg.setImageResource(R.mipmap.icon_weizhongjiang);
            }else{
                holder.stateImg.setImageResource(R.mipmap.icon_yizhongjiang);
            }
        }else{
            holder.stateImg.setImageResource(R.mipmap.icon_daikaijiang);
        }
        // The code grid is built only when my_lottery is non-null and non-empty. Otherwise the
        // whole myCodeLayout frame is hidden, which also hides any old grid a recycled row still
        // holds.
        if(null!=list.get(position).my_lottery && list.get(position).my_lottery.size()>0){
            // A new adapter is made on every bind, and each one receives the same shared codeList.
            RewardCodeFourAdapter adapter = new RewardCodeFourAdapter(context, list.get(position).my_lottery,codeList);
            // Four columns, vertical, not reversed; for example, six codes fill one row of four
            // and a second row of two.
            GridLayoutManager mLayoutManager = new GridLayoutManager(context,4,GridLayoutManager.VERTICAL,false);
            holder.myRewardCodRecyle.setLayoutManager(mLayoutManager);
            holder.myRewardCodRecyle.setAdapter(adapter);
            holder.myCodeLayout.setVisibility(View.VISIBLE);
        }else{
            holder.myCodeLayout.setVisibility(View.GONE);
        }
        // The listener reads list at the bind-time position when tapped and passes the bean's
        // good_id as the good_id extra.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShoppingDetailsActivity.class);
                intent.putExtra("good_id",list.get(position).good_id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife fills these fields from the item_my_rewards layout when the holder is
     * constructed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        RadiuImageView pic;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.stateImg)
        ImageView stateImg;
        @BindView(R.id.myCodeLayout)
        FrameLayout myCodeLayout;
        @BindView(R.id.myRewardCodRecyle)
        RecyclerView myRewardCodRecyle;
        @BindView(R.id.moneyTv)
        TextView moneyTv;
        @BindView(R.id.layout)
        LinearLayout layout;
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
