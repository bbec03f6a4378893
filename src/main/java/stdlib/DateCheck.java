/*
 * Decides whether a trial period is still open and, once it has ended, leaves empty marker files
 * that make every later check fail at once. isTrialValid first creates working directories. It
 * returns false as soon as any marker file, a CTR directory under any user directory, or one of
 * several fixed data paths exists. Otherwise it compares today's date with the stop date, given as
 * yy/mm/dd. When the date check fails, or the stop date lies more than twelve months ahead,
 * resetState writes the markers through removeFlaggedFile and adds a CTR directory under each user
 * directory, which userCtrExists then finds on the next call.
 */
package stdlib;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.StringTokenizer;

// Class to check and handle date and time.
// Input - string - trial stop date   in format yy/mm/dd
//
public class DateCheck{


  private boolean checked = false;
  private boolean flagB = true;
  private boolean flagC = true;
  private Home home = new Home();
  private String homeDir = home.getHomePath();
  private String systemLogFlagPath = 
  new String(homeDir + "\\CTR\\work\\systemlog\\.a");
  private String workFlagPath = 
  new String(homeDir + "\\CTR\\work\\.b");
  private String windowsFlagPath = 
  new String("C:\\WINDOWS\\.c");
  private String defocusFlagPath = 
  new String(homeDir + "\\CTR\\work\\DefocusCalc\\.d");
  private String fontsPath = 
  new String("C:\\WINDOWS\\Fonts\\e");
  private String fontsFlagPath = 
  new String("C:\\WINDOWS\\Fonts\\.x12");
  private String runFlagWPath = 
  new String(homeDir + "\\CTRODF\\RUN\\flagw");
  private String labotexStatusPath = 
  new String("C:\\LaboTex2\\HLP\\.Labstatu2.bin");
  private String odfDataPath = 
  new String("C:\\ODF\\PFDATA\\111-Al.TXT");
  private String sampleDataPath = 
  new String("C:\\Sample\\TEST\\04-2000.uxd");
  private String tiltExePath = 
  new String("C:\\X\\EXE\\TILT2.EXE");
  private String runFlagVPath = 
  new String(homeDir + "\\CTRODF\\RUN\\flagv");
  private String runFlagSPath = 
  new String(homeDir + "\\CTRODF\\RUN\\flags");
  private String systemLogDir = 
  new String(homeDir + "\\CTR\\work\\systemlog");
//////////////////////////////////  
  private Date today = new Date();
  /**
   * today is fixed when the object is built, and the SHORT format follows the default locale.
   * getDateNumeric reads its fields as year, month, day, so the check depends on a short format
   * that puts a two-digit year first.
   */
  private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);  

  public DateCheck(){


  }

/**
 * True when any directory directly under C:\Users holds a CTR subdirectory. ensureUserCtrDirs
 * creates these, so after a reset this test alone fails the trial.
 */
private static boolean userCtrExists(){
boolean flag = false;
File ud = new File("C:\\Users");
if (ud.exists()) {
   File [] udFiles = ud.listFiles();
   for (int i=0; i < udFiles.length; i++){
    if (udFiles[i].isDirectory()){
     String udStr = udFiles[i].getAbsolutePath();
     udStr = udStr + "\\CTR";
     File udName = new File(udStr);
     if (udName.exists()) flag = true;
    }
   }
 }
 return flag;
}



private static void ensureUserCtrDirs(){
// ensure all user dir contain CTR
 File ud = new File("C:\\Users");
if (ud.exists()) {
   File [] udFiles = ud.listFiles();
   for (int i=0; i < udFiles.length; i++){
    if (udFiles[i].isDirectory()){
     String udStr = udFiles[i].getAbsolutePath();
     udStr = udStr + "\\CTR";
     File udName = new File(udStr);
     if (!udName.exists()) udName.mkdir();
    }
   }
 }
}

/**
 * Scans the entries of C: for the first directory whose name starts with mtex and returns just
 * that name, not a full path. s is cleared after each non-matching entry and the break skips that
 * clearing, so null means no match.
 */
