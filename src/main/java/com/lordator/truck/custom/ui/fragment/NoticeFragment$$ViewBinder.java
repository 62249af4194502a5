/*
 * Wires NoticeFragment's layout into its fields: bind looks up each view by id through the
 * ButterKnife finder, casts it to the field's type and assigns it, and also installs an item-click
 * listener on the notice list. unbind clears the same six fields, so the fragment holds no views
 * afterwards. bind must run before the fragment touches any of these fields.
 */
package com.lordator.truck.custom.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.widget.SwipeRefreshLayout;

public class NoticeFragment$$ViewBinder<T extends NoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'mHeaderTitleTv'");
    target.mHeaderTitleTv = finder.castView(view, R.id.header_title_tv, "field 'mHeaderTitleTv'");
    // The description names both the field and the click method because this one lookup serves
    // both, and a required view that is absent fails here with that text.
    view = finder.findRequiredView(source, R.id.notice_lv, "field 'mNoticeLv' and method 'onItemClick'");
    target.mNoticeLv = finder.castView(view, R.id.notice_lv, "field 'mNoticeLv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the row position is passed on, and the fragment uses it to index its own data
          // list.
          target.onItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.header_back_tv, "field 'mHeaderBackTv'");
    target.mHeaderBackTv = finder.castView(view, R.id.header_back_tv, "field 'mHeaderBackTv'");
    view = finder.findRequiredView(source, R.id.no_data_view, "field 'mNoDataView'");
    // This is a plain View field, so no cast is needed.
    target.mNoDataView = view;
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'mHeaderRightTv'");
    target.mHeaderRightTv = finder.castView(view, R.id.header_right_tv, "field 'mHeaderRightTv'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mHeaderTitleTv = null;
    target.mNoticeLv = null;
    target.mHeaderBackTv = null;
    target.mNoDataView = null;
    target.mHeaderRightTv = null;
    target.swipeRefreshLayout = null;
  }
}
