/*
 * Wraps a namespace dictionary. The string constructor builds a fresh dictionary whose /NS entry
 * holds the name as a text string, which getName reads back.
 */
package app.pdf.core.objects.structure;

import app.pdf.core.objects.BaseObject;
import app.pdf.core.objects.DictionaryObject;
import app.pdf.core.objects.NameObject;
import app.pdf.core.objects.StringObject;

/** A namespace dictionary: its name (/NS) and its role map. */
public class Schema {
    public final DictionaryObject dictionary;

    public Schema(String name) {
        this(new DictionaryObject().put(NameObject.NS, new StringObject(name)));
    }

    public Schema(DictionaryObject dictionary) {
        this.dictionary = dictionary;
    }

    public String getName() {
        StringObject name = dictionary.getAsString(NameObject.NS);
        // Null when /NS is missing or is not a string, for example when it holds a name object.
        return name == null ? null : name.getText();
    }

    public void put(NameObject key, BaseObject value) {
        dictionary.put(key, value);
    }
}
