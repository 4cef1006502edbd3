package e.g.g.web;

/**
 * 任务监听管理器
 *
 */
public interface CpaStateListener {
    /**
     * 获取任务取消状态
     */
    boolean cpaIsInvalid();

    /**
     * 重置截屏
     */
    void resetScreenshot();

    /**
     * 完成任务
     */
    void onFinishTask();

    /**
     * 答案错误
     */
    void onAnswerError();

    /**
     * 获取任务日期
     */
    String getCpaDate();

    /**
     * 任务是否继续
     */
    boolean cpaIsContinue();
}
