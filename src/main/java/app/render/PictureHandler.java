/*
 * Reads a picture destination into a Shape. onGroupStart records sizes, goal sizes, scale, crop,
 * border and bitmap parameters. writeBitmap converts the picture bytes and stores them. onGroupEnd
 * passes a group's bytes, or its result text, on. reset turns the recorded values into the display
 * size and crop properties. Inline handlers load the image into the shape's image store, while
 * non-inline ones store the bytes as a property keyed by groupDepth. writeBitmap and reset read
 * width, height, goals and scale, so those control words must come before the data or the group
 * close.
 */
package app.render;

import pdf.ByteSink;
import pdf.ControlWordTable;
import pdf.DataInput;
import pdf.ImageBytes;
import pdf.ImageInfo;
import pdf.ImageReader;
import pdf.NumberUtil;
import pdf.PackedSize;
import pdf.PictureData;
import pdf.PictureMath;
import pdf.Strings;

public class PictureHandler extends RtfHandler
{
	/**
	 * The position of each word is the case number in onGroupStart, so the order must not change.
	 * Each goal keyword appears in two spellings that share a case.
	 */
	public static final ControlWordTable PICT_KEYWORDS = new ControlWordTable(
		new String[]
		{
			"\\bin",
			"\\picw",
			"\\pich",
			"\\picwgoal",
			"\\picwGoal",
			"\\pichgoal",
			"\\pichGoal",
			"\\picscalex",
			"\\picscaley",
			"\\piccropl",
			"\\piccropr",
			"\\piccropt",
			"\\piccropb",
			"\\bliptag",
			"\\brdrl",
			"\\brdrr",
			"\\brdrt",
			"\\brdrb",
			"\\box",
			"\\wbitmap",
			"\\wbmbitspixel",
			"\\wbmplanes",
			"\\wbmwidthbytes"
		});
	/**
	 * reset compares picType with this first element to decide whether width and height can give
	 * the size.
	 */
	public static final int[] DEFAULT_ARGS = new int[]{9};
	/**
	 * True for the frame constructor and false for the groupDepth one. A false value makes
	 * writeBitmap store bytes as a property and makes reset do nothing.
	 */
	public final boolean isInline;
	public final Shape state;
	public boolean isFrame;
	public boolean hasTypeFlag;
	/**
	 * Property key under which non-inline picture bytes are stored.
	 */
	public int groupDepth;
	public int width;
	public int height;
	public int planes;
	public int widthBytes;
	/**
	 * Holds the \wbmbitspixel value; a bitmap is converted only when it equals 1.
	 */
	public int scaleX;
	public int goalWidth;
	public int goalHeight;
	public int scaleXPercent;
	public int scaleYPercent;
	public int cropLeft;
	public int cropRight;
	public int cropTop;
	public int cropBottom;
	public int picType;
	public boolean hasBitmap;
	/**
	 * Counts nested 103 groups opened inside a 100 destination, so that reset sizes the picture
	 * only on the outermost close.
	 */
	public int skipCount;
	public final ShapeHelper shapeHelper;
	/**
	 * Set by reset. writeBitmap overwrites it with the result of loading into the image store.
	 */
	public boolean dirty;

	@Override
	public final RtfHandler createChild(TypedOffset token)
	{
		switch (token.offset)
		{
		case 92:
			return new IgnoreVisitor(this.parser);
		case 100:
			return this;
		// A 103 group is accepted only directly inside destination 100. Each one raises skipCount,
		// which reset lowers again.
		case 103:
			if (this.getDocState().destination.offset == 100)
			{
				this.skipCount++;
				return this;
			}
			else
			{
				return null;
			}
		case 104:
			// The flag passed is true only when the parent destination is not 94 and this picture
			// is not a frame.
			return new ShapeControlHandler(this.parser, this.state, 
				this.parser.stateStack.current().parent.destination.offset != 94 && !this.isFrame);
		default:
			return null;
		}
	}

	@Override
	public final boolean isSubHandler()
	{
		return true;
	}

