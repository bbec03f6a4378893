/*
 * Swing file-chooser filter that shows every directory and any file whose name ends in the
 * lowercase suffix .color.
 */
package stdlib;

import java.io.File;

public final class ColorFileFilter extends javax.swing.filechooser.FileFilter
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

			return(s.endsWith(".color"));
		}
	}
	public final String getDescription()
	{
		return "*.color";
	}
}
