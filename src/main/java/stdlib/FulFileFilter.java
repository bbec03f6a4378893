/*
 * Swing file-chooser filter that lists directories and files ending in .ful, .FUL or .Ful, with a
 * matching description.
 */
package stdlib;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * 意図：拡張子「*.ful」だけを選択してファイルのＬｉｓｔを表示できる
 */
public final class FulFileFilter extends FileFilter {

  /** @see FileFilter#accept(File) */
  public final boolean accept(File f) {
    if (f.isDirectory()) {
      return true;
    }

    String extension = null;
    extension = f.getName();
    // The match is case-sensitive, so only these spellings pass; "x.fUl" is rejected.
    return ((extension.endsWith(".ful")) || (extension.endsWith(".FUL")) || (extension.endsWith(".Ful")));
  }

  /** @see FileFilter#getDescription() */
  public final String getDescription() {
    return "*.ful,*.FUL,*.Ful";
  }

}
