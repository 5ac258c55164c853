/*
 * Wraps items and the first paragraph in MergedContent, then merges child 8 of the source and
 * target nodes, passing second as the last argument.
 */
package app.render;

public final class ParagraphMerger implements MergeAction {
    public Paragraph first;
    public Iterable items;
    public Paragraph second;

    @Override
    public void execute(MergeContext context) {
        MergedContent items = new MergedContent(this.items, first);
        MergeUtil.merge(context, (Paragraph) context.source.node.getChild(8), (Paragraph) context.target.node.getChild(8), items, second);
    }
}
