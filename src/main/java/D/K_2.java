package D;

/**
 * An audio sink playing through an AudioTrack; its stream events are handled by an EditorNode of
 * kind 3.
 */
public class K_2 {
}
