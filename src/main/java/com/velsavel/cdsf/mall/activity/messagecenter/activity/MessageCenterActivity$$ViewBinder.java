/*
 * Connects the three message-center entries of a MessageCenterActivity: bind finds each required
 * view by id, stores it in its field and attaches a DebouncingOnClickListener that forwards to
 * target.onClick. All three therefore share one handler, which tells them apart by view id. unbind
 * only clears the fields; the listeners stay on the views.
 */
package com.velsavel.cdsf.mall.activity.messagecenter.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.velsavel.cdsf.R;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.system_message, "field 'systemMessage' and method 'onClick'");
    target.systemMessage = finder.castView(view, R.id.system_message, "field 'systemMessage'");
    // The debouncing listener drops a second click that arrives right after the first, so a quick
    // double tap does not open the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_message, "field 'chatMessage' and method 'onClick'");
    target.chatMessage = finder.castView(view, R.id.chat_message, "field 'chatMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.server_message, "field 'serverMessage' and method 'onClick'");
    target.serverMessage = finder.castView(view, R.id.server_message, "field 'serverMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.systemMessage = null;
    target.chatMessage = null;
    target.serverMessage = null;
  }
}