	@Override
	public final void onGroupStart(RtfToken token)
	{
		ImageStore images = this.state.getImageStore();
		String name = token.getName();
		int index = PICT_KEYWORDS.indexOf(name);
		switch (index)
		{
		case 0:
			this.writeBitmap(token.binaryData);
			return;
		case 1:
			this.width = token.getParameter();
			return;
		case 2:
			this.height = token.getParameter();
			return;
		case 3:
		case 4:
			this.goalWidth = token.getParameter();
			return;
		case 5:
		case 6:
			this.goalHeight = token.getParameter();
			return;
		case 7:
			this.scaleXPercent = token.getParameter();
			return;
		case 8:
			this.scaleYPercent = token.getParameter();
			return;
		case 9:
			this.cropLeft = token.getParameter();
			return;
		case 10:
			this.cropRight = token.getParameter();
			return;
		case 11:
			this.cropTop = token.getParameter();
			return;
		case 12:
			this.cropBottom = token.getParameter();
			return;
		case 13:
			// Values from 1 to 254 are kept; anything else, such as 0 or 300, becomes 255.
			int thickness = token.getParameter();
			if (thickness > 0 && thickness < 255)
			{
				this.state.dirty.setProperty(4122, thickness);
			}
			else
			{
				this.state.dirty.setProperty(4122, 255);
			}
			return;
		case 14:
			// Each single-side border word replaces the candidate list with one palette color:
			// left 1, right 2, top 3, bottom 0. \box adds all four.
			this.parser.candidates.clear();
			this.parser.candidates.add(images.getPalette().colorAt(1));
			return;
		case 15:
			this.parser.candidates.clear();
			this.parser.candidates.add(images.getPalette().colorAt(2));
			return;
		case 16:
			this.parser.candidates.clear();
			this.parser.candidates.add(images.getPalette().colorAt(3));
			return;
		case 17:
			this.parser.candidates.clear();
			this.parser.candidates.add(images.getPalette().colorAt(0));
			return;
		case 18:
			this.parser.candidates.clear();
			this.parser.candidates.add(images.getPalette().colorAt(1));
			this.parser.candidates.add(images.getPalette().colorAt(2));
			this.parser.candidates.add(images.getPalette().colorAt(3));
			this.parser.candidates.add(images.getPalette().colorAt(0));
			return;
		case 19:
			// Only bitmap type 0 is accepted; it marks the data for DIB conversion in writeBitmap.
			int type = token.getParameter();
			if (type != 0)
			{
				throw new IllegalStateException("Don't know how to handle bitmap type other than 0 here.");
			}
			this.hasBitmap = true;
			return;
		case 20:
			this.scaleX = token.getParameter();
			return;
		case 21:
			this.planes = token.getParameter();
			return;
		case 22:
			this.widthBytes = token.getParameter();
			return;
		default:
			// Words not in the table go to shapeHelper first and are forwarded as text only if it
			// does not claim them.
			boolean handled = this.shapeHelper.handle(token);
			if (!handled)
			{
				forwardText(token);
			}
		}
	}

	@Override
	public final void onGroupEnd(RtfToken token)
	{
		if (this.getDocState().destination.offset == 103)
		{
			byte[] bytes = token.getData();
			// A group with no binary data but some text is treated as result text. Trimmed,
			// non-blank text becomes a TextElement at the cursor, but it is added only when the
			// shape has both width and height. Anything else is handled as picture bytes.
			if (bytes.length == 0 && token.text.length() > 0)
			{
				String shpres = token.text.toString();
				shpres = Strings.trimSpaces(shpres, " ");
				if (!Strings.hasText(shpres))
				{
					shpres = null;
				}
				TextElement elem = null;
				if (shpres != null)
				{
					elem = new TextElement(this.parser.document, shpres, (Position)this.state.cursor.current());
				}
				if (elem != null)
				{
					if (this.state.isWidthSet() && this.state.isHeightSet())
					{
						this.state.getDocument().addElement(elem, this.state, false);
					}
				}
			}
			else
			{
				this.writeBitmap(bytes);
			}
		}
	}

