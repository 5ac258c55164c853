package pdf;

import app.render.PdfDocument;

/**
 * Provides an API to write PDF text operators.
 */
public final class PdfTextWriter
{
	public boolean inTextObject;
	public Matrix textMatrix;
	public boolean inTextArray;
	// set when a font selection must be written once the open TJ array is closed
	public boolean needsFontSet;
	public int textArrayLength;
	public PdfDocument document;
	public ContentWriter writer;
	public style.TextRenderState textState;


    /**
     * Creates a text matrix for the given style and position.
     * @param style the text style; italic styles get a shear of 20 degrees
     * @param position the packed x and y position of the text
     * @return a matrix to position text within a text object
     */
    public static Matrix createTextMatrix(
        TextStyle style,
        long position)
    {
        // The third component is a shear of 20 degrees, given in radians; d of -1 flips the y
        // axis.
        Matrix m = new Matrix(
            1.0F,
            0.0F,
            style.isItalic() ? 0.34906584F : 0.0F,
            -1.0F,
            Float.intBitsToFloat((int) position),
            PackedPoint.getY(position));
        return m;
    }


    /**
     * Sets the text matrix.
     * @param value the text matrix
     */
    public final void setTextMatrix(
        Matrix value)
    {
        // Tm cannot appear inside an open TJ array, so the array is closed first.
        flush();
        ContentWriter writer = this.writer;
        writer.stream.writeMatrix(value);
        writer.stream.append(" ");
        writer.stream.append("Tm");
        writer.stream.append(" ");
        this.textMatrix = value;
    }


    /**
     * Sets the text rendering mode.
     * @param value the text rendering mode
     */
    public final void setTextRender(
        int value)
    {
        PdfDocument document = this.document;
        // Skipping an unchanged mode avoids closing the TJ array needlessly; the check is done
        // again after flush, which can write a font and so touch the state.
        if (value == ((GraphicsState) ((ElementCache) document.context).state).textRenderMode)
            return;

        flush();
        GraphicsState state = (GraphicsState) ((ElementCache) document.context).state;
        if (value == state.textRenderMode)
            return;

        state.textRenderMode = value;
        globalization.CultureInfo culture = Cultures.invariant;
        String s = Integer.toString(value);
        // The mode is written as an integer in invariant form, followed by the Tr operator.
        this.writer.writeFormat("{0} Tr", s);
    }


    /**
     * Sets the fill or stroke color unless it is already current.
     * @param value the color
     * @param strokeColor whether the stroke color is set
     */
    public final void setColor(
        RgbColor value,
        boolean strokeColor)
    {
        PdfDocument document = this.document;
        if (((ElementCache) document.context).hasColor(value, strokeColor))
            return;

        // The TJ array is closed before the color operator so that it is never written inside the
        // array.
        flush();
        ((ElementCache) document.context).setColor(value, strokeColor, writer, textState);
    }


    /**
     * Closes an open TJ array, then writes a pending font selection.
     */
    public final void flush()
    {
        if (!inTextArray)
            return;

        OperatorStream stream = this.writer.stream;
        stream.append("] TJ");
        stream.append(" ");
        inTextArray = false;
        textArrayLength = 0;
        // Tf cannot appear inside the TJ array, so a pending font is written after "] TJ".
        if (needsFontSet)
        {
            ((GraphicsState) ((ElementCache) this.document.context).state).text.font.writeTo(this.writer.stream);
            needsFontSet = false;
        }
    }


    /**
     * Closes an open text object.
     */
    public final void endText()
    {
        if (!inTextObject)
            return;

        // Any open TJ array has to close before ET ends the text object.
        flush();
        OperatorStream stream = this.writer.stream;
        stream.append("ET");
        stream.append(" ");
        inTextObject = false;
    }
}
