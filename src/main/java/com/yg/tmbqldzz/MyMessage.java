/*
 * Payload carried in Message.obj; smsid indexes the activity's pay code table.
 */
package com.yg.tmbqldzz;

class MyMessage {
	public MyMessage(){
		
	}
	public int smsid;
}
