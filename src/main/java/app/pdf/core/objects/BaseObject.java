package app.pdf.core.objects;

import java.io.Serializable;

/** A PDF object: name, string, boolean, array or dictionary. */
public abstract class BaseObject implements Serializable {
    /**
     * Each check defaults to false; booleans and strings answer false to all three.
     */
    public boolean isName() {
        return false;
    }

    public boolean isArray() {
        return false;
    }

    public boolean isDictionary() {
        return false;
    }
}
