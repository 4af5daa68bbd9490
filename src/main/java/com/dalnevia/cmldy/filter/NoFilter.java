package com.dalnevia.cmldy.filter;

import android.content.res.Resources;

/** Draws its input unchanged into the current target. */
public class NoFilter extends AFilter {

    public NoFilter(Resources res) {
        super(res);
    }

    @Override
    protected void onCreate() {
        // Subclasses that call super.onCreate() get this same pass-through program.
        createProgram("shader/base.frag");
    }
}
