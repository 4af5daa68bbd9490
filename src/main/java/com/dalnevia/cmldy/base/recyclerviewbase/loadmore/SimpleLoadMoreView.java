/*
 * Supplies LoadMoreView with the layout resource for the load-more footer and the ids of its
 * loading, load-fail and load-end child views, all fixed resource constants.
 */
package com.dalnevia.cmldy.base.recyclerviewbase.loadmore;

import com.dalnevia.cmldy.R;

public final class SimpleLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.quick_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
