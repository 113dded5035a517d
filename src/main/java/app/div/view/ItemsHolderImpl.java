/*
 * Field-backed ItemsHolder that keeps whatever list reference it is given.
 */
package app.div.view;

import java.util.List;

import items.Item;

public final class ItemsHolderImpl implements ItemsHolder {

    /**
     * Stays null until setItems is called, so getItems can return null.
     */
    private List<Item> items;

    @Override
    public List<Item> getItems() {
        return items;
    }

    @Override
    public void setItems(List<Item> items) {
        this.items = items;
    }
}
