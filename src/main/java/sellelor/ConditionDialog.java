/*
 * Dialog for editing contour drawing conditions: the top value, the step between levels, the level
 * where counting starts, the line width, a memo, and the fix-max and step-doubling switches. A
 * caller passes current values through setConditions, which derives the contour count and then
 * calls updateLabels to fill the fields; updateLabels always ends with recalculateChangeNumber.
 * Handlers attached to the step, start and max fields and the fix-max checkbox are paired with the
 * on...Changed methods, and each of those methods only reruns that recount. The recount parses the
 * fields with extractNumber and shows how many levels fit between the start and the effective max.
 * OK hands off to SaveConditionListener, which reads the package-private fields directly.
 */
package sellelor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import stdlib.Home;
import stdlib.Marume;

public final class  ConditionDialog extends JDialog
{

private Home   home = new Home();
/**
 * Root folder from Home; SaveConditionListener appends CTR\work\SelleLor\condition.TXT to it with
 * backslash separators.
 */
String baseDir = Home.getHomePath();



private JPanel     mainLayoutPanel = new JPanel();

private BorderLayout  borderLayout = new BorderLayout();

/**
 * Data maximum from setConditions; it is the effective max whenever fix-max is off, and it is the
 * value saved in that case.
 */
double maxValue = 0;
/**
 * Current step; recalculateChangeNumber overwrites it from the step field whenever that field has
 * text, so the saved step follows the last recount rather than setConditions alone.
 */
double step     = 0;
/**
 * Start level from setConditions, shown in the start field by updateLabels; the recount and the
 * save read that field's text, not this value.
 */
private double startValue = 0;

/**
 * Count of levels from zero to maxValue, set only by setConditions and shown in the Max label.
 */
private int contourNumber  = 0;
/**
 * Count of levels from the start value to the effective max, kept current by
 * recalculateChangeNumber.
 */
private int changeNumber   = 0;

/**
 * Shown as text in the line-width field; the save writes that field's text, not this number.
 */
private double lineWidth = 1;

/**
 * Initial state for the fix-max checkbox, applied in updateLabels.
 */
private boolean fixMaxIntensity = false;
/**
 * Only shown in the raw data max label; no count reads it.
 */
private double rawDataMax = 0;
/**
 * Top value put into the max field; stays 10 unless the constructor gets a positive limit.
 */
private double maxLimit = 10;

/**
 * Memo text copied into the memo field by updateLabels.
 */
private String memo = "";

private JPanel mainPanel = new JPanel();
private JPanel contourLevelPanel = new JPanel();

private TitledBorder contourLevelBorder;
private JLabel maxLabel = new JLabel();
private JLabel stepLabel = new JLabel();
private JTextField stepField = new JTextField();
private JLabel changeNumberLabel = new JLabel();
private JButton okButton = new JButton();
private JButton cancelButton = new JButton();
  /**
   * Owner frame, repainted by SaveConditionListener after it writes the file.
   */
  Frame owner = null;
private Border panelBorder;
private JPanel memoPanel = new JPanel();
private TitledBorder memoBorder;
  /**
   * Package-private so SaveConditionListener can read the text directly; the line width, max and
   * start fields and both checkboxes below are open for the same reason.
   */
  JTextField memoField = new JTextField();


private JPanel lineWidthPanel = new JPanel();
private TitledBorder lineWidthBorder;
  JTextField lineWidthField = new JTextField();
  private JLabel rawDataMaxLabel = new JLabel();
  JCheckBox fixMaxCheckBox = new JCheckBox();
  JTextField maxField = new JTextField();
  private JLabel startLabel = new JLabel();
  JTextField startField = new JTextField();
  JCheckBox doublingCheckBox = new JCheckBox();

