package pdf;

/**
 * Makes a new object on each call.
 */
public abstract class Factory {
    public abstract Object create();
}
