/*
 * Callbacks for editor node events: six methods take an editor node, some with extra text, number
 * or flag arguments, and four take nothing.
 */
package app.render;

public interface NodeHandler
{
    void onMark(Editor.EditorNode node);

    void onOpen(Editor.EditorNode node);

    void onSelect(Editor.EditorNode node);

    void onFormatChange(Editor.EditorNode node, String text, int value);

    void onFinish();

    void onClose(Editor.EditorNode node);

    void onToggle(Editor.EditorNode node, boolean enabled);

    void onBegin();

    void onReset();

    void onFlush();
}
