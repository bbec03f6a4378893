/*
 * Maps a direction given in degrees to x, y pixel coordinates on a stereographic circle.
 * projectToStereo takes a size and a shift from a getPoleR built on each call. It centres a circle
 * whose radius is half that size and returns the point as a two-element array.
 */
package sellelor;

public
class stereo {
	

    private float scale = 1 ;
/*
 * 入力値は degree : float
 */			
public final
float[] projectToStereo(float vert, float horz, float WH, float px, float py ) {
	
	float vert0 = 90 - vert ;
	
	scale = WH ;
	float orthx = -horz ;
	
	float delta = 0 ;
	
	getPoleR poler = new getPoleR();
	
	scale = poler.poleDistance( px, py );
	
	delta = poler.offset ;
	
	px = scale/2 ;

	py = scale/2 ;
	
	scale /= 2 ;
		
	float[] out = { 0, 0 } ;
/*		
	degree to radian conv.
*/		
	
	double kaku = Math.PI/180d ;	

	double beta = vert0 ;
		
	double cf = ( 90 - beta ) / 2 ;
		
	if( Math.abs(cf) < 0.001 ) cf = 0 ;
		
	// The radius factor is tan(vert/2), because beta = 90 - vert: vert 90 gives tan 45° = 1, the
	// rim, and vert 0 gives the centre.
	double drd = Math.tan( kaku * cf ) ;
	
	// The azimuth is -horz - 90 degrees, so horz 0 gives cos 0 and sin -1, a point straight up
	// where screen y grows downward.
	double rad = orthx - 90 ;
		
	float stangx, stangy = 0; 
		
	stangx = (float) ( drd * Math.cos( rad * kaku ) ) ;		
	
	stangy= (float) ( drd * Math.sin( rad * kaku ) ) ;
	
	float xx, yy = 0 ;

	xx = scale * stangx + px + delta / 2  ;
	yy = scale * stangy + py + delta / 2 ;

	out[0] = xx ;
	out[1] = yy ;
	
	return out ;
}

	public static
	void main(String[] args) {
		
	new stereo() ;
		
	}

}
