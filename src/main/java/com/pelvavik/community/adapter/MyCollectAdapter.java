/*
 * Shows collected goods as RecyclerView rows and lets the user select rows while in edit mode.
 * onBindViewHolder fills each row from the MyCollectListBean at its position, and picks the action
 * button's text, style and target screen from is_attend and is_complete. When a bean is editable,
 * tapping the row toggles its checked flag, adds or removes its id in idList, and reports the new
 * count through MyCollectListener. Otherwise the tap opens the goods detail screen.
 * setMyCollectListener must be called before any editable row is tapped.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.pelvavik.community.bean.MyCollectListBean;
import com.pelvavik.community.reward.GroupRewardsActivity;
import com.pelvavik.community.shopping.ShoppingDetailsActivity;
import com.pelvavik.community.util.ClickUtil;
import com.pelvavik.community.util.DisplayUtil;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.view.RadiuImageView;

import java.util.List;

public class MyCollectAdapter extends RecyclerView.Adapter<MyCollectAdapter.ViewHolder> {
    Context context;
    List<MyCollectListBean> list;
    /**
     * Ids of the checked rows. This is the same list object given to the constructor, so the
     * caller sees every add and remove.
     */
    List<String> idList;
    /**
     * Must be set through setMyCollectListener before an editable row is tapped, because the tap
     * handler calls it without a null check.
     */
    MyCollectListener myCollectListener;
    /**
     * Scratch field reused by every bind; it holds the layout params of whichever row was bound
     * last.
     */
    LinearLayout.LayoutParams linearParams;

    public MyCollectAdapter(Context context, List<MyCollectListBean> list,List<String> idList) {
        this.context = context;
        this.list = list;
        this.idList = idList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_collect, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The same image shows while the picture loads and when the load fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        Glide.with(context).load(list.get(position).picture).apply(options).into(holder.pic);
        holder.titleTv.setText(list.get(position).name);
        // Builds the participant text around attend_number; for example, 12 gives "累计12人参与抽奖".
        holder.describeTv.setText("累计" + list.get(position).attend_number + "人参与抽奖");
        // A price that StringUtil.isEmpty reports as empty hides the price view entirely, so no
        // bare "￥" is ever shown.
        if(!StringUtil.isEmpty(list.get(position).price)){
            holder.priceTv.setText("￥"+list.get(position).price);
            holder.priceTv.setVisibility(View.VISIBLE);
        }else{
            holder.priceTv.setVisibility(View.GONE);
        }
        holder.priceTv.getPaint().setAntiAlias(true);
        // Makes the price text draw with a strike-through line.
        holder.priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        linearParams = (LinearLayout.LayoutParams) holder.line1.getLayoutParams();
        // The top spacer is 10 dp above the first row and 5 dp above every other row. For example,
        // position 0 gets dp2px(context, 10) and position 3 gets dp2px(context, 5).
        if (0 == position) {
            linearParams.height = DisplayUtil.dp2px(context, 10);
        } else {
            linearParams.height = DisplayUtil.dp2px(context, 5);
        }
        holder.line1.setLayoutParams(linearParams);
        // The bottom spacer line2 is visible only under the last row, where position equals
        // list.size() - 1.
        if (position == list.size()-1) {
            holder.line2.setVisibility(View.VISIBLE);
        } else {
            holder.line2.setVisibility(View.GONE);
        }

        // The check icon is shown only in edit mode. Its image is still set from checked on every
        // bind, so it is already correct when edit mode is turned on.
        if(list.get(position).editable){
            holder.clickState.setVisibility(View.VISIBLE);
        }else{
            holder.clickState.setVisibility(View.GONE);
        }
        if(list.get(position).checked){
            holder.clickState.setImageResource(R.mipmap.ic_selected_s);
        }else{
            holder.clickState.setImageResource(R.mipmap.ic_selected_n);
        }


        // is_attend 1 with is_complete 1 shows "去查看" with red text on the corners drawable.
        // is_attend 1 with any other is_complete shows "继续抽奖". Any other is_attend shows "立即购买".
        // Both of the last two use the shade drawable with white text.
        if(1 == list.get(position).is_attend){
            if(1== list.get(position).is_complete){
                holder.rewardsTv.setBackground(context.getResources().getDrawable(R.drawable.corners_6px_white_f42f2e));
                holder.rewardsTv.setText("去查看");
                holder.rewardsTv.setTextColor(context.getResources().getColor(R.color.F42F2E));
            }else{
                holder.rewardsTv.setBackground(context.getResources().getDrawable(R.drawable.shade_6px_ff703b_ff3b37));
                holder.rewardsTv.setText("继续抽奖");
                holder.rewardsTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        }else{
            holder.rewardsTv.setBackground(context.getResources().getDrawable(R.drawable.shade_6px_ff703b_ff3b37));
            holder.rewardsTv.setText("立即购买");
            holder.rewardsTv.setTextColor(context.getResources().getColor(R.color.white));
        }

        // The listener captures the position at bind time and reads list at that index when
        // clicked.
        holder.rewardsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bean not attended, or attended but incomplete, opens ShoppingDetailsActivity
                // with className "ShoppingFragment". An attended, complete bean opens
                // GroupRewardsActivity. Both routes pass the bean's id as good_id.
                if(1 != list.get(position).is_attend){
                    Intent intent = new Intent(context, ShoppingDetailsActivity.class);
                    intent.putExtra("className", "ShoppingFragment");
                    intent.putExtra("good_id",list.get(position).id);
                    context.startActivity(intent);
                }else{
                    if(1== list.get(position).is_complete){
                        Intent i = new Intent(context, GroupRewardsActivity.class);
                        i.putExtra("good_id",list.get(position).id);
                        context.startActivity(i);
                    }else{
                        Intent intent = new Intent(context, ShoppingDetailsActivity.class);
                        intent.putExtra("className", "ShoppingFragment");
                        intent.putExtra("good_id",list.get(position).id);
                        context.startActivity(intent);
                    }
                }
            }
        });
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the icon, the bean's checked flag and idList change together so
                // they stay in step. remove by value drops the first matching id.
                if(list.get(position).editable){
                    if(list.get(position).checked){
                        holder.clickState.setImageResource(R.mipmap.ic_selected_n);
                        list.get(position).checked = false;
                        idList.remove(list.get(position).id);
                    }else{
                        holder.clickState.setImageResource(R.mipmap.ic_selected_s);
                        list.get(position).checked = true;
                        idList.add(list.get(position).id);
                    }
                    // Reports the selection count after each toggle; for example, with two rows
                    // checked, a tap on a third gives click(3).
                    myCollectListener.click(idList.size());
                }else{
                    // The detail screen opens only when ClickUtil.onClick() returns true. Unlike
                    // the button route, this path passes no className extra.
                    if (ClickUtil.onClick()) {
                        Intent intent = new Intent(context, ShoppingDetailsActivity.class);
                        intent.putExtra("good_id",list.get(position).id);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the generated binding
     * class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clickState)
        ImageView clickState;
        @BindView(R.id.pic)
        RadiuImageView pic;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.describeTv)
        TextView describeTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.rewardsTv)
        TextView rewardsTv;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.line2)
        View line2;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public void setMyCollectListener(MyCollectListener myCollectListener){
        this.myCollectListener = myCollectListener;
    }
    public interface MyCollectListener{
        void click(int num);
    }
}