	@Override
	public void reset()
	{
		if (this.getDocState().destination.offset != 103)
		{
			return;
		}
		if (!this.isInline)
		{
			return;
		}
		if (this.skipCount > 0)
		{
			this.skipCount--;
			return;
		}
		// The size source is chosen in order: goal sizes; then width and height divided by 100
		// when picType matches DEFAULT_ARGS and the size is known; then the image store's units.
		// For example, 2 units over a base of 1 gives toTwips(2880.0).
		int twipsWidth = 0;
		int twipsHeight = 0;
		if (this.goalWidth > 0 && this.goalHeight > 0)
		{
			twipsWidth = this.goalWidth;
			twipsHeight = this.goalHeight;
		}
		else
		{
			if ((this.width > 0
				&& this.height > 0
				&& this.state.isSizeKnown())
				&& this.picType == DEFAULT_ARGS[0])
			{
				twipsWidth = NumberUtil.round(this.width / 100.0);
				twipsHeight = NumberUtil.round(this.height / 100.0);
			}
			else
			{
				if (this.state.isSizeKnown())
				{
					ImageSize size = this.state.getImageStore().getSize();
					if (PictureMath.toTwips(size.widthUnits / size.widthBase * 1440.0) > 0
						&& PictureMath.toTwips(size.heightUnits / size.heightBase * 1440.0) > 0)
					{
						twipsWidth = PictureMath.toTwips(size.widthUnits / size.widthBase * 1440.0);
						twipsHeight = PictureMath.toTwips(size.heightUnits / size.heightBase * 1440.0);
					}
				}
			}
		}
		// Scale percents of zero or less default to 100 whenever the condition holds.
		if (!this.hasTypeFlag
			|| this.goalWidth > 0 && this.goalHeight > 0
			|| this.width > 0 && this.height > 0
			|| twipsWidth > 0 && twipsHeight > 0)
		{
			if (this.scaleXPercent <= 0)
			{
				this.scaleXPercent = 100;
			}
			if (this.scaleYPercent <= 0)
			{
				this.scaleYPercent = 100;
			}
		}
		// Crops are removed in twips before dividing by 20 to get points. For example, 2880 twips
		// wide with crop 0 gives 144.0.
		twipsWidth -= this.cropLeft;
		twipsWidth -= this.cropRight;
		twipsHeight -= this.cropTop;
		twipsHeight -= this.cropBottom;
		double dim1 = twipsWidth / 20.0;
		double dim2 = twipsHeight / 20.0;
		// 1638 points is the cap for each side. Type 3 pictures over the cap become 216 by 216.
		if (this.picType == 3)
		{
			if (dim1 > 1638.0
				|| dim2 > 1638.0)
			{
				dim1 = dim2 = 216.0;
			}
		}
		else
		{
			// With goal sizes, each oversize side first falls back to the image's own maximum and
			// is then halved on its own until it fits, so 4000 becomes 2000 and then 1000.
			if (this.goalWidth > 0 && this.goalHeight > 0)
			{
				if (dim2 > 1638.0)
				{
					dim2 = this.state.getImageStore().getSize().maxHeight();
				}
				while (dim2 > 1638.0)
				{
					dim2 /= 2.0;
				}
				if (dim1 > 1638.0)
				{
					dim1 = this.state.getImageStore().getSize().maxWidth();
				}
				while (dim1 > 1638.0)
				{
					dim1 /= 2.0;
				}
			}
			else
			{
				// Without goal sizes, both sides are halved together so the ratio holds: 3000 by
				// 1000 becomes 1500 by 500.
				while (true)
				{
					if (dim1 > 1638.0
						|| dim2 > 1638.0)
					{
						dim1 /= 2.0;
						dim2 /= 2.0;
						continue;
					}
					break;
				}
			}
		}
		// Scale percents apply last; 144 points at scaleX 50 gives 72. The width is read back from
		// the low 32 bits of the packed value.
		long packedDim = PackedSize.pack((float)(dim1 * this.scaleXPercent / 100.0), (float)(dim2 * this.scaleYPercent / 100.0));
		if (this.state.isWidthSet())
		{
			packedDim = PackedMath.scale(packedDim, this.state.getScale());
		}
		this.state.setWidth(Float.intBitsToFloat((int)packedDim), false);
		this.state.setHeight(PackedSize.unpackHeight(packedDim), false);
		this.state.apply();
		// Crop properties are fractions of the uncropped size, from the goal size or else from the
		// image. For example, cropLeft 288 of 2880 twips gives 0.1 before fractionToFixed.
		if (this.state.isSizeKnown())
		{
			ImageSize size = this.state.getImageStore().getSize();
			if (size.hasSize())
			{
				twipsWidth = this.goalWidth;
				if (twipsWidth == 0)
				{
					twipsWidth  = PictureMath.toTwips(size.widthUnits / size.widthBase * 1440.0);
				}
				twipsHeight = this.goalHeight;
				if (twipsHeight == 0)
				{
					twipsHeight = PictureMath.toTwips(size.heightUnits / size.heightBase * 1440.0);
				}
				if (this.cropLeft != 0)
				{
					this.state.dirty.setProperty(258, NumberUtil.fractionToFixed(this.cropLeft / (double)twipsWidth));
				}
				if (this.cropRight != 0)
				{
					this.state.dirty.setProperty(259, NumberUtil.fractionToFixed(this.cropRight / (double)twipsWidth));
				}
				if (this.cropTop != 0)
				{
					this.state.dirty.setProperty(256, NumberUtil.fractionToFixed(this.cropTop / (double)twipsHeight));
				}
				if (this.cropBottom != 0)
				{
					this.state.dirty.setProperty(257, NumberUtil.fractionToFixed(this.cropBottom / (double)twipsHeight));
				}
			}
		}
		// A frame picture closes its shape-list entry once sizing is done.
		if (this.isFrame)
		{
			ShapeList shapeList = this.parser.shapeList;
			shapeList.current();
			shapeList.commit();
			shapeList.end();
		}
		// Marks the shape as changed even if writeBitmap cleared the flag after a failed load.
		this.dirty = true;
	}

