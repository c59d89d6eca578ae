/*
 * Gives empty beforeTextChanged and onTextChanged, so a subclass implements only afterTextChanged,
 * which stays abstract.
 */
package me.common.widget;

import android.text.TextWatcher;

/**
 * TextWatcher 的简化版：只需实现 afterTextChanged
 */
public abstract class SimpleOnTextChangeListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
