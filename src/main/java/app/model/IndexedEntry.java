package app.model;

import app.pdf.core.objects.NameObject;
import app.pdf.core.objects.structure.Node;

/**
 * Entry location identifier.
 */
public class IndexedEntry {

	// Entry key.
	public NameObject key;

	/**
	 * Entry node.
	 */
	public Node node;

	/**
	 * Parent reference of the node.
	 */
	public ItemRef parent;

	/**
	 * Index of the entry.
	 */
	public int index;

	public IndexedEntry(final Node n, final ItemRef parent, int index) {
		key = n.getRole();
		node = n;
		this.parent = parent;
		this.index = index;
	}
}
