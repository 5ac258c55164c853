/*
 * Applies RTF document-level control words to the DocumentSettings of the parser's current
 * document, plus a few parse-state properties. tryHandleControl first tries the document-mode
 * table. It then passes the word's index in controlWords through a chain of switches grouped by
 * target: general settings, note settings, compatibility toggles, protection, revision and grid
 * settings, and math settings. Value tables for footnote and endnote options sit between these
 * switches, and handleExtraControl covers page layout words. It returns true once a word is
 * consumed and false otherwise, so other handlers can still try the token.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.StringHashMap;
import pdf.Strings;

/**
 * ControlHandler mainly dealing with document-level settings
 */
public final class RtfControlHandler2 extends RtfHandler {

    public RtfControlHandler2(ParseState state, int i) {
        super(state, i);
    }

    /**
     * A word's position in this array is its case label in both tryHandleControl and
     * handleExtraControl. Inserting or reordering entries therefore shifts every later case and
     * breaks the dispatch.
     */
    public static final ControlWordTable controlWords = new ControlWordTable(new String[] {
        /*  0 */ "\\deftab",
        /*  1 */ "\\fracwidth",
        /*  2 */ "\\psover",
        /*  3 */ "\\doctemp",
        /*  4 */ "\\doctype",
        /*  5 */ "\\showplaceholdtext",
        /*  6 */ "\\showxmlerrors",
        /*  7 */ "\\validatexml",
        /*  8 */ "\\ignoremixedcontent",
        /*  9 */ "\\saveinvalidxml",
        /* 10 */ "\\usexform",
        /* 11 */ "\\stylelockqfset",
        /* 12 */ "\\stylelocktheme",
        /* 13 */ "\\stylesortmethod",
        /* 14 */ "\\relyonvml",
        /* 15 */ "\\tsd",
        /* 16 */ "\\cts",
        /* 17 */ "\\rempersonalinfo",
        /* 18 */ "\\hyphauto",
        /* 19 */ "\\hyphhotz",
        /* 20 */ "\\hyphconsec",
        /* 21 */ "\\hyphcaps",
        /* 22 */ "\\viewkind",
        /* 23 */ "\\viewscale",
        /* 24 */ "\\viewzk",
        /* 25 */ "\\viewbksp",
        /* 26 */ "\\viewnobound",
        /* 27 */ "\\ftnstart",
        /* 28 */ "\\aftnstart",
        /* 29 */ "\\fet",
        /* 30 */ "\\linkstyles",
        /* 31 */ "\\facingp",
        /* 32 */ "\\margmirror",
        /* 33 */ "\\gutterprl",
        /* 34 */ "\\widowctrl",
        /* 35 */ "\\twoonone",
        /* 36 */ "\\bookfold",
        /* 37 */ "\\bookfoldrev",
        /* 38 */ "\\bookfoldsheets",
        /* 39 */ "\\gutter",
        /* 40 */ "\\paperw",
        /* 41 */ "\\paperh",
        /* 42 */ "\\margl",
        /* 43 */ "\\margr",
        /* 44 */ "\\margt",
        /* 45 */ "\\margb",
        /* 46 */ "\\landscape",
        /* 47 */ "\\pgnstart",
        /* 48 */ "\\rsidroot",
        /* 49 */ "\\nocxsptable",
        /* 50 */ "\\nospaceforul",
        /* 51 */ "\\nolnhtadjtbl",
        /* 52 */ "\\alntblind",
        /* 53 */ "\\lyttblrtgr",
        /* 54 */ "\\nogrowautofit",
        /* 55 */ "\\oldas",
        /* 56 */ "\\dntblnsbdb",
        /* 57 */ "\\otblrul",
        /* 58 */ "\\noxlattoyen",
        /* 59 */ "\\wpjst",
        /* 60 */ "\\notabind",
        /* 61 */ "\\noextrasprl",
        /* 62 */ "\\nolead",
        /* 63 */ "\\wrppunct",
        /* 64 */ "\\nocolbal",
        /* 65 */ "\\transmf",
        /* 66 */ "\\nobrkwrptbl",
        /* 67 */ "\\lytexcttp",
        /* 68 */ "\\expshrtn",
        /* 69 */ "\\snaptogridincell",
        /* 70 */ "\\asianbrkrule",
        /* 71 */ "\\htmautsp",
        /* 72 */ "\\noultrlspc",
        /* 73 */ "\\truncex",
        /* 74 */ "\\useltbaln",
        /* 75 */ "\\splytwnine",
        /* 76 */ "\\ftnlytwnine",
        /* 77 */ "\\lytcalctblwd",
        /* 78 */ "\\oldlinewrap",
        /* 79 */ "\\bdbfhdr",
        /* 80 */ "\\prcolbl",
        /* 81 */ "\\allowfieldendsel",
        /* 82 */ "\\wpsp",
        /* 83 */ "\\brkfrm",
        /* 84 */ "\\subfontbysize",
        /* 85 */ "\\sprsbsp",
        /* 86 */ "\\sprstsp",
        /* 87 */ "\\sprstsm",
        /* 88 */ "\\sprslnsp",
        /* 89 */ "\\sprsspbf",
        /* 90 */ "\\swpbdr",
        /* 91 */ "\\cvmme",
        /* 92 */ "\\truncatefontheight",
        /* 93 */ "\\msmcap",
        /* 94 */ "\\ApplyBrkRules",
        /* 95 */ "\\lytprtmet",
        /* 96 */ "\\newtblstyruls",
        /* 97 */ "\\bdrrlswsix",
        /* 98 */ "\\lnbrkrule",
        /* 99 */ "\\wraptrsp",
        /*100 */ "\\nouicompat",
        /*101 */ "\\nofeaturethrottle",
        /*102 */ "\\spltpgpar",
        /*103 */ "\\noindnmbrts",
        /*104 */ "\\krnprsnet",
        /*105 */ "\\usenormstyforlist",
        /*106 */ "\\felnbrelev",
        /*107 */ "\\indrlsweleven",
        /*108 */ "\\noafcnsttbl",
        /*109 */ "\\afelev",
        /*110 */ "\\utinl",
        /*111 */ "\\hwelev",
        /*112 */ "\\notcvasp",
        /*113 */ "\\notbrkcnstfrctbl",
        /*114 */ "\\notvatxbx",
        /*115 */ "\\cachedcolbal",
        /*116 */ "\\formshade",
        /*117 */ "\\printdata",
        /*118 */ "\\revprot",
        /*119 */ "\\annotprot",
        /*120 */ "\\formprot",
        /*121 */ "\\readprot",
        /*122 */ "\\protlevel",
        /*123 */ "\\enforceprot",
        /*124 */ "\\stylelock",
        /*125 */ "\\autofmtoverride",
        /*126 */ "\\readonlyrecommended",
        /*127 */ "\\revisions",
        /*128 */ "\\trackformatting",
        /*129 */ "\\trackmoves",
        /*130 */ "\\nojkernpunct",
        /*131 */ "\\dghspace",
        /*132 */ "\\dgvspace",
        /*133 */ "\\dghorigin",
        /*134 */ "\\dgvorigin",
        /*135 */ "\\dghshow",
        /*136 */ "\\dgvshow",
        /*137 */ "\\dgmargin",
        /*138 */ "\\pgbrdrhead",
        /*139 */ "\\pgbrdrfoot",
        /*140 */ "\\pgbrdrsnap",
        /*141 */ "\\mbrkBin",
        /*142 */ "\\mbrkBinSub",
        /*143 */ "\\mdefJc",
        /*144 */ "\\mdispDef",
        /*145 */ "\\minterSp",
        /*146 */ "\\mintLim",
        /*147 */ "\\mintraSp",
        /*148 */ "\\mlMargin",
        /*149 */ "\\mmathFont",
        /*150 */ "\\mnaryLim",
        /*151 */ "\\mpostSp",
        /*152 */ "\\mpreSp",
        /*153 */ "\\mrMargin",
        /*154 */ "\\msmallFrac",
        /*155 */ "\\mwrapIndent",
        /*156 */ "\\mwrapRight",
        /*157 */ "\\donotembedsysfont"
    });

