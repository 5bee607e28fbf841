/*
 * Lists blind-box prizes (GetBlindBoxListBean) as item_blind_box_prize rows with image, title,
 * progress bar, price and an action text. The constructor's type chooses the mode. Type 0 is
 * animated: a "+n%" badge fades in and out while the bar fills from 0. Any other type sets
 * progress directly, and type 1 also shows the action text. mType decides between a single open
 * action and a per-row open-or-claim choice based on url, and taps report that choice to
 * GetBlindBoxListener.openOrPrize. viewFade casts context to Activity, so the adapter needs an
 * Activity context whenever type is 0.
 */
package com.pelvavik.community.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.GetBlindBoxListBean;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.view.RadiuImageView;

import java.util.List;

public class GetBlindBoxAdapter extends RecyclerView.Adapter<GetBlindBoxAdapter.ViewHolder> {

    Context context;
    List<GetBlindBoxListBean> list;
    /**
     * 0 selects animated progress with the fading "+n%" badge. Any other value sets progress
     * directly, and only 1 also shows the action text.
     */
    int type;
    /**
     * 1 makes every row an open action; any other value decides per row from the entry's url.
     */
    int mType;

    public GetBlindBoxAdapter(Context context, List<GetBlindBoxListBean> list, int type, int mType) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.mType = mType;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_blind_box_prize, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the last row shows the spacer. The else branch resets it because a recycled holder
        // may have been the last row earlier. An empty list never binds, so size()-1 = -1 never
        // matches a real position.
        if (position == list.size() -1){
            holder.spaceLayout.setVisibility(View.VISIBLE);
        }else {
            holder.spaceLayout.setVisibility(View.GONE);
        }
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        Glide.with(context).load(list.get(position).picture).apply(options).into(holder.pic);
        holder.goodsNameTv.setText(list.get(position).title);
        if (0 == type) {
            // For example, add_progress 15 shows "+15%" before the badge fades.
            holder.addTv.setText("+" + list.get(position).add_progress + "%");
            viewFade(holder.addTv);
            // The bar restarts from 0 on every bind, so scrolling a row back into view replays the
            // one-second fill.
            setAnimationPro(holder.progressBar, 0, list.get(position).progress);
        } else {
            // In this mode the badge stays hidden; in type 0, viewFade is what makes it visible.
            holder.addTv.setVisibility(View.GONE);
            holder.progressBar.setProgress(list.get(position).progress);
        }
        // The percentage text comes from progress_text, which is separate from the integer
        // progress on the bar, so the two are not tied together here.
        holder.progressTv.setText(list.get(position).progress_text + "%");
        holder.moneyTv.setText("￥" + list.get(position).price);
        // The action text is visible only for type 1. In other modes its text and handler are
        // still set but not seen.
        holder.rewardsTv.setVisibility(1 == type ? View.VISIBLE : View.GONE);
        // The label follows three cases. mType 1 shows "许愿开盲盒" (wish and open the blind box).
        // Otherwise, a url that StringUtil.isEmpty reports as empty shows "再中一次" (win again), and
        // any other url shows "领奖" (claim prize).
        if (1 == mType){
            holder.rewardsTv.setText("许愿开盲盒");
        }else if (StringUtil.isEmpty(list.get(position).url)){
            holder.rewardsTv.setText("再中一次");
        }else
        {
            holder.rewardsTv.setText("领奖");
        }
        holder.rewardsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These cases mirror the label choice: mType 1 or an empty url report code 1
                // (open), and a non-empty url reports code 2 (claim) with that url. listener is
                // called without a check, so setGetBlindBoxListener must run before taps.
                if (1 == mType){
                    listener.openOrPrize(1, list.get(position).url);
                }else {
                    if (StringUtil.isEmpty(list.get(position).url)){
                        listener.openOrPrize(1, list.get(position).url);
                    }else
                    {
                        listener.openOrPrize(2, list.get(position).url);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.addTv)
        TextView addTv;
        @BindView(R.id.pic)
        RadiuImageView pic;
        @BindView(R.id.goodsNameTv)
        TextView goodsNameTv;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.progressTv)
        TextView progressTv;
        @BindView(R.id.moneyTv)
        TextView moneyTv;
        @BindView(R.id.rewardsTv)
        TextView rewardsTv;
        @BindView(R.id.spaceLayout)
        View spaceLayout;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    GetBlindBoxListener listener;
    public void setGetBlindBoxListener(GetBlindBoxListener listener){
        this.listener = listener;
    }
    public interface GetBlindBoxListener{
        /**
         * 开盲盒或领取奖励
         * @param type 1开奖 2领奖
         */
        void openOrPrize(int type, String url);
    }


    /**
     * Drives the bar through every integer between from and to over 1000 ms by setting each
     * animated value as progress; for example, 0 to 60 climbs to 60 in one second.
     */
    public void setAnimationPro(final ProgressBar view, int from, int to) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to).setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int rate = (int) animation.getAnimatedValue();
                view.setProgress(rate);
            }
        });
        valueAnimator.start();
    }

    /**
     * Fades view in over 1000 ms. 3000 ms after the call, a 1000 ms fade-out starts, which leaves
     * the view transparent but still VISIBLE.
     */
    public void viewFade(final View view) {
        // Starting from alpha 0 makes the fade-in show even when a recycled badge was left faded
        // out by an earlier bind.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate()
                .alpha(1.0F)
                .setDuration(1000);
        // new Handler() uses the calling thread's Looper, so viewFade must be called on a thread
        // that has one, such as the main thread that runs onBindViewHolder.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fade-out is skipped once the Activity is destroyed. The cast fails unless
                // context is an Activity.
                if (!((Activity) context).isDestroyed()){
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                view.animate()
                                        .alpha(0f)
                                        .setDuration(1000);
                            }
                        }
                    });
                }
            }
        }, 3000);
    }


}
