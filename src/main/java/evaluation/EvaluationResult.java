/*
 * Holds one evaluation's error kind; getErrorType returns exactly what the constructor got.
 */
package evaluation;

public final class EvaluationResult {
    private final ErrorType errorType;

    /**
     * errorType is null for a result without error.
     */
    public EvaluationResult(ErrorType errorType) {
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
