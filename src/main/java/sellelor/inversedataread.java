/*
 * Reads a delimited text file of x, y, z rows and arranges the z column into a 2D grid. load must
 * run before buildGrid: it fills the xs, ys and zs arrays and tracks the largest and smallest z.
 * buildGrid takes the ranges from the first and last rows, expects x to change slowest, and cuts
 * the grid at 45 in x and 55 in y.
 */
package sellelor;

import java.io.File;
import java.util.StringTokenizer;

import stdlib.DelmCheck;
import stdlib.FileRead;
import stdlib.Home;

public
class inversedataread {
	

	
	private double[] xs = null ;
	private double[] ys = null ;
	private double[] zs = null ;
	
	private double[][] grid = null;
	
	double[] bounds = null ;
	double maxValue = 0;
	/**
	 * minValue starts at 100000 and maxValue at 0, so data that stays above 100000, or stays
	 * negative, leaves the matching limit at its start value.
	 */
	double minValue = 100000;

	public final
	double[][] buildGrid() {
	
		// bounds holds first x, last x, step, first y, last y and step again; the single step is
		// ys[1]-ys[0] and is used for both axes.
		bounds = new double[6];
		bounds[0] = xs[0] ;
		bounds[1] = xs[xs.length-1] ;
		bounds[3] = ys[0] ;
		bounds[4] = ys[ys.length-1] ;
		bounds[2] = ys[1]-ys[0] ;
		bounds[5] = bounds[2] ;
		
		
		// Example: x from 0 to 90 with step 5 gives nx = 90/5 + 1 = 19 before the cut.
		int nx = (int) ( ( bounds[1] - bounds[0] ) / bounds[2] + 1 ) ;
		int ny = (int) ( ( bounds[4] - bounds[3] ) / bounds[5] + 1 ) ;

//		fai is limited to 45
		int nx2 = (int) ( 45 / bounds[2] + 1 ) ;
//		beta is limited to 55
		int ny2  = (int) ( 55 / bounds[5] + 1 ) ;		
		
		// Ranges past 45 in x or 55 in y are cut there; with step 5, nx2 = 10.
		// Each x row in the file keeps all its y values, also those that are cut.
		int rowLength = ny ;
		if( nx2 < nx ) { nx = nx2 ; bounds[1] = 45 ; }
		if( ny2 < ny ) { ny = ny2; bounds[4] = 55 ; }
		
		grid = new double[nx][ny] ;

		for(int i =0 ; i < nx ; i ++)
			for(int j = 0 ; j < ny ; j ++){
				
				// rowLength is the uncut y count, so with y from 0 to 90 in steps of 5 (19
				// values), cell [2][3] reads zs[2*19+3] = zs[41].
				grid[i][j] = zs[ i * rowLength + j ] ;
				
			}

		return grid ;
		
	}
	

	
	
	public final
	boolean load(String pth ){
	
		File ff = new File(pth) ;
		if( ! ff.exists() ) return false ;
		
		FileRead fread = new FileRead(pth);
		
		String[] lines = fread.readLines();
		
		
		boolean hasHeader = false ;
		// A first line starting with beta is a header; it is skipped, and size counts only the
		// data rows.
		if( lines[0].startsWith("beta")) hasHeader = true; 

		int size = lines.length ;
		if( hasHeader ) size -- ;

		xs = new double[size] ;
		ys = new double[size] ;
		zs = new double[size] ;

		// The delimiter is taken from the second line, which is data whether or not there is a
		// header, so the file needs at least two lines.
		String delim = DelmCheck.detectDelimiter(lines[1]);
		
		int start = 0 ;
		if( hasHeader ) start = 1 ;
		
		StringTokenizer st = null ;
		
		int index = 0 ;
		double value = 0 ;
		for(int i = start; i< lines.length ; i ++){
			
			st = new StringTokenizer(lines[i], delim) ;
			
			xs[index] = Double.valueOf( st.nextToken()).doubleValue() ;
			ys[index] = Double.valueOf( st.nextToken()).doubleValue() ;
			value = Double.valueOf( st.nextToken()).doubleValue();
			zs[index++] = value ;
			
			if( value > maxValue ) maxValue = value ;
			if( minValue > value ) minValue = value ;  

		}
		
		return true;
		
	}
	
	

	public
	static void main(String[] args) {

		new Home();
		String home = Home.getHomePath() ;
		
		inversedataread r = new inversedataread();
		
		String pth = home + "\\CTR\\work\\GPInverseDisplay\\list.TXT";
		
		if( r.load(pth))
			
			r.buildGrid() ;
		
		
		
	}

}
