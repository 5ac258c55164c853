package app.render;

import app.ole.OleFormat;
import app.util.ByteArrayKey;
import pdf.ByteSink;
import app.util.ClassId;
import app.util.CompoundFile;
import pdf.DateFactory;
import pdf.ElementCache;
import app.util.Formatting;
import app.util.HrefUtil;
import app.util.ImageTypes;
import app.util.IntIntMap;
import app.util.IntObjectMap;
import app.util.KeyedCache;
import app.util.ListLabels;
import pdf.MapEntry;
import app.util.NodeStack;
import app.util.NumberFormatter;
import app.util.ObjectList;
import pdf.OrderedMap;
import app.util.OutputTarget;
import pdf.RgbColor;
import app.util.Storage;
import app.util.StreamAdapter;
import app.util.StreamUtil;
import app.util.StringIntMap;
import app.util.StringObjectMap;
import pdf.Strings;
import app.util.Units;
import app.util.XmlEscaper;
import app.util.XmlFormatting;
import app.util.XmlOutput;
import app.visitor.DocumentVisitor;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class WordMlExporter extends DocumentVisitor implements Resources, FormattingContext {
   public IntObjectMap shapeNames;
   public ArrayList fileList;
   public RunWriter notes;
   public FieldWriter fieldWriter;
   public Holder context;
   public WordMlWriter xmlWriter;
   public Paragraph currentPara;
   public Section currentSection;
   public StringIntMap bookmarkIds;
   public StringObjectMap rangeStarts;
   public Document document;
   public int idCounter;
   public String pendingText;
   public String styleName;
   public boolean inPicture;
   public boolean hasMath;
   public ExportSettings settings;
   public boolean useInnerRun;
   public RunProperties defaultRunProps;
   public final KeyedCache imageCache = new KeyedCache(3);
   public int imageCounter = 1;
   public final IntIntMap bookmarkIdMap = new IntIntMap(0);

   public WordMlExporter() {
      super(2);
   }

   @Override
   public final String toText(byte[] data) {
      ByteArrayKey key = new ByteArrayKey(data);
      KeyedCache cache = this.imageCache;
      String cachedUrl = (String) cache.get(key);
      if (cachedUrl == null) {
         int imageType = ImageTypes.detect(data);
         String prefix = "01";
         String extension;
         switch (imageType) {
         case 2:
            data = BlobUtil.compress(data);
            prefix = "06";
            extension = "emz";
            break;
         case 3:
            data = BlobUtil.compress(data);
            prefix = "08";
            extension = "wmz";
            break;
         case 4:
            data = BlobUtil.compressPict(data);
            prefix = "0A";
            extension = "pcz";
            break;
         case 5:
            prefix = "02";
            extension = "jpg";
            break;
         case 6:
            prefix = "03";
            extension = "png";
            break;
         case 7:
            extension = "bmp";
            break;
         case 9:
            extension = "gif";
            break;
         default:
            throw new IllegalStateException("Unrecognized image type encountered during WordML export.");
         }

         String url = this.writeBinaryPart(prefix, extension, data);
         // Identical images are written only once.
         cache.put(key, url, true);
         return url;
      }

      return cachedUrl;
   }

   @Override
   public final SaveResult exportDocument(ExportSettings exportSettings) {
      this.settings = exportSettings;
      exportSettings.checkValue(exportSettings.primaryValue, 1, -1);
      exportSettings.checkValue(ExportSettings.combineValues(exportSettings.lowValue, exportSettings.highValue), 1, -1);
      Document sourceDocument = exportSettings.document;
      this.document = sourceDocument;
      OutputTarget target = exportSettings.output;
      XmlFormatting formatting = new XmlFormatting(false);
      this.xmlWriter = new WordMlWriter(target, formatting, false, true);
      Holder state = new Holder(3);
      state.first = exportSettings;
      state.second = new StyleIdMap(sourceDocument.styles);
      this.context = state;
      RunWriter runWriter = new RunWriter();
      runWriter.noteType = 0;
      runWriter.owner = this;
      runWriter.writer = this.xmlWriter;
      this.notes = runWriter;
      FieldWriter newFieldWriter = new FieldWriter(9);
      newFieldWriter.owner = this;
      newFieldWriter.runWriter = runWriter;
      newFieldWriter.writer = this.xmlWriter;
      this.fieldWriter = newFieldWriter;
      this.rangeStarts = new StringObjectMap(false);
      this.bookmarkIds = new StringIntMap(false);
      this.useInnerRun = this.document.styles.hasConditionalFormatting();
      RunProperties defaults = this.defaultRunProps = new RunProperties();
      this.document.styles.defaultRunProperties.copyTo(defaults, RunProperties.FONT_KEYS);
      this.applyFontHints(this.defaultRunProps);
      XmlOutput declaration = (XmlOutput) this.xmlWriter.output;
      declaration.writeDeclaration("\"yes\"");
      this.xmlWriter.writeProcessingInstruction("mso-application", "progid=\"Word.Document\"");
      this.xmlWriter.startElement("w:wordDocument");
      this.xmlWriter.writeAttribute("xmlns:w", "http://schemas.microsoft.com/office/word/2003/wordml");
      this.xmlWriter.writeAttribute("xmlns:v", "urn:schemas-microsoft-com:vml");
      this.xmlWriter.writeAttribute("xmlns:w10", "urn:schemas-microsoft-com:office:word");
      this.xmlWriter.writeAttribute("xmlns:sl", "http://schemas.microsoft.com/schemaLibrary/2003/core");
      this.xmlWriter.writeAttribute("xmlns:aml", "http://schemas.microsoft.com/aml/2001/core");
      this.xmlWriter.writeAttribute("xmlns:wx", "http://schemas.microsoft.com/office/word/2003/auxHint");
      this.xmlWriter.writeAttribute("xmlns:o", "urn:schemas-microsoft-com:office:office");
      this.xmlWriter.writeAttribute("xmlns:dt", "uuid:C2F41010-65B3-11d1-A29F-00AA00C14882");
      this.xmlWriter.writeAttribute("xmlns:wsp", "http://schemas.microsoft.com/office/word/2003/wordml/sp2");
      if (this.hasMath) {
         this.xmlWriter.writeAttribute("xmlns:m", "http://schemas.openxmlformats.org/officeDocument/2006/math");
      }

      OrderedMap namespaces = this.settings.namespaces;
      int namespaceIndex = -1;
      while (namespaceIndex + 1 < namespaces.size) {
         namespaceIndex++;
         if (namespaceIndex >= namespaces.size) {
            throw new NoSuchElementException("Iteration has no more elements.");
         }

         Object namespaceKey = namespaces.keyAt(namespaceIndex);
         Object namespaceValue = namespaces.valueAt(namespaceIndex);
         MapEntry namespaceEntry = new MapEntry();
         namespaceEntry.key = namespaceKey;
         namespaceEntry.value = namespaceValue;
         String uri = (String) namespaceEntry.getKey();
         Integer number = (Integer) namespaceEntry.getValue();
         int intValue = number;
         String prefix = ((Boolean) this.settings.strictNamespaces.get(intValue, null)).booleanValue() ? "st" : "ns";
         this.xmlWriter.writeAttribute(Strings.format("xmlns:{0}{1}", prefix, number), uri);
      }

      Document macroOwner = this.document;
      this.xmlWriter.writeAttribute("w:macrosPresent", macroOwner.hasMacros() || macroOwner.hasCustomizations() ? "yes" : "no");
      this.xmlWriter.writeAttribute("w:embeddedObjPresent", this.settings.oleObjects.size > 0 ? "yes" : "no");
      this.xmlWriter.writeAttribute("w:ocxPresent", this.settings.hasOcx ? "yes" : "no");
      this.xmlWriter.writeAttribute("xml:space", "preserve");
      this.xmlWriter.writeComment(Strings.format(" Generated by {0} ", "Aspose.Words for Android via Java 22.6.0"));
      ArrayList smartTagTypes = this.settings.smartTagTypes.toList();
      int smartTagCount = smartTagTypes.size();
      int smartTagIndex = 0;
      while (smartTagIndex < smartTagCount) {
         SmartTag smartTagType = (SmartTag) smartTagTypes.get(smartTagIndex);
         smartTagIndex++;
         this.xmlWriter.startElement("o:SmartTagType");
         this.xmlWriter.writeAttributeString("o:namespaceuri", smartTagType.uri);
         this.xmlWriter.writeAttributeString("o:name", smartTagType.element);
         this.xmlWriter.endElement(false);
      }

      Document propertiesOwner = this.document;
      WordMlWriter propertiesWriter = this.xmlWriter;
      BuiltInProperties properties = propertiesOwner.builtInProperties;
      propertiesWriter.startElement("o:DocumentProperties");
      propertiesWriter.writeElementIfNotEmpty("o:Title", properties.getTitle());
      propertiesWriter.writeElementIfNotEmpty("o:Subject", properties.getSubject());
      propertiesWriter.writeElementIfNotEmpty("o:Author", properties.getAuthor());
      propertiesWriter.writeElementIfNotEmpty("o:Keywords", properties.getKeywords());
      propertiesWriter.writeElementIfNotEmpty("o:Description", properties.getComments());
      propertiesWriter.writeElementIfNotEmpty("o:LastAuthor", properties.getLastSavedBy());
      propertiesWriter.writeIntElement(properties.getRevisionNumber(), "o:Revision");
      propertiesWriter.writeIntElement(properties.getTotalEditingTime(), "o:TotalTime");
      propertiesWriter.writeDateElement(properties.getLastPrinted(), "o:LastPrinted");
      propertiesWriter.writeDateElement(properties.getCreatedTime(), "o:Created");
      propertiesWriter.writeDateElement(properties.getLastSavedTime(), "o:LastSaved");
      propertiesWriter.writeIntElement(properties.get("Pages").toInt(), "o:Pages");
      propertiesWriter.writeIntElement(properties.getWords(), "o:Words");
      propertiesWriter.writeIntElement(properties.getCharacters(), "o:Characters");
      propertiesWriter.writeElementIfNotEmpty("o:Category", properties.get("Category").toString());
      propertiesWriter.writeElementIfNotEmpty("o:Manager", properties.get("Manager").toString());
      propertiesWriter.writeElementIfNotEmpty("o:Company", properties.get("Company").toString());
      propertiesWriter.writeElementIfNotEmpty("o:HyperlinkBase", properties.get("HyperlinkBase").toString());
      DocumentProperty bytesProperty = properties.get("Bytes");
      if (bytesProperty.linkedValue == null && bytesProperty.toInt() > 0) {
         propertiesWriter.writeIntElement(properties.get("Bytes").toInt(), "o:Bytes");
      }

      propertiesWriter.writeIntElement(properties.get("Lines").toInt(), "o:Lines");
      propertiesWriter.writeIntElement(properties.get("Paragraphs").toInt(), "o:Paragraphs");
      propertiesWriter.writeIntElement(properties.get("CharactersWithSpaces").toInt(), "o:CharactersWithSpaces");
      Object[] versionParts = new Object[2];
      int version = properties.getVersion();
      // The version packs the major number in the high word and the build in the low word.
      int build = version % 65536;
      versionParts[0] = Integer.toString(version >> 16);
      versionParts[1] = ((NumberFormatter) Formatting.FORMATTER.get()).paddedFormat.format(build);
      propertiesWriter.writeElementString("o:Version", Strings.format("{0}.{1}", versionParts));
      propertiesWriter.endElement(false);
      CustomProperties customProperties = propertiesOwner.getCustomProperties();
      if (ExportHelper.hasExportableProperties(customProperties)) {
         propertiesWriter.startElement("o:CustomDocumentProperties");

         for (DocumentProperty property : (Iterable<DocumentProperty>) customProperties) {
            if (ExportHelper.isExportable(property)) {
               StringBuilder builder = new StringBuilder("o:");
               int charIndex = 0;

               while (true) {
                  String propertyName = property.name;
                  if (charIndex >= propertyName.length()) {
                     break;
                  }

                  char ch = propertyName.charAt(charIndex);
                  if (!Character.isLetterOrDigit(ch) && ch != '_' && ch != '-') {
                     builder.append("_x");
                     builder.append(Formatting.charToHex(ch));
                     builder.append('_');
                  } else {
                     builder.append(ch);
                  }

                  charIndex++;
               }

               propertiesWriter.startElement(builder.toString());
               int propertyType = property.getType();
               switch (propertyType) {
               case 0:
                  propertiesWriter.writeAttribute("dt:dt", "boolean");
                  propertiesWriter.writeString(((Boolean) property.getValue()).booleanValue() ? "1" : "0");
                  break;
               case 1:
                  propertiesWriter.writeAttribute("dt:dt", "dateTime.tz");
                  propertiesWriter.writeString(Formatting.formatDateTime((DateFactory) property.getValue()));
                  break;
               case 2:
                  propertiesWriter.writeAttribute("dt:dt", "float");
                  if (Strings.isNotEmpty(property.linkSource)) {
                     propertiesWriter.writeAttribute("link", property.linkSource);
                  }

                  propertiesWriter.writeString(Formatting.formatDouble((Double) property.getValue()));
                  break;
               case 3:
                  propertiesWriter.writeAttribute("dt:dt", "float");
                  if (Strings.isNotEmpty(property.linkSource)) {
                     propertiesWriter.writeAttribute("link", property.linkSource);
                  }

                  propertiesWriter.writeString(property.toString());
                  break;
               case 4:
                  propertiesWriter.writeAttribute("dt:dt", "string");
                  if (Strings.isNotEmpty(property.linkSource)) {
                     propertiesWriter.writeAttribute("link", property.linkSource);
                  }

                  propertiesWriter.writeString(property.toString());
                  break;
               default:
                  throw new IllegalStateException("Unexpected property type.");
               }

               propertiesWriter.endElement(false);
            }
         }

         propertiesWriter.endElement(false);
      }

      Document fontOwner = this.document;
      WordMlWriter fontWriter = this.xmlWriter;
      fontWriter.startElement("w:fonts");
      fontWriter.startElement("w:defaultFonts");
      RunProperties documentDefaults = fontOwner.styles.defaultRunProperties;
      FontSettings fontSettings = fontOwner.fontSettings;
      fontWriter.writeAttribute("w:ascii", FontName.resolveName(documentDefaults.getAsciiFont(), fontSettings));
      fontWriter.writeAttribute("w:fareast", FontName.resolveName(documentDefaults.getFarEastFont(), fontSettings));
      fontWriter.writeAttribute("w:h-ansi", FontName.resolveName(documentDefaults.getHAnsiFont(), fontSettings));
      fontWriter.writeAttribute("w:cs", FontName.resolveName(documentDefaults.getComplexFont(), fontSettings));
      fontWriter.endElement(false);
      ArrayList fonts = fontOwner.fontInfos.items;
      int fontCount = fonts.size();
      int fontIndex = 0;
      while (fontIndex < fontCount) {
         FontInfo font = (FontInfo) fonts.get(fontIndex);
         fontIndex++;
         fontWriter.startElement("w:font");
         fontWriter.writeAttribute("w:name", font.name);
         WordMlFormatWriter.writeAltName(font, fontWriter);
         byte[] panose = font.panose;
         if (panose != null) {
            fontWriter.writeValElement("w:panose-1", Strings.toHex(0, panose, panose.length, false));
         }

         fontWriter.writeValElement("w:charset", Formatting.byteToHex(font.getCharset()));
         int family = font.family;
         fontWriter.writeValElement("w:family", WordMlTypes.FONT_FAMILIES.getName(family, ""));
         if (!font.trueType) {
            fontWriter.writeElementString("w:notTrueType", null);
         }

         int pitch = font.pitch;
         fontWriter.writeValElement("w:pitch", WordMlEnums.PITCHES.getName(pitch, ""));
         if (font.signature != null) {
            fontWriter.startElement("w:sig");
            byte[] signature = font.signature;
            fontWriter.writeAttribute("w:usb-0", Strings.toHex(0, signature, 4, true));
            fontWriter.writeAttribute("w:usb-1", Strings.toHex(4, font.signature, 4, true));
            fontWriter.writeAttribute("w:usb-2", Strings.toHex(8, font.signature, 4, true));
            fontWriter.writeAttribute("w:usb-3", Strings.toHex(12, font.signature, 4, true));
            fontWriter.writeAttribute("w:csb-0", Strings.toHex(16, font.signature, 4, true));
            fontWriter.writeAttribute("w:csb-1", Strings.toHex(20, font.signature, 4, true));
            fontWriter.endElement(false);
         }

         fontWriter.endElement(false);
      }

      fontWriter.endElement(false);
      Document glossaryOwner = this.document;
      WordMlWriter glossaryWriter = this.xmlWriter;
      GlossaryDocument glossary = glossaryOwner.glossaryDocument;
      if (glossary != null && glossary.children.items.size() != 0) {
         WordMlFormatWriter.writeGlossary(glossaryWriter, glossaryOwner.glossaryDocument, false, true, "");
      }

      if (this.document.lists.listDefs.size() != 0 || this.document.lists.lists.size() != 0) {
         this.xmlWriter.startElement("w:lists");

         for (int bulletIndex = 0; bulletIndex < this.document.lists.pictureBullets.size(); bulletIndex++) {
            Shape bullet = this.document.lists.getPictureBullet(bulletIndex);
            this.xmlWriter.startElement("w:listPicBullet");
            this.xmlWriter.writeIntAttribute(bulletIndex, "w:listPicBulletId");
            this.xmlWriter.startElement("w:pict");
            VmlWriter.writeShape(bullet, false, this.xmlWriter, this);
            this.xmlWriter.endElement(false);
            this.xmlWriter.endElement(false);
            this.xmlWriter.endElement(false);
         }

         for (int defIndex = 0; defIndex < this.document.lists.listDefs.size(); defIndex++) {
            ListDefinition listDef = this.document.lists.getListDefinition(defIndex);
            this.xmlWriter.startElement("w:listDef");
            this.xmlWriter.writeIntAttribute(defIndex, "w:listDefId");
            int listId = listDef.id;
            this.xmlWriter.writeValElement("w:lsid", Formatting.toHexString(listId));
            int listType = listDef.listType;
            this.xmlWriter.writeValElement("w:plt", ListNames.LIST_TYPES.getName(listType, ""));
            this.xmlWriter.writeValElement("w:tmpl", Formatting.toHexString(listDef.templateCode));
            this.xmlWriter.writeValElement("w:name", listDef.name);
            if (listDef.isListStyleDefinition()) {
               int linkedStyle = listDef.styleIndex;
               this.xmlWriter.writeValElement("w:styleLink", ((StyleIdMap) this.context.second).getStyleId(linkedStyle));
            }

            if (listDef.isListStyleReference()) {
               int linkedStyle = listDef.styleIndex;
               this.xmlWriter.writeValElement("w:listStyleLink", ((StyleIdMap) this.context.second).getStyleId(linkedStyle));
            } else {
               for (int levelIndex = 0; levelIndex < listDef.levels.items.size(); levelIndex++) {
                  this.writeListLevel(listDef.levels.get(levelIndex));
               }
            }

            this.xmlWriter.endElement(false);
         }

         ArrayList listInstances = this.document.lists.lists;
         int listCount = listInstances.size();
         int listIndex = 0;
         while (listIndex < listCount) {
            ListInstance list = (ListInstance) listInstances.get(listIndex);
            listIndex++;
            int definitionIndex = this.document.lists.indexOfListDefinition(list.listDefId);
            if (definitionIndex >= 0) {
               this.xmlWriter.startElement("w:list");
               this.xmlWriter.writeIntAttribute(list.listId, "w:ilfo");
               this.xmlWriter.writeIntValElement(definitionIndex, "w:ilst");
               ArrayList overrides = list.levelOverrides.items;
               int overrideCount = overrides.size();
               int overrideIndex = 0;
               while (overrideIndex < overrideCount) {
                  LevelOverride levelOverride = (LevelOverride) overrides.get(overrideIndex);
                  overrideIndex++;
                  this.xmlWriter.startElement("w:lvlOverride");
                  this.xmlWriter.writeIntAttribute(levelOverride.level.getLevelNumber(), "w:ilvl");
                  if (levelOverride.startOverridden) {
                     this.xmlWriter.writeIntValElementWithDefault(levelOverride.startValue, 0, "w:startOverride");
                  }

                  if (levelOverride.formatOverridden) {
                     this.writeListLevel(levelOverride.level);
                  }

                  this.xmlWriter.endElement(false);
               }

               this.xmlWriter.endElement(false);
            }
         }

         this.xmlWriter.endElement(false);
      }

      this.xmlWriter.startElement("w:styles");
      this.xmlWriter.writeValElement("w:versionOfBuiltInStylenames", Integer.toString(7));
      LatentStyles latentStyles = ((ExportSettings) this.context.first).document.styles.latentStyles;
      this.xmlWriter.startElement("w:latentStyles");
      this.xmlWriter.writeBooleanAttribute("w:defLockedState", latentStyles.defaultLocked);
      this.xmlWriter.writeIntAttribute(latentStyles.count, "w:latentStyleCount");
      int latentIndex = 0;
      while (true) {
         ObjectList latentEntries = latentStyles.entries;
         if (latentIndex >= latentEntries.size) {
            break;
         }

         LatentStyle latentStyle = (LatentStyle) latentEntries.get(latentIndex);
         int latentStyleIndex = latentStyle.styleIndex;
         String latentName = WordMlEnums.STYLE_NAMES.getName(latentStyleIndex, "");
         if (Strings.isNotEmpty(latentName)) {
            boolean defaultLocked = latentStyles.defaultLocked;
            boolean locked = latentStyle.locked;
            if (locked != defaultLocked) {
               this.xmlWriter.startElement("w:lsdException");
               this.xmlWriter.writeAttribute("w:name", latentName);
               this.xmlWriter.writeBooleanAttribute("w:locked", locked);
               this.xmlWriter.endElement(false);
            }
         }

         latentIndex++;
      }

      this.xmlWriter.endElement(false);
      StyleCollection styles = ((ExportSettings) this.context.first).document.styles;

      for (int styleIdx = 0; styleIdx < styles.items.size; styleIdx++) {
         Style style = styles.get(styleIdx);
         if (StyleUtil.isExportable(style)) {
            this.xmlWriter.startElement("w:style");
            ElementCache styleTypes = WordMlTypes.STYLE_TYPES;
            int styleType = style.type;
            this.xmlWriter.writeAttribute("w:type", styleTypes.getName(styleType, "paragraph"));
            int builtInIndex = style.builtInIndex;
            if (builtInIndex == 0 || builtInIndex == 65 || builtInIndex == 105 || builtInIndex == 107) {
               this.xmlWriter.writeAttribute("w:default", "on");
            }

            int istd = style.istd;
            this.xmlWriter.writeAttribute("w:styleId", ((StyleIdMap) this.context.second).getStyleId(istd));
            String localName = style.name;
            String builtInName = WordMlEnums.STYLE_NAMES.getName(style.builtInIndex, localName);
            this.xmlWriter.writeValElement("w:name", builtInName);
            this.xmlWriter.writeValElement("w:aliases", ((ExportSettings) this.context.first).document.styles.getAliases(style, false));
            if (!Strings.areEqual(style.name, builtInName)) {
               this.xmlWriter.writeValElement("wx:uiName", style.name);
            }

            if (StyleUtil.isValidIndex(style.getBaseStyle())) {
               int baseStyle = style.getBaseStyle();
               this.xmlWriter.writeValElement("w:basedOn", ((StyleIdMap) this.context.second).getStyleId(baseStyle));
            }

            int nextStyle = style.nextStyle;
            if (nextStyle != style.istd && StyleUtil.isValidIndex(nextStyle)) {
               this.xmlWriter.writeValElement("w:next", ((StyleIdMap) this.context.second).getStyleId(style.nextStyle));
            }

            if (StyleUtil.isValidIndex(style.linkedStyle)) {
               int linkedStyle = style.linkedStyle;
               this.xmlWriter.writeValElement("w:link", ((StyleIdMap) this.context.second).getStyleId(linkedStyle));
            }

            this.xmlWriter.writeOnOffElement("w:autoRedefine", style.autoRedefine);
            this.xmlWriter.writeOnOffElement("w:hidden", style.hidden);
            this.xmlWriter.writeOnOffElement("w:semiHidden", style.semiHidden);
            this.xmlWriter.writeOnOffElement("w:locked", style.locked);
            this.xmlWriter.writeOnOffElement("w:personal", style.personal);
            this.xmlWriter.writeOnOffElement("w:personalCompose", style.personalCompose);
            this.xmlWriter.writeOnOffElement("w:personalReply", style.personalReply);
            int rsid = style.rsid;
            if (rsid != 0) {
               this.xmlWriter.writeValElement("w:rsid", Formatting.toHexString(rsid));
            }

            if (styleType != 2) {
               WordMlFormatWriter.writeParagraphProperties(style.isRevised() ? style.getParagraphFormat(1) : style.paragraphFormat, this);
            }

            RunProperties styleRunProperties = style.runProperties;
            if (style.isRevised()) {
               styleRunProperties = style.getRunProperties(1);
               this.applyFontHints(styleRunProperties);
               styleRunProperties.merge(this.defaultRunProps, -1);
            }

            WordMlFormatWriter.writeRunProperties(styleRunProperties, style, this);
            if (styleType == 3) {
               TableStyle tableStyle = (TableStyle) style;
               TableFormatWriter.write(tableStyle.tableProperties, true, true, this);
               TableFormatWriter.write(tableStyle.rowProperties, false, true, this);
               ExportHelper.writeCellProperties(tableStyle.cellProperties, this);
               ArrayList conditionalStyles = tableStyle.getConditionalStyles().toList();
               int conditionalCount = conditionalStyles.size();
               int conditionalIndex = 0;
               while (conditionalIndex < conditionalCount) {
                  ConditionalStyle conditional = (ConditionalStyle) conditionalStyles.get(conditionalIndex);
                  conditionalIndex++;
                  this.xmlWriter.startElement("w:tblStylePr");
                  this.xmlWriter.writeAttributeString("w:type", WordMlEnums.getConditionTypeName(conditional.type));
                  if (conditional.hasParagraphFormat()) {
                     WordMlFormatWriter.writeParagraphProperties(conditional.getParagraphFormat(), this);
                  }

                  if (conditional.hasRunProperties()) {
                     WordMlFormatWriter.writeRunProperties(conditional.getRunProperties(), conditional.getRunProperties(), this);
                  }

                  if (conditional.hasTableProperties() || conditional.hasCellProperties()) {
                     TableFormatWriter.write(conditional.getTableProperties(), true, true, this);
                  }

                  if (conditional.hasRowProperties()) {
                     TableFormatWriter.write(conditional.getRowProperties(), false, true, this);
                  }

                  if (conditional.hasCellProperties()) {
                     ExportHelper.writeCellProperties(conditional.getCellProperties(), this);
                  }

                  this.xmlWriter.endElement(false);
               }
            }

            this.xmlWriter.endElement(false);
         }
      }

      this.xmlWriter.endElement(false);
      if (this.settings.exportDivs) {
         Document divOwner = this.document;
         WordMlWriter divWriter = this.xmlWriter;
         if (divOwner.divs.items.size != 0) {
            divWriter.startElement("w:divs");
            WordMlFormatWriter.writeDivs(divWriter, divOwner.divs, 0);
            divWriter.endElement(false);
         }
      }

      if (this.settings.oleObjects.size > 0) {
         this.xmlWriter.startElement("w:docOleData");
         this.xmlWriter.startElement("w:binData");
         this.xmlWriter.writeAttributeString("w:name", "oledata.mso");
         WordMlWriter oleWriter = this.xmlWriter;
         Holder holder = this.context;
         // The OLE data compound file is built once and reused.
         if ((ByteSink) holder.third == null) {
            ExportSettings owner = (ExportSettings) holder.first;
            ClassId emptyClassId = ClassId.EMPTY;
            CompoundFile compoundFile = new CompoundFile(emptyClassId);
            OrderedMap oleObjects = owner.oleObjects;
            int oleIndex = -1;
            while (oleIndex + 1 < oleObjects.size) {
               oleIndex++;
               if (oleIndex >= oleObjects.size) {
                  throw new NoSuchElementException("Iteration has no more elements.");
               }

               Object oleKey = oleObjects.keyAt(oleIndex);
               Object oleValue = oleObjects.valueAt(oleIndex);
               MapEntry oleEntry = new MapEntry();
               oleEntry.key = oleKey;
               oleEntry.value = oleValue;
               String entryName = (String) oleEntry.getKey();
               Storage objectStorage = (Storage) oleEntry.getValue();
               OrderedMap entries = compoundFile.getEntries();
               CompoundFile objectFile = new CompoundFile(objectStorage);
               ByteSink objectData = new ByteSink(0);
               objectFile.save(objectData);
               objectData.setPosition(0L);
               ByteSink packedData = new ByteSink(0);
               Strings.writeInt32((int) objectData.getLength(), packedData);
               StreamUtil.copy(objectData, packedData, 1);
               entries.put(entryName, packedData);
            }

            if (compoundFile.getEntries().size > 0) {
               ByteSink oleData = new ByteSink(0);
               holder.third = oleData;
               compoundFile.save(oleData);
            }
         }

         oleWriter.writeBase64((ByteSink) holder.third);
         this.xmlWriter.endElement(false);
         this.xmlWriter.endElement(false);
      }

      Document editDataOwner = this.document;
      if (editDataOwner.hasMacros() || editDataOwner.hasCustomizations()) {
         this.xmlWriter.startElement("w:docSuppData");
         this.xmlWriter.startElement("w:binData");
         this.xmlWriter.writeAttributeString("w:name", "editdata.mso");
         ByteSink editData = new ByteSink(0);
         Strings.writeAscii("ActiveMime", editData);
         Strings.writeInt32(-268369920, editData);
         Strings.writeInt32(4, editData);
         Strings.writeInt32(-1, editData);
         if (this.document.hasMacros()) {
            Strings.writeInt32(-267976704, editData);
            Storage vbaStorage = this.document.vbaProject.getStorage();
            CompoundFile vbaFile = new CompoundFile(vbaStorage);
            ByteSink vbaData = new ByteSink(0);
            vbaFile.save(vbaData);
            vbaData.seek(0, 0L);
            byte[] compressedVba = StreamUtil.readBytes(1, vbaData);
            byte[] extraData = this.document.vbaProject.extraData;
            if (extraData == null) {
               extraData = new byte[0];
            }

            Strings.writeInt32((int) ((extraData.length & 0xffffffffL) + 20L + (0xffffffffL & compressedVba.length)), editData);
            Strings.writeInt32(4, editData);
            Strings.writeInt32(4, editData);
            Strings.writeInt32(extraData.length, editData);
            Strings.writeInt32(this.document.vbaProjectId, editData);
            editData.write(extraData, 0, extraData.length);
            Strings.writeInt32((int) vbaData.getLength(), editData);
            editData.write(compressedVba, 0, compressedVba.length);
         }

         Document customizationOwner = this.document;
         if (customizationOwner.hasMacros() || customizationOwner.hasCustomizations()) {
            Strings.writeInt32(-267583488, editData);
            ByteSink customizationData = new ByteSink(0);
            EditDataWriter editDataWriter = new EditDataWriter(13);
            // Leave room for the 16-byte header written below.
            customizationData.setPosition(16L);
            int writtenLength = editDataWriter.write(this.document, new StreamAdapter(customizationData, 0));
            customizationData.setPosition(0L);
            Strings.writeInt32(268, customizationData);
            Strings.writeInt32(writtenLength, customizationData);
            Strings.writeInt32(0, customizationData);
            Strings.writeInt32(1033, customizationData);
            byte[] customizationBytes = customizationData.toByteArray();
            Strings.writeInt32(customizationBytes.length, editData);
            editData.write(customizationBytes, 0, customizationBytes.length);
         }

         Strings.writeInt32(-267714560, editData);
         Strings.writeInt32(4, editData);
         Strings.writeInt32(2018915346, editData);
         this.xmlWriter.writeBase64(editData);
         this.xmlWriter.endElement(false);
         this.xmlWriter.endElement(false);
      }

      Shape background = this.document.backgroundShape;
      WordMlWriter backgroundWriter = this.xmlWriter;
      if (Shape.isVisibleBackground(background)) {
         backgroundWriter.startElement("w:bgPict");
         backgroundWriter.startElement("w:background");
         backgroundWriter.writeAttribute("w:bgcolor", Colors.toHex(background.getFill().getColor(), false, true));
         backgroundWriter.endElement(false);
         VmlWriter.writeShape(background, true, backgroundWriter, this);
         backgroundWriter.endElement(false);
         backgroundWriter.endElement(false);
      }

      VmlWriter.writeShapeDefaults(this);
      WordMlFormatWriter.writeDocumentSettings(this.xmlWriter, this.settings, false);
      this.xmlWriter.startElement("w:body");

      for (Section section : this.document.sections) {
         this.currentSection = section;
         this.currentPara = section.body.getLastParagraph();
         this.xmlWriter.startElement("wx:sect");
         section.body.accept(this);
         if (this.currentSection.isBodyEmpty()) {
            WordMlFormatWriter.writeSectionProperties(this.currentSection, this);
         }

         this.xmlWriter.endElement(false);
      }

      this.xmlWriter.endElement(false);
      this.xmlWriter.close();
      return new SaveResult("text/xml");
   }

   @Override
   public final void writeShapeRun(Shape shape) {
      if (shape.hasExtraWrapper()) {
         this.xmlWriter.endElement(false);
         this.xmlWriter.endElement(false);
      }

      if (!shape.isInline() || !shape.isOleControl() || shape.getOleFormat().getOcxData() == null) {
         VmlWriter.endShape(shape, this.xmlWriter);
         this.xmlWriter.endElement(false);
      }

      if (shape.hasOleFormat()) {
         shape.hasOleFormat();
         int shapeType = shape.getShapeType();
         if (shapeType != -2) {
            if (shapeType == 201) {
               shape.isOleControl();
               OcxData ocxData = shape.getOleFormat().getOcxData();
               if (ocxData != null) {
                  OleFormat oleFormat = shape.getOleFormat();
                  ClassId classId = oleFormat.getOcxData() != null ? oleFormat.getOcxData().storage.classId : oleFormat.getOleData() != null ? oleFormat.getOleData().classId : ClassId.EMPTY;
                  CompoundFile compoundFile = new CompoundFile(classId);
                  Storage storage = ocxData.storage;
                  int entryIndex = -1;
                  while (entryIndex + 1 < storage.size) {
                     entryIndex++;
                     if (entryIndex >= storage.size) {
                        throw new NoSuchElementException("Iteration has no more elements.");
                     }

                     Object entryKey = storage.keyAt(entryIndex);
                     Object entryValue = storage.valueAt(entryIndex);
                     MapEntry entry = new MapEntry();
                     entry.key = entryKey;
                     entry.value = entryValue;
                     String key = (String) entry.getKey();
                     if (!"\u0003ObjInfo".equals(key) && !"\u0003OCXNAME".equals(key) && !"\u0003PRINT".equals(key)) {
                        compoundFile.getEntries().put(entry.getKey(), entry.getValue());
                     }
                  }

                  ByteSink data = new ByteSink(0);
                  compoundFile.save(data);
                  String url = this.writeBinaryPart("22", "mso", data.toByteArray());
                  this.xmlWriter.startElement("w:ocx");
                  this.xmlWriter.writeAttributeString("w:data", url);
                  OcxInfo info = OcxInfo.read(storage);
                  if (info != null) {
                     String controlName = (String) info.name;
                     this.xmlWriter.writeAttributeString("w:id", controlName);
                     this.xmlWriter.writeAttributeString("w:name", controlName);
                  }

                  this.xmlWriter.writeAttributeString("w:classid", "CLSID:" + storage.classId.format("D").toUpperCase());
                  if (!shape.isInline()) {
                     this.xmlWriter.writeAttributeString("w:shapeid", ShapeIds.getShapeId(shape));
                     this.xmlWriter.writeAttributeString("w:class", "shape");
                  }

                  this.xmlWriter.writeLengthAttribute(Units.convert(shape.getWidth()), "w:w");
                  this.xmlWriter.writeLengthAttribute(Units.convert(shape.getHeight()), "w:h");
                  this.xmlWriter.writeAttributeString("wx:iPersistPropertyBag", "true");
                  this.xmlWriter.endElement(false);
               }
            }
         } else {
            shape.isOleObject();
            OleFormat oleFormat = shape.getOleFormat();
            this.xmlWriter.startElement("o:OLEObject");
            this.xmlWriter.writeAttributeString("Type", oleFormat.isLink() ? "Link" : "Embed");
            this.xmlWriter.writeAttributeString("ProgID", oleFormat.getProgId());
            this.xmlWriter.writeAttributeString("ShapeID", Strings.isNotEmpty(shape.getName()) ? shape.getName() : ShapeIds.getShapeId(shape));
            this.xmlWriter.writeAttributeString("DrawAspect", ((Boolean) oleFormat.getAttribute(826)).booleanValue() ? "Icon" : "Content");
            if (oleFormat.isLink()) {
               String moniker = Strings.isNotEmpty(oleFormat.getSourceItem()) ? Strings.format("{0}!{1}", oleFormat.getSourceFullName(), oleFormat.getSourceItem()) : oleFormat.getSourceFullName();
               this.xmlWriter.writeAttributeString("Moniker", moniker);
               this.xmlWriter.writeAttributeString("UpdateMode", oleFormat.isAutoUpdate() ? "Always" : "OnCall");
               int linkType = oleFormat.getLinkType();
               this.xmlWriter.writeElementString("o:LinkType", OleNames.LINK_TYPES.getName(linkType, ""));
               this.xmlWriter.writeOnOffElement("o:LockedField", (Boolean) oleFormat.getAttribute(4117));
               this.xmlWriter.writeElementString("o:WordFieldCodes", "\\f " + ((Integer) oleFormat.getAttribute(4119)).intValue());
            } else {
               this.xmlWriter.writeAttributeString("ObjectID", oleFormat.getObjectKey().getValue());
            }

            this.xmlWriter.endElement(false);
         }
      }

      if (shape.isTopLevel()) {
         this.xmlWriter.endElement(false);
         this.notes.endRun(shape.runProperties);
      }

      if (shape.hasHyperlink()) {
         this.fieldWriter.endHyperlink();
      }

      if (this.inPicture) {
         shape.setShapeType(201);
      }

      this.endRunMarkers(shape.runProperties);
   }

   @Override
   public final ArrayList getItems() {
      if (this.fileList == null) {
         this.fileList = new ArrayList<>();
      }

      return this.fileList;
   }

   @Override
   public final int writePicture(Shape shape) {
      this.writeRunChanges(shape.runProperties);
      if (shape.isControlAsPicture()) {
         this.inPicture = true;
         shape.setShapeType(75);
      } else {
         this.inPicture = false;
      }

      if (shape.hasHyperlink()) {
         FieldWriter hyperlinkWriter = this.fieldWriter;
         hyperlinkWriter.startHyperlink(HrefUtil.getAddress(shape.getHref()), HrefUtil.getSubAddress(shape.getHref()), shape.getScreenTip(), shape.getTarget(), null, true);
      }

      if (shape.isTopLevel()) {
         this.notes.startRun(shape.runProperties, shape);
         this.xmlWriter.startElement("w:pict");
      }

      if (shape.isInline() && shape.isOleControl() && shape.getOleFormat().getOcxData() != null) {
         return 0;
      }

      VmlWriter.writeShape(shape, false, this.xmlWriter, this);
      return 0;
   }

   @Override
   public final void skipParagraphPart(WriterContext writerContext, RunProperties runProperties) {
   }

   @Override
   public final void endSmartTag(SmartTag smartTag) {
      this.xmlWriter.endElement(false);
   }

   @Override
   public final void writeSmartTag(SmartTag smartTag) {
      this.xmlWriter.startElement(this.resolveStyleName(smartTag.uri, smartTag.element));

      for (SmartTagProperty property : (Iterable<SmartTagProperty>) smartTag.properties) {
         this.xmlWriter.writeAttributeString(this.resolveStyleName(property.uri, property.name), property.value);
      }

      this.xmlWriter.writeBooleanAttribute("w:st", true);
   }

   @Override
   public final int writeFieldEnd(FieldEnd fieldEnd) {
      this.notes.writeFieldEnd(fieldEnd);
      return 0;
   }

   @Override
   public final boolean isReady() {
      return ((NodeStack) this.fieldWriter.openFields).size() > 0;
   }

   @Override
   public final void skipEmptyRun(EmptyRun run) {
   }

   @Override
   public final void writeSubDocument(SubDocument subDocument) {
      this.xmlWriter.startElement("w:subDoc");
      this.xmlWriter.writeAttributeString("w:link", subDocument.path);
      this.xmlWriter.endElement(false);
   }

   @Override
   public final void endTable(Table table) {
      this.xmlWriter.endElement(false);
   }

   @Override
   public final int writeTable(Table table) {
      this.xmlWriter.startElement("w:tbl");
      TableFormatWriter.write(((Row) table.getFirstRow()).rowFormat, true, false, this);
      table.ensureMinimum();
      TableGridWriter.write(this.xmlWriter, table);
      return 0;
   }

   @Override
   public final int writeInlineMark(InlineMark mark) {
      this.notes.writeInlineMark(mark);
      return 0;
   }

   @Override
   public final int writeBookmarkEnd(BookmarkEnd bookmarkEnd) {
      int id = this.bookmarkIds.get(bookmarkEnd.name);
      if (StringIntMap.isMissing(id)) {
         throw new IllegalStateException();
      }

      this.xmlWriter.startElement("aml:annotation");
      this.xmlWriter.writeIntAttribute(id, "aml:id");
      this.xmlWriter.writeAttributeString("w:type", "Word.Bookmark.End");
      BookmarkStart bookmarkStart = (BookmarkStart) this.rangeStarts.get(bookmarkEnd.name);
      if (bookmarkStart != null) {
         this.xmlWriter.writeIntAttribute(bookmarkStart.getFirstColumn(), "w:col-first");
         this.xmlWriter.writeIntAttribute(bookmarkStart.getLastColumn(), "w:col-last");
      }

      this.xmlWriter.endElement(false);
      return 0;
   }

   public final int getBookmarkId(int key) {
      IntIntMap map = this.bookmarkIdMap;
      int id = map.get(key);
      if (!IntIntMap.isMissing(id)) {
         return id;
      }

      int newId = this.nextId();
      map.put(key, newId, false);
      return newId;
   }

   @Override
   public final int writeBookmarkStart(BookmarkStart bookmarkStart) {
      int id = this.nextId();
      this.bookmarkIds.put(id, bookmarkStart.name, true);
      this.xmlWriter.startElement("aml:annotation");
      this.xmlWriter.writeIntAttribute(id, "aml:id");
      this.xmlWriter.writeAttributeString("w:type", "Word.Bookmark.Start");
      this.xmlWriter.writeAttribute("w:name", bookmarkStart.name);
      if (bookmarkStart.isColumn()) {
         this.rangeStarts.put(bookmarkStart, true, bookmarkStart.name);
         this.xmlWriter.writeIntAttribute(bookmarkStart.getFirstColumn(), "w:col-first");
         this.xmlWriter.writeIntAttribute(bookmarkStart.getLastColumn(), "w:col-last");
      }

      this.xmlWriter.endElement(false);
      return 0;
   }

   public final void writeListLevel(ListLevel level) {
      this.xmlWriter.startElement("w:lvl");
      this.xmlWriter.writeIntAttribute(level.getLevelNumber(), "w:ilvl");
      this.xmlWriter.writeOnOffAttribute("w:tentative", level.tentative);
      this.xmlWriter.writeIntValElement(level.getStartAt(), "w:start");
      if (level.getNumberStyle() != 0) {
         this.xmlWriter.writeIntValElement(level.getNumberStyle(), "w:nfc");
      }

      if (level.hasRestart()) {
         this.xmlWriter.writeIntValElement(level.getRestartAfterLevel() + 1, "w:lvlRestart");
      }

      if (level.getStyleIndex() != 12287) {
         int levelStyle = level.getStyleIndex();
         this.xmlWriter.writeValElement("w:pStyle", ((StyleIdMap) this.context.second).getStyleId(levelStyle));
      }

      this.xmlWriter.writeOnOffElement("w:isLgl", level.isLegal());
      if (level.getTrailingCharacter() != 0) {
         int trailingCharacter = level.getTrailingCharacter();
         this.xmlWriter.writeValElement("w:suff", ListNames.SUFFIXES.getName(trailingCharacter, ""));
      }

      if (Strings.isNotEmpty(level.getNumberFormat())) {
         this.xmlWriter.startElement("w:lvlText");
         String levelText = level.getNumberFormat();
         // Level placeholders are stored as the characters 0..8; WordML uses %1..%9.
         int placeholder = 0;
         while (placeholder < 9) {
            String marker = Character.toString((char) placeholder);
            Object[] args = new Object[1];
            placeholder++;
            args[0] = placeholder;
            levelText = levelText.replace(marker, Strings.format("%{0}", args));
         }

         this.xmlWriter.writeAttribute("w:val", levelText);
         this.xmlWriter.endElement(false);
      }

      if (level.hasPictureBullet()) {
         this.xmlWriter.writeIntValElement(level.getPictureBulletId(), "w:lvlPicBulletId");
      }

      if (level.isLegacy()) {
         this.xmlWriter.writeElementWithAttributes("w:legacy", "w:legacy", level.isLegacy(), "w:legacySpace", level.getLegacySpace(), "w:legacyIndent", level.getLegacyIndent());
      }

      int alignment = level.getAlignment();
      this.xmlWriter.writeValElement("w:lvlJc", ListNames.JUSTIFICATIONS.getName(alignment, ""));
      WordMlFormatWriter.writeParagraphProperties(level.getParagraphFormat(), this);
      WordMlFormatWriter.writeRunProperties(level.getRunProperties(), level.getRunProperties(), this);
      this.xmlWriter.endElement(false);
   }

   public final String writeBinaryPart(String prefix, String extension, byte[] data) {
      Object[] args = new Object[3];
      args[0] = prefix;
      int counter = this.imageCounter;
      args[1] = ((NumberFormatter) Formatting.FORMATTER.get()).formatPadded(6, true, counter);
      args[2] = extension;
      this.imageCounter++;
      String url = Strings.format("wordml://{0}{1}.{2}", args);
      this.xmlWriter.startElement("w:binData");
      this.xmlWriter.writeAttributeString("w:name", url);
      this.xmlWriter.writeBase64Bytes(data.length, data);
      this.xmlWriter.endElement(false);
      return url;
   }

   @Override
   public final void endCell(Cell cell) {
      this.xmlWriter.endElement(false);
   }

   public final void endRunMarkers(RunProperties runProperties) {
      if (runProperties.hasFormatChange()) {
         this.xmlWriter.endAnnotation();
      }

      if (runProperties.hasStyleChange()) {
         this.xmlWriter.endAnnotation();
      }

      if (runProperties.hasMoveRevision()) {
         this.xmlWriter.endAnnotation();
      }

      if (runProperties.hasEditRevision()) {
         this.xmlWriter.endAnnotation();
      }
   }

   @Override
   public final int writeCell(Cell cell) {
      this.xmlWriter.startElement("w:tc");
      ExportHelper.writeCellProperties(cell.cellFormat, this);
      return 0;
   }

   public final void writeRunChanges(RunProperties runProperties) {
      if (runProperties.hasFormatChange()) {
         this.xmlWriter.writeFormatChange(runProperties.getFormatChange(), this.nextId());
      }

      if (runProperties.hasStyleChange()) {
         this.xmlWriter.writeFormatChange(runProperties.getStyleChange(), this.nextId());
      }

      boolean hasMove = runProperties.hasMoveRevision();
      String deletion = "Word.Deletion";
      if (hasMove) {
         WordMlWriter writer = this.xmlWriter;
         Revision revision = runProperties.getMoveRevision();
         int id = this.nextId();
         String type = revision.type == 1 ? "Word.Insertion" : "Word.Deletion";
         String author = (String) revision.author;
         writer.writeAnnotationStart(id, (DateFactory) revision.dateTime, author, type);
         writer.startElement("aml:content");
      }

      if (runProperties.hasEditRevision()) {
         WordMlWriter writer = this.xmlWriter;
         Revision revision = runProperties.getEditRevision();
         int id = this.nextId();
         String type = revision.type == 1 ? "Word.Insertion" : deletion;
         String author = (String) revision.author;
         writer.writeAnnotationStart(id, (DateFactory) revision.dateTime, author, type);
         writer.startElement("aml:content");
      }
   }

   @Override
   public final int writeComment(Comment comment) {
      this.xmlWriter.endElement(false);
      this.xmlWriter.endElement(false);
      this.notes.endRun(comment.runProperties);
      this.endRunMarkers(comment.runProperties);
      return 0;
   }

   public final void applyFontHints(RunProperties runProperties) {
      FontSettings fontSettings = this.document.fontSettings;

      for (int key : RunProperties.FONT_KEYS) {
         FontName font;
         if (runProperties.has(key)) {
            font = (FontName) runProperties.get(key);
         } else {
            font = null;
         }

         if (font != null && font.hasHint()) {
            runProperties.set(key, FontName.fromName(FontName.resolveName((FontName) runProperties.get(key), fontSettings)));
         }
      }
   }

   @Override
   public final int writeCommentEnd(CommentRangeEnd commentEnd) {
      this.xmlWriter.startElement("aml:annotation");
      this.xmlWriter.writeIntAttribute(this.getBookmarkId(commentEnd.id), "aml:id");
      this.xmlWriter.writeAttributeString("w:type", "Word.Comment.End");
      this.xmlWriter.endElement(false);
      return 0;
   }

   public final String resolveStyleName(String uri, String name) {
      OrderedMap namespaces = this.settings.namespaces;
      int number;
      boolean found;
      if (uri != null) {
         if (namespaces.indexOf(uri) >= 0) {
            number = (Integer) namespaces.get(uri);
            found = true;
         } else {
            number = 0;
            found = false;
         }
      } else {
         number = 0;
         found = false;
      }

      if (found) {
         String prefix = ((Boolean) this.settings.strictNamespaces.get(number, null)).booleanValue() ? "st" : "ns";
         return Strings.format("{0}{1}:{2}", prefix, number, name);
      }

      return name;
   }

   @Override
   public final int writeCommentStart(CommentRangeStart commentStart) {
      this.xmlWriter.startElement("aml:annotation");
      this.xmlWriter.writeIntAttribute(this.getBookmarkId(commentStart.id), "aml:id");
      this.xmlWriter.writeAttributeString("w:type", "Word.Comment.Start");
      this.xmlWriter.endElement(false);
      return 0;
   }

   @Override
   public final boolean isEnabled() {
      return false;
   }

   @Override
   public final int writeCommentBody(Comment comment) {
      this.writeRunChanges(comment.runProperties);
      RunWriter runWriter = this.notes;
      RunProperties runProperties = comment.runProperties;
      runWriter.startRun(runProperties, runProperties);
      this.xmlWriter.startElement("aml:annotation");
      this.xmlWriter.writeIntAttribute(this.getBookmarkId(comment.id), "aml:id");
      this.xmlWriter.writeAttributeString("aml:author", comment.author);
      if (!DateFactory.areEqual(comment.date, DateFactory.EMPTY)) {
         DateFactory date = comment.date;
         this.xmlWriter.writeDateAttribute(new DateFactory(date.getTicks(), 0L), "aml:createdate");
      }

      this.xmlWriter.writeAttributeString("w:type", "Word.Comment");
      this.xmlWriter.writeAttributeString("w:initials", comment.initials);
      this.xmlWriter.startElement("aml:content");
      return 0;
   }

   @Override
   public final String getStyleName() {
      return this.styleName;
   }

   @Override
   public final int writePermissionEnd(EditableRangeEnd rangeEnd) {
      this.xmlWriter.startElement("w:permEnd");
      this.xmlWriter.writeIntAttribute(this.getBookmarkId(rangeEnd.id), "w:id");
      this.xmlWriter.endElement(false);
      return 0;
   }

   @Override
   public final int writePermissionStart(EditableRangeStart rangeStart) {
      this.xmlWriter.startElement("w:permStart");
      this.xmlWriter.writeIntAttribute(this.getBookmarkId(rangeStart.id), "w:id");
      int columns = rangeStart.columns;
      // The high bit marks a column range; low bytes hold the first and last column.
      if ((columns & 0x8000) == 32768) {
         this.xmlWriter.writeIntAttribute(columns & 0x7f, "w:col-first");
         this.xmlWriter.writeIntAttribute(((rangeStart.columns & 0x7f00) >> 8) - 1, "w:col-last");
      }

      this.xmlWriter.writeAttributeString("w:ed", rangeStart.editor);
      int editorGroup = rangeStart.editorGroup;
      this.xmlWriter.writeAttributeString("w:edGrp", PermissionNames.EDIT_GROUPS.getName(editorGroup, ""));
      this.xmlWriter.endElement(false);
      return 0;
   }

   @Override
   public final String getPendingText() {
      return this.pendingText;
   }

   @Override
   public final int writeShapeNode(ShapeNode node) {
      this.fieldWriter.handleShapeNode(node);
      return 0;
   }

   @Override
   public final DocumentBase getDocument() {
      return this.document;
   }

   @Override
   public final int writeFieldStart(FieldStart fieldStart) {
      this.fieldWriter.handleFieldStart(fieldStart);
      return 0;
   }

   @Override
   public final int nextId() {
      return this.idCounter++;
   }

   @Override
   public final int writeFieldResult(FieldSeparator separator) {
      this.fieldWriter.handleFieldResult(separator);
      return 0;
   }

   @Override
   public final String getStyleId(int styleIndex) {
      return ((StyleIdMap) this.context.second).getStyleId(styleIndex);
   }

   @Override
   public final int writeFootnote(Footnote footnote) {
      this.xmlWriter.endElement(false);
      if (!footnote.isAuto) {
         NoteWriter.writeReferenceMark(this.xmlWriter, footnote);
      }

      this.notes.endRun(footnote.runProperties);
      this.endRunMarkers(footnote.runProperties);
      return 0;
   }

   @Override
   public final XmlWriter getXmlWriter() {
      return this.xmlWriter;
   }

   @Override
   public final int writeFootnoteStart(Footnote footnote) {
      this.writeRunChanges(footnote.runProperties);
      RunWriter runWriter = this.notes;
      RunProperties runProperties = footnote.runProperties;
      runWriter.startRun(runProperties, runProperties);
      int footnoteType = footnote.footnoteType;
      if (footnoteType != 0) {
         if (footnoteType != 1) {
            throw new IllegalStateException("Unknown footnote type.");
         }

         this.notes.noteType = 1;
         this.xmlWriter.startElement("w:endnote");
      } else {
         this.notes.noteType = 0;
         this.xmlWriter.startElement("w:footnote");
      }

      this.xmlWriter.writeOnOffAttribute("w:suppressRef", !footnote.isAuto);
      return 0;
   }

   @Override
   public final void writeNotes(NoteContainer container, boolean flag) {
      new NoteSeparatorWriter(0, this).write(container, flag);
      new NoteSeparatorWriter(1, this).write(container, flag);
   }

   @Override
   public final ExportSettings getSettings() {
      return this.settings;
   }

   @Override
   public final int writeFootnoteRef(GroupShape groupShape) {
      VmlWriter.endShape(groupShape, this.xmlWriter);
      this.xmlWriter.endElement(false);
      if (groupShape.isTopLevel()) {
         this.xmlWriter.endElement(false);
         this.notes.endRun(groupShape.runProperties);
      }

      return 0;
   }

   @Override
   public final String getShapeName(int shapeId) {
      if (this.shapeNames == null) {
         this.shapeNames = new IntObjectMap(0);
         Document owner = this.document;
         NodeCollection shapes = new NodeCollection(owner, 18, true);
         NodeIterator iterator = new NodeIterator(shapes);

         while (iterator.hasNext()) {
            String name = ((NamedNode) iterator.next()).getName();
            if (Strings.startsWith(5, name, "_s")) {
               this.shapeNames.put(false, name, BlobUtil.parseShapeId(name));
            }
         }
      }

      return (String) this.shapeNames.get(shapeId);
   }

   @Override
   public final int writeNoteRef(GroupShape groupShape) {
      if (groupShape.isTopLevel()) {
         this.notes.startRun(groupShape.runProperties, groupShape);
         this.xmlWriter.startElement("w:pict");
      }

      VmlWriter.writeShape(groupShape, false, this.xmlWriter, this);
      return 0;
   }

   @Override
   public final String getLinkAttribute() {
      return "o:href";
   }

   @Override
   public final int getDefaultValue() {
      return 0;
   }

   @Override
   public final void endParagraph(MathNode math) {
      WordMlWriter writer = this.xmlWriter;
      writer.endElement(false);
      writer.depth--;
   }

   @Override
   public final String convertName(String name) {
      return name;
   }

   @Override
   public final int writeMath(MathNode math) {
      MathWriter.write(math.element, math.properties, this);
      return 0;
   }

   @Override
   public final String formatColor(RgbColor color) {
      String hex = Colors.toHex(color, true, false);
      if (hex == null) {
         Strings.format("Unsupported color type encountered during {0} export: {1}.", "WordML",
               "0x".concat(Formatting.toHexString(new RgbColor(~color.getAlpha() & 0xff, color).argb)));
      }

      return hex;
   }

   @Override
   public final void endParagraphProps(Paragraph paragraph) {
      this.xmlWriter.endElement(false);
   }

   @Override
   public final int writeParagraph(Paragraph paragraph) {
      int opened = 1;
      this.xmlWriter.startElement("w:p");
      PropertyBag paragraphFormat = paragraph.paragraphFormat;
      RunProperties markProperties = paragraph.runProperties;
      if (paragraph.isListItem() && !paragraph.getListLevel(false).hasPictureBullet()) {
         String label = ListLabels.toText(paragraph.getListLabel().labelValue);
         StringBuilder builder = new StringBuilder();

         for (int charIndex = 0; charIndex < label.length(); charIndex++) {
            builder.append(XmlEscaper.escape(label.charAt(charIndex)));
         }

         this.pendingText = builder.toString();
         this.styleName = paragraph.getListLabel().getFont().getName();
      }

      if (this.useInnerRun && paragraph.getParentNode() instanceof Cell) {
         paragraphFormat = paragraph.getEffectiveFormat(5);
         markProperties = paragraph.getEffectiveRunProperties(1);
      }

      boolean started = WordMlFormatWriter.beginParagraphProperties(paragraphFormat, this);
      this.pendingText = null;
      this.styleName = null;
      if (ParagraphMarkWriter.instance == null) {
         ParagraphMarkWriter.instance = new ParagraphMarkWriter(0);
      }

      boolean markWritten = ParagraphMarkWriter.instance.write(markProperties, paragraph, !started, this);
      int propertiesOpen;
      if (!started && !markWritten) {
         propertiesOpen = 0;
      } else {
         propertiesOpen = 1;
      }

      // The last paragraph of a non-empty section carries the section properties.
      if (paragraph == this.currentPara && !this.currentSection.isBodyEmpty()) {
         if (propertiesOpen == 0) {
            this.xmlWriter.startElement("w:pPr");
         } else {
            opened = propertiesOpen;
         }

         WordMlFormatWriter.writeSectionProperties(this.currentSection, this);
         propertiesOpen = opened;
      }

      if (propertiesOpen != 0) {
         this.xmlWriter.endElement(false);
      }

      return 0;
   }

   @Override
   public final void endRow(Row row) {
      this.xmlWriter.endElement(false);
   }

   @Override
   public final String getSourceAttribute() {
      return "src";
   }

   @Override
   public final void writeRow(Row row) {
      this.xmlWriter.startElement("w:tr");
      TableFormatWriter.write(row.rowFormat, false, false, this);
   }

   @Override
   public final int writeRun(Run run) {
      if (this.fieldWriter.isInFieldCode()) {
         return 0;
      }

      this.writeRunChanges(run.runProperties);
      this.notes.writeRun(run);
      this.endRunMarkers(run.runProperties);
      return 0;
   }

   @Override
   public final void writeHeaderFooter(HeaderFooter headerFooter) {
      if (!headerFooter.isLinkedToPrevious()) {
         this.xmlWriter.startElement(headerFooter.isHeader() ? "w:hdr" : "w:ftr");
         this.xmlWriter.writeAttributeString("w:type", HeaderFooterNames.getName(StyleUtil.toHeaderFooterKind(headerFooter.kind), false));
         headerFooter.accept(this);
         this.xmlWriter.endElement(false);
      }
   }
}
