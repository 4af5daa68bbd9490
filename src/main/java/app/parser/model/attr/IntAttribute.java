package app.parser.model.attr;

/** An attribute holding an int. */
public final class IntAttribute {
    public final int value;

    public IntAttribute(int value) {
        // Fixed at construction; a changed value needs a new attribute.
        this.value = value;
    }
}
