/*
 * Swing file-chooser filter that lists directories and files ending in .asc, .ASC or .Asc, with a
 * matching description.
 */
package stdlib;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * 意図：拡張子「*.asc」だけを選択してファイルのＬｉｓｔを表示できる
 */
public final class AscFileFilter extends FileFilter {

  /** @see FileFilter#accept(File) */
  public final boolean accept(File f) {
    if (f.isDirectory()) {
      return true;
    }

    String extension = null;
    extension = f.getName();
    // The match is case-sensitive, so only these three spellings pass; "data.aSc" is rejected.
    return ((extension.endsWith(".asc")) || (extension.endsWith(".ASC")) || (extension.endsWith(".Asc")));
  }

  /** @see FileFilter#getDescription() */
  public final String getDescription() {
    return "*.asc,*.ASC,*.Asc";
  }

}
