/*
 * Binds the edit box, the word-count text and the two buttons of CommentActivity to their layout
 * ids on ButterKnife.bind, and clears them on unbind. findRequiredView fails if an id is missing,
 * and castView casts each view to the field's type.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class CommentActivity$$ViewBinder<T extends com.velsavel.cdsf.mall.activity.CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_edit, "field 'commentEdit'");
    target.commentEdit = finder.castView(view, R.id.comment_edit, "field 'commentEdit'");
    view = finder.findRequiredView(source, R.id.tv_left_words, "field 'tvLeftWords'");
    target.tvLeftWords = finder.castView(view, R.id.tv_left_words, "field 'tvLeftWords'");
    view = finder.findRequiredView(source, R.id.comment_no, "field 'commentNo'");
    target.commentNo = finder.castView(view, R.id.comment_no, "field 'commentNo'");
    view = finder.findRequiredView(source, R.id.comment_yse, "field 'commentYse'");
    target.commentYse = finder.castView(view, R.id.comment_yse, "field 'commentYse'");
  }

  /**
   * After this the activity holds no view references.
   */
  @Override public void unbind(T target) {
    target.commentEdit = null;
    target.tvLeftWords = null;
    target.commentNo = null;
    target.commentYse = null;
  }
}
