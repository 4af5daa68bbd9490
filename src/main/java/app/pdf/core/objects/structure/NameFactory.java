/*
 * Returns a new NameObject on each call; names with the same value still compare equal.
 */
package app.pdf.core.objects.structure;

import app.pdf.core.objects.NameObject;

/** Makes PDF names. */
public class NameFactory {
    public static NameObject create(String value) {
        return new NameObject(value);
    }
}
