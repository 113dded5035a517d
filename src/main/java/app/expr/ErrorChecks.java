/*
 * Classifies an evaluation result as invalid when its error type is one of three kinds: missing
 * variable, invalid value or type mismatch.
 */
package app.expr;

import evaluation.ErrorType;
import evaluation.EvaluationResult;

public final class ErrorChecks {

    public static final boolean isInvalid(EvaluationResult evaluationResult) {
        return hasInvalidErrorType(evaluationResult);
    }

    private static final boolean hasInvalidErrorType(EvaluationResult evaluationResult) {
        // Any other error type yields false, and a null result throws NullPointerException.
        return evaluationResult.getErrorType() == ErrorType.MISSING_VARIABLE
                || evaluationResult.getErrorType() == ErrorType.INVALID_VALUE
                || evaluationResult.getErrorType() == ErrorType.TYPE_MISMATCH;
    }
}
