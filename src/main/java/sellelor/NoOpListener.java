/*
 * Action listener whose action does nothing; it only holds the ConditionDialog it was constructed
 * with.
 */
package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 何もしないアクションリスナー
 */
final class NoOpListener implements ActionListener {
    private ConditionDialog controller;

    NoOpListener(ConditionDialog controller) {
        this.controller = controller;
    }

    public final void actionPerformed(ActionEvent event) {
    }
}
