/*
 * Updates a counter TextView after every edit of the watched field, showing the length of the
 * whole text rather than of the change.
 */
package com.velsavel.cdsf.mall.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Shows in a TextView how many characters the watched field holds.
 */
public class CharCountWatcher implements TextWatcher {
    private TextView countView;

    public CharCountWatcher(TextView countView) {
        this.countView = countView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s.length() counts UTF-16 chars, so an emoji outside the basic plane counts as 2, and an
        // empty field shows "0".
        countView.setText(String.valueOf(s.length()));
    }
}
