/*
 * Mouse listener that forwards every click event unchanged to onPlotClick of the MainFrame passed
 * as controller.
 */
package sellelor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * クリック検出用マウスリスナー
 */
final class ClickListener extends MouseAdapter {
    private MainFrame controller;

    ClickListener(MainFrame target, MainFrame controller) {
        this.controller = controller;
    }

    public final void mouseClicked(MouseEvent event) {
        this.controller.onPlotClick(event);
    }
}
