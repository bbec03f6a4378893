package stdlib;

/**
 * The drive that holds the CTR folder: SystemDrive as Windows sets it, else the working folder.
 */
public class Home {

  public static String getHomePath() {
    String drive = System.getenv("SystemDrive");
    if (drive == null) return ".";
    return drive;
  }

}
