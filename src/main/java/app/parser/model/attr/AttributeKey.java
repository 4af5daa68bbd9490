package app.parser.model.attr;

/** Key of an attribute in an AttributeMap. */
public final class AttributeKey {
    /**
     * No equals or hashCode: map lookups match only the same key instance.
     */
    public final String name;

    public AttributeKey(String name) {
        this.name = name;
    }
}
