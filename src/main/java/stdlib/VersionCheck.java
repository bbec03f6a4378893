/*
 * Keeps a version string in CTR\work\version\V.txt under the install directory from Home.
 * writeVersion replaces the file's content with a single line. main passes a java -jar command for
 * PoleFigureContourDisplay.jar with -version to AppsExecList, pauses through Sleep2, then prints
 * the file's first line, or null when the file is absent.
 */
package stdlib;

import java.io.File;

public class VersionCheck{

	private Home home = new Home();
	private String installDir = home.getHomePath();
	/**
	 * The path is fixed when the object is built, so writeVersion and main refer to the same file.
	 */
	private	String versionfn = installDir +
		"\\CTR\\work\\version\\V.txt";

	public VersionCheck(){
	}

	public final void writeVersion(String ver){
		// TextFileWriter creates the version folder if missing before the line is written.
		TextFileWriter writer = new TextFileWriter(versionfn);
		String[] array = new String[1];
		array[0] = ver;

		writer.writeLines(array);
	}

	public static void main(String args[]){
		Home home = new Home();
		String installDir = home.getHomePath();
		String option[] = new String[4];
		String dirfn = installDir + "\\CTR\\bin\\PoleFigureContourDisplay.jar";
		option[0] = "java";
		option[1] = "-jar";
		option[2] = dirfn;
		option[3] = "-version";
		AppsExecList app = new AppsExecList(option);
		Sleep2 s2 = new Sleep2();
		s2.pause(1000);

		VersionCheck vc = new VersionCheck();
		String[] txt = null;
		String ver = null;
		File f = new File(vc.versionfn);
		if(f.exists()){
			FileRead fread = new FileRead(vc.versionfn);
			txt = fread.readLines();
			ver = txt[0];
		}
		System.out.println("version="+ver);
	}

}
