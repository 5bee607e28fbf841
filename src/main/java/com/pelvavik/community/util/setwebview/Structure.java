/*
 * Holds one value passed from a web page as a type letter followed by its payload, and offers
 * typed getters that return null or 0 when the letter does not match the requested type.
 */
package com.pelvavik.community.util.setwebview;

import org.json.JSONException;

public class Structure {

    protected String dataStr;
    protected String type;

    public Structure(String source){
        // The first character is the type, and the payload starts at index 2 after one skipped
        // separator: for "S:abc", type is "S" and dataStr is "abc". A source shorter than two
        // characters throws.
        dataStr = source.substring(2);
        type = source.substring(0, 1);
    }

    public boolean isObject(){
        return this.type.equals("O");
    }

    public boolean isString(){
        return this.type.equals("S");
    }

    public boolean isNumber(){
        return this.type.equals("N");
    }

    public boolean isCallback(){
        return this.type.equals("F");
    }

    public JsObject getObject(){
        if(isObject()){
            try {
                return new JsObject(this.dataStr);
            } catch (JSONException e) {
                return null;
            }
        }else{
            return null;
        }
    }

    public String getString(){
        if(isString()){
            return this.dataStr;
        }else{
            return null;
        }
    }

    public float getNumber(){
        if(isNumber()){
            return Float.parseFloat(this.dataStr);
        }else{
            return 0f;
        }

    }

    public JsCallback getCallback(){
        if(isCallback()){
            return new JsCallback(this.dataStr);
        }else{
            return null;
        }
    }
}
