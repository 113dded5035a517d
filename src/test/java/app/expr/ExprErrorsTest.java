/*
 * Checks ErrorMessages against every DivType kind and ErrorChecks against every ErrorType. Each
 * type's Content holds the message it should produce, so one loop compares them all. An anonymous
 * ninth type must raise UnknownDivTypeException. For ErrorChecks, a result with any error type
 * counts as invalid, and a result with null does not.
 */
package app.expr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import div.DivType;
import div.DivType.Content;
import errors.UnknownDivTypeException;
import evaluation.ErrorType;
import evaluation.EvaluationResult;

import org.junit.Test;

public class ExprErrorsTest {

    @Test
    public void eachOfTheEightTypesGivesItsMessageAndANinthThrows() {
        DivType[] types = {new DivType.Text(new Content("text")), new DivType.Image(new Content("image")),
                new DivType.Gif(new Content("gif")), new DivType.Separator(new Content("separator")),
                new DivType.Container(new Content("container")), new DivType.State(new Content("state")),
                new DivType.Input(new Content("input")), new DivType.Base(new Content("base"))};
        for (DivType type : types) {
            assertEquals(type.getContent().value, ErrorMessages.getErrorMessage(type));
        }
        try {
            // An anonymous subclass matches none of the eight concrete classes.
            ErrorMessages.getErrorMessage(new DivType(new Content("other")) { });
            // Reached only when nothing was thrown; an AssertionError is not an
            // UnknownDivTypeException, so it escapes the catch and fails the test.
            throw new AssertionError("no exception for an unknown type");
        } catch (UnknownDivTypeException expected) {
        }
    }

    @Test
    public void onlyTheThreeErrorTypesAreInvalid() {
        // Iterates values(), so an added ErrorType is covered too; its name labels any failure.
        for (ErrorType type : ErrorType.values()) {
            assertTrue(type.name(), ErrorChecks.isInvalid(new EvaluationResult(type)));
        }
        assertFalse(ErrorChecks.isInvalid(new EvaluationResult(null)));
    }
}
