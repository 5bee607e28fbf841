/*
 * Empty callback hooks to override: one with no value, one with a Boolean.
 */
package com.pelvavik.community.helper;

public class Callback {
    public void CallbackVoid() {
    }

    public static abstract class CallbackBoolean {
        public void Callback(Boolean value) {
        }
    }
}
