/*
 * Holds a block's width and height and two redundancy flags that start as true; copy returns a
 * separate instance with the same four values.
 */
package lanlaren.map;

class MapBlock {
	int width;
	int height;	
	boolean redundantLeft = true;
	boolean redundantUp = true;

	public MapBlock copy() {
		MapBlock block = new MapBlock();
		block.width = this.width;
		block.height = this.height;
		block.redundantLeft = this.redundantLeft;
		block.redundantUp = this.redundantUp;
		return block;		
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;		
	}

	/**
	 * Zero or negative width or height makes a block invalid.
	 */
	boolean isValid() {
		return (width > 0 && height > 0);		
	}

	public void setHeight(int height) {
		this.height = height;		
	}

	public void setWidth(int width) {
		this.width = width;		
	}
	@Override
	public String toString() { return "block(" +
			"width:" + width +
			", height:" + height + 
			", redundentLeft=" + redundantLeft + 
			",redundantUp="+ redundantUp +
			")";
	}

}
