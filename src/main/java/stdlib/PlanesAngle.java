/*
 * Computes the angle between two crystal lattice planes from their Miller indices. reciprocalCell
 * turns a direct cell (a, b, c, then alpha, beta, gamma in degrees) into reciprocal lengths and
 * angles, which planeAngle hands to DValue. The d-spacings DValue returns, together with its
 * metric terms and cell volume read afterwards, give a cosine whose arccosine is the angle. main
 * prints one monoclinic example.
 */
package stdlib;

public class PlanesAngle {
	/**
	 * Returns the angle in degrees between planes hkl1 and hkl2, rounded to 5 decimals. Equal
	 * indices return 0.0 without computing the angle.
	 */
	public static double planeAngle(double hkl1[], double hkl2[], double reciprocal[]){
		double ans;
		double a,b,c;
		DValue dvalue = new DValue();

		// The metric and volume fields are read only after both computeDSpacing calls, so they
		// hold whatever those calls left on this DValue.
		a = dvalue.computeDSpacing(hkl1,reciprocal);
		b = dvalue.computeDSpacing(hkl2,reciprocal);
		double metrixA[] = new double[6];

		metrixA[0] = dvalue.metricAA;
		metrixA[1] = dvalue.metricBB;
		metrixA[2] = dvalue.metricCC;
		metrixA[3] = dvalue.metricAB;
		metrixA[4] = dvalue.metricBC;
		metrixA[5] = dvalue.metricCA;


		double cellVolume =  dvalue.cellVolume;
		// Identical indices short-circuit to 0.0, after the two d-spacings have already been
		// computed.
		if(hkl1[0]==hkl2[0]&&hkl1[1]==hkl2[1]&&hkl1[2]==hkl2[2]){
			return 0.0;
		}
		else{
			// c is the dot product hkl1 . G . hkl2 with the symmetric metric: diagonal terms AA,
			// BB, CC and cross terms BC, CA, AB, each applied to both index orders.
			c = (metrixA[0]*hkl1[0]*hkl2[0]+metrixA[1]*hkl1[1]*hkl2[1]+
			     metrixA[2]*hkl1[2]*hkl2[2]+metrixA[4]*(hkl1[1]*hkl2[2]+
			     hkl2[1]*hkl1[2])+metrixA[5]*(hkl1[2]*hkl2[0]
			     +hkl2[2]*hkl1[0])+metrixA[3]*(hkl1[0]*hkl2[1]
			     +hkl2[0]*hkl1[1]));

		        // Math.acos of a value above 1 is NaN, so a cosine that rounding has pushed past 1
		        // is reported as 0 degrees.
		        if (a*b/cellVolume/cellVolume*c>1.0){
				return 0.0;
			}
			else{
			ans = Math.acos(a*b/cellVolume/cellVolume*c)*180/Math.PI;
			ans = Marume.round(ans,5) ;
			}
		}
		return(ans);
	}
	/**
	 * Example: a cubic cell 1, 1, 1, 90, 90, 90 gives volume 1, reciprocal lengths 1 and
	 * reciprocal angles acos(0) = 90 degrees.
	 */
	public static double[] reciprocalCell(double cell[]){
		double reciprocal[] = new double[6];
		DValue dv = new DValue();
		// degrees per radian
		double deg = 57.29577951308232;
		// radians per degree
		double rad = 0.017453292519943295;

		// Volume V = abc times sqrt(1 - cos^2 alpha - cos^2 beta - cos^2 gamma + 2 cos alpha cos
		// beta cos gamma); dividing by deg and multiplying by rad both convert degrees to radians.
		dv.cellVolume =(cell[0]*cell[1]*cell[2])*
			Math.sqrt(1-Math.cos(cell[3]/deg)*
			Math.cos(cell[3]/deg)-Math.cos(cell[4]/deg)*Math.cos(cell[4]/deg)
			-Math.cos(cell[5]/deg)*Math.cos(cell[5]/deg)+2.0*Math.cos(cell[3]
			/deg)*Math.cos(cell[4]/deg)*Math.cos(cell[5]/deg));
		 // Reciprocal lengths follow a* = bc sin(alpha) / V and its cyclic forms, and depend on
		 // the volume computed just above.
		 reciprocal[0]=cell[1]*cell[2]*Math.sin(cell[3]*rad)/dv.cellVolume;
		 reciprocal[1]=cell[0]*cell[2]*Math.sin(cell[4]*rad)/dv.cellVolume;
		 reciprocal[2]=cell[0]*cell[1]*Math.sin(cell[5]*rad)/dv.cellVolume;
		 // Reciprocal angles follow cos(alpha*) = (cos beta cos gamma - cos alpha) / (sin beta sin
		 // gamma), converted back to degrees by dividing by rad.
		 reciprocal[3] = Math.acos((Math.cos(cell[4]*rad)*
			Math.cos(cell[5]*rad)-Math.cos(cell[3]*rad))
			/Math.sin(cell[4]*rad)/Math.sin(cell[5]*rad))
			/rad;
		 reciprocal[4] = Math.acos((Math.cos(cell[3]*rad)*
			Math.cos(cell[5]*rad)-Math.cos(cell[4]*rad))
			/Math.sin(cell[5]*rad)/Math.sin(cell[3]*rad))
			/rad;
		 reciprocal[5] = Math.acos((Math.cos(cell[3]*rad)*
			Math.cos(cell[4]*rad)-Math.cos(cell[5]*rad))
			/Math.sin(cell[3]*rad)/Math.sin(cell[4]*rad))
			/rad;
		return(reciprocal);

	}
	public static void main(String args[]){
		double cell[] = new double[6];

		cell[0] = 6.7988; cell[1] = 8.8759 ; cell[2] = 4.7101;cell[3] = 90;cell[4] = 101.982; cell[5] = 90 ;

		cell[0] = 6.63; cell[1] = 20.78 ; cell[2] = 6.50;cell[3] = 90;cell[4] = 99.5; cell[5] = 90 ;

		cell[0] = 6.63; cell[1] = 20.78 ; cell[2] = 6.50;cell[3] = 90;cell[4] = 99.50; cell[5] = 90 ;
		System.out.println(cell[0]+" "+cell[1]+" "+cell[2]+" "+cell[3]+" "+cell[4]+" "+cell[5]);
		// The cell in effect is a = 6.63, b = 20.78, c = 6.50, alpha = gamma = 90 and beta = 99.5
		// degrees; the angle between planes (100) and (106) is printed.
		double hkl1[] = new double[3];
		double hkl2[] = new double[3];
		hkl1[0] = 1;hkl1[1] = 0;hkl1[2] = 0;
		hkl2[0] = 1;hkl2[1] = 0;hkl2[2] = 6;
		// planeAngle expects the reciprocal cell, not the direct one, as its third argument.
		double hkl3[] = reciprocalCell(cell);
		double ans;
		ans = planeAngle(hkl1,hkl2,hkl3);
		System.out.println(ans);

}
}
