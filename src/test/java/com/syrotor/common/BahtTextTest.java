/*
 * Checks that BahtText turns amounts into Thai words, both through format with a BigDecimal and
 * through the bathText overloads that take a string or two numbers.
 */
package com.syrotor.common;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class BahtTextTest {
	private final BahtText bahtText = new BahtText();

	@Test
	public void spellsBahtAndSatang() {
		assertEquals("ยี่สิบเอ็ดล้านยี่สิบเอ็ดบาทยี่สิบห้าสตางค์", bahtText.format(new BigDecimal("21000021.25")));
		// With no satang the text ends in ถ้วน after บาท, while 0.50 below gives only the satang
		// words and no baht part.
		assertEquals("หนึ่งร้อยยี่สิบเอ็ดล้านบาทถ้วน", bahtText.format(new BigDecimal("121000000")));
		assertEquals("ห้าสิบสตางค์", bahtText.format(new BigDecimal("0.50")));
		assertEquals("สิบสองบาทห้าสิบสตางค์", bahtText.bathText("12.5"));
		assertEquals("สองบาทถ้วน", bahtText.bathText(2, 0));
	}

	@Test
	public void nullOrZeroIsZeroBaht() {
		// Null and zero both give the zero-baht text, not an exception or an empty string.
		assertEquals("ศูนย์บาทถ้วน", bahtText.format(null));
		assertEquals("ศูนย์บาทถ้วน", bahtText.format(BigDecimal.ZERO));
	}
}
