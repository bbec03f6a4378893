/*
 * Swing file-chooser filter showing all directories plus files ending in .csv, .CSV or .Csv;
 * matching is case-sensitive, so other mixes such as .cSv are rejected.
 */
package stdlib;

import java.io.File;

public final class CsvFileFilter extends javax.swing.filechooser.FileFilter
{
	public final boolean accept(File f)
	{
		if(f.isDirectory())
		{
			return true;
		}
		else
		{
			String s=f.getName();
			if (s.endsWith(".csv") || s.endsWith(".CSV") || s.endsWith(".Csv"))
				return true;
			else
				return false;
		}
	}
	public final String getDescription()
	{
		return "*.csv,*.CSV,*.Csv";
	}
}
