/*
 * Holds a PDF text string as a fixed Java String, read back through getText, as Schema.getName
 * does.
 */
package app.pdf.core.objects;

/** A PDF text string. */
public class StringObject extends BaseObject {
    private final String text;

    public StringObject(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
