/*
 * Maps each of eight DivType variants to the string value held in its content by testing the
 * variant with instanceof in a fixed order. Any other variant raises UnknownDivTypeException
 * instead of returning a value.
 */
package app.expr;

import errors.UnknownDivTypeException;

import div.DivType;

public final class ErrorMessages {

    public static final String getErrorMessage(DivType divType) {
        return errorMessageOf(divType);
    }

    private static final String errorMessageOf(DivType divType) {
        String error;
        // The first check that matches wins, so the order matters only when one variant type
        // extends another.
        if (divType instanceof DivType.Text) {
            error = ((DivType.Text) divType).getContent().value;
        } else if (divType instanceof DivType.Image) {
            error = ((DivType.Image) divType).getContent().value;

        } else if (divType instanceof DivType.Gif) {
            error = ((DivType.Gif) divType).getContent().value;

        } else if (divType instanceof DivType.Separator) {
            error = ((DivType.Separator) divType).getContent().value;

        } else if (divType instanceof DivType.Container) {
            error = ((DivType.Container) divType).getContent().value;

        } else if (divType instanceof DivType.State) {
            error = ((DivType.State) divType).getContent().value;

        } else if (divType instanceof DivType.Input) {
            error = ((DivType.Input) divType).getContent().value;

        } else if (divType instanceof DivType.Base) {
            error = ((DivType.Base) divType).getContent().value;
        } else {
            // A null divType also ends here, because instanceof is false for null, so null raises
            // UnknownDivTypeException rather than NullPointerException.
            throw new UnknownDivTypeException();
        }

        return error;
    }
}
