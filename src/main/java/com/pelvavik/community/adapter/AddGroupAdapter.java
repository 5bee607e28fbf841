package com.pelvavik.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;

/**
 * Shows the open seats of a team (item_add_group, the same seat cell as TeamAddAdapter); tapping a
 * seat reports add() so the host can open the invite screen.
 */
public class AddGroupAdapter extends RecyclerView.Adapter<AddGroupAdapter.ViewHolder> {

    Context context;
    int number;

    public AddGroupAdapter(Context context, int number) {
        this.context = context;
        this.number = number;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every seat does the same thing; position is not used.
        holder.addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setAddGroupListener must be called before a seat is tapped; it is read at click
                // time, so setting it after binding also works.
                listener.add();
            }
        });
    }

    @Override
    public int getItemCount() {
        // number is 5 minus the team size, the same value the host uses as the span count.
        return number;
    }

    AddGroupListener listener;

    public void setAddGroupListener(AddGroupListener listener) {
        this.listener = listener;
    }

    public interface AddGroupListener {
        void add();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.addImg)
        ImageView addImg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
