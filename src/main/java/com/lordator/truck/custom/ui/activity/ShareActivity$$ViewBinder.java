/*
 * Wires five clickable views in ShareActivity's layout to its share methods. bind looks up each
 * view by id in the source and attaches a listener that calls the matching method on the target,
 * reusing one local variable for every lookup. unbind does nothing.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so each of
        // these five ids must exist in the layout the source holds.
        view = finder.findRequiredView(source, R.id.share_weixin, "method 'setShareWeixin'");
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a double tap starts one share, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setShareWeixin();
            }
        });
        view = finder.findRequiredView(source, R.id.share_weixin_circyle, "method 'setShareWeixinCircyle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setShareWeixinCircyle();
            }
        });
        view = finder.findRequiredView(source, R.id.share_qq_zone, "method 'setShareQQZone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setShareQQZone();
            }
        });
        view = finder.findRequiredView(source, R.id.share_qq, "method 'setShareQQ'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setShareQQ();
            }
        });
        view = finder.findRequiredView(source, R.id.share_sina, "method 'setShareSina'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setShareSina();
            }
        });
    }

    @Override
    public void unbind(T target) { }
}
