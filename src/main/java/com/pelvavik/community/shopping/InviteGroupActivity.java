/*
 * Fetches the invite images for one good and shows them in a banner, then saves the image
 * currently shown through the system download service when save is tapped. initView reads good_id
 * before initData sends the request. The adapter built from the response is the one saveImage
 * later reads, so saving does nothing until a response with images has arrived.
 */
package com.pelvavik.community.shopping;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.adapter.InviteGroupAdapter;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.InviteGroupBean;
import com.pelvavik.community.bean.InviteGroupListBean;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ToastUtil;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请好友组团：展示该商品的邀请图片（轮播），可把当前图片保存到本机后分享给好友。
 * Started with the extra good_id.
 */
public class InviteGroupActivity extends BaseActivity {
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Read from the intent in initView. It is null when the extra is missing, and then it goes
     * into the request map as null.
     */
    String good_id;
    /**
     * Null until the first usable response, and replaced on each response after that.
     */
    InviteGroupAdapter adapter;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_invite_group;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white_90)).init().setStatusTextColorAndPaddingTop(true, this);
        good_id = getIntent().getStringExtra("good_id");
    }

    @Override
    protected void initData() {
        inviteGroup();
    }

    /**
     * 商品邀请图片
     */
    public void inviteGroup() {
        Map<String, String> map = new HashMap<>();
        map.put("good_id", good_id);
        // Runs the request on the io scheduler and the callbacks on the main thread. The
        // subscription ends when the activity is destroyed, so a late response does not touch the
        // banner of a finished page.
        ApiManager.instance.inviteGroup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean data) {
                        if (data == null) {
                            return;
                        }
                        // data.data has no typed shape here, so it is written back to JSON and
                        // parsed as InviteGroupBean. A null data becomes the text "null", which
                        // parses to null and stops at the check below.
                        Gson gson = new Gson();
                        String json = gson.toJson(data.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        InviteGroupBean bean = gson.fromJson(json, InviteGroupBean.class);
                        if (bean == null || bean.images == null) {
                            return;
                        }
                        // A new adapter is built for each response and replaces the banner's
                        // previous one.
                        adapter = new InviteGroupAdapter(bean.images, context);
                        banner.setAdapter(adapter);
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Downloads the shown image's download url into the app's Pictures folder; the system
     * notification opens it when done. The image's own url is used when download is empty.
     */
    public void saveImage() {
        // There is nothing to save before the images load or when the list is empty.
        if (adapter == null || adapter.getRealCount() == 0) {
            return;
        }
        InviteGroupListBean item = adapter.getRealData(banner.getCurrentItem());
        // An empty download link falls back to the image's own url.
        String url = StringUtil.isEmpty(item.download) ? item.url : item.download;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The timestamp in the name keeps repeated saves from writing over each other. The folder
        // is the app's own external files area.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_PICTURES,
                "invite_" + System.currentTimeMillis() + ".jpg");
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        ToastUtil.showToast(this, "图片保存中，完成后可在通知栏查看");
    }

    @OnClick({R.id.backImg, R.id.saveTv})
    public void onViewClick(View view) {
        // Any other id is ignored.
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.saveTv:
                saveImage();
                break;
        }
    }
}
