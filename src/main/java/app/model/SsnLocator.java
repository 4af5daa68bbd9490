/*
 * Resolves a role name by looking it up directly in the document catalog dictionary, without any
 * schema. Each resolve() step replaces the key with the name it maps to.
 */
package app.model;

import app.pdf.core.objects.DictionaryObject;
import app.pdf.core.objects.Document;
import app.pdf.core.objects.NameObject;
import app.pdf.core.objects.structure.NameFactory;
import app.pdf.core.objects.structure.NamespaceRoles;
import app.pdf.core.objects.structure.Schema;

// Locator that resolves its key through the document root dictionary.
public class SsnLocator implements Locator {

	public NameObject key;

	public DictionaryObject root;

	public SsnLocator(final String value, final Document doc) {
		key = NameFactory.create(value);
		root = doc.catalog.getDictionary();
	}

	/**
	 * On a miss, the key stays unchanged and false is returned.
	 */
	public boolean resolve() {
		NameObject k = root.getAsName(key);
		if (null == k)
			return false;
		key = k;
		return true;
	}

	public Schema getSchema() {
		return null;
	}

	/**
	 * Only the standard namespace is checked; isOther is its exact complement.
	 */
	public boolean isSsn() {
		return NamespaceRoles.contains(key.getValue(), "http://iso.org/pdf/ssn");
	}

	public boolean isOther() {
		return !isSsn();
	}

	public String getValue() {
		return key.getValue();
	}
}
