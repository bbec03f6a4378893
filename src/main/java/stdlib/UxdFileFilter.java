/*
 * A Swing file-chooser filter that shows all folders but only files ending in .uxd or .UXD; mixed
 * case is rejected.
 */
package stdlib;

import java.io.File;

public final class UxdFileFilter extends javax.swing.filechooser.FileFilter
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
			if (s.endsWith(".uxd") || s.endsWith(".UXD"))
				return true;
			else
				return false;
		}
	}
	public final String getDescription()
	{
		return "*.uxd,*.UXD";
	}
}
