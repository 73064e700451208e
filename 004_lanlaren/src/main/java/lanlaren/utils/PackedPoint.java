package lanlaren.utils;

/*Represents a point as 2 int values (x and y) packed into one 32-bit integer*/
//Has an internal packed representation which is used directly to find what value maps to this point in a hashmap (the key)
class PackedPoint {
	
	public PackedPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	//Packs the point into a single integer
	int pack() {
		//keep only the lower 16 bits of each coordinate
		return ((y&0xFFFF)<<16)|(x&0xFFFF);
	}
	
	public PackedPoint(int packedPoint) {
		x = packedPoint & 0xFFFF;//take the lower bits
		y = packedPoint >> 16;//takes the upper bits
	}
	
	public int getX() {
		return x;
	}
	
	public void setX(int x) {
		this.x = x;
	}
	
	public int getY() {
		return y;
	}
	
	public void setY(int y) {
		this.y = y;
	}
	
	public String toString() {
		return "(" + x + "," + y + ")";
	}
	
	int x, y;
	
}
