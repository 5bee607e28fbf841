/*
 * Prompts for an app update using a VersionBean: shows version_des, and confirm notifies the
 * listener's toUpload and dismisses. Cancel restarts MainActivity and finishes the host Activity.
 * When force_update is 1, cancel is hidden and confirm gets new margins, leaving confirm as the
 * only button. Both buttons act only when ClickUtil.onClick() returns true.
 */
package com.pelvavik.community.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavik.community.R;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.bean.VersionBean;
import com.pelvavik.community.util.ClickUtil;
import com.pelvavik.community.util.DisplayUtil;

public class DialogUploadVersion extends Dialog {
    private Context context;

    VersionBean versionBean;
    /**
     * Optional: the confirm handler checks it for null, and cancel does not use it.
     */
    DialogUploadVersionListener dialogUploadVersionListener;

    public DialogUploadVersion(Context context, VersionBean versionBean) {
        super(context);
        this.context = context;
        this.versionBean = versionBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_upload_version, null);
        setContentView(contentView);

        TextView describeTv = contentView.findViewById(R.id.describeTv);
        describeTv.setText(versionBean.version_des);

        TextView sureTv = contentView.findViewById(R.id.sureTv);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtil.onClick() returns false, the tap is ignored and the dialog stays
                // open.
                if (ClickUtil.onClick()) {
                    if (dialogUploadVersionListener != null) {
                        dialogUploadVersionListener.toUpload();
                    }
                    dismiss();
                }
            }
        });

        TextView cancleTv = contentView.findViewById(R.id.cancleTv);
        // Only exactly 1 hides cancel; any other value leaves it visible.
        if (1 == versionBean.force_update) {
            cancleTv.setVisibility(View.GONE);
            // Copies sureTv's width and height into new LinearLayout params, then sets margins of
            // 51 dp on each side, 20 dp on top and 40 dp on the bottom, converted to pixels by
            // DisplayUtil.dp2px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(sureTv.getLayoutParams());
            layoutParams.setMargins(DisplayUtil.dp2px(context, 51), DisplayUtil.dp2px(context, 20), DisplayUtil.dp2px(context, 51), DisplayUtil.dp2px(context, 40));
            sureTv.setLayoutParams(layoutParams);
        } else {
            cancleTv.setVisibility(View.VISIBLE);
        }

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.onClick()) {
                    // Requires an Activity context for the cast below; the dialog is dismissed
                    // before its Activity is finished, after MainActivity has been started.
                    context.startActivity(new Intent(context, MainActivity.class));
                    dismiss();
                    ((Activity) context).finish();
                }
            }
        });

        //获得window窗口的属性
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为全屏的0.8倍
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Worked example: a 1080 px screen gives 1080 × 0.8 = 864 px wide.
        lp.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(lp);
        lp.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setDialogUploadVersionListener(DialogUploadVersionListener dialogUploadVersionListener) {
        this.dialogUploadVersionListener = dialogUploadVersionListener;
    }

    /**
     * Fired only from the confirm button, and only when a listener is set.
     */
    public interface DialogUploadVersionListener {
        void toUpload();
    }
}
