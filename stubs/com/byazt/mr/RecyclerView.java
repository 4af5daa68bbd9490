// Stand-in for the byazt SDK's repackaged androidx RecyclerView: the androidx one, with its
// (there package-private) exceptionLabel() open.
package com.byazt.mr;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }

    public String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + getAdapter() + ", layout:" + getLayoutManager() + ", context:" + getContext();
    }
}
