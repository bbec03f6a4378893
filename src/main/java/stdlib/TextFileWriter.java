/*
 * Writes an array of strings to a file, one per line with CRLF endings, after making the target's
 * folders. Each constructor fixes filePath and creates the folders at once, before any write;
 * writeLines then opens the file afresh on every call.
 */
package stdlib;

import java.io.File;
import java.io.FileWriter;
import java.util.StringTokenizer;

public final class TextFileWriter{

	private Home home = new Home();
	private String installDir = home.getHomePath();
	private String filePath;

	public TextFileWriter(String dir , String fileName){
		createDirectories(dir);
		filePath = dir + "\\" + fileName;
	}

	/**
	 * Everything before the last backslash is the folder; with no backslash idx is -1, the loop
	 * never runs and dir stays empty.
	 */
	public TextFileWriter(String path){
		int idx = path.lastIndexOf("\\");
		String dir = "";
		for(int n = 0; n < idx; n++){
			dir = dir + path.charAt(n);
		}
		createDirectories(dir);
		filePath = path;
	}

	public final void writeLines(String linesOfText[]){

		FileWriter out = null;
		String crlf = "\r\n";

		try{
			// FileWriter replaces any existing content; any exception here is caught and not
			// passed on, so the caller gets no sign of failure.
			out = new FileWriter(filePath);

			for(int i = 0;i < linesOfText.length; i++){
				out.write(linesOfText[i]+crlf);
			}
			out.close();
		}catch(Exception e){}
	}

	/**
	 * Folders are made one level at a time with mkdir; a path without a colon in its first part is
	 * rooted at installDir and loses that part, so a\b becomes installDir\b.
	 */
	private void createDirectories(String f){
		File dirf = new File(f);

		// A path without a folder, such as "", has nothing to create.
		if(!dirf.exists()&&f.length()>0){
			StringTokenizer st = new StringTokenizer(f,"\\");
			String buf = st.nextToken();

			boolean driveFlag=false;
			for(int n = 0;n < buf.length();n++){
				if(buf.charAt(n) == ':'){
					driveFlag = true;
				}
			}
			if(driveFlag==false){
				buf = installDir;
			}

			while(st.hasMoreTokens()){
				String nextDir = st.nextToken();
				buf = buf + "\\" + nextDir;
				dirf = new File(buf);
				if(!dirf.exists()){
					dirf.mkdir();
				}
			}
		}
	}
}