    /**
     * Value tokens are never consumed here and are left to other handlers.
     */
    @Override
    public final boolean tryHandleValue(RtfToken token) {
        return false;
    }

    @Override
    public final boolean tryHandleControl(RtfToken token) {
        // A disabled handler claims no word, so every token falls through to other handlers.
        if(disabled) {
            return false;
        }
        ParseState state = parser;
        // Every stage writes through state.document.settings, so the parse state must hold a
        // document before any token reaches this method.
        DocumentSettings doc = state.document.settings;
        String s = token.getName();
        // Document modes are checked before the word table. Any lookup result other than
        // 0x80000000 counts as a match and is stored as the mode unchanged.
        int i = ControlValueTables.documentModes.lookup(s);
        if(i != 0x80000000) {
            doc.documentMode = i;
            return true;
        }
        // Each switch recomputes the word's index. A word whose index has no case in one switch
        // moves on to the next stage.
        switch(controlWords.indexOf(token.getName())) {
        case 0:
            // Integer words store the token's integer parameter directly, while presence words
            // such as \fracwidth set true and ignore any parameter.
            doc.defaultTab = token.getIntValue();
            return true;

        case 1:
            doc.fractionalWidths = true;
            return true;

        case 2:
            doc.postScriptOverText = true;
            return true;

        case 3:
            // accepted without effect
            return true;

        case 4:
            doc.documentType = token.getIntValue();
            return true;

        case 5:
            // Boolean words use token.getBooleanValue(), so the parameter can turn the setting
            // either on or off.
            doc.showPlaceholderText = token.getBooleanValue();
            return true;

        case 6:
            // The stored flag is the inverse of the word's boolean, so a true value leaves
            // hideXmlErrors false.
            doc.hideXmlErrors = !token.getBooleanValue();
            return true;

        case 7:
            doc.validateXml = token.getBooleanValue();
            return true;

        case 8:
            doc.ignoreMixedContent = token.getBooleanValue();
            return true;

        case 9:
            doc.saveInvalidXml = token.getBooleanValue();
            return true;

        case 10:
            doc.useXForm = token.getBooleanValue();
            return true;

        case 11:
            // These style-lock words only ever set true, and nothing in this handler clears them.
            doc.styleLockQuickStyles = true;
            return true;

        case 12:
            doc.styleLockTheme = true;
            return true;

        case 13:
            doc.styleSortMethod = UnitConverter.convert(token.getIntValue());
            return true;

        case 14:
            doc.relyOnVml = token.getBooleanValue();
            return true;

        case 15:
            doc.tsdValue = state.resolve(0x2fff, token.getIntValue());
            return true;

        case 16:
            doc.ctsValue = state.resolve(0, token.getIntValue());
            return true;

        case 17:
            doc.removePersonalInfo = true;
            return true;

        case 18:
            // The hyphenation and view words write into the nested objects doc.hyphenation and
            // doc.view, not into doc itself.
            doc.hyphenation.automatic = token.getBooleanValue();
            return true;

        case 19:
            doc.hyphenation.hotZone = token.getIntValue();
            return true;

        case 20:
            doc.hyphenation.consecutiveLimit = token.getIntValue();
            return true;

        case 21:
            doc.hyphenation.caps = token.getBooleanValue();
            return true;

        case 22:
            doc.view.kind = token.getIntValue();
            return true;

        case 23:
            doc.view.setScale(token.getIntValue());
            return true;

        case 24:
            doc.view.zoomKind = token.getIntValue();
            return true;

        case 25:
            doc.view.showBackground = token.getBooleanValue();
            return true;

        case 26:
            doc.view.noBounds = token.getBooleanValue();
            return true;
        }

        // Six note-option tables are tried in fixed order. The first one that knows the word
        // supplies the value, and its paired property id goes to setProperty on doc.noteSettings.
        TabSettings tabs = doc.noteSettings;
        String noteWord = token.getName();
        int footnotePlacement = ControlValueTables.footnotePlacement.lookup(noteWord);
        if(footnotePlacement != 0x80000000) {
            tabs.setProperty(2500, footnotePlacement);
            return true;
        }
        String s1 = token.getName();
        int endnotePlacement = ControlValueTables.endnotePlacement.lookup(s1);
        if(endnotePlacement != 0x80000000) {
            tabs.setProperty(2600, endnotePlacement);
            return true;
        }
        String s2 = token.getName();
        int footnoteRestart = ControlValueTables.footnoteRestart.lookup(s2);
        if(footnoteRestart != 0x80000000) {
            tabs.setProperty(2510, footnoteRestart);
            return true;
        }
        String s3 = token.getName();
        int endnoteRestart = ControlValueTables.endnoteRestart.lookup(s3);
        if(endnoteRestart != 0x80000000) {
            tabs.setProperty(2610, endnoteRestart);
            return true;
        }
        String s4 = token.getName();
        int footnoteNumbering = ControlValueTables.footnoteNumbering.lookup(s4);
        if(footnoteNumbering != 0x80000000) {
            tabs.setProperty(2530, footnoteNumbering);
            return true;
        }
        String s5 = token.getName();
        int endnoteNumbering = ControlValueTables.endnoteNumbering.lookup(s5);
        if(endnoteNumbering != 0x80000000) {
            tabs.setProperty(2630, endnoteNumbering);
            return true;
        }

        switch(controlWords.indexOf(token.getName())) {
        case 27:
            // \ftnstart and \aftnstart pass the whole token to ColorRecordReader.applyValue, with
            // property 2520 or 2620 on the same note settings.
            ColorRecordReader.applyValue(token, tabs, 2520);
            return true;

        case 28:
            ColorRecordReader.applyValue(token, tabs, 2620);
            return true;

        case 29:
            // This flag is set on the parse state, not on the document settings.
            state.footnotesAndEndnotes = true;
            return true;

        case 30:
            doc.linkStyles = true;
            return true;
        }
        // Indices 31 to 48 go to handleExtraControl, and a true result ends the search here.
        if(handleExtraControl(token)) {
            return true;
        }
        // Compatibility words switch a numbered flag or a named setter on doc.compatibility. Apart
        // from \nofeaturethrottle, the value passed is fixed per word, so the word's presence
        // alone decides it and any parameter is ignored.
        ToggleSettings toggles = doc.compatibility;
        switch(controlWords.indexOf(token.getName())) {
        case 49:
            // Flag numbers do not follow table order. For example, \nocxsptable (49) clears flag
            // 53, while \oldas (55) sets flag 37.
            toggles.setFlag(53, false);
            return true;

        case 50:
            toggles.setFlag(20, false);
            return true;

        case 51:
            toggles.setFlag(35, false);
            return true;

        case 52:
            toggles.setAlignTableIndent(false);
            return true;

        case 53:
            toggles.setLayoutTableRowsTogether(false);
            return true;

        case 54:
            toggles.setGrowAutofit(false);
            return true;

        case 55:
            toggles.setFlag(37, true);
            return true;

        case 56:
            toggles.setTableBorderSpacing(false);
            return true;

        case 57:
            toggles.setFlag(8, true);
            return true;

        case 58:
            toggles.setFlag(12, false);
            return true;

        case 59:
            toggles.setFlag(30, true);
            return true;

        case 60:
            toggles.setFlag(0, true);
            return true;

        case 61:
            toggles.setFlag(1, true);
            return true;

        case 62:
            toggles.setFlag(19, true);
            return true;

        case 63:
            toggles.setWrapPunctuation(false);
            return true;

        case 64:
            toggles.setFlag(5, true);
            return true;

        case 65:
            toggles.setFlag(9, true);
            return true;

        case 66:
            toggles.setBreakWrappedTables(false);
            return true;

        case 67:
            toggles.setFlag(27, true);
            return true;

        case 68:
            toggles.setExpandShortenedLines(false);
            return true;

        case 69:
            toggles.setSnapToGridInCell(false);
            return true;

        case 70:
            toggles.setAsianBreakRule(false);
            return true;

        case 71:
            toggles.setHtmlAutoSpacing(false);
            return true;

        case 72:
            toggles.setFlag(14, false);
            return true;

        case 73:
            toggles.setFlag(17, true);
            return true;

        case 74:
            toggles.setUseLineTableAlignment(false);
            return true;

        case 75:
            toggles.setSplitLayoutWord97(false);
            return true;

        case 76:
            toggles.setFootnoteLayoutWord97(false);
            return true;

        case 77:
            toggles.setLayoutCalcTableWidth(false);
            return true;

        case 78:
            toggles.setFlag(25, true);
            return true;

        case 79:
            toggles.setFlag(18, true);
            return true;

        case 80:
            toggles.setFlag(4, true);
            return true;

        case 81:
            toggles.setAllowFieldEndSelection(false);
            return true;

        case 82:
            toggles.setFlag(29, true);
            return true;

        case 83:
            toggles.setFlag(10, true);
            return true;

        case 84:
            toggles.setFlag(24, true);
            return true;

        case 85:
            toggles.setFlag(28, true);
            return true;

        case 86:
            toggles.setFlag(7, true);
            return true;

        case 87:
            toggles.setFlag(16, true);
            return true;

        case 88:
            toggles.setFlag(22, true);
            return true;

        case 89:
            toggles.setFlag(2, true);
            return true;

        case 90:
            toggles.setFlag(11, true);
            return true;

        case 91:
            toggles.setFlag(6, true);
            return true;

        case 92:
            toggles.setFlag(23, true);
            return true;

        case 93:
            toggles.setFlag(21, true);
            return true;

        case 94:
            toggles.setFlag(45, true);
            return true;

        case 95:
            toggles.setFlag(31, true);
            return true;

        case 96:
            toggles.setNewTableStyleRules(false);
            return true;

        case 97:
            toggles.setFlag(26, true);
            return true;

        case 98:
            toggles.setLineBreakRule(false);
            return true;

        case 99:
            toggles.setFlag(3, true);
            return true;

        case 100:
            toggles.setUiCompatibility(false);
            return true;

        case 101:
            // This word takes the inverse of its boolean parameter, unlike \nouicompat (100),
            // which always passes false.
            toggles.setUiCompatibility(!token.getBooleanValue());
            return true;

        case 102:
            toggles.setSplitPageParagraph(false);
            return true;

        case 103:
            toggles.setIndentNumberTabs(false);
            return true;

        case 104:
            toggles.setFlag(63, false);
            return true;

        case 105:
            toggles.setFlag(50, false);
            return true;

        case 106:
            toggles.setFlag(52, false);
            return true;

        case 107:
            toggles.setFlag(54, false);
            return true;

        case 108:
            toggles.setFlag(55, false);
            return true;

        case 109:
            toggles.setAutofitWord11(false);
            return true;

        case 110:
            toggles.setFlag(57, false);
            return true;

        case 111:
            toggles.setFlag(58, false);
            return true;

        case 112:
            toggles.setConvertAsianSpacing(false);
            return true;

        case 113:
            toggles.setFlag(61, false);
            return true;

        case 114:
            toggles.setVerticalAlignTextbox(false);
            return true;

        case 115:
            toggles.setFlag(64, false);
            return true;
        }

        switch(controlWords.indexOf(token.getName())) {
        case 116:
            // The presence of \formshade alone sets formShadingOff to false.
            doc.formShadingOff = false;
            return true;

        case 117:
            doc.printData = true;
            return true;
        }

        // The variable named shading is doc.protection.
        ProtectionSettings shading = doc.protection;
        switch(controlWords.indexOf(token.getName())) {
        case 118:
            // Indices 118 to 121 set protection types 0 to 3 in table order, so a later protection
            // word overrides an earlier one. \protlevel (122) is consumed without effect.
            shading.setProtectionType(0);
            return true;

        case 119:
            shading.setProtectionType(1);
            return true;

        case 120:
            shading.setProtectionType(2);
            return true;

        case 121:
            shading.setProtectionType(3);
            return true;

        case 122:
            return true;

        case 123:
            shading.enforced = token.getBooleanValue();
            return true;

        case 124:
            shading.styleLocked = true;
            return true;

        case 125:
            // This writes through doc.protection, the same object held in shading.
            doc.protection.autoFormatOverride = true;
            return true;
        }

        switch(controlWords.indexOf(token.getName())) {
        case 126:
            doc.readOnly.recommended = true;
            return true;

        case 127:
            doc.trackRevisions = true;
            return true;

        case 128:
            // Only a parameter of 0 sets trackFormattingOff; any other value clears it.
            doc.trackFormattingOff = token.getIntValue() == 0;
            return true;

        case 129:
            doc.trackMoves = true;
            return true;

        // Index 157, the last table entry, is handled in this switch rather than after the math
        // words. Its stored flag is the inverse of the token's boolean.
        case 157:
            doc.embedSystemFonts = !token.getBooleanValue();
            return true;

        case 130:
            doc.kernPunctuation = false;
            return true;

        case 131:
            // The grid spacing, origin and show values are stored as the token's raw integer.
            doc.gridHorizontalSpacing = token.getIntValue();
            return true;

        case 132:
            doc.gridVerticalSpacing = token.getIntValue();
            return true;

        case 133:
            doc.gridHorizontalOrigin = token.getIntValue();
            return true;

        case 134:
            doc.gridVerticalOrigin = token.getIntValue();
            return true;

        case 135:
            doc.gridHorizontalShow = token.getIntValue();
            return true;

        case 136:
            doc.gridVerticalShow = token.getIntValue();
            return true;

        case 137:
            doc.gridMargin = true;
            return true;

        case 138:
            doc.pageBorderHeader = false;
            return true;

        case 139:
            doc.pageBorderFooter = false;
            return true;

        case 140:
            doc.pageBorderSnap = true;
            return true;
        }

        if(handleExtraControl(token)) {
            return true;
        }
        // Math words 141 to 156 write into doc.math, held here in a PageSettings variable.
        PageSettings page = doc.math;
        switch(controlWords.indexOf(token.getName())) {
        case 141:
            // Values are stored as the raw token integer or boolean with no range check, except
            // for the two limit settings below.
            page.breakBinary = token.getIntValue();
            return true;

        case 142:
            page.breakBinarySub = token.getIntValue();
            return true;

        case 143:
            page.defaultJustification = token.getIntValue();
            return true;

        case 144:
            page.displayDefaults = token.getBooleanValue();
            return true;

        case 145:
            page.interSpacing = token.getIntValue();
            return true;

        case 146:
            int integralLimits = token.getIntValue();
            // A parameter of -1 throws IllegalArgumentException before anything is stored, so
            // integralLimits keeps its earlier value. naryLimits below follows the same rule.
            if(integralLimits == -1) {
                throw new IllegalArgumentException("This enum value is not allowed.");
            }
            page.integralLimits = integralLimits;
            return true;

        case 147:
            page.intraSpacing = token.getIntValue();
            return true;

        case 148:
            page.leftMargin = token.getIntValue();
            return true;

        case 149:
            // The integer is turned into a font name through the parse state. A name without text
            // leaves mathFont unchanged, but the word is still consumed.
            String fontName = state.getFontName(token.getIntValue());
            if(Strings.hasText(fontName)) {
                page.mathFont = fontName;
            }
            return true;

        case 150:
            int naryLimits = token.getIntValue();
            if(naryLimits == -1) {
                throw new IllegalArgumentException("This enum value is not allowed.");
            }
            page.naryLimits = naryLimits;
            return true;

        case 151:
            page.postSpacing = token.getIntValue();
            return true;

        case 152:
            page.preSpacing = token.getIntValue();
            return true;

        case 153:
            page.rightMargin = token.getIntValue();
            return true;

        case 154:
            page.smallFraction = token.getBooleanValue();
            return true;

        case 155:
            page.wrapIndent = token.getIntValue();
            return true;

        case 156:
            page.wrapRight = token.getBooleanValue();
            return true;
        }
        // Words that no stage matches are left for other handlers.
        return false;
    }

