package stdlib;

import java.io.IOException;

/**
 * Starts the command as a process and does not wait for it. Launch errors are ignored.
 */
public class AppsExecList {

  public AppsExecList(String[] command) {
    try {
      Runtime.getRuntime().exec(command);
    } catch (IOException e) {}
  }

}
