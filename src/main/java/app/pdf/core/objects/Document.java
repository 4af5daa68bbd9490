package app.pdf.core.objects;

import app.pdf.core.objects.structure.Node;

/** A PDF document's structure: its catalog node, whose dictionary maps roles (the role map). */
public class Document {
    public final Node catalog;

    public Document(DictionaryObject catalog) {
        // Wraps the catalog as a node; the dictionary is shared, not copied.
        this.catalog = new Node(catalog);
    }
}
