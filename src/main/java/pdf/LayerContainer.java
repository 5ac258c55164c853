package pdf;

/**
 * A shape that holds child shapes.
 */
public abstract class LayerContainer extends Group {
}
