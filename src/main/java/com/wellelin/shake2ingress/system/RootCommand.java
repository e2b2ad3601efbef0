package com.wellelin.shake2ingress.system;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class RootCommand {
	Process process = null;
	DataOutputStream os = null;
	InputStream is = null;
	public RootCommand()
	{
		try {
			process = Runtime.getRuntime().exec("su");
			os = new DataOutputStream(process.getOutputStream());
			is = process.getInputStream();
		} catch (Exception e) {
			Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
		}
	}
    public boolean RunCommand(String command) {
        boolean retval = false;
        try {
            os.writeBytes(command+"\n");
            os.flush();
            retval = true;
        } catch (Exception e) {
            Log.d("*** DEBUG ***", "ROOT REE"+e.getMessage());
        }
        return retval;
    }
    public static String suOutputExecute(String command) {

        int BUFF_LEN = 1024;
        Process process = null;
        DataOutputStream os;
        InputStream stdout;
        String output;
        try {
            // stderr is not read, so it goes to /dev/null rather than fill its pipe and stop the shell.
            process = Runtime.getRuntime().exec(new String[]{"su", "-c", "system/bin/sh 2>/dev/null"});
            os = new DataOutputStream(process.getOutputStream());
            stdout = process.getInputStream();
            os.writeBytes(command + "\n");
            os.flush();
            os.writeBytes("exit\n");
            os.flush();
            int read;
            byte[] buffer = new byte[BUFF_LEN];
            output = new String();
            do {
                read = stdout.read(buffer);
                if (read > 0) {
                    output += new String(buffer, 0, read);
                }
            } while (read > 0);
            process.waitFor();
            stdout.close();
        } catch (Exception e) {
            Log.e("ROOT", "Error", e);
            output = "Error";
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return output;
    }
    public String suOutputExecuteBreak() {
        String output;
        try {
            int read;
            int BUFF_LEN = 1024;
            os.writeBytes("exit\n");
            os.flush();
            byte[] buffer = new byte[BUFF_LEN];
            output = new String();
            do {
                read = is.read(buffer);
                if (read > 0) {
                    output += new String(buffer, 0, read);
                }
                if (read >= BUFF_LEN) {
                    Log.e("ss",output);
                }
            } while (read > 0);
            os.close();
        } catch (Exception e) {
            Log.e("ROOT", "Error", e);
            return "Error";
        } finally {
            Destroy();
        }
        return output;
    }
    public boolean RunCommand(ArrayList<String> commands) {
        boolean retval = false;
        try {
            int count=commands.size();
            for(int i=0;i<count;i++)
            {
                os.writeBytes(commands.get(i)+"\n");
                Log.v("command",commands.get(i));
            }
            os.flush();
            os.writeBytes("\n");
            os.flush();
            retval = true;
        } catch (Exception e) {
            Log.d("*** DEBUG ***", "ROOT REE"+e.getMessage());
        }
        return retval;
    }
    public boolean RunCommand(String [] commands) {
        boolean retval = false;
        try {
            int count=commands.length;
            for(int i=0;i<count;i++)
            {
                os.writeBytes(commands[i]+"\n");
            }
            os.flush();
            retval = true;
        } catch (Exception e) {
            Log.d("*** DEBUG ***", "ROOT REE"+e.getMessage());
        }
        return retval;
    }
    public boolean Destroy()
    {
        try {
            process.destroy();
        } catch (Exception e) {
        }
        return true;
    }
	public static boolean suExecute(String command) {
    	Process process = null;
    	DataOutputStream os = null;
    	try {
    	    process = Runtime.getRuntime().exec("su");
    	    os = new DataOutputStream(process.getOutputStream());
    	    os.writeBytes(command+"\n");
    	    os.writeBytes("exit\n");  
    	    os.flush();
    	    process.waitFor();
    	} catch (Exception e) {
    	    Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
    	    return false;
    	} finally {
    	    try {
    	        if (os != null) {
    	            os.close();
    	        }
    	        process.destroy();
    	    } catch (Exception e) {
    	    }
    	}
    	Log.d("*** DEBUG ***", "Root SUC ");
    	return true;
    	}
}
