/*
 * Listener for an exit button that disposes the frame given at construction and then ends the
 * program.
 */
package stdlib;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 意図：終了ボタン選択時の動作を定義する
 */

final class ExitActionListener implements ActionListener {

  private LimitEndFrame frame;

  ExitActionListener(LimitEndFrame argFrame) { // コンストラクタ

    frame = argFrame;

  } // ExitActionListener

  public final void actionPerformed(ActionEvent e) {

    frame.dispose();
    // Stops the whole JVM with status 0, not just this frame.
    System.exit(0);

  } // actionPerformed

} // ExitActionListener
