/*
 * Builds a fragment from an attribute map keyed by "assembly". Only "webview" yields a fragment;
 * every other value, "baidu" and "yilanTv" included, returns null. An optional "extra" JSON object
 * becomes the fragment's string arguments.
 */
package com.pelvavik.community.helper.yilantv;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class FragmentFactory {

    @Nullable
    public static Fragment factory(HashMap<String, String> attrs) {
        String assemblyId = attrs.get("assembly");
        Fragment fragment = null;
        if (assemblyId.equals("baidu")) {

        } else if (assemblyId.equals("yilanTv")) {

        } else if (assemblyId.equals("webview")) {
            fragment = new WebviewFragment();
            if (attrs.containsKey("extra")) {
                ((BaseFragment) fragment).setCustomArguments(getArguments(attrs.get("extra")));
            }
        }
        return fragment;
    }

    /**
     * The JSON must be a flat object of string values. For example, {"url":"news/1"} gives a
     * bundle with url set to "news/1", and putExtra copies each pair.
     */
    protected static Bundle getArguments(String extraJson) {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        HashMap<String, String> extra = gson.fromJson(extraJson, new TypeToken<HashMap<String, String>>() {
        }.getType());
        putExtra(bundle, extra);
        return bundle;
    }

    protected static void putExtra(Bundle bundle, Map<String, String> extra) {
        for (Map.Entry<String, String> entry : extra.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
    }
}
