package sellelor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * キー入力時に onStepChanged を呼び出すリスナー
 */
final class StepKeyHandler extends KeyAdapter {
    private ConditionDialog controller;

    StepKeyHandler(ConditionDialog controller) {
        this.controller = controller;
    }

    /**
     * Every key press, including a modifier key alone, calls onStepChanged on the dialog.
     */
    public final void keyPressed(KeyEvent event) {
        this.controller.onStepChanged();
    }
}
