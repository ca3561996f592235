/*
 * Supplies a fixed integer, 2210, to any caller of ReturnInt.
 */
package com.belnovel.playstoretest;

public class Bridge {
	public int ReturnInt()
	{
		return 2210;
	}
}
