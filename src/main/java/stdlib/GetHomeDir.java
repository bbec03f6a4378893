/*
 * Keeps a user-chosen directory path in the file dirfile under CTR\Home in the home directory.
 * saveHomeDir creates CTR and then CTR\Home, one level at a time, before writing. readHomeDir
 * returns the stored path only if that path still exists, and otherwise falls back to the home
 * directory with a trailing backslash.
 */
package stdlib;

import java.io.File;

public class  GetHomeDir{
  private Home home = new Home();
  private String homeDir = home.getHomePath();
  private String ctrHomePath = homeDir + "\\CTR\\Home";
  private String dirFileName = "dirfile";

  public final String readHomeDir(){
   String desDir = homeDir + "\\";
   File dirFile = new File(ctrHomePath + "\\" + dirFileName);
   if (dirFile.exists()){
     FileRead read = new FileRead(ctrHomePath,dirFileName);
     String readDir = read.readContent();
     File tmpFile = new File(readDir);
     if (tmpFile.exists()) desDir = readDir;
   }
  return desDir;
  }

  public final void saveHomeDir(String selectedHomeDir){
   File ctrDir = new File(homeDir+"\\CTR");
   if (!ctrDir.exists()) ctrDir.mkdir();
   ctrDir = new File(homeDir+"\\CTR\\Home");
   if (!ctrDir.exists()) ctrDir.mkdir();
   TextFileWriter dirWriter = new TextFileWriter(ctrHomePath, dirFileName);
   String [] dir = {selectedHomeDir};
   dirWriter.writeLines(dir);
  }

  public static void main(String [] args){
    Home home = new Home();
    String homeDir = home.getHomePath();
    GetHomeDir ghd = new GetHomeDir();
    ghd.saveHomeDir(homeDir + "\\CTR");
  }

}
