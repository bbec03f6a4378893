/*
 * Builds a non-modal dialog laid out with absolute positions on a white panel: a path label, a
 * file-name field, and Copy and Cancel buttons. Callers fill pathLabel, fileNameField, sourcePath
 * and parentPath after construction and before showing it. Copy hands the dialog to CopyListener,
 * and Cancel hands it to CancelListener, which disposes it. The private constructor ignores its
 * parent and modal arguments and always passes a null owner and false.
 */
package sellelor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class CopyFileDialog extends JDialog {

    private
    JPanel contentPanel = new JPanel();

    private
    BorderLayout layout = new BorderLayout();

    private
    JPanel fieldPanel = new JPanel();
    
    JTextField fileNameField = new JTextField();
    
    private JButton copyButton = new JButton();
    private JButton cancelButton = new JButton();
    JLabel pathLabel = new JLabel();
    private
    JLabel nameLabel = new JLabel();

    /**
     * sourcePath and parentPath stay null until a caller assigns them, which has to happen before
     * Copy is used.
     */
    String sourcePath = null ;

    String parentPath = null ;

    private
    CopyFileDialog(Frame parent, String title, boolean modal){

        super( (Frame) null , title, false );

        // If building the components throws, the error is only printed, and pack is skipped, so
        // the dialog is left partly built and unsized.
        try {

            jbInit();

            pack();
            
        } catch (Exception e ) {

            e.printStackTrace();

        }

    }

    public CopyFileDialog(){

        this( null, "", false);

    }

    private void jbInit() throws Exception {
    
        contentPanel.setLayout( layout );
    
        fieldPanel.setBackground(Color.white);
        // With a null layout each child shows only with the setBounds rectangle given below;
        // without one it has zero size.
        fieldPanel.setLayout(null);
        fileNameField.setFont(new Font("Dialog", Font.PLAIN, 14));
        // Placeholder texts, which callers replace before the dialog is shown.
        fileNameField.setText("jTextField1");
        fileNameField.setBounds(new Rectangle(150, 61, 210, 30));
        copyButton.setBounds(new Rectangle(155, 101, 90, 33));
        copyButton.setFont(new Font("Dialog", Font.PLAIN, 14));
        copyButton.setText("Copy");
        // Copy is handled by CopyListener, which receives this dialog.
        copyButton.addActionListener(new CopyListener( this ) ) ;
        
        cancelButton.setBounds(new Rectangle(256, 100, 98, 34));
        cancelButton.setFont(new Font("Dialog", Font.PLAIN, 14));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new CancelListener( this ) ) ;
        
        pathLabel.setFont(new Font("Dialog", Font.PLAIN, 14));
        pathLabel.setText("jLabel1");
        pathLabel.setBounds(new Rectangle(28, 14, 681, 33));
        nameLabel.setFont(new Font("Dialog", Font.PLAIN, 14));
        nameLabel.setText("Copy filenmae");
        nameLabel.setBounds(new Rectangle(25, 61, 117, 31));
        this.getContentPane().add(contentPanel);
        contentPanel.add(fieldPanel, BorderLayout.CENTER);
        fieldPanel.add(nameLabel, null);
        fieldPanel.add(pathLabel, null);
        fieldPanel.add(fileNameField, null);
        fieldPanel.add(copyButton, null);
        fieldPanel.add(cancelButton, null);
    
    }

}
