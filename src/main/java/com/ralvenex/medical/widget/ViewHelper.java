package com.ralvenex.medical.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 列表条目的 ViewHolder：在 BaseViewHolder 之上增加 KeyValueView（setKv...）和 MultiTextView（setKey.../setValueText）的快捷设置
 */
public class ViewHelper extends BaseViewHolder {

    public ViewHelper(View view) {
        super(view);
    }

    /**
     * KeyValueView: the key (left) text.
     */
    public ViewHelper setKvKey(int viewId, String key) {
        KeyValueView view = getView(viewId);
        view.setKeyText(key);
        return this;
    }

    /**
     * KeyValueView: the value (right) text.
     */
    public ViewHelper setKvValue(int viewId, String value) {
        KeyValueView view = getView(viewId);
        view.setValueText(value);
        return this;
    }

    public ViewHelper setKvKeyValue(int viewId, String key, String value) {
        KeyValueView view = getView(viewId);
        view.setKeyText(key);
        view.setValueText(value);
        return this;
    }

    /**
     * MultiTextView: key and value together.
     */
    public ViewHelper setKeyValue(int viewId, String key, String value) {
        MultiTextView view = getView(viewId);
        view.setKeyValueData(key, value);
        return this;
    }

    /**
     * MultiTextView: the key part; the value stays.
     */
    public ViewHelper setKeyText(int viewId, String key) {
        MultiTextView view = getView(viewId);
        view.setKeyText(key);
        return this;
    }

    /**
     * MultiTextView: the value part; the key stays.
     */
    public ViewHelper setValueText(int viewId, String value) {
        MultiTextView view = getView(viewId);
        view.setValueText(value);
        return this;
    }
}
