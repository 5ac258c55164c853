/*
 * Describes one geometry path command as a type code plus a repeat count, and works out how many
 * points the command consumes.
 */
package app.render;

import pdf.Strings;

public final class PathCommand {
    public final int count;
    public final int type;

    public PathCommand(int type, int count) {
        this.type = type;
        this.count = count;
    }

    public PathCommand() {
        // The default type is -1, which commandPoints rejects, so calling pointCount on a default
        // instance throws.
        this(-1, 0);
    }

    /**
     * Gives the points for one repetition: type 0 and the 161-169 and 181-182 group take one, type
     * 1 takes three, and types 2-4 and 170-180 take none. Any other type throws
     * IllegalStateException.
     */
    public final int commandPoints() {
        switch (this.type) {
            case 0:
                return 1;
            case 1:
                return 3;
            case 2:
            case 3:
            case 4:
                return 0;
            default:
                switch (this.type) {
                    case 170:
                    case 171:
                    case 172:
                    case 173:
                    case 174:
                    case 175:
                    case 176:
                    case 177:
                    case 178:
                    case 179:
                    case 180:
                        return 0;
                    default:
                        switch (this.type) {
                            case 161:
                            case 162:
                            case 163:
                            case 164:
                            case 165:
                            case 166:
                            case 167:
                            case 168:
                            case 169:
                            case 181:
                            case 182:
                                return 1;
                            default:
                                throw new IllegalStateException("Unrecognized command in geometry path.");
                        }
                }
        }
    }

    public final int pointCount() {
        int i = 0;
        // Type 2 adds one point to a product that is zero for it, so it always yields 1. For
        // example, type 1 with count 2 gives 2 * 3 = 6 points.
        if (this.type == 2) {
            i = 1;
        }
        return (this.count * commandPoints()) + i;
    }

    @Override
    public final String toString() {
        return Strings.format("PathType: {0}, Count: {1}", Integer.valueOf(this.type), Integer.valueOf(this.count));
    }
}
