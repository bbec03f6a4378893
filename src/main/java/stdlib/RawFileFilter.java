/*
 * Swing file-chooser filter listing all directories and files ending in .raw, .RAW, .EPF, .APF,
 * .FUL, .WPF or .HPF; the test is case-sensitive, so .Raw or .epf are hidden.
 */
package stdlib;

import java.io.File;

public final class RawFileFilter extends javax.swing.filechooser.FileFilter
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
			if (s.endsWith(".raw") || s.endsWith(".RAW") ||
			s.endsWith(".EPF") || s.endsWith(".APF") || s.endsWith(".FUL")
			|| s.endsWith(".WPF") || s.endsWith(".HPF"))
				return true;
			else
				return false;
		}
	}
	public final String getDescription()
	{
		return "*.raw,*.RAW,*.EPF,*.FUL,*.WPF,*.HPF,*.APF";
	}
}
