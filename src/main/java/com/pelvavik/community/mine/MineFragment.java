/*
 * Drives the personal "mine" screen inside MainActivity: setup sizes and configures the banner and
 * the four-column ad grid, initData fetches a map of page URLs, and each resume re-requests the
 * user profile and pushes it into the header, banner and sign icon through setUi. Click handlers
 * then open web pages whose URLs come from three places: the profile (userInfoBean), the page map
 * (pages), or fixed constants. Both userInfoBean and pages stay null until their requests succeed,
 * and handlers that depend on them return silently until then. The activity reference is set in
 * onAttach and cleared in onDetach, and several handlers rely on it.
 */
package com.pelvavik.community.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.adapter.ImageAdapter;
import com.pelvavik.community.adapter.MineAdAdapter;
import com.pelvavik.community.advert.AdListener;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.advert.BannerAd;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.advert.DataAd;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.base.BaseFragment;
import com.pelvavik.community.bean.BannerBean;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.UserInfoBean;
import com.pelvavik.community.constant.SnsConstants;
import com.pelvavik.community.http.ApiInstanceList;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.login.LoginActivity;
import com.pelvavik.community.util.DisplayUtil;
import com.pelvavik.community.util.IntentUtil;
import com.pelvavik.community.util.ScrollGridLayoutManager;
import com.pelvavik.community.util.SharedPreferencedUtils;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ViewParameterUtil;
import com.pelvavik.community.view.CustomCircleImageView;
import com.pelvavik.community.view.MyScrollView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseFragment {

  @BindView(R.id.scrollView)
  MyScrollView scrollView; // 整体的滚动控件
  @BindView(R.id.userIcon)
  CustomCircleImageView userIcon; // 用户头像
  @BindView(R.id.name)
  TextView name; // 用户昵称
  @BindView(R.id.describeTv)
  TextView describeTv; // 用户描述
  @BindView(R.id.stateTv)
  TextView stateTv; // 用户状态
  @BindView(R.id.mineBanner)
  Banner mineBanner; // 个人信息广告
  @BindView(R.id.indicator)
  RectangleIndicator indicator; // banner 的下标索引
  @BindView(R.id.recycler)
  RecyclerView recycler; // 广告recycler
  @BindView(R.id.adLayout)
  RelativeLayout adLayout; // 广告栏
  @BindView(R.id.signImg)
  ImageView signImg; // 签到图标
  @BindView(R.id.bannerLayout)
  LinearLayout bannerLayout; // 用户广告展示栏
  /**
   * Set by onAttach through a cast, so attaching this fragment to any host other than MainActivity
   * throws ClassCastException.
   */
  MainActivity activity;
  /**
   * The same list object is handed to ImageAdapter and read by the banner click listener; setUi
   * refills it in place, so banner positions and list indexes stay aligned.
   */
  List<BannerBean> mBannerList = new ArrayList<>();
  MineAdAdapter adAdapter;
  /**
   * Shared with adAdapter, which is created with this instance; loaded ads are appended to it
   * rather than replacing it.
   */
  List<BaseAd> list;
  BannerAd bannerAd;
  /**
   * Null until the first successful userInfo response; the record, address, order and help clicks
   * do nothing while it is null.
   */
  UserInfoBean userInfoBean;
  /**
   * Maps a page key such as "contact" to its URL; filled by loadPages and null until that callback
   * delivers data.
   */
  HashMap<String, String> pages;


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    activity = (MainActivity) context;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // The banner is destroyed on detach, since the fragment no longer has a host for it to display
    // in.
    if (mineBanner != null) {
      mineBanner.destroy();
    }
    if (activity != null) {
      activity = null;
    }
  }


  @Override
  protected int initLayoutResID() {
    return R.layout.fragment_mine;
  }

  @Override
  protected void initView() {
    // The 20 dp value is converted to pixels for the current screen before the width is computed,
    // and the 6.6 here matches the 6.6 given to ImageAdapter in initBanner, so the two should be
    // changed together.
    int bannerWidth = ViewParameterUtil.getBannerWidth(activity, DisplayUtil.dp2px(activity, 20));
    ViewParameterUtil.setSingPicWH(mineBanner, bannerWidth, 6.6);
    initBanner();
    initRecycle();
  }

  @Override
  protected void initData() {
    loadPages();
  }


  @Override
  public void onPause() {
    super.onPause();
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // The same application flag is set both here and in onDestroyView; this class never reads it.
    MyApplication.getInstance().destroyView = true;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    MyApplication.getInstance().destroyView = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The profile is re-requested on every resume, so coming back from login or a web page
    // refreshes the header without recreating the fragment.
    userInfo();
  }

  public void initRecycle() {
    // The list must exist before the adapter is built, because the adapter receives this same
    // reference.
    list = new ArrayList<>();
    adAdapter = new MineAdAdapter(activity, list);
    ScrollGridLayoutManager manager = new ScrollGridLayoutManager(activity, 4);
    manager.setOrientation(RecyclerView.VERTICAL);
    // Four columns laid out vertically, with the custom manager's vertical scrolling switched off.
    manager.setmCanVerticalScroll(false);
    recycler.setLayoutManager(manager);
    recycler.setAdapter(adAdapter);
    adAdapter.setMineAdListener(new MineAdAdapter.MineAdListener() {
      @Override
      public void show(DataAd adBean) {
        // An impression is reported as a "show" trigger on the ad itself, while a tap is passed on
        // to the ad's own click handling.
        adBean.trigger("show");
      }

      @Override
      public void click(DataAd adBean) {
        adBean.click();
      }
    });
    // The grid holds the server's data ads of this page.
    Advert.loadAdList("mine", activity, new AdListener() {
    }, new Advert.LoadAdListCallback() {
      @Override
      public void onCompleted(List<BaseAd> ads) {
        // A null result leaves the grid empty; otherwise ads are appended to the shared list and
        // the whole adapter is refreshed.
        if (ads != null) {
          list.addAll(ads);
          adAdapter.notifyDataSetChanged();
        }
      }
    }, new HashMap<String, String>(), "mine");
  }


  public void initBanner() {
    mineBanner.setAdapter(new ImageAdapter(mBannerList, activity, 0, 6.6))
        .setBannerGalleryEffect(0, 5)
        .setIndicator(indicator, false)
        .setIndicatorSelectedColorRes(R.color.white)
        .setIndicatorNormalColorRes(R.color.white_20)
        .setIndicatorWidth(10, 25)
        .setIndicatorSpace(12)
        .setOnBannerListener(new OnBannerListener() {
          @Override
          public void OnBannerClick(Object data, int position) {
            // Clicks at a position outside the current list are ignored; within range, the event
            // is reported before the type check, so it is counted even when url_type is neither 1
            // nor 2 and nothing opens.
            if (mBannerList.size() > position) {
              // 事件上报
              ApiInstanceList.upEvent("banner", mBannerList.get(position).id);
              // url_type 1 hands the URL to IntentUtil, url_type 2 opens it in
              // CommentWebViewActivity, and any other value only reports the event.
              if (1 == mBannerList.get(position).url_type) {
                IntentUtil.intent(activity, mBannerList.get(position).url);
              } else if (2 == mBannerList.get(position).url_type) {
                Intent intent = new Intent(activity, CommentWebViewActivity.class);
                //传入数据
                intent.putExtra("url", mBannerList.get(position).url);
                //启动指定Activity
                startActivity(intent);
              }
            }
          }
        });
  }


  public void setUi(UserInfoBean bean) {
    // The default head image is shown while loading and whenever bean.avatar fails to load.
    RequestOptions options = new RequestOptions().error(R.mipmap.head_default)
        .placeholder(R.mipmap.head_default);
    Glide.with(context).load(bean.avatar).apply(options).into(userIcon);
    name.setText(bean.nick_name);
    describeTv.setVisibility(View.VISIBLE);
    describeTv.setText(bean.desc);
    String loginState = MyApplication.getInstance().noLogin;
    // Only a noLogin value of exactly "1" selects the switch-account label; null, empty or any
    // other value shows the log-out label.
    if (!StringUtil.isEmpty(loginState) && loginState.equals("1")) {
      stateTv.setText("切换账号");
    } else {
      stateTv.setText("退出当前账号");
    }
    // The banner data is replaced in place rather than swapped for a new list; addAll needs
    // bean.banners to be non-null.
    if (mineBanner != null) {
      mBannerList.clear();
      mBannerList.addAll(bean.banners);
      mineBanner.setDatas(mBannerList);
    }
    // A no_show_ad of 1 hides the sign icon; any other value shows it.
    signImg.setVisibility(1 == bean.no_show_ad ? View.GONE : View.VISIBLE);

  }


  public void userInfo() {
    // The request runs on the IO scheduler, its result is handled on the main thread, and the
    // subscription is dropped when the fragment reaches DESTROY.
    ApiManager.instance
        .userInfo()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(new BaseObserver<BaseBean>() {
          @Override
          protected void onCustomNext(BaseBean bean) {
            if (bean == null) {
              return;
            }
            // bean.data is untyped, so it is written back to JSON and parsed as UserInfoBean; a
            // null data serializes as "null", which is not empty and parses back to null, and that
            // null is then caught by the check below.
            Gson gson = new Gson();
            String s = gson.toJson(bean.data);
            if (StringUtil.isEmpty(s)) {
              return;
            }
            userInfoBean = gson.fromJson(s, UserInfoBean.class);
            if (userInfoBean == null) {
              return;
            }
            setUi(userInfoBean);

          }

          // Errors are ignored, so the screen keeps whatever the last successful response showed,
          // or its layout defaults if there was none.
          @Override
          protected void onCustomError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
  }

  protected void loadPages() {
    ApiInstanceList.pages(activity, new ApiInstanceList.ApiInstanceListCallback() {
      @Override
      public void onCallback(Object data) {
        // A null result leaves any earlier map in place; otherwise the data is cast unchecked to a
        // string-to-string map.
        if (data == null) {
          return;
        }
        pages = (HashMap<String, String>) data;
      }
    }, null);
  }

  @OnClick({R.id.page_desire, R.id.page_cancelAccount, R.id.page_contact})
  public void onPageClick(View view) {
    // A tap before the page map has arrived does nothing.
    if (pages == null) {
      return;
    }

    // Translates the tapped view id into its page key; for example, tapping page_contact looks up
    // "contact", and if the server map lacks that key nothing opens.
    Map<Integer, Object> tags = new HashMap<>();
    tags.put(R.id.page_desire, "desire");
    tags.put(R.id.page_cancelAccount, "cancelAccount");
    tags.put(R.id.page_contact, "contact");
    if (!pages.containsKey(tags.get(view.getId()))) {
      return;
    }

    String url = pages.get(tags.get(view.getId()) );
    Intent intent =  new Intent(activity, CommentWebViewActivity.class);
    intent.putExtra("url", url);
    startActivity(intent);

  }


  @OnClick({R.id.exitLayout, R.id.recordTv, R.id.withDrawLayout, R.id.adressTv,
            R.id.wishLayout, R.id.orderTv, R.id.helpTv, R.id.signImg, R.id.aboutLayout
            , R.id.protocolLayout, R.id.privateLayout
  })
  public void onViewClick(View view) {
    switch (view.getId()) {
      // Logging out resets the avatar, name and description and stores an empty token before
      // opening LoginActivity; the account-state label and userInfoBean are left unchanged here,
      // and the next resume fetches the profile again.
      case R.id.exitLayout:// 退出登录
        userIcon.setImageResource(R.mipmap.head_default);
        name.setText("");
        describeTv.setVisibility(View.GONE);
        SharedPreferencedUtils.setString(MyApplication.getInstance(), SharedPreferencedUtils.SYS_TOKEN, "");
        startActivity(new Intent(activity, LoginActivity.class));
        break;
      case R.id.withDrawLayout: // 提现

        break;
      case R.id.recordTv: // 兑换记录
        // The record, address, order and help cases take their URL from the profile, so they
        // return until userInfoBean has loaded.
        if (userInfoBean == null) {
          return;
        }
        // intent is declared inside this case, yet Java's switch scope makes it visible to the
        // later cases, which only reassign it; removing or moving this declaration breaks those
        // cases.
        Intent intent = new Intent(context, CommentWebViewActivity.class);
        intent.putExtra("url", userInfoBean.exchange_list_url);
        intent.putExtra("title", "购买记录");
        context.startActivity(intent);
        break;
      case R.id.adressTv: // 地址
        if (userInfoBean == null) {
          return;
        }
        intent = new Intent(context, CommentWebViewActivity.class);
        intent.putExtra("url", userInfoBean.exchange_address_url);
        intent.putExtra("title", "收货地址");
        context.startActivity(intent);
        break;

      case R.id.wishLayout: // 心愿单

        break;
      case R.id.orderTv: // 订单
        if (userInfoBean == null) {
          return;
        }
        intent = new Intent(context, CommentWebViewActivity.class);
        intent.putExtra("url", userInfoBean.exchange_order_url);
        intent.putExtra("title", "我的订单");
        context.startActivity(intent);
        break;
      case R.id.helpTv: // 帮助中心
        if (userInfoBean == null) {
          return;
        }
        intent = new Intent(context, CommentWebViewActivity.class);
        intent.putExtra("url", userInfoBean.exchange_helper_url);
        intent.putExtra("title", "帮助中心");
        context.startActivity(intent);
        break;
      case R.id.aboutLayout: // 关于我们
        // The about, protocol and privacy pages use fixed constants, so they open even before the
        // profile loads, and they pass no title extra.
        intent = new Intent(context, CommentWebViewActivity.class);
        intent.putExtra("url", SnsConstants.ABOUT_US);
        context.startActivity(intent);
        break;
      case R.id.protocolLayout: // 用户协议
        intent = new Intent(context, CommentWebViewActivity.class);
        intent.putExtra("url", SnsConstants.USER_PROTOCOL);
        context.startActivity(intent);
        break;
      case R.id.privateLayout: // 隐私政策
        intent = new Intent(context, CommentWebViewActivity.class);
        intent.putExtra("url", SnsConstants.USER_PRIVACY);
        context.startActivity(intent);
        break;
      case R.id.signImg: // 我的签到
        // Guards against clicks that land after onDetach has cleared activity or after the host
        // has been destroyed.
        if (activity == null || activity.isDestroyed()) {
          return;
        }
        activity.fragmentSignInfo(true);
        break;
      default:
        break;
    }
  }


}
