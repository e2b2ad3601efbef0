// Stand-in for the StandOut library (wei.mark.standout), which no registry here serves: a floating window, holding
// the body frame (id content) that StandOutWindow.createAndAttachView fills.
package wei.mark.standout.ui;

import android.widget.FrameLayout;

import wei.mark.standout.R;
import wei.mark.standout.StandOutWindow;

public class Window extends FrameLayout {
	public final int id;

	public Window(StandOutWindow context, int id) {
		super(context);
		this.id = id;
		FrameLayout body = new FrameLayout(context);
		body.setId(R.id.content);
		addView(body);
		context.createAndAttachView(id, body);
	}
}
