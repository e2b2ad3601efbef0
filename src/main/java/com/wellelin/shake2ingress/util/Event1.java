/*
 * Parses one text line of an input event into a float time and hexadecimal type, code and value,
 * then logs what it got.
 */
package com.wellelin.shake2ingress.util;

import android.util.Log;

public class Event1 {
	    public float time;
	    public int type;
	    public int code;
	    public long value;
	    
	    public Event1(){
	    	time = 0;
	    	type = 0;
	    	code = 0;
	    	value = 0;
	    }
	    public void parse(String str){
	    	// Brackets are dropped and dashes become dots before a single-space split, so "[ 12-5]
	    	// 0003 0035 0000012a" gives time 12.5, type 3, code 53, value 298; a
	    	// NumberFormatException keeps the fields parsed before it.
	    	str = str.replace("[", "").replace("]", "").replace("-", ".").trim();
	    	String[] staArray = str.split(" ");
	    	try {
	    		time = Float.parseFloat(staArray[0]);
	    		type = Integer.parseInt(staArray[1], 16);
	    		code = Integer.parseInt(staArray[2], 16);
	    		value = Long.parseLong(staArray[3], 16);
	    		if (value == 4294967295L)
	    			value = -1;
	      	} catch (NumberFormatException e) {
	    		e.printStackTrace();
	    	}	    	
	        Log.v("Event", "Event : time "+time+" , " + type + " , " + code + " , " + value);
	    }
}
