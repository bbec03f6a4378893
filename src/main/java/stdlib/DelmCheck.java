package stdlib;

/**
 * Finds the delimiter of one data line: tab, then comma, else space.
 */
public class DelmCheck {

  public static String detectDelimiter(String line) {
    if (line.indexOf('\t') >= 0) return "\t";
    if (line.indexOf(',') >= 0) return ",";
    return " ";
  }

}
