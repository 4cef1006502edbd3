/*
 * A MessageDialog whose title and text are filled by setRewardInfo, with the money string put into
 * the title's %s. setDismissListener wraps a DismissListener as the dialog's dismiss callback, so
 * it fires on the button, on the close and on any other dismissal.
 */
package lib.core.task.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows the reward received; the listener hears when it closes.
 */
public class InfoDialog extends MessageDialog {

    public static class DismissListener {
        public void onDismiss() {
        }
    }

    public InfoDialog(Context context) {
        super(context, "开心收下");
    }

    public void setRewardInfo(String money, String content) {
        title.setText(String.format("恭喜获得%s元", money));
        text.setText(content);
    }

    public void setDismissListener(final DismissListener listener) {
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss();
            }
        });
    }
}
