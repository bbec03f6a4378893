/*
 * A Swing file-chooser filter that shows all folders but only files ending in .raw or .RAW;
 * mixed-case endings are rejected.
 */
package stdlib;

import java.io.File;

public final class RawDataFileFilter extends javax.swing.filechooser.FileFilter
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
			if (s.endsWith(".raw") || s.endsWith(".RAW"))
				return true;
			else
				return false;
		}
	}
	public final String getDescription()
	{
		return "*.raw,*.RAW";
	}
}
