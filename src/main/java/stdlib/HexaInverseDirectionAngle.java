/*
 * Converts a hexagonal direction [h k l] into two angles φ and β, and searches integer indices for
 * the direction nearest a given φ, β. computeAngles measures φ from [001] and β from [100] in a
 * cell with a=b=1, c=1/(c/a), α=β=90° and γ=60°, and passes that geometry to
 * PlanesAngle.planeAngle. findMillerIndices scans a box of indices, calls computeAngles for each
 * one, keeps the closest pair, then divides out common factors. maxIndex is shared state: it
 * bounds the search, and any computeAngles call with a larger index raises it.
 */
package stdlib;

public class HexaInverseDirectionAngle {
	
	/**
	 * Bound for the findMillerIndices search; package-visible so InverseDirectionAngle can copy
	 * its own limit into a fresh instance.
	 */
	int maxIndex=15;

  public HexaInverseDirectionAngle()
  {
  }
  
  /**
   * 六方晶の方位を、2つの角度φβに変換する。
   * @param h 方位
   * @param k 方位
   * @param l 方位
   * @param roa c/a比
   * @return φβ 
   */
  public final double[] computeAngles(int h,int k,int l,double roa){
	double ha=h,ka=k,la=l,CoA=roa;
  	
  	//最大インデックスを決める
  	double Iab=maxIndex; 
  	if(Math.abs(ha)>Iab)Iab=Math.abs(ha);
  	if(Math.abs(ka)>Iab)Iab=Math.abs(ka);
  	if(Math.abs(la)>Iab)Iab=Math.abs(la);
  	// Iab holds a whole number, so adding 0.1 keeps the cast from truncating below it; indices 20,
  	// -3, 1 leave maxIndex at 20 for later searches.
  	maxIndex=(int)(Iab+0.1);
  	
  	double[] out=new double[2]; //return parameter
  	//φ角度を計算する。
  	if(ha==0&&ka==0)
  		out[0]=0;
  	else{
  		double[] a={0,0,1};
  		double[] hx={ha,ka,la};
  		double alpha;
  		double[] ucel=new double[6];
  		ucel[0] = ucel[1]=1;
  		// The c edge is the inverse of the supplied ratio, so roa 1.587 gives c≈0.630.
  		ucel[2]=1/CoA;
  		ucel[3] = ucel[4]=90;
  		ucel[5]=60;
  		//ベクトルのなす角度を返すメソッドに六方晶用の単位胞格子を渡す。
  		alpha=PlanesAngle.planeAngle(a,hx,ucel);
  		out[0]=alpha;
  	}
      
  	if(h==0&&k==0)
  		out[1]=0;
  	else{
  		double[] b={1,0,0};
  		double[] bx={ha,ka,0};	
  		double beta;
  		double[] ucel=new double[6];
  		ucel[0] = ucel[1]=1;
  		ucel[2]=1/CoA;
  		ucel[3] = ucel[4]=90;
  		ucel[5]=60;
  		beta=PlanesAngle.planeAngle(b,bx,ucel);
  	    // Folds β onto 0–360 by the sign of k: if planeAngle gives 30 for k=-1, β becomes 330,
  	    // which findMillerIndices treats as the fourth quadrant.
  	    if(k<0)
  	    	beta=360-beta;
  	    out[1]=beta;
  	}
	return out;
	}
  
