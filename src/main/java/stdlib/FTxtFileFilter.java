/*
 * Swing file-chooser filter that lists directories plus files whose names end in F.txt or F1.txt,
 * in three case spellings, and describes those patterns.
 */
package stdlib;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * 意図：名前が「F.txt」あるいは「F1.txt」で終わるファイルだけを選択して
 *       ファイルのＬｉｓｔを表示できる
 */
public final class FTxtFileFilter extends FileFilter {

  /** @see FileFilter#accept(File) */
  public final boolean accept(File f) {
    // Directories always pass, so the chooser can still browse into them.
    if (f.isDirectory()) {
      return true;
    }

    String extension = null;
    extension = f.getName();
    // This is a suffix test, not an exact name, so "runF.txt" and "runF1.TXT" match, but
    // "runf.txt" does not.
    return ((extension.endsWith("F.txt")) || (extension.endsWith("F.Txt")) || (extension.endsWith("F.TXT")) || (extension.endsWith("F1.txt")) || (extension.endsWith("F1.Txt")) || (extension.endsWith("F1.TXT")));
  }

  /** @see FileFilter#getDescription() */
  public final String getDescription() {
    return "*F.txt,*F.Txt,*F.TXT,*F1.txt,*F1.Txt,*F1.TXT";
  }

}
