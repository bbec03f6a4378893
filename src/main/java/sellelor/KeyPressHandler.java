package sellelor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * キー入力時に refresh を呼び出すリスナー
 */
final class KeyPressHandler extends KeyAdapter {
    private ConditionDialog controller;

    KeyPressHandler(ConditionDialog controller) {
        this.controller = controller;
    }

    /**
     * Every key press, including a modifier key alone, calls refresh on the dialog.
     */
    public final void keyPressed(KeyEvent event) {
        this.controller.refresh();
    }
}
