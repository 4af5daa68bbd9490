// Stand-in for the byazt SDK's parameter builder: an int and a class under the mediation keys that the
// repo's own KS adapter puts them under (-99999987 and -99999985, see RunningStats.putIntAndClass callers).
package com.byazt.params;

import android.util.SparseArray;

public class SparseArrayBuilder {
    private final SparseArray<Object> array = new SparseArray<>();

    public static SparseArrayBuilder create() {
        return new SparseArrayBuilder();
    }

    public SparseArrayBuilder withInt(int value) {
        array.put(-99999987, value);
        return this;
    }

    public SparseArrayBuilder withClass(Class<?> c) {
        array.put(-99999985, c);
        return this;
    }

    public SparseArray<Object> build() {
        return array;
    }
}
