/*
 * Converts between theme color names and indices 0 to 15. colorIndex accepts both short and long
 * names, while colorName returns only short ones, so "light1" gives 1 and then "lt1". A name that
 * is null or has no text gives -1, which colorName turns into an empty string. An unknown name
 * falls to the default and gives 0, the same as "dk1". colorName throws for anything outside -1 to
 * 15.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.Strings;

public abstract class ThemeColorTable
{
	public static final ControlWordTable THEME_NAMES = new ControlWordTable(
		new String[]
		{
			"accent1",
			"accent2",
			"accent3",
			"accent4",
			"accent5",
			"accent6",
			"dk1",
			"dk2",
			"folHlink",
			"followedHyperlink",
			"hlink",
			"hyperlink",
			"lt1",
			"light1",
			"lt2",
			"light2",
			"tx1",
			"text1",
			"text2",
			"tx2",
			"bg1",
			"background1",
			"bg2",
			"background2",
		});

	public ThemeColorTable()
	{
	}
	
	public static int colorIndex(String themeName)
	{
		int index;
		if (Strings.hasText(themeName))
		{
			// The case number is the name's position in THEME_NAMES, so paired cases cover two
			// spellings of one color.
			switch (THEME_NAMES.indexOf(themeName))
			{
			case 0:
				index = 4;
				break;
			case 1:
				index = 5;
				break;
			case 2:
				index = 6;
				break;
			case 3:
				index = 7;
				break;
			case 4:
				index = 8;
				break;
			case 5:
				index = 9;
				break;
			case 7:
				index = 2;
				break;
			case 8:
			case 9:
				index = 11;
				break;
			case 10:
			case 11:
				index = 10;
				break;
			case 12:
			case 13:
				index = 1;
				break;
			case 14:
			case 15:
				index = 3;
				break;
			case 16:
			case 17:
				index = 12;
				break;
			case 18:
			case 19:
				index = 13;
				break;
			case 20:
			case 21:
				index = 14;
				break;
			case 22:
			case 23:
				index = 15;
				break;
			// "dk1" shares the default branch with unmatched names, so both give 0.
			case 6:
			default:
				index = 0;
				break;
			}
		}
		else
		{
			index = -1;
		}
		return index;
	}

	public static String colorName(int color)
	{
		String name;
		switch (color)
		{
		case -1:
			name = "";
			break;
		case 0:
			name = "dk1";
			break;
		case 1:
			name = "lt1";
			break;
		case 2:
			name = "dk2";
			break;
		case 3:
			name = "lt2";
			break;
		case 4:
			name = "accent1";
			break;
		case 5:
			name = "accent2";
			break;
		case 6:
			name = "accent3";
			break;
		case 7:
			name = "accent4";
			break;
		case 8:
			name = "accent5";
			break;
		case 9:
			name = "accent6";
			break;
		case 10:
			name = "hlink";
			break;
		case 11:
			name = "folHlink";
			break;
		case 12:
			name = "tx1";
			break;
		case 13:
			name = "tx2";
			break;
		case 14:
			name = "bg1";
			break;
		case 15:
			name = "bg2";
			break;
		default:
			throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: color");
		}
		return name;
	}
}
