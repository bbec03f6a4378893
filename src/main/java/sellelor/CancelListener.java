/*
 * Disposes the CopyFileDialog passed to its constructor when its action fires, closing that dialog
 * without copying.
 */
package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {

    private CopyFileDialog dialog ;

    CancelListener( CopyFileDialog newFrame ){
        
        this.dialog = newFrame ;

    }

    public final void actionPerformed( ActionEvent e ){

        dialog.dispose() ;

    }

}
