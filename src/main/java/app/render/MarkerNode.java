/*
 * A coded node that reports code 70 and holds a MimeResult built from 28.
 */
package app.render;

public final class MarkerNode extends CodedNode {
    public final MimeResult marker = new MimeResult(28);

    @Override
    public final int getCode() {
        return 70;
    }
}
