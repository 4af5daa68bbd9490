/*
 * Wraps a list of string items, storing the given list reference itself.
 */
package app.model2;

import java.util.List;

public class ItemList {
    public List<String> items;

    public ItemList(boolean hasMorePages, List<String> items) {
        this.items = items;
    }
}
