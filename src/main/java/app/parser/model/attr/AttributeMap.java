/*
 * Maps keys to values in a HashMap; since AttributeKey defines no equals, keys match by identity.
 */
package app.parser.model.attr;

import java.util.HashMap;

/** Attributes by key. */
public class AttributeMap {
    public final HashMap<AttributeKey, Object> values = new HashMap<>();
}
