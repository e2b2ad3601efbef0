/*
 * Displays a log file as plain text: when the view is created, it reads logs.txt as UTF-8 from the
 * folder FileUtil.getDatabasePath() returns and puts all of it in one TextView.
 */
package com.wellelin.shake2ingress;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellelin.shake2ingress.util.FileUtil;

public class FragmentLogs extends Fragment {

    private TextView textView;
    private String logs = "";

    public FragmentLogs() {}

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_logs, container, false);

        textView = (TextView) rootView.findViewById(R.id.textViewLog);
        loadLogs();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The path is built by plain concatenation, so the returned folder must end with a separator;
     * textView must already be set, which is why onCreateView calls this after findViewById.
     */
    private void loadLogs() {
        logs = FileUtil.readString(FileUtil.getDatabasePath()+"logs.txt", "utf-8");
        textView.setText(logs);
    }
}
