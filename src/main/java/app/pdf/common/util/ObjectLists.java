package app.pdf.common.util;

import java.util.List;

import app.pdf.core.objects.ArrayObject;
import app.pdf.core.objects.BaseObject;
import app.pdf.core.objects.structure.Node;

/** Edits PDF object lists. */
public class ObjectLists {
    /**
     * Puts the items' dictionaries into list (null, one object, or an array) from index on and returns the
     * resulting array. insertMode FALSE overwrites the entries from index on; null or TRUE inserts.
     */
    public static BaseObject insert(BaseObject list, int index, List<? extends Node> items, Boolean insertMode) {
        ArrayObject array = new ArrayObject();
        // Copies into a new array, so the passed list is never changed, but the item dictionaries
        // are shared.
        if (list instanceof ArrayObject) array.items.addAll(((ArrayObject) list).items);
        else if (list != null) array.add(list);
        // The index is clamped: -3 becomes 0, and 10 on a 4-entry list becomes 4, which appends.
        int at = Math.max(0, Math.min(index, array.size()));
        for (Node item : items) {
            // Overwriting past the end falls back to appending: index 3 with three items on a
            // 4-entry list sets entry 3, then adds twice.
            if (Boolean.FALSE.equals(insertMode) && at < array.size()) array.items.set(at, item.dictionary);
            else array.items.add(at, item.dictionary);
            at++;
        }
        return array;
    }
}
