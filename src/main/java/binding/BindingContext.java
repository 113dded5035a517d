/*
 * An interface with no members, so implementing it only marks a type.
 */
package binding;

public interface BindingContext {
}
