/*
 * Unchecked exception for a DivType that matches none of the known kinds, so it needs no throws
 * clause.
 */
package errors;

public class UnknownDivTypeException extends RuntimeException {
}
