package pdf;

import java.util.ArrayList;

/**
 * Provides an API to parse traceGroup elements into
 * {@link TraceGroup TraceGroup} objects.
 */
public final class TraceGroupParser extends PixelBuffer
{
    /**
     * Contains the child tag names of a traceGroup; the index of a name
     * selects how the child is parsed.
     */
    public static final ControlWordTable TAG_TYPES = new ControlWordTable(new String [] {
            "trace",
            "traceGroup"

    });

    /**
     * Constructs a new instance over the given source.
     * @param connectivity the data source to be read
     * @param action the kind passed on to the base class
     */
    public TraceGroupParser(Object connectivity, int action)
    {
        super(connectivity, action);
    }


    /**
     * Parses the children of the current traceGroup element.
     * @param source the element source positioned on a traceGroup element
     * @return the parsed traceGroup element
     */
   public static TraceGroup parseTraceGroup(
        ElementSource source)
    {
        PixelBuffer parser = new TraceGroupParser(source, 4);
        TraceGroup traceGroup = new TraceGroup();
        traceGroup.items =
            new ArrayList<>();
        // Reads each child until the end of the current traceGroup element; nested groups are
        // handled by recursion, which consumes their whole subtree.
        while (((xml.ElementReader)((ElementSource)parser.data).reader).readToChild(0,"traceGroup"))
        { 
			ElementSource pointSource = (ElementSource)parser.data;
			String localName =
				((ElementName)((xml.ElementReader)pointSource.reader).current).getLocalName();

            // The index in TAG_TYPES decides the case: 0 for trace, 1 for traceGroup. Any other
            // name falls through the switch and is skipped.
            int type = TAG_TYPES.lookup(
				localName);

            switch(type)
            {
            case 0:
				ListUtil.add(traceGroup.items,
					TraceParser.parse(pointSource));
                break;

            case 1:
				ListUtil.add(traceGroup.items,
					TraceGroupParser.parseTraceGroup(pointSource));
                break;

            }
        }

        return traceGroup;
    }
}
