/*
 * Shows a fixed number of team seats in a horizontal row. The first seats show member avatars
 * loaded from URLs, and the remaining ones show the layout's empty-seat image. Tapping an empty
 * seat starts a flow based on type. For type 1, it opens the invite screen when a request token
 * exists, or the login screen otherwise. Any other type opens the goods detail screen. Filled
 * seats ignore taps.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.login.LoginActivity;
import com.pelvavik.community.shopping.InviteGroupActivity;
import com.pelvavik.community.shopping.ShoppingDetailsActivity;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.TokenManager;
import com.pelvavik.community.view.CustomCircleImageView;

public class TeamAddAdapter extends RecyclerView.Adapter<TeamAddAdapter.ViewHolder> {

    Context context;
    /**
     * number is the total seat count and the item count. list holds one avatar URL per filled
     * seat. type decides where an empty-seat tap leads.
     */
    int number, type;
    String[] list;
    String goodsId;

    public TeamAddAdapter(Context context, int number, String[] list, int type, String goodsId) {
        this.context = context;
        this.number = number;
        this.list = list;
        this.type = type;
        this.goodsId = goodsId;
    }

    @Override
    public TeamAddAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_group, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TeamAddAdapter.ViewHolder holder, int position) {
        // Seats whose index falls inside list get an avatar, and the rest are empty. With number 6
        // and two URLs, seats 0 and 1 load avatars and seats 2 to 5 are empty.
        if (list.length > position) {
            RequestOptions options = new RequestOptions().error(R.mipmap.head_default).placeholder(R.mipmap.head_default);
            Glide.with(context).load(list[position]).apply(options).into(holder.addImg);
        } else {
            // The pending Glide load is cleared first, so a recycled holder that last showed an
            // avatar cannot have that image arrive over the empty seat.
            Glide.with(context).clear(holder.addImg);
            holder.addImg.setImageDrawable(holder.emptySeat);
        }

        holder.addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 只有空位可点击
                if (list.length > position) {
                    // Filled seats return at once, so only empty seats start an activity.
                    return;
                }
                // The token check decides whether the user goes to the invite screen with the
                // goods id or to login. Types other than 1 skip it and open the goods details.
                if (1 == type) {
                    if (!StringUtil.isEmpty(TokenManager.getRequestToken(context))) {
                        Intent intent = new Intent(context, InviteGroupActivity.class);
                        intent.putExtra("good_id", goodsId);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(context, ShoppingDetailsActivity.class);
                    intent.putExtra("good_id", goodsId);
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is the seat total, not the URL count, so extra URLs beyond number are never
        // shown.
        return number;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.addImg)
        CustomCircleImageView addImg;
        Drawable emptySeat;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The drawable the layout sets on addImg is saved before any avatar replaces it, so
            // empty seats can restore it after recycling.
            emptySeat = addImg.getDrawable();

        }
    }
}
