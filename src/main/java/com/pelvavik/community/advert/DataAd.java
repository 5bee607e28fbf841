/*
 * An advert whose content arrives as data instead of being loaded, so load does nothing. The host
 * reads title, image link and description from the parsed fields, then reports shows, other
 * events, errors and clicks to the listener through trigger, error and click.
 */
package com.pelvavik.community.advert;

import android.content.Intent;
import android.view.ViewGroup;

import com.pelvavik.community.activity.CommentWebViewActivity;

public class DataAd extends BaseAd{

    /**
     * 销毁广告
     */
    @Override
    protected void onDestroyAd() {
        advertBean=null;
    }

    /**
     * 广告事件触发，"show" 为展示，其余上报
     */
    public void trigger(String url) {
        // Only the exact string "show" counts as a display. Any other value is forwarded as the
        // event URL to advertEventUpload.
        if(url.equals("show"))
            listener.onAdShow(this);
        else
            listener.advertEventUpload(this,url);
    }

    @Override
    public void load(ViewGroup viewGroup) {

    }

    /**
     * 广告错误
     */
    public void error(int errType, String errMsg){
        listener.onError(this,errType,errMsg);
    }


    /**
     * 广告标题
     */
    public String getTitle(){
        return getField("name", "");
    }

    /**
     * 广告图片链接
     */
    public String getImageUrl(){
        // Unlike the title and description, a missing picture yields null rather than an empty
        // string.
        return getField("picture",null);
    }

    /**
     * 广告文字描述
     */
    public String getDesc(){
        return getField("desc","");
    }


    /**
     * 广告点击事件，自定义实现
     */
    public void click(){
        // A missing type gives "", which matches no branch, so the click is still reported. Only
        // "Webview" opens anything: the "url" field and the title are passed to
        // CommentWebViewActivity. Any exception goes to onError with type 0, and onAdClicked is
        // then skipped.
        String adtype=getField("type");
        try {
            if (adtype.equals("Webview")) {
                Intent intent1 = new Intent(activity, CommentWebViewActivity.class);
                intent1.putExtra("title", getTitle());
                intent1.putExtra("url", getField("url"));
                activity.startActivity(intent1);
            } else if (adtype.equals("BaiduContent")) {
            } else if (adtype.equals("YilanTv")) {
            } else if (adtype.equals("App")) {
            }
            listener.onAdClicked(this);
        }catch (Exception e){ listener.onError(this,0,e.getMessage()); }
    }


}
