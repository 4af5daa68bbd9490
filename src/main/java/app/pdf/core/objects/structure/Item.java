package app.pdf.core.objects.structure;

import app.pdf.core.objects.DictionaryObject;

/** A structure element used as an item (an annotation or a kid). */
public class Item extends Node {
    public Item(DictionaryObject dictionary) {
        // Adds nothing to Node and shares the dictionary given.
        super(dictionary);
    }
}
