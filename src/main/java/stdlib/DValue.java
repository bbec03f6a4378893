/*
 * Computes the interplanar spacing d of plane (hkl) in a cell given by edge lengths and angles in
 * degrees, using the general triclinic relation 1/d² = (S11h² + S22k² + S33l² + 2S12hk + 2S23kl +
 * 2S31lh)/V². The volume and the six metric terms are kept in fields and overwritten on every
 * call.
 */
package stdlib;

public class DValue{

 double metricAA = 0;
 double metricBB = 0;
 double metricCC = 0;
 double metricAB = 0;
 double metricBC = 0;
 double metricCA = 0;
 double cellVolume = 0;

 public final double computeDSpacing(double [] hkl, double [] cell){
     
  /* 
  hkl[0]=h;
  hkl[1]=k;
  hkl[2]=l;
  cell[0]=a
  cell[1]=b
  cell[2]=c
  cell[3]=alfa
  cell[4]=betta
  cell[5]=gama
 */
  double R = 180d/Math.PI;

  // V = abc·sqrt(1 − cos²α − cos²β − cos²γ + 2cosα cosβ cosγ); with all angles at 90° the root is
  // 1 and V = abc.
  cellVolume = cell[0]*cell[1]*cell[2];
  cellVolume =cellVolume 
	*Math.sqrt(1
	- Math.pow(Math.cos(cell[3]/R),2)
	-Math.pow(Math.cos(cell[4]/R),2)
	-Math.pow(Math.cos(cell[5]/R),2)
	+2d*Math.cos(cell[3]/R)*Math.cos(cell[4]/R)*Math.cos(cell[5]/R));
  // With 90° angles the cross terms vanish and metricAA = b²c², so for (1,0,0) the sum divided by
  // V² is 1/a² and d = a.
  metricAA = cell[1]*cell[1]*cell[2]*cell[2]
	*Math.pow(Math.sin(cell[3]/R),2);
  metricBB = cell[0]*cell[0]*cell[2]*cell[2]
	*Math.pow(Math.sin(cell[4]/R),2);
  metricCC = cell[0]*cell[0]*cell[1]*cell[1]
	*Math.pow(Math.sin(cell[5]/R),2);
  metricAB = cell[0]*cell[1]*cell[2]*cell[2]
        *(Math.cos(cell[3]/R) 
	*Math.cos(cell[4]/R) 
	- Math.cos(cell[5]/R));
  metricBC = cell[0]*cell[0]*cell[1]*cell[2]
	*(Math.cos(cell[4]/R) 
	*Math.cos(cell[5]/R)
	- Math.cos(cell[3]/R));
  metricCA = cell[0]*cell[1]*cell[1]*cell[2]
	*(Math.cos(cell[5]/R) 
	*Math.cos(cell[3]/R) 
	- Math.cos(cell[4]/R));
  // A zero quadratic form, as for hkl (0,0,0), returns 0 instead of dividing by zero.
  if (Math.sqrt((metricAA*hkl[0]*hkl[0] + metricBB*hkl[1]*hkl[1]
	+ metricCC*hkl[2]*hkl[2] + 2d*metricAB*hkl[0]*hkl[1]
	+ 2d* metricBC*hkl[1]*hkl[2] +2d* metricCA*hkl[2]*hkl[0]
	)/cellVolume/cellVolume)== 0){
	return 0d;
	}
  else{
	return 1d /
  	Math.sqrt( (metricAA*hkl[0]*hkl[0]
			+ metricBB*hkl[1]*hkl[1] + metricCC*hkl[2]*hkl[2]
			+ 2d*metricAB*hkl[0]*hkl[1]
			+ 2d*metricBC*hkl[1]*hkl[2] 
			+ 2d*metricCA*hkl[2]*hkl[0]
		)/cellVolume/cellVolume);
  }
 }


 public static void main(String [] args){
  DValue dval = new DValue();

  double [] cell = new double [6];
  cell[0]=4.537;
  cell[1]=5.922;
  cell[2]=10.771;
  cell[3]=99.92;
  cell[4]=118.62;
  cell[5]=111.37;
  double [] hkl = new double [3];
  hkl[0]=1;
  hkl[1]=-1d;
  hkl[2]=1;

  double dav =dval.computeDSpacing(hkl, cell);
  System.out.println(dav);
  hkl[0]=0;
  hkl[1]=1;
  hkl[2]=0;

  dav =dval.computeDSpacing(hkl, cell);
  System.out.println(dav);

 }

}
