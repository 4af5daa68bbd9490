package app.pdf.core.objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A PDF array. */
public class ArrayObject extends BaseObject implements Iterable<BaseObject> {
    public final List<BaseObject> items = new ArrayList<>();

    public ArrayObject add(BaseObject o) {
        // Accepts null; returns this so adds chain.
        items.add(o);
        return this;
    }

    public int size() {
        return items.size();
    }

    public BaseObject get(int index) {
        // Throws IndexOutOfBoundsException outside 0..size-1; the getAs... forms do too.
        return items.get(index);
    }

    /** The entry at index if it is a name, else null. */
    public NameObject getAsName(int index) {
        BaseObject o = get(index);
        // A null entry also gives null.
        return o instanceof NameObject ? (NameObject) o : null;
    }

    /** The entry at index if it is a dictionary, else null. */
    public DictionaryObject getAsDictionary(int index) {
        BaseObject o = get(index);
        return o instanceof DictionaryObject ? (DictionaryObject) o : null;
    }

    @Override
    public boolean isArray() {
        return true;
    }

    @Override
    public Iterator<BaseObject> iterator() {
        return items.iterator();
    }
}
