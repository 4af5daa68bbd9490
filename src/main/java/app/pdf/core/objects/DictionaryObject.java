/*
 * Maps PDF names to objects in insertion order. Because put with a null value removes the key, no
 * entry ever holds null, and a null from get means the key is absent.
 */
package app.pdf.core.objects;

import java.util.LinkedHashMap;
import java.util.Map;

/** A PDF dictionary; each getAs... returns null when the entry is missing or of another type. */
public class DictionaryObject extends BaseObject {
    /**
     * Keys match by NameObject value, so new NameObject("S") finds an entry put under
     * NameObject.S.
     */
    public final Map<NameObject, BaseObject> entries = new LinkedHashMap<>();

    public BaseObject get(NameObject key) {
        return entries.get(key);
    }

    public DictionaryObject put(NameObject key, BaseObject value) {
        if (value == null) entries.remove(key);
        else entries.put(key, value);
        return this;
    }

    public DictionaryObject getAsDictionary(NameObject key) {
        BaseObject o = get(key);
        return o instanceof DictionaryObject ? (DictionaryObject) o : null;
    }

    public NameObject getAsName(NameObject key) {
        BaseObject o = get(key);
        return o instanceof NameObject ? (NameObject) o : null;
    }

    public StringObject getAsString(NameObject key) {
        BaseObject o = get(key);
        return o instanceof StringObject ? (StringObject) o : null;
    }

    public ArrayObject getAsArray(NameObject key) {
        BaseObject o = get(key);
        return o instanceof ArrayObject ? (ArrayObject) o : null;
    }

    public Boolean getAsBoolean(NameObject key) {
        BaseObject o = get(key);
        // The result is boxed: a missing or non-boolean entry gives null, which throws if it is
        // unboxed to a boolean.
        return o instanceof BooleanObject ? ((BooleanObject) o).value : null;
    }

    @Override
    public boolean isDictionary() {
        return true;
    }
}
