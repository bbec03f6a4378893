package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * onFixMaxChanged を呼び出すアクションリスナー
 */
final class FixMaxListener implements ActionListener {
    private ConditionDialog controller;

    FixMaxListener(ConditionDialog controller) {
        this.controller = controller;
    }

    /**
     * Each action event is forwarded to onFixMaxChanged on the dialog, with no other handling.
     */
    public final void actionPerformed(ActionEvent event) {
        this.controller.onFixMaxChanged();
    }
}
