/*
 * Smooths a grid of pole-figure intensities, rows indexed by tilt and columns by rotation, with a
 * five-point stencil that weights the centre 6 and each neighbour 1, then divides by 10.
 * smoothPoleGrid first checks that the column count fits 360 degrees at alphaStep and otherwise
 * returns the input array itself. When the row count equals 90/alphaStep + 1, edges are padded by
 * wrapping the rotation and reflecting across the outer rows; otherwise edges repeat their nearest
 * values. An accepted grid yields a new array, so main chains three passes.
 */
package stdlib;

public class PoleCubeSmooth{

	private boolean 	inSmoothing = false;
	private boolean		resultPending = false;

//-----------------------
// Smoothing PoleCube Data
//------------------------
//
	private double[][] smoothPoleGrid(double alphaStart, double alphaStep, double earray[][], int loopc){

		double bq[][] = earray;
		int iflag = 0;
		int itflag = 0;
		int ctr = 6;

		inSmoothing = false;
		this.resultPending = false;

		int tiltsteps = earray.length;
		int rotsteps = earray[0].length;
		// The +1.001 counts both end angles and absorbs rounding before truncation: alphaStep 5
		// gives rcomp 73 and comp 19, and 72 columns, one end angle short, are accepted too.
		int rcomp = (int)(360.0/alphaStep+1.001);
		int comp = (int)(90.0/alphaStep+1.001);

		if((rotsteps != rcomp) && (rotsteps+1!= rcomp)){
			return(bq);
		}
		else if(comp == tiltsteps){

			// work has one padding cell on every side, so data cell [t][r] sits at work[t+1][r+1]
			// and the stencil never leaves the array.
			double	work[][] = new double[tiltsteps+2][rotsteps+2];

			for(int tilt = 0;tilt < tiltsteps;tilt++){
				for(int trot = 0;trot < rotsteps;trot++){
					work[tilt+1][trot+1] = earray[tilt][trot];
				}
			}

			// rows beyond the edges are filled from the second and second-to-last tilt rows, shifted by half a turn
			for(int trot = 0;trot < rotsteps;trot++){
				// sft moves half a turn: with 73 columns, (73-1)/2 = 36 steps of 5 degrees is 180;
				// trot 40 gives 76, wrapped by subtracting 72 to 4, so the cell beyond an edge row
				// takes the value 180 degrees round on the row next to it.
				int sft = (rotsteps-1)/2+trot;
				if(sft > rotsteps-1){
					sft = sft-rotsteps+1;
				}

				if(((trot+1)*alphaStep) > (alphaStep+180.0)){
					work[0][trot+1] =  earray[1][sft];
					work[work.length-1][trot+1] = earray[tiltsteps-2][sft];
				}
				else{
					work[0][trot+1] =  earray[1][sft];
					work[work.length-1][trot+1] = earray[tiltsteps-2][sft];
				}
			}

			for(int trot = 0;trot < tiltsteps;trot++){
				// Columns wrap round: with 73 columns the last repeats the first angle, so the
				// left neighbour of column 0 is column 71 (355 degrees) and the right neighbour of
				// column 72 is column 1.
				work[trot+1][0] = earray[trot][rotsteps-2];
				work[trot+1][work[0].length-1] = earray[trot][1];
			}
			work[0][0] = earray[1][rotsteps/2];
			work[0][rotsteps] = earray[1][rotsteps-1];
			work[0][rotsteps+1] = earray[1][rotsteps-2];

			work[work.length-1][0] = earray[tiltsteps-2][rotsteps/2];
			work[work.length-1][rotsteps] = earray[tiltsteps-2][rotsteps-1];
			work[work.length-1][rotsteps+1] = earray[tiltsteps-2][rotsteps-2];


			double bwork[][] = new double[tiltsteps][rotsteps];
			// Example of the stencil: a centre of 10 with four neighbours of 0 becomes 60/10 = 6,
			// while a uniform region keeps its value.
			for(int rot = 1;rot <= tiltsteps;rot++){
				for(int tilt = 1;tilt<=rotsteps;tilt++)
						bwork[rot-1][tilt-1] = (work[rot][tilt]*ctr+work[rot][tilt-1]+work[rot][tilt+1]+work[rot-1][tilt]+work[rot+1][tilt])/(ctr+4);
				// The last row is then recomputed from its own value counted seven times, the two
				// diagonal cells of the row above and the cell two rows up, so its result does not
				// depend on the padded row below.
				if(rot == tiltsteps){
					for(int tilt = 1;tilt<=rotsteps;tilt++)
						bwork[rot-1][tilt-1] = (work[rot][tilt]*ctr+work[rot-1][tilt-1]+work[rot-1][tilt+1]+work[rot-2][tilt]+work[rot][tilt])/(ctr+4);

				}
			}
// the last tilt row is set to its maximum
double max = 0.0;
// max starts at 0.0, so a last row holding only negative values becomes all zeros.
for(int tilt = 0;tilt < rotsteps;tilt++){

	if(max < bwork[tiltsteps-1][tilt]){
		max = bwork[tiltsteps-1][tilt];
	}
}
for(int tilt = 0;tilt < rotsteps;tilt++){

	bwork[tiltsteps-1][tilt] = max;
}


			return(bwork);
		}
		else{
			int sw1=0,sw2=0;
			double	work[][];
			double	bwork[][];

			int tiltk = earray.length;
			int rotk = earray[0].length;
			// tiltk and rotk are raised to the padded size, so the data indices below run only to
			// tiltk-3 and rotk-3.
			work = new double[tiltk+2][rotk+2];
			tiltk += 2;
			rotk += 2;

			for(int rot = 0;rot < tiltk-2;rot++){
				for(int tilt = 0;tilt < rotk-2;tilt++){
					work[rot+1][tilt+1] = earray[rot][tilt];
				}
			}
			// In this branch edges repeat the nearest data value with no wrapping, so a flat
			// border stays flat after smoothing.
			for(int tilt = 0;tilt < tiltk-2;tilt++){
				work[tilt+1][0] = earray[tilt][0];
				work[tilt+1][rotk-1] = earray[tilt][rotk-3];
			}

			// This runs after the column padding, so the corner cells also copy their vertical
			// neighbours.
			for(int rot = 0;rot < rotk;rot++){
				work[0][rot] =  work[1][rot];
				work[tiltk-1][rot] = work[tiltk-2][rot];
			}

			bwork = new double[tiltk-2][rotk-2];

			if(sw2==0&&sw1==0){
				for(int rot = 1;rot <= tiltk-2;rot++){
					for(int tilt = 1;tilt<=rotk-2;tilt++)
						bwork[rot-1][tilt-1] = (work[rot][tilt]*ctr+work[rot][tilt-1]+work[rot][tilt+1]+work[rot-1][tilt]+work[rot+1][tilt])/(ctr+4);
				}

			}
			if(sw2!=0&&sw1!=0){
				for(int rot = 1;rot <= tiltk-2;rot++){
					for(int tilt = 1;tilt<=rotk-2;tilt++)
						bwork[rot-1][tilt-1] = (work[rot][tilt]*ctr+work[rot][tilt-1]+work[rot][tilt+1]+work[rot-1][tilt]+work[rot+1][tilt])/(ctr+4);
				}
			}

			if(sw2!=0&&sw1==0){
				for(int rot = 1;rot <= tiltk-2;rot++){
					for(int tilt = 1;tilt<=rotk-2;tilt++)
						bwork[rot-1][tilt-1] = (work[rot][tilt]*ctr+work[rot-1][tilt]+work[rot+1][tilt])/(ctr+2);

				}

			}
			if(sw2==0&&sw1!=0){
				for(int rot = 1;rot <= tiltk-2;rot++){
					for(int tilt = 1;tilt<=rotk-2;tilt++)
						bwork[rot-1][tilt-1] = (work[rot][tilt]*ctr+work[rot-1][tilt]+work[rot+1][tilt])/(ctr+2);
				}
			}

			return(bwork);
		}
	}
	public static void main(String args[]){
		PoleCubeSmooth pcs = new PoleCubeSmooth();
		TXT2Read f1 = new TXT2Read();
		int i;
		double bwork[][],xcwork[][],uiv[][];
		double alphastart = 0.0;
		double alphastep = 5.0;
		int times = 6;
		String filename = "C:\\tmp\\TEST\\PP-LaboTex-002F\\Rotation\\200_T_2.TXT";
		System.out.println(f1.load(filename));

		double data[][] = f1.data;
		// Each pass takes the previous result; for every row, labelled i*5, column 18 of the raw
		// grid and of the three smoothed grids is printed side by side.
		bwork = pcs.smoothPoleGrid(alphastart,alphastep,data,times);
		xcwork = pcs.smoothPoleGrid(alphastart,alphastep,bwork,times);
		uiv = pcs.smoothPoleGrid(alphastart,alphastep,xcwork,times);

		for(i = 0;i < data.length;i++){
			System.out.println("ans**\t"+i*5+"\t"+data[i][18]+"\t"+bwork[i][18]+"\t"+xcwork[i][18]+"\t"+uiv[i][18]);
		}

	}
}
