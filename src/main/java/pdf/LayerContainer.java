package pdf;

import java.util.ArrayList;

/**
 * A shape that holds child shapes.
 */
public abstract class LayerContainer extends Shape {
    public ArrayList children = new ArrayList();

    /**
     * The copy has its own list of the same children.
     */
    @Override
    public Shape cloneNode() {
        LayerContainer copy = (LayerContainer) super.cloneNode();
        copy.children = new ArrayList(this.children);
        return copy;
    }
}
