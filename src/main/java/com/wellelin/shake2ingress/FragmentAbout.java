/*
 * Shows a read-only about screen. On start it reads screen metrics and a model string saved in the
 * "Shake2Ingress" preferences, adds the app's version name and fields from android.os.Build, and
 * writes the text into two TextViews. onCreateView must run first, because onStart finds both
 * TextViews through the view it stores.
 */
package com.wellelin.shake2ingress;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FragmentAbout extends Fragment {

    /**
     * Kept from onCreateView so onStart can find the text views; it is null until the layout is
     * inflated.
     */
    View rootView;

    public FragmentAbout() {}

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_about, container, false);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        SharedPreferences sp = getActivity().getSharedPreferences("Shake2Ingress", Context.MODE_WORLD_READABLE);
        // Each key falls back to 0, or to an empty string for the model, when nothing was saved,
        // so the screen still renders, e.g. "widthPixels : 0".
        int widthPixels = sp.getInt("widthPixels", 0);
        int heightPixels = sp.getInt("heightPixels", 0);
        int statusBarHeight = sp.getInt("statusBarHeight", 0);
        int viewHeight = sp.getInt("viewHeight", 0);
        int navigationBarHeight = sp.getInt("navigationBarHeight", 0);
        int densityDpi = sp.getInt("densityDpi", 0);
        String BuildMODEL = sp.getString("BuildMODEL", "");

        String pkName = getActivity().getPackageName();
        // Shown when the package lookup throws; the exception is only printed and the screen still
        // fills in.
        String versionName = "0.0.0.0";
        try {
            versionName = getActivity().getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TextView textView = (TextView) rootView.findViewById(R.id.textViewAbout);
        // The height line lays out the stored values as a sum, e.g. "heightPixels : 1920 = 72 +
        // 1728 + 120"; the code does not check that the parts add up.
        String aboutText =
                "MODEL : "+BuildMODEL+"\n"+
                        "widthPixels : "+widthPixels+"" +
                        "\nheightPixels : "+heightPixels+" = "+statusBarHeight+" + "+viewHeight+" + "+navigationBarHeight+
                        "\ndensityDpi : "+densityDpi+
                        "\n\nVersion : Shake2Ingress "+versionName;

        aboutText = aboutText+ "\n\nSDK VERSION : "+ Build.VERSION.RELEASE +"\n";
        aboutText = aboutText+ "SDK INT : "+  Build.VERSION.SDK_INT+"\n";
        aboutText = aboutText+ "DEVICE : "+ Build.DEVICE+"\n";
        aboutText = aboutText+ "HARDWARE : "+ Build.HARDWARE+"\n";
        aboutText = aboutText+ "MANUFACTURER : "+ Build.MANUFACTURER+"\n";
        aboutText = aboutText+ "PRODUCT : "+ Build.PRODUCT+"\n\n";

        textView.setText(aboutText);

        TextView textView2 = (TextView) rootView.findViewById(R.id.textViewAbout2);
        String aboutText2 = "How to Use: https://guide.example/how-to-use ";
        textView2.setText(aboutText2);
    }
}
