/*
 * A field result that carries an error message; the field and message are passed to FieldResult.
 */
package app.render;

/**
 * A field result that is an error message, such as "Error! No sequence specified.".
 */
public final class ErrorResult extends FieldResult {
    public ErrorResult(Object field, String message) {
        super(field, message);
    }
}
