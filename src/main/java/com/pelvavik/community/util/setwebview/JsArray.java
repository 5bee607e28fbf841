/*
 * Wraps JSONArray so elements can be read back as the bridge's own types. A string element becomes
 * a JsCallback, and nested arrays or objects are serialized and parsed again, giving independent
 * JsArray or JsObject copies.
 */
package com.pelvavik.community.util.setwebview;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsArray extends JSONArray {

    public JsArray(String source) throws JSONException {
        super(source);
    }

    public JsCallback getJsCallback(int index) throws JSONException{
        return new JsCallback(getString(index));
    }

    public JsArray getJsArray(int index) throws JSONException{
        JSONArray array = getJSONArray(index);
        return new JsArray(array.toString());
    }

    public JsObject getJsObject(int index) throws JSONException{
        JSONObject object = getJSONObject(index);
        return new JsObject(object.toString());
    }

}
