/*
 * The three error kinds an EvaluationResult can carry; ErrorChecks counts each of them as invalid.
 */
package evaluation;

public enum ErrorType {
    MISSING_VARIABLE,
    INVALID_VALUE,
    TYPE_MISMATCH
}
