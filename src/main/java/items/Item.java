/*
 * A member-less interface that marks an item by type.
 */
package items;

public interface Item {
}
