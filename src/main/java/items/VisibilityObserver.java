/*
 * A member-less interface that marks a visibility observer by type.
 */
package items;

public interface VisibilityObserver {
}
