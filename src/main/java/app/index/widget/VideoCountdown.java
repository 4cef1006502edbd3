/*
 * Computes the delay before the next video in one of two modes, chosen by type. loadConfig reads
 * the shared video config. Type "1" fills total, the remaining count, the per-video delays and the
 * previous start time; any other type keeps only the first delay. startTimer then either starts a
 * CountdownTimer with the shared timerListener for the time left, or cancels and posts
 * "cmd_index_card_timer_reset".
 */
package app.index.widget;

import android.text.TextUtils;

import com.green.splash.bean.VideoConfigBean;

import app.core.common.manager.DownloadDirManager;
import app.update.AppConfigManager;
import app.core.timer.CountdownTimer;
import app.core.timer.TimerListener;

import java.util.ArrayList;
import java.util.List;

public class VideoCountdown {

    public TimerListener timerListener = new TimerListener();

    /**
     * Starts at 1 so that count = total - done_count gives a value even when the config has no
     * parseable total.
     */
    public int total= 1;
    public int count;
    // 上一个任务开始时间
    public long startTime;
    /**
     * Used only when type is not "1"; it holds the first configured delay, in seconds.
     */
    public int delaySeconds;

    public CountdownTimer timer;

    public List<Long> videoDelays = new ArrayList<>();
    public String type = "1";

    public static VideoCountdown instance;

    public boolean running = false;

    public String title = "";

    public static VideoCountdown getInstance() {
        if (instance == null) {
            instance = new VideoCountdown();
        }
        return instance;
    }

    /**
     * running is cleared only when a timer exists; with no timer it keeps whatever setRunning last
     * stored.
     */
    public void cancelCountdown() {
        if(timer != null){
            timer.cancel();
            running = false;
        }
    }

    /**
     * Outside type "1" this always reports 2, whatever count holds.
     */
    public int getCount() {
        if("1".equals(type)){
            return count;
        }else{
            return 2;
        }
    }

    public TimerListener getListener() {
        return timerListener;
    }

    /**
     * An empty type falls back to "2". Numbers that fail to parse keep their previous value, so
     * total stays 1 if it was never set; a delay that fails to parse counts as 0.
     */
    public void loadConfig(String type) {
        VideoConfigBean videoConfigBean = AppConfigManager.getInstance().getVideoConfig();
        this.type = TextUtils.isEmpty(type) ? "2" : type;
        if("1".equals(this.type)){
            int done_count = 0;
            if (videoConfigBean != null) {
                try{
                    total = Integer.parseInt(videoConfigBean.getTotal());
                }catch (NumberFormatException ignored){}
                List<String> delays = videoConfigBean.getVideo_delay();
                // The list is cleared before it is refilled, so reloading does not append to old
                // delays. This only happens when a config is present.
                videoDelays.clear();
                if (delays != null) {
                    for (String delay : delays) {
                        try{
                            videoDelays.add(Long.parseLong(delay));
                        } catch (NumberFormatException e){
                            // Keeps the later delays at their videos' places; zero is the default.
                            videoDelays.add(0L);
                        }
                    }
                }
                try{
                    done_count = Integer.parseInt(videoConfigBean.getDone_count());
                }catch (NumberFormatException ignored){}
                if(!TextUtils.isEmpty(videoConfigBean.getPre_time())){
                    try{
                        startTime = Long.parseLong(videoConfigBean.getPre_time());
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                }
            }
            // For example, total 5 and done_count 2 give count 3. With no config, count becomes
            // the current total minus 0.
            count = total - done_count;
            return;
        }else{
            // Missing config or delays leave delaySeconds at its previous value.
            if (videoConfigBean == null || videoConfigBean.getVideo_delay() == null) {
                return;
            }
            List<String> delays = videoConfigBean.getVideo_delay();
            if(delays.size() > 0){
                try{
                    delaySeconds = Integer.parseInt(delays.get(0));
                }catch (NumberFormatException ignored){}
            }
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void stopTimer() {
        cancelCountdown();
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void startTimer(){
        if("1".equals(type)){
            if(startTime > 0 && count > 0){
                // total - count is the number of videos done; subtracting 1 selects that video's
                // delay. For example, total 5 and count 3 give index 1, so delays [60, 120] select
                // 120. When count equals total, the index is clamped to 0.
                int index = (total - count - 1) < 0 ? 0 : (total - count - 1);
                long realDelay = index < videoDelays.size() ? videoDelays.get(index) : 0L;
                // A delay of zero, or none configured, is treated as 180 seconds.
                realDelay = realDelay == 0L ? 180L : realDelay;
                // startTime is compared with currentTimeMillis, so it is in epoch milliseconds.
                // For example, a 120 s delay with 30000 ms already passed leaves 90000 ms. A start
                // time at or after now also triggers the reset.
                long hasPassTime = System.currentTimeMillis() - startTime;
                long realMilliSeconds = realDelay * 1000 - hasPassTime;
                if(hasPassTime <= 0 || realMilliSeconds <= 0){
                    cancelCountdown();
                    DownloadDirManager.getInstance().postCommand("cmd_index_card_timer_reset");
                }else{
                    startCountdown(realMilliSeconds);
                }
                return;
            }
        }else{
            // This mode counts the full delaySeconds and does not subtract time already passed.
            if ((delaySeconds > 0)) {
                startCountdown(delaySeconds * 1000);
                return;
            }
        }
        // Reached when type "1" has no positive startTime or count, or when delaySeconds is not
        // positive in the other mode.
        cancelCountdown();
        DownloadDirManager.getInstance().postCommand("cmd_index_card_timer_reset");
    }

    public void startCountdown(long millis) {
        // The old timer is cancelled first, so only the newest countdown drives the shared
        // listener.
        cancelCountdown();
        timer = new CountdownTimer(timerListener, millis, 100);
        timer.begin();
        running = true;
    }
}
