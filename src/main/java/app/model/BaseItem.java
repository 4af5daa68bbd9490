package app.model;

import java.io.Serializable;
import java.util.List;

import app.pdf.core.objects.structure.Item;
import app.pdf.core.objects.structure.Schema;

public abstract class BaseItem implements Serializable {

	/**
	 * Item annotations.
	 * 
	 * @return annotations as list of items
	 */
	public abstract List<Item> getAnnotations();

	/**
	 * Value of this item.
	 * 
	 * @return value
	 */
	public abstract String getValue();

	/**
	 * Item author.
	 * 
	 * @return author or <code>null</code>
	 */
	public abstract String getAuthor();

	/**
	 * Item subject.
	 * 
	 * @return subject or <code>null</code>
	 */
	public abstract String getSubject();

	/**
	 * Item keywords.
	 *
	 * @return keywords or <code>null</code>
	 */
	public abstract String getKeywords();

	/**
	 * Item creator.
	 *
	 * @return creator or <code>null</code>
	 */
	public abstract String getCreator();

	/**
	 * Item producer.
	 *
	 * @return producer or <code>null</code>
	 */
	public abstract String getProducer();

	/**
	 * Item date.
	 * 
	 * @return date or <code>null</code>
	 */
	public abstract String getDate();

	/**
	 * Child items.
	 * 
	 * @return child items as list
	 */
	public abstract List<ItemRef> getItems();

	/**
	 * Item schema.
	 * 
	 * @return schema or <code>null</code>
	 */
	public abstract Schema getSchema();
	
}
