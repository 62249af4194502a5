/*
 * Binds a CancelOrderAdapter.ViewHolder to its row. bind looks up six required views by ID, five
 * text views and one image view, and casts each to its field's type. unbind nulls the same six
 * fields. The description strings appear only in the error raised when an ID is missing or the
 * view has the wrong type.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

public class CancelOrderAdapter$ViewHolder$$ViewBinder<T extends CancelOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_tv, "field 'leftTv'");
    target.leftTv = finder.castView(view, R.id.left_tv, "field 'leftTv'");
    view = finder.findRequiredView(source, R.id.text_view, "field 'textView'");
    target.textView = finder.castView(view, R.id.text_view, "field 'textView'");
    view = finder.findRequiredView(source, R.id.top_tv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.top_tv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    // image_view is cast to ImageView, so in the cancel_listview row that ID must name an
    // ImageView or a subclass.
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.bottom_tv, "field 'bottomTv'");
    target.bottomTv = finder.castView(view, R.id.bottom_tv, "field 'bottomTv'");
  }

  @Override
  public void unbind(T target) {
    target.leftTv = null;
    target.textView = null;
    target.topTv = null;
    target.rightTv = null;
    target.imageView = null;
    target.bottomTv = null;
  }
}
