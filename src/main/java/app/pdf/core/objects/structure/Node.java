package app.pdf.core.objects.structure;

import app.pdf.core.objects.ArrayObject;
import app.pdf.core.objects.BaseObject;
import app.pdf.core.objects.DictionaryObject;
import app.pdf.core.objects.NameObject;

/** A node of the structure tree, on its dictionary. */
public class Node {
    public final DictionaryObject dictionary;

    public Node(DictionaryObject dictionary) {
        this.dictionary = dictionary;
    }

    public DictionaryObject getDictionary() {
        return dictionary;
    }

    /** Structure type (/S). */
    public NameObject getRole() {
        // Null when /S is missing or not a name.
        return dictionary.getAsName(NameObject.S);
    }

    /** Kids (/K): a dictionary, an array or null; with create, a missing entry becomes an empty array. */
    public BaseObject getKids(boolean create) {
        BaseObject kids = dictionary.get(NameObject.KIDS);
        // The array is added only with create and no /K; an existing non-array kid is returned
        // unchanged.
        if (kids == null && create) {
            kids = new ArrayObject();
            put(NameObject.KIDS, kids);
        }
        return kids;
    }

    public void put(NameObject key, BaseObject value) {
        dictionary.put(key, value);
    }

    /** The namespace (/NS) of this node, or null. */
    public Schema getSchema() {
        DictionaryObject ns = dictionary.getAsDictionary(NameObject.NS);
        // A new Schema on each call, sharing the NS dictionary, so edits reach the node.
        return ns == null ? null : new Schema(ns);
    }
}
