package app.model;

import app.pdf.core.objects.Document;
import app.pdf.core.objects.structure.Node;

/**
 * A structure node in its document. parent is the reference the node was reached through; a reference
 * made from a node and a document is its own parent.
 */
public class ItemRef {
    public final Node node;
    public final Document doc;
    public final ItemRef parent;

    public ItemRef(Node node, Document doc) {
        this.node = node;
        this.doc = doc;
        // The new reference is its own parent, so parent is never null.
        this.parent = this;
    }

    public ItemRef(ItemRef other) {
        this.node = other.node;
        this.doc = other.doc;
        // Copies parent too, so the copy points where the original does, not to the original.
        this.parent = other.parent;
    }

    public Node getNode() {
        return node;
    }
}
