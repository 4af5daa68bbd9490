/*
 * Adapts a structure node, reached through an ItemRef, to the BaseItem interface. Each getter
 * reads the node's dictionary again on every call, so edits made to the node show up at once.
 * getItems turns each entry of the ITEMS array into a child ItemRef tied to the same document.
 * addItem writes into the node's KIDS entry, which getAnnotations reads.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.pdf.common.util.ObjectLists;
import app.pdf.core.objects.ArrayObject;
import app.pdf.core.objects.BaseObject;
import app.pdf.core.objects.DictionaryObject;
import app.pdf.core.objects.NameObject;
import app.pdf.core.objects.StringObject;
import app.pdf.core.objects.structure.Item;
import app.pdf.core.objects.structure.Node;
import app.pdf.core.objects.structure.Schema;

/**
 * Base Item implementation.
 */
public class ItemWrapper extends BaseItem {

	/**
	 * Associated Item.
	 */
	public ItemRef item;

	/**
	 * Wraps a copy of the given Item.
	 * 
	 * @param item Item to wrap.
	 */
	public ItemWrapper(final ItemRef item) {
		// A new ItemRef is built from the argument, so the wrapper holds its own reference object.
		this.item = new ItemRef(item);
	}

	@Override
	public List<Item> getAnnotations() {
		// KIDS may hold one dictionary or an array; non-dictionary array elements are skipped, and
		// a missing entry gives an empty, mutable list.
		ArrayList<Item> list = new ArrayList<Item>();
		BaseObject o = getNode().getKids(false);
		if (o != null) {
			if (o.isDictionary()) // Single entry.
				list.add(new Item((DictionaryObject)o));
			else if (o.isArray()) { // Multiple entries.
				for (BaseObject x: (ArrayObject)o)
					if (x.isDictionary())
						list.add(new Item((DictionaryObject)x));
			}
		}

		return list;
	}

	@Override
	public String getValue() {
		return getNode().getRole().getValue();
	}

	@Override
	public String getAuthor() {
		return toText(getNode().dictionary.getAsString(NameObject.AUTHOR));
	}

	@Override
	public String getSubject() {
		return toText(getNode().dictionary.getAsString(NameObject.SUBJECT));
	}

	@Override
	public String getKeywords() {
		return toText(getNode().dictionary.getAsString(NameObject.KEYWORDS));
	}

	@Override
	public String getCreator() {
		return toText(getNode().dictionary.getAsString(NameObject.CREATOR));
	}

	@Override
	public String getProducer() {
		return toText(getNode().dictionary.getAsString(NameObject.PRODUCER));
	}

	@Override
	public String getDate() {
		// The date is stored as a name rather than a string, so it skips toText.
		NameObject date = getNode().dictionary.getAsName(NameObject.DATE);
		return date == null ? null : date.getValue();
	}

	@Override
	public List<ItemRef> getItems() {
		ArrayList<ItemRef> list = new ArrayList<ItemRef>();

		ArrayObject items = getNode().dictionary.getAsArray(NameObject.ITEMS);
		// A missing ITEMS array yields no children, and the returned list cannot be modified.
		List<Node> nodes = items == null ? Collections.<Node>emptyList() : new ArrayList<Node>(items.size());
		if (items != null)
			for (int i = 0; i < items.size(); ++i)
				nodes.add(new Node(items.getAsDictionary(i)));
		for (Node o: nodes)
			list.add(new ItemRef(o, item.parent.doc));

		return Collections.unmodifiableList(list);
	}

	/**
	 * A null item returns this unchanged; otherwise the item is inserted at index, honouring the
	 * node's insert-mode flag, and the value returned by the insert is written back to KIDS.
	 */
	public BaseItem addItem(int index, Item aitem) {
		if(aitem == null)
			return this;

		BaseObject o = ObjectLists.insert(getNode().getKids(false), index, Collections.singletonList(aitem), getNode().dictionary.getAsBoolean(NameObject.INSERT_MODE));
		getNode().put(NameObject.KIDS, o);
		return this;
	}

	@Override
	public Schema getSchema() {
		return getNode().getSchema();
	}

	// -------------------- Helper methods --------------------

	public final Node getNode() {
		return item.getNode();
	}

	/**
	 * Null-safe conversion shared by the string getters.
	 */
	public final String toText(StringObject i) {
		return null == i ? null : i.getText();
	}

}