	public final void writeBitmap(byte[] bytes)
	{
		// Empty data leaves picType and the shape unchanged.
		if (bytes.length == 0)
		{
			return;
		}
		this.picType = PictureData.detectType(bytes);
		if (this.picType == 44)
		{
			ByteSink sink = new ByteSink(bytes, true);
			try
			{
				PictureData.read(sink);
			}
			finally
			{
				sink.close();
			}
			// The offset comes from bytes 4 and 5, low byte first, minus one. For example, bytes
			// 0x10 and 0x00 give 15. The bytes from that offset replace the data.
			int offset = (bytes[4] & 0xff) + ((bytes[5] & 0xff) << 8) - 1;
			sink = new ByteSink(bytes, true);
			try
			{
				bytes = WriteContext.readBytes(offset, sink);
			}
			finally
			{
				sink.close();
			}
		}
		if (this.hasBitmap)
		{
			// Pixels-per-meter values for the DIB header are derived from the goal size and the
			// picture size.
			double dpmeterX = 56692.913385826774 / this.goalWidth;
			int widthPixels = (int)(dpmeterX * this.width);
			double dpmeterY = 56692.913385826774 / this.goalHeight;
			int heightPixels = (int)(dpmeterY * this.height);
			int planes = this.planes;
			int widthBytes = this.widthBytes;
			int scaleX = this.scaleX;
			if (planes != 1)
			{
				throw new IllegalStateException("Expected 1 plane only here.");
			}
			// Bits per pixel other than 1, or rows that would not fit, drop the data and end the
			// method.
			if (scaleX != 1 || !this.bitmapRowsFit(bytes.length))
			{
				bytes = null;
			}
			else
			{
				// Convert MS bitmap to DIB format
				int dataLen = bytes.length;
				// 62 bytes are used: a 14-byte file header, a 40-byte info header and an 8-byte
				// two-color palette.
				int headerLen = 14 + 40 + 8;
				// Twice the input length leaves room for padded rows; bitmapRowsFit has already
				// checked that this is enough.
				int totalLen = dataLen * 2 + headerLen;

				byte[] newBytes = new byte[totalLen];
				ByteSink sink = new ByteSink(newBytes, true);
				try
				{
					DataInput writer = new DataInput(sink, 0);
					writer.writeShort((short)19778); // Bytes 0-1: "BM" magic
					writer.writeInt((int)totalLen); // Bytes 2-5: Total file length in bytes.
					writer.writeShort((short)(0 & 0xffff)); // Bytes 6-7: Reserved (unused)
					writer.writeShort((short)(0 & 0xffff)); // Bytes 8-9: Reserved (unused)
					writer.writeInt((int)headerLen); // Bytes 10-13: Offset from start of file to the pixel buffer.
					writer.writeInt((int)(40 & 0xffffffffL)); // Bytes 14-17: Bitmap header size.
					writer.writeInt(this.width); // Bytes 18-21: Width
					writer.writeInt(this.height); // Bytes 22-25: Height
					writer.writeShort((short)((short)planes & 0xffff)); // Bytes 26-27: Planes
					writer.writeShort((short)(0xffff & scaleX)); // Bytes 28-29: Bits per pixel
					writer.writeInt((int)0); // Bytes 30-33: Compression method.
					writer.writeInt((int)(0 & 0xffffffffL)); // Bytes 34-37: Image size
					writer.writeInt((int)widthPixels); // Bytes 38-41: X pixels per meter
					writer.writeInt((int)heightPixels); // Bytes 42-45: Y pixels per meter.
					writer.writeInt((int)(0 & 0xffffffffL)); // Bytes 46-49: Colors in the palette.
					writer.writeInt((int)(0 & 0xffffffffL)); // Bytes 50-53: Count of important colors (using all).
					writer.writeInt((int)0); // Bytes 54-57: Black
					writer.writeInt((int)0x00ffffff); // Bytes 58-61: White
					writer.out.flush();
					// pixel rows, bottom-up, each followed by zero padding
					int widthAligned = PictureMath.align(4, widthBytes);
					int skipBytes = widthAligned * 4 - widthBytes;
					int target = 62;

					// Rows are copied last-first because DIB rows run bottom-up. Each source row
					// of widthBytes is followed by skipBytes zeros.
					for (int i = this.height - 1; i >= 0; i--)
					{
						for (int j = 0; j < widthBytes; j++)
						{
							newBytes[target] = bytes[i * widthBytes + j];
							target++;
						}
						for (int j = 0; j < skipBytes; j++)
						{
							newBytes[target] = 0;
							target++;
						}
					}
				}
				finally
				{
					sink.close();
				}
				bytes = newBytes;
			}
			if (bytes == null)
			{
				return;
			}
		}
		else
		{
			// Data that is neither WMF nor EMF is converted only if it validates.
			boolean valid = true;
			if (PictureData.isWmf(bytes) == false
				&& PictureData.isEmf(bytes) == false)
			{
				ByteSink sink = new ByteSink(bytes, true);
				try
				{
					valid = PictureData.validate(sink);
				}
				finally
				{
					sink.close();
				}
			}
			if (valid)
			{
				ImageBytes imageBytes = new ImageBytes(bytes);
				byte[] pngBytes = null;
				// Valid data is converted with ImageReader. hasTypeFlag records that converted
				// output replaced the bytes, which later lets reset skip the scale defaults.
				if (!imageBytes.isEmpty())
				{
					ImageReader imageReader = new ImageReader(new ImageOptions(null), imageBytes);
					imageReader.convert(false, true);
					pngBytes = imageReader.output;
				}
				if (pngBytes != null)
				{
					this.hasTypeFlag = true;
					bytes = pngBytes;
				}
			}
		}
		if (PictureData.isWmf(bytes))
		{
			ImageInfo imageInfo;
			// WMF data is wrapped with size information. When neither scale exceeds 100, the size
			// is width/100 at 96 per 25.4, so a width of 2540 gives toTwips(96.0). Otherwise the
			// raw width and height are used with 2540.
			if (this.scaleXPercent <= 100
				&& this.scaleYPercent <= 100)
			{
				double dpmeter = 96.0;
				double dimX = this.width / 100.0 * dpmeter / 25.4;
				int dimXInt = PictureMath.toTwips(dimX);
				double dimY = this.height / 100.0 * dpmeter / 25.4;
				int dimYInt = PictureMath.toTwips(dimY);
				imageInfo = ImageInfo.create(dimXInt, dpmeter, dimYInt);
			}
			else
			{
				imageInfo = ImageInfo.create(this.width, 2540.0, this.height);
			}
			bytes = PictureData.wrap(bytes, imageInfo);
		}
		// Non-inline pictures are stored under groupDepth and never loaded here.
		if (!this.isInline)
		{
			this.state.dirty.setProperty(this.groupDepth, bytes);
			return;
		}
		// Only the first picture for a shape is loaded; dirty records whether loading succeeded.
		if (!this.state.hasImage())
		{
			ImageStore store = this.state.getImageStore();
			boolean loaded = store.load(bytes);
			this.dirty = loaded;
		}
	}

