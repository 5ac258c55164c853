/*
 * Holds the left and right operand values and the result of one evaluation, alongside a style
 * fixed at construction.
 */
package app.render;

public final class OperandState {

  public Object leftValue;
  public Object rightValue;
  public Object result;
  public final TextStyle style;

  public OperandState(TextStyle style) {
      this.style = style;
  }
}
