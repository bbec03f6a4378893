package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ModeTwoListener implements ActionListener {

    private MainFrame frame ;

    ModeTwoListener( MainFrame adaptee ){
        
        this.frame = adaptee ;

    }

    /**
     * Mode 2 titles the frame with the data file path instead of the normal title.
     */
    public final void actionPerformed( ActionEvent e ){

        frame.filenameDispMode = 2 ;

        frame.setTitle( frame.dataPath );

        frame.repaint() ;
    
    }

}
