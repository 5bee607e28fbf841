/*
 * A dialog that shows a titled block of rule text and closes from either of two controls. The
 * constructors only store the title, a numeric type and optional caller text; nothing is inflated
 * until the dialog is created. On creation, init inflates the layout, binds the views, picks the
 * body text by type, wires both close controls to dismiss, and sizes and dims the window. The type
 * value alone decides which text appears, so callers must pass a type this class knows.
 */
package com.pelvavik.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;

/**
 * 规则说明弹泡窗
 */
public class DialogRule extends Dialog {
    /**
     * Selects the body text in init: 1–3 and 5–10 pick built-in rule text, 4 uses rule_text, and
     * any other value leaves the body empty.
     */
    int type;
    String title;
    /**
     * Read only when type is 4; it stays null if the three-argument constructor was used.
     */
    String rule_text;

    /**
     * Leaves rule_text null, so this constructor fits every type except 4.
     */
    public DialogRule(Context context, String title, int type) {
        super(context);
        this.context = context;
        this.title = title;
        this.type = type;
    }

    /**
     * The only constructor that supplies caller text, which type 4 needs.
     */
    public DialogRule(Context context, String title, int type, String rule_text) {
        super(context);
        this.context = context;
        this.title = title;
        this.type = type;
        this.rule_text = rule_text;
    }

    /**
     * Used both to inflate the layout and to read the screen width, so it must be a context that
     * can host a dialog.
     */
    private Context context;

