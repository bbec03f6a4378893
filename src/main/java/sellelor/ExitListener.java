/*
 * Action listener that ends the whole Java process with status 0 through System.exit each time its
 * action fires.
 */
package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * アプリケーション終了用リスナー
 */
final class ExitListener implements ActionListener {
    private MainFrame controller;

    ExitListener(MainFrame target, MainFrame controller) {
        this.controller = controller;
    }

    public final void actionPerformed(ActionEvent event) {
        System.exit(0);
    }
}
