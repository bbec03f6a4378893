/*
 * Blocks the calling thread for ms milliseconds, and an interruption simply ends the pause early.
 */
package stdlib;

public class Sleep2 {

  public final void pause(int ms) {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {}
  }

}
