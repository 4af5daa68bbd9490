/*
 * Resolves a role name one step at a time through role-map dictionaries, tracking both the current
 * key and the schema it belongs to. The constructor turns the value into a name and starts in the
 * given schema, or in a fallback schema when none is given. The fallback schema stores the catalog
 * dictionary under the role-map key. Each successful resolve() call replaces the key and usually
 * the schema, so callers can repeat it until it returns false and then classify the result with
 * isSsn() or isOther().
 */
package app.model;

import java.util.Set;

import app.pdf.core.objects.ArrayObject;
import app.pdf.core.objects.BaseObject;
import app.pdf.core.objects.DictionaryObject;
import app.pdf.core.objects.Document;
import app.pdf.core.objects.NameObject;
import app.pdf.core.objects.structure.NameFactory;
import app.pdf.core.objects.structure.NamespaceRoles;
import app.pdf.core.objects.structure.Schema;

// Locator that follows mappings from one schema to another.
public class ChainedLocator implements Locator {

	public NameObject key;
	public Schema schema;
	public Schema fallbackSchema;

	public ChainedLocator(final String value, final Schema schema, final Document doc) {
		key = NameFactory.create(value);
		this.schema = schema;
		Set<String> standardNamespaces = NamespaceRoles.ALL;
		fallbackSchema = new Schema("http://iso.org/pdf/ssn");
		fallbackSchema.put(NameObject.ROLE_MAP, doc.catalog.getDictionary());
		if (null == this.schema)
			this.schema = fallbackSchema;
	}

	public Schema getSchema() {
		return schema;
	}

	/**
	 * Returns true after one step; every false path leaves the key and schema as they were.
	 */
	public boolean resolve() {
		// Look up the key in the schema's mapping dictionary.
		DictionaryObject ssns = schema.dictionary.getAsDictionary(NameObject.ROLE_MAP);
		BaseObject o = null != ssns ? ssns.get(key) : null;
		if (null == o)
			return false;

		// A plain name maps into the fallback schema, so the next lookup goes through the catalog
		// dictionary.
		if (o.isName()) {
			key = (NameObject)o;
			schema = fallbackSchema;
			return true;
		}

		if (o.isArray()) {
			// Array entry: mapped name followed by the target schema dictionary.
			ArrayObject a = (ArrayObject)o;
			NameObject newKey = null;
			DictionaryObject newSchemaName = null;
			// Arrays with fewer than two entries leave both values null and resolve fails; a name
			// followed by a dictionary gives a new key and a schema built from that dictionary.
			if (a.size() > 1) {
				newKey = a.getAsName(0);
				newSchemaName = a.getAsDictionary(1);
			}

			if (newKey == null || newSchemaName == null)
				return false;
			key = newKey;
			schema = new Schema(newSchemaName);
			return true;
		}
		return false;
	}

	/**
	 * Because ok starts as true, the first line reduces to its own test; the result is true when
	 * the schema is either standard namespace and the key is listed among that namespace's roles.
	 */
	public boolean isSsn() {
		final String value = key.getValue();
		boolean ok = true;
		ok &= "http://iso.org/pdf/ssn".equals(schema.getName())
				&& NamespaceRoles.contains(value, "http://iso.org/pdf/ssn");
		ok |= "http://iso.org/pdf2/ssn".equals(schema.getName())
				&& NamespaceRoles.contains(value, "http://iso.org/pdf2/ssn");

		return ok;
	}

	/**
	 * A key counts as other only if it is not a standard role and its schema is not MathML.
	 */
	public boolean isOther() {
		if (!isSsn()) {
			Set<String> standardNamespaces = NamespaceRoles.ALL;
			return !"http://www.w3.org/1998/Math/MathML".equals(schema.getName());
		}
		return false;
	}

	public String getValue() {
		return key.getValue();
	}
}
