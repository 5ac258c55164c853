/*
 * Models an inline run whose fixed kind selects how it renders. getText gives the source form:
 * kind 0 in angle brackets, kinds 1 to 3 wrapped in ~~, ** or *, and other kinds fall back to the
 * parent. emit writes into the converter's document writer. For kind 0 it builds a hyperlink
 * field. For kind 4 it builds a picture shape whose source and title come from the following
 * LinkTargetNode sibling. The static isEmailAddress tests whether an inclusive text span looks
 * like a scheme-prefixed URI or an email address.
 */
package app.render;

import pdf.ArrayUtil;
import pdf.BitUtil;
import pdf.ImageInfo;
import pdf.ImageReader;
import pdf.Strings;
import rtf.Canvas;

public final class HyperlinkRun extends ParentNode {
  /**
   * Characters allowed in an email local part besides letters and digits. As declared, this array
   * is empty.
   */
  public static final char[] localPartChars = new char[] {};

  /**
   * Characters allowed in a URI scheme besides letters and digits. As declared, this array is
   * empty.
   */
  public static final char[] schemeChars = new char[] {};

  @Override
  public final boolean parseInto(int index, String text) {
    switch (this.kind) {
      case 0:
        return false;
      case 1:
        return false;
      case 2:
        return false;
      case 3:
        return false;
      default:
        return false;
    }
  }

  @Override
  public final byte getType() {
    switch (this.kind) {
      case 0:
        return 6;
      case 1:
        return 5;
      case 2:
        return 2;
      case 3:
        return 3;
      default:
        return 7;
    }
  }

  /**
   * Every kind, including unknown ones, reports 1.
   */
  @Override
  public final int getKind() {
    switch (this.kind) {
      case 0: default:
        return 1;
      case 1:
        return 1;
      case 2:
        return 1;
      case 3:
        return 1;
      case 4:
        return 1;
    }
  }

  /**
   * Kinds 0 through 4 append the node. Any other kind skips the append but still returns true.
   */
  @Override
  public final boolean canContain(TextNodeBase node) {
    switch (this.kind) {
      case 0:
        this.append(node);
        break;
      case 1:
        this.append(node);
        break;
      case 2:
        this.append(node);
        break;
      case 3:
        this.append(node);
        break;
      case 4:
        this.append(node);
      default:
        return true;
    }
    return true;
  }

  /**
   * Returns the parent's next child after this run if it is a LinkTargetNode. It returns null when
   * that child has another type or when this run is the last child. This run must have a parent.
   */
  public LinkTargetNode nextSibling() {
    int index = indexInParent() + 1;
    TextNodeBase sibling = index < this.parent.children.size() ? this.parent.childAt(index) : null;
    return (LinkTargetNode)(LinkTargetNode.class.isInstance(sibling) ? sibling : null);
  }

  @Override
  public String getText() {
    switch (this.kind) {
      case 0:
        return Strings.format("{0}{1}{2}", new Object[]{Character.valueOf('<'), super.getText(), Character.valueOf('>')});
      case 1:
        return Strings.format("{0}{1}{2}", new Object[]{"~~", super.getText(), "~~"});
      case 2:
        return Strings.format("{0}{1}{2}", new Object[]{"**", super.getText(), "**"});
      case 3:
        return Strings.format("{0}{1}{2}", new Object[]{"*", super.getText(), "*"});
      default:
        return super.getText();
    }
  }

  @Override
  public void emit(MarkdownConverter converter) {
    switch (this.kind) {
      case 0: {
        converter.enterNode(this);
        String displayText = super.getText();
        boolean isMail = false;

        for(int index = 0; index < super.getText().length(); ++index) {
          char c = super.getText().charAt(index);
          if (c == ':') {
            isMail = false;
            break;
          }

          if (c == '@') {
            isMail = true;
          }
        }

        // Only the link target gets the prefix; the display text stays as written.
        String href = super.getText();
        if (isMail) {
          href = Strings.format("mailto:{0}", new Object[]{href});
        }

        DocumentWriter writer = converter.writer;
        writer.getClass();
        ArrayUtil.checkNotNull(displayText, "displayText");
        ArrayUtil.checkNotNull(href, "hrefOrBookmark");
        // The display text is written between the hyperlink start and the field end, so it becomes
        // the field's visible result. The end is then stored in the holder's third slot and linked
        // with the start and separator.
        MultiTypeHolder link = writer.startHyperlink(href, "", "", false);
        writer.writeText(displayText, false);
        FieldEnd fieldEnd = writer.insertFieldEnd(88, true);
        link.third = fieldEnd;
        XpsStep.linkField((FieldStart)link.first, (FieldSeparator)link.second, fieldEnd);
        converter.exitNode(this);
        return;
      }
      case 4: {
        nextSibling();
        DocumentModel document = converter.writer.document;
        // The next sibling must be a LinkTargetNode. Its source becomes the image URL, and its
        // title is set only when it is non-empty.
        ShapeElement image = new ShapeElement(document, 75);
        image.setAnchorType(0);
        image.setProperty(897, getText());
        image.getImageData().setSourceUrl(nextSibling().getSource());
        if(!"".equals(nextSibling().getTitle())) {
          image.setProperty(4103, nextSibling().getTitle());
        }

        // data.position selects how the fetched bytes are used. With 0, the shape is sized from
        // the width, height and resolutions that ImageReader reports. With 2, the bytes are also
        // stored in the shape. Any other value, or empty data, leaves the shape unsized.
        Canvas canvas = new Canvas(document.resources);
        if (image.getImageData().hasSourceUrl()) {
          ByteWriter data = canvas.fetch(0, "", image.getImageData().getSourceUrl());
          byte[] bytes = data.buffer;
          if (BitUtil.isNotEmpty(bytes)) {
            ImageInfo info;
            switch(data.position) {
              case 0:
                info = ImageReader.readInfo(bytes);
                image.setSize(CharUtil.toPoints(info.width, info.horizontalResolution), CharUtil.toPoints(info.height, info.verticalResolution));
                break;
              case 2:
                image.getImageData().setImageBytes(bytes);
                info = ImageReader.readInfo(bytes);
                image.setSize(CharUtil.toPoints(info.width, info.horizontalResolution), CharUtil.toPoints(info.height, info.verticalResolution));
                break;
              default:
                break;
            }
          }
        }

        // The shape is added whether or not the fetch produced image data.
        converter.writer.add(image);
        return;
      }
      default:
        super.emit(converter);
        return;
    }
  }

