/*
 * Checks that a newly built Bridge's ReturnInt returns 2210.
 */
package com.belnovel.playstoretest;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BridgeTest {

	@Test
	public void returnIntGivesTheGameItsValue() {
		assertEquals(2210, new Bridge().ReturnInt());
	}

}
