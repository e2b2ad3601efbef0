package com.wellelin.shake2ingress.system;

public class myNDK {
	static {
		System.loadLibrary("myJNI");
      }
	    public native String  getMycstring();
	    public native int  intSendEvent(int fd,int i,long j);
	    public native boolean playback();
	    public native int OpenDev(int j);
	    public native int RemoveDev(int j);
}
