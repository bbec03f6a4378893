/*
 * Swing file-chooser filter showing every directory plus files ending in .txt, .Txt or .TXT; other
 * casings such as .tXt are not matched.
 */
package stdlib;

import java.io.File;

public final class TxtFileFilter extends javax.swing.filechooser.FileFilter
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
			if (s.endsWith(".txt") || s.endsWith(".Txt") || s.endsWith(".TXT"))
				return true;
			else
				return false;
		}
	}
	public final String getDescription()
	{
		return "*.txt,*.Txt,*.TXT";
	}
}
