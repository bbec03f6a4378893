package sellelor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class MaxKeyHandler extends KeyAdapter {

    private ConditionDialog window ;

    MaxKeyHandler( ConditionDialog adaptee ){
        
        this.window = adaptee ;

    }

    /**
     * Any key press in the max field triggers onMaxChanged, whatever the key.
     */
    public final void keyPressed( KeyEvent e ){

        window.onMaxChanged() ;

    }

}