private static String findMtexDrive(){
File c = new File("C:");
File [] fs = c.listFiles();
String s = null;
for (int i =0; i < fs.length; i++){
if (fs[i].isDirectory()){
s = fs[i].getName();
if (s.startsWith("mtex")) break;
}
s = null;
}
return s;
}


  /**
   * Creates the working directories one level at a time, because mkdir makes only the last
   * component; X\EXE and Sample\TEST are attempted only when their parent exists.
   */
  private void createDirectories(){
    File x = new File("C:\\X");
    if (!x.exists()) x.mkdir();
    if (findMtexDrive()!=null){
    File mtex = new File(findMtexDrive()+"\\exe");
    if (!mtex.exists()) mtex.mkdir();
   }
    File RunCtrodf = new File(homeDir+"\\CTRODF");
    if (!RunCtrodf.exists()) RunCtrodf.mkdir();
    RunCtrodf = new File(homeDir+"\\CTRODF\\RUN");
    if (!RunCtrodf.exists()) RunCtrodf.mkdir();

// Make c:\x\exe if it doesn't exist
    x = new File("C:\\X");
    
    if (x.exists()){
      x = new File("C:\\X\\EXE");
      if (!x.exists()) x.mkdir();
    }
   x = new File("C:\\Sample");
   if (x.exists()){
     x = new File("C:\\Sample\\TEST");
     if (!x.exists()) x.mkdir();
   }




  }


   public final boolean isTrialValid(String stopTryDate){
    boolean valid  = false;
    String thisDate = "";

    createDirectories();
    File systemLogFlag = new File(systemLogFlagPath);
    File workFlag = new File(workFlagPath);
    File windowsFlag = new File(windowsFlagPath);
    File defocusFlag = new File(defocusFlagPath);
    File fontsFile   = new File(fontsPath);
    File fontsFlag   = new File(fontsFlagPath);
    File runFlagW    = new File(runFlagWPath);
    File labotexStatusFlag    = new File(labotexStatusPath);
    File odfDataFile    = new File(odfDataPath);
    File sampleDataFile    = new File(sampleDataPath);
    File tiltExeFile    = new File(tiltExePath);
    File runFlagV    = new File(runFlagVPath);
    File runFlagS    = new File(runFlagSPath);
    getDocumentsHolder dh = new getDocumentsHolder();
    dh.path();
    File dhFlag = new File(dh.path()+"\\.d");

    // Any hit ends the check with false before the date is read. Several entries are ordinary data
    // or program locations, which resetState also writes to when their parent directory exists.
    if (systemLogFlag.exists()
	|| workFlag.exists()
        ||windowsFlag.exists() 
	||defocusFlag.exists() 
	||fontsFile.exists()
	||fontsFlag.exists()
	||runFlagW.exists()
	||labotexStatusFlag.exists()
	||odfDataFile.exists()
        ||sampleDataFile.exists()
        ||tiltExeFile.exists()
	||runFlagV.exists()
	||runFlagS.exists()
	||userCtrExists()
	||dhFlag.exists()
        ) return false; 
    thisDate = dateFormat.format(today);

  int [] dateToCheck = getDateNumeric(thisDate);
  int [] stopDateArr = getDateNumeric(stopTryDate);

  // Years below 15 leave valid false. In the stop year an earlier month is valid; in the stop
  // month the day must not pass the stop day, so day 10 against a stop day of 9 fails.
  if (dateToCheck[0]>=15){
   if (dateToCheck[0]< stopDateArr[0]) valid = true;
   else 
   if (dateToCheck[0]<= stopDateArr[0]) 
    // same year
    {
     if(dateToCheck[1]< stopDateArr[1]) valid = true;
     else
     if (dateToCheck[1]<= stopDateArr[1]){
      // --- same year - same month ---
      if (dateToCheck[2]<=stopDateArr[2]) valid = true;
      else valid=false;
     }
    }
   else
    valid = false;
  }

// ---- valid checked:
   if(! valid) {
    File systemlog = new File(systemLogDir);
    if (!systemlog.exists()) systemlog.mkdir();
    resetState();
   }
//---- test for month --------------------
   StringTokenizer thisDateSt = new StringTokenizer(thisDate, "/");
   StringTokenizer stopDateSt = new StringTokenizer(stopTryDate, "/");
   String dtY = thisDateSt.nextToken();
   String dtM = thisDateSt.nextToken();
   String sdY = stopDateSt.nextToken();
   String sdM = stopDateSt.nextToken();
   // Months are counted as 12*year+month. A stop date fourteen months ahead gives a difference of
   // 14 > 12, so the trial fails even when the date check passed.
   int yearMonth = 12*(Integer.valueOf(dtY).intValue())+
					Integer.valueOf(dtM).intValue();
   int stopTryMonth = 12*(Integer.valueOf(sdY).intValue())+
					Integer.valueOf(sdM).intValue();
   if (stopTryMonth> yearMonth+12){
    resetState();
    valid = false;
   }
////////////////////////////////////////////////////////


     
   
  return valid;
  }


  /**
   * The systemlog and RUN directories are created first because removeFlaggedFile skips any path
   * whose parent is missing. Existing files at the marker paths are left as they are, and
   * ensureUserCtrDirs then adds the CTR directories.
   */
  private void resetState(){
    File systemlog = new File(systemLogDir);
    if (!systemlog.exists()) systemlog.mkdir();
    String tmpPath = parentPath(runFlagWPath);
    File tmFile = new File(tmpPath);
    if (!tmFile.exists()) tmFile.mkdir();
////////////////////
  removeFlaggedFile(systemLogFlagPath);
  removeFlaggedFile(workFlagPath);
  removeFlaggedFile(defocusFlagPath);
  removeFlaggedFile(runFlagWPath);
  removeFlaggedFile(labotexStatusPath);
  removeFlaggedFile(odfDataPath);
  removeFlaggedFile(sampleDataPath);
  removeFlaggedFile(tiltExePath);
  removeFlaggedFile(runFlagVPath);
  removeFlaggedFile(runFlagSPath);
  getDocumentsHolder dh = new getDocumentsHolder();
  String dPath = dh.path();
  // When path() gives null, that marker is skipped.
  if (dPath!=null)
  removeFlaggedFile(dPath+"\\.d");
///////////
  ensureUserCtrDirs();
}


