package stdlib;

import java.io.File;

/**
 * The user's Documents folder.
 */
public class getDocumentsHolder {

  /**
   * null when the user has no Documents folder.
   */
  public final String path() {
    File documents = new File(System.getProperty("user.home"), "Documents");
    if (!documents.isDirectory()) return null;
    return documents.getPath();
  }

}
