/*
 * Plays the same role as JsArray, keyed by name. getJsCallback wraps the named string value, and
 * nested arrays or objects are copied by serializing them and parsing the text into JsArray or
 * JsObject; a missing key throws JSONException.
 */
package com.pelvavik.community.util.setwebview;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsObject extends JSONObject {

    public JsObject(String source) throws JSONException {
        super(source);
    }

    public JsCallback getJsCallback(String name) throws JSONException{
        return new JsCallback(getString(name));
    }

    public JsArray getJsArray(String name) throws JSONException{
        JSONArray array = getJSONArray(name);
        return new JsArray(array.toString());
    }

    public JsObject getJsObject(String name) throws JSONException{
        JSONObject object = getJSONObject(name);
        return new JsObject(object.toString());
    }

}
