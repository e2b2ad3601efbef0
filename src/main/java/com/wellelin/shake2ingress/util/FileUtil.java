/*
 * Static helpers that read and write whole files as bytes or encoded strings, write a shell script
 * from a list of commands, and build a directory path on external storage. Failures are caught and
 * only their message is printed, never thrown, so callers see them only as a false return, a null
 * result or an empty path where the method has one. The string writers encode and then delegate to
 * the byte writers, and readString decodes whatever readBytes returns.
 */
package com.wellelin.shake2ingress.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.ArrayList;

public class FileUtil {
    /**
     * Returns the path unchanged whether the file already existed, was created or could not be
     * created; a failed creation only prints its message.
     */
    public static String createIfNotExist(String path) {
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
        return path;
    }

    /**
     * Truncates and replaces the file's contents; true only once both the write and the close
     * succeed.
     */
    public static boolean writeBytes(String filePath, byte[] data) {
        boolean result = false;
        try {
            FileOutputStream fos = new FileOutputStream(filePath);
            fos.write(data);
            fos.close();
            result = true;
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return result;
    }
    /**
     * Same as the two-argument form, except that append true adds data after the existing contents
     * instead of truncating.
     */
    public static boolean writeBytes(String filePath, byte[] data,boolean append) {
        boolean result = false;
        try {
            FileOutputStream fos = new FileOutputStream(filePath,append);
            fos.write(data);
            fos.close();
            result = true;
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return result;
    }
    
    /***
     * 写字符串到自定义sh文件
     * 
     * @param commands
     * @param filepath
     */
    public static boolean writeCommand2Sh(ArrayList<String> commands,  String filepath) {
    	boolean result = false;
    	FileWriter fw;
    	try {
    			// Returns false when external storage is not mounted, before opening filepath,
    			// whatever location filepath points to.
    			boolean sdCardExist = Environment.MEDIA_MOUNTED
    					.equals(Environment.getExternalStorageState());
    			if (!sdCardExist) {
    				Log.e("SD卡管理：", "SD卡不存在，请加载SD卡");
    				return false;
    			}
 		
    		fw = new FileWriter(filepath, false);		
    		// The shebang goes first and the commands follow with no separator added, so each
    		// entry must end with its own newline to become a separate script line.
    		fw.write("#! /system/bin/sh\n");	
    		int count = commands.size();
    		for (int i = 0;i < count;i++){	
    			fw.write(commands.get(i));	
    		}
    		fw.flush();
    		fw.close();	
    		result = true;
    	} catch (Exception e) {
    		System.out.println(e.getMessage());
    	}
    	return result;
    }
    
    /**
     * write string to file
     * 
     * @param filePath
     * @param content
     * @param destencoding
     */
    public static void writeString(String filePath, String content,
            String destencoding) {
        // An unknown encoding name throws in getBytes before any write and is printed; the boolean
        // from writeBytes is discarded, so the caller cannot learn whether the write worked.
        try {
            FileUtil.writeBytes(filePath, content.getBytes(destencoding));
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }
    
    public static void writeString(String filePath, String content,
            String destencoding,boolean append) {
        try {
            FileUtil.writeBytes(filePath, content.getBytes(destencoding),append);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    public static byte[] readBytes(String file) {
        byte[] buffer = null;
        try {
            FileInputStream fis = new FileInputStream(file);

            // The buffer is sized from available() and filled by one read call; a file that cannot
            // be opened leaves buffer null.
            buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return buffer;
    }

    public static String readString(String filePath, String destencoding) {
        byte[] buffer = FileUtil.readBytes(filePath);
        String result = null;
        try {
            // If readBytes returned null, the String constructor throws, the exception is printed
            // and result stays null.
            result = new String(buffer, destencoding);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return result;
    }
    
    
    /**
     * Returns an empty string when external storage is not mounted; otherwise the storage root
     * plus /Android/database, created with its parents if absent, and with a trailing slash so a
     * file name can be appended directly.
     */
    public static String getDatabasePath(){
    	//获取SD卡路径
    	boolean sdCardExist = Environment.MEDIA_MOUNTED
				.equals(Environment.getExternalStorageState());
		if (!sdCardExist) {
			Log.e("SD卡管理：", "SD卡不存在，请加载SD卡");
			return "";
		}
		String sdcardDir = Environment.getExternalStorageDirectory()
						.getAbsolutePath();
		sdcardDir += "/Android/database";
		File dirFile = new File(sdcardDir);  
	    //如果文件夹不存在，则创建  
	    if  (!dirFile .exists()){      
	        dirFile.mkdirs();
	    }
    	return sdcardDir + "/";
    }
    
}
