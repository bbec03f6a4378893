package sellelor;

import java.awt.Graphics;
import java.awt.image.ImageObserver;

import javax.swing.JPanel;

/**
 * Holder of plot state shared by package code; maxValue and minValue default to 10 and 0, and
 * autoScale starts true.
 */
public
final class PlotSettings {

    int gridWidth = 0;

    int gridHeight = 0;

    private
    int cachedIndex = 0 ;

    String filePath = "" ;

    String directoryPath = "" ;

    int mode = 0 ;

    double scaleFactor = 0.0 ;

    boolean enabled = false ;

    double maxValue = 10 ;

    double minValue = 0 ;

    double step = 0 ;

    int colorIndex = 0 ;

    boolean visible = false ;

    Graphics graphics = null ;

    ImageObserver imageObserver = null ;

    JPanel panel = null ;

    boolean dirty = false ;

    double zoom = 1.0 ;

    double[][] gridData = null ;

    double[] rowValues = null ;

    boolean loaded = false ;

    String modeTitle = "" ;

    double[] levels = null ;

    String status = "" ;

    boolean hasData = false ;

    boolean autoScale = true ;

}
