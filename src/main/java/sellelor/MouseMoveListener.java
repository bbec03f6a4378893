/*
 * Forwards every mouse-move event to updateAngleLabel on the second frame given to the
 * constructor; the first is ignored.
 */
package sellelor;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class MouseMoveListener extends MouseMotionAdapter{
    
    private MainFrame frame ;
    
    MouseMoveListener( MainFrame mainFrame, MainFrame newframe){
        
        this.frame = newframe ;

    }

    public final void mouseMoved( MouseEvent e ){
    
        frame.updateAngleLabel( e ) ;

    }

}
