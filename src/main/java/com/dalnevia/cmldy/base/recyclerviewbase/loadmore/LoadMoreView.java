package com.dalnevia.cmldy.base.recyclerviewbase.loadmore;

/**
 * The load-more footer of a list: its layout and the views that show while loading, after a failed
 * load and at the end of the list.
 */
public abstract class LoadMoreView {
    public abstract int getLayoutId();

    /**
     * Each id names a view inside the layout from getLayoutId().
     */
    public abstract int getLoadingViewId();

    public abstract int getLoadFailViewId();

    public abstract int getLoadEndViewId();
}