    /**
     * Handles page-layout words 31 to 48 and returns false for any other index. tryHandleControl
     * relies on that false result to continue its search.
     */
    public final boolean handleExtraControl(RtfToken token) {
        ParseState state = parser;
        DocumentSettings doc = state.document.settings;
        switch(controlWords.indexOf(token.getName())) {
        case 31:
            doc.facingPages = true;
            return true;

        case 32:
            // bookLayout is one field shared by \margmirror (1), \twoonone (2), \bookfold (3) and
            // \bookfoldrev (4), so the last of these words seen wins.
            doc.bookLayout = 1;
            return true;

        case 33:
            doc.gutterRightToLeft = true;
            return true;

        case 34:
            doc.widowControl = true;
            return true;

        case 35:
            doc.bookLayout = 2;
            return true;

        case 36:
            doc.bookLayout = 3;
            return true;

        case 37:
            doc.bookLayout = 4;
            return true;

        case 38:
            // The sheet count is stored as given, with no range check.
            doc.bookFoldSheets = token.getIntValue();
            return true;

        case 39:
        case 40:
        case 41:
        case 42:
        case 43:
        case 44:
        case 45:
            // The seven gutter, paper and margin words map their name to a property id through
            // PropertyTable.pageProperties. Each must be present in that table, otherwise
            // IllegalStateException is thrown.
            String word = token.getName();
            int property = PropertyTable.pageProperties.lookup(word);
            if(StringHashMap.isAbsent(property)) {
                throw new IllegalStateException();
            }
            // The property is set on the parse state, not on doc.
            state.setProperty(property, token.getIntValue());
            return true;

        case 46:
            // \landscape ignores any parameter and stores the fixed value 2 under property 2210.
            state.setProperty(2210, 2);
            return true;

        case 47:
            int start = token.getIntValue();
            // A start of zero or below is ignored, although the word is still consumed. For
            // example, a parameter of 5 stores 5, while 0 changes nothing.
            if(start > 0) {
                state.setProperty(0x898, start);
            }
            return true;

        case 48:
            // rsidRoot is written directly to the document settings rather than through
            // state.setProperty like the neighbouring words.
            state.document.settings.rsidRoot = token.getIntValue();
            return true;
        }
        return false;
    }
}
