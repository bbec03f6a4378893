package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

final class OpenCopyListener implements ActionListener {

    private MainFrame frame ;

    OpenCopyListener( MainFrame newframe ){

        this.frame = newframe ;

    }

    /**
     * Opens a copy dialog prefilled from the frame's dataPath, with the parent folder on the label
     * and the file name in the field.
     */
    public final void actionPerformed( ActionEvent e ){

        CopyFileDialog fileDialog = new CopyFileDialog() ;

        String path = frame.dataPath ;

        fileDialog.sourcePath = path ;

        File cpx = new File( path ) ;

        // getParent gives null for a bare file name, which then shows as Path null.
        String parentPath = cpx.getParent() ;

        fileDialog.parentPath = parentPath ;

        String filename = cpx.getName() ;
        
        fileDialog.pathLabel.setText("Path " + parentPath );
        
        fileDialog.fileNameField.setText(filename);

        fileDialog.setTitle( filename + " Copy" );

        fileDialog.setSize( 850, 200) ;

        fileDialog.setLocation( 400, 300 ) ;

        fileDialog.setVisible(true) ;
    
    }

}
