package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ModeOneListener implements ActionListener {

    private MainFrame frame ;

    ModeOneListener( MainFrame adaptee ){

        this.frame = adaptee ;

    }

    /**
     * Selects symmetry mode 1, restores the normal title and repaints the frame.
     */
    public final void actionPerformed( ActionEvent e ){

        frame.symmetryIndex = 1 ;
        frame.setTitle( frame.title ) ;

        frame.repaint() ;

    }

}
