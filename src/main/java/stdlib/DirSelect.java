/*
 * Wraps a Swing file chooser that opens in a chosen directory, applies a selection mode and a file
 * filter picked by the fileType tag, and remembers the chosen file. setInitialDirectory must run
 * first because it creates the chooser that useTxtFilter and showDialog use. showDialog then
 * stores the selection that getSelectedPath and getParentDir read.
 */
package stdlib;

import java.io.File;

import javax.swing.JFileChooser;

public class DirSelect{
  private Home home = new Home();
  private String homeDir = home.getHomePath();
  private  File currentDir = new File(homeDir+"\\");
  JFileChooser chooser =null;
  private File selectedFile = null;

  private int selectionMode = JFileChooser.FILES_ONLY;

  private String initialPath = null;
  String fileType = "";


  /**
   * Each call builds a new chooser, dropping any filter or selection mode set on the previous one.
   */
  public final void setInitialDirectory(String initialDirectory){
    initialPath = initialDirectory;
    currentDir = new File ( initialPath);
    chooser = new javax.swing.JFileChooser ( currentDir);
  }

  public final void useTxtFilter(){
    fileType = "TXT";
    chooser.setFileFilter(new TxtFileFilter());
  }

  /**
   * filemode takes FILES_ONLY, DIRECTORIES_ONLY or FILES_AND_DIRECTORIES. A value of 4 turns on
   * multiple selection and leaves the chooser's selection mode as it was.
   */
  public final boolean showDialog(int filemode){
	this.selectionMode = filemode;
	// mode 4 enables multiple selection
	if(this.selectionMode == 4)
	chooser.setMultiSelectionEnabled(true);
        if (this.selectionMode == JFileChooser.FILES_ONLY)
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	if (this.selectionMode == JFileChooser.DIRECTORIES_ONLY){
	 chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	}
 	if (this.selectionMode == JFileChooser.FILES_AND_DIRECTORIES)
	  chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
	// Each matching tag replaces the chooser's current filter, so the tag set through useTxtFilter
	// or fileType decides which filter is active when the dialog opens.
	if (fileType=="CSV") chooser.setFileFilter(new CsvFileFilter());
	if (fileType=="color") chooser.setFileFilter(new ColorFileFilter());
	if (fileType=="STDODF") chooser.setFileFilter(new OdfTempFileFilter());
	if (fileType=="popLAODF") chooser.setFileFilter(new PopLaodfFileFilter());
	if (fileType=="HODF") chooser.setFileFilter(new HodfFileFilter());
	if (fileType=="popLAP") chooser.setFileFilter(new RawFileFilter());
        if (fileType=="bunge") chooser.setFileFilter(new BungeFileFilter());
        if (fileType=="FUL") chooser.setFileFilter(new FulFileFilter());
        if (fileType=="BIN") chooser.setFileFilter(new BinFileFilter());
        if (fileType=="RAW") chooser.setFileFilter(new RawDataFileFilter());
        if (fileType=="TPF") chooser.setFileFilter(new TpfFileFilter());
        if (fileType=="TXT") chooser.setFileFilter(new TxtFileFilter());
        if (fileType=="Txt") chooser.setFileFilter(new TxtLowerFileFilter());
        if (fileType=="F1TXT") chooser.setFileFilter(new FTxtFileFilter());
        if (fileType=="HPF") chooser.setFileFilter(new HpfFileFilter());
        if (fileType=="RAS") chooser.setFileFilter(new RasFileFilter());
        if (fileType=="POD") chooser.setFileFilter(new PodFileFilter());
        if (fileType=="ASC") chooser.setFileFilter(new AscFileFilter());
        if (fileType=="COEF") chooser.setFileFilter(new CoefFileFilter());
        if (fileType=="HTML") chooser.setFileFilter(new HTMLFileFilter());
        if (fileType=="UXD") chooser.setFileFilter(new UxdFileFilter());

	// The dialog has no parent window and blocks until the user closes it.
	int result = chooser.showOpenDialog(null);

	// On cancel or error, selectedFile keeps whatever an earlier call stored, so getSelectedPath
	// can still return a previous choice after this method returns false.
	if (result == JFileChooser.APPROVE_OPTION){
	  selectedFile = chooser.getSelectedFile();
		return true;
	  }
	else
	  if (result == 4){
	    // A result of 4 takes the directory the chooser was showing instead of a selected file.
	    selectedFile = chooser.getCurrentDirectory();
	    return true;
	  }
	else
			return false;
	}


  /**
   * Gives an empty string when nothing has been selected; otherwise gives File.getParent, which is
   * null for a root.
   */
  public final String getParentDir(){
    String parentDir = "";
    if (selectedFile!=null) parentDir = selectedFile.getParent();
    return parentDir;
    }

  public final String getSelectedPath(){
    if (selectedFile == null) return null;
    else
    return  selectedFile.getAbsolutePath();
  }


//////////////////////////////
public static void main(String [] args){
  Home h = new Home();
  String homeDir = h.getHomePath();
  DirSelect de = new DirSelect();
  de.setInitialDirectory(homeDir);
  de.fileType = "TPF";
  de.chooser.setFileFilter(new TpfFileFilter());
  de.showDialog(JFileChooser.FILES_ONLY);
  de.getSelectedPath();
}


}
