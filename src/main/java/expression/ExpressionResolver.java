/*
 * A member-less interface that names the expression resolver type.
 */
package expression;

public interface ExpressionResolver {
}
