/*
 * Common contract for resolving a role name and classifying the result.
 */
package app.model;

import java.io.Serializable;

import app.pdf.core.objects.structure.Schema;

public interface Locator extends Serializable {

	Schema getSchema();

	boolean resolve();

	boolean isSsn();

	boolean isOther();

	String getValue();

}
