package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ModeOneListener implements ActionListener {

    private MainFrame frame ;

    ModeOneListener( MainFrame adaptee ){

        this.frame = adaptee ;

    }

    /**
     * Shows only the data file name (mode 1), restores the normal title and repaints the frame.
     */
    public final void actionPerformed( ActionEvent e ){

        frame.filenameDispMode = 1 ;
        frame.setTitle( frame.title ) ;

        frame.repaint() ;

    }

}
