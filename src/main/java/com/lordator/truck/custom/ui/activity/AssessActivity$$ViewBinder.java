/*
 * Binds the assess screen's views to AssessActivity with ButterKnife. Each view is looked up in
 * the source by resource id, cast to the field's declared type and stored on the target. Four of
 * them get click listeners that forward to the activity's setShare, evaluateList, commit and back
 * handlers. bind must run before the activity touches any of these fields. unbind clears the same
 * fields afterwards.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.widget.CircleImageView;

public class AssessActivity$$ViewBinder<T extends AssessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. findRequiredView fails when an id is absent,
   * so every id listed here must exist in the layout the activity inflates. The quoted description
   * names the field or method in that failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.assess_share_iv, "field 'assessShareIv' and method 'setShare'");
    target.assessShareIv = finder.castView(view, R.id.assess_share_iv, "field 'assessShareIv'");
    // The debouncing listener ignores taps that arrive before the current click has been handled,
    // so a quick double tap does not start the share screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setShare();
      }
    });
    view = finder.findRequiredView(source, R.id.assess_num_tv, "field 'assessNumTv'");
    target.assessNumTv = finder.castView(view, R.id.assess_num_tv, "field 'assessNumTv'");
    view = finder.findRequiredView(source, R.id.assess_ll, "field 'assessLl'");
    target.assessLl = finder.castView(view, R.id.assess_ll, "field 'assessLl'");
    view = finder.findRequiredView(source, R.id.assess_edt, "field 'assessEdt'");
    target.assessEdt = finder.castView(view, R.id.assess_edt, "field 'assessEdt'");
    view = finder.findRequiredView(source, R.id.assess_cartype_tv, "field 'assessCarTypeTv'");
    target.assessCarTypeTv = finder.castView(view, R.id.assess_cartype_tv, "field 'assessCarTypeTv'");
    view = finder.findRequiredView(source, R.id.assess_degree_tv, "field 'assessDegreeTv'");
    target.assessDegreeTv = finder.castView(view, R.id.assess_degree_tv, "field 'assessDegreeTv'");
    // The driver photo doubles as the entry to evaluateList, which passes on diverId. That value
    // is only filled in once the order-details response has arrived.
    view = finder.findRequiredView(source, R.id.assess_photo_iv, "field 'assessPhotoIv' and method 'evaluateList'");
    target.assessPhotoIv = finder.castView(view, R.id.assess_photo_iv, "field 'assessPhotoIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.evaluateList();
      }
    });
    view = finder.findRequiredView(source, R.id.assess_iassess_tv, "field 'assessIassessTv'");
    target.assessIassessTv = finder.castView(view, R.id.assess_iassess_tv, "field 'assessIassessTv'");
    view = finder.findRequiredView(source, R.id.assess_gv, "field 'assessGv'");
    target.assessGv = finder.castView(view, R.id.assess_gv, "field 'assessGv'");
    view = finder.findRequiredView(source, R.id.assess_init_tv, "field 'assessInitTv'");
    target.assessInitTv = finder.castView(view, R.id.assess_init_tv, "field 'assessInitTv'");
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'headerTitleTv'");
    target.headerTitleTv = finder.castView(view, R.id.header_title_tv, "field 'headerTitleTv'");
    view = finder.findRequiredView(source, R.id.divide, "field 'divide'");
    target.divide = finder.castView(view, R.id.divide, "field 'divide'");
    view = finder.findRequiredView(source, R.id.assess_unknow_rtbar, "field 'assessUnknowRtBar'");
    target.assessUnknowRtBar = finder.castView(view, R.id.assess_unknow_rtbar, "field 'assessUnknowRtBar'");
    view = finder.findRequiredView(source, R.id.assess_redpackage_tv, "field 'assessRedpackageTv'");
    target.assessRedpackageTv = finder.castView(view, R.id.assess_redpackage_tv, "field 'assessRedpackageTv'");
    view = finder.findRequiredView(source, R.id.assess_total_tv, "field 'assessTotalTv'");
    target.assessTotalTv = finder.castView(view, R.id.assess_total_tv, "field 'assessTotalTv'");
    view = finder.findRequiredView(source, R.id.assess_name_tv, "field 'assessNameTv'");
    target.assessNameTv = finder.castView(view, R.id.assess_name_tv, "field 'assessNameTv'");
    view = finder.findRequiredView(source, R.id.assess_unknow_rtbar2, "field 'assessUnknowRtBar2'");
    target.assessUnknowRtBar2 = finder.castView(view, R.id.assess_unknow_rtbar2, "field 'assessUnknowRtBar2'");
    view = finder.findRequiredView(source, R.id.assess_rl, "field 'assessRl'");
    target.assessRl = finder.castView(view, R.id.assess_rl, "field 'assessRl'");
    view = finder.findRequiredView(source, R.id.assess_phone_iv, "field 'assessPhoneIv'");
    target.assessPhoneIv = finder.castView(view, R.id.assess_phone_iv, "field 'assessPhoneIv'");
    view = finder.findRequiredView(source, R.id.assess_rtbar, "field 'assessRtBar'");
    target.assessRtBar = finder.castView(view, R.id.assess_rtbar, "field 'assessRtBar'");
    view = finder.findRequiredView(source, R.id.assess_total_num_tv, "field 'assessTotalNumTv'");
    target.assessTotalNumTv = finder.castView(view, R.id.assess_total_num_tv, "field 'assessTotalNumTv'");
    view = finder.findRequiredView(source, R.id.assess_money_tv, "field 'assessMoneyTv'");
    target.assessMoneyTv = finder.castView(view, R.id.assess_money_tv, "field 'assessMoneyTv'");
    // Debouncing matters most here, because commit posts the evaluation to the server and a double
    // tap would otherwise send it twice.
    view = finder.findRequiredView(source, R.id.assess_commit_btn, "field 'assessCommitBtn' and method 'commit'");
    target.assessCommitBtn = finder.castView(view, R.id.assess_commit_btn, "field 'assessCommitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit();
      }
    });
    view = finder.findRequiredView(source, R.id.assess_score_tv, "field 'assessScoreTv'");
    target.assessScoreTv = finder.castView(view, R.id.assess_score_tv, "field 'assessScoreTv'");
    // header_back_tv has no matching field, so only a listener is attached and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Nulls the 25 fields assigned in bind so the activity stops holding those views. The click
   * listeners set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.assessShareIv = null;
    target.assessNumTv = null;
    target.assessLl = null;
    target.assessEdt = null;
    target.assessCarTypeTv = null;
    target.assessDegreeTv = null;
    target.assessPhotoIv = null;
    target.assessIassessTv = null;
    target.assessGv = null;
    target.assessInitTv = null;
    target.headerRightTv = null;
    target.headerTitleTv = null;
    target.divide = null;
    target.assessUnknowRtBar = null;
    target.assessRedpackageTv = null;
    target.assessTotalTv = null;
    target.assessNameTv = null;
    target.assessUnknowRtBar2 = null;
    target.assessRl = null;
    target.assessPhoneIv = null;
    target.assessRtBar = null;
    target.assessTotalNumTv = null;
    target.assessMoneyTv = null;
    target.assessCommitBtn = null;
    target.assessScoreTv = null;
  }
}
