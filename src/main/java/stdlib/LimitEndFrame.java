/*
 * Builds a fixed 600×200 notice window with a white background and absolute layout. It holds two
 * italic labels with fixed text, a bold-italic label that stays empty until setMessage fills it,
 * and an OK button whose listener is an ExitActionListener given this frame. Closing the window
 * ends the JVM through EXIT_ON_CLOSE. Setup errors are printed, and the constructor still returns
 * the frame.
 */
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
import javax.swing.UIManager;

public class LimitEndFrame extends JFrame {
  private JPanel contentPanel = new JPanel();
  private JLabel highlightLabel = new JLabel();
  private JLabel downloadLabel = new JLabel();
  private JButton okButton = new JButton();
  private JLabel messageLabel = new JLabel();
  private String notice=null;

  /**構築*/
  public LimitEndFrame() {
  	
    try  {
      this.getContentPane().setBackground(Color.white);
      this.setDefaultCloseOperation(EXIT_ON_CLOSE);
      this.setResizable(false);

      this.setSize(new Dimension(600, 200));
      this.setTitle("Attention");
      contentPanel.setBackground(Color.white);
      contentPanel.setOpaque(true);
      // With a null layout, every child needs the setBounds call below to get a size and position.
      contentPanel.setLayout(null);
      // Style 2 is Font.ITALIC; the 3 used for messageLabel is bold plus italic.
      highlightLabel.setFont(new Font("Dialog", 2, 12));
      highlightLabel.setForeground(UIManager.getColor("textHighlight"));
      highlightLabel.setText("It passed a dealine for evaluation.");
      highlightLabel.setBounds(new Rectangle(36, 20, 530, 27));
      downloadLabel.setFont(new Font("Dialog", 2, 12));
      downloadLabel.setForeground(UIManager.getColor("textHighlight"));
      downloadLabel.setText("Download the latest edition from HelperTex, and use it.  Mail:contact@mail.example");
      downloadLabel.setBounds(new Rectangle(37, 47, 495, 26));
      okButton.setBounds(new Rectangle(221, 127, 115, 26));
      okButton.setText("OK");
      okButton.addActionListener(new ExitActionListener(this));
      messageLabel.setFont(new Font("Dialog", 3, 12));
      messageLabel.setForeground(UIManager.getColor("textHighlight"));
      // The null layout ignores this preferred size; setBounds decides the area shown.
      messageLabel.setPreferredSize(new Dimension(310, 19));
      messageLabel.setToolTipText("");
      messageLabel.setVerifyInputWhenFocusTarget(true);
      messageLabel.setText("");
      messageLabel.setBounds(new Rectangle(36, 73, 472, 35));
      this.getContentPane().add(contentPanel, BorderLayout.CENTER);
      contentPanel.add(highlightLabel, null);
      contentPanel.add(downloadLabel, null);
      contentPanel.add(okButton, null);
      contentPanel.add(messageLabel, null);

      
    }
    catch(Exception e)    {
      e.printStackTrace();
    }
  }
  
  /**
   * Replaces the text of the label between the fixed lines and the button; it can be called any
   * time after construction.
   */
  public final void setMessage(String str)
  {
  	this.messageLabel.setText(str);
  }


	public static void main(String[] args) {
		// Only constructs the frame; nothing here makes it visible.
		new LimitEndFrame();
	}
}
