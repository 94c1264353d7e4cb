/*
 * Connects the four entry buttons of MainCommunityFragment's layout to its onViewClicked method,
 * and disconnects them again. The constructor looks up each view by id and gives it a debouncing
 * listener that passes on the clicked view. unbind drops the target and every listener and view
 * reference. The fragment creates this binding through ButterKnife.bind and calls unbind from
 * onDestroyView.
 */
package com.dalsavia.lookingfor.ui.community;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class MainCommunityFragment_ViewBinding implements Unbinder {
    private MainCommunityFragment target;

    private View communityView;
    private View shouhuView;
    private View futureView;
    private View loveView;

    public MainCommunityFragment_ViewBinding(final MainCommunityFragment target, View source) {
        this.target = target;

        // findRequiredView fails with an error naming the id and this description if the layout
        // lacks the view, so a layout without one of the four buttons cannot be bound.
        communityView = Utils.findRequiredView(source, R.id.com_community, "method 'onViewClicked'");
        // DebouncingOnClickListener drops taps that arrive while a click is still being handled,
        // so rapid repeat taps do not call onViewClicked several times.
        communityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        shouhuView = Utils.findRequiredView(source, R.id.com_shouhu, "method 'onViewClicked'");
        shouhuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        futureView = Utils.findRequiredView(source, R.id.com_future, "method 'onViewClicked'");
        futureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        loveView = Utils.findRequiredView(source, R.id.com_love, "method 'onViewClicked'");
        loveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks a binding that was already released, so a second unbind throws
        // instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Clearing the listeners keeps the anonymous classes, which hold target, from keeping the
        // fragment reachable through its views.
        communityView.setOnClickListener(null);
        communityView = null;
        shouhuView.setOnClickListener(null);
        shouhuView = null;
        futureView.setOnClickListener(null);
        futureView = null;
        loveView.setOnClickListener(null);
        loveView = null;
    }
}
