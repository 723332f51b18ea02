/*
 * Connects AddBankCardActivity's card number field, clear icon and next button to their views by
 * id and sets them back to null on unbind. A layout missing any of the three ids fails in bind
 * with the quoted field description instead of leaving a null field.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_num, "field 'cardNum'");
    target.cardNum = finder.<EditText>castView(view, R.id.card_num, "field 'cardNum'");
    view = finder.findRequiredView(source, R.id.clear, "field 'clear'");
    target.clear = finder.<ImageView>castView(view, R.id.clear, "field 'clear'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.<TextView>castView(view, R.id.next, "field 'next'");
  }

  @Override public void unbind(T target) {
    target.cardNum = null;
    target.clear = null;
    target.next = null;
  }
}
