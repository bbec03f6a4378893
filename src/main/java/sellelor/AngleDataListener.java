package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import stdlib.DirSelect;
import stdlib.FileRead;
import stdlib.GetHomeDir;

final class AngleDataListener implements ActionListener {

    private MainFrame frame ;

    AngleDataListener( MainFrame mainFrame ){
        
        this.frame = mainFrame ;

    }

    public final void actionPerformed( ActionEvent e ){
            
        frame.hasAngleData = false;

        //* display angles */

        DirSelect chooser = new DirSelect();
            
        // The home directory helper is created once and reused for later picks.
        if( frame.dirHelper == null ) frame.dirHelper = new GetHomeDir() ;

        chooser.setInitialDirectory(frame.dirHelper.readHomeDir());
        
        chooser.useTxtFilter();
        
        chooser.showDialog(4);
        
        String pth = chooser.getSelectedPath();

        String header = new FileRead(pth).readFirstLine() ;

        // hasAngleData ends true only when the first line is exactly fai, beta, String split by
        // tabs; then the path is stored and the frame repainted.
        if(header.equals("fai\tbeta\tString")){

            frame.dispAnglePath = pth ;

            frame.hasAngleData = true;

            frame.repaint() ;
            
        }

    }
} // end of AngleDataListener