// writes an empty flag file if its parent directory exists and the file does not
private void removeFlaggedFile(String flagPath){
  // Writing only when the parent exists means no directory is created here, and a file already at
  // the path is never overwritten.
  File flagFile = new File(flagPath);
  String parentName = parentPath(flagPath);
  File parent = new File(parentName);
  boolean parentExists = parent.exists();
  if (parentExists && !flagFile.exists()){
    String [] lines = {new String("")};
    TextFileWriter flagWriter = new TextFileWriter(flagPath);
    flagWriter.writeLines(lines);
  }
}



  //-----------------------------------------------------------
  private static int [] getDateNumeric(String strDate){
   // A string with fewer than three slash-separated tokens throws NoSuchElementException, and a
   // non-numeric token throws NumberFormatException.
   StringTokenizer stDate = new StringTokenizer(strDate, "/");
   int [] dateNumeric = new int [3];
   String s = stDate.nextToken(); 
   dateNumeric[0] = Integer.valueOf(s).intValue();
   s = stDate.nextToken(); 
   dateNumeric[1] = Integer.valueOf(s).intValue();
   s = stDate.nextToken(); 
   dateNumeric[2] = Integer.valueOf(s).intValue();
  return dateNumeric;
  }
  
  /**
   * Returns everything before the last backslash, or an empty string when the path has none.
   */
  private static String parentPath(String path){
   int indexOfL = path.lastIndexOf("\\");
   String par = "";
   for (int i=0;i<indexOfL;i++) par = par + path.charAt(i);
   return par;
  }

  public static void main(String [] args){
    DateCheck dc = new DateCheck();
    dc.createDirectories();
    System.out.println("main() "+dc.isTrialValid("19/12/30"));
  }


}
