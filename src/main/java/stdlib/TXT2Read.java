/*
 * Loads a text file of x, y, value triples, one per line with y varying fastest, into data[x][y].
 * load checks that the first line splits into exactly three fields using the delimiter DelmCheck
 * detects; getStartStep then derives the start, step and stop of x and y, and getData fills the
 * grid in file order while tracking the largest value in max. sampleName extracts a label from the
 * file name.
 */
package stdlib;

import java.io.File;
import java.util.StringTokenizer;

public class TXT2Read{

	/**
	 * Package-visible grid that callers read directly after load returns true; it is null before
	 * the first successful load.
	 */
	double[][] data=null;
	private double max = 0.0;
	private double startx = 0.0;
	private double stopx = 0.0;
	private double stepx = 0.0;
	private double starty = 0.0;
	private double stopy = 0.0;
	private double stepy = 0.0;
	private boolean	loadFlag = false;
	private String  fileName = null;
	private String  delm = null;

	public final boolean load(String fn){

		File f;
		FileRead fr = null;
		String []txt;

		f = new File(fn);
		if(f.exists() == false){
			return(false);
		}
		else{
		fileName = f.getName();
		fr = new FileRead(fn);
		txt = fr.readLines();

		if(checkLine(txt[0])== false){
			return(false);
		}
		else{
			getStartStep(txt);
			getData(txt);
		}

		return(true);
		}
	}


	private boolean checkLine(String tmp){
		int wcount=0;
		delm = DelmCheck.detectDelimiter(tmp);

		StringTokenizer st = new StringTokenizer(tmp,delm);
		while(st.hasMoreTokens()){
				st.nextToken();
				wcount++;
		}
		if(wcount != 3){
			return(false);
		}
		else{
			return(true);
		}
	}
	private void getStartStep(String tmp[]){

		int loop,n;

		StringTokenizer st = new StringTokenizer(tmp[0],delm);
		startx = Double.valueOf(st.nextToken());
		starty = Double.valueOf(st.nextToken());
		st = new StringTokenizer(tmp[1],delm);
		st.nextToken();
		// stepy comes from the first two lines alone: y values 0 and 5 give stepy 5.
		double secondY = Double.valueOf(st.nextToken());
		stepy = secondY - starty;
		loop=1;
		int skip = 0;

		// Lines are scanned from the top until x first exceeds startx; that difference is stepx,
		// and stopy is the last y of the first x block. Example: (0,0) to (0,355) followed by
		// (5,0) gives stepx 5 and stopy 355. With a single x value the scan runs past the end and
		// throws ArrayIndexOutOfBoundsException.
		while(loop != 0){
			st = new StringTokenizer(tmp[skip++],delm);
			double x = Double.valueOf(st.nextToken());
			double y = Double.valueOf(st.nextToken());
			if(x > startx){
				stepx = x - startx;
				loop = 0;
			}
			if(loop != 0){
				stopy = y;
			}
		}
		n=1;
		// Trailing empty lines are skipped; stopx is the x of the last non-empty line.
		while(true){
			String str = tmp[tmp.length-n];
			if(str.length() > 0){
				st = new StringTokenizer(tmp[tmp.length-n],delm);
				stopx = Double.valueOf(st.nextToken());
				break;
			}
			else{
				n++;
			}
		}
	}
	private void getData(String tmp[]){

		int i,j,n;

		// The +1.005 counts both ends and absorbs rounding before truncation: x from 0 to 90 at
		// step 5 gives 19 rows, and y from 0 to 355 at step 5 gives 72 columns.
		int xCount = (int)((stopx-startx)/stepx+1.005);
		int yCount = (int)((stopy-starty)/stepy+1.005);

		data = new double[xCount][yCount];

		n=0;
		A:for(i=0;i<data.length;i++){
			for(j=0;j<data[0].length;j++){
				// Lines are consumed strictly in order, so each x block must be complete; if the
				// lines run out, the remaining cells stay 0.0.
				if(n<tmp.length){
					StringTokenizer st = new StringTokenizer(tmp[n++],delm);
					st.nextToken();
					st.nextToken();
					data[i][j] = Double.valueOf(st.nextToken());

					if(data[i][j] > max){
						max = data[i][j];
					}
				}
				else{
					break A;
				}
			}
			if(n==tmp.length - 1){
				break A;
			}
		}
	}
	private String sampleName(){
		String sampleName = "";
		int i;
		char tch;
		boolean b = false;

		// Collects the first run of characters from '-' and the digits 0 to 4, ending at the first
		// other character once the run has begun, including digits 5 to 9. Example:
		// 111_chA35_2.TXT gives 111.
		for(int n = 0; n < fileName.length();n++){
			char ch = fileName.charAt(n);
			boolean b1 = false;
			if(ch == '-' || ch == '0' || ch == '1' ||
			   ch == '2' || ch == '3' || ch == '4')
			   {
				   b1 = true;
			   }
			if(b1 == true){
				b=true;
				sampleName += fileName.charAt(n);
			}
			else{
				if(b==true){
					n = fileName.length();
				}
			}

		}
		// An empty run makes charAt throw StringIndexOutOfBoundsException; a single trailing '-'
		// is dropped, so 200-x gives 200.
		tch = sampleName.charAt(sampleName.length()-1);
		if(tch=='-'){
			String tmp="";
			for(i=0;i<sampleName.length()-1;i++){
				tmp += sampleName.charAt(i);
			}
			sampleName = tmp;
		}
		return(sampleName);
	}


	/**
	 * Loads a sample from the CTR\tmp folder under the install directory, then prints its name and
	 * the first ten values of two rows.
	 */
	public static void main(String args[]){
	Home h = new Home();
	String path = h.getHomePath();
	String fn = null;


	TXT2Read f1 = new TXT2Read();
	fn = path+ "\\CTR\\tmp\\111_chA35_2.TXT";

	System.out.println(f1.load(fn));

	System.out.println(f1.sampleName());


	for(int i=0;i<2;i++){
	for(int j=0;j<10;j++){
		System.out.println(i+" "+j+" "+f1.data[i][j]);
		}
	}
	}

}