    /**
     * These views are filled by ButterKnife.bind in init and stay null until then.
     */
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.knowTv)
    TextView knowTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on first creation, so the layout and text are built once, when the dialog is first
        // shown rather than when it is constructed.
        init();
    }

    public void init() {
        // No parent is passed, so the root view's own layout params are not applied; the width is
        // set later on the window instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rule, null);
        setContentView(view);
        // Binding must come before any view access below, or the bound fields are still null.
        ButterKnife.bind(this, view);
        titleTv.setText(title);
        // The empty default is what remains when type matches none of the branches.
        String describe = "";
        // The branches compare type one value at a time and stop at the first match, so exactly
        // one text, or none, is chosen.
        if (1 == type) {
            /**
             * 规则说明
             */
            describe = "1.平台每小时会有现金分红奖励，给与参与抽奖的用户。用户在分红奖励本小时内参与抽奖获取可瓜分份数，就能参与分红，抽奖越多，分红越多。每小时具体瓜分奖励以页面显示及发放为准。\n" +
                    "2.用户每小时可参与多次分红，每次分红将消耗掉所有剩余通过抽奖获取的的瓜分份数，这次分红后可通过抽奖继续参与分红。\n" +
                    "3.整点清除上小时的分红机会，例如10:30参与商品参与抽奖，但是在11点前没有分红，11:00整将清除11点前所有分红机会，需要重新参与抽奖获取分红机会，请参与抽奖后尽快到奖池瓜分。\n" +
                    "4.规则解释权最终归本平台所有。\n";
        } else if (2 == type) {
            /**
             * 每日连抽规则
             */
            describe = "1.用户每天抽取任意10个抽奖码即可完成当日连抽任务。\n" +
                    "2.连续完成10天连抽任务，即可领取系统发放的随机奖品。\n" +
                    "3.全部连抽任务完成后会展示领奖流程，根据流程去领奖即可领取连抽奖品。\n" +
                    "4.本平台所有商品均由第三方平台提供，用户完成连抽任务后，若因商品下线或其他原因导致无法购买时，平台有权提供其他等价商品。\n" +
                    "5.本产品保留在法律法规允许的范围内对上述规则解释的权利。\n";
        } else if (3 == type) {
            /**
             * 提现规则
             */
            describe = "1.我们为您提供了0.3元至300元提现额度。每次提现是您可以选择所需档位进行提现，剩余金额可在满足前述提现额度时进行提现申请，但每天尽可使用上述提现额度提现一次。\n" +
                    "2.通常提现需3-5个自然日内到账，但请您理解，如遇双休日、节假日或提现高峰，提现等待时间可能会延长，请您耐心等待。\n" +
                    "3.您不得以任何不正当方式以及舞弊行为参加本平台所有活动，一经发现，我们有权利取消您参加活动的资格并且回收您当前所有收益。\n" +
                    "4.为保障您顺利提现，您需按照提现页面规范操作，如您未按提现要求操作或因操作不符合第三方支付平台的要求等原因导致提现不能到账（如未进行实名认证或提现与平台账号解绑等），您所获得的红包无法提现，本平台不对此承担责任。\n" +
                    "5.如果您连续30个自然日没有打开并登录App,则本App此前为您发放的奖励过期，如果在到期前您未对账户中的奖励进行提现，则视为您自愿放弃您账户中的奖励，您的账户金额可能会被清零。\n" +
                    "6.如遇因不可抗力、情势变更、相关政策、政府机关指令要求等原因导致本活动调整、暂停举办或无法进行，我们有权随时决定修改、暂停、取消或终止本活动，变更活动规则（包括单不限于活动规则、收益说明、提现规则等），且无需为此承担责任。您可在相应页面随时查看修改后的活动规则，若您对修改后的活动规则有异议的，请立即停止参与本活动，若您继续参加本活动，则视为您同意本活动规则的修改。\n" +
                    "7.规则解释权最终归本平台所有。\n";
        } else if (4 == type) {
            /**
             * 调用方传入的规则文本
             */
            describe = rule_text;
        } else if (5 == type) {
            /**
             * 开奖规则
             */
            describe = "1.开奖码由7位数字按顺序组成，开奖码通过7个城市(北京、上海、深圳、广州、成都、武汉、杭州)早上8点的“高德地图平均车速”的第二位小数按顺序拼接成7位中奖号码（若当天开奖前高德地图官网没有该城市8点数据，则中奖号码取0）；高德地图官网：https://report.amap.com/detail.do?city=110000\n" +
                    "2.如果第二位小数为0则取0作为号码；“高德地图平均车速”由高的地图提供的第三方数据，可 点击高德地图官网进行各城市平均车速查询。\n" +
                    "3.抽奖码与开奖码对应前几位一致(数值和顺序均一致)，即为中免单奖；例如：开奖码为1234567，若抽奖码（5位）为12345，则这个号码视为中奖，但是若抽奖码为23456或45678，则未中奖。若抽奖码为（7位）1234567，则这个号码视为中奖，但是若抽奖码为（7位）7654321，则未中奖。\n" +
                    "4.若发现用户有恶意作弊的行为，抽奖码一律作废。\n" +
                    "5.规则解释权最终归本平台所有。\n";
        } else if (6 == type) {
            /**
             * 新人礼包规则
             */
            describe = "1.每位用户仅能开启和完成一次新人礼包活动。\n" +
                    "2.根据任务提示，完成相应任务即可解锁新人活动进度。\n" +
                    "3.解锁全部任务，即可获得新人礼包。\n" +
                    "4.解锁完成后会展示领奖流程，根据流程去领奖即可领取新人礼包。\n" +
                    "5.本产品保留在法律法规允许的范围内对上述规则解释的权利。\n";
        } else if (7 == type) {
            /**
             * 盲盒界面规则
             */
            describe = "参与本活动前，请仔细阅读本活动规则及相关条款。凡参与本活动，则视为用户已阅读、理解并同意本活动规则。\n" +
                    "1.用户可以通过观看创意视频来打开盲盒，有机会获得所开盲盒对应的奖品。\n" +
                    "2.当盲盒内奖品的获取进度达到100%时，则可直接获取该奖品。\n" +
                    "3.盲盒活动会有开启时间和结束时间，当盲盒活动结束后用户的道具或进度会被重置。\n" +
                    "4.用户不得以任何不正当手段或舞弊方式参与本活动，一经发现，我方有权采取限制登录、封禁账号、撤销参与及兑奖资格等措施，来维护本产品的正当权利。\n" +
                    "5.本产品保留在法律法规允许的范围内对上述规则解释的权利。\n";
        } else if (8 == type) {
            /**
             * 《游戏皮肤》规则
             */
            describe = "参与本活动前，请仔细阅读本活动规则及相关条款。凡参与本活动，则视为用户已阅读、理解并同意本活动规则。\n" +
                    "1、每个皮肤每小时可获得6个抽奖码，抽奖码与开奖码一致即中奖；\n" +
                    "2、每看1次激励视频即可获得1个抽奖抽奖码；\n" +
                    "3、中奖后平台客服24小时内为中奖用户充值游戏皮肤；\n" +
                    "4、开奖号码基于高德每小时平均车速，公平公开，无暗箱操作，全网可查；\n" +
                    "5、抽奖码越多，中奖率越高；\n" +
                    "6、每个皮肤获取6个抽奖码中奖率提高80%。\n";
        } else if (9 == type) {
            /**
             * 游戏兑换规则
             */
            describe = "1、点击“获得荣耀点”按钮，完整观看视频即可获得荣耀点；\n" +
                    "2、当荣耀点足够,即可直接兑换想要的游戏CDKey；\n" +
                    "3、当荣耀点足够，但是活跃值不够时，请您根据APP内提升提升活跃值，活跃值足够后即可立即兑换；\n" +
                    "4、兑换成功之后，获得CDKey；\n" +
                    "5、获取成功之后，可自行前往游戏内兑换，若有疑问，也可以添加示例商城客服辅助兑换；\n" +
                    "6、示例商城客服QQ：123456789；\n" +
                    "7、本活动最终解释权归示例商城所有。\n";
        } else if (10 == type) {
            /**
             * 钻石兑现规则
             */
            describe = "1、Q币星球所有的任务都有对应的钻石额度，只需要按照要求完成任务即可获得相应的钻石；\n" +
                    "2、钻石达到1万后，系统自动兑换为1个Q币；\n" +
                    "3、Q币会由平台客服自动给用户充值到用户设置的QQ号码，请务必认真设置QQ号码，以防充值失败；\n" +
                    "4、本活动解释权归平台所有；\n";
        }
        // The text is set once here; changing type or rule_text after the dialog is created does
        // not refresh it.
        describeTv.setText(describe);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the close icon and the acknowledge text end the dialog the same way, with
                // no separate result reported to the caller.
                dismiss();
            }
        });
        knowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //设置弹泡窗
        Window window = getWindow();
        // The window exists only after setContentView, which is why sizing happens at the end of
        // init.
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The width is 80% of the screen width in pixels, truncated toward zero; a 1080 px wide
        // screen gives 864 px. Height is left as the layout gives it.
        params.width = (int) (displayMetrics.widthPixels * 0.80);
        window.setAttributes(params);
        //调整透明度
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.75f;
        // The dim flag makes the content behind the dialog darken while it is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
