/*
 * Builds the main window: a menu bar and one white panel, on which paint draws a legend into an
 * off-screen image and then hands the loaded grid to contour for drawing. loadDataFile fills
 * dataGrid, dataBounds and the value range from a chosen text file; until then paint only clears
 * the panel. A condition file under the home directory, which this class only reads and deletes,
 * is reread on every paint and overrides the step, memo, line width, fixMax settings, change start
 * and doubling mode. onPlotClick freezes or releases the readout and, in the legend strip, opens
 * the condition dialog. updateAngleLabel turns a mouse position into angles, a grid value and
 * three indices shown in the status line.
 */
package sellelor;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

import stdlib.DirSelect;
import stdlib.FileRead;
import stdlib.GetHomeDir;
import stdlib.Home;
import stdlib.InverseDirectionAngle;
import stdlib.Marume;
import stdlib.linesetStroke;

public class MainFrame extends JFrame {

    private Home home = new Home();
    /**
     * Base folder for condition.TXT; paint and deleteConditionFile both append the same
     * backslash-separated path to it.
     */
    String homeDir = Home.getHomePath();
    private JPanel contentPane;
    private JMenuBar menuBar = new JMenuBar();
    private JMenu fileMenu = new JMenu();
    private JMenuItem exitItem = new JMenuItem();
    private JMenu helpMenu = new JMenu();
    private JMenuItem versionItem = new JMenuItem();
    /**
     * Panel size recorded at the start of each paint; onPlotClick uses plotWidth from the last
     * paint, so before the first paint it is 0.
     */
    private int plotWidth = 0;
    private int plotHeight = 0;
    /**
     * Width of the legend strip at the right of the panel; the constructor sets it to 0 when the
     * margin is hidden.
     */
    private int marginWidth = 100;
    private double contourStep = 1.0;
    /**
     * Value range of the loaded data; loadDataFile overwrites both, and paint passes maxValue as
     * the legend's top unless fixMax is set.
     */
    double minValue = 0.0;
    double maxValue = 10.0;
    /**
     * Legend font size handed to drawLegend; it starts at 12, which the constructor marks in the
     * menu through applyFontSize.
     */
    private int fontSize = 12;
    /**
     * Off-screen image recreated at the panel size on each paint; the legend is drawn here and
     * copied to the panel with one drawImage.
     */
    private Image bufferImage;
    private Graphics bufferGraphics;
    private boolean showMargin = true;
    private boolean showMenuBar = true;
    /**
     * Passed to contour on every paint as anglePath, together with hasAngleData and
     * showAngleFilename.
     */
    String dispAnglePath = "C:\\CTR\\work\\SelleLor-Free\\DispAngle.txt";
    boolean hasAngleData = false;
    boolean showAngleFilename = true;
    String title = "";
    /**
     * When true, updateAngleLabel leaves the status line unchanged, just as a true clickToggle
     * does.
     */
    boolean suppressHover = false;
    private double[] poleBounds = null;
    private double[][][] grid3D = null;
    private double levelSpacing = 10.0;
    private GridLayout plotLayout = new GridLayout();
    private JPanel plotPanel = new JPanel();
    /**
     * Flipped by every onPlotClick and also passed to contour.draw on each paint.
     */
    private boolean clickToggle = false;
    private double lineWidth = 1.0;
    private boolean hasLineWidth = false;
    private boolean doublingMode = false;
    /**
     * Grid from loadDataFile, read in updateAngleLabel as [row][column] by angle divided by
     * dataBounds[2]; null means no data, and paint then only clears the panel.
     */
    double[][] dataGrid = null;
    double[] dataBounds = null;
    String dataPath = "";
    /**
     * Created on the first load and kept, so the folder saved after one load is the starting
     * folder of the next.
     */
    GetHomeDir dirHelper = null;
    private boolean isEnabled = true;
    private JMenu viewMenu = new JMenu();
    private JMenu fontSizeMenu = new JMenu();
    private JMenuItem fontSize10Item = new JMenuItem();
    private JMenuItem fontSize11Item = new JMenuItem();
    private JMenuItem fontSize12Item = new JMenuItem();
    private JMenuItem fontSize13Item = new JMenuItem();
    private JMenuItem fontSize14Item = new JMenuItem();
    private JMenuItem fontSize15Item = new JMenuItem();
    private JMenuItem fontSize16Item = new JMenuItem();
    private JMenuItem fontSize17Item = new JMenuItem();
    private JMenuItem fontSize18Item = new JMenuItem();
    private JMenuItem fontSize19Item = new JMenuItem();
    private JMenuItem fontSize20Item = new JMenuItem();
    private double lastAngle = 0.0;
    private String memo = "";
    private boolean fixMax = false;
    private double zeroAngle = 0.0;
    private double fixedMax = 0.0;
    private double changeStart = 0.0;
    private Process acrobatProcess = null;
    /**
     * Status line at the bottom of the plot panel, where updateAngleLabel writes its readout.
     */
    private JLabel statusLabel = new JLabel();
    private BorderLayout borderLayout = new BorderLayout();
    private JMenuItem loadItem = new JMenuItem();
    JMenuItem saveItem = new JMenuItem();
    /**
     * Passed unchanged to findMillerIndices on every hover readout.
     */
    private double[] latticeParams = {1.0, 1.0, 1.0, 90.0, 90.0, 90.0};
    /**
     * Last readout text; updateAngleLabel stores it here and paint passes it to contour.
     */
    private String angleInfo = "";
    private JMenu filenameMenu = new JMenu();
    private JMenuItem fullPathItem = new JMenuItem();
    private JMenuItem filenameItem = new JMenuItem();
    private JMenuItem disableItem = new JMenuItem();
    /**
     * Passed to contour on each paint; the Full path, Filename and Disable items register
     * ModeZeroListener, ModeOneListener and ModeTwoListener to act on it.
     */
    int filenameDispMode = 0;
    private JMenu manualMenu = new JMenu();
    private JMenuItem acrobatItem = new JMenuItem();
    private JMenuItem manualItem = new JMenuItem();
    JMenuItem angleDataItem = new JMenuItem();
    JMenuItem angleDataFilenameOffItem = new JMenuItem();

