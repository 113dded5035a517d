/*
 * A member-less interface that marks an object as a div.
 */
package div;

public interface Div {
}
