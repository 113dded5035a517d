/*
 * Contract for reading and replacing a host's list of items.
 */
package app.div.view;

import java.util.List;

import items.Item;

public interface ItemsHolder {
    List<Item> getItems();

    void setItems(List<Item> items);
}
