package stdlib;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

/**
 * Reads a text file line by line. A file that cannot be read gives no lines.
 */
public class FileRead {

  private String path;

  public FileRead(String path) {
    this.path = path;
  }

  /**
   * The file dir + "\" + name, as TextFileWriter(dir, name) writes it.
   */
  public FileRead(String dir, String name) {
    this(dir + "\\" + name);
  }

  public final String[] readLines() {
    ArrayList<String> lines = new ArrayList<String>();
    try {
      BufferedReader in = new BufferedReader(new FileReader(path));
      String line;
      while ((line = in.readLine()) != null) {
        lines.add(line);
      }
      in.close();
    } catch (Exception e) {}
    return lines.toArray(new String[lines.size()]);
  }

  /**
   * "" when the file has no lines.
   */
  public final String readFirstLine() {
    String[] lines = readLines();
    if (lines.length == 0) return "";
    return lines[0];
  }

  /**
   * The whole text without its last line end.
   */
  public final String readContent() {
    String[] lines = readLines();
    String text = "";
    for (int i = 0; i < lines.length; i++) {
      if (i > 0) text = text + "\r\n";
      text = text + lines[i];
    }
    return text;
  }

}