  public HyperlinkRun(int kind) {
    this.kind = kind;
  }

  public static boolean isEmailAddress(int begin, int end, String text) {
    // The span is inclusive, so begin 0 and end 4 give length 5.
    int length = end - begin + 1;
    int colon = Strings.indexOf(begin, length, text, String.valueOf(':'));
    if (colon != -1) {
      int schemeEnd = colon - 1;
      int schemeLength = schemeEnd - begin + 1;
      // A scheme must be 2 to 32 characters and start with a letter. In ab:cd, for example, ab has
      // length 2 and passes.
      if (schemeLength >= 2 && schemeLength <= 32 && Strings.isLetter(text.charAt(begin))) {
        int index = begin + 1;

        scheme:
        while (true) {
          if (index > schemeEnd) {
            // Once the whole scheme is valid, any whitespace, < or > after the colon abandons the
            // URI form. Control then goes on to the email checks below instead of returning false.
            for (int rest = colon + 1; rest <= end; ++rest) {
              char c = text.charAt(rest);
              if (CharUtil.isWhitespace(c) || c == '<' || c == '>') {
                break scheme;
              }
            }
            return true;
          }

          // An invalid scheme character also falls through to the email checks.
          if (!Strings.isLetterOrDigit(text.charAt(index)) && !BitUtil.contains(HyperlinkRun.schemeChars, text.charAt(index))) {
            break;
          }

          ++index;
        }
      }
    }

    // The email form requires a span that does not end in @ or . and that contains an @.
    if (length > 0) {
      char last = text.charAt(end);
      if (last != '@' && last != '.') {
        int at = Strings.indexOf(begin, length, text, String.valueOf('@'));
        if (at != -1) {
          int localEnd = at - 1;
          // If the span starts with @, the local part is empty and these checks are skipped, going
          // straight to the domain labels.
          if (localEnd - begin + 1 > 0) {
            if (text.charAt(begin) == '.') {
              return false;
            }

            for (; begin <= localEnd; ++begin) {
              char c = text.charAt(begin);
              // A character is rejected if it is neither a letter, a digit nor in localPartChars,
              // or if it is a dot after another dot. The leading-dot guard above ensures begin - 1
              // never points before the span when c is a dot.
              if (!Strings.isLetterOrDigit(c) && !BitUtil.contains(HyperlinkRun.localPartChars, c) || c == '.' && text.charAt(begin - 1) == '.') {
                return false;
              }
            }
          }

          int labelStart = at + 1;

          // The domain after @ is split on dots. Each label must be 1 to 63 characters, start with
          // a letter or digit, not end with -, and contain only letters, digits and -. For
          // example, a@ex-1.com gives labels ex-1 (positions 2 to 5) and com (7 to 9), and both
          // pass.
          labels:
          while (labelStart <= end) {
            int labelEnd = Strings.indexOf(labelStart, end - labelStart + 1, text, String.valueOf('.'));
            if (labelEnd == -1) {
              labelEnd = end;
            } else {
              labelEnd--;
            }

            int labelLength = labelEnd - labelStart + 1;
            if (labelLength <= 0 || labelLength > 63 || !Strings.isLetterOrDigit(text.charAt(labelStart)) || text.charAt(labelEnd) == '-') {
              return false;
            }

            do {
              if (++labelStart > labelEnd) {
                // Steps past the dot that ended this label. For the last label this moves beyond
                // end, which ends the loop and accepts the span.
                labelStart = labelEnd + 2;
                continue labels;
              }
            } while (Strings.isLetterOrDigit(text.charAt(labelStart)) || text.charAt(labelStart) == '-');
            return false;
          }
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Set once by the constructor; every switch above branches on it.
   */
  public final int kind;
}
