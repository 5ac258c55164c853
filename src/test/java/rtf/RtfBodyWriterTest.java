/*
 * Builds the smallest set of collaborators that writeRun needs. A ListReader serves as the save
 * context, with its owner, parser, writer state, lists and colour index, and script and font
 * helpers share one RtfWriter as output. One run carrying a revision and several formatting values
 * is written. The collected text must open with direction, bold, size, font and revision control
 * words and end with underline and colour words. The revision time is read back from the digits
 * after \revdttm through RtfValues.toDate and compared by ticks, so the check does not depend on
 * how the number packs the time.
 */
package rtf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.render.BoolValue;
import app.render.ListReader;
import app.render.Position;
import app.render.RevisionInfo;
import app.render.RtfFont;
import app.render.RtfSaveContext;
import app.render.RtfValues;
import app.render.RtfWriter;
import app.render.WriteContext;
import app.render.WriterContext;
import app.render.WriterState;
import color.ColorIndex;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import pdf.DateFactory;
import pdf.IntKeyHashMap;
import pdf.RgbColor;

public class RtfBodyWriterTest {
    @Test
    public void writesRunFormattingAndRevision() {
        RtfWriter out = new RtfWriter(null, null);
        ListReader save = new ListReader();
        save.context = out;
        save.owner = new WriterContext();
        save.owner.parser = new RtfSaveContext();
        save.owner.state = new WriterState();
        save.registeredLists = new ArrayList();
        save.listOutput = new IntKeyHashMap();
        save.pendingLevel = new ArrayList();
        // The run's revision also names "Ann", and the expected output cites that author as 0.
        save.pendingLevel.add("Ann");
        save.sprmResolver = new WriteContext();
        save.sprmResolver.colorIndex = new ColorIndex();
        RtfBodyWriter writer = new RtfBodyWriter(1);
        writer.context = save;
        writer.sink = out;
        writer.pending = new ArrayList<>();
        WriteContext scripts = new WriteContext();
        scripts.source = save;
        scripts.output = out;
        writer.listeners = scripts;
        RunState fonts = new RunState();
        fonts.owner = save;
        fonts.writer = out;
        writer.deferred = fonts;

        DateFactory date = new DateFactory(2020, 3, 4, 5, 6, 0, 2);
        Position run = new Position();
        run.set(14, new RevisionInfo(0, "Ann", date));
        run.set(60, BoolValue.TRUE);
        run.set(140, 1);
        run.set(160, new RgbColor(255, 0, 0));
        run.set(190, 28);
        run.set(230, new RtfFont("Arial"));
        writer.writeRun(run, false);

        String rtf = out.out.text.toString();
        assertTrue(rtf, rtf.startsWith("\\rtlch\\ltrch\\b\\fs28\\f0\\loch\\f0\\revised\\revauth0\\revdttm"));
        assertTrue(rtf, rtf.endsWith("\\ul\\cf1"));
        Matcher dttm = Pattern.compile("\\\\revdttm(\\d+)").matcher(rtf);
        assertTrue(dttm.find());
        assertEquals(date.ticks, RtfValues.toDate(Integer.parseInt(dttm.group(1))).ticks);
    }
}
