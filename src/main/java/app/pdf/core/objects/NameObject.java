package app.pdf.core.objects;

/** A PDF name such as /RoleMap; names are equal when their values are. */
public class NameObject extends BaseObject {
    public static final NameObject ROLE_MAP = new NameObject("RoleMap");
    public static final NameObject AUTHOR = new NameObject("Author");
    public static final NameObject SUBJECT = new NameObject("Subject");
    public static final NameObject KEYWORDS = new NameObject("Keywords");
    public static final NameObject CREATOR = new NameObject("Creator");
    public static final NameObject PRODUCER = new NameObject("Producer");
    public static final NameObject DATE = new NameObject("Date");
    public static final NameObject ITEMS = new NameObject("Items");
    public static final NameObject INSERT_MODE = new NameObject("InsertMode");
    /**
     * The field is KIDS, but the PDF key is K.
     */
    public static final NameObject KIDS = new NameObject("K");
    /** Structure type of a structure element. */
    public static final NameObject S = new NameObject("S");
    /** Namespace of a structure element, and the name of a namespace dictionary. */
    public static final NameObject NS = new NameObject("NS");

    /**
     * Must not be null: equals and hashCode dereference it.
     */
    private final String value;

    public NameObject(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean isName() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the value only, so new NameObject("K") finds entries put under KIDS.
        return o instanceof NameObject && value.equals(((NameObject) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // Printed with a leading slash, as in PDF syntax: /RoleMap.
        return "/" + value;
    }
}
