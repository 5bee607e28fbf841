/*
 * Turns a callback identifier received from a web page into JavaScript that calls
 * BYNovel.Callback.invok with that identifier and an optional argument, then runs it in a WebView.
 * Each getJsCode overload builds the same guarded statement and differs only in how the argument
 * is written; invok picks the overload and _invok executes the text. The static InvokByJsObject
 * helpers look up a named callback inside a JsObject sent by the page and invoke it, doing nothing
 * when the object or key is absent.
 */
package com.pelvavik.community.util.setwebview;

import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONException;

public class JsCallback {

    protected String dataStr;

    public JsCallback(String dataStr){
        this.dataStr = dataStr;
    }

    /**
     * The whole call is wrapped in a typeof check, so a page without a BYNovel object simply
     * ignores it. dataStr is placed between single quotes as is: for dataStr "cb1" the result is
     * if(typeof BYNovel == 'object'){BYNovel.Callback.invok('cb1');}.
     */
    protected String getJsCode(){
        StringBuffer sbJs = new StringBuffer();
        sbJs.append("if(typeof BYNovel == 'object'){");
        sbJs.append("BYNovel.Callback.invok('");
        sbJs.append(this.dataStr);
        sbJs.append("');}");
        return sbJs.toString();
    }

    /**
     * The object and array overloads append the JSON text unquoted, so it reaches JavaScript as a
     * literal object or array rather than as a string.
     */
    protected String getJsCode(JsObject jsObject){
        StringBuffer sbJs = new StringBuffer();
        sbJs.append("if(typeof BYNovel == 'object'){");
        sbJs.append("BYNovel.Callback.invok('");
        sbJs.append(this.dataStr);
        sbJs.append("',");
        sbJs.append(jsObject.toString());
        sbJs.append(");}");
        return sbJs.toString();
    }

    /**
     * A null Boolean throws NullPointerException when it is unboxed in the if below.
     */
    protected String getJsCode(Boolean value){
        StringBuffer sbJs = new StringBuffer();
        sbJs.append("if(typeof BYNovel == 'object'){");
        sbJs.append("BYNovel.Callback.invok('");
        sbJs.append(this.dataStr);
        sbJs.append("',");
        if(value){
            sbJs.append("true");
        }else{
            sbJs.append("false");
        }

        sbJs.append(");}");
        return sbJs.toString();
    }

    /**
     * The number is written as a bare literal: dataStr "cb1" with value 5 gives
     * ...invok('cb1',5);}.
     */
    protected String getJsCode(int value){
        StringBuffer sbJs = new StringBuffer();
        sbJs.append("if(typeof BYNovel == 'object'){");
        sbJs.append("BYNovel.Callback.invok('");
        sbJs.append(this.dataStr);
        sbJs.append("',");
        sbJs.append(value);
        sbJs.append(");}");
        return sbJs.toString();
    }

    protected String getJsCode(JsArray jsArray){
        StringBuffer sbJs = new StringBuffer();
        sbJs.append("if(typeof BYNovel == 'object'){");
        sbJs.append("BYNovel.Callback.invok('");
        sbJs.append(this.dataStr);
        sbJs.append("',");
        sbJs.append(jsArray.toString());
        sbJs.append(");}");
        return sbJs.toString();
    }

    protected String getJsCode(String value){
        StringBuffer sbJs = new StringBuffer();
        sbJs.append("if(typeof BYNovel == 'object'){");
        sbJs.append("BYNovel.Callback.invok('");
        sbJs.append(this.dataStr);
        sbJs.append("','");
        // Single quotes are escaped with a backslash so the value stays inside its quoted literal;
        // for example, it's becomes it\'s.
        sbJs.append(value.replace("'","\\'"));
        sbJs.append("');}");
        return sbJs.toString();
    }

    /**
     * Below KitKat the code runs through a javascript: URL; from KitKat on, evaluateJavascript is
     * used with the same prefix and its returned value is ignored. Either path must be called on
     * the UI thread that owns the WebView.
     */
    protected void _invok(final WebView view,final String js){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            view.loadUrl("javascript:"+js);
        } else {
            view.evaluateJavascript("javascript:"+js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }
    }

    public void invok(WebView view) {
        this._invok(view,this.getJsCode());
    }

    public void invok(WebView view,Boolean value) {
        this._invok(view,this.getJsCode(value));
    }

    public void invok(WebView view,int value) {
        this._invok(view,this.getJsCode(value));
    }

    public void invok(WebView view, String value) {
        this._invok(view,this.getJsCode(value));
    }

    public void invok(WebView view, JsObject jsObject) {
        this._invok(view,this.getJsCode(jsObject));
    }

    public void invok(WebView view, JsArray jsArray) {
        this._invok(view,this.getJsCode(jsArray));
    }

    /**
     * Does nothing when jsObject is null or lacks the key. A JSONException while reading the
     * callback is only printed, so the page receives no signal. The overloads below follow the
     * same pattern and forward data to the matching invok.
     */
    public static void InvokByJsObject(JsObject jsObject,WebView view,String name){
        if (jsObject != null && jsObject.has(name)) {
            try {
                JsCallback data = jsObject.getJsCallback(name);
                data.invok(view);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    public static void InvokByJsObject(JsObject jsObject,WebView view,String name,JsObject data){
        if (jsObject != null && jsObject.has(name)) {
            try {
                JsCallback instance = jsObject.getJsCallback(name);
                instance.invok(view,data);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    public static void InvokByJsObject(JsObject jsObject,WebView view,String name,String data){
        if (jsObject != null && jsObject.has(name)) {
            try {
                JsCallback instance = jsObject.getJsCallback(name);
                instance.invok(view,data);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    public static void InvokByJsObject(JsObject jsObject,WebView view,String name,int data){
        if (jsObject != null && jsObject.has(name)) {
            try {
                JsCallback instance = jsObject.getJsCallback(name);
                instance.invok(view,data);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    public static void InvokByJsObject(JsObject jsObject,WebView view,String name,Boolean data){
        if (jsObject != null && jsObject.has(name)) {
            try {
                JsCallback instance = jsObject.getJsCallback(name);
                instance.invok(view,data);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    public static void InvokByJsObject(JsObject jsObject,WebView view,String name,JsArray data){
        if (jsObject != null && jsObject.has(name)) {
            try {
                JsCallback instance = jsObject.getJsCallback(name);
                instance.invok(view,data);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

}
