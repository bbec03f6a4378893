/*
 * Copies a file by running the Windows cmd.exe copy command, after creating any missing folders of
 * the destination. Paths are split on backslashes only. copyFile first walks the destination path
 * as given, creating folders, then createParentDirs walks it again, rooting a path without a drive
 * letter at the install directory from Home. Nothing is returned to show whether the copy ran.
 */
package stdlib;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

public final class FileCopier
{
	private Home home = new Home();
	private String installDir = home.getHomePath();

	public final void copyFile(String srcfn,String dstfn)
	{
		int i,j;
		String dirfn="";

		// Example: dstfn C:\a\b\f.txt splits into 4 tokens; the loop builds C:\a and C:\a\b,
		// creating each if absent, and stops before the last token, the file name. A dstfn with no
		// tokens makes nextToken throw NoSuchElementException.
		StringTokenizer stkn = new StringTokenizer(dstfn,"\\");
		j = stkn.countTokens();

		dirfn = stkn.nextToken();
		for(i=1;i<=j-2;i++)
		{
			dirfn = dirfn + "\\"+stkn.nextToken();
			File d = new File(dirfn);
			if(!d.exists())
			{
				d.mkdir();
			}
		}
		Process proc = null;
		File fsrc = new File(srcfn);

		if(fsrc.exists())
		{
			createParentDirs(dstfn);

			// Source and destination are passed as separate arguments to the shell's copy; waitFor
			// blocks until it ends, then the three process streams are closed.
			String[] array = new String[5];
			array[0] = "cmd.exe";
			array[1] = "/c";
			array[2] = "copy";
			array[3] = srcfn;
			array[4] = dstfn;

			try
			{
				proc = Runtime.getRuntime().exec(array);

				try
				{
					proc.waitFor();
				}
				catch ( InterruptedException e ) { }
				proc.getInputStream().close();
				proc.getOutputStream().close();
				proc.getErrorStream().close();

			}
			catch ( IOException e ) {}
			array = null;
		}
	}
	private void createParentDirs(String fn)
	{
		File f = new File(fn);
		if(!f.exists())
		{
			String token=null;
			StringTokenizer stk = new StringTokenizer(fn,"\\");

			int i;
			String buf="";
			buf = stk.nextToken();
			boolean driveFlag=false;
			for(i=0;i<buf.length();i++)
			{
				if(buf.charAt(i)==':')
				{
					driveFlag = true;
				}
			}

			// Without a colon in the first token the walk restarts from installDir and that first
			// token is dropped, so relative\x\f.txt creates installDir\x.
			if(driveFlag==false){buf = installDir;}

			while(stk.hasMoreTokens())
			{
				// countTokens counts only what remains, so the last token, the file name, is never
				// made a directory.
				if(stk.countTokens()>1)
				{
					token = stk.nextToken();
					buf = buf + "\\"+token;
					File d = new File(buf);
					if(!d.exists())
					{
						d.mkdir();
					}
				}
				else
				{
					break;
				}
			}
		}
	}
}
