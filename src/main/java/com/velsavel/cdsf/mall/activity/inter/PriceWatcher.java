package com.velsavel.cdsf.mall.activity.inter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a price field a valid amount of money while it is typed: at most two digits after the
 * point, a leading point becomes "0.", and no superfluous leading zero ("05" becomes "5").
 */
public class PriceWatcher implements TextWatcher {
    private EditText editText;

    public PriceWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        int point = fixed.indexOf('.');
        if (point >= 0 && fixed.length() - point - 1 > 2) {
            fixed = fixed.substring(0, point + 3);
        }
        if (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        if (!fixed.equals(text)) {
            // replacing the text calls this method again, which then finds nothing to change
            s.replace(0, s.length(), fixed);
            editText.setSelection(s.length());
        }
    }
}
