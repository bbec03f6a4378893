/*
 * Opens the program's PDF manual in a ChildWindow, using a path built from the main frame's
 * homeDir plus a fixed backslash-separated tail.
 */
package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import stdlib.ChildWindow;

final class OpenPdfListener implements ActionListener
{
  private MainFrame owner;
  OpenPdfListener(MainFrame adaptee){
    this.owner = adaptee;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // A fresh window is created and initialized on every click.
    ChildWindow pdfWindow = new ChildWindow();
    pdfWindow.initialize();
    pdfWindow.open(owner.homeDir+"\\CTR\\説明書\\Soft\\SelleLor\\SelleLor-Free.pdf");
  }
}
