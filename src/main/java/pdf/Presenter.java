/*
 * Appends every layer passed in, null included, to presented in call order.
 */
package pdf;

import java.util.ArrayList;

/**
 * Receives the layers made from records, in order; a record that makes nothing gives null.
 */
public class Presenter {
    public final ArrayList<Layer> presented = new ArrayList<>();

    public void present(Layer layer) {
        this.presented.add(layer);
    }
}
