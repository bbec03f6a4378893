/*
 * Package-visible fields hold one plot's state in a single place: grid size and data, bounds,
 * contour step and count, maximum handling, line style, drawing targets and angle-file details.
 * Nothing here checks these fields or ties them together, so the code that reads and writes them
 * must keep them consistent.
 */
package sellelor;

import java.awt.Graphics;
import java.awt.image.ImageObserver;

import javax.swing.JPanel;

/**
 * Holder of plot state shared by package code; fixedMax and changeStart default to 10 and 0, and
 * showAngleFilename starts true.
 */
public
final class PlotSettings {

    int gridWidth = 0;

    int gridHeight = 0;

    private
    int cachedIndex = 0 ;

    String memo = "" ;

    String dataPath = "" ;

    int filenameDispMode = 0 ;

    double maxValue = 0.0 ;

    boolean fixMax = false ;

    double fixedMax = 10 ;

    double changeStart = 0 ;

    double contourStep = 0 ;

    int contourCount = 0 ;

    boolean doublingMode = false ;

    Graphics graphics = null ;

    ImageObserver imageObserver = null ;

    JPanel panel = null ;

    boolean hasLineWidth = false ;

    double lineWidth = 1.0 ;

    /**
     * gridData and the bounds arrays start null, so code that uses them must set or check them
     * first.
     */
    double[][] gridData = null ;

    double[] dataBounds = null ;

    boolean clickToggle = false ;

    String angleInfo = "" ;

    double[] poleBounds = null ;

    String anglePath = "" ;

    boolean hasAngleData = false ;

    boolean showAngleFilename = true ;

}