  /**
   * 夾角φとβが与えられたときに、最適な格子面[hkl]を求める。
   * @param phi φ角度
   * @param beta β角度
   * @param roa c/a比
   * @return
   */
  public final int[] findMillerIndices(double phi,double beta,double roa)
  {
	  	if(beta==360)
	    	beta=0;
	  	
	  	// k runs J1..J2, h runs K1..J and i runs 0..K. For β=45, k spans -15..15 and h spans
	  	// 0..15. For β=0 only k=0 remains, with h 0..15, because K1 is already 0.
	  	int I=maxIndex,J=maxIndex,K=maxIndex,J1=-I,J2=I,K1=-J;
	  	if(beta>=0&&beta<=90)//1象限	    	
	    	{J1=-I;K1=0;}
	  	if(beta>90&&beta<=180)//2象限
	    	{J1=0;}
	  	if(beta>180&&beta<270)//3象限
	    	{J1=-I;J2=I;K1=-J;}
	  	if(beta>=270&&beta<=360)//4象限
	    	{K1=0;}
	  	if(beta==0)
	    	{J1=0;J2=0;}
	    
	  	int[] output=new int[3]; //selected millerindices
 		double minmax=100000; //整数格子点の最小値を求めるための一時変数 
	  	output[0]=0;output[1]=0;output[2]=1;
	  	// φ under 1° is taken as the c axis and returned without a search.
	  	if(Math.abs(phi)<1){
	  		output[0]=0;
	  		output[1]=0;
	  		output[2]=1;
	  		return output;
	  	}
  		for(int k=J1;k<=J2;k++){ 
    		for(int h=K1;h<=J;h++){
      			for(int i=0;i<=K;i++){
				 	double[] sg=computeAngles(h,k,i,roa);  

      				double dis=Math.sqrt((phi-sg[0])*(phi-sg[0])+(beta-sg[1])*(beta-sg[1]));
      				if(Math.abs(dis)<0.000000001) dis=0;	
      				if(Math.abs(minmax)<0.000000001) minmax=0;	

      				if(dis<minmax&&!(h==0&&k==0&&i==0))
      				{	        						
						output[0]=h; //最小値がみつかったら，一時変数にセットする
						output[1]=k;
						output[2]=i;
						minmax=dis;
      				}
      				// On a tie the candidate with the smaller sum of squared indices wins, so [1 0
      				// 1] is kept over [2 0 2].
      				if(dis==minmax){
    					if((output[0]*output[0]+output[1]*output[1]+output[2]*output[2])>(h*h+k*k+i*i))
    					{//１つ前がある場合は、新旧の指数比較をおこない整数値が少ない方を選択する。
    						output[0]=h;
    						output[1]=k;
    						output[2]=i;	
						};
						
      				}

    			} 
    		}//forループ終わり
  		}
		//指数を簡略化する。 三つの値の公約数でそれぞれを割り算
  		int mf=1; //mulfactor
  		int length=output.length;
  		// Tries divisors from maxIndex down to 1 and divides whenever all three are multiples;
  		// zeros always count, so [2 0 4] becomes [1 0 2] at divisor 2.
  		for(int h=maxIndex;h>0;h--){
  			int divisibleCount=0; //すべて割り切れればこの変数は要素数と等しくなる
  		  	for(int j=0;j<length;j++){
  		  		if(output[j]%h==0){
  		  		mf=h;
  		  		divisibleCount++;
  		  		}
  		  	}
  		  	if(divisibleCount==length)
  		  		for(int j=0;j<length;j++)
  		  			output[j]/=Math.abs(mf);
   	}
  	return (output) ;
  }

  public static void main(String[] args)
  {
	  HexaInverseDirectionAngle his=new HexaInverseDirectionAngle();
	  double roa=1.587;
	  System.out.println("c/a="+roa+" HexaInverseDirectionAngle()");
	  HexaHKLUVW hkluvw=new HexaHKLUVW();
	  int[] uvw=hkluvw.toMillerBravais(3,0,-3,2);
	  double[] cdd=his.computeAngles(uvw[0],uvw[1],uvw[2],roa);
	  System.out.println("[3 0 -3 2] --> ["+uvw[0]+" "+uvw[1]+" "+uvw[2]+"]  ->  \u03c6="+cdd[0]+"\u3000\u03b2="+cdd[1]);
	  int[] a=his.findMillerIndices(cdd[0],cdd[1],roa);
	  System.out.println(cdd[0]+" "+cdd[1]+"--> "+"["+a[0]+" "+a[1]+" "+a[2]+"]");
	  System.out.println("");
	  cdd[0]=90;
	  cdd[1]=210;
	  int[] sb=his.findMillerIndices(cdd[0],cdd[1],roa);
	  int[] hkil=hkluvw.uvwToHkil(sb[0],sb[1],sb[2]);
	  System.out.println(cdd[0]+" "+cdd[1]+" --> "+"["+sb[0]+" "+sb[1]+" "+sb[2]+"] --> ["+hkil[0]+" "+hkil[1]+" "+hkil[2]+" "+hkil[3]+"]");
	  double[] cw=his.computeAngles(-2,-1,0,roa);
	  System.out.println(cw[0]+"\t"+cw[1]);
  }


}
