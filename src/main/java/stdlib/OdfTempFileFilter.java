/*
 * Swing file-chooser filter that lists directories and files whose names end in ODF or in .temp0
 * through .temp4.
 */
package stdlib;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * 意図：名前が「ODF」あるいは「.temp0」～「.temp4」で終わるファイルだけを選択して
 *       ファイルのＬｉｓｔを表示できる
 */
public final class OdfTempFileFilter extends FileFilter {

  /** @see FileFilter#accept(File) */
  public final boolean accept(File f) {
    // Directories pass so the user can still navigate folders.
    if (f.isDirectory()) {
      return true;
    }

    String extension = null;
    extension = f.getName();
    // "ODF" has no leading dot and must be upper case, so "runODF" matches but "run.odf" does not;
    // "x.temp5" is rejected.
    return ((extension.endsWith("ODF")) || (extension.endsWith(".temp0")) || (extension.endsWith(".temp1")) || (extension.endsWith(".temp2")) || (extension.endsWith(".temp3")) || (extension.endsWith(".temp4")));
  }

  /** @see FileFilter#getDescription() */
  public final String getDescription() {
    return "ODF,.temp*";
  }
}
