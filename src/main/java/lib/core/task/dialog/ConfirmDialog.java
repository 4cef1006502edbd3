/*
 * A MessageDialog with a fixed title and text. Its button first dismisses the dialog through the
 * base class and then calls the ConfirmListener given to setConfirmListener. With no listener set,
 * a press only closes the dialog.
 */
package lib.core.task.dialog;

import android.content.Context;

/**
 * Tells that the task is done and offers to claim its reward.
 */
public class ConfirmDialog extends MessageDialog {

    public interface ConfirmListener {
        void onClick();
    }

    private ConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context, "领取红包");
        title.setText("任务完成");
        text.setText("您已试玩App满15秒，快来领取红包吧～");
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onClick();
        }
    }
}