  public ConditionDialog(Frame owner, String title, boolean modal, boolean fixMax, double rawMax, double maxLimit) {
    super(owner, title, false);
    this.fixMaxIntensity = fixMax;
    this.rawDataMax = rawMax;
    // A limit of zero or below, as the no-argument constructor passes, keeps the default of 10.
    if (maxLimit>0) this.maxLimit = maxLimit;
    this.owner = owner;
    try {
      contourLevelBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),
            " Contourlevel");
      panelBorder = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(178, 178, 178));
      memoBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"Memo");
      lineWidthBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)),
            "Draw Lineswidth(double )");


      mainLayoutPanel.setLayout(borderLayout);
      mainPanel.setBackground(UIManager.getColor("PasswordField.background"));
      mainPanel.setBorder(panelBorder);

      // Null layout: every child is placed by the pixel rectangle given to setBounds, so a new
      // component needs explicit bounds or it has zero size.
      mainPanel.setLayout(null);
      contourLevelPanel.setBackground(UIManager.getColor("PasswordField.background"));
      contourLevelPanel.setBorder(contourLevelBorder);
      contourLevelPanel.setBounds(new Rectangle(8, 5, 437, 175));
      contourLevelPanel.setLayout(null);
      maxLabel.setFont(new Font("Dialog", Font.PLAIN, 14));
      maxLabel.setText("Max");
      maxLabel.setBounds(new Rectangle(13, 52, 345, 30));
      stepLabel.setFont(new Font("Dialog", Font.PLAIN, 14));
      stepLabel.setText("Step");
      stepLabel.setBounds(new Rectangle(182, 89, 42, 30));
      stepField.setFont(new Font("Dialog", Font.PLAIN, 14));
      stepField.setText("");
      stepField.setBounds(new Rectangle(227, 89, 50, 30));
      stepField.addActionListener(new NoOpListener(this));
      stepField.addKeyListener(new StepKeyHandler(this));

      changeNumberLabel.setFont(new Font("Dialog", Font.PLAIN, 14));
      changeNumberLabel.setText("Change number");
      changeNumberLabel.setBounds(new Rectangle(282, 86, 145, 30));
      okButton.setBounds(new Rectangle(104, 306, 90, 30));
      okButton.setFont(new Font("Dialog", Font.PLAIN, 14));
      okButton.setHorizontalTextPosition(SwingConstants.TRAILING);
      okButton.setText("OK");
      okButton.addActionListener(new SaveConditionListener(this));
      cancelButton.setBounds(new Rectangle(217, 305, 90, 30));
      cancelButton.setFont(new Font("Dialog", Font.PLAIN, 14));
      cancelButton.setText("Cancel");
      cancelButton.addActionListener(new CloseWindowListener(this));
      memoPanel.setBackground(UIManager.getColor("PasswordField.background"));
      memoPanel.setBorder(memoBorder);
      memoPanel.setBounds(new Rectangle(11, 233, 433, 61));
      memoPanel.setLayout(null);
      memoField.setFont(new Font("Dialog", Font.PLAIN, 14));
      memoField.setText("");
      memoField.setBounds(new Rectangle(69, 18, 167, 28));
      lineWidthPanel.setBackground(UIManager.getColor("PasswordField.background"));
      lineWidthPanel.setBorder(lineWidthBorder);
      lineWidthPanel.setBounds(new Rectangle(11, 183, 434, 51));
      lineWidthPanel.setLayout(null);
      lineWidthField.setFont(new Font("Dialog", Font.PLAIN, 14));
      lineWidthField.setText("1.0");
      lineWidthField.setBounds(new Rectangle(186, 15, 52, 29));
      rawDataMaxLabel.setFont(new Font("Dialog", Font.PLAIN, 14));
      rawDataMaxLabel.setText("Rawdatamax");
      rawDataMaxLabel.setBounds(new Rectangle(13, 19, 203, 34));
      fixMaxCheckBox.setBackground(UIManager.getColor("PasswordField.background"));
      fixMaxCheckBox.setFont(new Font("Dialog", Font.PLAIN, 14));
      // This true is replaced by fixMaxIntensity once updateLabels runs, just as the literal texts
      // on the max, start, step and line width fields are replaced.
      fixMaxCheckBox.setSelected(true);
      fixMaxCheckBox.setText("FixMaxIntens.");
      fixMaxCheckBox.setBounds(new Rectangle(219, 31, 116, 24));
      fixMaxCheckBox.addActionListener(new FixMaxListener(this));
      maxField.setFont(new Font("Dialog", Font.PLAIN, 14));
      maxField.setText("10");
      maxField.setBounds(new Rectangle(340, 27, 83, 30));
      maxField.addActionListener(new NoopActionListener(this));
      maxField.addKeyListener(new MaxKeyHandler(this));
      startLabel.setFont(new Font("Dialog", Font.PLAIN, 14));
      startLabel.setText("Change Start");
      startLabel.setBounds(new Rectangle(9, 90, 94, 28));
      startField.setFont(new Font("Dialog", Font.PLAIN, 14));
      startField.setText("0");
      startField.setBounds(new Rectangle(117, 88, 48, 32));
      startField.addKeyListener(new StartKeyHandler(this));
      doublingCheckBox.setBackground(UIManager.getColor("PasswordField.background"));
      doublingCheckBox.setFont(new Font("Dialog", Font.PLAIN, 14));
      doublingCheckBox.setText("The step doubling mode(1,2,4,8,16,,,,) ");
      doublingCheckBox.setBounds(new Rectangle(10, 133, 321, 28));
      doublingCheckBox.addActionListener(new PlaceholderListener(this));
      this.getContentPane().add(mainLayoutPanel);
      mainLayoutPanel.add(mainPanel, BorderLayout.CENTER);
      contourLevelPanel.add(maxLabel, null);
      contourLevelPanel.add(rawDataMaxLabel, null);
      contourLevelPanel.add(maxField, null);
      contourLevelPanel.add(fixMaxCheckBox, null);
      contourLevelPanel.add(changeNumberLabel, null);
      contourLevelPanel.add(stepField, null);
      contourLevelPanel.add(startLabel, null);

      contourLevelPanel.add(stepLabel, null);
      contourLevelPanel.add(startField, null);
      contourLevelPanel.add(doublingCheckBox, null);
      mainPanel.add(cancelButton, null);
      mainPanel.add(okButton, null);
      mainPanel.add(memoPanel, null);
      memoPanel.add(memoField, null);
      mainPanel.add(lineWidthPanel, null);
      lineWidthPanel.add(lineWidthField, null);
      mainPanel.add(contourLevelPanel, null);
      this.pack();
      // Overwrites the literal texts above with the stored values and recounts.
      updateLabels();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Pushes the stored values into every label and field, then recounts; the step, start and max
   * fields are filled first because recalculateChangeNumber reads them back as text.
   */
  private void updateLabels() {
      maxLabel.setText(        "Max: " + String.valueOf(Marume.round(maxValue,2)) +
                            "  Step: " + String.valueOf(step) +
                            "  Contour number: " + String.valueOf(contourNumber));

      changeNumberLabel.setText("Contour number: " + String.valueOf(changeNumber));
      stepField.setText(String.valueOf(step));
      memoField.setText(memo);
      lineWidthField.setText(String.valueOf(lineWidth));
      rawDataMaxLabel.setText("Rawdatamax : "+String.valueOf(rawDataMax));
      maxField.setText(String.valueOf(maxLimit));
      startField.setText(String.valueOf(startValue));
      fixMaxCheckBox.setSelected(fixMaxIntensity);

      // With step 0, as in a fresh dialog, the step field reads 0.0, so the recount turns step
      // into 1.
      recalculateChangeNumber();
  }

  /**
   * Opens with no owner, an empty title, fix-max off, a raw max of 0 and the default max limit of
   * 10.
   */
  public ConditionDialog(){
    this(null, "", false,false,0,0);
  }

  public final void setConditions(
      double maxValue
    , double contourNumber
    , double step
    , String memo
    , double lineWidth
    , double startValue
  	) {
    // Rounds maxValue/step half up: max 95 and step 10 give (int)(9.5+0.5) = 10. A step of 0 with
    // a positive max gives an infinite quotient, which the cast clamps to Integer.MAX_VALUE.
    int contourNumber_int = (int)(maxValue/step+0.5);
    this.maxValue       = maxValue;
    this.contourNumber  = contourNumber_int;
    // The start-based count begins equal to the full count and is replaced when updateLabels
    // recounts.
    this.changeNumber   = this.contourNumber;

    this.step = step;
    this.startValue = startValue;

    this.memo       = memo;
    this.lineWidth = lineWidth;

    // Writing the fields triggers the recount, so step and changeNumber may change again here.
    updateLabels();
    this.repaint();
  }

