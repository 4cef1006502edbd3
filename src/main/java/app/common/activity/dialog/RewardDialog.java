/*
 * A MessageDialog with a fixed title and text; its confirm button, labelled "去领取", calls the
 * listener set through setOnRewardClickListener.
 */
package app.common.activity.dialog;

import android.content.Context;

import lib.core.task.dialog.MessageDialog;

/**
 * Offers the four-step task that a watched video unlocked.
 */
public class RewardDialog extends MessageDialog {

    public interface OnRewardDialogClickListener {
        void onClick();
    }

    /**
     * Null until set; only one listener is kept, and a later set replaces it.
     */
    private OnRewardDialogClickListener listener;

    public RewardDialog(Context context) {
        super(context, "去领取");
        title.setText("恭喜获得财神红包");
        text.setText("限时完成四步任务，领取额外现金红包");
    }

    public static RewardDialog newInstance(Context context) {
        return new RewardDialog(context);
    }

    public void setOnRewardClickListener(OnRewardDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onClick();
        }
    }
}
