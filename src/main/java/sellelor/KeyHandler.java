package sellelor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyHandler extends KeyAdapter {

    private ConditionDialog window ;

    KeyHandler( ConditionDialog adaptee ){
        
        this.window = adaptee ;

    }

    /**
     * Any key press in the dialog triggers onDoublingChanged, whatever the key.
     */
    public final void keyPressed( KeyEvent e ){

        window.onDoublingModeChanged() ;

    }

}
