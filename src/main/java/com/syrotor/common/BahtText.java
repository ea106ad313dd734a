/*
 * Spells a money amount in Thai words: format rounds a BigDecimal to two places, bathText splits
 * it into whole and fraction parts, and the recursive _bathText builds the digit words from the
 * two arrays.
 */
package com.syrotor.common;

import java.math.BigDecimal;

public class BahtText {
	protected final String[] numericText = new String[] {"ศูนย์", "หนึ่ง", "สอง", "สาม", "สี่", "ห้า", "หก", "เจ็ด", "แปด", "เก้า", "เอ็ด", "ยี่"};
	protected final String[] postionText = new String[] {"", "สิบ", "ร้อย", "พัน", "หมื่น", "แสน", "ล้าน"};
	
	protected final String bahtText = "บาท";
	protected final String satangText = "สตางค์";
	protected final String tuanText = "ถ้วน";
	
	public String format(BigDecimal amt) {
		// Null reads as zero, and half-up rounding turns 1.005 into "1.01".
		return bathText((amt != null ? amt.setScale(2, BigDecimal.ROUND_HALF_UP).toString(): "0"));
	}
	

	public String bathText(String bath) {
		int bathValue = 0;
		int satangValue = 0;
		String bathTxtValue="0";
		String satangTxtValue="0";

		if(bath.indexOf(".")>=0){
			bathTxtValue = bath.substring(0,bath.indexOf("."));
			if(bathTxtValue.length()==0) bathTxtValue ="0";

			satangTxtValue = bath.substring(bath.indexOf(".")+1);			

			// Pads a single fraction digit, so "12.5" gives 50 satang, not 5.
			if(satangTxtValue.length()==1 ) satangTxtValue = satangTxtValue+"0";
		}else{
			bathTxtValue = bath;
		}
		bathValue   = Integer.parseInt(bathTxtValue);
		satangValue = Integer.parseInt(satangTxtValue);
		return bathText(bathValue,satangValue);
	}
	
	public String bathText(int bath, int satang) {
		String result = "";
		
		if(satang > 0) {
			result = _bathText(satang, 0) + satangText;
		}
		
		String bathTextValue = "";
		
		if(bath == 0 && satang == 0) {
			return numericText[0] + bahtText + tuanText;
		}
		
		bathTextValue = _bathText(bath, 0);
		
		if(bathTextValue.length()>0) {
			result = bathTextValue + bahtText + result ;
		}
		
		if(satang == 0) {
			result += tuanText;
		}
		
		return result;
	}
	
	public String _bathText(int bath, int position) {
		String result = "";
		
		boolean flagMillion = false;
		// Each sixth digit place restarts the counter at 0 and forces the index 6 entry, even when
		// that digit is zero, as in 10000000.
		if((position == 6 && (bath/10) > 0) || position == 6) {
			flagMillion = true;
			position = 0;
		}else if(position >= 6) {
			position = 0;
		}
			
		if(!(bath < 1 || (bath % 10 == 0  && (bath/10) <=0)) ) {
			int index = bath % 10;
			
			result = _bathText(bath/10, position+1);
			// Higher digits recurse first, so their words come out first. For 21, the tens digit
			// gives numericText[11] plus postionText[1] and the units digit gives numericText[10].
			// A tens digit of 1 gets only its place word.
			if(position == 0 && index == 1 && bath/10 >= 1)  {
				result += numericText[10];
			} else if(position == 1 && index == 2) {
				result += numericText[11];
			} else if(position != 1 || index != 1 ) {
				result += (index == 0 ? "" : numericText[index]);
			}
			
			if(flagMillion) {
				result += postionText[6];
			} else if(index != 0) {
				result += postionText[position];
			}			
		}
		
		return result;
	}
	
}
