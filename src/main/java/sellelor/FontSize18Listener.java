/*
 * Action listener that calls setFontSize18 on the MainFrame passed as controller each time its
 * action fires; the event's contents are not read.
 */
package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * フォントサイズ18設定用リスナー
 */
final class FontSize18Listener implements ActionListener {
    private MainFrame controller;

    FontSize18Listener(MainFrame target, MainFrame controller) {
        this.controller = controller;
    }

    public final void actionPerformed(ActionEvent event) {
        this.controller.setFontSize18();
    }
}