    public MainFrame(boolean showMargin, boolean showMenuBar) {
        // Enabling window events lets processWindowEvent see the closing event, although no
        // WindowListener is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);

        this.showMargin = showMargin;
        this.showMenuBar = showMenuBar;
        // With the margin hidden the legend strip has zero width, so contour gets the full panel
        // width.
        if (!this.showMargin) {
            this.marginWidth = 0;
        }

        try {
            // A GridLayout built with no arguments puts its only child, plotPanel, in one cell
            // that fills the content pane.
            contentPane = (JPanel) this.getContentPane();
            contentPane.setLayout(plotLayout);
            setSize(new Dimension(633, 595));
            setTitle(title);
            fileMenu.setBackground(Color.cyan);
            fileMenu.setFont(new Font("Dialog", Font.PLAIN, 14));
            fileMenu.setText("File");
            exitItem.setBackground(Color.cyan);
            exitItem.setFont(new Font("Dialog", Font.PLAIN, 14));
            exitItem.setText("Exit");
            exitItem.addActionListener(new ExitListener(this, this));

            helpMenu.setBackground(Color.cyan);
            helpMenu.setFont(new Font("Dialog", Font.PLAIN, 14));
            helpMenu.setText("Help");
            versionItem.setBackground(Color.cyan);
            versionItem.setFont(new Font("Dialog", Font.PLAIN, 14));
            versionItem.setText("Version");
            versionItem.addActionListener(new VersionListener(this, this));
            menuBar.setBackground(Color.cyan);
            plotPanel.setBackground(Color.white);
            plotPanel.setMinimumSize(new Dimension(34, 15));
            plotPanel.setRequestFocusEnabled(true);
            // The mouse listeners sit on plotPanel, so event coordinates are panel coordinates,
            // the same space that paint draws into through the panel's Graphics.
            plotPanel.addMouseListener(new ClickListener(this, this));
            plotPanel.addMouseMotionListener(new MouseMoveListener(this, this));
            // BorderLayout lets the status label sit along the panel's bottom edge.
            plotPanel.setLayout(borderLayout);
            viewMenu.setBackground(Color.cyan);
            viewMenu.setFont(new Font("Dialog", Font.PLAIN, 14));
            viewMenu.setText("View");
            fontSizeMenu.setBackground(Color.cyan);
            fontSizeMenu.setFont(new Font("Dialog", Font.PLAIN, 14));
            fontSizeMenu.setText("Font size");
            fontSizeMenu.addActionListener(new RepaintListener(this, this));
            fontSize10Item.setBackground(Color.cyan);
            fontSize10Item.setFont(new Font("Dialog", Font.PLAIN, 14));
            fontSize10Item.setText("10");
            // Each size item gets its own listener; FontSize11Listener, for example, calls
            // setFontSize11.
            fontSize10Item.addActionListener(new FontSize10Listener(this, this));
            fontSize11Item.setBackground(Color.cyan);
            fontSize11Item.setFont(new Font("Dialog", Font.PLAIN, 14));
            fontSize11Item.setText("11");
            fontSize11Item.addActionListener(new FontSize11Listener(this, this));
            fontSize12Item.setBackground(Color.cyan);
            fontSize12Item.setFont(new Font("Dialog", Font.PLAIN, 14));
            fontSize12Item.setText("12");
            fontSize12Item.addActionListener(new FontSize12Listener(this, this));
            fontSize13Item.setBackground(Color.cyan);
            fontSize13Item.setFont(new Font("Dialog", Font.PLAIN, 14));
            fontSize13Item.setText("13");
            fontSize13Item.addActionListener(new FontSize13Listener(this, this));
            fontSize14Item.setBackground(Color.cyan);
            fontSize14Item.setFont(new Font("Dialog", Font.PLAIN, 14));
            fontSize14Item.setText("14");
            fontSize14Item.addActionListener(new FontSize14Listener(this, this));
            fontSize15Item.setBackground(Color.cyan);
            fontSize15Item.setFont(new Font("Dialog", Font.PLAIN, 14));
            fontSize15Item.setText("15");
            fontSize15Item.addActionListener(new FontSize15Listener(this, this));
            fontSize16Item.setBackground(Color.cyan);
            fontSize16Item.setFont(new Font("Dialog", Font.PLAIN, 14));
            fontSize16Item.setText("16");
            fontSize16Item.addActionListener(new FontSize16Listener(this, this));
            fontSize17Item.setBackground(Color.cyan);
            fontSize17Item.setFont(new Font("Dialog", Font.PLAIN, 14));
            fontSize17Item.setText("17");
            fontSize17Item.addActionListener(new FontSize17Listener(this, this));
            fontSize18Item.setBackground(Color.cyan);
            fontSize18Item.setFont(new Font("Dialog", Font.PLAIN, 14));
            fontSize18Item.setText("18");
            fontSize18Item.addActionListener(new FontSize18Listener(this, this));
            fontSize19Item.setBackground(Color.cyan);
            fontSize19Item.setFont(new Font("Dialog", Font.PLAIN, 14));
            fontSize19Item.setText("19");
            fontSize19Item.addActionListener(new FontSize19Listener(this, this));
            fontSize20Item.setBackground(Color.cyan);
            fontSize20Item.setFont(new Font("Dialog", Font.PLAIN, 14));
            fontSize20Item.setText("20");
            fontSize20Item.addActionListener(new FontSize20Listener(this, this));
            statusLabel.setFont(new Font("Dialog", Font.PLAIN, 14));
            loadItem.setBackground(Color.cyan);
            loadItem.setFont(new Font("Dialog", Font.PLAIN, 14));
            loadItem.setText("Load");
            loadItem.addActionListener(new LoadListener(this, this));
            saveItem.setBackground(Color.cyan);
            // Save and AngleData stay disabled until loadDataFile loads a file.
            saveItem.setEnabled(false);
            saveItem.setFont(new Font("Dialog", Font.PLAIN, 14));
            saveItem.setText("Save");
            saveItem.addActionListener(new OpenCopyListener(this));
            filenameMenu.setBackground(Color.cyan);
            filenameMenu.setFont(new Font("Dialog", Font.PLAIN, 14));
            filenameMenu.setText("Filename disp");
            fullPathItem.setBackground(Color.cyan);
            fullPathItem.setFont(new Font("Dialog", Font.PLAIN, 14));
            fullPathItem.setText("Full path");
            fullPathItem.addActionListener(new ModeZeroListener(this));
            filenameItem.setBackground(Color.cyan);
            filenameItem.setFont(new Font("Dialog", Font.PLAIN, 14));
            filenameItem.setText("Filename");
            filenameItem.addActionListener(new ModeOneListener(this));
            disableItem.setBackground(Color.cyan);
            disableItem.setEnabled(true);
            disableItem.setFont(new Font("Dialog", Font.PLAIN, 14));
            disableItem.setRequestFocusEnabled(true);
            disableItem.setText("Disable");
            disableItem.addActionListener(new ModeTwoListener(this));
            manualMenu.setBackground(Color.cyan);
            manualMenu.setFont(new Font("Dialog", Font.PLAIN, 14));
            manualMenu.setText("Manual");
            acrobatItem.setBackground(Color.cyan);
            acrobatItem.setFont(new Font("Dialog", Font.PLAIN, 14));
            acrobatItem.setText("Acrobat");
            acrobatItem.addActionListener(new OpenPdfListener(this));
            manualItem.setBackground(Color.cyan);
            manualItem.setFont(new Font("Dialog", Font.PLAIN, 14));
            manualItem.setText("Manual");
            manualItem.addActionListener(new HelpDialogListener(this));
            angleDataItem.setBackground(Color.cyan);
            angleDataItem.setEnabled(false);
            angleDataItem.setFont(new Font("Dialog", Font.PLAIN, 14));
            angleDataItem.setText("AngleData");
            angleDataItem.addActionListener(new AngleDataListener(this));

            angleDataFilenameOffItem.setBackground(Color.cyan);
            angleDataFilenameOffItem.setFont(new Font("Dialog", Font.PLAIN, 14));
            angleDataFilenameOffItem.setText("AngleDataFilenameDispOFF");
            angleDataFilenameOffItem.addActionListener(new ToggleAngleListener(this));

            fileMenu.add(loadItem);
            fileMenu.addSeparator();
            fileMenu.add(saveItem);
            fileMenu.addSeparator();
            fileMenu.add(angleDataItem);
            fileMenu.addSeparator();
            fileMenu.add(exitItem);

            helpMenu.add(versionItem);
            helpMenu.addSeparator();
            helpMenu.add(manualMenu);

            menuBar.add(fileMenu);
            menuBar.add(helpMenu);
            menuBar.add(viewMenu);

            contentPane.add(plotPanel, null);
            plotPanel.add(statusLabel, BorderLayout.SOUTH);

            viewMenu.add(fontSizeMenu);
            viewMenu.addSeparator();
            viewMenu.add(filenameMenu);             //ファイル名表示について
            viewMenu.addSeparator();
            viewMenu.add(angleDataFilenameOffItem);            //角度データ表示のon-off

            fontSizeMenu.add(fontSize10Item);
            fontSizeMenu.addSeparator();
            fontSizeMenu.add(fontSize11Item);
            fontSizeMenu.addSeparator();
            fontSizeMenu.add(fontSize12Item);
            fontSizeMenu.addSeparator();
            fontSizeMenu.add(fontSize13Item);
            fontSizeMenu.addSeparator();
            fontSizeMenu.add(fontSize14Item);
            fontSizeMenu.addSeparator();
            fontSizeMenu.add(fontSize15Item);
            fontSizeMenu.addSeparator();
            fontSizeMenu.add(fontSize16Item);
            fontSizeMenu.addSeparator();
            fontSizeMenu.add(fontSize17Item);
            fontSizeMenu.addSeparator();
            fontSizeMenu.add(fontSize18Item);
            fontSizeMenu.addSeparator();
            fontSizeMenu.add(fontSize19Item);
            fontSizeMenu.addSeparator();
            fontSizeMenu.add(fontSize20Item);

            filenameMenu.add(fullPathItem);
            filenameMenu.addSeparator();
            filenameMenu.add(filenameItem);
            filenameMenu.addSeparator();
            filenameMenu.add(disableItem);

            manualMenu.add(acrobatItem);
            manualMenu.addSeparator();
            manualMenu.add(manualItem);

            // The menus are built either way but attached only when showMenuBar is true; without
            // it none of these items can be reached from the window.
            if (showMenuBar) {
                setJMenuBar(menuBar);
            }

            // Marks the starting size 12 in the font menu.
            applyFontSize(fontSize);
            // Removes a condition file left from an earlier run, so the first paint uses the field
            // defaults.
            deleteConditionFile();
            this.repaint();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* タイトルバーにタイトルを出す */
    public final void updateTitle(String newTitle) {
        title = newTitle;
        this.setTitle(title);
        this.repaint();
    }

    /* 描画処理 */
    public void paint(Graphics g) {

        // Draws straight onto the panel's own Graphics instead of the g passed in, and never calls
        // super.paint, so this call does not paint the frame's components.
        Graphics pg = plotPanel.getGraphics();

        int pw = plotPanel.getSize().width;
        int ph = plotPanel.getSize().height;
        plotWidth = pw;
        plotHeight = ph;
        // A new buffer at the current panel size is made on every paint, so the buffer always
        // matches the panel after a resize.
        bufferImage = plotPanel.createImage(plotWidth, plotHeight);
        bufferGraphics = bufferImage.getGraphics();
        bufferGraphics.setColor(Color.white);

        //ズーム情報の確認
        if (new java.io.File(homeDir + "\\CTR\\work\\SelleLor\\"
                + "condition.TXT").exists()) {
            // Layout, one value per line: step, memo, line width, fixMax flag, fixedMax, change
            // start, doubling flag. Lines past the end of the file leave their fields as they
            // were. The file is not deleted here, so every later paint applies it again.
            FileRead fr = new FileRead(homeDir + "\\CTR\\work\\SelleLor\\"
                    + "condition.TXT");

            String[] dat = fr.readLines();
            // The first line is parsed before any length test, so the file must start with a
            // numeric line.
            contourStep =
                    Double.valueOf(dat[0]).doubleValue();

            //ファイル名
            if (dat.length >= 2) {
                memo = dat[1];
            }

            // An empty line, from a field left empty in the dialog, keeps the last value.
            if (dat.length >= 3 && dat[2].length() > 0) {
                lineWidth =
                        Double.valueOf(dat[2]).doubleValue();
                hasLineWidth = true;
            }

            if (dat.length >= 4) {
                String sub = dat[3];
                // If line 4 is not "1", the flag is cleared but fixedMax keeps its last value.
                fixMax = false;
                if (sub.equals("1")) {
                    fixMax = true;
                    if (dat.length >= 5 && dat[4].length() > 0) {
                        fixedMax =
                                Double.valueOf(dat[4]).doubleValue();
                    }
                }
            }

            if (dat.length >= 6 && dat[5].length() > 0) {
                changeStart = Double.valueOf(dat[5]).doubleValue();
            }

            if (dat.length >= 7) {
                // Rereads line 6 as line 6 does above; only doublingMode depends on line 7.
                if (dat[6].endsWith("1")) {
                    changeStart = Double.valueOf(dat[5]).doubleValue();
                    doublingMode = true;
                } else {
                    doublingMode = false;
                }
            }
        }

        // Whitens the legend strip: with a 617-wide panel and a 100 margin it starts at x 517.
        // With the margin hidden it starts at the right edge and covers nothing visible.
        bufferGraphics.fillRect(plotWidth - marginWidth, 0, plotWidth, plotHeight);

        // Without data the buffer is never copied to the panel; the else branch only resets the
        // panel background.
        if (dataGrid != null) {
            LegendPainter legendPainter = new LegendPainter(bufferGraphics);
            legendPainter.stroke = new linesetStroke();
            legendPainter.dashed = hasLineWidth;
            legendPainter.lineWidth = lineWidth;
            legendPainter.doublingMode =  doublingMode;
            // Legend x origin: 130 with the default 100 margin, and 0 when the margin is hidden.
            int xpos = marginWidth+30;
            if(!(showMargin)){
                xpos=0;
            }
            // Every paint resets the minimum to 0, replacing the minimum that loadDataFile took
            // from the data file.
            minValue = 0.0;
            // The fifth setParams argument is fixedMax when the condition file enabled it,
            // otherwise maxValue.
            if(fixMax){
            legendPainter.setParams(contourStep,minValue,maxValue,changeStart,fixedMax);//凡例の設定
           }else{
            legendPainter.setParams(contourStep,minValue,maxValue,changeStart,maxValue);//凡例の設定
           }
           legendPainter.drawLegend(plotWidth,plotHeight,xpos,fontSize); //凡例の追加

           // The buffer is copied before contour draws because contour writes straight into pg;
           // copying afterwards would paint the whole buffer over the contour.
           pg.drawImage(bufferImage, 0, 0, this);

            // PlotSettings only gathers values, which are then copied one by one into contour's
            // fields and draw arguments.
            PlotSettings plotConfig = new PlotSettings();
            // Step and count come from the legend after setParams, so the contour levels follow
            // the legend rather than the raw contourStep.
            plotConfig.contourStep = legendPainter.step;
            plotConfig.contourCount = legendPainter.stepCount;
            plotConfig.hasLineWidth = hasLineWidth;
            plotConfig.lineWidth = lineWidth;
            plotConfig.anglePath = dispAnglePath;
            plotConfig.hasAngleData = hasAngleData;
            plotConfig.showAngleFilename = showAngleFilename;
            plotConfig.memo = memo;
            plotConfig.dataPath = dataPath;
            plotConfig.filenameDispMode = filenameDispMode;
            plotConfig.doublingMode = doublingMode;
            // Contour gets the width left of the legend strip, e.g. 617 − 100 = 517.
            plotConfig.gridWidth = plotWidth - marginWidth;
            plotConfig.gridHeight = plotHeight;
            levelSpacing = maxValue;
            plotConfig.gridData = dataGrid;
            plotConfig.changeStart = changeStart;
            plotConfig.maxValue = maxValue;
            plotConfig.fixMax = fixMax;
            plotConfig.fixedMax = fixedMax;
            plotConfig.dataBounds = dataBounds;
            plotConfig.clickToggle = clickToggle;
            plotConfig.angleInfo = angleInfo;
            plotConfig.panel = plotPanel;
            plotConfig.imageObserver = this;
            plotConfig.graphics = pg;
            contour contourCalc = new contour();
            contourCalc.memo = plotConfig.memo;
            contourCalc.dataPath = plotConfig.dataPath;
            contourCalc.filenameDispMode = plotConfig.filenameDispMode;
            contourCalc.hasLineWidth = plotConfig.hasLineWidth;
            contourCalc.lineWidth = plotConfig.lineWidth;
            contourCalc.doublingMode = plotConfig.doublingMode;
            contourCalc.draw(plotConfig.gridData, plotConfig.dataBounds,
                    plotConfig.changeStart,plotConfig.maxValue,plotConfig.fixMax, plotConfig.fixedMax, plotConfig.gridWidth,
                    plotConfig.gridHeight, 0, plotConfig.contourStep, plotConfig.contourCount, plotConfig.clickToggle, plotConfig.angleInfo, plotConfig.panel, plotConfig.graphics,
                    plotConfig.imageObserver, plotConfig.anglePath, plotConfig.hasAngleData, plotConfig.showAngleFilename);
            // updateAngleLabel reads this array as geometry: [0],[1] the origin with y pointing up,
            // [2] the distance scale for φ, and [3],[4] the centre and [5] the radius of the
            // boundary circle. It stays null until a paint with data, and until then hover shows
            // nothing.
            plotConfig.poleBounds = contourCalc.poleBounds;
            // Refreshed only on paints that have data, and kept for the hover readout.
            poleBounds = plotConfig.poleBounds;

        } else {
            plotPanel.setBackground(Color.white);
            plotPanel.repaint();
        }
        // Both Graphics objects are obtained anew on each paint and released here.
        bufferGraphics.dispose();
        pg.dispose();
        // The menu bar is asked to repaint on its own, since this paint draws only the plot panel.
        menuBar.repaint();
    }

    //Overridden so we can exit when window is closed
    protected void processWindowEvent(WindowEvent e) {
        super.processWindowEvent(e);
        // Closing the window ends the whole JVM.
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            System.exit(0);
        }
    }

    /**
     * Every click flips clickToggle, and updateAngleLabel skips its readout while it is true, so
     * one click freezes the readout and the next releases it. A click right of the plot area opens
     * the condition dialog.
     */
    final void onPlotClick(MouseEvent e) {

        if (clickToggle) {
            clickToggle = false;
        } else {
            clickToggle = true;
        }
        int x = e.getX();
        int y = e.getY();
        // The legend strip starts at plotWidth − marginWidth from the last paint: on a 617-wide
        // panel, clicks with x > 517 open the dialog.
        int graphicsRight = plotWidth - marginWidth;
        // With the margin hidden the boundary is 0, so any click with x > 0 opens the dialog.
        if(!(showMargin)) graphicsRight = 0;

        //右側の凡例領域のクリックで条件ダイアログを開く
        if (x > graphicsRight) {
            // Deleting first means that paints while the dialog is open use the current fields,
            // not values from an older file.
            deleteConditionFile();
            ConditionDialog dlg = new ConditionDialog(this, "ContourLevelChange",
                    false, fixMax, 0.0, fixedMax);

            // Hands the dialog the current state; minValue is already 0 after any paint with data.
            dlg.setConditions(maxValue, minValue,
                    contourStep, memo, lineWidth, changeStart);

            dlg.setSize(480, 400);
            dlg.setLocation(400, 300);
            dlg.setVisible(true);

        }
        // Repaints for clicks inside the plot as well, so contour receives the new clickToggle.
        this.repaint();
    }

    /**
     * Removes condition.TXT if present. The result of delete is ignored, so a file that cannot be
     * deleted is read again by the next paint.
     */
    private void deleteConditionFile() {
       String cname = homeDir + "\\CTR\\work\\SelleLor\\condition.TXT";
       java.io.File f = new java.io.File(cname);
       if (f.exists()) {
           f.delete();
       }
   }

    /**
     * Asks for a text file, loads it with inversedataread and repaints only on success; cancelling
     * the chooser changes nothing.
     */
    final void loadDataFile() {
        boolean read = true;
        DirSelect chooser = new DirSelect();
        if (dirHelper == null) {
            dirHelper = new GetHomeDir();
        }
        // Starts the chooser in the folder saved after the previous load.
        String initialDir = dirHelper.readHomeDir();
        chooser.setInitialDirectory(initialDir);
        chooser.useTxtFilter();

        chooser.showDialog(4);
        String path = chooser.getSelectedPath();

        if (path == null) {
            read = false;
        } else {
            // dataPath and the saved folder change before the load is tried, so they change even
            // when the file then fails to load.
            dataPath = path;
            String home = chooser.getParentDir();
            dirHelper.saveHomeDir(home);

            inversedataread loader = new inversedataread();

            // On success the range, grid and bounds are replaced together. On failure the Save and
            // AngleData items are disabled and the previous grid and bounds stay in place.
            if (loader.load(path)) {
                maxValue = loader.maxValue;
                minValue = loader.minValue;
                dataGrid = loader.buildGrid();
                dataBounds = loader.bounds;
                saveItem.setEnabled(true);
                angleDataItem.setEnabled(true);
            } else {
                read = false;
                saveItem.setEnabled(false);
                angleDataItem.setEnabled(false);
            }
        }

        // No repaint after a cancel or a failed load, so the previous plot stays on screen.
        if (read) {
            this.repaint();
        }
    }

    /**
     * The eleven setters differ only in the constant they pass to applyFontSize.
     */
    final void setFontSize10() {
        applyFontSize(10);
    }

    final void setFontSize11() {
        applyFontSize(11);
    }

    final void setFontSize12() {
        applyFontSize(12);
    }

    final void setFontSize13() {
        applyFontSize(13);
    }

    final void setFontSize14() {
        applyFontSize(14);
    }

    final void setFontSize15() {
        applyFontSize(15);
    }

    final void setFontSize16() {
        applyFontSize(16);
    }

    final void setFontSize17() {
        applyFontSize(17);
    }

    final void setFontSize18() {
        applyFontSize(18);
    }

    final void setFontSize19() {
        applyFontSize(19);
    }

    final void setFontSize20() {
        applyFontSize(20);
    }

    /**
     * Stores the size for the next paint's legend, turns all eleven items black, then marks the
     * chosen one magenta; a size outside 10–20 is stored with no item marked.
     */
    private void applyFontSize(int size) {
        fontSize = size;
        Color normalColor = Color.black;
        fontSize10Item.setForeground(normalColor);
        fontSize11Item.setForeground(normalColor);
        fontSize12Item.setForeground(normalColor);
        fontSize13Item.setForeground(normalColor);
        fontSize14Item.setForeground(normalColor);
        fontSize15Item.setForeground(normalColor);
        fontSize16Item.setForeground(normalColor);
        fontSize17Item.setForeground(normalColor);
        fontSize18Item.setForeground(normalColor);
        fontSize19Item.setForeground(normalColor);
        fontSize20Item.setForeground(normalColor);

        // Swing merges pending repaint requests, so this call and the one at the end normally lead
        // to a single paint.
        this.repaint();
        Color accentColor = Color.magenta; //選択中のフォントサイズの表示色

        switch (fontSize) {
        case 10 :
            fontSize10Item.setForeground(accentColor);
            break;
        case 11 :
            fontSize11Item.setForeground(accentColor);
            break;
        case 12 :
            fontSize12Item.setForeground(accentColor);
            break;
        case 13 :
            fontSize13Item.setForeground(accentColor);
            break;
        case 14 :
            fontSize14Item.setForeground(accentColor);
            break;
        case 15 :
            fontSize15Item.setForeground(accentColor);
            break;
        case 16 :
            fontSize16Item.setForeground(accentColor);
            break;
        case 17 :
            fontSize17Item.setForeground(accentColor);
            break;
        case 18 :
            fontSize18Item.setForeground(accentColor);
            break;
        case 19 :
            fontSize19Item.setForeground(accentColor);
            break;
        case 20 :
            fontSize20Item.setForeground(accentColor);
            break;
        default :
            break;
        }
        this.repaint();
    }

    /**
     * マウス位置の角度・値・方位をステータス欄に表示
     */
    final void updateAngleLabel(MouseEvent e) {
        int x = e.getX();
        int y = e.getY();

        // While clickToggle or suppressHover is set, the status line keeps its last text.
        // Otherwise it is cleared when there is no data, no geometry or no hit.
        if (!clickToggle && !suppressHover) {
            String tooltipText = "";
            if (dataGrid != null) {
                double[] graphBounds = poleBounds;
                double[] latticeInfo = latticeParams;
                double[][] gridValues = dataGrid;
                // Grid spacing in degrees; it is read whenever dataGrid is set, and loadDataFile
                // always sets dataBounds along with dataGrid.
                double angleStep = dataBounds[2];
                String formula = "";

                if (graphBounds != null) {
                    // Offsets from the origin, with y flipped so that up is positive.
                    double onLineX1 = x - graphBounds[0];
                    double onLineY1 = graphBounds[1] - y;
                    // atan uses only the ratio, so a point with both offsets negative gets the
                    // same angle as its reflection through the origin. At the origin itself 0/0 is
                    // NaN, every test below fails and the label is cleared.
                    double onLineAngle = Math.atan(onLineY1 / onLineX1) * 180.0 / Math.PI;
                    //境界線の内側か外側か
                    double onLineX2 = x - graphBounds[3];
                    double onLineY2 = graphBounds[4] - y;
                    double inLine = Math.sqrt(onLineX2 * onLineX2 + onLineY2 * onLineY2);

                    // Only points inside the boundary circle and within the 0–45° sector get a
                    // readout.
                    if ((onLineAngle >= 0.0) && (onLineAngle <= 45.0) && (inLine <= graphBounds[5])) {
                        double z = Math.sqrt(onLineX1 * onLineX1 + onLineY1 * onLineY1);
                        // phi = 2·atan(z/R), the inverse of z = R·tan(phi/2). Example: origin
                        // (100,400), R 200 and mouse (200,350) give dx 100, dy 50, angle 26.57°, z
                        // 111.8 and phi 58.4°.
                        double phi = Math.atan(z / graphBounds[2]) * 180.0 / Math.PI * 2.0;
                        InverseDirectionAngle angleEngine = new InverseDirectionAngle();
                        angleEngine.setMaxIndex(15);
                        int[] miller = angleEngine.findMillerIndices(phi, onLineAngle, latticeInfo);
                        // These four results, all zeros among them, are shown as [0,0,1].
                        if (miller[0] == 1 && miller[1] == 1 && miller[2] == 15) {
                            miller[0] = 0;
                            miller[1] = 0;
                            miller[2] = 1;
                        }
                        if (miller[0] == 2 && miller[1] == 1 && miller[2] == 15) {
                            miller[0] = 0;
                            miller[1] = 0;
                            miller[2] = 1;
                        }
                        if (miller[0] == 3 && miller[1] == 1 && miller[2] == 15) {
                            miller[0] = 0;
                            miller[1] = 0;
                            miller[2] = 1;
                        }
                        if (miller[0] == 0 && miller[1] == 0 && miller[2] == 0) {
                            miller[0] = 0;
                            miller[1] = 0;
                            miller[2] = 1;
                        }
                        // Adding 0.5 before the int cast rounds non-negative values to the nearest
                        // grid step. With step 5 the example gives row 5 (26.57/5 + 0.5 = 5.81)
                        // and column 12 (58.4/5 + 0.5 = 12.18).
                        int rowIndex = (int) (onLineAngle / angleStep + 0.5);
                        int colIndex = (int) (phi / angleStep + 0.5);
                        // Only the upper ends are checked, so a position past the last row or
                        // column leaves the text empty; gridValues[0] needs at least one row.
                        if (rowIndex < gridValues.length && colIndex < gridValues[0].length) {
                            formula = " (β=" + Marume.round(onLineAngle, 1) + " , φ=" + Marume.round(phi, 1) +
                                      ") Z=" + Marume.round(gridValues[rowIndex][colIndex], 2) +
                                      " --> [" + miller[0] +
                                      "," + miller[1] +
                                      "," + miller[2] +
                                      "]";
                        }
                    } else {
                        formula = "";
                    }
                }
                tooltipText = formula;
            }
            // The text is stored as well as shown, because paint passes angleInfo on to contour.
            angleInfo = tooltipText;

            statusLabel.setText(angleInfo);
            statusLabel.repaint();
        }
    }
}
