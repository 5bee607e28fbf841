/*
 * Exposes a JavaScript bridge to pages in a WebView. The page calls these methods; they hop to the
 * activity's UI thread, use checkSecurity to test that the current page belongs to the service
 * origin, and then act, often replying through a JsCallback built from a callback id the page
 * passed. httpRequest performs its network call on a worker thread and reports callback, error and
 * complete back on the UI thread. Reward-ad state lives in fields shared by palyRewardAd, the ad
 * callbacks and onResume, so palyRewardAd must run before onResume can report a result.
 */
package com.pelvavik.community.util.setwebview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.util.TypedValue;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelvavik.community.advert.RewardAd;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.bean.PhotoViewBean;
import com.pelvavik.community.browse.PhotoViewActivity;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.helper.Callback;
import com.pelvavik.community.http.BaseUrl;
import com.pelvavik.community.util.IntentUtil;
import com.pelvavik.community.util.LogUtil;
import com.pelvavik.community.util.SetWebview;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.TokenManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class SecurityJavascript{

	protected WebView webView;
	protected Activity activity;
	/**
	 * Set by palyRewardAd and read by onResume, which asks it to verify the reward.
	 */
	protected RewardAd.loadGoodRewardAdCallback loadGoodRewardAdCallback;
	/**
	 * Listener object from the page; its onError, onFail, onShow and onCompleted entries are
	 * invoked, and onResume clears it.
	 */
	protected JsObject palyRewardAdlistener;
	/**
	 * True from the ad's onShow until onResume consumes it; each palyRewardAd call resets it to
	 * false.
	 */
	protected boolean isShowRewardAd;

    public SecurityJavascript(WebView webView, Activity activity){
        this.webView = webView;
        this.activity = activity;
    }

    protected boolean checkSecurity(){
        String url = webView.getUrl();
        if (url == null || url.indexOf(BaseUrl.ServiceUrl) != 0) {
            return false;
        }
        Uri current = Uri.parse(url);
        Uri service = Uri.parse(BaseUrl.ServiceUrl);
        return sameText(current.getScheme(), service.getScheme())
                && sameText(current.getHost(), service.getHost())
                && current.getPort() == service.getPort();
    }

    private static boolean sameText(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
	
	@JavascriptInterface
	public void toast(final String msg) {
		// JavascriptInterface methods are called off the UI thread, so the work and the security
		// check are posted to it; a failed check drops the call silently.
		activity.runOnUiThread(new Runnable(){
			public void run() {
			    if(!checkSecurity()){
			        return;
                }
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	@JavascriptInterface
	public void jump(final String uri) {
		activity.runOnUiThread(new Runnable(){
			public void run() {
                if(!checkSecurity()){
                    return;
                }
				IntentUtil.intent(activity, uri);
			}
		});
	}
	
	/**
	 * Converts dp to pixels using the screen density and truncates the result: at density 2.75, 10
	 * dp gives 27.5, which the page receives as 27.
	 */
	public void dp2int(final int dp,final String callback) {
		activity.runOnUiThread(new Runnable(){
			public void run() {
                if(!checkSecurity()){
                    return;
                }
				int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,activity.getResources().getDisplayMetrics());
				JsCallback jsCallback = new JsCallback(callback);
				jsCallback.invok(webView,pixels);
			}
		});
	}

	@JavascriptInterface
	public void setFullScreen(final String callback) {
		activity.runOnUiThread(new Runnable(){
			public void run() {
				if(!checkSecurity()){
					return;
				}
				EventBus.getDefault().post(new EventTags.WebFullScreenEvent(true,callback));
			}
		});
	}

	@JavascriptInterface
	public void exitFullScreen() {
		activity.runOnUiThread(new Runnable(){
			public void run() {
				if(!checkSecurity()){
					return;
				}
				EventBus.getDefault().post(new EventTags.WebFullScreenEvent(false,null));
			}
		});
	}

	@JavascriptInterface
	public void toPhotoView(final String callback,final int index) {
		activity.runOnUiThread(new Runnable(){
			public void run() {
                if(!checkSecurity()){
                    return;
                }

				// Here callback holds JSON for a PhotoViewBean rather than a callback id; empty
				// input or a null parse result opens nothing.
				if(StringUtil.isEmpty(callback)){
					return;
				}
				LogUtil.i("*****************:"+callback);
				PhotoViewBean photoViewBean = new Gson().fromJson(callback, PhotoViewBean.class);
				if(photoViewBean == null){
					return;
				}

				// Skips starting the viewer if the activity was destroyed while this runnable
				// waited in the UI queue.
				if (activity.isDestroyed()) return;

				Intent intent = new Intent(activity, PhotoViewActivity.class);
				intent.putExtra("photoViewBean",photoViewBean);
				intent.putExtra("index",index);
				activity.startActivity(intent);
			}
		});
	}

	@JavascriptInterface
	public void getScreenSize(final String callback) {
		activity.runOnUiThread(new Runnable(){
			public void run() {
                if(!checkSecurity()){
                    return;
                }

				Point size = new Point();
				// The size comes from the default display, in pixels; any failure while building
				// the reply object is swallowed, and then the page gets no callback.
				activity.getWindowManager().getDefaultDisplay().getSize(size);
				int width=size.x;
				int height=size.y;
				JsCallback jsCallback = new JsCallback(callback);
				try {
					JsObject data = new JsObject("{}");
					data.put("width",width);
					data.put("height",height);
					jsCallback.invok(webView,data);
				} catch (Exception e) {

				}

			}
		});
	}

	@JavascriptInterface
	public void httpRequest(final String method,final String urlStr,final String dataStr,final String headers,final String callbacks){
		// callbacks and headers are parsed on the calling thread. A value that is not an
		// object-typed Structure, or whose JSON fails to parse, becomes null, which later means no
		// callbacks fire or no extra headers are sent.
		Structure callbackObject = SetWebview.unserialize(callbacks);
		JsObject callbackJsObject = callbackObject.isObject()?callbackObject.getObject():null;

		Structure headerObject = SetWebview.unserialize(headers);
		JsObject headerJsObject = headerObject.isObject()?headerObject.getObject():null;

		final JsObject finalJsObject = callbackJsObject;
		final JsObject finalJsHeader = headerJsObject;
		activity.runOnUiThread(new Runnable(){
			public void run() {
                if(!checkSecurity()){
                    return;
                }

				// Network I/O cannot run on the UI thread, so once the security check passes the
				// request runs on a new thread.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try{

							String result = "";
							int status;

							URL url = new URL(urlStr);
							byte[] params = dataStr.getBytes("UTF-8");
							if(urlStr.startsWith("http://")) {
								HttpURLConnection conn = (HttpURLConnection) url.openConnection();
								/* 设置连接超时 */
								conn.setConnectTimeout(30 * 1000);
								/* 设置请求类型(get/post) */
								conn.setRequestMethod(method.toUpperCase());

								// The app's identity headers go first and the page's headers are
								// applied after them, so a page header with the same name replaces
								// one of them.
								String deviceUUID = MyApplication.getInstance().andoridId;
								conn.setRequestProperty("DEVICEUUID", deviceUUID);
								String usertoken = TokenManager.getRequestToken(MyApplication.getInstance());
								conn.setRequestProperty("USERTOKEN", usertoken);
								String channel = MyApplication.getInstance().channel;
								conn.setRequestProperty("CHANNEL", channel);

								String noLogin =  MyApplication.getInstance().noLogin;
								if(!StringUtil.isEmpty(noLogin)) {
									if (noLogin.equals("1")) {
										conn.setRequestProperty("NOLOGIN", noLogin);
									}
								}

								Iterator<String> itor = finalJsHeader != null ? finalJsHeader.keys() : null;
								while (itor != null && itor.hasNext()) {
									String key = itor.next();
									String value = finalJsHeader.getString(key);
									conn.setRequestProperty(key, value);
								}

								// Only POST sends dataStr, as a form-encoded body with an explicit
								// Content-Length; other methods send no body.
								if (method.toUpperCase().equals("POST")) {
									conn.setDoOutput(true);//允许写出
									conn.setDoInput(true);//允许读入
									conn.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
									conn.setRequestProperty("Content-Length", String.valueOf(params.length));
									OutputStream outputStream = conn.getOutputStream();
									outputStream.write(params);
									outputStream.close();
								}
								/* 连接 */
								conn.connect();
								/* 返回值 */
								status = conn.getResponseCode();

								// Only status 200 reads the body; any other status reaches the
								// page with empty data and the status code.
								if (status == 200) {
									result =  changeInputeStream(conn.getInputStream(), "UTF-8");
								}

							}else {
								HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
								/* 设置连接超时 */
								conn.setConnectTimeout(30 * 1000);
								/* 设置请求类型(get/post) */
								conn.setRequestMethod(method.toUpperCase());

								String deviceUUID = MyApplication.getInstance().andoridId;
								conn.setRequestProperty("DEVICEUUID", deviceUUID);
								String usertoken = TokenManager.getRequestToken(MyApplication.getInstance());
								conn.setRequestProperty("USERTOKEN", usertoken);
								String channel = MyApplication.getInstance().channel;
								conn.setRequestProperty("CHANNEL", channel);

								String noLogin =  MyApplication.getInstance().noLogin;
								if(!StringUtil.isEmpty(noLogin)) {
									if (noLogin.equals("1")) {
										conn.setRequestProperty("NOLOGIN", noLogin);
									}
								}

								Iterator<String> itor = finalJsHeader != null ? finalJsHeader.keys() : null;
								while (itor != null && itor.hasNext()) {
									String key = itor.next();
									String value = finalJsHeader.getString(key);
									conn.setRequestProperty(key, value);
								}

								if (method.toUpperCase().equals("POST")) {
									conn.setDoOutput(true);//允许写出
									conn.setDoInput(true);//允许读入
									conn.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
									conn.setRequestProperty("Content-Length", String.valueOf(params.length));
									OutputStream outputStream = conn.getOutputStream();
									outputStream.write(params);
									outputStream.close();
								}
								/* 连接 */
								conn.connect();
								/* 返回值 */
								status = conn.getResponseCode();

								if (status == 200) {
									result =  changeInputeStream(conn.getInputStream(), "UTF-8");
								}
							}

							final String finalResult = result;
							final int finalStatus = status;

							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									JsObject data = null;
									try {
										data = new JsObject("{}");
										data.put("data",finalResult);
										data.put("status",finalStatus);
									} catch (JSONException e) {
										e.printStackTrace();
									}
									JsCallback.InvokByJsObject(finalJsObject,webView,"callback",data);
								}
							});
						}catch(final Exception e){
							// Any failure, including a bad URL, a timeout or the cast above,
							// triggers error instead of callback.
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									JsCallback.InvokByJsObject(finalJsObject,webView,"error");
								}
							});
						}
						// complete is posted after either callback or error, and the UI queue runs
						// tasks in order, so it always arrives last.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								JsCallback.InvokByJsObject(finalJsObject,webView,"complete");
							}
						});
					}
				}).start();
			}
		});
	}

	/**
	 * Reads the stream in 1 MiB chunks into memory and decodes it with the given charset; a null
	 * stream, or any failure while reading or decoding, yields an empty string.
	 */
	private String changeInputeStream(InputStream inputStream, String encode)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024 * 1024];
		String result = "";
		if (inputStream != null)
		{
			try
			{
				int len = 0;
				while ((len = inputStream.read(buffer)) != -1)
				{
					buffer.toString();
					baos.write(buffer, 0, len);
				}
				result = new String(baos.toByteArray(),encode);
			}
			catch (Exception e)
			{
			}
			finally
			{
				try
				{
					baos.flush();
				}
				catch (Exception e)
				{
				}
			}
		}
		return result;
	}

	@JavascriptInterface
	public void getAndroidParameters(final String callback) {
		activity.runOnUiThread(new Runnable(){
			public void run() {
				try {
					JsObject data = new JsObject("{}");
					// Unlike the other bridge methods, this one always replies; off the service
					// origin the page gets an empty object instead of the identity values.
					if(checkSecurity()){
						data.put("DEVICEUUID",MyApplication.getInstance().andoridId);
						data.put("USERTOKEN",TokenManager.getRequestToken(MyApplication.getInstance()));
						data.put("CHANNEL",MyApplication.getInstance().channel);
						data.put("NOLOGIN",MyApplication.getInstance().noLogin);
					}
					JsCallback jsCallback = new JsCallback(callback);
					jsCallback.invok(webView,data);
				} catch (Exception e) {

				}
			}
		});
	}

	@JavascriptInterface
	public void palyRewardAd(final String goodsId,final String listener) {
		activity.runOnUiThread(new Runnable(){
			public void run() {

				if(!checkSecurity()){
					return;
				}

				// Resets the shown state so an earlier ad cannot be reported for this request. A
				// listener that is not an object leaves any previous listener in place.
				isShowRewardAd = false;//还原广告状态

				Structure listenerObject = SetWebview.unserialize(listener);
				if(listenerObject.isObject()) palyRewardAdlistener = listenerObject.getObject();

				// If onResume runs before the ad is shown, it clears the listener, and these
				// handlers then skip notifying the page.
				loadGoodRewardAdCallback = new RewardAd.loadGoodRewardAdCallback() {
					@Override
					public void onError(String msg) {
						if(palyRewardAdlistener!=null){
							JsCallback.InvokByJsObject(palyRewardAdlistener,webView,"onError",msg);
						}
					}

					@Override
					public void onFail(String msg) {
						if(palyRewardAdlistener!=null){
							JsCallback.InvokByJsObject(palyRewardAdlistener,webView,"onFail",msg);
						}
					}

					@Override
					public void onShow() {
						isShowRewardAd = true;
						if(palyRewardAdlistener!=null){
							JsCallback.InvokByJsObject(palyRewardAdlistener,webView,"onShow");
						}
					}
				};

				RewardAd.loadGoodRewardAd(activity,loadGoodRewardAdCallback,goodsId);

			}
		});
	}

	@JavascriptInterface
	public void clearHistory(final String callback) {
		activity.runOnUiThread(new Runnable(){
			public void run() {
				if(!checkSecurity()){
					return;
				}
				webView.clearHistory();
				JsCallback jsCallback = new JsCallback(callback);
				jsCallback.invok(webView);
			}
		});
	}

	@JavascriptInterface
	public void jumpUrlClearHistory(final String url) {
		activity.runOnUiThread(new Runnable(){
			public void run() {
				if(!checkSecurity()){
					return;
				}
				webView.loadUrl(url);
				// This Handler binds to the UI thread's looper. clearHistory waits one second so
				// the newly loaded page has time to become the current entry, which clearHistory
				// keeps while it drops the earlier entries.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						webView.clearHistory();
					}
				},1000);
			}
		});
	}

	public void onResume(){
		// Reports onCompleted with the verification result only when an ad was shown since the
		// last palyRewardAd. Both branches clear the listener and the shown flag, so later resumes
		// report nothing until a new ad is shown.
		if(isShowRewardAd && loadGoodRewardAdCallback!=null){
			loadGoodRewardAdCallback.verificationCallback(new Callback() {
				@Override
				public void CallbackVoid() {
					boolean isVerificationSuccessful = loadGoodRewardAdCallback.isVerificationSuccessful();
					JsCallback.InvokByJsObject(palyRewardAdlistener,webView,"onCompleted",isVerificationSuccessful);
					isShowRewardAd = false;
					palyRewardAdlistener = null;
				}
			});
		}else{
			isShowRewardAd = false;
			palyRewardAdlistener = null;
		}
	}

	public void onDestroy() {

    }

}
