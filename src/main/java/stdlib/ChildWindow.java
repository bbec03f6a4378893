package stdlib;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A small window that names the manuals folder, and opens a manual in the PDF viewer.
 */
public class ChildWindow extends JFrame {
  private JPanel contentPanel = new JPanel();
  private JLabel titleLabel = new JLabel();
  private JLabel folderLabel = new JLabel();
  private JButton okButton = new JButton();

  public ChildWindow() {

    try  {
      this.getContentPane().setBackground(Color.white);
      this.setSize(new Dimension(600, 200));
      contentPanel.setBackground(Color.white);
      contentPanel.setOpaque(true);
      // With a null layout every child needs setBounds, or it gets no size and is not drawn.
      contentPanel.setLayout(null);
      titleLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      titleLabel.setText("The manuals are in the folder");
      titleLabel.setBounds(new Rectangle(36, 20, 530, 27));
      folderLabel.setFont(new Font("Dialog", Font.BOLD, 12));
      folderLabel.setBounds(new Rectangle(36, 50, 530, 27));
      okButton.setBounds(new Rectangle(221, 127, 115, 26));
      okButton.setText("OK");
      okButton.addActionListener(new CloseWindowListener(this));
      this.getContentPane().add(contentPanel, BorderLayout.CENTER);
      contentPanel.add(titleLabel, null);
      contentPanel.add(folderLabel, null);
      contentPanel.add(okButton, null);
      initialize();
    }
    catch(Exception e)    {
      e.printStackTrace();
    }
  }

  /**
   * Sets the title and the manuals folder under the home path.
   */
  public final void initialize() {
    this.setTitle("Manual");
    folderLabel.setText(Home.getHomePath() + "\\CTR\\説明書\\Soft");
  }

  /**
   * Starts the PDF viewer on the file through cmd.exe, as FileCopier runs its copy.
   */
  public final void open(String path) {
    String[] array = {"cmd.exe", "/c", "start", "\"\"", path};
    new AppsExecList(array);
  }

}
