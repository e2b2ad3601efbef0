package com.wellelin.shake2ingress.system;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;

public class ScreenToucherforIngress extends ScreenToucher{
	
	
	public ScreenToucherforIngress(Context context,int mwidthPixels,int mheightPixels,int statusBarHeight,int contentViewHeight,int mdpi,String model,PhoneInfo mPhoneInfo) {
		super(context,mwidthPixels,mheightPixels,statusBarHeight,contentViewHeight,mdpi,model,mPhoneInfo);
	}
	
	public void clickDrop() {
		Random ran = new Random(System.currentTimeMillis());
		this.clickTouch((int)(widthPixels*(0.37+0.23*ran.nextDouble())), (int)(viewHeight*(0.90+0.06*ran.nextDouble())));
	}
	public void clickDropKey(int pixels) {
		this.clickTouch(pixels, statusBarHeight+viewHeight-25);
	}
	
	public void clickEnd() {
		Random ran = new Random(System.currentTimeMillis());
		this.clickTouch((int)(widthPixels*(0.66+0.28*ran.nextDouble())), (int)(viewHeight*(0.85+0.05*ran.nextDouble())));
	}
	
	public void setEventId(int number)
	{
		mPhoneInfo.eventNO = number;
	}
	
	public void setPhoneInfo(PhoneInfo newPhoneInfo)
	{
		mPhoneInfo = newPhoneInfo;
	}
	
	public void clickHack() {
		int pixelsofheight = getHeightPixelsOfHackButton();
		this.clickHack(pixelsofheight);
	}
	public void clickHack(int pixels) {
		this.clickTouch((int)(widthPixels*0.78), pixels);
	}
	
	
	public void clickLongPressHack() {
		int pixelsofheight = getHeightPixelsOfHackButton();
		clickLongPressHack(pixelsofheight);
	}
	public int clickLongPressHack(int pixels) {
		int devResult= OpenDev();
		if(devResult>0)
		{
			int x = (int)(widthPixels*0.78);
			String mType = mPhoneInfo.eventType;
			if(model.equals("Nexus 7"))
			{
				this.clickLongTouchNexus7(x, pixels);
			}
			else if(model.equals("m2 note"))
			{
				this.clickLongTouchm2note(x, pixels);
			}
			else if(model.equals("D6503")) 
			{
				this.clickLongTouchSonyZ2D6503(x, pixels);
			}
			else if(mType.equals("A")) 
			{
				this.clickLongTouchNDK(x, pixels,"A",mPhoneInfo.eventNO,mPhoneInfo.value57,mPhoneInfo.scalex,mPhoneInfo.scaley );
			}
			else if(mType.equals("A2")) 
			{
				this.clickLongTouchNDK(x, pixels,"A2",mPhoneInfo.eventNO,mPhoneInfo.value57,mPhoneInfo.scalex,mPhoneInfo.scaley);
			}
			else if(mType.equals("B")) 
			{
				this.clickLongTouchNDK(x, pixels,"B",mPhoneInfo.eventNO,mPhoneInfo.value57,mPhoneInfo.scalex,mPhoneInfo.scaley);
			}
			else if(mType.equals("B2")) 
			{
				this.clickLongTouchNDK(x, pixels,"B2",mPhoneInfo.eventNO,mPhoneInfo.value57,mPhoneInfo.scalex,mPhoneInfo.scaley);
			}
			else if(mType.equals("C")) 
			{
				this.clickLongTouchNDK(x, pixels,"C",mPhoneInfo.eventNO,mPhoneInfo.value57,mPhoneInfo.scalex,mPhoneInfo.scaley);
			}
			else if(mType.equals("D")) 
			{
				this.clickLongTouchNDK(x, pixels,"D",mPhoneInfo.eventNO,mPhoneInfo.value57,mPhoneInfo.scalex,mPhoneInfo.scaley);
			}
			CloseDev();
		}
		return devResult;
	}
	
	
	public int drawGlyph(ArrayList<String> commands, int speed) {
		int devResult= OpenDev();
		if(devResult>0)
		{
			String mType = mPhoneInfo.eventType;
			if(model.equals("D6503"))
			{
			this.drawGlyphSonyZ2D6503(commands,speed);	
			}
			else if(model.equals("Nexus 7")) 
			{
			this.drawGlyphNexus7(commands,speed,mPhoneInfo.eventNO,mPhoneInfo.value57);	
			}
			else if(mType.equals("A")) 
			{
				this.drawGlyphNDK(commands,"A",speed, mPhoneInfo.eventNO, mPhoneInfo.value57, mPhoneInfo.scalex, mPhoneInfo.scaley);
			}
			else if(mType.equals("A2")) 
			{
				this.drawGlyphNDK(commands,"A2",speed, mPhoneInfo.eventNO, mPhoneInfo.value57, mPhoneInfo.scalex, mPhoneInfo.scaley);
			}
			else if(mType.equals("B")) 
			{
				this.drawGlyphNDK(commands,"B",speed, mPhoneInfo.eventNO, mPhoneInfo.value57, mPhoneInfo.scalex, mPhoneInfo.scaley);
			}
			else if(mType.equals("B2")) 
			{
				this.drawGlyphNDK(commands,"B2",speed, mPhoneInfo.eventNO, mPhoneInfo.value57, mPhoneInfo.scalex, mPhoneInfo.scaley);
			}
			else if(mType.equals("C")) 
			{
				this.drawGlyphNDK(commands,"C",speed, mPhoneInfo.eventNO, mPhoneInfo.value57, mPhoneInfo.scalex, mPhoneInfo.scaley);
			}
			else if(mType.equals("D")) 
			{
				this.drawGlyphNDK(commands,"D",speed, mPhoneInfo.eventNO, mPhoneInfo.value57, mPhoneInfo.scalex, mPhoneInfo.scaley);
			}
			
			CloseDev();
		}
		return devResult;
	}
	
