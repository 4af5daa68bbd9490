package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.pdf.core.objects.structure.Item;
import app.pdf.core.objects.structure.Schema;

/**
 * Item implementation with simple String attribute.
 */
public class SimpleItem extends BaseItem {

	/**
	 * Schema associated with this Item.
	 */
	public Schema schema;

	/**
	 * Value for this Item.
	 */
	public String value;

	/**
	 * Item annotations.
	 */
	public List<Item> annotations = new ArrayList<Item>();

	/**
	 * Child items.
	 */
	public List<ItemRef> items = new ArrayList<ItemRef>();

	/**
	 * Constructs a new empty Item with specified value.
	 * 
	 * @param value Value to associate with this Item.
	 */
	public SimpleItem(final String value) {
		this.value = value;
	}

	@Override
	public List<Item> getAnnotations() {
		return annotations;
	}

	@Override
	public List<ItemRef> getItems() {
		return Collections.unmodifiableList(items);
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public String getAuthor() {
		return null;
	}

	@Override
	public String getSubject() {
		return null;
	}

	@Override
	public String getKeywords() {
		return null;
	}

	@Override
	public String getCreator() {
		return null;
	}

	@Override
	public String getProducer() {
		return null;
	}

	@Override
	public String getDate() {
		return null;
	}

	@Override
	public Schema getSchema() {
		return schema;
	}
}
