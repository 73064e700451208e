package boa.functions;

import java.util.Random;

/**
 * Math functions of Boa programs.
 */
public class BoaMathIntrinsics {
	public static Random random = new Random();
}
