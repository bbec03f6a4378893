package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * onMaxChanged を呼び出すアクションリスナー
 */
final class ViewListener implements ActionListener {
    private ConditionDialog controller;

    ViewListener(ConditionDialog controller) {
        this.controller = controller;
    }

    /**
     * Each action event is forwarded to onMaxChanged on the dialog, with no other handling.
     */
    public final void actionPerformed(ActionEvent event) {
        this.controller.onMaxChanged();
    }
}