/**
 * Recounts on each key press in the step field.
 */
void onStepChanged(){
  recalculateChangeNumber();
}

/**
 * Reads the step, start and max fields as text, strips them with extractNumber and, if the step
 * field holds anything, sets step and changeNumber. Text with more than one dot, such as 1.2.3, or
 * a lone dot makes Double.valueOf throw NumberFormatException.
 */
private void recalculateChangeNumber(){
  String stepString  = stepField.getText();
  String startString = startField.getText();
  String maxString   = maxField.getText();

  String stepS = extractNumber(stepString);
  String startS = extractNumber(startString);
  String maxS = extractNumber(maxString);

  double startV = 0;
  double fixedMax = maxValue;

  // An empty start field gives "" here, no value, and start stays 0.
  if(startS.length()>0 && !startS.equals("0")) startV = Double.valueOf(startS).doubleValue();
  // With FixMaxIntens. the typed max is used and 0 means 10. Otherwise, or with the max field
  // empty, the data max from setConditions is used.
  if(fixMaxCheckBox.isSelected()){
    if(maxS.length()>0) fixedMax = Double.valueOf(maxS).doubleValue();
    if(fixedMax==0)fixedMax = 10;
  }

  double tmpStep = 0;
  // An empty step field leaves step, changeNumber and the label as they were.
  if(stepS.length()>0){
    tmpStep = Double.valueOf(stepS).doubleValue();
    // A zero step is treated as 1 so the division below stays finite.
    if(tmpStep==0) tmpStep = 1;

    step = tmpStep;
    // Truncates toward zero, and a positive start level counts once more: max 100, start 15 and
    // step 10 give (int)8.5 = 8, plus 1 = 9; with start 0 the same max gives 10 with no extra.
    int nInt  = (int)((fixedMax-startV)/step);
    changeNumber = nInt;
    if(startV>0)changeNumber++;

    changeNumberLabel.setText("Change number: " + String.valueOf(changeNumber));
    repaint();
  }
}

// keeps only digits and dots; a non-empty input without any of them becomes "0"
private static String extractNumber(String tmp){
  int l = tmp.length();
  String retValue = "";
  if(l>0){
    for(int i=0;i<l;i++){
      char ch = tmp.charAt(i);
      // Signs, commas and letters are dropped, so -5 becomes 5 and 1,5 becomes 15; empty input
      // stays empty, which callers read as no value.
      if( ch!=' ' && (   ch=='0'
                      || ch=='1'
                      || ch=='2'
                      || ch=='3'
                      || ch=='4'
                      || ch=='5'
                      || ch=='6'
                      || ch=='7'
                      || ch=='8'
                      || ch=='9'
                      || ch=='.'
                     )
        )
        retValue = retValue+tmp.charAt(i);
    }
    if(retValue.equals("")) retValue = "0";
  }
  return retValue;
}

/**
 * Called by StartKeyHandler on each key press in the start field.
 */
void onStartChanged(){
  recalculateChangeNumber();
}

void onFixMaxChanged(){
  recalculateChangeNumber();
}

void onMaxChanged(){
  recalculateChangeNumber();
}


}
