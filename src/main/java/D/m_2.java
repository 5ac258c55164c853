/*
 * Marks a step of the audio chain and shares its empty output buffer.
 */
package D;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A step of the audio processing chain; a is the empty buffer a step outputs when it has nothing.
 */
public interface m_2 {
    /**
     * One zero-capacity direct buffer in native byte order, shared by every step.
     */
    ByteBuffer a = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
}
