/*
 * Checks a packet's header and adaptation field, then assembles the 33-bit PCR base from the bytes
 * that follow.
 */
package ts;

import common.ParsableBuffer;

/**
 * Reads MPEG transport stream packets of 188 bytes.
 */
public final class TsPackets {
    private TsPackets() {
    }

    /**
     * The program clock reference (in 90 kHz units) of the packet at start, or TIME_UNSET when the
     * packet is damaged, belongs to another PID or carries no PCR.
     */
    public static long readPcr(ParsableBuffer packet, int start, int pcrPid) {
        packet.setPosition(start);
        // Needs the 4-byte header plus the adaptation length byte.
        if (packet.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        // Big-endian header: sync byte, then the error flag at 0x800000, the 13-bit PID in bits 8
        // to 20, and the adaptation field flag at 0x20.
        int header = packet.readInt();
        boolean transportError = (header & 0x800000) != 0;
        boolean hasAdaptationField = (header & 0x20) != 0;
        if (transportError || (header & 0x1fff00) >> 8 != pcrPid || !hasAdaptationField) {
            return -9223372036854775807L;
        }
        int adaptationFieldLength = packet.readUnsignedByte();
        // The flags byte and 6 PCR bytes need an adaptation field of at least 7 bytes; 0x10 in the
        // flags byte marks a PCR.
        if (adaptationFieldLength >= 7 && packet.bytesLeft() >= 7 && (packet.readUnsignedByte() & 0x10) != 0) {
            byte[] pcr = new byte[6];
            packet.readBytes(pcr, 0, 6);
            // The base is the first 33 of the 48 bits: four whole bytes shifted into place plus
            // the top bit of the fifth; the extension bits are dropped.
            return (pcr[0] & 0xffL) << 25 | (pcr[1] & 0xffL) << 17 | (pcr[2] & 0xffL) << 9 | (pcr[3] & 0xffL) << 1 | (pcr[4] & 0xffL) >> 7;
        }
        return -9223372036854775807L;
    }
}
