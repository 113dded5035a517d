/*
 * A member-less interface that marks a div binding context by type.
 */
package div;

public interface DivBindingContext {
}