	public int getHeightPixelsOfHackButton() {
		int pixelsofheight = 1300;
		if(this.dpi<420)
		{
			if(this.viewHeight<1000)
			{
				pixelsofheight = 615;
			}
			else if(this.viewHeight<1200)
			{
				pixelsofheight = 860;
			}
			else if(this.viewHeight<1300)
			{
				pixelsofheight = 920;
			}
			else if(this.viewHeight<1799)
			{
				pixelsofheight = 950;
			}
			else if(this.viewHeight<1999)
			{
				pixelsofheight = 1350;
			}
			else 
			{
				pixelsofheight = 950;
			}
		}
		else if(this.dpi<520)
		{
			if(this.viewHeight<1800)
			{
				pixelsofheight = 1500;
			}
			else if(this.viewHeight>=1800)
			{
				pixelsofheight = 1559;
			}
		}
		else if(this.dpi>=520)
		{
			pixelsofheight = 1600;
		}
		return (statusBarHeight+viewHeight-pixelsofheight);
	}
	
	public int getHeightPixelsofKeyButton()
	{
		int pixelsheight = 164;
		if(this.dpi<420)
		{
			if(this.viewHeight<1000)
			{
				pixelsheight = 90;
			}
			else if(this.viewHeight<1200)
			{
				pixelsheight = 120;
				
			}
			else if(this.viewHeight<1300)
			{
				pixelsheight = 130;
			}
			else 
			{
				pixelsheight = 164;
			}
		}
		else if(this.dpi>520)
		{
			pixelsheight=230;
		}
		
		return (statusBarHeight+viewHeight-pixelsheight);
	}
	
	public int getHeightPixelsOfDropButtonOnRemotePortalView() {
		int pixelsofheight = 550;
		if(this.dpi<420)
		{
			if(this.viewHeight<1000)
			{
				pixelsofheight = 270;
			}
			else if(this.viewHeight<1200)
			{
				pixelsofheight = 390;
			}
			else if(this.viewHeight<1300)
			{
				pixelsofheight = 440;
			}
			else 
			{
				pixelsofheight = 386;
			}
		}
		else if(this.dpi>520)
		{
			pixelsofheight=630;
		}
		return (statusBarHeight+viewHeight-pixelsofheight);
	}
	
	public void clickRecharge() {
		this.clickTouch((int)(widthPixels*0.782), (int)(viewHeight*0.556));
	}

	public void clickItem() {
		Random ran = new Random(System.currentTimeMillis());
		this.clickTouch((int)(widthPixels*(0.4+0.2*ran.nextDouble())), (int)(viewHeight*(0.4+0.2*ran.nextDouble())));
		
	}

	public void clickOps() {
		this.clickTouch(widthPixels-50, statusBarHeight+60);
	}

	public void clickPortal(int widthpp,int heightpp) {
			this.clickTouch(widthPixels/2+widthpp,(int)(viewHeight*0.688+heightpp+statusBarHeight));
	}

	public void clickRecy() {
		Random ran = new Random(System.currentTimeMillis());
		this.clickTouch((int)(widthPixels*(0.666+0.278*ran.nextDouble())), (int)(viewHeight*(0.90+0.05*ran.nextDouble())));
	}

	public void clickPortalViewOK() {
		this.clickTouch((int)(widthPixels*0.78), (int)(statusBarHeight+viewHeight-147.0*dpi/480-0.0517*viewHeight));
	}

	public void clickKeyButtonOnPortalView() {
		this.clickTouch((int)(widthPixels*0.3-100), getHeightPixelsofKeyButton());
	}

	public void clickDropButtonOnRemotePortalView() {
		this.clickTouch((int)(widthPixels*0.5), getHeightPixelsOfDropButtonOnRemotePortalView());
	}

	private void clickDeploy() {
		this.clickTouch((int)(widthPixels-0.2*widthPixels), (int)(0.47*viewHeight));
	}

	private void clickDeployConfirm() {
		this.clickTouch((int)(widthPixels*0.28), (int)(0.88*viewHeight));
	}
}