	/**
	 * Checks that the source holds height rows of widthBytes and that the 62-byte header plus the
	 * padded rows fit in the output buffer. It uses long arithmetic so large values do not
	 * overflow, and it rejects a negative height or width.
	 */
	private boolean bitmapRowsFit(int dataLen)
	{
		int widthBytes = this.widthBytes;
		int height = this.height;
		if (height < 0 || widthBytes < 0)
		{
			return false;
		}
		long skipBytes = Math.max(0L, (long)PictureMath.align(4, widthBytes) * 4L - widthBytes);
		return (long)height * widthBytes <= dataLen
			&& 62L + (long)height * (widthBytes + skipBytes) <= dataLen * 2L + 62L;
	}

	/**
	 * Inline picture handler; isFrame makes reset close the shape-list entry.
	 */
	public PictureHandler(ParseState parser, Shape state, boolean isFrame)
	{
		super(parser, 0);
		this.groupDepth = 0;
		this.dirty = true;
		this.state = state;
		this.isFrame = isFrame;
		this.isInline = true;
		this.shapeHelper = new ShapeHelper(parser, 1);
	}

	/**
	 * Non-inline picture handler whose bytes are stored as a shape property keyed by groupDepth.
	 */
	public PictureHandler(ParseState parser, Shape state, int groupDepth)
	{
		super(parser, 0);
		this.hasTypeFlag = false;
		this.groupDepth = 0;
		this.dirty = true;
		this.state = state;
		this.groupDepth = groupDepth;
		this.isInline = false;
		this.shapeHelper = new ShapeHelper(parser, 1);
	}


}
