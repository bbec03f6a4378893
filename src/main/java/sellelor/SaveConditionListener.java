/*
 * Writes the dialog's current conditions as seven text lines to condition.TXT under the dialog's
 * baseDir, repaints the owner frame and closes the dialog.
 */
package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import stdlib.TextFileWriter;

final class SaveConditionListener implements ActionListener {
  private ConditionDialog dialog;
  SaveConditionListener(ConditionDialog conditionDialog) {
    this.dialog = conditionDialog;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    /*   condition.TXT
     *  double step
     *  String memo
     *  double line width
     *  Boolean fixMaxIntensity change 0/1
     *  double max
     *  double changeStart
     *  Boolean DoublingMode change 0/1
     */
    ConditionDialog d = this.dialog;
    String[] outData = new String[7];
    outData[0] = String.valueOf(d.step);
    outData[1] = d.memoField.getText();
    outData[2] = d.lineWidthField.getText();
    // Both flag lines default to 0 and are switched to 1 below.
    outData[3] = "0";
    // With fix-max off the data max from setConditions is saved; with it on, this line becomes the
    // max field text and the flag line becomes 1.
    outData[4] = String.valueOf(d.maxValue);
    outData[5] = d.startField.getText();
    outData[6] = "0";

    if(d.fixMaxCheckBox.isSelected()){
      outData[3] = "1";
      outData[4] = String.valueOf(d.maxField.getText());
    }

    // Doubling mode forces both start and step to 1, since outData[6] already holds 1 when it is
    // copied into outData[0].
    if(d.doublingCheckBox.isSelected()){
      outData[6] = "1";
      outData[5] = "1";
      outData[0] = outData[6];
    }

    String tmpPath = d.baseDir+"\\CTR\\work\\SelleLor\\"+"condition.TXT" ;
    TextFileWriter conditionFile = new TextFileWriter(tmpPath);
    conditionFile.writeLines(outData);

    d.owner.repaint();
    d.dispose();   //close the window
  }

}
