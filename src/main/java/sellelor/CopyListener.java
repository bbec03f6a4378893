/*
 * Copies the file named in a CopyFileDialog to the typed name in the same parent folder, then
 * closes the dialog.
 */
package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import stdlib.FileCopier;

final class CopyListener implements ActionListener
{
  private CopyFileDialog renameDialog;
  CopyListener(CopyFileDialog adaptee){
    this.renameDialog = adaptee;
  }
  @Override
  public final void actionPerformed(ActionEvent e)
  {
    CopyFileDialog d = renameDialog;
    String oldPath = d.sourcePath;
    // Joined with a backslash; when this equals the source path nothing is copied, but the dialog
    // still closes.
    String newPath = d.parentPath+"\\"+d.fileNameField.getText();
    if(!oldPath.equals(newPath)){
      FileCopier x = new FileCopier();
      x.copyFile(oldPath,newPath);
    }

    d.dispose();  //close the window
  }
}
