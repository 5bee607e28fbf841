/*
 * Shows lottery entries as cards, one LotteryTabBean per row. onBindViewHolder loads the picture
 * with Glide and fills the text fields. It picks the action button's label and background from the
 * entry's status and is_complete values. It also nests a two-column grid of LotteryMyCodeAdapter
 * rows for the entry's codes. Taps on the action button go to the LotteryTabListener set through
 * setLotteryTabListener. onClick calls that listener directly, so it needs to be set before the
 * first tap.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.LotteryTabBean;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.view.RadiuImageView;

import java.util.List;

public class LotteryTabAdapter extends RecyclerView.Adapter<LotteryTabAdapter.ViewHolder> {
    Context context;
    List<LotteryTabBean> list;
    /**
     * Receives button taps and stays null until setLotteryTabListener is called.
     */
    LotteryTabListener listener;

    public LotteryTabAdapter(Context context,List<LotteryTabBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lottery_tab, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return (ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The same mipmap serves as the placeholder while loading and as the fallback on error, so
        // a row shows it instead of an empty image when the picture is slow or fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)//加载错误图像
                .placeholder(R.mipmap.default_goos_pic);//默认图像
        Glide.with(context)
                .load(list.get(position).picture)
                .apply(options)
                .into(holder.pic);

        holder.nameTv.setText(list.get(position).title);
        holder.currentNumTv.setText("数量："+list.get(position).number);
        holder.probabilityTv.setText(list.get(position).winning_percent);
        holder.timeTv.setText(list.get(position).lottery_time);
        holder.joinTv.setText(list.get(position).attend_number +"人");
        holder.numberTv.setText(list.get(position).history_winning_number+"人");

        // Status 1 is the only state where is_complete matters. With is_complete 0 the row gets an
        // active button whose label depends on my_lottery. Any other is_complete value shows the
        // waiting label on the _60 background. Statuses 2, 3, 5, 6 and 7 each map to one fixed
        // label and background.
        if(1==list.get(position).status) {
            if(list.get(position).is_complete==0) {
                if (list.get(position).my_lottery!=null) {
                    // 已有任一抽奖码时显示“继续抽奖”
                    holder.lotteryTv.setText("立即抽奖");
                    // The loop stops at the first non-empty code, so an empty list or one of
                    // all-empty strings keeps the start label. For example, ["", "4721"] resets
                    // the start label at i = 0 and ends on 继续抽奖 at i = 1.
                    for(int i=0;i<list.get(position).my_lottery.size();i++){
                        if(!StringUtil.isEmpty(list.get(position).my_lottery.get(i))) {
                            holder.lotteryTv.setText("继续抽奖");
                            break;
                        }
                        holder.lotteryTv.setText("立即抽奖");
                    }
                } else {
                    holder.lotteryTv.setText("立即抽奖");
                }
                holder.lotteryTv.setBackgroundResource(R.drawable.shade_10px_ff703b_ff3b37);
            }else{
                holder.lotteryTv.setText("等待开奖");
                holder.lotteryTv.setBackgroundResource(R.drawable.shade_10px_ff703b_ff3b37_60);
            }
        }else if(2==list.get(position).status ){
            holder.lotteryTv.setText("等待开奖");
            holder.lotteryTv.setBackgroundResource(R.drawable.shade_10px_ff703b_ff3b37_60);
        }else if(3==list.get(position).status){
            holder.lotteryTv.setText("即将开始");
            holder.lotteryTv.setBackgroundResource(R.drawable.shade_10px_ff703b_ff3b37_60);
        }
        else if(5==list.get(position).status){
            holder.lotteryTv.setText("立即领奖");
            holder.lotteryTv.setBackgroundResource(R.drawable.shade_10px_ff703b_ff3b37);
        }else if(6==list.get(position).status){
            holder.lotteryTv.setText("未中奖");
            holder.lotteryTv.setBackgroundResource(R.drawable.corners_10px_b3b3b3);
        }else if(7==list.get(position).status){
            holder.lotteryTv.setText("已领奖");
            holder.lotteryTv.setBackgroundResource(R.drawable.shade_10px_ff703b_ff3b37_60);
        }

        // A fresh inner adapter and GridLayoutManager are built on every bind, so the nested grid
        // always matches this position's my_lottery and lottery_number. A null my_lottery gives an
        // empty grid through the inner adapter's count.
        LotteryMyCodeAdapter lotteryMyCodeAdapter = new LotteryMyCodeAdapter(context, list.get(position).my_lottery, list.get(position).lottery_number);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        holder.codeRecycler.setLayoutManager(manager);
        holder.codeRecycler.setAdapter(lotteryMyCodeAdapter);
        
        // The click checks mirror the label logic. Only status 1 with is_complete 0 calls
        // toLottery with the entry's unique value, and only status 5 calls toReceive with
        // receive_uri. Every other state ignores the tap. position is the value captured at bind
        // time.
        holder.lotteryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == list.get(position).status) {
                    if (list.get(position).is_complete == 0) {
                        listener.toLottery(list.get(position).unique);
                    }
                } else if (5 == list.get(position).status) {
                    listener.toReceive(list.get(position).receive_uri);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        RadiuImageView pic;//图片
        @BindView(R.id.nameTv)
        TextView nameTv;//名字
        @BindView(R.id.currentNumTv)
        TextView currentNumTv;//数量
        @BindView(R.id.codeRecycler)
        RecyclerView codeRecycler;
        @BindView(R.id.timeTv)
        TextView timeTv;//时间
        @BindView(R.id.joinTv)
        TextView joinTv;//参与
        @BindView(R.id.numberTv)
        TextView numberTv;//中奖
        @BindView(R.id.lotteryTv)
        TextView lotteryTv;//抽奖
        @BindView(R.id.probabilityTv)
        TextView probabilityTv;//概率
        @BindView(R.id.probabilityLayout)
        LinearLayout probabilityLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener. onClick reads the field when the tap happens, so the new
     * listener also handles taps on rows that were already bound.
     */
    public void setLotteryTabListener(LotteryTabListener listener) {
        this.listener = listener;
    }

    public interface LotteryTabListener {
        void toLottery(String unique);

        void toReceive(String receive);
    }
}
