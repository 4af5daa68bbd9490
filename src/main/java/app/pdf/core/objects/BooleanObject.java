/*
 * Wraps a fixed boolean, which DictionaryObject.getAsBoolean unboxes from an entry.
 */
package app.pdf.core.objects;

/** A PDF boolean. */
public class BooleanObject extends BaseObject {
    public final boolean value;

    public BooleanObject(boolean value) {
        this.value = value;
    }
}
