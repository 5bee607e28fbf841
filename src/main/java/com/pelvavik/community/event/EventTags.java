/*
 * Holds small message classes passed through EventBus, which delivers each one to subscriber
 * methods by its class type. Several classes carry no fields, so the type alone is the signal.
 * Others carry a few public fields with getters and setters. GroupActivity subscribes to
 * LoginEvent and GoodLotteryEvent.
 */
package com.pelvavik.community.event;

import android.os.Bundle;

public class EventTags {
    //定时器
    public static class LotteryCountdown{
        public LotteryCountdown(){

        }
    }


    /**
     * Activity跳转Fragment tab实体类
     */
    public static class ToMainActivityEvent {
        public int index;
        public int childPosition;
        public Bundle args;

        public ToMainActivityEvent(int index) {
            this.index = index;
        }

        public ToMainActivityEvent(int index, int childPosition) {
            this.index = index;
            this.childPosition = childPosition;
        }

        public ToMainActivityEvent(int index, Bundle args) {
            this.index = index;
            this.args = args;
        }

        public int getChildPosition() {
            return childPosition;
        }

        public int getIndex() {
            return index;
        }

        public Bundle getArgs() {
            return args;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setArgs(Bundle args) {
            this.args = args;
        }


        public void setChildPosition(int childPosition) {
            this.childPosition = childPosition;
        }
    }

    /**
     * webView 是否全屏
     */
    public static class WebFullScreenEvent {
        public boolean isFullScreen;
        public String colour;

        public WebFullScreenEvent(boolean isFullScreen,String colour){
            this.isFullScreen =isFullScreen;
            this.colour = colour;
        }

        public boolean getIsFullScreen(){
            return isFullScreen;
        }

        public void setIsFullScreen(boolean isFullScreen){
            this.isFullScreen = isFullScreen;
        }


        public String getBarColour() {
            return colour;
        }

        public void setBarColour(String colour) {
            this.colour = colour;
        }
    }

    /**
     * 任务完成
     */
    public static class TaskCompleteEvent {


    }

    /**
     * 商品抽奖结果刷新
     */
    public static class GoodLotteryEvent {
        public String goodsId;
        public int isComplete;

        public GoodLotteryEvent(String goodsId,int isComplete){
            this.goodsId = goodsId;
            this.isComplete = isComplete;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getIsComplete() {
            return isComplete;
        }

        public void setIsComplete(int isComplete) {
            this.isComplete = isComplete;
        }
    }

    public static class OpenBlindBoxEvent {

    }
    /**
     * 兑换类型刷新
     */

    public static class ExchangeTabRefeshEvent {
        public String category_id;
        public String type_id;
        public String keywork;

        public ExchangeTabRefeshEvent(String categoryID,String typeID,String keywork){
            this.category_id =categoryID;
            this.type_id = typeID;
            this.keywork = keywork;
        }

        public String getCategoryId() {
            return category_id;
        }

        public void setCategoryId(String category_id) {
            this.category_id = category_id;
        }

        public String getTypeId() {
            return type_id;
        }

        public void setTypeId(String typeId) {
            this.type_id = typeId;
        }


        public String getKeywork() {
            return keywork;
        }

        public void setKeywork(String keywork) {
            this.keywork = keywork;
        }
    }

    /**
     * This class and the ones that follow up to FinishNewActivity are field-less markers. Only
     * their type distinguishes one from another.
     */
    public static class CollectEvent{
        public CollectEvent(){}
    }

    public static class GetDebrisEvent{
        public GetDebrisEvent(){}
    }

    public static class AutoRewardAdEvent{
        public AutoRewardAdEvent(){}
    }

    public static class DebrisConvertEvent{
        public DebrisConvertEvent(){}
    }

    public static class DebrisVideoFinishEvent{
        public DebrisVideoFinishEvent(){}
    }

    public static class DebrisVideoEvent{
        public DebrisVideoEvent(){}
    }
    public static class  FinishNewActivity{
        public FinishNewActivity(){}
    }

    /**
     * GroupActivity reloads its first page of recommendations only when isLogin is true. An event
     * with false is ignored there.
     */
    public static class LoginEvent{
        public boolean isLogin;
        public LoginEvent(boolean isLogin){
            this.isLogin = isLogin;
        }

        public boolean getIsLogin() {
            return isLogin;
        }

        public void setIsLogin(boolean isLogin) {
            this.isLogin = isLogin;
        }
    }


    public static class GuideActivityFinishEvent{
        public GuideActivityFinishEvent(){
        }
    }

    public static class QQCoinsRereshEvent{
        public QQCoinsRereshEvent(){
        }
    }

}
