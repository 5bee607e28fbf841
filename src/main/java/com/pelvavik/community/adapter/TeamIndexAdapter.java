/*
 * Lists team-up offers, one row per TeamInviteBean. Each row shows the goods picture and name, an
 * invite button, and a nested horizontal row of six seats filled by TeamAddAdapter. The invite
 * button is hidden for full teams. Its label and target depend on the bean's type: type 1 goes to
 * the invite screen, or to login when no request token exists, and other types go to the goods
 * details. Tapping anywhere else on the row always opens the goods details for that row's good_id.
 */
package com.pelvavik.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.TeamInviteBean;
import com.pelvavik.community.login.LoginActivity;
import com.pelvavik.community.shopping.InviteGroupActivity;
import com.pelvavik.community.shopping.ShoppingDetailsActivity;
import com.pelvavik.community.util.ScrollLinearLayoutManager;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.TokenManager;
import com.pelvavik.community.view.RadiuImageView;

import java.util.List;

public class TeamIndexAdapter extends RecyclerView.Adapter<TeamIndexAdapter.ViewHolder> {

    Context context;
    List<TeamInviteBean> list;
    TeamIndexListener listener;

    public TeamIndexAdapter(Context context, List<TeamInviteBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TeamIndexAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_team_index, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TeamIndexAdapter.ViewHolder holder, int position) {
        // The same default image is used while loading and on failure, so a row never shows a
        // blank picture.
        RequestOptions options = new RequestOptions().error(R.mipmap.default_goos_pic).placeholder(R.mipmap.default_goos_pic);
        Glide.with(context).load(list.get(position).good_picture).apply(options).into(holder.pic);
        holder.titleTv.setText(list.get(position).good_name);
        //1=已满团
        holder.invite.setVisibility(1 == list.get(position).is_complete ? View.GONE : View.VISIBLE);
        // 类型,1=发起者
        holder.invite.setText(1 == list.get(position).type ? "立即邀请" : "立即参团");
        // The listener reads list.get(position) when clicked, using the position captured at bind
        // time. So the list must still hold that entry at that index.
        holder.invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 needs a non-empty request token to reach the invite screen with good_id;
                // without it, the login screen opens instead. Other types go straight to the goods
                // details.
                if (1 == list.get(position).type) {
                    if (!StringUtil.isEmpty(TokenManager.getRequestToken(context))) {
                        Intent intent = new Intent(context, InviteGroupActivity.class);
                        intent.putExtra("good_id", list.get(position).good_id);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(context, ShoppingDetailsActivity.class);
                    intent.putExtra("good_id", list.get(position).good_id);
                    context.startActivity(intent);
                }
            }
        });
        // The row's layout opens the goods details for any type, independent of the invite
        // button's routing.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShoppingDetailsActivity.class);
                intent.putExtra("good_id", list.get(position).good_id);
                context.startActivity(intent);
            }
        });

        // Each row gets exactly six seats. Users of length 2 give two avatars and four empty
        // seats. The row's type and good_id are passed along so an empty-seat tap routes the same
        // way as the invite button.
        TeamAddAdapter adapter = new TeamAddAdapter(context, 6, list.get(position).users, list.get(position).type, list.get(position).good_id);

        // A fresh layout manager is made on each bind, because a LayoutManager can belong to only
        // one RecyclerView at a time.
        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setmCanVerticalScroll(false);
        holder.recycler.setLayoutManager(layoutManager);
        holder.recycler.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // There is one row per team, and each row's seat count is fixed separately at six.
        return list.size();
    }

    public void setTeamIndexListener(TeamIndexListener mListener) {
        this.listener = mListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        RadiuImageView pic;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.recycler)
        RecyclerView recycler;
        @BindView(R.id.invite)
        TextView invite;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public interface TeamIndexListener {
        void invite(String id);
    }
}
